/*
 * Wraps a RecyclerView in a SwipeRefreshLayout together with progress, empty and error containers
 * and a tip label, and its show methods make one of list, progress, empty or error visible at a
 * time. Construction reads XML attributes into fields, inflates the shared layout, fills each
 * container from a configured layout id, and then binds the list with padding, scrollbar and
 * scroll-forwarding setup. After setAdapter or setAdapterWithProgress, a RecyclerDataObserver
 * recomputes the visible state on every adapter change. Each show method for a container falls
 * back to the list when that container has no children.
 */
package com.elnerel.rrnovel.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.ui.widget.adapter.HeaderFooterAdapter;
import com.elnerel.rrnovel.ui.widget.decoration.ListDividerDecoration;
import com.elnerel.rrnovel.util.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class MoreRecyclerView extends FrameLayout {

    /**
     * Kept so the nested RecyclerDataObserver can read it directly for its network check.
     */
    private Context context;

    protected int paddingTop;
    protected int paddingBottom;
    protected int paddingLeft;
    protected int paddingRight;
    /**
     * If attrs is null, readAttributes never runs and paddingAll stays 0, so bindViews applies
     * zero padding on all sides. When attributes are read and the padding is absent, it is -1
     * instead, and the four individual paddings are used.
     */
    protected int paddingAll;

    protected RecyclerView recyclerView;
    protected TextView tipView;
    protected SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Records each decoration added through addSpacingDecoration, in the order it was added.
     */
    public List<RecyclerView.ItemDecoration> itemDecorations = new ArrayList<>();

    private int progressLayoutId;
    private int emptyLayoutId;
    private int errorLayoutId;

    protected boolean clipToPadding;

    protected int scrollBarStyle;
    protected int scrollBarMode;

    protected RecyclerView.OnScrollListener scrollListener;
    /**
     * Receives the events that scrollListener forwards. Because the field is read on every event,
     * replacing it needs no re-registration.
     */
    protected RecyclerView.OnScrollListener externalScrollListener;

    protected ViewGroup emptyContainer;
    protected ViewGroup progressContainer;
    protected ViewGroup errorContainer;

    protected SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Static, so toggling it switches logging for every instance at once.
     */
    public static boolean DEBUG = true;

    public MoreRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        if (attrs != null) {
            // Attributes must be read before initViews, because inflating the containers and
            // binding the list both use the ids, paddings and flags stored here.
            readAttributes(attrs);
        }
        initViews();
    }

    /**
     * Reads the styled attributes from the xml into fields before the views are inflated.
     */
    protected void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.superrecyclerview);

        // Indices refer to positions in R.styleable.superrecyclerview
        try {
            this.clipToPadding = typedArray.getBoolean(3, false);
            // Dimensions are truncated to int, so a 10.7px padding becomes 10. The -1 default
            // marks that no padding is set for all sides.
            this.paddingAll = (int) typedArray.getDimension(4, -1f);
            this.paddingTop = (int) typedArray.getDimension(8, 0f);
            this.paddingBottom = (int) typedArray.getDimension(5, 0f);
            this.paddingLeft = (int) typedArray.getDimension(6, 0f);
            this.paddingRight = (int) typedArray.getDimension(7, 0f);
            // A -1 default for style or mode makes bindViews leave the list's scrollbars as they
            // are.
            this.scrollBarStyle = typedArray.getInteger(9, -1);
            this.scrollBarMode = typedArray.getInteger(10, -1);

            this.emptyLayoutId = typedArray.getResourceId(0, 0x0);
            this.progressLayoutId = typedArray.getResourceId(2, 0x0);
            // When attributes are read, the error container gets the common network error layout
            // unless the attribute overrides it, while the empty and progress containers default
            // to 0, meaning nothing is inflated.
            this.errorLayoutId = typedArray.getResourceId(1, R.layout.common_net_error_view);
        } finally {
            // Recycling in finally returns the TypedArray even if one of the reads throws.
            typedArray.recycle();
        }
    }

    public SwipeRefreshLayout getSwipeToRefresh() {
        return swipeRefreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Inits internal views.
     */
    private void initViews() {

        // In the layout editor nothing is inflated, so every view field stays null there.
        if (isInEditMode()) {
            return;
        }

        // Inflating with this view as the root attaches the layout directly, so v is this view and
        // the lookups below search the whole inflated tree.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_common_recyclerview, this);
        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.ptr_layout);
        // Pull-to-refresh stays disabled until setRefreshListener turns it on.
        swipeRefreshLayout.setEnabled(false);
        progressContainer = (ViewGroup) v.findViewById(com.elnerel.modu.R.id.progress);

        // An id of 0 leaves the container without children, which makes showProgress fall back to
        // the list; the same holds for the empty and error containers below.
        if (progressLayoutId != 0) {
            LayoutInflater.from(getContext()).inflate(progressLayoutId, progressContainer);
        }

        emptyContainer = (ViewGroup) v.findViewById(R.id.empty);
        timber.log.Timber.d("initView mEmptyId = " + emptyLayoutId);
        if (emptyLayoutId != 0) {
            LayoutInflater.from(getContext()).inflate(emptyLayoutId, emptyContainer);
        }

        errorContainer = (ViewGroup) v.findViewById(R.id.error);
        if (errorLayoutId != 0) {
            LayoutInflater.from(getContext()).inflate(errorLayoutId, errorContainer);
        }
        bindViews(v);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch is handed straight to the SwipeRefreshLayout, skipping this frame's own
        // intercept and touch-listener handling.
        return swipeRefreshLayout.dispatchTouchEvent(event);
    }

    @Override
    public void setClipToPadding(boolean isClipToPaddingEnabled) {
        // Acts on the inner list, not on this frame.
        recyclerView.setClipToPadding(isClipToPaddingEnabled);
    }

    /**
     * Sets empty view which will be shown when
     * {@link RecyclerView.Adapter} is empty
     *
     * @param emptyView view to display
     */
    public void setEmptyView(View emptyView) {
        // Clears any previously inflated layout first, so only the new view is left and
        // getEmptyView returns it.
        emptyContainer.removeAllViews();
        emptyContainer.addView(emptyView);
    }


    /**
     * Sets the progress view which will be shown while loading
     *
     * @param progressView progress to display
     */
    public void setProgressView(View progressView) {
        progressContainer.removeAllViews();
        progressContainer.addView(progressView);
    }

    /**
     * Sets error view which will be shown when
     * loading error
     *
     * @param errorView error to display
     */
    public void setErrorView(View errorView) {
        errorContainer.removeAllViews();
        errorContainer.addView(errorView);
    }

    /**
     * Empty view resource id.
     *
     * @param layoutId layout res
     */
    public void setEmptyView(int layoutId) {
        emptyContainer.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, emptyContainer);
    }

    /**
     * Progress view resource id.
     *
     * @param layoutId layout res
     */
    public void setProgressView(int layoutId) {
        progressContainer.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, progressContainer);
    }

    /**
     * Error view resource id.
     *
     * @param layoutId layout res
     */
    public void setErrorView(int layoutId) {
        errorContainer.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, errorContainer);
    }


    protected void bindViews(View v) {
        recyclerView = (RecyclerView) v.findViewById(android.R.id.list);
        tipView = (TextView) v.findViewById(R.id.tvTip);
        // Item animations are off by default; setItemAnimator can install one again.
        setItemAnimator(null);
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
            recyclerView.setClipToPadding(clipToPadding);
            // A single internal listener is registered once and forwards to whichever external
            // listener is current, so the external one can be swapped, or cleared with null, at
            // any time.
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Dispatch to external listener.
                    if (externalScrollListener != null) {
                        externalScrollListener.onScrolled(recyclerView, dx, dy);
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Dispatch to external listener.
                    if (externalScrollListener != null) {
                        externalScrollListener.onScrollStateChanged(recyclerView, newState);
                    }
                }
            };
            recyclerView.addOnScrollListener(scrollListener);
            // The int is widened to float for the comparison, so this is just paddingAll != -1.
            // For example, 16 pads all four sides by 16, while -1 uses left, top, right and
            // bottom.
            if (paddingAll != -1.0f) {
                recyclerView.setPadding(paddingAll, paddingAll, paddingAll, paddingAll);
            } else {
                recyclerView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            }
            if (scrollBarStyle != -1) {
                recyclerView.setScrollBarStyle(scrollBarStyle);
            }
            // Mode 0 hides the vertical scrollbar, 1 the horizontal one and 2 both. Any other
            // value, including the -1 default, changes nothing. The calls go through the overrides
            // below, so they reach the inner list.
            switch (scrollBarMode) {
                case 0:
                    setVerticalScrollBarEnabled(false);
                    break;
                case 1:
                    setHorizontalScrollBarEnabled(false);
                    break;
                case 2:
                    setVerticalScrollBarEnabled(false);
                    setHorizontalScrollBarEnabled(false);
                    break;
            }
        }
    }


    @Override
    public void setVerticalScrollBarEnabled(boolean enabled) {
        // Scrollbar flags are forwarded to the inner list rather than applied to this frame.
        recyclerView.setVerticalScrollBarEnabled(enabled);
    }

    @Override
    public void setHorizontalScrollBarEnabled(boolean enabled) {
        recyclerView.setHorizontalScrollBarEnabled(enabled);
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
    }

    public void addSpacingDecoration(int spacingLeft, int spacingRight, int spacingTop, int spacingBottom) {
        ListDividerDecoration dividerDecoration = new ListDividerDecoration(spacingLeft, spacingRight, spacingTop, spacingBottom);
        dividerDecoration.setDrawLast(false);
        // Each call adds one more decoration, so repeated calls stack their spacing on the same
        // items.
        itemDecorations.add(dividerDecoration);
        recyclerView.addItemDecoration(dividerDecoration);
    }

    /**
     * Sets the adapter, registers an observer that keeps the shown state in sync
     * with its data, and shows the list.
     *
     * @param adapter adapter to set
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        // A new observer is registered on every call, so passing the same adapter twice leaves two
        // observers recomputing the state.
        adapter.registerAdapterDataObserver(new RecyclerDataObserver(this));
        showRecycler();
    }

    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerDataObserver(this));
        // Progress is shown only while the adapter reports zero items, counted with getCount for a
        // HeaderFooterAdapter and with getItemCount otherwise. Without a progress layout,
        // showProgress falls back to the list.
        if (adapter instanceof HeaderFooterAdapter) {
            if (((HeaderFooterAdapter) adapter).getCount() == 0) {
                showProgress();
            } else {
                showRecycler();
            }
        } else {
            if (adapter.getItemCount() == 0) {
                showProgress();
            } else {
                showRecycler();
            }
        }
    }

    /**
     * Static nested class that holds its own reference to the view it updates and can still read
     * that view's private context.
     */
    public static class RecyclerDataObserver extends RecyclerView.AdapterDataObserver {

        private MoreRecyclerView recycler;

        public RecyclerDataObserver(MoreRecyclerView recycler) {
            this.recycler = recycler;
        }

        /**
         * Every callback ends in updateState, so even a single changed item recomputes which view
         * is shown.
         */
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            updateState();
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            updateState();
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            updateState();
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            updateState();
        }

        public void onChanged() {
            super.onChanged();
            updateState();
        }

        /**
         * Example: a HeaderFooterAdapter with count 0 and one header, with the network up, skips
         * the empty state and shows the list, so the header stays visible. The same adapter with
         * the network down shows the error state regardless of headers.
         */
        private void updateState() {
            logDebug("update");
            int count;
            if (recycler.getAdapter() instanceof HeaderFooterAdapter) {
                count = ((HeaderFooterAdapter) recycler.getAdapter()).getCount();
            } else {
                count = recycler.getAdapter().getItemCount();
            }
            // The network is checked only when there are no items; with data, a lost connection
            // still shows the list.
            if (count == 0 && !DeviceInfo.isNetworkAvailable(recycler.context)) {
                recycler.showError();
            } else if (count == 0 && (!(recycler.getAdapter() instanceof HeaderFooterAdapter)
                    || ((HeaderFooterAdapter) recycler.getAdapter()).getHeaderCount() == 0)) {
                logDebug("no data:show empty");
                recycler.showEmpty();
            } else {
                logDebug("has data");
                recycler.showRecycler();
            }
        }
    }

    private void hideAllViews() {
        emptyContainer.setVisibility(View.GONE);
        progressContainer.setVisibility(View.GONE);
        errorContainer.setVisibility(View.GONE);
        // The list is made INVISIBLE rather than GONE, so it keeps its layout size while another
        // state is shown.
        recyclerView.setVisibility(View.INVISIBLE);
    }

    public void showError() {
        logDebug("showError");
        // Without an error layout, this falls back to the list instead of leaving a blank frame.
        if (errorContainer.getChildCount() > 0) {
            hideAllViews();
            errorContainer.setVisibility(View.VISIBLE);
        } else {
            showRecycler();
        }
    }

    public void showEmpty() {
        logDebug("showEmpty mEmptyView = " + emptyContainer.getChildCount());
        if (emptyContainer.getChildCount() > 0) {
            hideAllViews();
            emptyContainer.setVisibility(View.VISIBLE);
        } else {
            showRecycler();
        }
    }

    public void showProgress() {
        logDebug("showProgress");
        if (progressContainer.getChildCount() > 0) {
            hideAllViews();
            progressContainer.setVisibility(View.VISIBLE);
        } else {
            showRecycler();
        }
    }

    public void showRecycler() {
        logDebug("showRecycler");
        hideAllViews();
        recyclerView.setVisibility(View.VISIBLE);
    }

    public void showTip(String text) {
        tipView.setText(text);
        // Slides the tip from one of its own heights above (-1.0 relative to itself) down to its
        // resting position over 500 ms, with no horizontal movement.
        TranslateAnimation moveLToRAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        moveLToRAnim.setDuration(500);
        tipView.startAnimation(moveLToRAnim);
        tipView.setVisibility(VISIBLE);
    }

    public void setTipViewText(String text) {
        // Only a call made while the tip is hidden plays the slide; later calls just swap the
        // text.
        if (!isTipVisible()) {
            showTip(text);
        } else {
            tipView.setText(text);
        }
    }

    public boolean isTipVisible() {
        return tipView.getVisibility() == TextView.VISIBLE;
    }

    /**
     * Enables pull-to-refresh and sets its listener.
     *
     * @param listener listener
     */
    public void setRefreshListener(final SwipeRefreshLayout.OnRefreshListener listener) {
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(listener);
        refreshListener = listener;
    }

    public void setRefreshing(final boolean refreshing) {
        // Posted to the SwipeRefreshLayout's message queue, so the change runs on the UI thread
        // after the work already queued for that view.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (refreshing) {
                    // Starting a refresh hides the progress container so it doesn't show alongside
                    // the refresh indicator; stopping does not bring it back.
                    progressContainer.setVisibility(GONE);
                }
                swipeRefreshLayout.setRefreshing(refreshing);
            }
        });
    }

    public void setRefreshingColorResources(@ColorRes int... colorResIds) {
        swipeRefreshLayout.setColorSchemeResources(colorResIds);
    }

    public void setRefreshingColor(int... colors) {
        swipeRefreshLayout.setColorSchemeColors(colors);
    }

    public void setOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        // Takes effect on the next scroll event, because the internal listener reads this field
        // each time; null stops forwarding.
        this.externalScrollListener = onScrollListener;
    }

    /**
     * @return Returns current adapter set for the recyclerview
     */
    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }


    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        // The touch listener goes to the inner list, not to this frame.
        recyclerView.setOnTouchListener(onTouchListener);
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        recyclerView.setItemAnimator(animator);
    }

    /**
     * Returns only the first child, or null when the container has nothing in it.
     */
    public View getErrorView() {
        if (errorContainer.getChildCount() > 0) {
            return errorContainer.getChildAt(0);
        }
        return null;
    }

    public View getProgressView() {
        if (progressContainer.getChildCount() > 0) {
            return progressContainer.getChildAt(0);
        }
        return null;
    }

    public View getEmptyView() {
        if (emptyContainer.getChildCount() > 0) {
            return emptyContainer.getChildAt(0);
        }
        return null;
    }

    private static void logDebug(String message) {
        // Logs at info level under the class tag only while the shared DEBUG flag is on.
        if (DEBUG) {
            Log.i("MoreRecyclerView", message);
        }
    }
}
