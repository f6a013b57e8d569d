package com.gyf.immersionbar.components;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Stand-in for ImmersionBar 3's fragment helper: once the fragment is created and visible it runs
 * the owner's lazy calls and status bar set-up once, then reports each show and hide.
 */
public class ImmersionProxy {
    private final Fragment fragment;
    private final ImmersionOwner owner;
    private boolean created;
    private boolean lazyDone;

    public ImmersionProxy(Fragment fragment) {
        this.fragment = fragment;
        this.owner = (ImmersionOwner) fragment;
    }

    /**
     * Does nothing here, so onLazyBeforeView first runs from update; ImmersionBar's proxy calls it
     * at create when the fragment is already visible to the user.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        created = true;
        update(fragment.getUserVisibleHint());
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (created) {
            update(isVisibleToUser);
        }
    }

    public void onHiddenChanged(boolean hidden) {
        update(!hidden);
    }

    public void onResume() {
        if (fragment.getUserVisibleHint() && !fragment.isHidden()) {
            owner.onVisible();
        }
    }

    public void onPause() {
        owner.onInvisible();
    }

    public void onDestroy() {
        created = false;
    }

    private void update(boolean visible) {
        if (!visible) {
            owner.onInvisible();
            return;
        }
        if (!lazyDone) {
            lazyDone = true;
            owner.onLazyBeforeView();
            if (owner.immersionBarEnabled()) {
                owner.initImmersionBar();
            }
            owner.onLazyAfterView();
        }
        owner.onVisible();
    }
}
