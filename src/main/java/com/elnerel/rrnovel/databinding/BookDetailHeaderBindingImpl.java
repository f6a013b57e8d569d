/*
 * Binds a BookDetailHeader and a click listener onto a header layout: a cover image, a title, a
 * contributor line and an expiration line, with the listener attached to authorLayout. titleText,
 * coverImage, authorLayout, mBookDetail and mClickListener come from the superclass, while the
 * other three text views are found here. Dirty bit 0x1 marks a new header, 0x2 a new listener and
 * 0x4 a full refresh. executeBindings tests mask 0x5 for the header views and 0x6 for the
 * listener, so each setter redoes only its own part.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.ui.bookDetail.BookDetailHeader;
import com.elnerel.rrnovel.ui.binding.BindingAdaptersKt;

import android.databinding.adapters.TextViewBindingAdapter;

public class BookDetailHeaderBindingImpl extends ListBookDetailSmallItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView subtitleText;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // bookAuthor has an id but no expression, so it is mapped to slot 6, which the constructor
        // passes up as the first TextView.
        sViewsWithIds.put(R.id.bookAuthor, 6);
    }

    public BookDetailHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 is the root RelativeLayout, slots 1 to 5 are the bound views and
        // slot 6 is the id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BookDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6], (android.widget.RelativeLayout) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[3]);
        this.authorLayout.setTag(null);
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[4];
        this.nameText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[5];
        this.subtitleText.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both mask 0x5 and mask 0x6, so a full refresh rebinds the header views
            // and the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 3 carries the header and id 17 the listener. Any other id is refused with false.
        if (3 == variableId) {
            setBookDetail((BookDetailHeader) variable);
        } else if (17 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setBookDetail(@Nullable BookDetailHeader bookDetail) {
        this.mBookDetail = bookDetail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // Only bit 0x2 is set, so a listener change reattaches the click handler without
            // reloading the cover or the texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bookDetailEcpiration = null;
        java.lang.String bookDetailContributor = null;
        java.lang.String bookDetailCover = null;
        java.lang.String bookDetailName = null;
        com.elnerel.rrnovel.ui.bookDetail.BookDetailHeader bookDetail = mBookDetail;
        android.view.View.OnClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null header leaves all four strings null, and those nulls are still pushed to
                // the views below.
                if (bookDetail != null) {
                    bookDetailEcpiration = bookDetail.getExpiration();
                    bookDetailContributor = bookDetail.getContributor();
                    bookDetailCover = bookDetail.getCover();
                    bookDetailName = bookDetail.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Passing a null listener here removes any listener set earlier on authorLayout.
            this.authorLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // For example, calling setBookDetail alone gives flags 0x1. Since 0x1 & 0x5 is nonzero
            // this block runs, while 0x1 & 0x6 is zero, so the listener step above was skipped.
            BindingAdaptersKt.bindImageFromUrl(this.coverImage, bookDetailCover);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, bookDetailName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, bookDetailContributor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, bookDetailEcpiration);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
