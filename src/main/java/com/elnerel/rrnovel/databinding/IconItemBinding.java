/*
 * A concrete binding with no variables. The constructor maps three tagged views under the root,
 * keeps the second and third as titleText and removeIcon, and registers itself on the root. Every
 * rebinding hook is empty or reports false, so callers set the text and icon on the views
 * directly.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binds list_item_book_search_history, one search history row: the keyword and its remove icon,
 * both filled by the adapter; it has no variables.
 */
public class IconItemBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ImageView removeIcon;

    public IconItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a three-slot array from the views' binding tags; index
        // 0 holds the root itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private IconItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which fits onFieldChange always returning
        // false.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.removeIcon = (ImageView) bindings[2];
        this.removeIcon.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells callers that no variable id is accepted, whatever value is passed.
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
