package com.elnerel.rrnovel.data;

import c.a.d.d_2;

import com.elnerel.rrnovel.data.network.ResponseCallback;

import d.m;

@m(a = {1, 1, 13}, b = "\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0003\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005", c = {"<anonymous>", "", "it", "", "kotlin.jvm.PlatformType", "accept"})
final class HttpErrorConsumer<T> implements d_2<Throwable> {
    final ResponseCallback observer;

    @Override
    public final void a(Throwable it) {
        ResponseCallback responseCallback = this.observer;
        responseCallback.onError(it);
        this.observer.onFinish();
    }

    HttpErrorConsumer(ResponseCallback observer) {
        this.observer = observer;
    }
}
