/*
 * Binds the login screen layout to a LoginActivity, a LoginViewModel and a boolean mode flag.
 * Setters and LiveData change callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, reads only the view-model holders whose
 * bits are set, and pushes their values into the views. Three inverse listeners carry typed text
 * from phoneEdit, passwordEdit and codeEdit back into the view model, and five
 * PositionClickListener instances route clicks through onItemClick to the activity. Click and
 * text-watcher wiring happens only on a full pass, which the constructor starts through
 * invalidateAll.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.listener.PositionClickListener;
import com.elnerel.rrnovel.ui.binding.BindingAdaptersKt;
import com.elnerel.rrnovel.ui.mine.login.LoginActivity;
import com.elnerel.rrnovel.ui.mine.login.LoginViewModel;
import com.elnerel.rrnovel.ui.widget.FormatEditText;

/**
 * Implements OnItemClickCallback so that each PositionClickListener built in the constructor can
 * call back into onItemClick with its own id.
 */
public class ActivityLoginBinding extends LoginActivityBindingBase implements PositionClickListener.OnItemClickCallback {

	@Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps view ids that carry no binding expression to their slots 12 to 18 in the array that
	 * mapBindings fills, so the constructor can pass those views to the base class.
	 */
	@Nullable private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.appBar, 12);
		sViewsWithIds.put(R.id.toolbar, 13);
		sViewsWithIds.put(R.id.line1, 14);
		sViewsWithIds.put(R.id.line2, 15);
		sViewsWithIds.put(R.id.line3, 16);
		sViewsWithIds.put(R.id.textView7, 17);
		sViewsWithIds.put(R.id.textView9, 18);
	}

	@NonNull private final ConstraintLayout mRootView;

	/**
	 * Two-way path for phoneEdit. On each text change it copies the view's text into
	 * getMobileNo(), the same holder that executeBindings reads to fill phoneEdit. It does nothing
	 * while the view model or the holder is null.
	 */
	private InverseBindingListener phoneEditandroidTextAttrChanged = new InverseBindingListener() {
		@Override public void onChange() {
			String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEdit);
			LoginViewModel loginViewModel = ActivityLoginBinding.this.loginViewModel;
			boolean loginViewModelJavaLangObjectNull = (loginViewModel)!=(null);
			android.arch.lifecycle.MutableLiveData<java.lang.String> loginViewModelMobileNoGet = null;
			boolean loginViewModelMobileNoJavaLangObjectNull = false;
			if (loginViewModelJavaLangObjectNull) {
				loginViewModelMobileNoGet = loginViewModel.getMobileNo();
				loginViewModelMobileNoJavaLangObjectNull = (loginViewModelMobileNoGet)!=(null);
				if (loginViewModelMobileNoJavaLangObjectNull) {
					loginViewModelMobileNoGet.setValue(((java.lang.String) callbackArg_0));
				}
			}
		}
	};
	/**
	 * Two-way path for passwordEdit. Its text is written into getPassword(). It is skipped while the
	 * view model or holder is null.
	 */
	private InverseBindingListener passwordEditandroidTextAttrChanged = new InverseBindingListener() {
		@Override public void onChange() {
			String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEdit);
			LoginViewModel loginViewModel = ActivityLoginBinding.this.loginViewModel;
			boolean loginViewModelJavaLangObjectNull = (loginViewModel)!=(null);
			android.arch.lifecycle.MutableLiveData<java.lang.String> loginViewModelPasswordGet = null;
			boolean loginViewModelPasswordJavaLangObjectNull = false;
			if (loginViewModelJavaLangObjectNull) {
				loginViewModelPasswordGet = loginViewModel.getPassword();
				loginViewModelPasswordJavaLangObjectNull = (loginViewModelPasswordGet) != (null);
				if (loginViewModelPasswordJavaLangObjectNull) {
					loginViewModelPasswordGet.setValue(((java.lang.String) callbackArg_0));
				}
			}
		}
	};
	/**
	 * Two-way path for codeEdit. Its text is written into getCode(). It is skipped while the
	 * view model or holder is null.
	 */
	private InverseBindingListener codeEditandroidTextAttrChanged = new InverseBindingListener() {
		@Override public void onChange() {
			String callbackArg_0 = TextViewBindingAdapter.getTextString(codeEdit);
			LoginViewModel loginViewModel = ActivityLoginBinding.this.loginViewModel;
			android.arch.lifecycle.MutableLiveData<java.lang.String> loginViewModelCodeGet = null;
			boolean loginViewModelJavaLangObjectNull = (loginViewModel)!=(null);
			boolean loginViewModelCodeJavaLangObjectNull = false;
			if (loginViewModelJavaLangObjectNull) {
				loginViewModelCodeGet = loginViewModel.getCode();
				loginViewModelCodeJavaLangObjectNull = (loginViewModelCodeGet) != (null);
				if (loginViewModelCodeJavaLangObjectNull) {
					loginViewModelCodeGet.setValue(((java.lang.String) callbackArg_0));
				}
			}
		}
	};
	/**
	 * Each bit marks one input whose bindings must be recomputed: 0x1 code, 0x2 passwordState, 0x4
	 * mobileNo, 0x8 password, 0x10 the view model itself, 0x20 flagEnabled, 0x40 loginActivity and
	 * 0x80 a full pass. Starting at -1 keeps hasPendingBindings true until the constructor's
	 * invalidateAll replaces it with 0x80.
	 */
	private long mDirtyFlags = -1L;
	@Nullable private final View.OnClickListener mCallback3;
	@Nullable private final View.OnClickListener mCallback2;
	@Nullable private final View.OnClickListener mCallback1;
	@Nullable private final View.OnClickListener mCallback5;
	@Nullable private final View.OnClickListener mCallback4;

	public ActivityLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 19 is the size of the view array: index 0 is the root, indexes 1 to 11 are the other
		// views passed to the base class, and 12 to 18 come from sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
	}

	private ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 5 is the count of observed slots, matching localFieldId 0 to 4 in onFieldChange: four
		// LiveData holders plus the view model.
		super(bindingComponent, root, 5
			, (AppBarLayout) bindings[12]
			, (View) bindings[14]
			, (View) bindings[15]
			, (View) bindings[16]
			, (Button) bindings[8]
			, (FormatEditText) bindings[1]
			, (AppCompatEditText) bindings[6]
			, (RelativeLayout) bindings[5]
			, (TextView) bindings[11]
			, (CheckBox) bindings[7]
			, (TextView) bindings[4]
			, (FormatEditText) bindings[3]
			, (RelativeLayout) bindings[2]
			, (Button) bindings[9]
			, (TextView) bindings[17]
			, (TextView) bindings[18]
			, (Toolbar) bindings[13]
			, (TextView) bindings[10]
			);
		// Clears the tags the layout left on each bound view and on the root before setRootTag
		// attaches this binding to the root.
		this.loginButton.setTag(null);
		this.mRootView = (ConstraintLayout) bindings[0];
		this.mRootView.setTag(null);
		this.phoneEdit.setTag(null);
		this.passwordEdit.setTag(null);
		this.passwordLayout.setTag(null);
		this.privacyText.setTag(null);
		this.showPasswordCheckBox.setTag(null);
		this.sendSmsCode.setTag(null);
		this.codeEdit.setTag(null);
		this.codeLayout.setTag(null);
		this.switchModeButton.setTag(null);
		this.protocolText.setTag(null);
		setRootTag(root);
		// listeners
		mCallback3 = new PositionClickListener(this, 3);
		mCallback2 = new PositionClickListener(this, 2);
		mCallback1 = new PositionClickListener(this, 1);
		mCallback5 = new PositionClickListener(this, 5);
		mCallback4 = new PositionClickListener(this, 4);
		// Must run after the callbacks exist, because the full pass it schedules installs them on
		// the views.
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized(this) {
			// Assigns rather than ORs. 0x80 is part of every mask in executeBindings, so a full
			// pass recomputes every binding and the bits it replaces add nothing.
			mDirtyFlags = 0x80L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any nonzero bit, including the initial -1, means a pass is still owed.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// 13, 5 and 15 are the variable ids this layout accepts. An unknown id returns false, so
		// the caller knows it was not handled. A null passed under id 13 fails when it is unboxed
		// to boolean.
		if (13 == variableId) {
			setFlagEnabled((boolean) variable);
		} else if (5 == variableId) {
			setLoginActivity((LoginActivity) variable);
		} else if (15 == variableId) {
			setLoginViewModel((LoginViewModel) variable);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void setFlagEnabled(boolean FlagEnabled) {
		this.mFlagEnabled = FlagEnabled;
		synchronized(this) {
			// Bit 0x20 is tested only by the 0xa0 mask, so this refreshes the two layout
			// visibilities without rereading any LiveData.
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(13);
		super.requestRebind();
	}
	@Override
	public void setLoginActivity(@Nullable LoginActivity LoginActivity) {
		this.mLoginActivity = LoginActivity;
		synchronized(this) {
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}
	@Override
	public void setLoginViewModel(@Nullable LoginViewModel LoginViewModel) {
		// Slot 4 observes the view model object itself. Bit 0x10 is in all four LiveData masks, so
		// a new view model makes the next pass reread and re-register every holder.
		updateRegistration(4, LoginViewModel);
		this.loginViewModel = LoginViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(15);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Routes a change from observed slot 0 to 4 to the handler that sets the matching dirty
		// bit. Slots 0 to 3 are registered in executeBindings, and slot 4 is registered in
		// setLoginViewModel.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelCode((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
			case 1 :
				return onChangeViewModelShowPassword((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
			case 2 :
				return onChangeViewModelPhone((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
			case 3 :
				return onChangeViewModelPassword((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
			case 4 :
				return onChangeViewModel((LoginViewModel) object, fieldId);
		}
		return false;
	}
	/**
	 * Each handler from here on reacts only to BR._all: it ORs its single bit and returns true.
	 * Any other field id leaves the flags untouched and returns false.
	 */
	private boolean onChangeViewModelCode(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelCode, int fieldId) {
		if (fieldId == com.elnerel.rrnovel.BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelShowPassword(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowPassword, int fieldId) {
		if (fieldId == com.elnerel.rrnovel.BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelPhone(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
		if (fieldId == com.elnerel.rrnovel.BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelPassword(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
		if (fieldId == com.elnerel.rrnovel.BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModel(LoginViewModel ViewModel, int fieldId) {
		if (fieldId == com.elnerel.rrnovel.BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Takes and clears the bits under the lock. A change that arrives while this pass runs
			// sets fresh bits and is handled by the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// !flagEnabled
		boolean loginActivityFlagEnabled = false;
		LoginActivity loginActivity = this.mLoginActivity;
		boolean flagEnabled = this.mFlagEnabled;
		LoginViewModel loginViewModel = this.loginViewModel;
		android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
		android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordGet = null;
		boolean viewModelShowPassword = false;
		android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelMobileNoGet = null;
		java.lang.Boolean viewModelShowPasswordValue = null;
		java.lang.String viewModelCodeGetValue = null;
		java.lang.String viewModelPasswordGetValue = null;
		// input type of the password field: visible password or hidden password
		int viewModelShowPasswordJavaLangIntB = 0;
		android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPasswordState = null;
		java.lang.String viewModelMobileNoGetValue = null;

		// Example: with flagEnabled true, passwordLayout gets false and codeLayout gets true. The
		// two layouts always receive opposite values from bindIsGone.
		loginActivityFlagEnabled = ((dirtyFlags & 0xa0L) != 0) ? !flagEnabled : false;
		// 0x9f covers the four LiveData bits, the view model and a full pass. A change to
		// flagEnabled or loginActivity alone skips every read here.
		if ((dirtyFlags & 0x9fL) != 0) {



			if (((dirtyFlags & 0x91L) != 0)) {
				if (loginViewModel != null) {
					// read viewModel.code
					viewModelCode = loginViewModel.getCode();
				}
				// Registered even when null, so the slot follows the current holder and stops
				// observing one from a replaced view model.
				updateLiveDataRegistration(0, viewModelCode);


				if (viewModelCode != null) {
					// read viewModel.code.getValue()
					viewModelCodeGetValue = viewModelCode.getValue();
				}
			}
			if (((dirtyFlags & 0x92L) != 0)) {
				if (loginViewModel != null) {
					// read viewModel.passwordState
					viewModelPasswordState = loginViewModel.getPasswordState();
				}
				updateLiveDataRegistration(1, viewModelPasswordState);


				if (viewModelPasswordState != null) {
					// read viewModel.passwordState.getValue()
					viewModelShowPasswordValue = viewModelPasswordState.getValue();
				}
				// A null or unset value unboxes to false, which selects 129 and leaves the
				// checkbox unchecked.
				viewModelShowPassword = ViewDataBinding.safeUnbox(viewModelShowPasswordValue);
				viewModelShowPasswordJavaLangIntB = viewModelShowPassword ?
					145 : 129;
			}
			if (((dirtyFlags & 0x94L) != 0)) {
				if (loginViewModel != null) {
					// read viewModel.getMobileNo()
					viewModelMobileNoGet = loginViewModel.getMobileNo();
				}
				updateLiveDataRegistration(2, viewModelMobileNoGet);


				if (viewModelMobileNoGet != null) {
					// read viewModel.getMobileNo().getValue()
					viewModelMobileNoGetValue = viewModelMobileNoGet.getValue();
				}
			}
			if (((dirtyFlags & 0x98L) != 0)) {
				if (loginViewModel != null) {
					// read viewModel.getPassword()
					viewModelPasswordGet = loginViewModel.getPassword();
				}
				updateLiveDataRegistration(3, viewModelPasswordGet);


				if (viewModelPasswordGet != null) {
					// read viewModel.getPassword().getValue()
					viewModelPasswordGetValue = viewModelPasswordGet.getValue();
				}
			}
		}
		// Click listeners and text watchers are installed only on a full pass. Later passes
		// triggered by single bits leave them in place.
		if ((dirtyFlags & 0x80L) != 0) {

			this.loginButton.setOnClickListener(mCallback2);
			TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneEditandroidTextAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordEditandroidTextAttrChanged);
			this.privacyText.setOnClickListener(mCallback5);
			this.sendSmsCode.setOnClickListener(mCallback1);
			TextViewBindingAdapter.setTextWatcher(this.codeEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, codeEditandroidTextAttrChanged);
			this.switchModeButton.setOnClickListener(mCallback3);
			this.protocolText.setOnClickListener(mCallback4);
		}
		// Example: typing in phoneEdit sets mobileNo through the inverse listener, the LiveData
		// observer then sets 0x4, and this block writes the value back to phoneEdit.
		if ((dirtyFlags & 0x94L) != 0) {

			TextViewBindingAdapter.setText(this.phoneEdit, viewModelMobileNoGetValue);
		}
		if ((dirtyFlags & 0x92L) != 0) {

				// setInputType is applied only when the build SDK is at least 3. The checkbox is
				// set in either case.
				if (getBuildSdkInt() >= 3) {
			this.passwordEdit.setInputType(viewModelShowPasswordJavaLangIntB);
				}
			CompoundButtonBindingAdapter.setChecked(this.showPasswordCheckBox, viewModelShowPassword);
		}
		if ((dirtyFlags & 0x98L) != 0) {

			TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordGetValue);
		}
		if ((dirtyFlags & 0xa0L) != 0) {

			BindingAdaptersKt.bindIsGone(this.passwordLayout, loginActivityFlagEnabled);
			BindingAdaptersKt.bindIsGone(this.codeLayout, flagEnabled);
		}
		if ((dirtyFlags & 0x91L) != 0) {

			TextViewBindingAdapter.setText(this.codeEdit, viewModelCodeGetValue);
		}
	}

	@Override
	public final void onItemClick(int sourceId, View callbackArg_0) {
		// The activity is read at click time, so a click while it is null does nothing. An id
		// outside 1 to 5 falls through the switch.
		LoginActivity loginActivity = this.mLoginActivity;
		boolean loginActivityJavaLangObjectNull = (loginActivity)!=(null);



		switch(sourceId) {
			case 1: {
				if (loginActivityJavaLangObjectNull) {
					loginActivity.onSendSmsCodeClicked();
				}
				break;
			}
			case 2: {
				if (loginActivityJavaLangObjectNull) {
					loginActivity.tryToLogin();
				}
				break;
			}
			case 3: {
				if (loginActivityJavaLangObjectNull) {
					loginActivity.switchLoginMode();
				}
				break;
			}
			case 4: {
				if (loginActivityJavaLangObjectNull) {
					// Ids 4 and 5 open two bundled asset pages through the activity's openUrl.
					loginActivity.openUrl("file:///android_asset/html/protocol.html");
				}
				break;
			}
			case 5: {
				if (loginActivityJavaLangObjectNull) {
					loginActivity.openUrl("file:///android_asset/html/privacy.html");
				}
				break;
			}
		}
	}
}
