package com.elnerel.rrnovel.data;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

import com.elnerel.rrnovel.data.bean.response.BoolkContentListResponse;
import com.elnerel.rrnovel.data.network.HttpResponse;

final class NovelContentListConsumer<T> implements Consumer<HttpResponse<BoolkContentListResponse>> {
    public static final NovelContentListConsumer INSTANCE = new NovelContentListConsumer();

    NovelContentListConsumer() {
    }

    @Override
    public final void accept(HttpResponse<BoolkContentListResponse> it) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("getNovelContentList it = ");
        stringBuilder.append(it.getData());
        Timber.d(stringBuilder.toString());
    }
}
