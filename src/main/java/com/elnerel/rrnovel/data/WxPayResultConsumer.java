package com.elnerel.rrnovel.data;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

import com.elnerel.rrnovel.data.bean.response.PayResult;
import com.elnerel.rrnovel.data.network.HttpResponse;

final class WxPayResultConsumer<T> implements Consumer<HttpResponse<PayResult>> {
    public static final WxPayResultConsumer INSTANCE = new WxPayResultConsumer();

    WxPayResultConsumer() {
    }

    @Override
    public final void accept(HttpResponse<PayResult> it) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("queryWxPayResult it = ");
        stringBuilder.append(it.getData());
        Timber.d(stringBuilder.toString());
    }
}
