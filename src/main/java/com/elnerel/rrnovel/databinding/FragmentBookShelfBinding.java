/*
 * Gathers 32 views of the shelf screen into final fields: a drawer, a pull-to-refresh list, a
 * header with avatar and nickname, a VIP block, and several menu rows, each made of a
 * ConstraintLayout with an ImageView and TextView sharing its name. It also keeps the
 * BookShelfViewModel bound to them. A generated subclass locates the views, hands them to the
 * constructor in its fixed argument order, and implements setViewModel, the only writer of
 * viewModel. Outside code reaches every view through these fields, so renaming one touches both
 * the subclass call and each caller.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elnerel.rrnovel.ui.main.bookShelf.BookShelfViewModel;

/**
 * Holds the shelf screen's views, including the drawer and its menu rows, plus the bound view
 * model. A subclass supplies the views and implements setViewModel.
 */
public abstract class FragmentBookShelfBinding extends ViewDataBinding {
  /**
   * Protected so the subclass can read it while rebinding; null until setViewModel stores a model,
   * and getViewModel returns it as stored.
   */
  protected BookShelfViewModel viewModel;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final ImageView aboutIcon;

  @NonNull
  public final ImageView avatarImage;

  /**
   * recyclerView and refreshLayout are separate fields of different types, so callers set the
   * list's adapter on recyclerView directly rather than going through the refresh container.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView bookShelfIcon;

  @NonNull
  public final TextView bookShelfName;

  /**
   * The root of the layout, at index 0 of the subclass's bindings array.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView dredgeVipText;

  @NonNull
  public final RelativeLayout firstLineLayout;

  /**
   * Here headerLayout is a ConstraintLayout, while the field of the same name in
   * FragmentBookConcentrationBinding is a RelativeLayout, so code shared by the two bindings
   * cannot treat these fields as one type.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final ImageView historyIcon;

  @NonNull
  public final ImageView mineIcon;

  @NonNull
  public final ImageView searchIcon;

  /**
   * The five row fields aboutLayout, historyLayout, questionnaireLayout, settingLayout and
   * shareLayout share one type. Only their position in the constructor call decides which view
   * each one receives.
   */
  @NonNull
  public final ConstraintLayout aboutLayout;

  @NonNull
  public final ConstraintLayout historyLayout;

  @NonNull
  public final ConstraintLayout questionnaireLayout;

  @NonNull
  public final ConstraintLayout settingLayout;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final LinearLayout mineLayout;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final TextView questionnaireText;

  @NonNull
  public final ImageView questionnaireIcon;

  /**
   * A SmartRefreshLayout from the scwang library, stored as passed; loading and refresh callbacks
   * are attached by callers, not by this class.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final TextView settingsText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final RelativeLayout vipBackground;

  @NonNull
  public final TextView vipDescText;

  @NonNull
  public final TextView vipEndTimeText;

  @NonNull
  public final ImageView vipIcon;

  /**
   * Many arguments share a type. Swapping two TextView, ImageView or ConstraintLayout arguments
   * still compiles but attaches the wrong view to a field, so this order must stay in step with
   * the subclass call.
   */
  protected FragmentBookShelfBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView aboutText, ImageView aboutIcon, ImageView avatarImage,
      RecyclerView recyclerView, ImageView bookShelfIcon, TextView bookShelfName,
      DrawerLayout drawerLayout, TextView dredgeVipText, RelativeLayout firstLineLayout,
      ConstraintLayout headerLayout, TextView historyText, ImageView historyIcon, ImageView mineIcon,
      ImageView searchIcon, ConstraintLayout aboutLayout, ConstraintLayout historyLayout,
      ConstraintLayout questionnaireLayout, ConstraintLayout settingLayout,
      ConstraintLayout shareLayout, LinearLayout mineLayout, TextView nickNameText,
      TextView questionnaireText, ImageView questionnaireIcon, SmartRefreshLayout refreshLayout,
      ImageView settingIcon, TextView settingsText, TextView shareText, ImageView shareIcon,
      RelativeLayout vipBackground, TextView vipDescText, TextView vipEndTimeText,
      ImageView vipIcon) {
    // Every field is assigned exactly once here; the fields are final, so they can never be
    // swapped for other views later.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments follow the parameter list, not the layout's order: each argument goes to the
    // field of the same name, which is why the argument order alone ties views to fields.
    this.aboutText = aboutText;
    this.aboutIcon = aboutIcon;
    this.avatarImage = avatarImage;
    this.recyclerView = recyclerView;
    this.bookShelfIcon = bookShelfIcon;
    this.bookShelfName = bookShelfName;
    this.drawerLayout = drawerLayout;
    this.dredgeVipText = dredgeVipText;
    this.firstLineLayout = firstLineLayout;
    this.headerLayout = headerLayout;
    this.historyText = historyText;
    this.historyIcon = historyIcon;
    this.mineIcon = mineIcon;
    this.searchIcon = searchIcon;
    this.aboutLayout = aboutLayout;
    this.historyLayout = historyLayout;
    this.questionnaireLayout = questionnaireLayout;
    this.settingLayout = settingLayout;
    this.shareLayout = shareLayout;
    this.mineLayout = mineLayout;
    this.nickNameText = nickNameText;
    this.questionnaireText = questionnaireText;
    this.questionnaireIcon = questionnaireIcon;
    this.refreshLayout = refreshLayout;
    this.settingIcon = settingIcon;
    this.settingsText = settingsText;
    this.shareText = shareText;
    this.shareIcon = shareIcon;
    this.vipBackground = vipBackground;
    this.vipDescText = vipDescText;
    this.vipEndTimeText = vipEndTimeText;
    this.vipIcon = vipIcon;
  }

  /**
   * Accepts null. Implementations register the model for change callbacks and schedule a rebind.
   */
  @Nullable
  public BookShelfViewModel getViewModel() {
      return viewModel;
  }
  /**
   * Abstract, so this class never writes viewModel itself; getViewModel just returns what the
   * subclass stored.
   */
  public abstract void setViewModel(@Nullable BookShelfViewModel viewModel);
}
