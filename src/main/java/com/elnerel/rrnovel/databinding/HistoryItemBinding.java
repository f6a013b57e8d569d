/*
 * Binds one reading-history row. setHistoryItem supplies the item whose name, cover URL and
 * last-read time fill the two TextViews and the ImageView, and setClickListener supplies the
 * listener placed on the root ConstraintLayout. Each setter sets its own bit in mDirtyFlags (0x1
 * for the listener, 0x2 for the item, 0x4 for a full rebind) and requests a rebind.
 * executeBindings uses separate masks, so a new listener does not rewrite the texts and a new item
 * does not reset the listener.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnerel.rrnovel.ui.mine.history.HistoryItem;

public class HistoryItemBinding extends HistoryItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    private long mDirtyFlags = -1;

    @NonNull
    private final ConstraintLayout rootLayout;

    public HistoryItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged slots: 0 is the root, 1 the cover, 2 the book name and 3 the last-read time,
        // as cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private HistoryItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed objects: both variables are plain values, so onFieldChange has nothing to
        // track.
        super(bindingComponent, root, 0, (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        this.lastReadTime.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage.setTag(null);
        this.novelBookName.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Two ids belong to this layout, 17 for the listener and 11 for the item; any other id
        // returns false.
        if (17 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (11 == variableId) {
            setHistoryItem((HistoryItem) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setHistoryItem(@Nullable HistoryItem historyItem) {
        this.historyItem = historyItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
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
        android.view.View.OnClickListener clickListener = this.clickListener;
        HistoryItem historyItem = this.historyItem;
        java.lang.String historyItemNovelBookName = null;
        java.lang.String historyItemCoverUrl = null;
        java.lang.String historyItemLastReadTime = null;
        long dirtyFlags1 = dirtyFlags;

        long dirtyFlags2 = dirtyFlags;

        // 0x6 is the item bit or the full-rebind bit; a null item leaves all three strings null.
        if ((dirtyFlags1 & 0x6L) != 0) {
            if (historyItem != null) {
                // read historyItem.coverUrl
                historyItemCoverUrl = historyItem.getCoverUrl();
                // read historyItem.lastReadTime
                historyItemLastReadTime = historyItem.getLastReadTime();
                // read historyItem.novelBookName
                historyItemNovelBookName = historyItem.getNovelBookName();
            }
        }
        if ((dirtyFlags2 & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastReadTime, historyItemLastReadTime);
            // The cover is passed to bindImageFromUrl with a URL that may be null.
            com.elnerel.rrnovel.ui.binding.BindingAdaptersKt.bindImageFromUrl(this.coverImage, historyItemCoverUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.novelBookName, historyItemNovelBookName);
        }
        // 0x5 is the listener bit or the full-rebind bit. Example: setClickListener alone gives
        // 0x1; 0x1 & 0x6 = 0, so the texts stay, and 0x1 & 0x5 = 1, so the listener is set.
        if ((dirtyFlags2 & 0x5L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
    }
}
