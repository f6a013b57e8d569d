/*
 * Logs the data payload of a concentration-list HTTP response at debug level through Timber; the
 * shared INSTANCE lets callers reuse one stateless consumer.
 */
package com.elnerel.rrnovel.data;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

import com.elnerel.rrnovel.data.bean.response.ConcentrationResponse;
import com.elnerel.rrnovel.data.network.HttpResponse;

final class ConcentrationListConsumer<T>implements Consumer<HttpResponse<ConcentrationResponse>> { public static final ConcentrationListConsumer INSTANCE = new ConcentrationListConsumer(); @Override public final void accept(HttpResponse<ConcentrationResponse> response) {
        // String concatenation calls the payload's toString, and writes "null" when getData
        // returns null.
        Timber.d("getConcentrationListData it = " + (ConcentrationResponse)response.getData()); }
}
