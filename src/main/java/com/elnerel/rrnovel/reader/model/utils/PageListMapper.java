/*
 * Runs the given Single's work on the IO scheduler and delivers its result on the Android main
 * thread.
 */
package com.elnerel.rrnovel.reader.model.utils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PageListMapper {

    public static <T> Single<T> map(Single<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
