package com.elnerel.rrnovel.data;

import io.reactivex.functions.Consumer;

import com.elnerel.rrnovel.data.network.HttpResponse;

final class NoOpStringConsumerAlt<T> implements Consumer<HttpResponse<String>> {
    public static final NoOpStringConsumerAlt INSTANCE = new NoOpStringConsumerAlt();

    NoOpStringConsumerAlt() {
    }

    @Override
    public final void accept(HttpResponse<String> httpResponse) {
    }
}
