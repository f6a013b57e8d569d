/*
 * Holds the reading history as LiveData for the activity and passes clear requests on to the
 * repository. getMObservableProducts returns null until getReadHistory has run. Each call to
 * getReadHistory makes a fresh MediatorLiveData fed by the repository's history source.
 */
package com.elnerel.rrnovel.ui.mine.history;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.util.Log;

import com.elnerel.rrnovel.data.DataRepository;
import com.elnerel.rrnovel.ui.base.BaseViewModel;

import java.util.List;

public final class ReadingHistoryViewModel extends BaseViewModel {
    private MediatorLiveData<List<HistoryItem>> mObservableProducts;
    private final DataRepository dataRepository;

    public ReadingHistoryViewModel(DataRepository dataRepository) {
        this.dataRepository = dataRepository;
    }

    public final MediatorLiveData<List<HistoryItem>> getMObservableProducts() {
        return this.mObservableProducts;
    }

    public final void getReadHistory() {
        // Each call replaces the previous mediator, so observers must attach to the object the
        // getter returns after this call.
        this.mObservableProducts = new MediatorLiveData<>();
        MediatorLiveData<List<HistoryItem>> liveData = this.mObservableProducts;
        if (liveData != null) {
            // The mediator listens to the repository source only while it has an active observer
            // of its own, and it passes each list through unchanged, nulls included.
            liveData.addSource(this.dataRepository.getReadingHistory(), new Observer<List<HistoryItem>>() {
                @Override
                public void onChanged(List<HistoryItem> list) {
                    onHistoryLoaded(list);
                }

                public final void onHistoryLoaded(List<HistoryItem> list) {
                    MediatorLiveData<List<HistoryItem>> mObservableProducts = ReadingHistoryViewModel.this.getMObservableProducts();
                    if (mObservableProducts != null) {
                        mObservableProducts.setValue(list);
                    }
                }
            });
        }
    }

    public final void clearHistory() {
        Log.d("HistoryViewModel", "clearHistory");
        this.dataRepository.clearReadHistory();
    }
}
