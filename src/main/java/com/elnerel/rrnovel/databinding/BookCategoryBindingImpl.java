/*
 * Binds one ChildreenDataInfo category onto a row's cover image and three text views. Setters and
 * invalidateAll record dirty bits in mDirtyFlags under the object lock and then ask for a rebind.
 * executeBindings later takes and clears those bits, reads the category once, and pushes its name,
 * cover URL, description and a formatted book count to the views. Bit 0x1 means the category
 * changed and bit 0x2 means a full refresh, so mask 0x3 covers both.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.ui.binding.BindingAdaptersKt;

import android.databinding.adapters.TextViewBindingAdapter;

public class BookCategoryBindingImpl extends BookCategoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView categoryNameText;
    @NonNull
    private final TextView countText;
    @NonNull
    private final TextView descText;

    static {
        sIncludes = null;
        // A view with an id but no binding expression is placed in the bindings array through this
        // map. Here book_detail lands in slot 5, which becomes rootLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.book_detail, 5);
    }

    public BookCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the layout: slots 0 to 4 hold the bound views
        // and slot 5 holds the id-mapped one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BookCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[5], (android.widget.RelativeLayout) bindings[0], (android.widget.ImageView) bindings[3]);
        this.descLayout.setTag(null);
        this.coverImage.setTag(null);
        this.categoryNameText = (android.widget.TextView) bindings[1];
        this.categoryNameText.setTag(null);
        this.countText = (android.widget.TextView) bindings[2];
        this.countText.setTag(null);
        this.descText = (android.widget.TextView) bindings[4];
        this.descText.setTag(null);

        this.setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the views, even if setCategory
        // is never called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, because 0x2 alone already passes mask 0x3
            // in executeBindings.
            mDirtyFlags = 0x2L;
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
        // Id 4 is the id this binding maps to the category. Any other id returns false, so the
        // caller can tell the value was not taken.
        if (4 == variableId) {
            setCategory((com.elnerel.rrnovel.data.bean.response.ChildreenDataInfo) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setCategory(@Nullable com.elnerel.rrnovel.data.bean.response.ChildreenDataInfo Category) {
        this.category = Category;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags inside the lock means a setter that runs during binding
            // leaves fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String categoryCategoryName = null;
        java.lang.String categoryCoverUrl = null;
        int categoryBooksTotal = 0;
        com.elnerel.rrnovel.data.bean.response.ChildreenDataInfo Category = this.category;
        java.lang.String stringValueBooksTotalBookStoreItem = null;
        java.lang.String categoryDesc = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null category the strings stay null and the count stays 0, so the count
                // text still shows the formatted string for 0 books.
                if (Category != null) {
                    categoryCategoryName = Category.getCategory_name();
                    categoryCoverUrl = Category.getCover_url();
                    categoryBooksTotal = Category.getBooks_total();
                    categoryDesc = Category.getDesc();
                }

                // The count is boxed and passed as the format argument. For example, 12 books
                // gives book_store_item_count formatted with 12.
                stringValueBooksTotalBookStoreItem = countText.getResources().getString(R.string.book_store_item_count, Integer.valueOf(categoryBooksTotal));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.bindImageFromUrl(this.coverImage, categoryCoverUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.categoryNameText, categoryCategoryName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, stringValueBooksTotalBookStoreItem);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descText, categoryDesc);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
