package com.elnerel.rrnovel.data;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

import com.elnerel.rrnovel.data.bean.response.ConcentrationClassifyTypeData;
import com.elnerel.rrnovel.data.network.HttpResponse;

final class BookSearchButtonConsumer<T> implements Consumer<HttpResponse<ConcentrationClassifyTypeData>> {
    public static final BookSearchButtonConsumer INSTANCE = new BookSearchButtonConsumer();

    BookSearchButtonConsumer() {
    }

    @Override
    public final void accept(HttpResponse<ConcentrationClassifyTypeData> it) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("getBookSearchButton it = ");
        stringBuilder.append(it.getData());
        Timber.d(stringBuilder.toString());
    }
}
