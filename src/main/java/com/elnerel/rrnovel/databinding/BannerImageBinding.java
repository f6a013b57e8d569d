/*
 * Reuses BannerItemBinding's construction and no-op binding methods unchanged for another banner
 * layout; only the class type differs.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds list_item_banner_md_type_1, a banner row with no variables.
 */
public class BannerImageBinding extends BannerItemBinding {
    public BannerImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
