/*
 * Fetches the VIP payment history. getVipPayRecords asks the repository for a JSON string and
 * parses it as an array of RecordsInfo objects. It rewrites their start, end and pay times with
 * Utils formatTime, then publishes the list, wrapped in a PayRecordsInfo, through
 * vipPayRecordsInfo, which the activity observes.
 */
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

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public final class PayRecordsViewModel extends BaseViewModel {
   private final DataRepository dataRepository;
   private MutableLiveData<PayRecordsInfo> vipPayRecordsInfo;

   public PayRecordsViewModel(DataRepository dataRepository) {
      super();
      Intrinsics.checkParameterIsNotNull(dataRepository, "dataRepository");
      this.dataRepository = dataRepository;
      // The LiveData starts with no value, so observers get nothing until a fetch succeeds.
      this.vipPayRecordsInfo = new MutableLiveData<>();
   }

   public final MutableLiveData<PayRecordsInfo> getVipPayRecordsInfo() {
      return this.vipPayRecordsInfo;
   }

   public final void getVipPayRecords() {
      this.dataRepository.getVipPayRecordsInfo(new ResponseCallback<String>(this, false) {
         @Override
         public void onSuccess(String jsonString) {
            // A null body publishes nothing, leaving any earlier value in place.
            if(jsonString != null) {
               Timber.d("getVipPayRecords 1 ");
               List datas = (List)(new ArrayList());

               for(Object item : JSONArray.parseArray(jsonString)) {
                  // Each array element is turned back into text and parsed again into a
                  // RecordsInfo.
                  RecordsInfo recordInfo = JSON.parseObject(item.toString(), RecordsInfo.class);
                  recordInfo.setStartTime(Utils.Companion.formatTime(recordInfo.getStartTime()));
                  recordInfo.setEndTime(Utils.Companion.formatTime(recordInfo.getEndTime()));
                  recordInfo.setPayTime(Utils.Companion.formatTime(recordInfo.getPayTime()));
                  Intrinsics.checkExpressionValueIsNotNull(recordInfo, "recordInfo");
                  datas.add(recordInfo);
               }

               Timber.d("getVipPayRecords 2 datas = " + datas.size());
               // setValue must run on the main thread, so this relies on the callback being
               // delivered there.
               PayRecordsViewModel.this.getVipPayRecordsInfo().setValue(new PayRecordsInfo(datas));
            }

         }
      });
   }
}
