package com.elnerel.rrnovel.data;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

import com.elnerel.rrnovel.data.bean.response.OrderDredgeParmer;
import com.elnerel.rrnovel.data.network.HttpResponse;

final class OrderDredgeVipConsumer<T> implements Consumer<HttpResponse<OrderDredgeParmer>> {
    public static final OrderDredgeVipConsumer INSTANCE = new OrderDredgeVipConsumer();

    OrderDredgeVipConsumer() {
    }

    @Override
    public final void accept(HttpResponse<OrderDredgeParmer> it) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("orderDredgeVip it = ");
        stringBuilder.append(it.getData());
        Timber.d(stringBuilder.toString());
    }
}
