/*
 * Binds the reader layout, which has no expressions to evaluate. Construction maps views by id
 * into a ten-slot array, hands them to ReaderBinding in its parameter order and schedules a first
 * pass. Dirty state is one long guarded by this object's monitor: invalidateAll and the
 * field-change callback set bits, hasPendingBindings reports any nonzero value, and
 * executeBindings takes and clears the bits without writing to any view. setVariable accepts only
 * variable id 15, which stores the view model.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import com.github.ixronia.BookReaderView;
import com.elnerel.modu.R;
import com.elnerel.rrnovel.ui.reader.ReaderViewModel;

public class ReaderBindingImpl2 extends ReaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout id maps to its slot in the array that mapBindings fills. Slot 0 is the root,
        // which the constructor casts to DrawerLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reader, 1);
        sViewsWithIds.put(R.id.adView, 2);
        sViewsWithIds.put(R.id.bannerView, 3);
        sViewsWithIds.put(com.elnerel.rrnovel.R.id.ctrlContainer, 4);
        sViewsWithIds.put(R.id.drawerContent, 5);
        sViewsWithIds.put(com.elnerel.rrnovel.R.id.start, 6);
        sViewsWithIds.put(R.id.tvName, 7);
        sViewsWithIds.put(com.elnerel.rrnovel.R.id.tvCatalog, 8);
        sViewsWithIds.put(R.id.recycler, 9);
    }

    /**
     * invalidateAll in the constructor overwrites this. Any nonzero value keeps hasPendingBindings
     * true.
     */
    private long mDirtyFlags = -1L;

    public ReaderBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns an array of 10 entries, one past the
        // highest slot index 9 used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ReaderBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observable slot, which onFieldChange handles as id 0.
        super(bindingComponent, root, 1
            , (View) bindings[2]
            , (View) bindings[3]
            , (FrameLayout) bindings[4]
            , (DrawerLayout) bindings[0]
            , (ConstraintLayout) bindings[5]
            , (BookReaderView) bindings[1]
            , (RecyclerView) bindings[9]
            , (Space) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        // Clears the tag used to find the root during mapping; setRootTag then records this
        // binding on the root view.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Must run after every field is assigned, because it schedules a pass that reads the
        // flags.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so earlier bits are replaced by 0x2 alone, which is nonzero
            // and so still counts as pending.
            mDirtyFlags = 0x2L;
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
        // Any other id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (15 == variableId) {
            setViewModel((ReaderViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable ReaderViewModel viewModel) {
        
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.viewModel = viewModel;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is routed; any other slot id returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((ReaderViewModel) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModel(ReaderViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets bit 0x1; any other field id leaves the flags unchanged and returns
            // false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                return true;
            }
        }
            return false;
        }

    @Override
    protected void executeBindings() {
        // Swapping the flags out under the lock means a change that arrives during the pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
