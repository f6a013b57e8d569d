/*
 * Builds a borderless dialog fragment from the dialog_dredge_vip_success layout and forwards a tap
 * on its successDialog view to a listener set beforehand.
 */
package com.elnerel.rrnovel.ui.widget.dialog

import android.databinding.DataBindingUtil
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.app.AppCompatDialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.elnerel.rrnovel.R
import com.elnerel.rrnovel.databinding.SuccessDialogBindingBase

/**
 * Shown once a VIP payment is confirmed; tapping the picture calls the confirm listener.
 */
class DredgeSuccessDialog : AppCompatDialogFragment() {
    private var confirmListener: ((View, DredgeSuccessDialog) -> Unit)? = null

    /**
     * Returns the dialog itself so the listener can be set in the same expression that creates it.
     */
    fun setConfirmListener(listener: (View, DredgeSuccessDialog) -> Unit): DredgeSuccessDialog {
        confirmListener = listener
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Both calls happen before inflation; the title bar is removed and the window background
        // made transparent, so only the layout is drawn, and the safe calls skip both when there
        // is no dialog.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = DataBindingUtil.inflate<SuccessDialogBindingBase>(inflater, R.layout.dialog_dredge_vip_success, container, false)
        // The listener is read at click time, so it can be set after creation; with none set, the
        // tap does nothing and the dialog stays open.
        binding.successDialog.setOnClickListener { confirmListener?.invoke(it, this) }
        return binding.root
    }
}
