package com.elnerel.rrnovel.data;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

import com.elnerel.rrnovel.data.network.HttpResponse;

final class ShowDredgeLayoutConsumer<T> implements Consumer<HttpResponse<Integer>> {
    public static final ShowDredgeLayoutConsumer INSTANCE = new ShowDredgeLayoutConsumer();

    ShowDredgeLayoutConsumer() {
    }

    @Override
    public final void accept(HttpResponse<Integer> it) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("getShowDredgeLayout it = ");
        stringBuilder.append(it.getData());
        Timber.d(stringBuilder.toString());
    }
}
