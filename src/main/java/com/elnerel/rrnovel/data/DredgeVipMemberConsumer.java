/*
 * Logs the data payload of a VIP-member HTTP response at debug level through Timber; the shared
 * INSTANCE lets callers reuse one stateless consumer.
 */
package com.elnerel.rrnovel.data;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

import com.elnerel.rrnovel.data.bean.response.DredgeVipMemberResponse;
import com.elnerel.rrnovel.data.network.HttpResponse;

final class DredgeVipMemberConsumer<T>implements Consumer<HttpResponse<DredgeVipMemberResponse>> { public static final DredgeVipMemberConsumer INSTANCE = new DredgeVipMemberConsumer(); @Override public final void accept(HttpResponse<DredgeVipMemberResponse> response) {
        // String concatenation calls the payload's toString, and writes "null" when getData
        // returns null.
        Timber.d("getDredgeVipCost it = " + (DredgeVipMemberResponse)response.getData()); }
}
