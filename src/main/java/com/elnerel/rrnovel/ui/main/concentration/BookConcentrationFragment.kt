/*
 * Shows recommendation categories as view pager pages with a tab strip, and keeps the view model's
 * noNetwork flag in line with them. Each categoryList value rebuilds the pager with one
 * BookRecommendFragment per category. The flag is forced back to false whenever at least one page
 * exists. The no-network button asks for the data again, and the search icon opens SearchActivity.
 */
package com.elnerel.rrnovel.ui.main.concentration

import android.arch.lifecycle.Observer
import android.content.Intent
import android.view.View
import com.elnerel.rrnovel.R
import com.elnerel.rrnovel.data.db.table.BookConcentrationTitleTable
import com.elnerel.rrnovel.databinding.FragmentBookConcentrationBinding
import com.elnerel.rrnovel.ui.base.BaseFragment
import com.elnerel.rrnovel.ui.main.MainActivity
import com.elnerel.rrnovel.ui.main.bookStore.viewpager.FragmentViewPagerAdapter
import com.elnerel.rrnovel.ui.main.concentration.viewpager.BookRecommendFragment
import com.elnerel.rrnovel.ui.search.SearchActivity

class BookConcentrationFragment : BaseFragment<FragmentBookConcentrationBinding, BookConcentrationViewModel>(){

    lateinit var pagerAdapter: FragmentViewPagerAdapter
    
    private var fragmentMap = HashMap<Int,Int>()
    private val PAGER_ITEM_BOOK_BOY = 1
    private val PAGER_ITEM_BOOK_GIRL = 2

    override fun setViewModel() {
        viewDataBinding?.viewModel = viewModel
        viewDataBinding?.lifecycleOwner = this
    }

    override fun initWidget(root: View?) {
        // Clears the flag before any data request has run.
        viewModel?.noNetwork?.setValue(false)
        initTabStrip()
        viewDataBinding?.searchIcon?.setOnClickListener { go2Search() }
    }

    fun initTabStrip() {
        pagerAdapter = FragmentViewPagerAdapter(childFragmentManager)
        viewDataBinding?.bookStoreViewPager?.adapter = pagerAdapter
    }

    override fun initData() {
        viewModel?.requestData()
        viewModel?.loadData()
        viewModel?.categoryList?.observe(this, Observer { doCategoryList(it) })
        viewDataBinding?.noNetworkButton?.setOnClickListener { viewModel?.requestData() }
        // If the flag turns true while pages are already shown, it is reset at once, so it stays
        // true only while the pager is empty. The false value set here reaches this same observer
        // again, fails the check and stops.
        viewModel?.noNetwork?.observe(this, Observer { if(it!=null&&it&&pagerAdapter.getCount() > 0){ viewModel?.noNetwork?.setValue(false) }})
    }

    /**
     * A null list is handled like an empty one: the adapter is cleared and the flag keeps its
     * value. For example, three categories give three pages, a count of 3 and the flag set false,
     * while an empty list gives a count of 0 and no flag change.
     */
    fun doCategoryList(list:List<BookConcentrationTitleTable>?) {
        pagerAdapter.clear()
        list?.forEach{
            pagerAdapter.addFragment(BookRecommendFragment(it.categoryId),it.categoryName)
        }
        if(pagerAdapter.getCount()>0){
            viewModel?.noNetwork?.setValue(false)
        }
        pagerAdapter.notifyDataSetChanged()
        viewDataBinding?.topicTabStrip?.setViewPager(viewDataBinding?.bookStoreViewPager!!)
    }

    fun go2Search() {
        var activity = this.activity as MainActivity
        startActivity(Intent(activity,SearchActivity::class.java))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_book_concentration
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
