/*
 * Holds the views of the mine screen. The constructor maps twenty-five views, keeps the root
 * ConstraintLayout and passes the other twenty-four to the base class. A MineViewModel can be set
 * through setViewModel or through setVariable with id 15, but it is only stored, and
 * executeBindings writes no view and only clears mDirtyFlags. The single observable slot routes to
 * onChangeViewModel, which marks bit 0x1 for a whole-object change.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnerel.rrnovel.ui.main.mine.MineViewModel;

public class MineFragmentBinding extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    private long mDirtyFlags = -1;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // None of these views is tagged, so each is found by id and given one of slots 1 to 24;
        // slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.elnerel.rrnovel.R.id.layoutAbout, 1);
        viewsWithIds.put(com.elnerel.rrnovel.R.id.aboutIcon, 2);
        viewsWithIds.put(com.elnerel.rrnovel.R.id.about, 3);
        viewsWithIds.put(com.elnerel.rrnovel.R.id.layoutSetting, 4);
        viewsWithIds.put(com.elnerel.rrnovel.R.id.settingIcon, 5);
        viewsWithIds.put(com.elnerel.rrnovel.R.id.settings, 6);
        viewsWithIds.put(com.elnerel.rrnovel.R.id.headerView, 7);
        viewsWithIds.put(com.elnerel.rrnovel.R.id.avatar, 8);
        viewsWithIds.put(com.elnerel.rrnovel.R.id.nickName, 9);
        viewsWithIds.put(com.elnerel.rrnovel.R.id.vip_bg, 10);
        viewsWithIds.put(com.elnerel.rrnovel.R.id.first_line, 11);
        viewsWithIds.put(com.elnerel.rrnovel.R.id.vip_icon, 12);
        viewsWithIds.put(com.elnerel.rrnovel.R.id.dredge_vip, 13);
        viewsWithIds.put(com.elnerel.rrnovel.R.id.vip_desc, 14);
        viewsWithIds.put(com.elnerel.rrnovel.R.id.vip_end_time, 15);
        viewsWithIds.put(com.elnerel.rrnovel.R.id.layoutHistory, 16);
        viewsWithIds.put(com.elnerel.rrnovel.R.id.historyIcon, 17);
        viewsWithIds.put(com.elnerel.rrnovel.R.id.history, 18);
        viewsWithIds.put(com.elnerel.rrnovel.R.id.layoutQuestionnaire, 19);
        viewsWithIds.put(com.elnerel.rrnovel.R.id.questionnaireIcon, 20);
        viewsWithIds.put(com.elnerel.rrnovel.R.id.questionnaire, 21);
        viewsWithIds.put(com.elnerel.rrnovel.R.id.layoutShare, 22);
        viewsWithIds.put(com.elnerel.rrnovel.R.id.shareIcon, 23);
        viewsWithIds.put(com.elnerel.rrnovel.R.id.share, 24);
    }

    public MineFragmentBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root plus the twenty-four ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, includes, viewsWithIds));
    }

    private MineFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable slot, the one handled in onFieldChange; the casts follow
        // the slot numbers from viewsWithIds.
        super(bindingComponent, root, 1, (TextView) bindings[3], (ImageView) bindings[2], (ImageView) bindings[8],
                (TextView) bindings[13], (RelativeLayout) bindings[11], (ConstraintLayout) bindings[7], (TextView) bindings[18],
                (ImageView) bindings[17], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[19],
                (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[22], (TextView) bindings[9], (TextView) bindings[21],
                (ImageView) bindings[20], (ImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[24],
                (ImageView) bindings[23], (RelativeLayout) bindings[10], (TextView) bindings[14], (TextView) bindings[15],
                (ImageView) bindings[12]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it keeps hasPendingBindings true until one
                // executeBindings pass clears it.
                mDirtyFlags = 0x4L;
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
        // Id 15 is the only variable here; other ids return false so the caller knows the layout
        // did not take them.
        if (15 == variableId) {
            setViewModel((MineViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable MineViewModel viewModel) {
        // Only the reference changes: no registration, no dirty bit and no rebind request follow.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only case; any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MineViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(MineViewModel ViewModel, int fieldId) {
        // fieldId 0 is a whole-object change; other fields are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock, so hasPendingBindings reports false after
        // this pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
