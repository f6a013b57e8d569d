package com.elnerel.rrnovel.data;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

import com.elnerel.rrnovel.data.bean.response.SearchTextResponse;
import com.elnerel.rrnovel.data.network.HttpResponse;

final class SearchTextConsumer<T> implements Consumer<HttpResponse<SearchTextResponse>> {
    public static final SearchTextConsumer INSTANCE = new SearchTextConsumer();

    SearchTextConsumer() {
    }

    @Override
    public final void accept(HttpResponse<SearchTextResponse> it) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("getSearchText it = ");
        stringBuilder.append(it.getData());
        Timber.d(stringBuilder.toString());
    }
}
