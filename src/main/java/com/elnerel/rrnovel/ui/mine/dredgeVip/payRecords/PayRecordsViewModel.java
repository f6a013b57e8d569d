package com.elnerel.rrnovel.ui.mine.dredgeVip.payRecords;

import android.arch.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.elnerel.rrnovel.data.DataRepository;
import com.elnerel.rrnovel.data.bean.response.PayRecordsInfo;
import com.elnerel.rrnovel.data.bean.response.RecordsInfo;
import com.elnerel.rrnovel.data.network.ResponseCallback;
import com.elnerel.rrnovel.ui.base.BaseViewModel;
import com.elnerel.rrnovel.util.Utils;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

@Metadata(
   mv = {1, 1, 13},
   d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\u0018\u00002\u00020\u0001B\u000f\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0006\u0010\f\u001a\u00020\rR\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R \u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000b\u00a8\u0006\u000e"},
   d2 = {"Lcom/elnerel/rrnovel/ui/mine/dredgeVip/payRecords/PayRecordsViewModel;", "Lcom/elnerel/rrnovel/ui/base/BaseViewModel;", "dataRepository", "Lcom/elnerel/rrnovel/data/DataRepository;", "(Lcom/elnerel/rrnovel/data/DataRepository;)V", "vipPayRecordsInfo", "Landroid/arch/lifecycle/MutableLiveData;", "Lcom/elnerel/rrnovel/data/bean/response/PayRecordsInfo;", "getVipPayRecordsInfo", "()Landroid/arch/lifecycle/MutableLiveData;", "setVipPayRecordsInfo", "(Landroid/arch/lifecycle/MutableLiveData;)V", "getVipPayRecords", "", "app_mdHuaweiRelease"}
)
public final class PayRecordsViewModel extends BaseViewModel {
   private final DataRepository dataRepository;
   private MutableLiveData<PayRecordsInfo> vipPayRecordsInfo;

   public PayRecordsViewModel(DataRepository dataRepository) {
      super();
      Intrinsics.checkParameterIsNotNull(dataRepository, "dataRepository");
      this.dataRepository = dataRepository;
      this.vipPayRecordsInfo = new MutableLiveData<>();
   }

   public final MutableLiveData<PayRecordsInfo> getVipPayRecordsInfo() {
      return this.vipPayRecordsInfo;
   }

   public final void getVipPayRecords() {
      this.dataRepository.getVipPayRecordsInfo((ResponseCallback)(new ResponseCallback<String>((BaseViewModel)this, false) {
         @Override
         public void onSuccess(String jsonString) {
            if(jsonString != null) {
               g.a.a_2.a("getVipPayRecords 1 ");
               List datas = (List)(new ArrayList());

               for(Object item : JSONArray.parseArray(jsonString)) {
                  RecordsInfo recordInfo = JSON.parseObject(item.toString(), RecordsInfo.class);
                  recordInfo.setStartTime(Utils.Companion.formatTime(recordInfo.getStartTime()));
                  recordInfo.setEndTime(Utils.Companion.formatTime(recordInfo.getEndTime()));
                  recordInfo.setPayTime(Utils.Companion.formatTime(recordInfo.getPayTime()));
                  Intrinsics.checkExpressionValueIsNotNull(recordInfo, "recordInfo");
                  datas.add(recordInfo);
               }

               g.a.a_2.a("getVipPayRecords 2 datas = " + datas.size());
               PayRecordsViewModel.this.getVipPayRecordsInfo().setValue(new PayRecordsInfo(datas));
            }

         }
      }));
   }
}
