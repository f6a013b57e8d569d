package com.elnerel.rrnovel.data;

import com.elnerel.rrnovel.data.bean.response.BookShelfListResponse;
import com.elnerel.rrnovel.data.network.ResponseCallback;
import com.elnerel.rrnovel.ui.base.BaseViewModel;

public final class BookShelfListObserver extends ResponseCallback<BookShelfListResponse> {
    BookShelfListObserver(BaseViewModel viewModel, boolean showLoading) {
        super(viewModel, showLoading);
    }

    @Override
    public void onSuccess(BookShelfListResponse t) {
    }
}
