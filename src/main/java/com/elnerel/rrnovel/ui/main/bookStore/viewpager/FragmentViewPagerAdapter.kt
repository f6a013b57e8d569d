/*
 * Pager adapter backed by two parallel lists, kept index-aligned by clear and addFragment.
 * Returning POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged.
 */
package com.elnerel.rrnovel.ui.main.bookStore.viewpager

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.PagerAdapter

/**
 * Titled pages; clear() and addFragment() rebuild them, notifyDataSetChanged() shows the new set.
 */
class FragmentViewPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    private val fragments = ArrayList<Fragment>()
    /**
     * This list is public but must stay the same length as fragments. getPageTitle indexes it with
     * the same position as getItem.
     */
    val titles = ArrayList<String>()

    fun clear() {
        fragments.clear()
        titles.clear()
    }

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getItem(position: Int) = fragments[position]

    override fun getCount() = fragments.size

    override fun getPageTitle(position: Int) = titles[position]

    /**
     * FragmentStatePagerAdapter treats POSITION_NONE as "item gone". Each notifyDataSetChanged
     * therefore destroys and recreates every page instead of keeping any existing one.
     */
    override fun getItemPosition(item: Any) = PagerAdapter.POSITION_NONE
}
