/*
 * Declares the views and the variables of the login screen binding but no binding logic. Its
 * constructor stores each view it receives and forwards the binding component, the root and the
 * local field count to ViewDataBinding. Subclasses implement the three abstract setters, and the
 * protected fields below are the state they share with this class.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnerel.rrnovel.ui.mine.login.LoginActivity;
import com.elnerel.rrnovel.ui.mine.login.LoginViewModel;
import com.elnerel.rrnovel.ui.widget.FormatEditText;

public abstract class LoginActivityBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final View lineOne;
    @NonNull
    public final View lineTwo;
    @NonNull
    public final View lineThree;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final FormatEditText phoneEdit;
    @NonNull
    public final AppCompatEditText passwordEdit;
    @NonNull
    public final RelativeLayout passwordLayout;
    @NonNull
    public final TextView privacyText;
    @NonNull
    public final CheckBox showPasswordCheckBox;
    @NonNull
    public final TextView sendSmsCode;
    @NonNull
    public final FormatEditText codeEdit;
    @NonNull
    public final RelativeLayout codeLayout;
    @NonNull
    public final Button switchModeButton;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView9;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView protocolText;
    // variables
    protected LoginViewModel loginViewModel;
    /**
     * Unlike loginViewModel, mFlagEnabled and mLoginActivity have no getter here, so only
     * subclasses read them.
     */
    protected boolean mFlagEnabled;
    protected LoginActivity mLoginActivity;
    /**
     * Arguments are stored in their declared order, so a subclass must pass views in exactly this
     * order. Some share a type, such as lineOne, lineTwo and lineThree (all View) or phoneEdit and
     * codeEdit (both FormatEditText), so a swap between them compiles without error and silently
     * assigns the wrong view.
     */
    protected LoginActivityBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppBarLayout appBarLayout
        , View lineOne
        , View lineTwo
        , View lineThree
        , Button loginButton
        , FormatEditText phoneEdit
        , AppCompatEditText passwordEdit
        , RelativeLayout passwordLayout
        , TextView privacyText
        , CheckBox showPasswordCheckBox
        , TextView sendSmsCode
        , FormatEditText codeEdit
        , RelativeLayout codeLayout
        , Button switchModeButton
        , TextView textView7
        , TextView textView9
        , Toolbar toolbar
        , TextView protocolText
        ) {
        // localFieldCount sets how many observable fields the subclass can watch through
        // ViewDataBinding.
        super( bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.lineOne = lineOne;
        this.lineTwo = lineTwo;
        this.lineThree = lineThree;
        this.loginButton = loginButton;
        this.phoneEdit = phoneEdit;
        this.passwordEdit = passwordEdit;
        this.passwordLayout = passwordLayout;
        this.privacyText = privacyText;
        this.showPasswordCheckBox = showPasswordCheckBox;
        this.sendSmsCode = sendSmsCode;
        this.codeEdit = codeEdit;
        this.codeLayout = codeLayout;
        this.switchModeButton = switchModeButton;
        this.textView7 = textView7;
        this.textView9 = textView9;
        this.toolbar = toolbar;
        this.protocolText = protocolText;
    }
    /**
     * The abstract setters leave both storage and any rebinding to the subclass.
     */
    public abstract void setFlagEnabled(boolean flagEnabled);
    public abstract void setLoginActivity(@Nullable LoginActivity LoginActivity);
    /**
     * Returns whatever a subclass last stored in loginViewModel, or null if nothing has been
     * stored.
     */
    @Nullable
    public LoginViewModel getLoginViewModel() {
        return loginViewModel;
    }
    public abstract void setLoginViewModel(@Nullable LoginViewModel LoginViewModel);
}
