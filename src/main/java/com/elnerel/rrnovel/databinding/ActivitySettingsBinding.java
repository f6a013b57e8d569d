/*
 * Abstract binding for the settings screen. A subclass maps five views, including the logout
 * button and the modify-password row, into final fields, and implements setViewModel to store and
 * bind a SettingsViewModel. Activity code builds the binding, then hands it the model.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.elnerel.rrnovel.ui.mine.settings.SettingsViewModel;

/**
 * Binding base for the settings screen. The views are fixed at construction. viewModel may be null
 * and is set through setViewModel.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
	  
    @NonNull
    public final AppBarLayout appBar;
  
    @NonNull
    public final ImageView imageView;
  
    @NonNull
    public final Button logoutButton;
  
    @NonNull
    public final ConstraintLayout modifyPasswordLayout;
  
    @NonNull
    public final Toolbar toolbar;
  
    /**
     * Protected and without a getter here, so code outside the binding classes cannot read the
     * model back.
     */
    @Nullable
    protected SettingsViewModel viewModel;
  
    /**
     * The subclass passes views by position from its bindings array, so the parameter order must
     * stay as declared.
     */
    protected ActivitySettingsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar, ImageView imageView, Button logoutButton, ConstraintLayout modifyPasswordLayout
        , Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.imageView = imageView;
        this.logoutButton = logoutButton;
        this.modifyPasswordLayout = modifyPasswordLayout;
        this.toolbar = toolbar;
    }
    /**
     * Abstract because storing the model and scheduling a rebind happen in the subclass, which
     * owns the dirty state.
     */
    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

}
