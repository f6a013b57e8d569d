/*
 * Binds the change-password form to a ModifyPasswordViewModel in both directions. Forward,
 * executeBindings reads the view model's mobileNo, password and code LiveData into the three
 * inputs, and reads its passwordState flag into the password field's input type and the
 * show-password checkbox. Backward, the three inverse listeners copy each edit into the matching
 * LiveData, and the send-code text and submit button route clicks through onItemClick to sendCode
 * and submitPassword. State is shared through mDirtyFlags: the setters and onFieldChange set bits
 * under the lock, and executeBindings takes and clears them, then updates only the views whose
 * bits were set.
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
import android.text.InputType;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.listener.PositionClickListener;
import com.elnerel.rrnovel.ui.mine.modifyPwd.ModifyPasswordViewModel;
import com.elnerel.rrnovel.ui.widget.FormatEditText;

public class ModifyPasswordBindingImpl extends ActivityModifyPasswordBinding implements PositionClickListener.OnItemClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps layout ids to slots 7 to 13 of the 14-slot array that mapBindings fills. Slots 0 to 6
    // hold the root and the views found by their binding tags, which is why only those have their
    // tags cleared in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.about_appbar, 7);
    sViewsWithIds.put(R.id.toolbar, 8);
    sViewsWithIds.put(R.id.line1, 9);
    sViewsWithIds.put(R.id.sms_code_layout, 10);
    sViewsWithIds.put(R.id.line2, 11);
    sViewsWithIds.put(R.id.password_input_layout, 12);
    sViewsWithIds.put(R.id.line3, 13);
  }
  @NonNull
  private final LinearLayout rootView;
  // listeners
  @Nullable
  private final View.OnClickListener submitListener;
  /**
   * Like submitListener, this is built once in the constructor and attached only during the full
   * rebind. Both forward their clicks to onItemClick, each with its own id.
   */
  @Nullable
  private final View.OnClickListener sendCodeListener;
  // Inverse Binding Event Handlers
  private InverseBindingListener firstInputListener = new InverseBindingListener() {
      // Runs after each text change in firstInput, once the full rebind has attached it as a
      // watcher, and writes the text into viewModel.mobileNo. If the view model or that LiveData
      // is null, the edit stays only in the view. The write marks bit 0x4 through
      // onChangeFirstText. On the next rebind, TextViewBindingAdapter.setText leaves the view
      // alone because the text already matches, so the round trip stops there.
      @Override
      public void onChange() {
          // Inverse of viewModel.mobileNo.value
          // is viewModel.mobileNo.value = (java.lang.String) callbackArg_0
          String callbackArg_0 = TextViewBindingAdapter.getTextString(firstInput);
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel.mobileNo
          MutableLiveData<String> viewModelMobileNo = null;
          // viewModel.mobileNo != null
          boolean viewModelMobileNoJavaLangObjectNull = false;
          // viewModel
          ModifyPasswordViewModel viewModel = ModifyPasswordBindingImpl.this.viewModel;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {

              viewModelMobileNo = viewModel.getMobileNo();

              viewModelMobileNoJavaLangObjectNull = (viewModelMobileNo) != (null);
              if (viewModelMobileNoJavaLangObjectNull) {

                  viewModelMobileNo.setValue(((String) (callbackArg_0)));
              }
          }
      }
  };
  private InverseBindingListener secondInputListener = new InverseBindingListener() {
      // Follows the same pattern for secondInput and viewModel.password. The write marks bit 0x8,
      // which refreshes only the password field's text.
      @Override
      public void onChange() {
          // Inverse of viewModel.password
          // is viewModel.password = (java.lang.String) callbackArg_0
          String callbackArg_0 = TextViewBindingAdapter.getTextString(secondInput);
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel.password != null
          boolean viewModelPasswordJavaLangObjectNull = false;
          // viewModel
          ModifyPasswordViewModel viewModel = ModifyPasswordBindingImpl.this.viewModel;
          // viewModel.password
          MutableLiveData<String> viewModelPassword = null;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {

              viewModelPassword = viewModel.getPassword();

              viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
              if (viewModelPasswordJavaLangObjectNull) {

                  viewModelPassword.setValue(((String) (callbackArg_0)));
              }
          }
      }
  };
  private InverseBindingListener thirdInputListener = new InverseBindingListener() {
      // Follows the same pattern for thirdInput and viewModel.code. The write marks bit 0x1
      // through onChangeThirdText.
      @Override
      public void onChange() {
          // Inverse of viewModel.code
          // is viewModel.code = (java.lang.String) callbackArg_0
          String callbackArg_0 = TextViewBindingAdapter.getTextString(thirdInput);
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel.code
          MutableLiveData<String> viewModelCode = null;
          // viewModel.code != null
          boolean viewModelCodeJavaLangObjectNull = false;
          // viewModel
          ModifyPasswordViewModel viewModel = ModifyPasswordBindingImpl.this.viewModel;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {

              viewModelCode = viewModel.getCode();

              viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
              if (viewModelCodeJavaLangObjectNull) {

                  viewModelCode.setValue(((String) (callbackArg_0)));
              }
          }
      }
  };
  // End Inverse Binding Event Handlers

  private long mDirtyFlags = -1L;

  public ModifyPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 14-slot array, one slot per view that is either tagged in the layout or
    // listed in sViewsWithIds. The private constructor then casts each slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  /**
   * Bit layout of mDirtyFlags: 0x1 is code, 0x2 is passwordState, 0x4 is mobileNo, 0x8 is
   * password, 0x10 is the view model itself and 0x20 is the full rebind. Setting only 0x20
   * refreshes everything because every mask tested in executeBindings includes it. It is also the
   * only bit that attaches the text watchers and click listeners.
   */
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  private ModifyPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 5 is the local field count. Slots 0 to 3 hold the code, passwordState, mobileNo and
    // password LiveData, and slot 4 holds the view model, matching the cases of onFieldChange.
    super(bindingComponent, root, 5
        , (AppBarLayout) bindings[7]
        , (View) bindings[9]
        , (View) bindings[11]
        , (View) bindings[13]
        , (FormatEditText) bindings[1]
        , (AppCompatEditText) bindings[4]
        , (RelativeLayout) bindings[12]
        , (CheckBox) bindings[5]
        , (TextView) bindings[3]
        , (FormatEditText) bindings[2]
        , (RelativeLayout) bindings[10]
        , (Button) bindings[6]
        , (Toolbar) bindings[8]
        );
    this.rootView = (LinearLayout) bindings[0];
    this.rootView.setTag(null);
    this.firstInput.setTag(null);
    this.secondInput.setTag(null);
    this.showPasswordCheck.setTag(null);
    this.sendCodeText.setTag(null);
    this.thirdInput.setTag(null);
    this.submitButton.setTag(null);
    setRootTag(root);
    // Ids 2 and 1 are the cases onItemClick switches on. The listeners are created before
    // invalidateAll so the first full pass has them to attach.
    this.submitListener = new PositionClickListener(this, 2);
    this.sendCodeListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  /**
   * Reports pending work while any dirty bit is set. executeBindings clears all bits when it
   * starts, so this stays true only until a pass begins or a new change arrives.
   */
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
    // Only variable id 15 is accepted, and it is routed to setViewModel. Any other id returns
    // false, telling the caller this layout has no such variable. A value of the wrong type throws
    // ClassCastException at the cast.
    if (15 == variableId) {
      setViewModel((ModifyPasswordViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable ModifyPasswordViewModel viewModel) {
    // Registers the new view model as local field 4 before storing it, so whole-object
    // notifications from it reach onChangeViewModel. Bit 0x10 is in the masks of all four LiveData
    // blocks. A new view model therefore re-reads mobileNo, password, code and passwordState and
    // moves their registrations to the new objects. A null view model gives every input null text
    // and sets passwordState to false.
    updateRegistration(4, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids follow the registration slots: 0 is code, 1 is passwordState, 2 is mobileNo,
    // 3 is password and 4 is the view model. Each handler marks its bit and returns true, which
    // schedules a rebind. An unknown id returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeThirdText((MutableLiveData<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeShowPassword((MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 2 :
            return onChangeFirstText((MutableLiveData<java.lang.String>) object, fieldId);
        case 3 :
            return onChangeSecondText((MutableLiveData<java.lang.String>) object, fieldId);
        case 4 :
            return onChangeViewModel((ModifyPasswordViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeThirdText(MutableLiveData<java.lang.String> ThirdText, int fieldId) {
    // fieldId 0 is a change to the whole object, which is how a LiveData value update is reported.
    // Any other fieldId marks nothing and returns false.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
    }
    return false;
  }
  private boolean onChangeShowPassword(MutableLiveData<java.lang.Boolean> ShowPassword, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
    }
    return false;
  }
  private boolean onChangeFirstText(MutableLiveData<java.lang.String> FirstText, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
    }
    return false;
  }
  private boolean onChangeSecondText(MutableLiveData<java.lang.String> SecondText, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
    }
    return false;
  }
  private boolean onChangeViewModel(ModifyPasswordViewModel ViewModel, int fieldId) {
    // For the view model, only whole-object notifications count. A change announced for a single
    // property id is ignored here.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the dirty bits under the lock, so a change that arrives during the pass
    // sets fresh bits and triggers another pass instead of being lost. Only the values whose masks
    // match are read, and only their views are written. Example: a new password value gives
    // dirtyFlags 0x8. The 0x3f check matches, only the 0x38 block reads viewModel.password, and
    // only secondInput's text is set.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    MutableLiveData<java.lang.Boolean> viewModel_passwordState = null;
    java.lang.Boolean viewModel_passwordStateGetValue = null;
    java.lang.String viewModelMobileNoGetValue = null;
    MutableLiveData<java.lang.String> viewModel_password = null;
    java.lang.String viewModelPasswordGetValue = null;
    MutableLiveData<java.lang.String> viewModel_code = null;
    boolean viewModelShowPasswordGetValue = false;
    int viewModelShowPasswordAndroidTextInputTypeTYPETEXTVARIATIONVISIBLEPASSWORDAndroidTextInputTypeTYPECLASSTEXT = 0;
    MutableLiveData<java.lang.String> viewModel_mobileNo = null;
    ModifyPasswordViewModel viewModel = this.viewModel;
    java.lang.String viewModelThirdTextGetValue = null;

    if ((dirtyFlags & 0x3fL) != 0) {

        // 0x31 combines code (0x1), the view model (0x10) and the full pass (0x20). Masks 0x32,
        // 0x34 and 0x38 follow the same pattern, each with its own bit.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.code
                    viewModel_code = viewModel.getCode();
                }
                // Registering on every pass keeps slot 0 pointed at the current view model's code
                // LiveData, whose updates reach onChangeThirdText.
                updateLiveDataRegistration(0, viewModel_code);

                if (viewModel_code != null) {
                    // read viewModel.code.getValue()
                    viewModelThirdTextGetValue = viewModel_code.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.passwordState
                    viewModel_passwordState = viewModel.getPasswordState();
                }
                updateLiveDataRegistration(1, viewModel_passwordState);

                if (viewModel_passwordState != null) {
                    // read viewModel.passwordState.getValue()
                    viewModel_passwordStateGetValue = viewModel_passwordState.getValue();
                }

                // read ViewDataBinding.safeUnbox(viewModel.passwordState.getValue())
                viewModelShowPasswordGetValue = ViewDataBinding.safeUnbox(viewModel_passwordStateGetValue);
            // safeUnbox has turned a null view model, LiveData or value into false, so the
            // password field defaults to hidden. The input type chosen below adds TYPE_CLASS_TEXT
            // (1) to TYPE_TEXT_VARIATION_VISIBLE_PASSWORD (0x90), giving 145 when the password is
            // shown. When it is hidden, it adds TYPE_CLASS_TEXT to TYPE_TEXT_VARIATION_PASSWORD
            // (0x80), giving 129.
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelShowPasswordGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read ViewDataBinding.safeUnbox(viewModel.passwordState.getValue()) ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT : InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT
                viewModelShowPasswordAndroidTextInputTypeTYPETEXTVARIATIONVISIBLEPASSWORDAndroidTextInputTypeTYPECLASSTEXT = ((viewModelShowPasswordGetValue) ? (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT) : (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT));
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mobileNo
                    viewModel_mobileNo = viewModel.getMobileNo();
                }
                updateLiveDataRegistration(2, viewModel_mobileNo);

                if (viewModel_mobileNo != null) {
                    // read viewModel.mobileNo.getValue()
                    viewModelMobileNoGetValue = viewModel_mobileNo.getValue();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModel_password = viewModel.getPassword();
                }
                updateLiveDataRegistration(3, viewModel_password);

                if (viewModel_password != null) {
                    // read viewModel.password.getValue()
                    viewModelPasswordGetValue = viewModel_password.getValue();
                }
        }
    }
    // Views are written only after all reads are done. Each write block uses the same mask as the
    // read that produced its value, so a value is applied only when it was just read.
    if ((dirtyFlags & 0x34L) != 0) {

        TextViewBindingAdapter.setText(this.firstInput, viewModelMobileNoGetValue);
    }
    // Only the full pass (0x20) attaches the three text watchers and the two click listeners. That
    // happens once after construction and again on each invalidateAll, not on every data change.
    if ((dirtyFlags & 0x20L) != 0) {

        TextViewBindingAdapter.setTextWatcher(this.firstInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstInputListener);
        TextViewBindingAdapter.setTextWatcher(this.secondInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondInputListener);
        this.sendCodeText.setOnClickListener(sendCodeListener);
        TextViewBindingAdapter.setTextWatcher(this.thirdInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, thirdInputListener);
        this.submitButton.setOnClickListener(submitListener);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        // The input type is set only on API level 3 or later. The checkbox follows the same flag
        // either way, but no listener in this class copies the checkbox state back into
        // passwordState.
        if(getBuildSdkInt() >= 3) {
            this.secondInput.setInputType(viewModelShowPasswordAndroidTextInputTypeTYPETEXTVARIATIONVISIBLEPASSWORDAndroidTextInputTypeTYPECLASSTEXT);
        }
        CompoundButtonBindingAdapter.setChecked(this.showPasswordCheck, viewModelShowPasswordGetValue);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        TextViewBindingAdapter.setText(this.secondInput, viewModelPasswordGetValue);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        TextViewBindingAdapter.setText(this.thirdInput, viewModelThirdTextGetValue);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onItemClick(int viewId, View callbackArg_0) {
    // viewModel
    ModifyPasswordViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // Case 1 matches the id given to sendCodeListener, and case 2 matches the id given to
    // submitListener. A click with no view model, or with any other id, does nothing.
    switch(viewId) {
        case 2: {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.submitPassword()
                viewModel.submitPassword();
            }
            break;
        }
        case 1: {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.sendCode()
                viewModel.sendCode();
            }
            break;
        }
    }
  }

}
