package com.elnerel.rrnovel.data;

import android.content.Context;

import b.b.c_2;

import com.elnerel.rrnovel.AppExecutors;
import com.elnerel.rrnovel.data.network.HttpService;

import javax.a.a_2;

public final class DataRepositoryFactory implements c_2 {
   private final a_2<Context> contextProvider;
   private final a_2<HttpService> httpServiceProvider;
   private final a_2<AppExecutors> appProvider;

   @Override
   public Object c() { return this.newDataRepository(); }

   public DataRepositoryFactory(a_2<Context> contextProvider, a_2<HttpService> httpServiceProvider, a_2<AppExecutors> appProvider) { this.contextProvider = contextProvider;
      this.httpServiceProvider = httpServiceProvider;
      this.appProvider = appProvider; }

   /**
    * Each call reads all three providers again and builds a new DataRepository; nothing is cached,
    * so any sharing is up to the caller.
    */
   public DataRepository newDataRepository() {
      return new DataRepository(this.contextProvider.c(), this.httpServiceProvider.c(), this.appProvider.c());
   }

   /**
    * Only stores the providers; none is read until newDataRepository runs.
    */
   public static DataRepositoryFactory create(a_2<Context> contextProvider, a_2<HttpService> httpServiceProvider, a_2<AppExecutors> appProvider) { return new DataRepositoryFactory(contextProvider, httpServiceProvider, appProvider); }
}
