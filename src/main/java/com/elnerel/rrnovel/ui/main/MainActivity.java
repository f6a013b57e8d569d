/*
 * Hosts the bottom navigation bar and swaps one fragment at a time into R.id.content. Tab
 * positions map to fragments through an array whose order must match the order in which the bar
 * items are added. Four fragments come from dagger Lazy providers, and the store pager is created
 * with the activity. showTab hides the outgoing fragment, shows or adds the incoming one under a
 * position-based tag, and calls FragmentState hide/show on both, so every tab fragment must
 * implement FragmentState. Child fragments use the ShareHelper created here through the activity.
 */
package com.elnerel.rrnovel.ui.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.databinding.ActivityMainBinding;
import com.elnerel.rrnovel.ui.base.BaseActivity;
import com.elnerel.rrnovel.ui.iface.FragmentState;
import com.elnerel.rrnovel.ui.main.bookShelf.BookShelfFragment;
import com.elnerel.rrnovel.ui.main.bookStore.BookStoreFragment;
import com.elnerel.rrnovel.ui.main.bookStore.viewpager.BookStoreViewPagerFragment;
import com.elnerel.rrnovel.ui.main.concentration.BookConcentrationFragment;
import com.elnerel.rrnovel.ui.main.mine.MineFragment;
import com.elnerel.rrnovel.util.ShareHelper;

import dagger.Lazy;

/**
 * Main screen: a bottom bar over the shelf, concentration, store, mine and store-pager tabs in view content.
 */
public final class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> {
    Lazy<BookShelfFragment> bookShelfFragment;
    Lazy<BookStoreFragment> bookStoreFragment;
    Lazy<MineFragment> mineFragment;
    Lazy<BookConcentrationFragment> bookConcentrationFragment;
    private final Fragment bookStoreViewPagerFragment = new BookStoreViewPagerFragment();
    public final ShareHelper shareManager = new ShareHelper();
    /**
     * The fragment on screen; null until the first showTab, including after the activity is
     * recreated.
     */
    private Fragment currentFragment;

    public ShareHelper getShareUtil() {
        return shareManager;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void setViewModel() {
        getViewDataBinding().setViewModel(viewModel);
    }

    @Override
    protected void initWidget() {
        BottomNavigationBar bar = getViewDataBinding().bottomNavigation;
        bar.addItem(new BottomNavigationItem(R.mipmap.ic_launcher, R.string.main_tab_shelf))
                .addItem(new BottomNavigationItem(R.mipmap.ic_launcher, R.string.main_tab_concentration))
                .addItem(new BottomNavigationItem(R.mipmap.ic_launcher, R.string.main_tab_store))
                .addItem(new BottomNavigationItem(R.mipmap.ic_launcher, R.string.main_tab_mine))
                .addItem(new BottomNavigationItem(R.mipmap.ic_launcher, R.string.main_tab_store_pager))
                .setFirstSelectedPosition(0)
                .setTabSelectedListener(new BottomNavigationBar.SimpleOnTabSelectedListener() {
                    @Override
                    public void onTabSelected(int position) {
                        showTab(position);
                    }
                })
                .initialise();
        // The listener handles later taps; this call adds the initial fragment.
        showTab(0);
    }

    private void showTab(int position) {
        // Index order must match the bar items: 0 shelf, 1 concentration, 2 store, 3 mine, 4 store
        // pager. BookShelfFragment relies on index 2 being the store.
        Lazy<?>[] tabs = {bookShelfFragment, bookConcentrationFragment, bookStoreFragment, mineFragment, () -> bookStoreViewPagerFragment};
        String tag = "main_tab_" + position;
        // A fragment with this tag survives recreation in the fragment manager, so it is reused
        // instead of creating a second copy.
        Fragment next = getSupportFragmentManager().findFragmentByTag(tag);
        if (next == null) {
            next = (Fragment) tabs[position].get();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
            ((FragmentState) currentFragment).hide();
        } else {
            // After recreation, several restored tabs may be visible at once; all but the incoming
            // one are hidden so only one shows.
            for (int i = 0; i < tabs.length; i++) {
                Fragment restored = getSupportFragmentManager().findFragmentByTag("main_tab_" + i);
                if (restored != null && restored != next) {
                    transaction.hide(restored);
                }
            }
        }
        if (next.isAdded()) {
            transaction.show(next);
        } else {
            transaction.add(R.id.content, next, tag);
        }
        // commit is asynchronous, so FragmentState.show runs before the transaction is actually
        // applied.
        transaction.commit();
        ((FragmentState) next).show();
        currentFragment = next;
    }
}
