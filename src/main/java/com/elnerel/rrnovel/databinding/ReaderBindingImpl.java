/*
 * Binds the reading screen to a ReadViewModel and a VipReNewInfo. The renew info supplies the two
 * title texts. The view model's nightMode LiveData chooses, for each themed view, between the two
 * reader menu colors used for backgrounds, text and the category list divider. setRenewInfo,
 * setViewModel and onFieldChange set bits in mDirtyFlags, and executeBindings takes and clears
 * them, then rewrites the titles, the colors or both. Only the view model and its nightMode are
 * observed; the renew info is read again only when it is set or everything is invalidated.
 */
package com.elnerel.rrnovel.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.data.bean.response.VipReNewInfo;
import com.elnerel.rrnovel.reader.model.widget.page.PageView;
import com.elnerel.rrnovel.ui.readerLibary.reader.ReadViewModel;

public class ReaderBindingImpl extends ActivityReadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 15 to 22 of the 23-slot array that mapBindings fills are views found by id. The lower
    // slots hold the drawer root and the views found by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.renew_layout, 15);
    sViewsWithIds.put(R.id.renew_time_count, 16);
    sViewsWithIds.put(R.id.renew_bt, 17);
    sViewsWithIds.put(R.id.read_pv_page, 18);
    // These two ids come from com.elnerel.modu.R, not this app's R class.
    sViewsWithIds.put(com.elnerel.modu.R.id.adView, 19);
    sViewsWithIds.put(com.elnerel.modu.R.id.bannerView, 20);
    sViewsWithIds.put(R.id.read_tv_page_tip, 21);
    sViewsWithIds.put(R.id.read_sb_chapter_progress, 22);
  }
  /**
   * Held privately by this class rather than in ActivityReadBinding. Its text color is the only
   * thing bound on it.
   */
  @NonNull
  private final TextView vipTitleText;

  private long mDirtyFlags = -1L;

  public ReaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  /**
   * Bits of mDirtyFlags: 0x1 is nightMode, 0x2 is the view model, 0x4 is the renew info and 0x8 is
   * the full rebind. Setting only 0x8 refreshes everything because both masks tested in
   * executeBindings, 0xc and 0xb, contain it.
   */
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  private ReaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 2 gives slot 0 to nightMode and slot 1 to the view model, matching
    // onFieldChange. The base class receives 22 of the views; slot 13, the VIP title text, is kept
    // here instead.
    super(bindingComponent, root, 2
        , (View) bindings[19]
        , (View) bindings[20]
        , (TextView) bindings[2]
        , (LinearLayout) bindings[12]
        , (TextView) bindings[1]
        , (AppBarLayout) bindings[3]
        , (DrawerLayout) bindings[0]
        , (ListView) bindings[14]
        , (LinearLayout) bindings[6]
        , (PageView) bindings[18]
        , (SeekBar) bindings[22]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[10]
        , (TextView) bindings[21]
        , (TextView) bindings[7]
        , (TextView) bindings[11]
        , (TextView) bindings[17]
        , (RelativeLayout) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[5]
        , (Toolbar) bindings[4]
        );
    this.secondTitleText.setTag(null);
    this.topBackgroundView.setTag(null);
    this.vipTitleText = (TextView) bindings[13];
    this.vipTitleText.setTag(null);
    this.firstTitleText.setTag(null);
    this.appBar.setTag(null);
    this.drawerLayout.setTag(null);
    this.categoryList.setTag(null);
    this.bottomMenu.setTag(null);
    this.categoryButton.setTag(null);
    this.nextChapterButton.setTag(null);
    this.nightModeButton.setTag(null);
    this.prevChapterButton.setTag(null);
    this.settingButton.setTag(null);
    this.titleView.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Id 4 goes to setRenewInfo and id 15 goes to setViewModel, matching the ids each setter
    // announces through notifyPropertyChanged. Any other id returns false.
    if (4 == variableId) {
      setRenewInfo((VipReNewInfo) variable);
    } else if (15 == variableId) {
      setViewModel((ReadViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setRenewInfo(@Nullable VipReNewInfo vipReNewInfo) {
    // Unlike setViewModel, this does not register the object, so later changes inside the same
    // VipReNewInfo are not seen. Bit 0x4 falls only in mask 0xc, so only the two titles are
    // rewritten.
    this.vipReNewInfo = vipReNewInfo;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable ReadViewModel readViewModel) {
    // Registers the view model as local field 1, then marks 0x2, which is in mask 0xb. On the next
    // pass, nightMode is re-read, the slot 0 registration moves to the new LiveData, and every
    // themed view is recolored. The titles are left untouched.
    updateRegistration(1, readViewModel);
    this.readViewModel = readViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is nightMode and slot 1 is the view model. A whole-object change to either marks its
    // bit and returns true, so a rebind follows. Other field ids or slots return false.
    switch (localFieldId) {
        case 0 :
            return onChangeReadViewModelNight((MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangeReadViewModel((ReadViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeReadViewModelNight(MutableLiveData<java.lang.Boolean> ReadViewModelNight, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
    }
    return false;
  }
  private boolean onChangeReadViewModel(ReadViewModel ReadViewModel, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Dirty bits are copied and cleared under the lock first, so changes made during the pass
    // schedule a new one. Example: the view model posts nightMode true, and
    // onChangeReadViewModelNight marks 0x1. Mask 0xb matches, so the colors are recomputed and
    // applied. Mask 0xc does not match, so the titles stay as they are.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    VipReNewInfo vipReNewInfo = this.vipReNewInfo;
    ReadViewModel readViewModel = this.readViewModel;
    java.lang.String vipReNewInfoFirstTitle = null;
    java.lang.String vipReNewInfoSecondTitle = null;
    MutableLiveData<java.lang.Boolean> readViewModelNight = null;
    boolean readViewModelNightGetValue = false;
    int topBackgroundColor = 0;
    int catalogDividerColor = 0;
    int pageTextColor = 0;
    int menuTitleTextColor = 0;
    int renewButtonTextColor = 0;
    int bottomBackgroundColor = 0;
    int middleBackgroundColor = 0;
    int progressTextColor = 0;
    int chapterTextColor = 0;
    int vipTitleTextColor = 0;
    int toolbarBackgroundColor = 0;
    int menuTextColor = 0;
    int toolbarTitleTextColor = 0;

    // 0xc is the renew info (0x4) plus the full pass (0x8). With a null renew info, both titles
    // are set to null.
    if ((dirtyFlags & 0xcL) != 0) {
        if (vipReNewInfo != null) {
            // read vipReNewInfo.firstTitle
            vipReNewInfoFirstTitle = vipReNewInfo.getFirstTitle();
            // read vipReNewInfo.secondTitle
            vipReNewInfoSecondTitle = vipReNewInfo.getSecondTitle();
        }
    }
    // 0xb combines nightMode (0x1), the view model (0x2) and the full pass (0x8).
    if ((dirtyFlags & 0xbL) != 0) {

        if (readViewModel != null) {
            // read readViewModel.nightMode
            readViewModelNight = readViewModel.getNightMode();
        }
        // Registering on every pass keeps slot 0 on the current view model's nightMode. A null
        // view model, LiveData or value unboxes to false, which selects the day colors.
        updateLiveDataRegistration(0, readViewModelNight);

        // read ViewDataBinding.safeUnbox(readViewModel.nightMode.getValue())
        readViewModelNightGetValue = ViewDataBinding.safeUnbox(readViewModelNight != null ? readViewModelNight.getValue() : null);
        if ((dirtyFlags & 0xbL) != 0) {
            if (readViewModelNightGetValue) {
                dirtyFlags = dirtyFlags | 0x20L | 0x80L | 0x200L | 0x800L | 0x2000L | 0x8000L | 0x20000L | 0x80000L | 0x200000L
                        | 0x800000L | 0x2000000L | 0x8000000L | 0x20000000L;
            }
            else {
                dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x100L | 0x400L | 0x1000L | 0x4000L | 0x10000L | 0x40000L | 0x100000L
                        | 0x400000L | 0x1000000L | 0x4000000L | 0x10000000L;
            }
        }

        // the night flag swaps the two menu colors between backgrounds and texts
        catalogDividerColor = readViewModelNightGetValue ? getColorFromResource(categoryList, R.color.book_reader_menu_bg) : getColorFromResource(categoryList, R.color.book_reader_night_menu_bg);
        // Worked through for night true: the texts and the divider take book_reader_menu_bg, while
        // appBar, bottomMenu, the toolbar background and topBackgroundView take
        // book_reader_night_menu_bg; night false reverses each pair. Each color is resolved
        // against the view it is applied to. The local names do not follow their targets:
        // bottomBackgroundColor paints appBar and renewButtonTextColor colors titleView, so check
        // the apply block before changing one.
        pageTextColor = readViewModelNightGetValue ? getColorFromResource(nightModeButton, R.color.book_reader_menu_bg) : getColorFromResource(nightModeButton, R.color.book_reader_night_menu_bg);
        menuTitleTextColor = readViewModelNightGetValue ? getColorFromResource(categoryButton, R.color.book_reader_menu_bg) : getColorFromResource(categoryButton, R.color.book_reader_night_menu_bg);
        renewButtonTextColor = readViewModelNightGetValue ? getColorFromResource(titleView, R.color.book_reader_menu_bg) : getColorFromResource(titleView, R.color.book_reader_night_menu_bg);
        bottomBackgroundColor = readViewModelNightGetValue ? getColorFromResource(appBar, R.color.book_reader_night_menu_bg) : getColorFromResource(appBar, R.color.book_reader_menu_bg);
        middleBackgroundColor = readViewModelNightGetValue ? getColorFromResource(bottomMenu, R.color.book_reader_night_menu_bg) : getColorFromResource(bottomMenu, R.color.book_reader_menu_bg);
        progressTextColor = readViewModelNightGetValue ? getColorFromResource(settingButton, R.color.book_reader_menu_bg) : getColorFromResource(settingButton, R.color.book_reader_night_menu_bg);
        chapterTextColor = readViewModelNightGetValue ? getColorFromResource(prevChapterButton, R.color.book_reader_menu_bg) : getColorFromResource(prevChapterButton, R.color.book_reader_night_menu_bg);
        vipTitleTextColor = readViewModelNightGetValue ? getColorFromResource(vipTitleText, R.color.book_reader_menu_bg) : getColorFromResource(vipTitleText, R.color.book_reader_night_menu_bg);
        toolbarBackgroundColor = readViewModelNightGetValue ? getColorFromResource(this.toolbar, R.color.book_reader_night_menu_bg) : getColorFromResource(this.toolbar, R.color.book_reader_menu_bg);
        topBackgroundColor = readViewModelNightGetValue ? getColorFromResource(topBackgroundView, R.color.book_reader_night_menu_bg) : getColorFromResource(topBackgroundView, R.color.book_reader_menu_bg);
        menuTextColor = readViewModelNightGetValue ? getColorFromResource(this.nextChapterButton, R.color.book_reader_menu_bg) : getColorFromResource(this.nextChapterButton, R.color.book_reader_night_menu_bg);
        toolbarTitleTextColor = readViewModelNightGetValue ? getColorFromResource(this.toolbar, R.color.book_reader_menu_bg) : getColorFromResource(this.toolbar, R.color.book_reader_night_menu_bg);
    }
    // The titles are written only when the renew info or the full pass is dirty.
    if ((dirtyFlags & 0xcL) != 0) {

        TextViewBindingAdapter.setText(this.secondTitleText, vipReNewInfoSecondTitle);
        TextViewBindingAdapter.setText(this.firstTitleText, vipReNewInfoFirstTitle);
    }
    if ((dirtyFlags & 0xbL) != 0) {

        // All thirteen color targets are written together, so any nightMode change recolors every
        // one of them. Backgrounds and the divider receive the color wrapped as a ColorDrawable.
        // The toolbar takes both its title color and its background here.
        ViewBindingAdapter.setBackground(this.topBackgroundView, Converters.convertColorToDrawable(topBackgroundColor));
        this.vipTitleText.setTextColor(vipTitleTextColor);
        ViewBindingAdapter.setBackground(this.appBar, Converters.convertColorToDrawable(bottomBackgroundColor));
        this.categoryList.setDivider(Converters.convertColorToDrawable(catalogDividerColor));
        ViewBindingAdapter.setBackground(this.bottomMenu, Converters.convertColorToDrawable(middleBackgroundColor));
        this.categoryButton.setTextColor(menuTitleTextColor);
        this.nextChapterButton.setTextColor(menuTextColor);
        this.nightModeButton.setTextColor(pageTextColor);
        this.prevChapterButton.setTextColor(chapterTextColor);
        this.settingButton.setTextColor(progressTextColor);
        this.titleView.setTextColor(renewButtonTextColor);
        this.toolbar.setTitleTextColor(toolbarTitleTextColor);
        ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(toolbarBackgroundColor));
    }
  }
}
