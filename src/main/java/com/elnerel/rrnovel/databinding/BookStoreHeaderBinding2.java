/*
 * Concrete binding for one store category row. setStoreHeader stores the header and marks it
 * dirty. executeBindings then reads the header's observable name and selected flag, registers them
 * in slots 0 and 1, and writes the text, the row's selected state and the divider visibility. When
 * either observable fires, onFieldChange sets only its own dirty bit. All dirty state is guarded
 * by synchronized(this).
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.ui.binding.BindingAdaptersKt;
import com.elnerel.rrnovel.ui.main.bookStore.header.BookStoreHeader;

/**
 * Binds list_bookstore_type_item, one category in the store's left list: its name, and the
 * selected state shown on the row and its divider mark. Dirty bits are 0x1 name, 0x2 selected,
 * 0x4 storeHeader and 0x8 full rebind.
 */
public class BookStoreHeaderBinding2 extends BookStoreHeaderBinding {
    /**
     * Maps ids of views without expressions to their index in the mapped array; the root and the
     * name text take indices 0 and 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }

    @NonNull
    private final TextView nameText;
    private long mDirtyFlags = -1L;

    public BookStoreHeaderBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BookStoreHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved, matching the name and selected slots that executeBindings
        // registers.
        super(bindingComponent, root, 2, (View) bindings[3], (RelativeLayout) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies in both masks 0xd and 0xe, so the next pass rebinds both the name and the
            // selection.
            mDirtyFlags = 0x8L;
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
        if (4 == variableId) {
            setStoreHeader((BookStoreHeader) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setStoreHeader(@Nullable BookStoreHeader storeHeader) {
        this.storeHeader = storeHeader;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (BR._all) on slot 0 or 1 count. Any other field id or slot
        // returns false, so no rebind is requested.
        if (fieldId != com.elnerel.rrnovel.BR._all || localFieldId > 1) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookStoreHeader storeHeader = this.storeHeader;
        // 0xd covers name, storeHeader and full rebind. For example, a name change sets 0x1, so
        // only the text is rebound and the selected views are left untouched.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> name = storeHeader != null ? storeHeader.getName() : null;
            // Registering a null observable drops the previous listener in slot 0, so after a
            // header swap the old name no longer triggers updates.
            updateRegistration(0, name);
            TextViewBindingAdapter.setText(this.nameText, name != null ? name.get() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableBoolean selected = storeHeader != null ? storeHeader.getSelected() : null;
            updateRegistration(1, selected);
            // A null header or flag counts as unselected. Selected true shows the divider, and
            // false hides it.
            boolean isSelected = selected != null && selected.get();
            this.headerLayout.setSelected(isSelected);
            BindingAdaptersKt.bindIsGone(this.divider, !isSelected);
        }
    }
}
