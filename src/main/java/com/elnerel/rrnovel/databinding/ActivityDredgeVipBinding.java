/*
 * Binds the VIP page layout to a DredgeVipActivity and a DredgeVipViewModel. The parent class
 * exposes the layout's views that have ids, and this class keeps six image views as private
 * fields. The constructor maps the view tree into a 24-slot array, hands slots 7 to 23 to the
 * parent, clears the tags on slots 0 to 6 and builds six PositionClickListener objects numbered 1
 * to 6. It then calls invalidateAll, which schedules the first executeBindings. The setters, the
 * field-change hooks and executeBindings share mDirtyFlags under the instance lock, and only its
 * 0x4 bit makes executeBindings attach the listeners. Clicks come back through onItemClick, which
 * reads mActivity at click time and calls go2Welfare on it.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.listener.PositionClickListener;

/**
 * Serves as its own click callback, so all six image listeners share one dispatch method,
 * onItemClick, and are told apart only by the number each listener carries.
 */
public class ActivityDredgeVipBinding extends DredgeVipBinding implements PositionClickListener.OnItemClickCallback {

    /**
     * No included sub-layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings builds. Slots 7 to 23 are filled
     * from this table, while slots 0 to 6 are not listed here and are read from the same array as
     * the root and the six images.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each slot number must match the bindings[] index that the private constructor casts. For
        // example, dredge_vip_layout goes to slot 7, which the constructor casts to
        // NestedScrollView, and go_pay goes to 16, cast to RelativeLayout.
        sViewsWithIds.put(R.id.dredge_vip_layout, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.dredge_vip_status, 9);
        sViewsWithIds.put(R.id.first_line, 10);
        sViewsWithIds.put(R.id.vip_icon, 11);
        sViewsWithIds.put(R.id.vip_status, 12);
        sViewsWithIds.put(R.id.vip_end_time, 13);
        sViewsWithIds.put(R.id.vip_cost_list, 14);
        sViewsWithIds.put(R.id.vip_remark, 15);
        sViewsWithIds.put(R.id.go_pay, 16);
        sViewsWithIds.put(R.id.cost_text, 17);
        sViewsWithIds.put(R.id.ori_cost_text, 18);
        sViewsWithIds.put(R.id.pay_record, 19);
        sViewsWithIds.put(R.id.TableLayout2, 20);
        sViewsWithIds.put(R.id.toolbarLayout, 21);
        sViewsWithIds.put(R.id.dredge_vip_title, 22);
        sViewsWithIds.put(R.id.nomal_problem, 23);
    }
    // bit flags of the bindings that still have to be executed
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final ImageView firstImage;
    @NonNull
    private final ImageView secondImage;
    @NonNull
    private final ImageView thirdImage;
    @NonNull
    private final ImageView fourthImage;
    @NonNull
    private final ImageView fifthImage;
    @NonNull
    private final ImageView sixthImage;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener4;
    @Nullable
    private final android.view.View.OnClickListener clickListener5;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    @Nullable
    private final android.view.View.OnClickListener clickListener6;

    /**
     * The size 24 gives indices 0 to 23, one past the highest slot (23, nomal_problem) in
     * sViewsWithIds.
     */
    public ActivityDredgeVipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityDredgeVipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, giving one observable slot; its id 0 is the only one
        // onFieldChange handles. The casts that follow must follow the parent's parameter order,
        // so the indices and types must stay aligned with sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.TableLayout) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.support.v4.widget.NestedScrollView) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.support.v7.widget.Toolbar) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            );
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // mapBindings finds bound views through their tags, so each tag is cleared once its view
        // has been taken from the array.
        this.rootLayout.setTag(null);
        this.firstImage = (android.widget.ImageView) bindings[1];
        this.firstImage.setTag(null);
        this.secondImage = (android.widget.ImageView) bindings[2];
        this.secondImage.setTag(null);
        this.thirdImage = (android.widget.ImageView) bindings[3];
        this.thirdImage.setTag(null);
        this.fourthImage = (android.widget.ImageView) bindings[4];
        this.fourthImage.setTag(null);
        this.fifthImage = (android.widget.ImageView) bindings[5];
        this.fifthImage.setTag(null);
        this.sixthImage = (android.widget.ImageView) bindings[6];
        this.sixthImage.setTag(null);
        // Records this binding on the root view so that it can later be looked up from that view.
        setRootTag(root);
        // listeners
        clickListener4 = new PositionClickListener(this, 4);
        // The six listeners are created once, each with a number from 1 to 6 that matches a case
        // in onItemClick. executeBindings attaches these same instances instead of making new
        // ones.
        clickListener5 = new PositionClickListener(this, 5);
        clickListener2 = new PositionClickListener(this, 2);
        clickListener3 = new PositionClickListener(this, 3);
        clickListener1 = new PositionClickListener(this, 1);
        clickListener6 = new PositionClickListener(this, 6);
        // Runs last so that the listeners exist before the first executeBindings attaches them. It
        // also replaces the field's initial -1 with 0x4.
        invalidateAll();
    }
    /**
     * Overwrites the flags instead of ORing into them, so any pending 0x1 or 0x2 bit is dropped.
     * Nothing is lost, because 0x4 alone makes executeBindings redo all of its work.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Runs outside the lock; requestRebind schedules a later pass that calls executeBindings
        // rather than running it here.
        requestRebind();
    }

    /**
     * Returns true while any bit is set. For example, right after setActivity the word is 0x2, and
     * it stays true until executeBindings resets the word to 0.
     */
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
        // Routes by variable id: 6 goes to setActivity and 15 to setViewModel. A null variable
        // passes the cast and clears the field, and an object of another type throws
        // ClassCastException.
        if (6 == variableId) {
            setActivity((com.elnerel.rrnovel.ui.mine.dredgeVip.DredgeVipActivity) variable);
        } else if (15 == variableId) {
            setViewModel((com.elnerel.rrnovel.ui.mine.dredgeVip.DredgeVipViewModel) variable);
        } else {
            // Any other id returns false, which tells the caller this layout has no such variable.
            return false;
        }
        return true;
    }
    @Override
    public void setActivity(@Nullable com.elnerel.rrnovel.ui.mine.dredgeVip.DredgeVipActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 makes hasPendingBindings report true, but executeBindings never tests it.
            // Clicks still reach the new activity because onItemClick reads mActivity when the
            // click happens.
            mDirtyFlags |= 0x2L;
        }
        // Notifies this binding's observers using the same id 6 that setVariable maps to the
        // activity.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.elnerel.rrnovel.ui.mine.dredgeVip.DredgeVipViewModel viewModel) {
        // Only stores the model; it sets no dirty bit and schedules no rebind, so this call
        // refreshes nothing.
        this.mViewModel = viewModel;
    }

    /**
     * Slot 0 is the single observed field the constructor asked for. Other ids return false, which
     * means no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.elnerel.rrnovel.ui.mine.dredgeVip.DredgeVipViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 0 counts as a change: it sets bit 0x1 and returns true so a rebind is
     * requested. Any other property id returns false.
     */
    private boolean onChangeViewModel(com.elnerel.rrnovel.ui.mine.dredgeVip.DredgeVipViewModel ViewModel, int fieldId) {
        switch (fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnerel.rrnovel.ui.mine.dredgeVip.DredgeVipActivity activity = mActivity;
        // Only a full invalidation attaches the listeners. With flags of 0x2 alone, 0x2 & 0x4 is 0
        // and the images keep the listeners they already have.
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener numbered 1 goes on the first image, and so on through 6 on the sixth,
            // so sourceId in onItemClick identifies the tapped image.
            this.firstImage.setOnClickListener(clickListener1);
            this.secondImage.setOnClickListener(clickListener2);
            this.thirdImage.setOnClickListener(clickListener3);
            this.fourthImage.setOnClickListener(clickListener4);
            this.fifthImage.setOnClickListener(clickListener5);
            this.sixthImage.setOnClickListener(clickListener6);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {

        // sourceId is the number the listener was built with. All six cases do the same work, and
        // an id outside 1 to 6 does nothing.
        switch(sourceId) {
            case 1: {

                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity.go2Welfare()
                // activity
                com.elnerel.rrnovel.ui.mine.dredgeVip.DredgeVipActivity activity = mActivity;
                // mActivity is read at click time, so a click that comes before setActivity, or
                // after the activity was set to null, is ignored instead of throwing.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.go2Welfare();
                }
                break;
            }
            // Tap on the second image, handled exactly like case 1.
            case 2: {

                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity.go2Welfare()
                // activity
                com.elnerel.rrnovel.ui.mine.dredgeVip.DredgeVipActivity activity = mActivity;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.go2Welfare();
                }
                break;
            }
            case 3: {

                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity.go2Welfare()
                // activity
                com.elnerel.rrnovel.ui.mine.dredgeVip.DredgeVipActivity activity = mActivity;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.go2Welfare();
                }
                break;
            }
            case 4: {

                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity.go2Welfare()
                // activity
                com.elnerel.rrnovel.ui.mine.dredgeVip.DredgeVipActivity activity = mActivity;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.go2Welfare();
                }
                break;
            }
            case 5: {

                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity.go2Welfare()
                // activity
                com.elnerel.rrnovel.ui.mine.dredgeVip.DredgeVipActivity activity = mActivity;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.go2Welfare();
                }
                break;
            }
            // Tap on the sixth image, the last listener number created in the constructor.
            case 6: {

                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity.go2Welfare()
                // activity
                com.elnerel.rrnovel.ui.mine.dredgeVip.DredgeVipActivity activity = mActivity;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.go2Welfare();
                }
                break;
            }
        }
    }
}
