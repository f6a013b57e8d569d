/*
 * Immutable event carrying one flag that tells whether the user is not logged in.
 */
package com.elnerel.rrnovel.data.bean.event;

public final class NotLoginEvent {
   private final boolean isNotLogin;

   public final boolean isNotLogin() { return this.isNotLogin; }

   public NotLoginEvent(boolean isNotLogin) { this.isNotLogin = isNotLogin; }
}
