/*
 * Shows bookstore categories as view pager pages under a tab strip. Each non-null typeList value
 * from the view model rebuilds the adapter with one BookStoreItemFragment per category, keyed by
 * categoryId and titled by categoryName, and then reattaches the tab strip. The retry button asks
 * for the data again, and the search icon opens SearchActivity.
 */
package com.elnerel.rrnovel.ui.main.bookStore.viewpager

import android.arch.lifecycle.Observer
import android.content.Intent
import android.view.View
import com.elnerel.rrnovel.R
import com.elnerel.rrnovel.data.db.table.BookStoreTitleTable
import com.elnerel.rrnovel.databinding.FragmentBookStoreViewpagerBinding
import com.elnerel.rrnovel.ui.base.BaseFragment
import com.elnerel.rrnovel.ui.main.MainActivity
import com.elnerel.rrnovel.ui.main.bookStore.viewpager.fragment.BookStoreItemFragment
import com.elnerel.rrnovel.ui.search.SearchActivity
import util.log.Logger

class BookStoreViewPagerFragment : BaseFragment<FragmentBookStoreViewpagerBinding, BookStoreViewPagerViewModel>() {

    /**
     * Set in initTabStrip and read by doTypeListData, so it must exist before typeList delivers a
     * value, or the lateinit access throws.
     */
    lateinit var pagerAdapter: FragmentViewPagerAdapter

    override fun setViewModel() {
        viewDataBinding?.viewModel = viewModel
        viewDataBinding?.lifecycleOwner = this
    }

    override fun initWidget(root: View?) {
        initTabStrip()
        viewDataBinding?.retryButton?.setOnClickListener { viewModel?.requestData() }
        viewDataBinding?.searchIcon?.setOnClickListener { go2Search() }
    }

    fun initTabStrip() {
        pagerAdapter = FragmentViewPagerAdapter(childFragmentManager)
        viewDataBinding?.bookStoreViewPager?.adapter = pagerAdapter
    }

    override fun initData() {
        viewModel?.requestData()
        viewModel?.loadData()
        viewModel?.typeList?.observe(this, Observer { if (it != null) doTypeListData(it) })
    }

    private fun doTypeListData(list: List<BookStoreTitleTable>) {
        pagerAdapter.clear()
        list.forEach{
            Logger.log("doTypeListData books = ${it.categoryName}")
            pagerAdapter.addFragment(BookStoreItemFragment(it.categoryId),it.categoryName)
        }
        pagerAdapter.notifyDataSetChanged()
        // Reattached after every rebuild so the strip follows the pager's new pages. The !! throws
        // if the binding has no pager.
        viewDataBinding?.topicViewPagerTitle?.setViewPager(viewDataBinding?.bookStoreViewPager!!)
    }

    fun go2Search() {
        // The cast requires the host to be a MainActivity. Any other host, or a detached fragment,
        // makes it throw.
        var activity = this.activity as MainActivity
        startActivity(Intent(activity,SearchActivity::class.java))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_book_store_viewpager
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
