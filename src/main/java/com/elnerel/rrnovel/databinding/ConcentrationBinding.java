/*
 * Concrete binding for the recommend section header. setItem and setClickHandler each store their
 * value, set a dirty bit and request a rebind. executeBindings then writes the item's title into
 * titleText and puts the handler on changeLayout. Nothing observable is registered, so only these
 * setters trigger updates.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnerel.rrnovel.ui.main.concentration.BookRecommendHeaderItem;

/**
 * Binds list_item_book_recommend_type_header. Dirty bits are 0x1 item, 0x2 click handler and 0x4
 * full rebind.
 */
public class ConcentrationBinding extends ListItemBookRecommendTypeHeaderBinding {
    @NonNull
    private final TextView titleText;
    private long mDirtyFlags = -1L;

    public ConcentrationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ConcentrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since onFieldChange never reports a change. bindings[2] is
        // changeLayout, and the root and title take indices 0 and 1.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.changeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false, so a caller can tell the variable does not belong to this
        // layout.
        if (3 == variableId) {
            setItem((BookRecommendHeaderItem) variable);
        } else if (17 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable BookRecommendHeaderItem item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // super.requestRebind schedules executeBindings, so several setter calls made before it
        // runs collapse into one pass over the combined dirty bits.
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 means item or full rebind. For example, setItem alone leaves flags at 0x1, so only
        // the title updates and changeLayout keeps its listener.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item passes null text, which clears the title.
            TextViewBindingAdapter.setText(this.titleText, item != null ? item.getClassifyTypeTitle() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null handler removes any listener; a non-null one also makes the view clickable.
            this.changeLayout.setOnClickListener(clickHandler);
        }
    }
}
