/*
 * Binds an image-and-text header layout. Its three views are found once at construction and handed
 * to the base class. mapBindings fills a three-slot array from the root (slot 0) and the two ids
 * in sViewsWithIds, and the order of that array decides which view goes to which base-class
 * parameter. No variables are declared, so setVariable refuses every id and a binding pass only
 * clears the dirty mask.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elnerel.rrnovel.R;

public class BookHeaderBinding extends ImageTextBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers must match the casts in the private constructor: slot 1 is passed on
        // as the ImageView and slot 2 as the TextView.
        sViewsWithIds.put(R.id.book_header_image, 1);
        sViewsWithIds.put(R.id.book_status, 2);
    }

    public BookHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BookHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set every dirty bit. This call replaces them with the
        // single full-rebind bit 0x1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // The layout has no bound variables, so false tells the caller the id was not consumed.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and zeroed under the lock so hasPendingBindings turns false. The
            // value read is not used further because nothing is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
