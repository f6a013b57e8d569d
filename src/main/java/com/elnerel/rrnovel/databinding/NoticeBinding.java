/*
 * Base type for a notice bar. It exposes the speaker icon and the MarqueeTextView notice as public
 * final views, set once from the subclass constructor. It holds no bound variables.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class NoticeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView speakerIcon;
    @NonNull
    public final com.elnerel.rrnovel.ui.widget.MarqueeTextView notice;

    protected NoticeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView speakerIcon, com.elnerel.rrnovel.ui.widget.MarqueeTextView notice) {
        super(bindingComponent, root, localFieldCount);
        this.speakerIcon = speakerIcon;
        this.notice = notice;
    }
}
