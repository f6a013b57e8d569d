/*
 * Shows a toast with a custom layout holding the given text, placed at the bottom with a 100-pixel
 * offset. On API 25 only, it reaches into the toast's internal object by reflection and wraps that
 * object's handler so exceptions thrown while handling toast messages are printed instead of
 * propagating. The reflected fields are looked up once in the companion object and reused by every
 * instance.
 */
package com.elnerel.rrnovel.util

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.elnerel.rrnovel.R
import java.lang.reflect.Field

class SafeToast(context: Context, message: CharSequence?, duration: Int) {


    /**
     * Stays null for a null or empty message, so show and cancel then do nothing.
     */
    private var toast: Toast? = null


    fun show() {
        toast?.show()
    }


    fun cancel() {
        toast?.cancel()
    }

    init {
        if (!message.isNullOrEmpty()) {
        toast = Toast(context)

        val layout = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.dialog_toast, null)
        val tv = layout.findViewById<TextView>(R.id.toast)
        tv?.text = message
        toast?.view = layout
        toast?.duration = duration
        toast?.setGravity(Gravity.BOTTOM, 0, 100)
        // Must run after the view and settings are applied, before any show call posts messages to
        // the internal handler.
        hookHandler(toast!!)
        }
    }

    private fun hookHandler(toast: Toast) {
        // 仅在 Android 7.1 (API 25) 上替换 Toast 内部的 Handler
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1) return
        // If either field lookup failed, the !! throws inside this try and the original handler
        // stays in place.
        try {
            // 获取到mTN
            val tn = sFieldTN!!.get(toast)
            // 获取到mTN的mHandler
            val handler = sFieldTNHandler!!.get(tn) as Handler
            // 将mTN的mHandler替代为自定义的Handler
            sFieldTNHandler!!.set(tn, SafeHandler(handler))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Built on the calling thread's looper; super.dispatchMessage sends callback-less messages to
     * handleMessage, which forwards them to the wrapped handler.
     */
    private inner class SafeHandler(private val impl: Handler) : Handler() {
        override fun dispatchMessage(msg: Message) {
            try {
                super.dispatchMessage(msg)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        override fun handleMessage(msg: Message) {
            impl.handleMessage(msg)
        }
    }


    companion object Companion {
        private var sFieldTN: Field? = null
        private var sFieldTNHandler: Field? = null

        fun makeText(context: Context, message: CharSequence, duration: Int): SafeToast {
            return SafeToast(context, message, duration)
        }

        /**
         * Runs once on first use of the class; on failure both fields remain null.
         */
        init {
            try {
                sFieldTN = Toast::class.java.getDeclaredField("mTN")
                sFieldTN?.isAccessible = true
                sFieldTNHandler = sFieldTN?.type?.getDeclaredField("mHandler")
                sFieldTNHandler?.isAccessible = true
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
