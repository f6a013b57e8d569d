/*
 * Static helper that assigns the viewModel field of a BaseFragment from outside it.
 */
package com.elnerel.rrnovel.ui.base;

import android.databinding.ViewDataBinding;

public final class ViewModelFieldSetter<T extends ViewDataBinding, D extends BaseViewModel> {
    public static <T extends ViewDataBinding, D extends BaseViewModel> void setViewModel(BaseFragment<T ,D> fragment, D viewModel) {
        fragment.viewModel = viewModel;
    }
}
