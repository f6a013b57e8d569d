/*
 * Factory that builds a DataRepository from three providers. Each get call asks every provider
 * again and constructs a new repository, so whether instances are shared depends entirely on what
 * the providers return.
 */
package com.elnerel.rrnovel.data;

import android.content.Context;

import dagger.internal.Factory;

import com.elnerel.rrnovel.AppExecutors;
import com.elnerel.rrnovel.data.network.HttpService;

import javax.inject.Provider;

public final class DataRepositoryFactory implements Factory<DataRepository> {
   private final Provider<Context> contextProvider;
   private final Provider<HttpService> httpServiceProvider;
   private final Provider<AppExecutors> appProvider;

   @Override
   public DataRepository get() { return this.newDataRepository(); }

   public DataRepositoryFactory(Provider<Context> contextProvider, Provider<HttpService> httpServiceProvider, Provider<AppExecutors> appProvider) { this.contextProvider = contextProvider;
      this.httpServiceProvider = httpServiceProvider;
      this.appProvider = appProvider; }

   /**
    * Arguments are fetched in the repository constructor's order: context, HTTP service,
    * executors. A change to that parameter list must be mirrored here.
    */
   public DataRepository newDataRepository() {
      return new DataRepository(this.contextProvider.get(), this.httpServiceProvider.get(), this.appProvider.get());
   }

   /**
    * Static creation helper equivalent to the constructor; it stores the providers without calling
    * them.
    */
   public static DataRepositoryFactory create(Provider<Context> contextProvider, Provider<HttpService> httpServiceProvider, Provider<AppExecutors> appProvider) { return new DataRepositoryFactory(contextProvider, httpServiceProvider, appProvider); }
}
