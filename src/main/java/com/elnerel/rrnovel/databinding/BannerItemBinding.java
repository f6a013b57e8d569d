/*
 * Concrete binding with nothing to bind. The constructor maps the root, clears its tag and sets
 * the root tag, and every binding method is a no-op or returns false. BannerImageBinding and
 * BannerPageBinding extend it unchanged.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds list_item_banner_md, a banner row whose content the adapter fills; it has no variables.
 */
public class BannerItemBinding extends ViewDataBinding {
    public BannerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, since no observables are ever registered.
        super(bindingComponent, root, 0);
        ((View) mapBindings(bindingComponent, root, 1, null, null)[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, as no dirty state is kept.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
