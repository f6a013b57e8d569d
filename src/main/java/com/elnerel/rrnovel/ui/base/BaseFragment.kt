/*
 * Serves as a base fragment for screens: it inflates a data-binding layout once, caches the
 * resulting root view, and routes the view model's toast and waiting events to a hosting
 * BaseActivity. The order is fixed: onCreate passes the arguments to initBundle, and the first
 * onCreateView then inflates the layout, calls setViewModel, restoreBundle, initWidget, initData
 * and observeViewModel. Lifecycle and visibility callbacks are forwarded to an ImmersionProxy, and
 * show and hide report page start and end to analytics.
 */
package com.elnerel.rrnovel.ui.base

import android.arch.lifecycle.Observer
import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.annotation.CallSuper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gyf.immersionbar.components.ImmersionOwner
import com.gyf.immersionbar.components.ImmersionProxy
import com.elnerel.rrnovel.data.bean.WaitingToken
import com.elnerel.rrnovel.ui.iface.FragmentState
import com.umeng.analytics.MobclickAgent
import dagger.android.support.DaggerFragment
import timber.log.Timber

abstract class BaseFragment<T : ViewDataBinding, D : BaseViewModel> : DaggerFragment(), ImmersionOwner, FragmentState {
    private val immersionProxy = ImmersionProxy(this)

    protected var viewDataBinding: T? = null
        private set
    @JvmField
    protected var viewModel: D? = null
    private var bundle: Bundle? = null
    protected var contexts: Context? = null
    /**
     * A non-null root means setup has already run, so later onCreateView calls return this same
     * view without inflating or initialising again.
     */
    private var root: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bundle = arguments
        initBundle(bundle)
        immersionProxy.onCreate(savedInstanceState)

    }

    protected abstract fun getLayoutId(): Int

    protected fun restoreBundle(bundle: Bundle) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (root != null) {
            Timber.d("2")
            // The cached root view is reused, so detach it from its previous parent first
            if (root?.parent != null) {
                (root?.parent as ViewGroup).removeView(root)
            }
        } else {
            Timber.d("3")
            // The framework attaches the returned view itself, so attachToParent is false.
            viewDataBinding = DataBindingUtil.inflate<T>(inflater, getLayoutId(), container, false)
            // This must set viewModel before observeViewModel runs, or the safe calls there
            // observe nothing.
            setViewModel()
            root = viewDataBinding?.root
            Timber.d(" 4 %s", root)

            // A saved state is applied only on the first inflation; the cached-view path ignores
            // it.
            if (savedInstanceState != null) {
                restoreBundle(savedInstanceState)
            }
            initWidget(root)
            initData()
            observeViewModel()
        }
        return root
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        this.contexts = context
    }

    override fun onDetach() {
        super.onDetach()
        contexts = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



    fun observeViewModel() {
        // The fragment itself is the lifecycle owner, and because this runs only once per cached
        // root, each observer is registered once; a null event value throws at the !! assertion.
        viewModel?.toastEvent()?.observe(this, Observer<String> { this@BaseFragment.showToast(it!!) })
        viewModel?.waitingEvent()?.observe(this, Observer<WaitingToken> { this@BaseFragment.showWaiting(it!!) })
    }

    fun showToast(message: String) {
        val activity = activity
        // Messages are dropped when the host is not a BaseActivity or the fragment is detached.
        if (activity != null && activity is BaseActivity<*,*>) {
            activity.showToast(message)
        }
    }

    fun showWaiting(waitingToken: WaitingToken) {
        val activity = activity
        if (activity != null && activity is BaseActivity<*,*>) {
            // Every waiting event uses the same fixed label text.
            activity.showWaiting(waitingToken, "加载中")
        }
    }
    override fun onInvisible() {

    }

    override fun onVisible() {

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        immersionProxy.onHiddenChanged(hidden)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        immersionProxy.onActivityCreated(savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        immersionProxy.setUserVisibleHint(isVisibleToUser)
    }

    override fun onResume() {
        super.onResume()
        immersionProxy.onResume()
    }

    override fun onPause() {
        super.onPause()
        immersionProxy.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        immersionProxy.onDestroy()
    }

    override fun onLazyBeforeView() {

    }


    open fun initBundle(bundle: Bundle?) {

    }

    abstract fun initWidget(root: View?)
    abstract fun initData()

    override fun onLazyAfterView() {

    }

    override fun immersionBarEnabled(): Boolean {
        return true
    }

    override fun initImmersionBar() {

    }

    @CallSuper
    override fun hide() {
        // The page name is the runtime subclass's simple name, so it matches the name sent by
        // show.
        MobclickAgent.onPageEnd(javaClass.simpleName)
    }

    @CallSuper
    override fun show() {
        MobclickAgent.onPageStart(javaClass.simpleName)
    }

    protected abstract fun setViewModel()

    /**
     * This returns null until the first onCreateView has inflated the layout.
     */
    protected fun getBinding(): T? = viewDataBinding

    open fun clearCachedViews() {}

}
