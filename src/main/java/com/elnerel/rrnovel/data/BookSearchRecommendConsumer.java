package com.elnerel.rrnovel.data;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

import com.elnerel.rrnovel.data.bean.response.ConcentrationClassifyTypeData;
import com.elnerel.rrnovel.data.network.HttpResponse;

final class BookSearchRecommendConsumer<T> implements Consumer<HttpResponse<ConcentrationClassifyTypeData>> {
    public static final BookSearchRecommendConsumer INSTANCE = new BookSearchRecommendConsumer();

    BookSearchRecommendConsumer() {
    }

    @Override
    public final void accept(HttpResponse<ConcentrationClassifyTypeData> it) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("getBookSearchRecommend it = ");
        stringBuilder.append(it.getData());
        Timber.d(stringBuilder.toString());
    }
}
