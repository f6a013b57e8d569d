/*
 * An immutable event pairing an int code with an untyped payload; receivers must cast data
 * according to the code.
 */
package com.elnerel.rrnovel.data.bean.event;

public final class EventBusEvent {
   private final int code;
   private final Object data;

   public EventBusEvent(int code, Object data) { this.code = code; this.data = data; }

   public final int getCode() { return this.code; }

   public final Object getData() { return this.data; }
}
