/*
 * Finds the notice bar's root layout, speaker icon and notice view in the inflated hierarchy, and
 * passes the latter two to NoticeBinding; nothing is bound from data. setVariable rejects every id
 * and onFieldChange reports no change. executeBindings only clears the dirty mask, so
 * invalidateAll and hasPendingBindings just track whether a pass is still scheduled.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elnerel.rrnovel.R;

public class NoticeBindingImpl extends NoticeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 becomes the speaker icon and slot 2 the notice view in the super call. The root
        // takes slot 0.
        sViewsWithIds.put(R.id.icon_speaker_layout, 1);
        sViewsWithIds.put(R.id.notice, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout speakerLayout;

    public NoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.elnerel.rrnovel.ui.widget.MarqueeTextView) bindings[2]
            );
        // The root layout stays private to this class, and its tag is cleared once it has been
        // mapped.
        this.speakerLayout = (android.widget.RelativeLayout) bindings[0];
        this.speakerLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with the single full-rebind bit 0x1 and schedules the
        // first pass. After that pass hasPendingBindings returns false.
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
        // No variable exists here, so every id is refused.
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
