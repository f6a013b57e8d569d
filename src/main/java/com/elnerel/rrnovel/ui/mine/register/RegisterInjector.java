/*
 * Gives RegisterActivity its TimeCount by assigning the supplied helper directly to the activity's
 * field.
 */
package com.elnerel.rrnovel.ui.mine.register;

import com.elnerel.rrnovel.util.TimeCount;

public final class RegisterInjector {
    // sets the activity's TimeCount field
    public static void injectHelper(RegisterActivity instance, TimeCount helper) {
        instance.timeCount = helper;
    }
}
