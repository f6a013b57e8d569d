package com.gyf.immersionbar.components;

/** Stand-in for ImmersionBar 3's fragment contract: the calls ImmersionProxy makes as the fragment shows and hides. */
public interface ImmersionOwner {
    void onLazyBeforeView();

    void onLazyAfterView();

    void onVisible();

    void onInvisible();

    void initImmersionBar();

    boolean immersionBarEnabled();
}
