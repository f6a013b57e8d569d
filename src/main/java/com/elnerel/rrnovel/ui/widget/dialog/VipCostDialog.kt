/*
 * Shows a full-width, bottom-anchored payment sheet for a VIP purchase, where the user picks one
 * of two payment channels and confirms. The caller passes the label, amount, confirm callback and
 * cancelability through setup before showing it, and init binds them into the inflated layout
 * during onCreateView. The two channel views keep costPayMode in sync with the selection, and
 * confirm packages the amount in cents with that mode into a PayRequest for the callback. Nothing
 * passed to setup is saved in the instance state bundle.
 */
package com.elnerel.rrnovel.ui.widget.dialog

import android.annotation.SuppressLint
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.support.v7.app.AppCompatDialogFragment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.elnerel.rrnovel.R
import com.elnerel.rrnovel.data.bean.response.PayRequest
import com.elnerel.rrnovel.databinding.DialogDredgeVipPayBinding
import com.elnerel.rrnovel.ui.mine.dredgeVip.vipConceal.DredgeVipConceallActivity
import com.elnerel.rrnovel.ui.mine.dredgeVip.vipProtocol.DredgeVipProtocolActivity
import com.elnerel.rrnovel.ui.widget.PaySelectModeView
import java.math.BigDecimal

class VipCostDialog : AppCompatDialogFragment() {
    private lateinit var binding: DialogDredgeVipPayBinding
    private val savedStateKey = "savedInstanceState"
    /**
     * Label written into payMode; when null, the layout's own text stays.
     */
    private var costMode: String? = null
    /**
     * Amount in currency units, converted to whole cents only when confirm is clicked.
     */
    private var costNum: BigDecimal? = null
    private var confirmListener: ((View, VipCostDialog, PayRequest) -> Unit)? = null


    // 2 = WeChat pay, 1 = Alipay
    private var costPayMode = 2
    private var cancelAble = true

    /**
     * The window is made transparent, full width and bottom-gravity before super.onStart(), and
     * cancelAble from setup decides whether back dismisses it.
     */
    override fun onStart() {
        dialog?.run {
            setCanceledOnTouchOutside(true)
            setCancelable(cancelAble)
            // The local named attributes holds the Window itself, and its attributes are read,
            // changed and assigned back.
            val attributes = window
            attributes?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val params = attributes.attributes
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.gravity = Gravity.BOTTOM
                attributes.attributes = params
            }
        }
        super.onStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // On recreation the flag set in onSaveInstanceState skips inflation and init, because the
        // values from setup were not restored.
        if (savedInstanceState != null && savedInstanceState.getBoolean(savedStateKey, false))
            return super.onCreateView(inflater, container, savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_dredge_vip_pay, container, false)
        init()
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(savedStateKey, true)
        super.onSaveInstanceState(outState)
    }

    override fun show(manager: FragmentManager, tag: String) {
        // isAdded keeps a second show call from adding the same fragment again while it is
        // attached.
        if (isAdded) return
        super.show(manager, tag)
    }

    @SuppressLint("SetTextI18n")
    private fun init() {
        costMode?.let { binding.payMode.text=it }
        costNum?.let { binding.costNum.text="$it" }

        if (confirmListener == null)
            // With no callback, confirm only closes the dialog, even after state has been saved.
            binding.payConfirm.setOnClickListener { dismissAllowingStateLoss() }
        else
            binding.payConfirm.setOnClickListener {
                val payData = PayRequest()
                // Rounds up to two decimals and then scales to cents, so 9.901 becomes 9.91 and
                // then 991; intValueExact throws if the result exceeds the Int range.
                payData.amount = costNum?.setScale(2, BigDecimal.ROUND_UP)!!.multiply(BigDecimal("100")).intValueExact()
                payData.payType = costPayMode
                // The dialog passes itself, so the callback decides whether to dismiss it.
                confirmListener?.invoke(it, this, payData)
            }

        // The two channel views act as an exclusive pair: each click selects its own view, clears
        // the other and sets costPayMode, which is read when confirm is clicked.
        binding.wxPay.setOnClickListener {
            (it as PaySelectModeView).setSelect(true)
            binding.aliPay.setSelect(false)
            costPayMode = 2
            binding.payModeTitle.text = resources.getString(R.string.dredge_vip_pay_wx)
        }

        binding.aliPay.setOnClickListener {
            (it as PaySelectModeView).setSelect(true)
            binding.wxPay.setSelect(false)
            costPayMode = 1
            binding.payModeTitle.text = resources.getString(R.string.dredge_vip_pay_ali)
        }
        // A string template is used, so a null costNum is shown as the text "null".
        binding.payCost.text = "$costNum"

        binding.serviceAgree.paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        binding.serviceAgree.setOnClickListener { go2ServiceProtocol() }

        binding.serviceConceal.paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        binding.serviceConceal.setOnClickListener { go2ServiceConceal() }
    }

    fun go2ServiceProtocol() = startActivity(Intent(context, DredgeVipProtocolActivity::class.java))

    fun go2ServiceConceal() = startActivity(Intent(context, DredgeVipConceallActivity::class.java))

    /**
     * Call this before show, since init reads these fields only when the view is created; it
     * returns this for chaining.
     */
    fun setup(
        costMode: String? = null,
        costNum: BigDecimal? = null,
        confirm: ((View, VipCostDialog, payData: PayRequest) -> Unit)? = null,
        cancelAble: Boolean = true
    ): VipCostDialog {
        this.costMode = costMode
        this.costNum = costNum
        this.confirmListener = confirm
        this.cancelAble = cancelAble
        return this
    }
}
