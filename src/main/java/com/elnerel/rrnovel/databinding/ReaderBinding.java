/*
 * Holds the reader screen's view references. A subclass maps the inflated layout and passes the
 * resulting views to this constructor, which stores each one in a public final field so screen
 * code can reach views directly instead of looking them up. The count of observed fields goes
 * straight to ViewDataBinding. The view model sits in a protected field that only the subclass's
 * setViewModel writes.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import com.github.ixronia.BookReaderView;
import com.elnerel.rrnovel.ui.reader.ReaderViewModel;

public abstract class ReaderBinding extends ViewDataBinding {
	  
    @NonNull
    public final View adView;
  
    @NonNull
    public final View bannerView;
  
    @NonNull
    public final FrameLayout ctrlContainer;
  
    @NonNull
    public final DrawerLayout drawerLayout;
  
    @NonNull
    public final ConstraintLayout drawerContent;
  
    @NonNull
    public final BookReaderView readerView;
  
    @NonNull
    public final RecyclerView recycler;
  
    @NonNull
    public final Space startButton;
  
    @NonNull
    public final TextView tvCatalog;
  
    @NonNull
    public final TextView tvName;
  
    /**
     * Nullable because the binding exists before any view model is set, and setViewModel accepts
     * null.
     */
    @Nullable
    protected ReaderViewModel viewModel;
  
    /**
     * Subclasses cast entries of their mapped view array into these slots in this exact order, so
     * reordering parameters here means changing every such call.
     */
    protected ReaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , View adView, View bannerView, FrameLayout ctrlContainer, DrawerLayout drawerLayout
        , ConstraintLayout drawerContent, BookReaderView readerView, RecyclerView recycler, Space startButton
        , TextView tvCatalog, TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.bannerView = bannerView;
        this.ctrlContainer = ctrlContainer;
        this.drawerLayout = drawerLayout;
        this.drawerContent = drawerContent;
        this.readerView = readerView;
        this.recycler = recycler;
        this.startButton = startButton;
        this.tvCatalog = tvCatalog;
        this.tvName = tvName;
    }
    public abstract void setViewModel(@Nullable ReaderViewModel viewModel);

}
