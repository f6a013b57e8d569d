package com.elnerel.rrnovel.data;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

import com.elnerel.rrnovel.data.network.HttpResponse;

final class AddReadProgressConsumer<T> implements Consumer<HttpResponse<String>> {
    public static final AddReadProgressConsumer INSTANCE = new AddReadProgressConsumer();

    AddReadProgressConsumer() {
    }

    @Override
    public final void accept(HttpResponse<String> it) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("addReadProgress it = ");
        stringBuilder.append(it.getData());
        Timber.d(stringBuilder.toString());
    }
}
