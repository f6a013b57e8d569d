package com.elnerel.rrnovel.data;

import com.elnerel.rrnovel.data.bean.response.BookShelfListResponse;
import com.elnerel.rrnovel.data.network.ResponseCallback;
import com.elnerel.rrnovel.ui.base.BaseViewModel;

import d.m;

@m(a = {1, 1, 13}, b = "\0\u0017\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002*\u0001\0\b\n\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001J\u0012\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0002H\u0016\u00a8\u0006\u0006", c = {"com/elnerel/rrnovel/data/DataRepository$login$1$2", "Lcom/elnerel/rrnovel/data/network/HttpObserver;", "Lcom/elnerel/rrnovel/data/bean/response/BookShelfListResponse;", "onSuccess", "", "t", "app_mdHuaweiRelease"})
public final class BookShelfListObserver extends ResponseCallback<BookShelfListResponse> {
    BookShelfListObserver(BaseViewModel viewModel, boolean showLoading) {
        super(viewModel, showLoading);
    }

    @Override
    public void onSuccess(BookShelfListResponse t) {
    }
}
