/*
 * Immutable event carrying a single status flag, read through getNomal.
 */
package com.elnerel.rrnovel.data.bean.event;

public final class VipStatusEvent {
   private final boolean nomal;

   public final boolean getNomal() { return this.nomal; }

   public VipStatusEvent(boolean nomal) { this.nomal = nomal; }
}
