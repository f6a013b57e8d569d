package com.elnerel.rrnovel.data;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

import com.elnerel.rrnovel.data.bean.response.BookStoreTypeListResponseNew;
import com.elnerel.rrnovel.data.network.HttpResponse;

final class BookTypesConsumer<T> implements Consumer<HttpResponse<BookStoreTypeListResponseNew>> {
    public static final BookTypesConsumer INSTANCE = new BookTypesConsumer();

    BookTypesConsumer() {
    }

    @Override
    public final void accept(HttpResponse<BookStoreTypeListResponseNew> it) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("getBookTypes it = ");
        stringBuilder.append(it.getData());
        Timber.d(stringBuilder.toString());
    }
}
