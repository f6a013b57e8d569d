/*
 * Keeps the registration form and its view model in two-way sync and routes button clicks to the
 * activity. From model to view, setViewModel and LiveData callbacks set bits in mDirtyFlags and
 * requestRebind schedules executeBindings. That pass swaps the bits out under the lock, re-reads
 * and re-registers only the LiveData whose own bit or the view-model bit is set, and writes text,
 * input type and checkbox state. From view to model, three InverseBindingListener fields, attached
 * on the first pass, copy edited text into the matching MutableLiveData. Clicks pass through
 * PositionClickListener instances to onItemClick, which picks an activity method by index.
 */
package com.elnerel.rrnovel.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.listener.PositionClickListener;
import com.elnerel.rrnovel.ui.mine.register.RegisterActivity;
import com.elnerel.rrnovel.ui.mine.register.RegisterViewModel;
import com.elnerel.rrnovel.ui.widget.FormatEditText;

public class RegisterBindingImpl extends RegisterBinding implements PositionClickListener.OnItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 have no id entry here. They are the views found by binding tag, and the
        // constructor clears their tags after mapping.
        sViewsWithIds.put(R.id.appBar, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.line1, 11);
        sViewsWithIds.put(R.id.sms_code_layout, 12);
        sViewsWithIds.put(R.id.line2, 13);
        sViewsWithIds.put(R.id.password_input_layout, 14);
        sViewsWithIds.put(R.id.line3, 15);
        sViewsWithIds.put(R.id.textView7, 16);
        sViewsWithIds.put(R.id.textView9, 17);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final View.OnClickListener privacyClickListener;
    @Nullable
    private final View.OnClickListener protocolClickListener;
    @Nullable
    private final View.OnClickListener registerClickListener;
    @Nullable
    private final View.OnClickListener backClickListener;
    /**
     * Bit layout: 0x1 SMS code LiveData, 0x2 the getPasswordState LiveData in slot 1, 0x4 phone,
     * 0x8 password, 0x10 view model, 0x20 activity, and 0x40, which only invalidateAll sets. The
     * starting -1 counts as pending until invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    // Pushes the edited phone text back into the view model
    private InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneInputGetValue = TextViewBindingAdapter.getTextString(phoneInput);
            MutableLiveData<java.lang.String> viewModelPhone = null;
            RegisterViewModel viewModel = RegisterBindingImpl.this.viewModel;
            boolean viewModelPhoneJavaLangObjectNull = false;

            // The write happens only when both the view model and its LiveData are non-null. Text
            // watchers run on the UI thread, which is where LiveData.setValue must be called.
            viewModelPhoneJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPhoneJavaLangObjectNull) {

                viewModelPhone = viewModel.getMobileNo();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {
                    // Setting the value fires slot 2 and bit 0x4, so the next pass writes this
                    // text back into phoneInput through TextViewBindingAdapter.setText, which
                    // compares contents before writing.
                    viewModelPhone.setValue(((java.lang.String) (phoneInputGetValue)));
                }
            }
        }
    };
    // Pushes the edited password text back into the view model
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordInputGetValue = TextViewBindingAdapter.getTextString(passwordInput);
            MutableLiveData<java.lang.String> viewModelPassword = null;
            RegisterViewModel viewModel = RegisterBindingImpl.this.viewModel;
            boolean viewModelPasswordJavaLangObjectNull = false;

            viewModelPasswordJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPasswordJavaLangObjectNull) {

                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    viewModelPassword.setValue(((java.lang.String) (passwordInputGetValue)));
                }
            }
        }
    };
    // Pushes the edited SMS code text back into the view model
    private InverseBindingListener smsCodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String smsCodeInputGetValue = TextViewBindingAdapter.getTextString(smsCodeInput);
            MutableLiveData<java.lang.String> viewModelSmsCode = null;
            RegisterViewModel viewModel = RegisterBindingImpl.this.viewModel;
            boolean viewModelSmsCodeJavaLangObjectNull = false;

            viewModelSmsCodeJavaLangObjectNull = (viewModel) != (null);
            if (viewModelSmsCodeJavaLangObjectNull) {

                viewModelSmsCode = viewModel.getCode();

                viewModelSmsCodeJavaLangObjectNull = (viewModelSmsCode) != (null);
                if (viewModelSmsCodeJavaLangObjectNull) {
                    viewModelSmsCode.setValue(((java.lang.String) (smsCodeInputGetValue)));
                }
            }
        }
    };

    public RegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one past the highest slot, 17, which holds textView9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private RegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 5 covers slots 0 to 3 for the LiveData values and slot 4 for the view
        // model.
        super(bindingComponent, root, 5
            , (AppBarLayout) bindings[9]
            , (View) bindings[11]
            , (View) bindings[13]
            , (View) bindings[15]
            , (FormatEditText) bindings[1]
            , (AppCompatEditText) bindings[4]
            , (RelativeLayout) bindings[14]
            , (TextView) bindings[8]
            , (CheckBox) bindings[5]
            , (TextView) bindings[3]
            , (FormatEditText) bindings[2]
            , (RelativeLayout) bindings[12]
            , (Button) bindings[6]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (Toolbar) bindings[10]
            , (TextView) bindings[7]
            );
        // The root is cast here rather than in the super call because RegisterBinding takes no
        // root argument.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneInput.setTag(null);
        this.passwordInput.setTag(null);
        this.backButton.setTag(null);
        this.privacyLink.setTag(null);
        this.agreementCheckBox.setTag(null);
        this.protocolLink.setTag(null);
        this.smsCodeInput.setTag(null);
        this.registerButton.setTag(null);
        setRootTag(root);
        // Each listener carries the index that onItemClick switches on: 1 back, 2 register, 3
        // protocol page, 4 privacy page. They must exist before invalidateAll, because the first
        // pass attaches them.
        privacyClickListener = new PositionClickListener(this, 4);
        protocolClickListener = new PositionClickListener(this, 3);
        registerClickListener = new PositionClickListener(this, 2);
        backClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 0x40. Every mask in executeBindings includes 0x40, so the
            // first pass reads every LiveData as well as attaching the watchers and listeners.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 5 stores the activity and id 15 the view model; any other id returns false.
        if (5 == variableId) {
            setActivity((RegisterActivity) variable);
        } else if (15 == variableId) {
            setViewModel((RegisterViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setActivity(@Nullable RegisterActivity activity) {
        // Bit 0x20 is in none of executeBindings' masks, so this rebind changes no view; the
        // activity is read only when a click reaches onItemClick.
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable RegisterViewModel viewModel) {
        // updateRegistration stops observing any previous model in slot 4 and observes the new
        // one; passing null just drops the old registration.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 is in every data mask. Example: setViewModel(null) gives flags 0x10, so all
            // four blocks run with null LiveData; safeUnbox yields false, inputType becomes 129
            // and the checkbox is unchecked.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registration calls: 0 SMS code, 1 getPasswordState, 2 phone, 3
        // password, 4 view model. Any unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSmsCode((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAgreed((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((RegisterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSmsCode(MutableLiveData<java.lang.String> ViewModelSmsCode, int fieldId) {
        // A LiveData change arrives with fieldId 0, which is the only id that marks a bit here.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                return true;
            }
        }
            return false;
        }
    private boolean onChangeViewModelAgreed(MutableLiveData<java.lang.Boolean> ViewModelAgreed, int fieldId) {
        // Receives whatever LiveData executeBindings registered in slot 1, which is the
        // getPasswordState value, and marks bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                return true;
            }
        }
            return false;
        }
    private boolean onChangeViewModelPhone(MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                return true;
            }
        }
            return false;
        }
    private boolean onChangeViewModelPassword(MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                return true;
            }
        }
            return false;
        }
    private boolean onChangeViewModel(RegisterViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, meaning all properties changed, marks 0x10; a change to a single
            // property returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                return true;
            }
        }
            return false;
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets changes that arrive mid-pass set
            // bits for a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean passwordStateViewGetValue = false;
        java.lang.String viewModelSmsCodeGetValue = null;
        int passwordInputType = 0;
        java.lang.String viewModelPhoneGetValue = null;
        MutableLiveData<java.lang.Boolean> passwordStateView = null;
        MutableLiveData<java.lang.String> viewModelSmsCode = null;
        RegisterActivity activity = this.activity;
        MutableLiveData<java.lang.String> viewModelPhone = null;
        MutableLiveData<java.lang.String> viewModelPassword = null;
        RegisterViewModel viewModel = this.viewModel;
        java.lang.String viewModelPasswordGetValue = null;

        // 0x5f is the union of the four masks below, so no LiveData is read when only bit 0x20 is
        // set.
        if ((dirtyFlags & 0x5fL) != 0) {


            // Example: the phone LiveData changes, giving flags 0x4. Since 0x4 & 0x54 is nonzero,
            // only the phone block runs, and the blocks for masks 0x51, 0x52 and 0x58 are skipped.
            if ((dirtyFlags & 0x51L) != 0) {

                    viewModelSmsCode = viewModel != null ? viewModel.getCode() : null;

                    // Registering slot 0 again replaces any LiveData observed there before; a null
                    // value empties the slot.
                    updateLiveDataRegistration(0, viewModelSmsCode);


                if (viewModelSmsCode != null) {
                    viewModelSmsCodeGetValue = viewModelSmsCode.getValue();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    passwordStateView = viewModel != null ? viewModel.getPasswordState() : null;

                    updateLiveDataRegistration(1, passwordStateView);


                // safeUnbox turns a null LiveData or a null value into false.
                passwordStateViewGetValue = ViewDataBinding.safeUnbox(passwordStateView != null ? passwordStateView.getValue() : null);


                if((dirtyFlags & 0x52L) != 0) {
                    if(passwordStateViewGetValue) {
                            dirtyFlags |= 0x100L;
                        }
                    else {
                            dirtyFlags |= 0x80L;
                        }
                }


                // 145: visible text password, 129: hidden text password
                passwordInputType = passwordStateViewGetValue ? 145 : 129;
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    viewModelPhone = viewModel != null ? viewModel.getMobileNo() : null;

                    updateLiveDataRegistration(2, viewModelPhone);


                if (viewModelPhone != null) {
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    viewModelPassword = viewModel != null ? viewModel.getPassword() : null;

                    updateLiveDataRegistration(3, viewModelPassword);


                if (viewModelPassword != null) {
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
            }
        }
        // Each text is written only when its own bit, the view-model bit or the invalidate bit is
        // set, so typing in one field does not rewrite the others.
        if ((dirtyFlags & 0x54L) != 0) {

            TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneGetValue);
        }
        // Watchers and click listeners are attached only when bit 0x40 is set, which happens
        // through invalidateAll. setViewModel does not reattach them.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordWatcher);
            this.privacyLink.setOnClickListener(privacyClickListener);
            this.backButton.setOnClickListener(backClickListener);
            TextViewBindingAdapter.setTextWatcher(this.smsCodeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, smsCodeWatcher);
            this.registerButton.setOnClickListener(registerClickListener);
            this.protocolLink.setOnClickListener(protocolClickListener);
        }
        // The password inputType and the agreement checkbox both follow the single
        // getPasswordState value: true gives 145 and checked, while false or null gives 129 and
        // unchecked.
        if ((dirtyFlags & 0x52L) != 0) {

            if(getBuildSdkInt() >= 3) {
                this.passwordInput.setInputType(passwordInputType);
            }
            CompoundButtonBindingAdapter.setChecked(this.agreementCheckBox, passwordStateViewGetValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.smsCodeInput, viewModelSmsCodeGetValue);
        }
    }
    /**
     * Each PositionClickListener calls this with the index it was built with. The activity is read
     * at click time, so a click while it is null does nothing, and any index outside 1 to 4 falls
     * through the switch with no effect.
     */
    public final void onItemClick(int viewIndex, View view) {

        RegisterActivity activity = this.activity;
        boolean activityJavaLangObjectNull = false;

        switch(viewIndex) {
            case 1: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onBackClick();
                }
                break;
            }
            case 2: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.register();
                }
                break;
            }
            case 3: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    // Cases 3 and 4 each pass the path of a bundled HTML asset to openWebPage.
                    activity.openWebPage("file:///android_asset/html/protocol.html");
                }
                break;
            }
            case 4: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.openWebPage("file:///android_asset/html/privacy.html");
                }
                break;
            }
        }
    }
}
