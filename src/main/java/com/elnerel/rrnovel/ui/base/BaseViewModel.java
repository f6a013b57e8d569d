/*
 * Holds the LiveData that BaseActivity observes for toasts and the waiting dialog, plus loading
 * and request-result flags for subclasses. showToast and showWaiting use setValue, so they must be
 * called on the main thread.
 */
package com.elnerel.rrnovel.ui.base;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.BaseObservable;

import com.elnerel.rrnovel.data.bean.WaitingToken;

public class BaseViewModel extends BaseObservable {
    private final MutableLiveData<String> toast = new MutableLiveData<>();
    private final MutableLiveData<WaitingToken> waiting = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<Boolean> requestResult = new MutableLiveData<>();

    public LiveData<String> toastEvent() { return toast; }

    public LiveData<WaitingToken> waitingEvent() { return waiting; }

    public void showToast(String message) { toast.setValue(message); }

    /**
     * Each call posts a new WaitingToken; BaseActivity reads it through getWaiting.
     */
    public void showWaiting(boolean show) { waiting.setValue(new WaitingToken(show)); }

    /**
     * getLoading and getLoadingLiveData return the same object, as do getRequestSuccess and
     * getRequestResult.
     */
    public MutableLiveData<Boolean> getLoading() { return loading; }

    public MutableLiveData<Boolean> getLoadingLiveData() { return loading; }

    public MutableLiveData<Boolean> getRequestSuccess() { return requestResult; }

    public MutableLiveData<Boolean> getRequestResult() { return requestResult; }
}
