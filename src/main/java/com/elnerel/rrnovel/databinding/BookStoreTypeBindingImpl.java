/*
 * Binds a BookStoreMdItem's observable icon URL and name onto an ImageView and a TextView, and
 * keeps the views current when those fields change later. executeBindings registers the item's
 * icon field at local slot 0 and its name field at local slot 1. When either field reports a
 * change, onFieldChange sets bit 0x1 or 0x2, and the next pass rereads only that field. Bit 0x4
 * marks a new item and bit 0x8 a full refresh, so mask 0xd drives the icon and mask 0xe drives the
 * name.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.ui.main.bookStore.type.BookStoreMdItem;
import com.elnerel.rrnovel.ui.binding.BindingAdaptersKt;

import android.databinding.adapters.TextViewBindingAdapter;

public class BookStoreTypeBindingImpl extends BookStoreTypeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final TextView typeNameText;
    @NonNull
    private final ImageView typeIcon;
    /**
     * Starts with all bits set, but invalidateAll in the constructor sets it to 0x8 before the
     * first pass.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // typeName_layout has an id but no expression, so it fills slot 3 and becomes typeList.
        sViewsWithIds.put(R.id.typeName_layout, 3);
    }

    public BookStoreTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BookStoreTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (android.widget.RelativeLayout) bindings[0], (android.widget.LinearLayout) bindings[3]);
        this.rootLayout.setTag(null);
        this.typeNameText = (android.widget.TextView) bindings[1];
        this.typeNameText.setTag(null);
        this.typeIcon = (android.widget.ImageView) bindings[2];
        this.typeIcon.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 == variableId) {
            setStoreType((BookStoreMdItem) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setStoreType(@Nullable BookStoreMdItem storeType) {
        this.storeType = storeType;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the icon field registered in executeBindings, so a change there sets
                // 0x1 and only the icon is rebound.
                return onChangeTypeName((ObservableField<String>) object, fieldId);
            case 1 :
                // Slot 1 is the name field, and a change there sets 0x2 so only the label is
                // rebound.
                return onChangeTypeSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTypeName(ObservableField<String> TypeName, int fieldId) {
        switch (fieldId) {
            // Only BR._all is handled, which is the id ObservableField.set notifies with.
            // Returning true lets the framework schedule a rebind.
            case com.elnerel.rrnovel.BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTypeSubtitle(ObservableField<String> TypeSubtitle, int fieldId) {
        switch (fieldId) {
            case com.elnerel.rrnovel.BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps the bits set by field changes
            // during the pass for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.elnerel.rrnovel.ui.main.bookStore.type.BookStoreMdItem storeType = this.storeType;
        java.lang.String iconUrl = null;
        java.lang.String typeSubtitleGet = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x8 | 0x4 | 0x1, which means a full refresh, a new item or an icon field
            // change.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> storeTypeIcon = null;
                if (storeType != null) {
                    storeTypeIcon = storeType.getIcon();
                }
                // Registering on every pass moves the listener to the current item's icon field,
                // so a replaced item no longer drives this view.
                updateRegistration(0, storeTypeIcon);
                // A null item or a null field leaves iconUrl null, and that null is still passed
                // to bindImageFromUrl.
                if (storeTypeIcon != null) {
                    iconUrl = storeTypeIcon.get();
                }
            }
            // 0xe is 0x8 | 0x4 | 0x2, which means a full refresh, a new item or a name field
            // change. For example, a name change alone (0x2) skips the icon branch, since 0x2 &
            // 0xd is 0.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> storeTypeName = null;
                if (storeType != null) {
                    storeTypeName = storeType.getName();
                }
                updateRegistration(1, storeTypeName);
                if (storeTypeName != null) {
                    typeSubtitleGet = storeTypeName.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdaptersKt.bindImageFromUrl(this.typeIcon, iconUrl);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeNameText, typeSubtitleGet);
        }
    }
}
