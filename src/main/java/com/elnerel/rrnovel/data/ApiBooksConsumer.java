package com.elnerel.rrnovel.data;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

import com.elnerel.rrnovel.data.bean.response.ApiBooksResponse;
import com.elnerel.rrnovel.data.network.HttpResponse;

final class ApiBooksConsumer<T> implements Consumer<HttpResponse<ApiBooksResponse>> {
    public static final ApiBooksConsumer INSTANCE = new ApiBooksConsumer();

    ApiBooksConsumer() {
    }

    @Override
    public final void accept(HttpResponse<ApiBooksResponse> it) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("getApiBooks it = ");
        stringBuilder.append(it.getData());
        Timber.d(stringBuilder.toString());
    }
}
