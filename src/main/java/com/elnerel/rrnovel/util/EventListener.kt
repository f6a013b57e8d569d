/*
 * Shows a short toast through SafeToast, using the application context it was given.
 */
package com.elnerel.rrnovel.util

import android.app.Application
import android.widget.Toast

class EventListener(private val context: Application) {
    fun showToast(message: String) {
        SafeToast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
