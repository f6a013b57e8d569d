/*
 * Gives ModifyPasswordActivity its TimeCount by assigning the supplied helper directly to the
 * activity's field.
 */
package com.elnerel.rrnovel.ui.mine.modifyPwd;

import com.elnerel.rrnovel.util.TimeCount;

public final class ModifyPasswordInjector {
    // sets the activity's TimeCount field
    public static void injectHelper(ModifyPasswordActivity instance, TimeCount helper) {
        instance.timeCount = helper;
    }
}
