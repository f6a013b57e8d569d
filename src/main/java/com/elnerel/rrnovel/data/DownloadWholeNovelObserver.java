package com.elnerel.rrnovel.data;

import com.elnerel.rrnovel.data.bean.response.BookChapterListResponse;
import com.elnerel.rrnovel.data.network.ResponseCallback;
import com.elnerel.rrnovel.ui.base.BaseViewModel;

public final class DownloadWholeNovelObserver extends ResponseCallback<BookChapterListResponse> {
    DownloadWholeNovelObserver(BaseViewModel viewModel, boolean showLoading) {
        super(viewModel, showLoading);
    }

    @Override
    public void onSuccess(BookChapterListResponse t) {
    }
}
