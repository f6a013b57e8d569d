/*
 * Fills a feed ad row: the title and description views show the current TTFeedAd's text, and the
 * other mapped views are only exposed through the superclass. setAd stores the ad, sets dirty bit
 * 0x1 and requests a rebind. executeBindings then takes the bits and, if the ad bit or the
 * full-rebind bit 0x2 is set, copies the ad's title and description into their views.
 */
package com.elnerel.rrnovel.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elnerel.rrnovel.R;

public class FeedAdItemBindingImpl extends FeedAdItemBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 and 2, the title and description views, have no entry here; they are bound
        // views, so the constructor clears their tags after mapping.
        sViewsWithIds.put(R.id.iv_listitem_image, 3);
        sViewsWithIds.put(R.id.tv_source_desc_layout, 4);
        sViewsWithIds.put(R.id.btn_listitem_creative, 5);
        sViewsWithIds.put(R.id.btn_listitem_stop, 6);
        sViewsWithIds.put(R.id.btn_listitem_remove, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FeedAdItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FeedAdItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots: the ad is read on each pass rather than watched. A later change
        // inside the same ad object therefore shows only after setAd or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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
        // 3 is the ad's variable id, the same id that setAd reports through notifyPropertyChanged.
        if (3 == variableId) {
            setAd((com.bytedance.sdk.openadsdk.TTFeedAd) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bytedance.sdk.openadsdk.TTFeedAd ad = mAd;
        java.lang.String adDescription = null;
        java.lang.String adTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null ad leaves both strings null, so both text views are cleared instead of
                // keeping the previous row's text.
                if (ad != null) {
                    // read ad.title
                    adTitle = ad.getTitle();
                    // read ad.description
                    adDescription = ad.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter skips setText when the new text equals what the view already shows, so
            // binding the same ad again does not reset the views.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descText, adDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, adTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ad
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void setAd(@Nullable com.bytedance.sdk.openadsdk.TTFeedAd Ad) {
        this.mAd = Ad;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
