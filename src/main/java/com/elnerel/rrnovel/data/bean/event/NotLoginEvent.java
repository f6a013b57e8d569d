package com.elnerel.rrnovel.data.bean.event;

import d.m;

@m(a = {1, 1, 13}, b = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000b\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003¢\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003¢\u0006\b\n\0\u001a\u0004\b\u0002\u0010\u0005¨\u0006\u0006", c = {"Lcom/elnerel/rrnovel/data/bean/event/NotLoginEvent;", "", "isNotLogin", "", "(Z)V", "()Z", "app_mdHuaweiRelease"})
public final class NotLoginEvent {
   private final boolean isNotLogin;

   public final boolean isNotLogin() { return this.isNotLogin; }

   public NotLoginEvent(boolean isNotLogin) { this.isNotLogin = isNotLogin; }
}
