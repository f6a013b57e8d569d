/*
 * Hands a TimeCount to a LoginActivity by writing it straight into the activity's timeCount field.
 */
package com.elnerel.rrnovel.ui.mine.login;

import com.elnerel.rrnovel.util.TimeCount;

public final class LoginActivityInjector {
   public static void setTimeCount(LoginActivity activity, TimeCount timeCount) {
      activity.timeCount = timeCount;
   }
}
