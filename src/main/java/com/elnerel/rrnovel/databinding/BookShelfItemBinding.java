/*
 * Binds one bookshelf row to a BookShelfListItem and a downloaded Boolean. setBookListItem and
 * setIsDownload each store their value, set their dirty bit (0x1 for the item, 0x2 for
 * downloaded), notify listeners and request a rebind; invalidateAll sets 0x4, which stands for
 * everything. executeBindings takes and clears the flags under a lock. It fills the cover, title
 * and author when mask 0x5 matches, and the download label text and colour when mask 0x6 matches.
 * setVariable routes variable ids 4 and 14 to the two setters.
 */
package com.elnerel.rrnovel.databinding;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.ui.main.bookShelf.item.BookShelfListItem;

@SuppressWarnings("unchecked")
public class BookShelfItemBinding extends DialogBookShelfDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
      // Only slots 5 and 6 come from ids. Slots 0 to 4 are the root and the four views that the
      // constructor untags.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.book_detail, 5);
      sViewsWithIds.put(R.id.delete_book, 6);
    }

  private long mDirtyFlags = -1L;
  /**
   * authorView is slot 3. It lives here rather than in the parent and is written only by
   * executeBindings.
   */
  @NonNull
  private final TextView authorView;
  @NonNull
  private final LinearLayout rootLayout;
  
  public BookShelfItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7 /*numBindings*/, sIncludes, sViewsWithIds));
  }
  private BookShelfItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        );
    // The title, download label, root, author and cover views are untagged here, and the id-only
    // views in slots 5 and 6 keep their tags.
    this.bookNameText.setTag(null);
    this.downloadView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.authorView = (TextView) bindings[3];
    this.authorView.setTag(null);
    this.coverImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is set by no setter, and both masks 0x5 and 0x6 include it, so a full invalidation
        // refreshes all five bound properties.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }
  
  @Override
  public void setBookListItem(@Nullable BookShelfListItem item) {
      // The field is written before the dirty bit, so the rebind that follows reads the new item.
      this.item = item;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // The id passed here is the same id that setVariable maps to this setter.
      notifyPropertyChanged(4);
      super.requestRebind();
  }
  @Override
  public void setIsDownload(@Nullable Boolean downloaded) {
      // Unlike the item bit, this bit leaves the cover, title and author alone. Only the download
      // label is refreshed.
      this.downloaded = downloaded;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(14);
      super.requestRebind();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.elnerel.rrnovel.ui.main.bookShelf.item.BookShelfListItem item = this.item;
    java.lang.Boolean downloaded = this.downloaded;
    int downloadTextColor = 0;
    java.lang.String downloadText = null;
    java.lang.String itemAuthor;
    java.lang.String itemCoverUrl;
    java.lang.String itemNovelBookName;

    // With a null item the three strings become null and are still passed to the views when the
    // mask matches. For example, setBookListItem(null) followed by a rebind hands null to the
    // image adapter and both setText calls.
    if ((dirtyFlags & 0x5L) != 0 && item != null) {
        // read item.author
        itemAuthor = item.getAuthor();
        // read item.coverUrl
        itemCoverUrl = item.getCoverUrl();
        // read item.novelBookName
        itemNovelBookName = item.getNovelBookName();
    } else {
        itemNovelBookName = null;
        itemAuthor = null;
        itemCoverUrl = null;
    }
    // Example: after only setIsDownload, dirtyFlags is 0x2. Then 0x2 & 0x5 is 0, so the item views
    // are skipped, and 0x2 & 0x6 is 0x2, so the label is rebuilt.
    long downloadedDirtyFlags = dirtyFlags & 0x6L;
    if (downloadedDirtyFlags != 0) {
      // read downloaded
      boolean isDownloaded = android.databinding.ViewDataBinding.safeUnbox(downloaded);
      if (downloadedDirtyFlags != 0) {
        if(isDownloaded) {
            dirtyFlags = dirtyFlags | 0x10L | 0x40L;
        }
        else {
            dirtyFlags = dirtyFlags | 0x8L | 0x20L;
        }
      }
      // read downloaded ? book_detail_aleardy_download : book_detail_download
      Resources resources;
      int textId;
      // TRUE selects book_detail_aleardy_download with main_tab_bg_not_select. FALSE or null
      // selects book_detail_download with color_book_shelf_book_name_text.
      if (isDownloaded) {
          // Text and color are read through downloadView's resources, so they follow that view's
          // configuration.
          resources = this.downloadView.getResources();
          textId = R.string.book_detail_aleardy_download;
      } else {
          resources = this.downloadView.getResources();
          textId = R.string.book_detail_download;
      }
      downloadText = resources.getString(textId);
      // read downloaded ? main_tab_bg_not_select : color_book_shelf_book_name_text
      TextView colorView;
      int colorId;
      if (isDownloaded) {
          colorView = this.downloadView;
          colorId = R.color.main_tab_bg_not_select;
      } else {
          colorView = this.downloadView;
          colorId = R.color.color_book_shelf_book_name_text;
      }
      // The colour id is turned into a colour value through downloadView, the same view that
      // supplied the text resources.
      downloadTextColor = getColorFromResource(colorView, colorId);
    }
    // 0x5 is the item bit 0x1 or the full bit 0x4.
    if ((dirtyFlags & 0x5L) != 0) {
      com.elnerel.rrnovel.ui.binding.BindingAdaptersKt.bindImageFromUrl(this.coverImage, itemCoverUrl);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.bookNameText, itemNovelBookName);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.authorView, itemAuthor);
    }
    // This uses the same mask as the block that sets downloadTextColor, so the initial 0 never
    // reaches setTextColor.
    if ((dirtyFlags & 0x6L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.downloadView, downloadText);
      this.downloadView.setTextColor(downloadTextColor);
    }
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
    // An unknown id returns false and changes nothing. A value of the wrong type for id 4 or 14
    // fails the cast with ClassCastException.
    if (4 == variableId) {
      setBookListItem((BookShelfListItem) variable);
    } else if (14 == variableId) {
      setIsDownload((Boolean) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }
}
