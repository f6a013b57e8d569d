package com.elnerel.rrnovel.data;

import io.reactivex.functions.Consumer;

import com.elnerel.rrnovel.data.network.HttpResponse;

final class NoOpStringConsumer<T> implements Consumer<HttpResponse<String>> {
    public static final NoOpStringConsumer INSTANCE = new NoOpStringConsumer();

    NoOpStringConsumer() {
    }

    @Override
    public final void accept(HttpResponse<String> httpResponse) {
    }
}
