package com.elnerel.rrnovel.data;

import io.reactivex.functions.Consumer;

import com.elnerel.rrnovel.data.network.ResponseCallback;

final class HttpErrorConsumer<T> implements Consumer<Throwable> {
    final ResponseCallback observer;

    @Override
    public final void accept(Throwable it) {
        ResponseCallback responseCallback = this.observer;
        responseCallback.onError(it);
        this.observer.onFinish();
    }

    HttpErrorConsumer(ResponseCallback observer) {
        this.observer = observer;
    }
}
