/*
 * Called by MainActivity as a bottom-bar tab is shown or hidden.
 */
package com.elnerel.rrnovel.ui.iface

interface FragmentState {
    fun show()
    fun hide()
}
