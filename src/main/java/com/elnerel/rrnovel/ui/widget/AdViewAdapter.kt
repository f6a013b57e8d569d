/*
 * Feeds a RecyclerView from one list of BookShelfAdListItem rows that mix bookshelf entries,
 * book-list entries, a footer and small-picture feed ads from the TTFeedAd SDK. getItemViewType
 * turns each row's itemType into a view type, and onCreateViewHolder builds the matching holder.
 * onBindViewHolder then picks a binder, by holder class for ads and by itemType for data-bound
 * rows. Ad rows register the item view with the SDK and set button labels from the ad's
 * interaction type. Download progress reaches the buttons through a listener that is checked
 * against a weak holder-to-listener map, so a recycled holder ignores callbacks from the ad it
 * showed before.
 */
package com.elnerel.rrnovel.ui.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.graphics.Color
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.androidquery.callback.AQuery2
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.elnerel.rrnovel.R
import com.elnerel.rrnovel.databinding.BookShelfCoverBaseBinding
import com.elnerel.rrnovel.databinding.ImageTextBaseBinding
import com.elnerel.rrnovel.databinding.ListBookStoreBookItemBinding
import com.elnerel.rrnovel.ui.base.BaseViewHolder
import java.util.WeakHashMap
import org.json.JSONObject

/**
 * Holds the caller's list in mData and reads it on every count, type and bind call, so any change
 * to the rows needs one of the adapter's notify calls before the screen follows it.
 */
open class AdViewAdapter(context: Context, data: List<BookShelfAdListItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val TAG = "AdViewAdapter"

    var mData: List<BookShelfAdListItem> = data

    var mContext: Context? = context

    /**
     * Image loader built from the constructor context; only the small-ad binding uses it, to load
     * an ad's first picture into mSmallImage.
     */
    var mAQuery: AQuery2 = AQuery2(context)

    /**
     * Maps each ad holder to the one download listener that may still update its views; weak keys
     * let a discarded holder drop out without an explicit remove.
     */
    private val mTTAppDownloadListenerMap = WeakHashMap<AdViewHolder, TTAppDownloadListener>()

    /**
     * Base for ad rows: the fields start null and a subclass fills them in init, and bindData
     * dereferences all five with !!, so any subclass must set every one of them.
     */
    open class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var mTitle: TextView? = null
        internal var mDescription: TextView? = null

        internal var mCreativeButton: TextView? = null
        internal var mStopButton: Button? = null
        internal var mRemoveButton: Button? = null
    }

    /**
     * Finds its views in listitem_ad_small_pic; if an id is missing, the cast of the null result
     * throws while the holder is built.
     */
    private class SmallAdViewHolder(itemView: View) : AdViewHolder(itemView) {

        internal lateinit var mSmallImage: ImageView

        init {
            this.mTitle = itemView.findViewById<View>(R.id.tv_listitem_ad_title) as TextView
            this.mDescription = itemView.findViewById<View>(R.id.tv_listitem_ad_desc) as TextView
            this.mSmallImage = itemView.findViewById<View>(R.id.iv_listitem_image) as ImageView

            mCreativeButton = itemView.findViewById<View>(R.id.btn_listitem_creative) as TextView
            mStopButton = itemView.findViewById<View>(R.id.btn_listitem_stop) as Button
            mRemoveButton = itemView.findViewById<View>(R.id.btn_listitem_remove) as Button
        }
    }

    /**
     * Builds a holder for the view type that getItemViewType returned; the three data-bound types
     * inflate through DataBindingUtil and wrap the root view in BaseViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = when (viewType) {
            ITEM_VIEW_TYPE_LOAD_MORE -> {
                val view = LoadMoreView(mContext!!)
                LoadMoreViewHolder(view)
            }
            ITEM_VIEW_TYPE_SMALL_PIC_AD -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.listitem_ad_small_pic, parent, false)
                SmallAdViewHolder(view)
            }
            ITEM_VIEW_TYPE_FOOT -> {
                val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                        R.layout.list_item_book_shelf_foot, parent, false)
                BaseViewHolder(binding.root)
            }
            ITEM_VIEW_TYPE_NORMAL_BOOK_LIST -> {
                val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                        R.layout.list_book_store_book_item, parent, false)
                BaseViewHolder(binding.root)
            }
            else -> {
                val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                        R.layout.list_item_book_shelf, parent, false)
                BaseViewHolder(binding.root)
            }
        }
        return holder
    }

    /**
     * Ad rows are detected by holder class, while the other rows are routed by the item's own
     * itemType, which getItemViewType also used when the holder was created.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (mData.size == 0) {
            return
        }
        if (holder is SmallAdViewHolder) {
            val item = mData[position]
            item.ad?.let {
                val ad = item.ad
                val viewHolder = holder as AdViewHolder
                bindData(viewHolder, ad!!)

                // Only the first image is used, and only if it reports itself valid; otherwise the
                // recycled ImageView keeps whatever it showed before.
                if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
                    val image = ad.getImageList().get(0)
                    if (image != null && image.isValid()) {
                        mAQuery.id(holder.mSmallImage).image(image.getImageUrl())
                    }
                }
            }
        }
        else if (holder is BaseViewHolder) {
            // An itemType other than foot, normal or book list gets a holder but is not bound by
            // any of these branches.
            val dataItem = mData[position]
            if (dataItem.itemType == ITEM_VIEW_TYPE_FOOT) {
                onBindFootViewHolder(holder, position)
            } else if (dataItem.itemType == ITEM_VIEW_TYPE_NORMAL) {
                onBindChildViewHolder(holder, position)
            } else if (dataItem.itemType == ITEM_VIEW_TYPE_NORMAL_BOOK_LIST) {
                onBindBookListChildViewHolder(holder, position)
            }
        }
        else if (holder is LoadMoreViewHolder) {
        }

        // Load-more rows are reset to a transparent background on every bind.
        if (holder is LoadMoreViewHolder) {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Registers the row with the SDK, fills title and description, then sets the creative, stop
     * and remove buttons according to the ad's interaction type.
     */
    private fun bindData(adViewHolder: AdViewHolder, ad: TTFeedAd) {

        // The whole row is passed as the clickable view and the creative list stays empty, so no
        // separate creative view is registered here.
        val clickViewList: MutableList<View> = ArrayList()
        clickViewList.add(adViewHolder.itemView)

        val creativeViewList: MutableList<View> = ArrayList()

        //可以被点击的view, 也可以把convertView放进来意味item可被点击
        //触发创意广告的view（点击下载或拨打电话）


        //如果需要点击图文区域也能进行下载或者拨打电话动作，请将图文区域的view传入
        ad.registerViewForInteraction(adViewHolder.itemView as ViewGroup, clickViewList, creativeViewList,
                object : TTNativeAd.AdInteractionListener {
                    override fun onAdClicked(view: View?, nativeAd: TTNativeAd?) {}

                    override fun onAdCreativeClick(view: View?, nativeAd: TTNativeAd?) {}

                    override fun onAdShow(nativeAd: TTNativeAd?) {}
                })

        adViewHolder.mTitle!!.setText(ad.getTitle())
        adViewHolder.mDescription!!.setText(ad.getDescription())

        val adLogo = ad.getIcon()
        if (adLogo != null && adLogo.isValid()) {
        }

        val adCreativeButton = adViewHolder.mCreativeButton
        // Clears this holder's old listener before any branch runs, so a listener left from an ad
        // this holder showed earlier fails its isCurrent check; only the type 4 branch stores a
        // new one.
        mTTAppDownloadListenerMap.remove(adViewHolder)
        // Type 4 is the only branch that sets the download activity and shows stop and remove with
        // live handlers; 5, 2 and 3 only relabel the creative button, and any other value hides
        // all three buttons.
        when (ad.getInteractionType()) {
            4 -> {
                if (mContext is Activity) {
                    ad.setActivityForDownloadApp(mContext as Activity)
                }

                adCreativeButton!!.setVisibility(View.VISIBLE)
                adCreativeButton.setText("立即下载")

                adViewHolder.mStopButton!!.setVisibility(View.VISIBLE)
                adViewHolder.mRemoveButton!!.setVisibility(View.VISIBLE)
                bindDownloadListener(adCreativeButton, adViewHolder, ad)
                bindDownLoadStatusController(adViewHolder, ad)
            }
            5 -> {
                adCreativeButton!!.setVisibility(View.VISIBLE)
                adCreativeButton.setText("立即拨打")

                adViewHolder.mStopButton!!.setVisibility(View.GONE)
                adViewHolder.mRemoveButton!!.setVisibility(View.GONE)
            }
            2, 3 -> {
                adCreativeButton!!.setVisibility(View.VISIBLE)
                adCreativeButton.setText("查看详情")

                adViewHolder.mStopButton!!.setVisibility(View.GONE)
                adViewHolder.mRemoveButton!!.setVisibility(View.GONE)
            }
            else -> {
                adCreativeButton!!.setVisibility(View.GONE)
                adViewHolder.mStopButton!!.setVisibility(View.GONE)
                adViewHolder.mRemoveButton!!.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Binds a bookshelf row and shows how many chapters are left, based on the chapter index
     * stored under "cin" in the item's read-progress JSON.
     */
    @SuppressLint("StringFormatMatches")
    fun onBindChildViewHolder(holder: BaseViewHolder, position: Int) {
        val item = (mData[position]).bookShelfItem
        val binding = holder.binding as BookShelfCoverBaseBinding?
        binding?.setItem(item)
        var chapterRemainCount = 0
        if (item != null && item.getReadProgress().isNotEmpty() && item.getChapterCount() > 0) {
            val progressResult = (item.getReadProgress())
            val progressJson = JSONObject(progressResult)
            // Example: 120 chapters and progress {"cin":19} give 120 - 19 - 1 = 100 remaining, so
            // "cin" is treated as a zero-based index of the current chapter.
            chapterRemainCount = item.getChapterCount() - progressJson.getInt("cin") - 1
        } else {
            // With no progress saved, or a chapter count of zero, the whole chapter count is shown
            // as remaining.
            chapterRemainCount = item!!.getChapterCount()
        }

        binding?.titleView?.setText(mContext?.getString(R.string.book_shelf_remain_chapters, chapterRemainCount))

        // The position passed to the click callback is the one captured when this row was bound.
        binding?.rootLayout?.setOnClickListener(View.OnClickListener() {
            if (onListItemClickListener != null) {
                onListItemClickListener?.invoke(this@AdViewAdapter, holder, position)
            }
        })

        // Returning true consumes the long press, so a normal click does not follow it.
        binding?.rootLayout?.setOnLongClickListener(View.OnLongClickListener() {
            if (onListItemLongClickListener != null) {
                onListItemLongClickListener?.invoke(this@AdViewAdapter, holder, position)
            }
            true
        })
    }

    /**
     * Binds a book-list row through its generated binding and forwards clicks to the same listener
     * that bookshelf rows use.
     */
    private fun onBindBookListChildViewHolder(holder: BaseViewHolder, position: Int) {
        val item = (mData[position]).bookListItem
        val binding = holder.binding as ListBookStoreBookItemBinding?
        binding?.setBookListItem(item)
        binding?.setClickListener(View.OnClickListener() {
            if (onListItemClickListener != null) {
                onListItemClickListener?.invoke(this@AdViewAdapter, holder, position)
            }
        })
    }

    /**
     * The footer only wires a click on its root layout to onListItemFootClickListener.
     */
    fun onBindFootViewHolder(holder: BaseViewHolder, position: Int) {
        val binding = holder.binding as ImageTextBaseBinding?
        binding?.rootLayout?.setOnClickListener(View.OnClickListener() {
            if (onListItemFootClickListener != null) {
                onListItemFootClickListener?.invoke(this@AdViewAdapter, holder, position)
            }
        })
    }

    /**
     * Optional callbacks set by the owner; each receives this adapter, the bound holder and the
     * bound position, and a null value means the click is ignored.
     */
    var onListItemClickListener: (
            (AdViewAdapter, BaseViewHolder, Int) -> Unit)? = null
    var onListItemFootClickListener: (
            (AdViewAdapter, BaseViewHolder, Int) -> Unit)? = null
    var onListItemLongClickListener: (
            (AdViewAdapter, BaseViewHolder, Int) -> Unit)? = null

    /**
     * Gets the controller once at bind time; stop toggles the download state and remove cancels
     * it, and with a null controller both buttons do nothing on click.
     */
    private fun bindDownLoadStatusController(adViewHolder: AdViewHolder, ad: TTFeedAd) {
        val downloadStatusController = ad.getDownloadStatusController()
        val stopButton = adViewHolder.mStopButton
        stopButton!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (downloadStatusController != null) {
                    downloadStatusController.changeDownloadStatus()
                    Log.d(TAG, "改变下载状态")
                }
            }
        })

        val removeButton = adViewHolder.mRemoveButton
        removeButton!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (downloadStatusController != null) {
                    downloadStatusController.cancelDownload()
                    Log.d(TAG, "取消下载")
                }
            }
        })
    }

    /**
     * Builds a listener that mirrors download state on the creative and stop buttons, registers it
     * with the ad, then records it as the current listener for this holder.
     */
    private fun bindDownloadListener(adCreativeButton: TextView, adViewHolder: AdViewHolder, ad: TTFeedAd) {
        val TTAppDownloadListener = object : TTAppDownloadListener {
            // Identity check against the map entry: only the listener stored by the latest bind of
            // this holder may change its views.
            private fun isCurrent(): Boolean {
                // 是否当前的显示的应用与下载的应用相同
                return (mTTAppDownloadListenerMap as Map<*, *>)[adViewHolder] === this
            }

            override fun onIdle() {
                if (!isCurrent()) {
                    return
                }
                adCreativeButton.setText("开始下载")
                adViewHolder.mStopButton!!.setText("开始下载")
            }

            @SuppressLint("SetTextI18n")
            override fun onDownloadActive(totalBytes: Long, currentBytes: Long, fileName: String, appName: String) {
                if (!isCurrent()) {
                    return
                }
                // Percent uses Long integer division, for example 2,500,000 of 10,000,000 bytes
                // gives 25; a total of zero or less shows 0 and avoids dividing by zero.
                if (totalBytes <= 0L) {
                    adCreativeButton.setText("下载中 percent: 0")
                } else {
                    adCreativeButton.setText("下载中 percent: " + currentBytes * 100 / totalBytes)
                }
                adViewHolder.mStopButton!!.setText("下载中")
            }

            @SuppressLint("SetTextI18n")
            override fun onDownloadPaused(totalBytes: Long, currentBytes: Long, fileName: String, appName: String) {
                if (!isCurrent()) {
                    return
                }
                if (totalBytes <= 0L) {
                    adCreativeButton.setText("下载中 percent: 0")
                } else {
                    adCreativeButton.setText("下载暂停 percent: " + currentBytes * 100 / totalBytes)
                }
                adViewHolder.mStopButton!!.setText("下载暂停")
            }

            override fun onDownloadFailed(totalBytes: Long, currentBytes: Long, fileName: String, appName: String) {
                if (!isCurrent()) {
                    return
                }
                adCreativeButton.setText("重新下载")
                adViewHolder.mStopButton!!.setText("重新下载")
            }

            override fun onInstalled(fileName: String, appName: String) {
                if (!isCurrent()) {
                    return
                }
                adCreativeButton.setText("点击打开")
                adViewHolder.mStopButton!!.setText("点击打开")
            }

            override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
                if (!isCurrent()) {
                    return
                }
                adCreativeButton.setText("点击安装")
                adViewHolder.mStopButton!!.setText("点击安装")
            }
        }
        ad.setDownloadListener(TTAppDownloadListener) // 注册下载监听器
        // Stored after setDownloadListener, and this entry is what makes isCurrent true for this
        // listener.
        mTTAppDownloadListenerMap.put(adViewHolder, TTAppDownloadListener)
    }

    /**
     * The count equals the list size, with no extra load-more row added.
     */
    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * An empty list falls through to the base class type; otherwise the item's itemType is
     * returned when it is one of the four known types, and any other value becomes
     * ITEM_VIEW_TYPE_NORMAL.
     */
    override fun getItemViewType(position: Int): Int {
        if (mData != null && mData.size > 0) {
            if (position >= mData.size) {
                if (IS_NEED_MORE_VIEW) {
                    return ITEM_VIEW_TYPE_LOAD_MORE
                }
            }

            val item = (mData[position])
            if (item.itemType == ITEM_VIEW_TYPE_FOOT) {
                return ITEM_VIEW_TYPE_FOOT
            } else if (item.itemType == ITEM_VIEW_TYPE_NORMAL) {
                return ITEM_VIEW_TYPE_NORMAL
            } else if (item.itemType == ITEM_VIEW_TYPE_SMALL_PIC_AD) {
                return ITEM_VIEW_TYPE_SMALL_PIC_AD
            } else if (item.itemType == ITEM_VIEW_TYPE_NORMAL_BOOK_LIST) {
                return ITEM_VIEW_TYPE_NORMAL_BOOK_LIST
            } else {
                return ITEM_VIEW_TYPE_NORMAL
            }
        }
        return super.getItemViewType(position)
    }

    /**
     * With a GridLayoutManager, a load-more row spans the full width; for example, with spanCount
     * 3 it takes 3 spans and every other row takes 1.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager != null) {
            if (layoutManager is GridLayoutManager) {
                val gridLayoutManager = layoutManager as GridLayoutManager
                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (getItemViewType(position) == ITEM_VIEW_TYPE_LOAD_MORE) gridLayoutManager.spanCount else 1
                    }
                }
            }
        }
    }

    /**
     * Does the same as the grid span lookup for StaggeredGridLayoutManager, where a full-width row
     * is set on the row's layout params when it is attached.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val itemView = holder.itemView
        val lp = itemView.layoutParams
        if (lp != null && lp is StaggeredGridLayoutManager.LayoutParams
                && getItemViewType(holder.layoutPosition) == ITEM_VIEW_TYPE_LOAD_MORE) {
            lp.isFullSpan = true
        }
    }

    /**
     * Forces match-parent width and wrap-content height before looking up the tip text and
     * progress bar in the load-more view.
     */
    private class LoadMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal lateinit var mTextView: TextView
        internal lateinit var mProgressBar: ProgressBar

        init {
            itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)

            mTextView = itemView.findViewById<View>(R.id.tv_load_more_tip) as TextView
            mProgressBar = itemView.findViewById<View>(R.id.pb_load_more_progress) as ProgressBar
        }
    }

    /**
     * View type ids shared by getItemViewType, onCreateViewHolder and the rows' itemType values; a
     * row's itemType must use these numbers to get the intended layout.
     */
    companion object {
        val IS_NEED_MORE_VIEW = false
        val ITEM_VIEW_TYPE_LOAD_MORE = -1 //加载更多

        val ITEM_VIEW_TYPE_NORMAL_BOOK_LIST = 1
        val ITEM_VIEW_TYPE_SMALL_PIC_AD = 2 //小图（列表页）

        val ITEM_VIEW_TYPE_NORMAL = 0 //正常的item
        val ITEM_VIEW_TYPE_FOOT = 5 // 悬浮按钮区域

        @JvmStatic
        fun getBookType() = ITEM_VIEW_TYPE_NORMAL_BOOK_LIST

        @JvmStatic
        fun getAdType() = ITEM_VIEW_TYPE_SMALL_PIC_AD

    }


}
