/*
 * Shows a reader control overlay: a header with a title and a back button, and a footer with
 * catalog and previous/next chapter buttons. Once both panels have been laid out, they slide in
 * from the screen edges. A tap on the root view slides them back out and then pops the back stack.
 * Button taps are forwarded to a ReaderControlListener, which is the parent fragment or, failing
 * that, the host activity, and is held only between attach and detach.
 */
package com.elnerel.rrnovel.ui.reader;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLayoutChangeListener;
import android.view.ViewGroup;

import com.elnerel.rrnovel.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;

public final class ReaderCtrlFragment extends Fragment {
    /**
     * Set once the hide animation has started and never reset, so repeated finish calls cannot
     * queue a second popBackStack.
     */
    private boolean mFinishing;
    private ReaderCtrlFragment.ReaderControlListener mListener;
    /**
     * Kotlin Lazy holding the panel height in pixels; the constructor sets it up to read resources
     * only on first access.
     */
    private final Lazy mPanelHeight$delegate;
    private HashMap _$_findViewCache;
    public static final ReaderCtrlFragment.Companion Companion = new ReaderCtrlFragment.Companion();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = this.getParentFragment();
        // The parent fragment is checked first, so a parent that implements the listener wins over
        // the activity; if neither implements it, mListener stays null and the button taps do
        // nothing.
        if(parent instanceof ReaderCtrlFragment.ReaderControlListener) {
            this.mListener = (ReaderCtrlFragment.ReaderControlListener)parent;
        } else if(context instanceof ReaderCtrlFragment.ReaderControlListener) {
            this.mListener = (ReaderCtrlFragment.ReaderControlListener)context;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reader_ctrl, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A tap on the root of the inflated layout hides the overlay through finish rather than
        // calling the listener.
        view.setOnClickListener((OnClickListener)(new OnClickListener() {
            @Override
            public final void onClick(View it) {
                ReaderCtrlFragment.this.finish();
            }
        }));
        AppCompatImageView backButton = (AppCompatImageView)this._$_findCachedViewById(R.id.ivBack);
        backButton.setOnClickListener((OnClickListener)(new OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Read on each click rather than captured, so a click arriving after onDetach sees
                // null and is ignored.
                ReaderCtrlFragment.ReaderControlListener listener = ReaderCtrlFragment.this.mListener;
                if(listener != null) {
                    listener.onBack(ReaderCtrlFragment.this);
                }

            }
        }));
        AppCompatTextView catalogButton = (AppCompatTextView)this._$_findCachedViewById(R.id.btnCatalog);
        catalogButton.setOnClickListener((OnClickListener)(new OnClickListener() {
            @Override
            public final void onClick(View it) {
                ReaderCtrlFragment.ReaderControlListener listener = ReaderCtrlFragment.this.mListener;
                if(listener != null) {
                    listener.onCatalog(ReaderCtrlFragment.this);
                }

            }
        }));
        AppCompatTextView nextChapterButton = (AppCompatTextView)this._$_findCachedViewById(R.id.btnNextChapter);
        nextChapterButton.setOnClickListener((OnClickListener)(new OnClickListener() {
            @Override
            public final void onClick(View it) {
                ReaderCtrlFragment.ReaderControlListener listener = ReaderCtrlFragment.this.mListener;
                if(listener != null) {
                    listener.onNextChapter(ReaderCtrlFragment.this);
                }

            }
        }));
        AppCompatTextView prevChapterButton = (AppCompatTextView)this._$_findCachedViewById(R.id.btnPrevChapter);
        prevChapterButton.setOnClickListener((OnClickListener)(new OnClickListener() {
            @Override
            public final void onClick(View it) {
                ReaderCtrlFragment.ReaderControlListener listener = ReaderCtrlFragment.this.mListener;
                if(listener != null) {
                    listener.onPrevChapter(ReaderCtrlFragment.this);
                }

            }
        }));
        AppCompatTextView titleView = (AppCompatTextView)this._$_findCachedViewById(R.id.title);
        // getArguments is only non-null when the fragment was built by Companion.newInstance,
        // which stores the title under this same key.
        titleView.setText((CharSequence)this.getArguments().getString("_title"));
        // Shared by header and footer: the first layout pass is skipped, the second one starts the show animation.
        View.OnLayoutChangeListener layoutChangeListener = (OnLayoutChangeListener)(new OnLayoutChangeListener() {
            private boolean laidOut;

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Each view detaches the listener on its first callback, so after header and
                // footer have each reported once, neither holds it any longer.
                v.removeOnLayoutChangeListener((OnLayoutChangeListener)this);
                if(this.laidOut) {
                    ConstraintLayout header = (ConstraintLayout)ReaderCtrlFragment.this._$_findCachedViewById(R.id.header);
                    View view1 = (View)header;
                    ConstraintLayout headerLayout = (ConstraintLayout)ReaderCtrlFragment.this._$_findCachedViewById(R.id.header);
                    // The int height is negated before scaling. For example, a 200 px header
                    // starts at -198, just above its resting place, and returns to 0.
                    float translationYStart = -headerLayout.getHeight() * 0.99F;
                    ConstraintLayout footer = (ConstraintLayout)ReaderCtrlFragment.this._$_findCachedViewById(R.id.footer);
                    View footerView = (View)footer;
                    ConstraintLayout footerLayout = (ConstraintLayout)ReaderCtrlFragment.this._$_findCachedViewById(R.id.footer);
                    // Footer offsets are positive so it slides up from below; a 120 px footer
                    // starts at 118.8.
                    float translationYStart2 = (float)footerLayout.getHeight() * 0.99F;
                    AnimatorSet showAnim = ReaderCtrlFragment.this.buildAnimation(view1, translationYStart, 0.0F, footerView, translationYStart2, 0.0F, 0.6F, 1.0F, 100L);
                    showAnim.start();
                }

                this.laidOut = true;
            }
        });
        ConstraintLayout header = (ConstraintLayout)this._$_findCachedViewById(R.id.header);
        header.addOnLayoutChangeListener(layoutChangeListener);
        ConstraintLayout footer = (ConstraintLayout)this._$_findCachedViewById(R.id.footer);
        footer.addOnLayoutChangeListener(layoutChangeListener);
    }

    @Override
    public void onDetach() {
        // Cleared so the fragment does not keep the activity or parent fragment reachable after
        // detaching.
        this.mListener = (ReaderCtrlFragment.ReaderControlListener)null;
        super.onDetach();
    }

    /**
     * Plays the show motion in reverse: each panel moves from 0 to just beyond its own height,
     * using the same 0.6 to 1.0 alpha range and 100 ms duration. The fragment is removed only
     * after the animation ends.
     */
    public final void finish() {
        if(!this.mFinishing) {
            ConstraintLayout header = (ConstraintLayout)this._$_findCachedViewById(R.id.header);
            View view1 = (View)header;
            ConstraintLayout headerLayout = (ConstraintLayout)this._$_findCachedViewById(R.id.header);
            float translationYEnd = -headerLayout.getHeight() * 0.99F;
            ConstraintLayout footer = (ConstraintLayout)this._$_findCachedViewById(R.id.footer);
            View footerView = (View)footer;
            ConstraintLayout footerLayout = (ConstraintLayout)this._$_findCachedViewById(R.id.footer);
            float translationYEnd2 = (float)footerLayout.getHeight() * 0.99F;
            AnimatorSet showAnim = this.buildAnimation(view1, 0.0F, translationYEnd, footerView, 0.0F, translationYEnd2, 0.6F, 1.0F, 100L);
            // Set before start so a tap during the 100 ms animation is ignored by the guard above.
            this.mFinishing = true;
            showAnim.addListener((android.animation.Animator.AnimatorListener)(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // getFragmentManager can be null if the fragment was detached while animating;
                    // then nothing is popped.
                    FragmentManager fragmentManager = ReaderCtrlFragment.this.getFragmentManager();
                    if(fragmentManager != null) {
                        fragmentManager.popBackStack();
                    }

                }
            }));
            showAnim.start();
        }
    }

    /**
     * Builds four ObjectAnimators (translationY and alpha for each of the two views) that run
     * together under the set's shared duration. Both views use the same alpha range, while each
     * gets its own translation range. The caller must start the returned set.
     */
    public final AnimatorSet buildAnimation(View v1, float translationYStart, float translationYEnd, View v2, float translationYStart2, float translationYEnd2, float alphaStart, float alphaEnd, long duration) {
        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(duration);
        animSet.playTogether((Animator)ObjectAnimator.ofFloat(v1, "translationY", new float[]{translationYStart, translationYEnd}), (Animator)ObjectAnimator.ofFloat(v1, "alpha", new float[]{alphaStart, alphaEnd}), (Animator)ObjectAnimator.ofFloat(v2, "translationY", new float[]{translationYStart2, translationYEnd2}), (Animator)ObjectAnimator.ofFloat(v2, "alpha", new float[]{alphaStart, alphaEnd}));
        return animSet;
    }

    /**
     * Looks up views under getView once and memoizes them by id. Returns null when the fragment
     * has no view yet or has none any more.
     */
    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
        if(view == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            // A null lookup result is stored too, but the null check above repeats the search on
            // the next call.
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public void _$_clearFindViewByIdCache() {
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops later calls from returning views of a destroyed hierarchy, since a
        // recreated view needs fresh lookups.
        this._$_clearFindViewByIdCache();
    }

    public ReaderCtrlFragment() {
        // The lambda calls getResources, which needs an attached context, so the value must not be
        // read before onAttach.
        this.mPanelHeight$delegate = LazyKt.lazy((Function0)(new Function0<Integer>() {
            @Override
            public Integer invoke() {
                return ReaderCtrlFragment.this.getResources().getDimensionPixelSize(R.dimen.reader_ctrl_panel_height);
            }
        }));
    }

   public static final class Companion {
      /**
       * The only place shown that sets the "_title" argument that onViewCreated reads; creating
       * the fragment with the bare constructor leaves getArguments null there.
       */
      public static ReaderCtrlFragment newInstance(String title) {
         ReaderCtrlFragment fragment = new ReaderCtrlFragment();
         Bundle args = new Bundle();
         args.putString("_title", title);
         fragment.setArguments(args);
         return fragment;
      }

      private Companion() {
      }
   }

   /**
    * Each callback receives the fragment that raised it, so the handler can act on that instance,
    * for example by calling finish.
    */
   public interface ReaderControlListener {
      void onBack(ReaderCtrlFragment fragment);

      void onNextChapter(ReaderCtrlFragment fragment);

      void onCatalog(ReaderCtrlFragment fragment);

      void onPrevChapter(ReaderCtrlFragment fragment);
   }
}
