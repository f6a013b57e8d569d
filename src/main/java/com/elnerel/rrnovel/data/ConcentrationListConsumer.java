package com.elnerel.rrnovel.data;

import c.a.d.d_2;

import com.elnerel.rrnovel.data.bean.response.ConcentrationResponse;
import com.elnerel.rrnovel.data.network.HttpResponse;

import d.m;

@m(a = {1, 1, 13}, b = "\0\u0014\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u001a\u0010\u0002\u001a\u0016\u0012\u0004\u0012\u00020\u0004 \u0005*\n\u0012\u0004\u0012\u00020\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0006", c = {"<anonymous>", "", "it", "Lcom/elnerel/rrnovel/data/network/HttpResponse;", "Lcom/elnerel/rrnovel/data/bean/response/ConcentrationResponse;", "kotlin.jvm.PlatformType", "accept"})
final class ConcentrationListConsumer<T>implements d_2<HttpResponse<ConcentrationResponse>> { public static final ConcentrationListConsumer INSTANCE = new ConcentrationListConsumer(); @Override public final void a(HttpResponse<ConcentrationResponse> response) {
        g.a.a_2.a("getConcentrationListData it = " + (ConcentrationResponse)response.getData()); }
}
