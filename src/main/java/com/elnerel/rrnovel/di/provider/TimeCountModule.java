package com.elnerel.rrnovel.di.provider;

import android.content.Context;

import com.elnerel.rrnovel.R;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

/**
 * 计时器模块
 */
@Metadata(a = {1, 1, 13}, b = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0007\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0007J\u0010\u0010\u0007\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0007\u00a8\u0006\b", c = {"Lcom/elnerel/rrnovel/di/module/TimeCountModule;", "", "()V", "provideCountDownInterval", "", "context", "Landroid/content/Context;", "provideMillisInFuture", "app_mdHuaweiRelease"})
public final class TimeCountModule {
  public final long provideMillisInFuture(Context context) {
    Intrinsics.b(context, "context");
    return context.getResources().getInteger(R.integer.millisInFuture);
  }

  public final long provideCountDownInterval(Context context) {
    Intrinsics.b(context, "context");
    return context.getResources().getInteger(R.integer.countDownInterval);
  }
}
