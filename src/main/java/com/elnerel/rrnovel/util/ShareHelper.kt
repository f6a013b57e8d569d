/*
 * Opens a chooser for a plain-text send of the app name. The companion holds process-wide state
 * shared by every instance: init records the debug flag and merges a key map, and the name
 * functions return the map keys.
 */
package com.elnerel.rrnovel.util

import android.content.Context
import android.content.Intent
import com.elnerel.rrnovel.R

/**
 * Shares the app through the system share sheet; init keeps the platform keys App hands over.
 */
class ShareHelper {
    fun share(context: Context) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name))
        context.startActivity(Intent.createChooser(intent, null))
    }

    companion object {
        val keys = HashMap<String, String>()
        var debug = false

        fun wxAppIdName() = "wx_app_id"
        fun wxAppSecretName() = "wx_app_secret"
        fun qqAppIdName() = "qq_app_id"
        fun qqAppKeyName() = "qq_app_key"
        fun umengAppKeyName() = "umeng_app_key"

        fun init(context: Context, debug: Boolean, map: HashMap<String, String>) {
            this.debug = debug
            // putAll merges the map: a repeated init overwrites equal keys and keeps all others.
            keys.putAll(map)
        }
    }
}
