package com.elnerel.rrnovel.data;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

import com.elnerel.rrnovel.data.network.HttpResponse;

final class DelNovelFromBookshelfConsumer<T> implements Consumer<HttpResponse<String>> {
    public static final DelNovelFromBookshelfConsumer INSTANCE = new DelNovelFromBookshelfConsumer();

    DelNovelFromBookshelfConsumer() {
    }

    @Override
    public final void accept(HttpResponse<String> it) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("delNovelFromBookshelf it = ");
        stringBuilder.append(it.getData());
        Timber.d(stringBuilder.toString());
        if (it != null) {
            if (it.isSuccess()) {
                return;
            }
        }
        it.getCode();
    }
}
