package com.elnerel.rrnovel.ui.widget.dialog;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.databinding.ConfirmDialogButtonsBindingBase;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Dialog fragment that shows a message with a confirm button and, when cancel text is given, a
 * cancel button. Values stored by setup are copied into the inflated layout only when the view is
 * created, so setup must be called before show.
 */
public final class InfoDialog extends AppCompatDialogFragment {
    private ConfirmDialogButtonsBindingBase binding;
    /**
     * Passed to Dialog.setCancelable in onStart; touch-outside cancelling is turned off whatever
     * this value is.
     */
    private boolean cancelable = true;
    private String cancelText;
    private String confirmText;
    /**
     * Each listener receives the clicked button and this dialog; when a listener is null, its
     * button just dismisses the dialog.
     */
    private Function2<? super View, ? super InfoDialog, Unit> confirmListener;
    private Function2<? super View, ? super InfoDialog, Unit> cancelListener;
    private String message;
    /**
     * Written to the Bundle in onSaveInstanceState and read in onCreateView to tell a restored
     * dialog apart from a fresh one.
     */
    private final String savedStateKey = "savedInstanceState";
    private HashMap viewCache;

    @Override
    public void onStart() {
        // These settings run before super.onStart, which shows the dialog, so they are in place
        // when the window appears.
        Dialog dlg = getDialog();
        if (dlg != null) {
            dlg.setCanceledOnTouchOutside(false);
            dlg.setCancelable(cancelable);
            Window window = dlg.getWindow();
            if (window != null) {
                // A transparent ColorDrawable lets the layout's own background show, and width -1
                // is MATCH_PARENT, so the window spans the full width.
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = -1;
                window.setAttributes(params);
            }
        }

        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A dialog restored from saved state is not inflated again
        if (savedInstanceState != null && savedInstanceState.getBoolean(savedStateKey, false)) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }

        // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before any content view is
        // attached to the dialog.
        getDialog().requestWindowFeature(1);
        // attachToParent is false because the fragment attaches the returned root itself.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.dialog_infomation, container, false);
        binding = (ConfirmDialogButtonsBindingBase) inflated;
        setupViews();

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Marks the Bundle so that onCreateView skips inflation when the fragment is recreated
        // from this state.
        outState.putBoolean(savedStateKey, true);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A second show call on an instance that is already added returns without doing anything.
        if (isAdded()) {
            return;
        } else {
            super.show(manager, tag);
        }
    }

    /**
     * Copies the stored fields into the binding. A null message or confirm text leaves whatever
     * the layout defines.
     */
    private final void setupViews() {
        String messageValue = message;
        if (messageValue != null) {
            TextView messageView = binding.messageContent;
            messageView.setText(messageValue);
        }

        String confirmValue = confirmText;
        if (confirmValue != null) {
            AppCompatButton confirmButton = binding.confirmButton;
            confirmButton.setText(confirmValue);
        }

        String cancelValue = cancelText;
        if (cancelValue != null) {
            AppCompatButton cancelButton = binding.cancelButton;
            // 0 is View.VISIBLE. The cancel button is only made visible here, and only when
            // cancelText is non-null.
            cancelButton.setVisibility(0);
            AppCompatButton cancelButtonForText = binding.cancelButton;
            cancelButtonForText.setText(cancelValue);
        }

        // Without a listener, a confirm click dismisses with state loss allowed. With one, the
        // listener decides and must dismiss through the dialog it is passed.
        Function2<? super View, ? super InfoDialog, Unit> confirm = confirmListener;
        if (confirm == null) {
            binding.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    InfoDialog.this.dismissAllowingStateLoss();
                }
            });
        } else if (confirm != null) {
            binding.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The field is read again at click time, so the listener used is the one
                    // stored most recently.
                    Function2<? super View, ? super InfoDialog, Unit> listener = InfoDialog.this.confirmListener;
                    if (listener != null) {
                        listener.invoke(it, InfoDialog.this);
                    }

                }
            });
        }

        // Same rule as for the confirm button, using cancelListener.
        Function2<? super View, ? super InfoDialog, Unit> cancel = cancelListener;
        if (cancel == null) {
            binding.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    InfoDialog.this.dismissAllowingStateLoss();
                }
            });
        } else if (cancel != null) {
            binding.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Function2<? super View, ? super InfoDialog, Unit> listener = InfoDialog.this.cancelListener;
                    if (listener != null) {
                        listener.invoke(it, InfoDialog.this);
                    }

                }
            });
        }

    }

    // Calls setup, replacing each argument whose bit is set in mask with its default value
    public static InfoDialog setup$default(InfoDialog dialog, String message, String confirmText, String cancelText, Function2 confirmListener, Function2 cancelListener, boolean cancelable, int mask, Object unused) {
        // Example: mask 6 sets bits 2 and 4, so confirmText and cancelText become null while the
        // other arguments pass through unchanged.
        if ((mask & 1) != 0) {
            message = (String) null;
        }

        if ((mask & 2) != 0) {
            confirmText = (String) null;
        }

        if ((mask & 4) != 0) {
            cancelText = (String) null;
        }

        if ((mask & 8) != 0) {
            confirmListener = (Function2) null;
        }

        if ((mask & 16) != 0) {
            cancelListener = (Function2) null;
        }

        // Bit 32 puts back the default of true instead of null.
        if ((mask & 32) != 0) {
            cancelable = true;
        }

        return dialog.setup(message, confirmText, cancelText, confirmListener, cancelListener, cancelable);
    }

    public final InfoDialog setup(String message, String confirmText, String cancelText, Function2<? super View, ? super InfoDialog, Unit> confirmListener, Function2<? super View, ? super InfoDialog, Unit> cancelListener, boolean cancelable) {
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.cancelable = cancelable;
        // Returns this so that a show call can follow in the same chain.
        return this;
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView so that the map is emptied once the view is gone.
        this.clearViewCache();
    }
}
