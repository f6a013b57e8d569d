/*
 * Supplies countdown timing values read from integer resources, so they can be changed per
 * resource configuration without code edits.
 */
package com.elnerel.rrnovel.di.provider;

import android.content.Context;

import com.elnerel.rrnovel.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * 计时器模块
 */
public final class TimeCountModule {
  public final long provideMillisInFuture(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    // getInteger returns an int, which is widened to long; the resource value is used unchanged,
    // with no unit conversion.
    return context.getResources().getInteger(R.integer.millisInFuture);
  }

  public final long provideCountDownInterval(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    return context.getResources().getInteger(R.integer.countDownInterval);
  }
}
