/*
 * Supplies MineViewModel instances for injection. get() and createViewModel each build a new view
 * model around the repository taken from the provider at call time.
 */
package com.elnerel.rrnovel.ui.main.mine;

import com.elnerel.rrnovel.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineViewModelFactory implements Factory {
    private final Provider<DataRepository> dataRepository;

    @Override
    public Object get() {
        return this.createViewModel();
    }

    public MineViewModelFactory(Provider<DataRepository> dataRepository) {
        super();
        this.dataRepository = dataRepository;
    }

    public MineViewModel createViewModel() {
        return new MineViewModel(this.dataRepository.get());
    }

    /**
     * Static helper that wraps the constructor with the repository provider.
     */
    public static MineViewModelFactory create(Provider<DataRepository> dataRepository) {
        return new MineViewModelFactory(dataRepository);
    }
}
