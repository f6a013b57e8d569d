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

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

@Metadata(
   mv = {1, 1, 13},
   d1 = {"\0<\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0005\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001B\u0005\u00a2\u0006\u0002\u0010\u0004J\u000e\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u0015J\b\u0010\u0016\u001a\u00020\u0017H\u0014J\b\u0010\u0018\u001a\u00020\u0013H\u0016J\u0006\u0010\u0019\u001a\u00020\u0013J\b\u0010\u001a\u001a\u00020\u0013H\u0014J\b\u0010\u001b\u001a\u00020\u0013H\u0014R \u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000bR\u001c\u0010\f\u001a\u0004\u0018\u00010\rX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\u000f\"\u0004\b\u0010\u0010\u0011\u00a8\u0006\u001c"},
   d2 = {"Lcom/elnerel/rrnovel/ui/mine/dredgeVip/payRecords/PayRecordsActivity;", "Lcom/elnerel/rrnovel/ui/base/BaseActivity;", "Lcom/elnerel/rrnovel/databinding/ActivityDredgeVipRecordsBinding;", "Lcom/elnerel/rrnovel/ui/mine/dredgeVip/payRecords/PayRecordsViewModel;", "()V", "payRecordsList", "", "Lcom/elnerel/rrnovel/data/bean/response/RecordsInfo;", "getPayRecordsList", "()Ljava/util/List;", "setPayRecordsList", "(Ljava/util/List;)V", "vipPayRecords", "Lcom/elnerel/rrnovel/ui/mine/dredgeVip/payRecords/VipPayRecordsAdapter;", "getVipPayRecords", "()Lcom/elnerel/rrnovel/ui/mine/dredgeVip/payRecords/VipPayRecordsAdapter;", "setVipPayRecords", "(Lcom/elnerel/rrnovel/ui/mine/dredgeVip/payRecords/VipPayRecordsAdapter;)V", "doListData", "", "data", "Lcom/elnerel/rrnovel/data/bean/response/PayRecordsInfo;", "getLayoutId", "", "initData", "initListView", "initWidget", "setViewModel", "app_mdHuaweiRelease"}
)
public final class PayRecordsActivity extends BaseActivity<ActivityDredgeVipRecordsBinding, PayRecordsViewModel> {
   private HashMap viewCache;
   private VipPayRecordsAdapter vipPayRecords;
   private List<RecordsInfo> payRecordsList = (List)(new ArrayList());

   @Override
   protected int getLayoutId() {
      return R.layout.activity_dredge_vip_records;
   }

   @Override
   protected void setViewModel() {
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

   public final void doListData(PayRecordsInfo data) {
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
