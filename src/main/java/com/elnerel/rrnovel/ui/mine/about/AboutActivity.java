package com.elnerel.rrnovel.ui.mine.about;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.databinding.ActivityAboutBinding;
import com.elnerel.rrnovel.ui.base.BaseActivity;
import com.elnerel.rrnovel.ui.base.BaseViewModel;

import kotlin.Metadata;

import java.util.HashMap;

@Metadata(
   mv = {1, 1, 13},
   d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001B\u0005\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0005\u001a\u00020\u0006H\u0014J\b\u0010\u0007\u001a\u00020\bH\u0014J\b\u0010\t\u001a\u00020\bH\u0014\u00a8\u0006\n"},
   d2 = {"Lcom/elnerel/rrnovel/ui/mine/about/AboutActivity;", "Lcom/elnerel/rrnovel/ui/base/BaseActivity;", "Lcom/elnerel/rrnovel/databinding/ActivityAboutBinding;", "Lcom/elnerel/rrnovel/ui/base/BaseViewModel;", "()V", "getLayoutId", "", "initWidget", "", "setViewModel", "app_mdHuaweiRelease"}
)
public final class AboutActivity extends BaseActivity<ActivityAboutBinding, BaseViewModel> {
   private HashMap viewCache;

   @Override
   protected int getLayoutId() {
      return R.layout.activity_about;
   }

   @Override
   protected void setViewModel() {
   }

   @Override
   protected void initWidget() {
      ActivityAboutBinding binding = this.getViewDataBinding();
      if(binding != null) {
         Toolbar toolbar = binding.toolbar;
         if(toolbar != null) {
            toolbar.setTitle((CharSequence)"关于");
         }
      }

      binding = this.getViewDataBinding();
      if(binding != null) {
         Toolbar toolbar = binding.toolbar;
         if(toolbar != null) {
            toolbar.setTitleTextColor(this.getResources().getColor(R.color.color_toolbar_text));
         }
      }

      binding = this.getViewDataBinding();
      this.setSupportActionBar(binding != null ? binding.toolbar : null);
      ActionBar actionBar = this.getSupportActionBar();
      if(actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      binding = this.getViewDataBinding();
      if(binding != null) {
         Toolbar toolbar = binding.toolbar;
         if(toolbar != null) {
            toolbar.setNavigationOnClickListener((View.OnClickListener)(new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  AboutActivity.this.onBackPressed();
               }
            }));
         }
      }

      TextView version = (TextView)this.findView(R.id.version);
      if(version != null) {
         version.setText((CharSequence)"v1.0.1.0809-3");
      }
   }

   // Looks up a view by id once and keeps it for later calls.
   @Override
   public View findView(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }
}
