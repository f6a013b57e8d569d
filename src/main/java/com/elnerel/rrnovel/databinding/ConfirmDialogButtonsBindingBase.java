/*
 * Holds a confirm dialog's message view and its cancel and confirm buttons as public final fields.
 * Each field is set once from the view a subclass passes in, and localFieldCount goes to
 * ViewDataBinding unchanged.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

@SuppressWarnings("unchecked")
public abstract class ConfirmDialogButtonsBindingBase extends ViewDataBinding {

    @NonNull

    public final AppCompatButton cancelButton;

    @NonNull

    public final AppCompatButton confirmButton;

    @NonNull

    public final TextView messageContent;

    /**
     * The parameter order is cancel, confirm, message. ConfirmDialogBinding passes slots 2, 3 and
     * 1 in that order.
     */
    protected ConfirmDialogButtonsBindingBase(DataBindingComponent bindingComponent, View root_, int localFieldCount, AppCompatButton cancelButton, AppCompatButton confirmButton, TextView messageContent) {

        super(bindingComponent, root_, localFieldCount);

        this.cancelButton = cancelButton;

        this.confirmButton = confirmButton;

        this.messageContent = messageContent;

    }

}
