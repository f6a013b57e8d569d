/*
 * Splits one server answer into success and error hooks for a view model. Each hook forwards to
 * the next, so overriding onError or onFailure without calling super skips the toast in error.
 */
package com.elnerel.rrnovel.data.network;

import com.elnerel.rrnovel.ui.base.BaseViewModel;

import java.io.IOException;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Receives one HttpResponse: success goes to onSuccess/success, an error code to
 * onError/onFailure/error (which toasts the message); the waiting dialog is shown through the view
 * model while the call runs.
 */
public abstract class ResponseCallback<T> implements Consumer<HttpResponse<T>> {
    private final BaseViewModel viewModel;
    private final boolean showLoading;

    public ResponseCallback(BaseViewModel viewModel) {
        this(viewModel, false);
    }

    public ResponseCallback(BaseViewModel viewModel, boolean showLoading) {
        this(viewModel, showLoading, null);
    }

    public ResponseCallback(BaseViewModel viewModel, boolean showLoading, String loadingText) {
        this.viewModel = viewModel;
        // The waiting flag is set only when there is a view model, so onFinish never calls through
        // null. The dialog is shown at construction, before any request is made.
        this.showLoading = showLoading && viewModel != null;
        if (this.showLoading) viewModel.showWaiting(true);
    }

    @Override
    public void accept(HttpResponse<T> response) {
        try {
            if (response.isSuccess()) onSuccess(response.getData());
            else onError(response.getCode(), response.getMsg());
        } finally {
            // finally hides the dialog even if a success or error hook throws.
            onFinish();
        }
    }

    public void onSuccess(T t) { success(t); }

    public void success(T t) { }

    public void onError(int code, String message) { onFailure(code, message); }

    public void onFailure(int code, String message) { error(code, message); }

    public void error(int code, String message) {
        if (viewModel != null) viewModel.showToast(message);
    }

    public void onError(Throwable e) {
        Timber.e(e);
        // IOExceptions get code -1 and a fixed message. Any other exception uses its own message,
        // and a null message becomes the text "null".
        onError(-1, e instanceof IOException ? "网络连接异常，请检查网络" : String.valueOf(e.getMessage()));
    }

    public void onFinish() {
        if (showLoading) viewModel.showWaiting(false);
    }
}
