/*
 * Lists the user's VIP payment records. initWidget wires the toolbar back button and builds the
 * RecyclerView with an adapter over payRecordsList. initData asks the view model to fetch records
 * and observes its LiveData. Each non-null update goes to doListData, which refills that same list
 * and refreshes the adapter. initListView must have set the adapter field before updates arrive,
 * or the refresh is skipped.
 */
package com.elnerel.rrnovel.ui.mine.dredgeVip.payRecords;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.data.bean.response.PayRecordsInfo;
import com.elnerel.rrnovel.data.bean.response.RecordsInfo;
import com.elnerel.rrnovel.databinding.ActivityDredgeVipRecordsBinding;
import com.elnerel.rrnovel.ui.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class PayRecordsActivity extends BaseActivity<ActivityDredgeVipRecordsBinding, PayRecordsViewModel> {
   private HashMap viewCache;
   private VipPayRecordsAdapter vipPayRecords;
   /**
    * The list object is created once and handed to the adapter. doListData only changes its
    * contents and never replaces it, so it stays the object the adapter was given.
    */
   private List<RecordsInfo> payRecordsList = (List)(new ArrayList());

   @Override
   protected int getLayoutId() {
      return R.layout.activity_dredge_vip_records;
   }

   @Override
   protected void setViewModel() {
      // Giving the binding this activity as lifecycle owner lets LiveData bound in the layout
      // update while the activity is active.
      ActivityDredgeVipRecordsBinding binding = this.getViewDataBinding();
      if(binding != null) {
         binding.setLifecycleOwner((LifecycleOwner)this);
      }

   }

   @Override
   protected void initWidget() {
      ActivityDredgeVipRecordsBinding binding = this.getViewDataBinding();
      if(binding != null) {
         Toolbar toolbar = binding.toolbar;
         if(toolbar != null) {
            toolbar.setNavigationOnClickListener((View.OnClickListener)(new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  PayRecordsActivity.super.onBackPressed();
               }
            }));
         }
      }

      this.initListView();
   }

   @Override
   public void initData() {
      super.initData();
      PayRecordsViewModel model = this.viewModel;
      if(model != null) {
         // The request is started before the observer is attached. LiveData hands its latest value
         // to a newly active observer, so a result that lands first is still delivered.
         model.getVipPayRecords();
      }

      model = this.viewModel;
      if(model != null) {
         MutableLiveData<PayRecordsInfo> recordsInfo = model.getVipPayRecordsInfo();
         if(recordsInfo != null) {
            recordsInfo.observe((LifecycleOwner)this, (Observer)(new Observer() {
               @Override
               public void onChanged(Object it) {
                  this.handleRecords((PayRecordsInfo)it);
               }

               public final void handleRecords(PayRecordsInfo it) {
                  // Null values are ignored rather than clearing the list.
                  if(it != null) {
                     PayRecordsActivity.this.doListData(it);
                  }

               }
            }));
         }
      }

   }

   public final void initListView() {
      Context context = (Context)this;
      this.vipPayRecords = new VipPayRecordsAdapter(context, this.payRecordsList);
      LinearLayoutManager layoutManager = new LinearLayoutManager(context);
      // The value 1 is the vertical orientation, so a divider using the pay_records_line drawable
      // is drawn between stacked rows.
      DividerItemDecoration decoration = new DividerItemDecoration(context, 1);
      decoration.setDrawable(this.getResources().getDrawable(R.drawable.pay_records_line));
      ActivityDredgeVipRecordsBinding binding = this.getViewDataBinding();
      if(binding != null) {
         RecyclerView recordsList = binding.recordsList;
         if(recordsList != null) {
            recordsList.addItemDecoration((RecyclerView.ItemDecoration)decoration);
         }
      }

      binding = this.getViewDataBinding();
      if(binding != null) {
         RecyclerView recordsList = binding.recordsList;
         if(recordsList != null) {
            recordsList.setLayoutManager((RecyclerView.LayoutManager)layoutManager);
         }
      }

      binding = this.getViewDataBinding();
      if(binding != null) {
         RecyclerView recordsList = binding.recordsList;
         if(recordsList != null) {
            recordsList.setAdapter((RecyclerView.Adapter)this.vipPayRecords);
         }
      }

   }

   /**
    * Example: with 5 rows shown and an update carrying 3 records, the list is cleared and refilled
    * to 3, the size 3 is logged, and the adapter redraws. If getData() returns null, the list is
    * left empty and the adapter still redraws.
    */
   public final void doListData(PayRecordsInfo data) {
      // Throws if data is null. The observer above already filters nulls out.
      Intrinsics.checkParameterIsNotNull(data, "data");
      this.payRecordsList.clear();
      if(data.getData() != null) {
         List<RecordsInfo> records = this.payRecordsList;
         List<RecordsInfo> newRecords = data.getData();
         if(newRecords == null) {
            Intrinsics.throwNpe();
         }

         records.addAll((Collection)newRecords);
      }

      Log.d("sss", "doListData payRecordsList =" + this.payRecordsList.size());
      VipPayRecordsAdapter adapter = this.vipPayRecords;
      if(adapter != null) {
         adapter.notifyDataSetChanged();
      }

   }

   // Looks up a view by id once and keeps it for later calls.
   @Override
   public View findView(int id) {
      // Same per-id cache as the about screen. A miss calls findViewById and stores the result,
      // including null.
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
