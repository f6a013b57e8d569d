/*
 * Wraps the VIP purchase calls of DataRepository and puts each asynchronous reply on its own
 * LiveData: prices go to dredgeVipMemberData, a created order to orderDredgeData, and a pay query
 * to payResultData. Each call publishes only from onSuccess, so a failed call leaves the previous
 * value in place for observers. The VIP record is the repository's LiveData, obtained by
 * loadUserVipInfo; refreshVipInfo only asks the repository to update that record.
 */
package com.elnerel.rrnovel.ui.mine.dredgeVip;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.elnerel.rrnovel.data.DataRepository;
import com.elnerel.rrnovel.data.bean.response.DredgeVipMemberResponse;
import com.elnerel.rrnovel.data.bean.response.OrderDredgeParmer;
import com.elnerel.rrnovel.data.bean.response.PayResult;
import com.elnerel.rrnovel.data.db.table.UserVipInfoTable;
import com.elnerel.rrnovel.data.network.ResponseCallback;
import com.elnerel.rrnovel.ui.base.BaseViewModel;

/**
 * VIP prices, the user's VIP state, orders and their pay results (the server decides whether an
 * order is paid).
 */
public final class DredgeVipViewModel extends BaseViewModel {
   private final DataRepository dataRepository;
   private final MutableLiveData<DredgeVipMemberResponse> dredgeVipMemberData = new MutableLiveData<>();
   private final MutableLiveData<OrderDredgeParmer> orderDredgeData = new MutableLiveData<>();
   private final MutableLiveData<PayResult> payResultData = new MutableLiveData<>();
   /**
    * Stays null until loadUserVipInfo runs; getUserVipInfo returns that null before then.
    */
   private LiveData<UserVipInfoTable> userVipInfo;

   public DredgeVipViewModel(DataRepository dataRepository) {
      this.dataRepository = dataRepository;
   }

   public final MutableLiveData<DredgeVipMemberResponse> getDredgeVipMemberData() {
      return this.dredgeVipMemberData;
   }

   public final MutableLiveData<OrderDredgeParmer> getOrderDredgeData() {
      return this.orderDredgeData;
   }

   public final MutableLiveData<PayResult> getPayResultData() {
      return this.payResultData;
   }

   public final LiveData<UserVipInfoTable> getUserVipInfo() {
      return this.userVipInfo;
   }

   public final boolean isLogin() {
      return this.dataRepository.isLogin();
   }

   public final void loadMemberPrices() {
      // The callback is tied to this view model and overrides only onSuccess, so errors go to
      // ResponseCallback's own handling.
      this.dataRepository.getDredgeVipCost(new ResponseCallback<DredgeVipMemberResponse>(this) {
         @Override
         public void onSuccess(DredgeVipMemberResponse data) {
            // setValue works only on the main thread, so onSuccess must be delivered there.
            DredgeVipViewModel.this.dredgeVipMemberData.setValue(data);
         }
      });
   }

   public final void loadUserVipInfo() {
      this.userVipInfo = this.dataRepository.getUserVipInfoLiveData();
   }

   public final void refreshVipInfo() {
      this.dataRepository.refreshUserVipInfo();
   }

   public final void createOrder(int amount, int payType, int priceId) {
      // Unlike the price and pay-result requests, this callback is built with a second argument of
      // true.
      this.dataRepository.orderDredgeVip(amount, payType, priceId, new ResponseCallback<OrderDredgeParmer>(this, true) {
         @Override
         public void onSuccess(OrderDredgeParmer data) {
            DredgeVipViewModel.this.orderDredgeData.setValue(data);
         }
      });
   }

   /**
    * outTradeNo and payMode are passed to queryWxPayResult unchanged.
    */
   public final void queryPayResult(String outTradeNo, int payMode) {
      this.dataRepository.queryWxPayResult(outTradeNo, payMode, new ResponseCallback<PayResult>(this) {
         @Override
         public void onSuccess(PayResult data) {
            DredgeVipViewModel.this.payResultData.setValue(data);
         }
      });
   }
}
