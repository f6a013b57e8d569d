package com.elnerel.rrnovel.data;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

import com.elnerel.rrnovel.data.bean.response.ConcentrationClassifyTypeData;
import com.elnerel.rrnovel.data.network.HttpResponse;

final class RecommendListConsumer<T> implements Consumer<HttpResponse<ConcentrationClassifyTypeData>> {
    public static final RecommendListConsumer INSTANCE = new RecommendListConsumer();

    RecommendListConsumer() {
    }

    @Override
    public final void accept(HttpResponse<ConcentrationClassifyTypeData> it) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("getRecommendListData it = ");
        stringBuilder.append(it.getData());
        Timber.d(stringBuilder.toString());
    }
}
