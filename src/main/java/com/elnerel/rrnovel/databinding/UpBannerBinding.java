/*
 * Adds nothing to BannerItemBinding: its single constructor passes the component and root to the
 * parent unchanged.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds list_item_book_banner_recommend, a banner row with no variables.
 */
public class UpBannerBinding extends BannerItemBinding {
    public UpBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
