package com.elnerel.rrnovel.ui.base;

import android.databinding.ViewDataBinding;

import com.elnerel.rrnovel.util.EventListener;

public final class BaseActivityFieldSetter<T extends ViewDataBinding, D extends BaseViewModel> {
    
    /**
     * Sets the viewModel field of the given BaseActivity
     *
     * @param activity The target activity
     * @param viewModel The viewModel to inject
     */
    public static <T extends ViewDataBinding, D extends BaseViewModel> void setViewModel(BaseActivity<T, D> activity, D viewModel) {
        // Writes the field directly, so the value must be ready before the activity uses
        // viewModel.
        activity.viewModel = viewModel;
    }
    
    /**
     * Sets the toastUtil field of the given BaseActivity
     *
     * @param activity The target activity
     * @param listener The value to inject
     */
    public static <T extends ViewDataBinding, D extends BaseViewModel> void setEventListener(BaseActivity<T, D> activity, EventListener listener) {
        // This stores the listener in the toastUtil field; no other field changes.
        activity.toastUtil = listener;
    }
}
