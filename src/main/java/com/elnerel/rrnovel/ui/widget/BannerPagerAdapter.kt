/*
 * Feeds a ViewPager with one center-cropped ImageView per banner. Each view is built when the
 * pager asks for a page and removed when it lets that page go.
 */
package com.elnerel.rrnovel.ui.widget

import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.elnerel.rrnovel.data.bean.response.BannerData
import com.elnerel.rrnovel.ui.binding.BindingAdaptersKt

/**
 * Banner pages: one picture per banner; a tap reports the banner.
 */
class BannerPagerAdapter(private val banners: Array<BannerData>, private val onClick: (Int, BannerData) -> Unit) : PagerAdapter() {
    override fun getCount() = banners.size

    /**
     * instantiateItem returns the view itself as the page object, so an identity comparison is
     * enough.
     */
    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(container.context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        BindingAdaptersKt.bindImageFromUrl(image, banners[position].coverUrl)
        // Reports the page index and its banner, not the position of the list row that holds the
        // pager.
        image.setOnClickListener { onClick(position, banners[position]) }
        container.addView(image)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
}
