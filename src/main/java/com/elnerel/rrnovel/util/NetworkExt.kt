/*
 * Nullable-receiver extension that hands this Context, null included, to
 * DeviceInfo.isNetworkAvailable.
 */
package com.elnerel.rrnovel.util

import android.content.Context

fun Context?.isNetworkAvailable(): Boolean = DeviceInfo.isNetworkAvailable(this)
