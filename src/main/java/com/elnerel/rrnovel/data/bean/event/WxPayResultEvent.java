/*
 * Immutable event holding one boolean, success, for a payment result.
 */
package com.elnerel.rrnovel.data.bean.event;

public final class WxPayResultEvent {
   private final boolean success;

   public final boolean getSuccess() { return this.success; }

   public WxPayResultEvent(boolean success) { this.success = success; }
}
