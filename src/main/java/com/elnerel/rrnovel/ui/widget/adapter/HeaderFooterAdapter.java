/*
 * Keeps its own item list and adds one row after it, whose content is the current footer view.
 * addAll, addItem, clear, pauseMore and reload all go through showFooter, which swaps the footer,
 * clears the loading flag and redraws. Binding the footer while it is the more view posts a load
 * request. The loading flag stops a second bind from posting another before the next showFooter.
 * Subclasses supply the data rows and may override getDataViewType.
 */
package com.elnerel.rrnovel.ui.widget.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A paged list: the data rows, then one footer row that shows the paging state. The "more" footer asks the
 * listener for the next page when it comes into view; an empty page shows "no more"; pauseMore shows the
 * error footer, and reload brings "more" back.
 */
public abstract class HeaderFooterAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getDataViewType must never return this value, or data rows would be built and bound as
     * footers.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    protected final Context context;
    private final List<T> data = new ArrayList<>();
    private View moreView;
    private View noMoreView;
    private View errorView;
    /**
     * The footer currently shown, or null for no footer row. When set, it is one of the three
     * views above.
     */
    private View footerView;
    private OnLoadMoreListener loadMoreListener;
    /**
     * True from the moment a load is posted until the next showFooter call, whichever footer that
     * call shows.
     */
    private boolean loading;

    protected HeaderFooterAdapter(Context context) {
        this.context = context;
    }

    protected abstract RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position);

    protected int getDataViewType(int position) {
        return 0;
    }

    public int getCount() {
        return data.size();
    }

    /**
     * Always 0: there are no header rows, so data positions start at 0.
     */
    public int getHeaderCount() {
        return 0;
    }

    public int getFooterCount() {
        return footerView == null ? 0 : 1;
    }

    public int getDataItemCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public View inflateView(int layoutId) {
        // Inflates the layout with no parent and keeps it as the footer that pauseMore will show.
        errorView = LayoutInflater.from(context).inflate(layoutId, null, false);
        return errorView;
    }

    public void setLoadMoreView(int layoutId, OnLoadMoreListener listener) {
        moreView = LayoutInflater.from(context).inflate(layoutId, null, false);
        loadMoreListener = listener;
    }

    public void setNoMoreView(int layoutId) {
        noMoreView = LayoutInflater.from(context).inflate(layoutId, null, false);
    }

    public void addAll(Collection<? extends T> items) {
        data.addAll(items);
        // An empty batch marks the last page. For example, adding 0 items shows the no-more view
        // and stops further loads, while adding 20 shows the more view again.
        showFooter(items.isEmpty() ? noMoreView : moreView);
    }

    public void addItem(T item) {
        if (item != null) {
            data.add(item);
        }
        // A null item is not stored and counts as the end of the data, just like an empty addAll.
        showFooter(item == null ? noMoreView : moreView);
    }

    public void insert(T item, int index) {
        data.add(index, item);
        // Notifies only this one insertion and leaves the footer and the loading flag untouched.
        notifyItemInserted(index);
    }

    public void clear() {
        data.clear();
        // Hides the footer row. No further load starts until addAll, addItem or reload sets a
        // footer again.
        showFooter(null);
    }

    public void pauseMore() {
        showFooter(errorView);
    }

    public void reload() {
        showFooter(moreView);
    }

    private void showFooter(View view) {
        loading = false;
        footerView = view;
        // A full refresh rather than a footer-only change, so every visible row rebinds.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Position data.size() is the footer. With 10 items and a footer, positions 0 to 9 are
        // data and 10 is TYPE_FOOTER.
        return position < data.size() ? getDataViewType(position) : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER) {
            return onCreateDataViewHolder(parent, viewType);
        }
        // The footer holder is an empty FrameLayout. The real footer view is put into it at bind
        // time, so swapping footers needs no new holder.
        FrameLayout container = new FrameLayout(context);
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(container) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < data.size()) {
            onBindDataViewHolder(holder, position);
            return;
        }
        // Reached only when footerView is non-null, because the footer row is counted only then.
        ViewGroup container = (ViewGroup) holder.itemView;
        container.removeAllViews();
        // The footer view may still sit in an older container from an earlier bind. It must be
        // detached first, because adding a view that already has a parent throws
        // IllegalStateException.
        if (footerView.getParent() != null) {
            ((ViewGroup) footerView.getParent()).removeView(footerView);
        }
        container.addView(footerView);
        // Only the more view triggers loading. Posting delays the callback until after the current
        // layout pass, because changing adapter data during layout is not allowed.
        if (footerView == moreView && loadMoreListener != null && !loading) {
            loading = true;
            container.post(loadMoreListener::onLoadMore);
        }
    }
}
