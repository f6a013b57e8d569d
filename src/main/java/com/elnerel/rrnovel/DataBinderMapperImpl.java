/*
 * Turns an inflated layout's root view into the generated binding object for that layout. The
 * static block registers 63 R.layout resource ids against small indexes from 1 to 63.
 * getDataBinder looks up a layout's index, reads the root view's tag and sends the index to one of
 * two switch methods by integer division. Each switch method checks that the tag reads
 * "layout/<name>_0" before constructing the binding class chosen for that case. getLayoutId goes
 * the other way, from a tag string back to a registered resource id, and collectDependencies adds
 * the base adapters mapper. The factories map is filled once when the class loads and is only read
 * after that.
 */
package com.elnerel.rrnovel;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.elnerel.rrnovel.databinding.AboutBinding;
import com.elnerel.rrnovel.databinding.ActivityDredgeVipBinding;
import com.elnerel.rrnovel.databinding.ActivityLoginBinding;
import com.elnerel.rrnovel.databinding.ActivityMainBinding;
import com.elnerel.rrnovel.databinding.ModifyPasswordBindingImpl;
import com.elnerel.rrnovel.databinding.MoreSettingBindingImpl;
import com.elnerel.rrnovel.databinding.ReaderBindingImpl;
import com.elnerel.rrnovel.databinding.ReaderBindingImpl2;
import com.elnerel.rrnovel.databinding.RegisterBindingImpl;
import com.elnerel.rrnovel.databinding.SearchBindingImpl;
import com.elnerel.rrnovel.databinding.SettingsBindingImpl;
import com.elnerel.rrnovel.databinding.SplashBinding;
import com.elnerel.rrnovel.databinding.ReadingHistoryBinding;
import com.elnerel.rrnovel.databinding.WebViewBinding;
import com.elnerel.rrnovel.databinding.BookShelfItemBinding;
import com.elnerel.rrnovel.databinding.PayBinding;
import com.elnerel.rrnovel.databinding.SuccessDialogBinding;
import com.elnerel.rrnovel.databinding.ConfirmDialogBinding;
import com.elnerel.rrnovel.databinding.ToastBinding;
import com.elnerel.rrnovel.databinding.BookConcentrationBindingImpl;
import com.elnerel.rrnovel.databinding.BookRecommendBindingImpl;
import com.elnerel.rrnovel.databinding.BookShelfBindingImpl;
import com.elnerel.rrnovel.databinding.BookStoreFragmentBinding;
import com.elnerel.rrnovel.databinding.BookStoreItemBinding;
import com.elnerel.rrnovel.databinding.BookStoreViewPagerBinding;
import com.elnerel.rrnovel.databinding.MineFragmentBinding;
import com.elnerel.rrnovel.databinding.HistoryItemBinding;
import com.elnerel.rrnovel.databinding.BookDetailChapterItemBinding;
import com.elnerel.rrnovel.databinding.BookDetailHeaderBindingImpl;
import com.elnerel.rrnovel.databinding.BookListItemBindingImpl;
import com.elnerel.rrnovel.databinding.BookCategoryBindingImpl;
import com.elnerel.rrnovel.databinding.BookStoreTypeBindingImpl;
import com.elnerel.rrnovel.databinding.BookStoreHeaderBinding2;
import com.elnerel.rrnovel.databinding.BannerItemBinding;
import com.elnerel.rrnovel.databinding.BannerImageBinding;
import com.elnerel.rrnovel.databinding.BannerPageBinding;
import com.elnerel.rrnovel.databinding.UpBannerBinding;
import com.elnerel.rrnovel.databinding.BookShelfItemBinding2;
import com.elnerel.rrnovel.databinding.ConcentrationBinding;
import com.elnerel.rrnovel.databinding.IconItemBinding;
import com.elnerel.rrnovel.databinding.ClickableTextBinding;
import com.elnerel.rrnovel.databinding.SearchBinding;
import com.elnerel.rrnovel.databinding.BookShelfListItemBinding;
import com.elnerel.rrnovel.databinding.BookShelfCoverItemBinding;
import com.elnerel.rrnovel.databinding.BookHeaderBinding;
import com.elnerel.rrnovel.databinding.ShelfItemBindingImpl;
import com.elnerel.rrnovel.databinding.VipRenewBindingImpl;
import com.elnerel.rrnovel.databinding.RecordsItemBindingImpl;
import com.elnerel.rrnovel.databinding.NoticeBindingImpl;
import com.elnerel.rrnovel.databinding.CostMemberBindingImpl;
import com.elnerel.rrnovel.databinding.SearchAuthBindingImpl;
import com.elnerel.rrnovel.databinding.SearchBookBindingImpl;
import com.elnerel.rrnovel.databinding.ClickableLayoutBinding;
import com.elnerel.rrnovel.databinding.FeedAdItemBindingImpl;
import com.elnerel.rrnovel.databinding.BookDetailChaptersBindingImpl;
import com.elnerel.rrnovel.databinding.BooksListBindingImpl;
import com.elnerel.rrnovel.databinding.BatchDeleteBindingImpl;
import com.elnerel.rrnovel.databinding.BookDetailBinding;
import com.elnerel.rrnovel.databinding.ToolbarBindingImpl;
import com.elnerel.rrnovel.databinding.ToolbarLayoutBindingImpl;
import com.elnerel.rrnovel.databinding.ToolbarTitleBindingImpl;
import com.elnerel.rrnovel.databinding.RecordsListBindingImpl;
import com.elnerel.rrnovel.databinding.VipPrivilegeBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout resource id and valued by the index constants below. SparseIntArray.get
   * returns 0 for a key it doesn't hold, which is why no index is 0 and every lookup tests for a
   * value above 0. The initial capacity of 63 equals the number of puts in the static block;
   * adding entries still works, the array just grows.
   */
  private static final SparseIntArray factories = new SparseIntArray(63);

  /**
   * Indexes run from 1 to 63 with no gaps and no repeats. Besides naming the switch cases, an
   * index picks the dispatch group in getDataBinder: for this one, (1 - 1) / 50 = 0, so
   * createBindingGroupOne builds it. A new layout needs a fresh index here, a put in the static
   * block and a case in the group method that its index selects.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYBOOKDETAIL = 2;

  private static final int LAYOUT_ACTIVITYBOOKSDETAILCHAPTERS = 3;

  private static final int LAYOUT_ACTIVITYBOOKSLIST = 4;

  private static final int LAYOUT_ACTIVITYBOOKSSHELFBATCHMANAGER = 5;

  private static final int LAYOUT_ACTIVITYDREDGEVIP = 6;

  private static final int LAYOUT_ACTIVITYDREDGEVIPCONCEAL = 7;

  private static final int LAYOUT_ACTIVITYDREDGEVIPPROBLEM = 8;

  private static final int LAYOUT_ACTIVITYDREDGEVIPPROTOCOL = 9;

  private static final int LAYOUT_ACTIVITYDREDGEVIPRECORDS = 10;

  private static final int LAYOUT_ACTIVITYDREDGEVIPWELFARE = 11;

  private static final int LAYOUT_ACTIVITYLOGIN = 12;

  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYMODIFYPASSWORD = 14;

  private static final int LAYOUT_ACTIVITYMORESETTING = 15;

  /**
   * activity_read and activity_reader are two separate layouts with indexes 16 and 17. Their names
   * differ only by a trailing r, so they are easy to confuse when editing the puts and cases
   * below.
   */
  private static final int LAYOUT_ACTIVITYREAD = 16;

  private static final int LAYOUT_ACTIVITYREADER = 17;

  private static final int LAYOUT_ACTIVITYREGISTER = 18;

  private static final int LAYOUT_ACTIVITYSEARCH = 19;

  private static final int LAYOUT_ACTIVITYSETTINGS = 20;

  private static final int LAYOUT_ACTIVITYSPLASH = 21;

  private static final int LAYOUT_ACTIVITYTRACKREADINGHISTORY = 22;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 23;

  private static final int LAYOUT_DIALOGBOOKSHELFDETAIL = 24;

  private static final int LAYOUT_DIALOGDREDGEVIPPAY = 25;

  private static final int LAYOUT_DIALOGDREDGEVIPSUCCESS = 26;

  private static final int LAYOUT_DIALOGINFOMATION = 27;

  private static final int LAYOUT_DIALOGTOAST = 28;

  private static final int LAYOUT_FRAGMENTBOOKCONCENTRATION = 29;

  private static final int LAYOUT_FRAGMENTBOOKCONCENTRATIONRECOMMEND = 30;

  private static final int LAYOUT_FRAGMENTBOOKSHELF = 31;

  private static final int LAYOUT_FRAGMENTBOOKSTORE = 32;

  private static final int LAYOUT_FRAGMENTBOOKSTOREITEM = 33;

  private static final int LAYOUT_FRAGMENTBOOKSTOREVIEWPAGER = 34;

  private static final int LAYOUT_FRAGMENTMINE = 35;

  private static final int LAYOUT_HISTORYITEM = 36;

  private static final int LAYOUT_LISTBOOKDETAILCHAPTERITEM = 37;

  private static final int LAYOUT_LISTBOOKDETAILSMALLITEM = 38;

  private static final int LAYOUT_LISTBOOKSTOREBOOKITEM = 39;

  private static final int LAYOUT_LISTBOOKSTOREITEM = 40;

  private static final int LAYOUT_LISTBOOKSTOREMDITEM = 41;

  private static final int LAYOUT_LISTBOOKSTORETYPEITEM = 42;

  private static final int LAYOUT_LISTITEMBANNERMD = 43;

  private static final int LAYOUT_LISTITEMBANNERMDTYPE1 = 44;

  private static final int LAYOUT_LISTITEMBOOKBANNER = 45;

  private static final int LAYOUT_LISTITEMBOOKBANNERRECOMMEND = 46;

  private static final int LAYOUT_LISTITEMBOOKCONCENRATIONRECOMMEND = 47;

  private static final int LAYOUT_LISTITEMBOOKRECOMMENDTYPEHEADER = 48;

  private static final int LAYOUT_LISTITEMBOOKSEARCHHISTORY = 49;

  /**
   * 50 is the highest index that (id - 1) / 50 sends to group one, since 49 / 50 = 0. It is also
   * the last case in createBindingGroupOne.
   */
  private static final int LAYOUT_LISTITEMBOOKSEARCHHISTORYFOOT = 50;

  /**
   * 51 is the first index in group two, since 50 / 50 = 1. Every index from here to 63 needs its
   * case in createBindingGroupTwo; without one, getDataBinder returns null for that layout instead
   * of throwing.
   */
  private static final int LAYOUT_LISTITEMBOOKSEARCHRECOMMEND = 51;

  private static final int LAYOUT_LISTITEMBOOKSHELF = 52;

  private static final int LAYOUT_LISTITEMBOOKSHELFBATCHMANAGER = 53;

  private static final int LAYOUT_LISTITEMBOOKSHELFFOOT = 54;

  private static final int LAYOUT_LISTITEMBOOKSHELFRECOMMEND = 55;

  private static final int LAYOUT_LISTITEMBOOKSHELFRENEW = 56;

  private static final int LAYOUT_LISTITEMPAYRECORD = 57;

  private static final int LAYOUT_LISTITEMTIPS = 58;

  private static final int LAYOUT_LISTITEMVIPCOST = 59;

  private static final int LAYOUT_LISTSEARCHTEXTAUTHITEM = 60;

  private static final int LAYOUT_LISTSEARCHTEXTBOOKITEM = 61;

  private static final int LAYOUT_LISTSEARCHTEXTNOBOOKITEM = 62;

  /**
   * This is the highest index in use. Group two covers indexes 51 to 100. An index of 101 or more
   * would give (id - 1) / 50 = 2, which getDataBinder's switch has no case for, so such a layout
   * would yield null.
   */
  private static final int LAYOUT_LISTITEMADMIDDLEPIC = 63;

  static {
    // Runs once when the class loads, before any lookup. Each put ties a generated R.layout id to
    // its index. If a layout is left out here, factories.get returns 0 for it, so getDataBinder
    // returns null and getLayoutId returns 0, even when a switch case exists for that index.
    factories.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    factories.put(R.layout.activity_book_detail, LAYOUT_ACTIVITYBOOKDETAIL);
    factories.put(R.layout.activity_books_detail_chapters, LAYOUT_ACTIVITYBOOKSDETAILCHAPTERS);
    factories.put(R.layout.activity_books_list, LAYOUT_ACTIVITYBOOKSLIST);
    factories.put(R.layout.activity_books_shelf_batch_manager, LAYOUT_ACTIVITYBOOKSSHELFBATCHMANAGER);
    factories.put(R.layout.activity_dredge_vip, LAYOUT_ACTIVITYDREDGEVIP);
    factories.put(R.layout.activity_dredge_vip_conceal, LAYOUT_ACTIVITYDREDGEVIPCONCEAL);
    factories.put(R.layout.activity_dredge_vip_problem, LAYOUT_ACTIVITYDREDGEVIPPROBLEM);
    factories.put(R.layout.activity_dredge_vip_protocol, LAYOUT_ACTIVITYDREDGEVIPPROTOCOL);
    factories.put(R.layout.activity_dredge_vip_records, LAYOUT_ACTIVITYDREDGEVIPRECORDS);
    factories.put(R.layout.activity_dredge_vip_welfare, LAYOUT_ACTIVITYDREDGEVIPWELFARE);
    factories.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    factories.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    factories.put(R.layout.activity_modify_password, LAYOUT_ACTIVITYMODIFYPASSWORD);
    factories.put(R.layout.activity_more_setting, LAYOUT_ACTIVITYMORESETTING);
    // activity_read and activity_reader get separate entries. Swapping their index constants would
    // make each layout's tag check fail with IllegalArgumentException, because each case compares
    // the tag against its own layout name.
    factories.put(R.layout.activity_read, LAYOUT_ACTIVITYREAD);
    factories.put(R.layout.activity_reader, LAYOUT_ACTIVITYREADER);
    factories.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    factories.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    factories.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    factories.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    factories.put(R.layout.activity_track_reading_history, LAYOUT_ACTIVITYTRACKREADINGHISTORY);
    factories.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    factories.put(R.layout.dialog_book_shelf_detail, LAYOUT_DIALOGBOOKSHELFDETAIL);
    factories.put(R.layout.dialog_dredge_vip_pay, LAYOUT_DIALOGDREDGEVIPPAY);
    factories.put(R.layout.dialog_dredge_vip_success, LAYOUT_DIALOGDREDGEVIPSUCCESS);
    factories.put(R.layout.dialog_infomation, LAYOUT_DIALOGINFOMATION);
    factories.put(R.layout.dialog_toast, LAYOUT_DIALOGTOAST);
    factories.put(R.layout.fragment_book_concentration, LAYOUT_FRAGMENTBOOKCONCENTRATION);
    factories.put(R.layout.fragment_book_concentration_recommend, LAYOUT_FRAGMENTBOOKCONCENTRATIONRECOMMEND);
    factories.put(R.layout.fragment_book_shelf, LAYOUT_FRAGMENTBOOKSHELF);
    factories.put(R.layout.fragment_book_store, LAYOUT_FRAGMENTBOOKSTORE);
    factories.put(R.layout.fragment_book_store_item, LAYOUT_FRAGMENTBOOKSTOREITEM);
    factories.put(R.layout.fragment_book_store_viewpager, LAYOUT_FRAGMENTBOOKSTOREVIEWPAGER);
    factories.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    factories.put(R.layout.history_item, LAYOUT_HISTORYITEM);
    factories.put(R.layout.list_book_detail_chapter_item, LAYOUT_LISTBOOKDETAILCHAPTERITEM);
    factories.put(R.layout.list_book_detail_small_item, LAYOUT_LISTBOOKDETAILSMALLITEM);
    factories.put(R.layout.list_book_store_book_item, LAYOUT_LISTBOOKSTOREBOOKITEM);
    factories.put(R.layout.list_bookstore_item, LAYOUT_LISTBOOKSTOREITEM);
    factories.put(R.layout.list_bookstore_md_item, LAYOUT_LISTBOOKSTOREMDITEM);
    factories.put(R.layout.list_bookstore_type_item, LAYOUT_LISTBOOKSTORETYPEITEM);
    factories.put(R.layout.list_item_banner_md, LAYOUT_LISTITEMBANNERMD);
    factories.put(R.layout.list_item_banner_md_type_1, LAYOUT_LISTITEMBANNERMDTYPE1);
    factories.put(R.layout.list_item_book_banner, LAYOUT_LISTITEMBOOKBANNER);
    factories.put(R.layout.list_item_book_banner_recommend, LAYOUT_LISTITEMBOOKBANNERRECOMMEND);
    // The resource name is spelled concenration. The put uses the generated field as it is, and
    // the tag literal in the matching case has to use the same spelling.
    factories.put(R.layout.list_item_book_concenration_recommend, LAYOUT_LISTITEMBOOKCONCENRATIONRECOMMEND);
    factories.put(R.layout.list_item_book_recommend_type_header, LAYOUT_LISTITEMBOOKRECOMMENDTYPEHEADER);
    factories.put(R.layout.list_item_book_search_history, LAYOUT_LISTITEMBOOKSEARCHHISTORY);
    factories.put(R.layout.list_item_book_search_history_foot, LAYOUT_LISTITEMBOOKSEARCHHISTORYFOOT);
    factories.put(R.layout.list_item_book_search_recommend, LAYOUT_LISTITEMBOOKSEARCHRECOMMEND);
    factories.put(R.layout.list_item_book_shelf, LAYOUT_LISTITEMBOOKSHELF);
    factories.put(R.layout.list_item_book_shelf_batch_manager, LAYOUT_LISTITEMBOOKSHELFBATCHMANAGER);
    factories.put(R.layout.list_item_book_shelf_foot, LAYOUT_LISTITEMBOOKSHELFFOOT);
    factories.put(R.layout.list_item_book_shelf_recommend, LAYOUT_LISTITEMBOOKSHELFRECOMMEND);
    factories.put(R.layout.list_item_book_shelf_renew, LAYOUT_LISTITEMBOOKSHELFRENEW);
    factories.put(R.layout.list_item_pay_record, LAYOUT_LISTITEMPAYRECORD);
    factories.put(R.layout.list_item_tips, LAYOUT_LISTITEMTIPS);
    factories.put(R.layout.list_item_vip_cost, LAYOUT_LISTITEMVIPCOST);
    factories.put(R.layout.list_search_text_auth_item, LAYOUT_LISTSEARCHTEXTAUTHITEM);
    factories.put(R.layout.list_search_text_book_item, LAYOUT_LISTSEARCHTEXTBOOKITEM);
    factories.put(R.layout.list_search_text_no_book_item, LAYOUT_LISTSEARCHTEXTNOBOOKITEM);
    // The last entry pairs listitem_ad_middle_pic, which has no underscore between list and item,
    // with index 63. That places it in group two, since (63 - 1) / 50 = 1.
    factories.put(R.layout.listitem_ad_middle_pic, LAYOUT_LISTITEMADMIDDLEPIC);
  }

  /**
   * Builds the binding for indexes 1 to 50. Each case compares the root view's tag with the
   * literal "layout/<layout name>_0". On a match it constructs that case's binding class from the
   * component and view. Any other tag throws IllegalArgumentException, naming the layout and
   * echoing the tag it received. Because equals is called on the literal, a null tag would fail
   * the match instead of throwing NullPointerException, although getDataBinder already rejects
   * null tags.
   */
  private final ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view, int id, Object tag) {
      switch(id) {
          case LAYOUT_ACTIVITYABOUT: {
              // Example: a root view tagged "layout/activity_about_0" matches, so an AboutBinding
              // is returned. A tag of "layout/activity_about_1", or one from another layout,
              // reaches the throw below instead.
              if ("layout/activity_about_0".equals(tag)) {
                  return new AboutBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYBOOKDETAIL: {
              if ("layout/activity_book_detail_0".equals(tag)) {
                  return new BookDetailBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_book_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYBOOKSDETAILCHAPTERS: {
              if ("layout/activity_books_detail_chapters_0".equals(tag)) {
                  return new BookDetailChaptersBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_books_detail_chapters is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYBOOKSLIST: {
              if ("layout/activity_books_list_0".equals(tag)) {
                  return new BooksListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_books_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYBOOKSSHELFBATCHMANAGER: {
              if ("layout/activity_books_shelf_batch_manager_0".equals(tag)) {
                  return new BatchDeleteBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_books_shelf_batch_manager is invalid. Received: " + tag);
          }
          // The binding class is fixed by each case and does not follow from the layout name. Here
          // activity_dredge_vip gives ActivityDredgeVipBinding, while the dredge_vip layouts that
          // follow give classes such as ToolbarBindingImpl and RecordsListBindingImpl. Changing a
          // class in a case changes what callers get back for that layout.
          case  LAYOUT_ACTIVITYDREDGEVIP: {
              if ("layout/activity_dredge_vip_0".equals(tag)) {
                  return new ActivityDredgeVipBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_dredge_vip is invalid. Received: " + tag);
          }
          // activity_dredge_vip_conceal, activity_dredge_vip_problem and
          // activity_dredge_vip_protocol give ToolbarBindingImpl, ToolbarLayoutBindingImpl and
          // ToolbarTitleBindingImpl in that order. Callers casting the result must expect those
          // classes.
          case  LAYOUT_ACTIVITYDREDGEVIPCONCEAL: {
              if ("layout/activity_dredge_vip_conceal_0".equals(tag)) {
                  return new ToolbarBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_dredge_vip_conceal is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYDREDGEVIPPROBLEM: {
              if ("layout/activity_dredge_vip_problem_0".equals(tag)) {
                  return new ToolbarLayoutBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_dredge_vip_problem is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYDREDGEVIPPROTOCOL: {
              if ("layout/activity_dredge_vip_protocol_0".equals(tag)) {
                  return new ToolbarTitleBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_dredge_vip_protocol is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYDREDGEVIPRECORDS: {
              if ("layout/activity_dredge_vip_records_0".equals(tag)) {
                  return new RecordsListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_dredge_vip_records is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYDREDGEVIPWELFARE: {
              if ("layout/activity_dredge_vip_welfare_0".equals(tag)) {
                  return new VipPrivilegeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_dredge_vip_welfare is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLOGIN: {
              if ("layout/activity_login_0".equals(tag)) {
                  return new ActivityLoginBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMAIN: {
              if ("layout/activity_main_0".equals(tag)) {
                  return new ActivityMainBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMODIFYPASSWORD: {
              if ("layout/activity_modify_password_0".equals(tag)) {
                  return new ModifyPasswordBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_modify_password is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMORESETTING: {
              if ("layout/activity_more_setting_0".equals(tag)) {
                  return new MoreSettingBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_more_setting is invalid. Received: " + tag);
          }
          // Index 16 builds ReaderBindingImpl and index 17 builds ReaderBindingImpl2. Each tag
          // literal must match its own layout exactly, so a view from activity_reader reaching
          // this case would throw.
          case  LAYOUT_ACTIVITYREAD: {
              if ("layout/activity_read_0".equals(tag)) {
                  return new ReaderBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_read is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREADER: {
              if ("layout/activity_reader_0".equals(tag)) {
                  return new ReaderBindingImpl2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_reader is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREGISTER: {
              if ("layout/activity_register_0".equals(tag)) {
                  return new RegisterBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSEARCH: {
              if ("layout/activity_search_0".equals(tag)) {
                  return new SearchBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSETTINGS: {
              if ("layout/activity_settings_0".equals(tag)) {
                  return new SettingsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSPLASH: {
              if ("layout/activity_splash_0".equals(tag)) {
                  return new SplashBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTRACKREADINGHISTORY: {
              if ("layout/activity_track_reading_history_0".equals(tag)) {
                  return new ReadingHistoryBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_track_reading_history is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWEBVIEW: {
              if ("layout/activity_webview_0".equals(tag)) {
                  return new WebViewBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
          }
          // dialog_book_shelf_detail builds BookShelfItemBinding. BookShelfItemBinding2 belongs to
          // a different layout, list_item_book_concenration_recommend at index 47.
          case  LAYOUT_DIALOGBOOKSHELFDETAIL: {
              if ("layout/dialog_book_shelf_detail_0".equals(tag)) {
                  return new BookShelfItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_book_shelf_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGDREDGEVIPPAY: {
              if ("layout/dialog_dredge_vip_pay_0".equals(tag)) {
                  return new PayBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_dredge_vip_pay is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGDREDGEVIPSUCCESS: {
              if ("layout/dialog_dredge_vip_success_0".equals(tag)) {
                  return new SuccessDialogBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_dredge_vip_success is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGINFOMATION: {
              if ("layout/dialog_infomation_0".equals(tag)) {
                  return new ConfirmDialogBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_infomation is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGTOAST: {
              if ("layout/dialog_toast_0".equals(tag)) {
                  return new ToastBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_toast is invalid. Received: " + tag);
          }
          // The fragment layouts, indexes 29 to 35, follow the same rule as the activities. A
          // matching tag returns the listed binding and any other tag throws.
          case  LAYOUT_FRAGMENTBOOKCONCENTRATION: {
              if ("layout/fragment_book_concentration_0".equals(tag)) {
                  return new BookConcentrationBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_book_concentration is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTBOOKCONCENTRATIONRECOMMEND: {
              if ("layout/fragment_book_concentration_recommend_0".equals(tag)) {
                  return new BookRecommendBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_book_concentration_recommend is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTBOOKSHELF: {
              if ("layout/fragment_book_shelf_0".equals(tag)) {
                  return new BookShelfBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_book_shelf is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTBOOKSTORE: {
              if ("layout/fragment_book_store_0".equals(tag)) {
                  return new BookStoreFragmentBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_book_store is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTBOOKSTOREITEM: {
              if ("layout/fragment_book_store_item_0".equals(tag)) {
                  return new BookStoreItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_book_store_item is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTBOOKSTOREVIEWPAGER: {
              if ("layout/fragment_book_store_viewpager_0".equals(tag)) {
                  return new BookStoreViewPagerBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_book_store_viewpager is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMINE: {
              if ("layout/fragment_mine_0".equals(tag)) {
                  return new MineFragmentBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
          }
          case  LAYOUT_HISTORYITEM: {
              if ("layout/history_item_0".equals(tag)) {
                  return new HistoryItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for history_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTBOOKDETAILCHAPTERITEM: {
              if ("layout/list_book_detail_chapter_item_0".equals(tag)) {
                  return new BookDetailChapterItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for list_book_detail_chapter_item is invalid. Received: " + tag);
          }
          // list_book_detail_small_item builds BookDetailHeaderBindingImpl. As elsewhere, the
          // class name doesn't predict which layout it serves; only this case links the two here.
          case  LAYOUT_LISTBOOKDETAILSMALLITEM: {
              if ("layout/list_book_detail_small_item_0".equals(tag)) {
                  return new BookDetailHeaderBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for list_book_detail_small_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTBOOKSTOREBOOKITEM: {
              if ("layout/list_book_store_book_item_0".equals(tag)) {
                  return new BookListItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for list_book_store_book_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTBOOKSTOREITEM: {
              if ("layout/list_bookstore_item_0".equals(tag)) {
                  return new BookCategoryBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for list_bookstore_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTBOOKSTOREMDITEM: {
              if ("layout/list_bookstore_md_item_0".equals(tag)) {
                  return new BookStoreTypeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for list_bookstore_md_item is invalid. Received: " + tag);
          }
          // list_bookstore_type_item builds BookStoreHeaderBinding2, while list_bookstore_md_item
          // just above builds BookStoreTypeBindingImpl.
          case  LAYOUT_LISTBOOKSTORETYPEITEM: {
              if ("layout/list_bookstore_type_item_0".equals(tag)) {
                  return new BookStoreHeaderBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for list_bookstore_type_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMBANNERMD: {
              if ("layout/list_item_banner_md_0".equals(tag)) {
                  return new BannerItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for list_item_banner_md is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMBANNERMDTYPE1: {
              if ("layout/list_item_banner_md_type_1_0".equals(tag)) {
                  return new BannerImageBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for list_item_banner_md_type_1 is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMBOOKBANNER: {
              if ("layout/list_item_book_banner_0".equals(tag)) {
                  return new BannerPageBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for list_item_book_banner is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMBOOKBANNERRECOMMEND: {
              if ("layout/list_item_book_banner_recommend_0".equals(tag)) {
                  return new UpBannerBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for list_item_book_banner_recommend is invalid. Received: " + tag);
          }
          // The tag literal keeps the concenration spelling of the resource name. getLayoutId
          // rebuilds the R.layout field name from a tag, so the tag has to match the resource name
          // character for character.
          case  LAYOUT_LISTITEMBOOKCONCENRATIONRECOMMEND: {
              if ("layout/list_item_book_concenration_recommend_0".equals(tag)) {
                  return new BookShelfItemBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for list_item_book_concenration_recommend is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMBOOKRECOMMENDTYPEHEADER: {
              if ("layout/list_item_book_recommend_type_header_0".equals(tag)) {
                  return new ConcentrationBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for list_item_book_recommend_type_header is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMBOOKSEARCHHISTORY: {
              if ("layout/list_item_book_search_history_0".equals(tag)) {
                  return new IconItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for list_item_book_search_history is invalid. Received: " + tag);
          }
          // This is index 50, the last case in group one. list_item_book_search_history_foot
          // builds ClickableTextBinding.
          case  LAYOUT_LISTITEMBOOKSEARCHHISTORYFOOT: {
              if ("layout/list_item_book_search_history_foot_0".equals(tag)) {
                  return new ClickableTextBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for list_item_book_search_history_foot is invalid. Received: " + tag);
          }
      }
      // Reached only for an index outside 1 to 50. getDataBinder sends only indexes 1 to 50 here,
      // and each of them has a case above, so in practice the switch always returns a binding or
      // throws.
      return null;
  }

  /**
   * Builds the binding for indexes 51 to 63, using the same tag check and construction as
   * createBindingGroupOne. getDataBinder sends it every index whose (id - 1) / 50 equals 1, which
   * is 51 to 100.
   */
  private final ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view, int id, Object tag) {
    switch(id) {
          case  LAYOUT_LISTITEMBOOKSEARCHRECOMMEND: {
              if ("layout/list_item_book_search_recommend_0".equals(tag)) {
                  return new SearchBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for list_item_book_search_recommend is invalid. Received: " + tag);
          }
          // list_item_book_shelf builds BookShelfCoverItemBinding, while
          // list_item_book_shelf_batch_manager below builds BookShelfListItemBinding. The pairing
          // comes from these cases alone.
          case  LAYOUT_LISTITEMBOOKSHELF: {
              if ("layout/list_item_book_shelf_0".equals(tag)) {
                  return new BookShelfCoverItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for list_item_book_shelf is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMBOOKSHELFBATCHMANAGER: {
              if ("layout/list_item_book_shelf_batch_manager_0".equals(tag)) {
                  return new BookShelfListItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for list_item_book_shelf_batch_manager is invalid. Received: " + tag);
          }
          // list_item_book_shelf_foot builds BookHeaderBinding, and list_item_book_shelf_recommend
          // and list_item_book_shelf_renew that follow build ShelfItemBindingImpl and
          // VipRenewBindingImpl.
          case  LAYOUT_LISTITEMBOOKSHELFFOOT: {
              if ("layout/list_item_book_shelf_foot_0".equals(tag)) {
                  return new BookHeaderBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for list_item_book_shelf_foot is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMBOOKSHELFRECOMMEND: {
              if ("layout/list_item_book_shelf_recommend_0".equals(tag)) {
                  return new ShelfItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for list_item_book_shelf_recommend is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMBOOKSHELFRENEW: {
              if ("layout/list_item_book_shelf_renew_0".equals(tag)) {
                  return new VipRenewBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for list_item_book_shelf_renew is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMPAYRECORD: {
              if ("layout/list_item_pay_record_0".equals(tag)) {
                  return new RecordsItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for list_item_pay_record is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMTIPS: {
              if ("layout/list_item_tips_0".equals(tag)) {
                  return new NoticeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for list_item_tips is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMVIPCOST: {
              if ("layout/list_item_vip_cost_0".equals(tag)) {
                  return new CostMemberBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for list_item_vip_cost is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTSEARCHTEXTAUTHITEM: {
              if ("layout/list_search_text_auth_item_0".equals(tag)) {
                  return new SearchAuthBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for list_search_text_auth_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTSEARCHTEXTBOOKITEM: {
              if ("layout/list_search_text_book_item_0".equals(tag)) {
                  return new SearchBookBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for list_search_text_book_item is invalid. Received: " + tag);
          }
          // list_search_text_no_book_item builds ClickableLayoutBinding.
          case  LAYOUT_LISTSEARCHTEXTNOBOOKITEM: {
              if ("layout/list_search_text_no_book_item_0".equals(tag)) {
                  return new ClickableLayoutBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for list_search_text_no_book_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMADMIDDLEPIC: {
              // The tag literal spells listitem with no underscore, matching the resource name
              // registered for index 63.
              if ("layout/listitem_ad_middle_pic_0".equals(tag)) {
                  return new FeedAdItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for listitem_ad_middle_pic is invalid. Received: " + tag);
          }
      }
      // Within 51 to 63 every index has a case above. An index from 64 to 100 would come here and
      // give null.
      return null;
  }

  /**
   * Resolves a single root view to its binding in three steps. It translates the resource id to an
   * index; an unregistered id gives 0 and the method returns null. It requires a non-null tag on
   * the view. It then picks the group by integer division. Example: index 63 gives (63 - 1) / 50 =
   * 1, so createBindingGroupTwo builds it, and index 50 gives 49 / 50 = 0, so it goes to group
   * one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      int id = factories.get(layoutId);
      if (id > 0) {
          // The tag is read only after the index check. Views of layouts that factories doesn't
          // hold are never inspected and may have no tag.
          Object tag = view.getTag();
          if(tag == null) {
              // A missing tag throws a RuntimeException, while an unknown layoutId returns null.
              throw new RuntimeException("view must have a tag");
          }
          // layout ids are handled in groups of 50
          switch((id - 1) / 50) {
              case 0: {
                  return createBindingGroupOne(component, view, id, tag);
              }
              case 1: {
                  return createBindingGroupTwo(component, view, id, tag);
              }
          }
      }
      // Reached for an unregistered layoutId and for any group number other than 0 or 1.
      return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      if(views == null || views.length == 0) {
          return null;
      }
      int id = factories.get(layoutId);
      if (id > 0) {
          if(views[0].getTag() == null) {
              throw new RuntimeException("view must have a tag");
          }
      }
      return null;
  }

  /**
   * Maps a root tag back to its R.layout id. It returns 0 when the tag is null, doesn't have the
   * "layout/..._0" shape, names no R.layout field, or names a layout not registered in factories.
   * Example: "layout/activity_main_0" has length 22, and substring(7, 20) strips the 7-character
   * prefix and the 2-character suffix to leave "activity_main".
   */
  @Override
  public int getLayoutId(String tag) {
      if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
          return 0;
      }
      try {
          // getInt(null) works because R.layout fields are static. Class.getField finds only
          // public fields, and a name with no such field raises NoSuchFieldException, which is a
          // ReflectiveOperationException and is caught below.
          int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
          // Checking factories keeps this method in step with getDataBinder. A tag that names an
          // existing layout with no binding in this mapper returns 0, not its resource id.
          return factories.get(layoutId) > 0 ? layoutId : 0;
      } catch (ReflectiveOperationException e) {
          return 0;
      }
  }

  @Override
  public String convertBrIdToString(int id) {
      // Only the BR._all id has a name in this mapper; every other id gives null.
      return id == BR._all ? "_all" : null;
  }

  /**
   * Returns one further mapper, from the data binding base adapters library, as a new instance on
   * each call. The framework can then look up that library's bindings alongside the ones above.
   * The list's capacity of 1 matches the single element added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
