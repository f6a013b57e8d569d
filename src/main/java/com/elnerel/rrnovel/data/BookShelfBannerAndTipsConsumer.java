package com.elnerel.rrnovel.data;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

import com.elnerel.rrnovel.data.bean.response.BookShelfBannerAndTips;
import com.elnerel.rrnovel.data.network.HttpResponse;

final class BookShelfBannerAndTipsConsumer<T> implements Consumer<HttpResponse<BookShelfBannerAndTips>> {
    public static final BookShelfBannerAndTipsConsumer INSTANCE = new BookShelfBannerAndTipsConsumer();

    BookShelfBannerAndTipsConsumer() {
    }

    @Override
    public final void accept(HttpResponse<BookShelfBannerAndTips> it) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("getBookShelfBannerAndTips it = ");
        stringBuilder.append(it.getData());
        Timber.d(stringBuilder.toString());
    }
}
