/*
 * Shows the about screen. initWidget titles and colors the toolbar, installs it as the action bar
 * with an up arrow that acts as back, and writes a fixed version label into the version text view
 * through findView, which caches views by id. setViewModel is empty, so no view model is bound.
 */
package com.elnerel.rrnovel.ui.mine.about;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.databinding.ActivityAboutBinding;
import com.elnerel.rrnovel.ui.base.BaseActivity;
import com.elnerel.rrnovel.ui.base.BaseViewModel;


import java.util.HashMap;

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
      // Each toolbar step reads the binding again and skips itself when the binding or toolbar is
      // null, so a missing toolbar leaves the screen unstyled instead of crashing.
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
      // A null binding passes null here, so the action bar can come back null, hence the check
      // below.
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
      // The map is created on first use, with ids boxed as Integer keys. A lookup that finds no
      // view stores null, so the next call for that id searches again.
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
