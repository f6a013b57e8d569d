/*
 * Builds the app's object graph with Dagger. One long-lived component holds the network and data
 * chain. A per-screen subcomponent is created for each activity and, under MainActivity, for each
 * fragment it hosts. App.inject gives the application six dispatching injectors keyed by class.
 * When a screen is injected, its class picks a provider that returns a fresh builder. The builder
 * is seeded with the instance and built, and the resulting impl sets that screen's view model,
 * event listener and extra helpers. View models that take a DataRepository all receive the single
 * one held by repositoryProvider, so every such screen shares one repository, HTTP client and
 * cache.
 */
package com.elnerel.rrnovel.di.component;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.elnerel.rrnovel.App;
import com.elnerel.rrnovel.data.DataRepository;
import com.elnerel.rrnovel.data.DataRepositoryFactory;
import com.elnerel.rrnovel.data.network.BasicParamsInterceptor;
import com.elnerel.rrnovel.data.network.HttpService;
import com.elnerel.rrnovel.di.provider.AboutActivityModule;
import com.elnerel.rrnovel.di.provider.BookDetailActivityModule;
import com.elnerel.rrnovel.di.provider.BookDetailChaptersActivityModule;
import com.elnerel.rrnovel.di.provider.BooksListActivityModule;
import com.elnerel.rrnovel.di.provider.BookShelfBatchMangerActivityModule;
import com.elnerel.rrnovel.di.provider.DredgeVipActivityModule;
import com.elnerel.rrnovel.di.provider.HttpServiceModule;
import com.elnerel.rrnovel.di.provider.LoginActivityModule;
import com.elnerel.rrnovel.di.provider.MainActivityModule;
import com.elnerel.rrnovel.di.provider.ModifyPasswordActivityModule;
import com.elnerel.rrnovel.di.provider.NetworkModule;
import com.elnerel.rrnovel.di.provider.PayRecordsActivityModule;
import com.elnerel.rrnovel.di.provider.ProvideBasicParamsInterceptorFactory;
import com.elnerel.rrnovel.di.provider.ProvideCacheFactory;
import com.elnerel.rrnovel.di.provider.ProvideCacheFileFactory;
import com.elnerel.rrnovel.di.provider.ProvideCountDownIntervalFactory;
import com.elnerel.rrnovel.di.provider.ProvideHttpServiceFactory;
import com.elnerel.rrnovel.di.provider.ProvideLoggingInterceptorFactory;
import com.elnerel.rrnovel.di.provider.ProvideMillisInFutureFactory;
import com.elnerel.rrnovel.di.provider.ProvideOkHttpClientFactory;
import com.elnerel.rrnovel.di.provider.ProvideRetrofitFactory;
import com.elnerel.rrnovel.di.provider.ReadActivityModule;
import com.elnerel.rrnovel.di.provider.ReaderActivityModule;
import com.elnerel.rrnovel.di.provider.ReadingHistoryActivityModule;
import com.elnerel.rrnovel.di.provider.RegisterActivityModule;
import com.elnerel.rrnovel.di.provider.SearchActivityModule;
import com.elnerel.rrnovel.di.provider.SettingsActivityModule;
import com.elnerel.rrnovel.di.provider.SplashActivityModule;
import com.elnerel.rrnovel.di.provider.TimeCountModule;
import com.elnerel.rrnovel.di.provider.WebViewActivityModule;
import com.elnerel.rrnovel.ui.base.BaseActivityFieldSetter;
import com.elnerel.rrnovel.ui.base.BaseViewModel;
import com.elnerel.rrnovel.ui.base.ViewModelFieldSetter;
import com.elnerel.rrnovel.ui.bookChapters.BookDetailChaptersActivity;
import com.elnerel.rrnovel.ui.bookChapters.BookDetailChaptersViewModel;
import com.elnerel.rrnovel.ui.bookDetail.BookDetailActivity;
import com.elnerel.rrnovel.ui.bookDetail.BookDetailViewModel;
import com.elnerel.rrnovel.ui.booksList.BooksListActivity;
import com.elnerel.rrnovel.ui.booksList.BooksListViewModel;
import com.elnerel.rrnovel.ui.main.MainActivity;
import com.elnerel.rrnovel.ui.main.MainActivityMembersInjector;
import com.elnerel.rrnovel.ui.main.MainViewModel;
import com.elnerel.rrnovel.ui.main.bookShelf.BookShelfFragment;
import com.elnerel.rrnovel.ui.main.bookShelf.BookShelfFragmentFactory;
import com.elnerel.rrnovel.ui.main.bookShelf.BookShelfFragmentModule;
import com.elnerel.rrnovel.ui.main.bookShelf.BookShelfViewModel;
import com.elnerel.rrnovel.ui.main.bookShelf.BookShelfViewModelFactory;
import com.elnerel.rrnovel.ui.main.bookShelf.batchManager.BookShelfBatchManagerViewModel;
import com.elnerel.rrnovel.ui.main.bookShelf.batchManager.BookShelfBatchMangerActivity;
import com.elnerel.rrnovel.ui.main.bookStore.BookStoreFragment;
import com.elnerel.rrnovel.ui.main.bookStore.BookStoreFragmentModule;
import com.elnerel.rrnovel.ui.main.bookStore.BookStoreFragment_Factory;
import com.elnerel.rrnovel.ui.main.bookStore.BookStoreViewModel;
import com.elnerel.rrnovel.ui.main.bookStore.BookStoreViewModel_Factory;
import com.elnerel.rrnovel.ui.main.bookStore.viewpager.BookStoreViewPagerFragment;
import com.elnerel.rrnovel.ui.main.bookStore.viewpager.BookStoreViewPagerModule;
import com.elnerel.rrnovel.ui.main.bookStore.viewpager.BookStoreViewPagerViewModel;
import com.elnerel.rrnovel.ui.main.bookStore.viewpager.BookStoreViewPagerViewModelFactory;
import com.elnerel.rrnovel.ui.main.bookStore.viewpager.fragment.BookStoreItemFragment;
import com.elnerel.rrnovel.ui.main.bookStore.viewpager.fragment.BookStoreItemModule;
import com.elnerel.rrnovel.ui.main.bookStore.viewpager.fragment.BookStoreItemViewModel;
import com.elnerel.rrnovel.ui.main.bookStore.viewpager.fragment.BookStoreItemViewModelFactory;
import com.elnerel.rrnovel.ui.main.concentration.BookConcentrationFragment;
import com.elnerel.rrnovel.ui.main.concentration.BookConcentrationViewModel;
import com.elnerel.rrnovel.ui.main.concentration.BookConcentrationViewModelFactory;
import com.elnerel.rrnovel.ui.main.concentration.ConcentrationFragmentFactory;
import com.elnerel.rrnovel.ui.main.concentration.ConcentrationFragmentModule;
import com.elnerel.rrnovel.ui.main.concentration.viewpager.BookRecommendFragment;
import com.elnerel.rrnovel.ui.main.concentration.viewpager.BookRecommendModule;
import com.elnerel.rrnovel.ui.main.concentration.viewpager.BookRecommendViewModel;
import com.elnerel.rrnovel.ui.main.mine.MineFragment;
import com.elnerel.rrnovel.ui.main.mine.MineFragmentFactory;
import com.elnerel.rrnovel.ui.main.mine.MineFragmentModule;
import com.elnerel.rrnovel.ui.main.mine.MineViewModel;
import com.elnerel.rrnovel.ui.main.mine.MineViewModelFactory;
import com.elnerel.rrnovel.ui.mine.about.AboutActivity;
import com.elnerel.rrnovel.ui.mine.dredgeVip.DredgeVipActivity;
import com.elnerel.rrnovel.ui.mine.dredgeVip.DredgeVipViewModel;
import com.elnerel.rrnovel.ui.mine.dredgeVip.payRecords.PayRecordsActivity;
import com.elnerel.rrnovel.ui.mine.dredgeVip.payRecords.PayRecordsViewModel;
import com.elnerel.rrnovel.ui.mine.history.ReadingHistoryActivity;
import com.elnerel.rrnovel.ui.mine.history.ReadingHistoryViewModel;
import com.elnerel.rrnovel.ui.mine.history.ReadingHistoryViewModel_Factory;
import com.elnerel.rrnovel.ui.mine.login.LoginActivity;
import com.elnerel.rrnovel.ui.mine.login.LoginActivityInjector;
import com.elnerel.rrnovel.ui.mine.login.LoginViewModel;
import com.elnerel.rrnovel.ui.mine.modifyPwd.ModifyPasswordActivity;
import com.elnerel.rrnovel.ui.mine.modifyPwd.ModifyPasswordInjector;
import com.elnerel.rrnovel.ui.mine.modifyPwd.ModifyPasswordViewModel;
import com.elnerel.rrnovel.ui.mine.register.RegisterActivity;
import com.elnerel.rrnovel.ui.mine.register.RegisterInjector;
import com.elnerel.rrnovel.ui.mine.register.RegisterViewModel;
import com.elnerel.rrnovel.ui.mine.settings.SettingsActivity;
import com.elnerel.rrnovel.ui.mine.settings.SettingsViewModel;
import com.elnerel.rrnovel.ui.reader.ReaderActivity;
import com.elnerel.rrnovel.ui.reader.ReaderViewModel;
import com.elnerel.rrnovel.ui.readerLibary.reader.ReadActivity;
import com.elnerel.rrnovel.ui.readerLibary.reader.ReadViewModel;
import com.elnerel.rrnovel.ui.search.BookSearchViewModel;
import com.elnerel.rrnovel.ui.search.SearchActivity;
import com.elnerel.rrnovel.ui.splash.SplashActivity;
import com.elnerel.rrnovel.ui.webview.WebViewActivity;
import com.elnerel.rrnovel.ui.webview.WebViewViewModel;
import com.elnerel.rrnovel.ui.webview.WebViewViewModelFactory;
import com.elnerel.rrnovel.util.EventListener;
import com.elnerel.rrnovel.util.TimeCount;
import com.elnerel.rrnovel.util.TimeCountProvider;
import com.elnerel.rrnovel.DataBinderMapperProvider;
import com.elnerel.rrnovel.AppExecutors;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

/**
 * Implements AppComponent, and its only source is builder(), because the constructor is private.
 * Each instance owns its own set of DoubleCheck providers. Two components built one after another
 * would therefore each hold a separate OkHttpClient, Retrofit, HttpService and DataRepository, and
 * screens injected by one would not see the other's instances.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The eighteen builder-provider fields starting here are each assigned once, inside initialize,
   * and read later by activityInjectorsMap and by both fragment maps in MainSubcomponentImpl. They
   * stay null until the constructor's call to initialize returns, so nothing may build an injector
   * map before construction finishes.
   */
  private Provider<MainActivityModule.MainActivitySubcomponent.Builder> mainBuilderProvider;

  private Provider<ReadingHistoryActivityModule.ReadingHistoryActivitySubcomponent.Builder>
      readingHistoryBuilderProvider;

  private Provider<AboutActivityModule.AboutActivitySubcomponent.Builder> aboutBuilderProvider;

  private Provider<SettingsActivityModule.SettingsActivitySubcomponent.Builder> settingsBuilderProvider;

  private Provider<ModifyPasswordActivityModule.ModifyPasswordActivitySubcomponent.Builder>
      modifyPasswordBuilderProvider;

  private Provider<LoginActivityModule.LoginActivitySubcomponent.Builder> loginBuilderProvider;

  private Provider<RegisterActivityModule.RegisterActivitySubcomponent.Builder>
      registerBuilderProvider;

  private Provider<BookDetailActivityModule.BookDetailActivitySubcomponent.Builder>
      bookDetailBuilderProvider;

  private Provider<BooksListActivityModule.BooksListActivitySubcomponent.Builder>
      booksListBuilderProvider;

  private Provider<SplashActivityModule.SplashActivitySubcomponent.Builder> splashBuilderProvider;

  private Provider<BookDetailChaptersActivityModule.BookDetailChaptersActivitySubcomponent.Builder>
      bookDetailChaptersBuilderProvider;

  private Provider<ReaderActivityModule.ReaderActivitySubcomponent.Builder> readerBuilderProvider;

  private Provider<WebViewActivityModule.WebViewActivitySubcomponent.Builder>
      webViewBuilderProvider;

  private Provider<SearchActivityModule.SearchActivitySubcomponent.Builder> searchBuilderProvider;

  private Provider<ReadActivityModule.ReadActivitySubcomponent.Builder> readBuilderProvider;

  private Provider<DredgeVipActivityModule.DredgeVipActivitySubcomponent.Builder> dredgeVipBuilderProvider;

  private Provider<PayRecordsActivityModule.PayRecordsActivitySubcomponent.Builder> payRecordsBuilderProvider;

  private Provider<BookShelfBatchMangerActivityModule.BookShelfBatchMangerActivitySubcomponent.Builder> bookShelfBatchMangerBuilderProvider;

  /**
   * Wraps the application handed to the builder. It is the root of the network chain, and the
   * three TimeCount subcomponents use it to derive their Long values.
   */
  private Provider<Application> applicationProvider;

  /**
   * Memoized logging interceptor whose only consumer in this class is okHttpClientProvider, so the
   * client and any later reader share the one interceptor.
   */
  private Provider<HttpLoggingInterceptor> interceptorProvider;

  /**
   * Despite its name, this field holds the BasicParamsInterceptor, built from the application and
   * fed into the OkHttpClient next to the logging interceptor.
   */
  private Provider<BasicParamsInterceptor> networkServiceProvider;

  /**
   * Cache directory derived from the application. cacheProvider is its only reader, so the
   * directory is first resolved when the cache itself is first requested.
   */
  private Provider<File> cacheDirProvider;

  private Provider<Cache> cacheProvider;

  /**
   * Client assembled from the logging interceptor, the basic-params interceptor and the cache.
   * Retrofit is its only consumer here, so every HttpService call goes through this one client.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  /**
   * HttpService created from Retrofit. It is the only network object DataRepositoryFactory
   * receives, so the repository never touches the client or Retrofit directly.
   */
  private Provider<HttpService> apiServiceProvider;

  /**
   * Holds the AppExecutors value obtained through DataBinderMapperProvider.getInstance(). It is
   * the third argument to DataRepositoryFactory and has no other reader in this class.
   */
  private Provider<AppExecutors> appConfigProvider;

  /**
   * Read by every subcomponent impl, either directly through get() or by handing the provider to a
   * view-model factory. Because it is memoized at this level, all of those view models receive the
   * same DataRepository for this component's lifetime.
   */
  private Provider<DataRepository> repositoryProvider;

  /**
   * Plain application reference read by every provideEventListener method in the subcomponent
   * impls, each of which builds a new EventListener from it.
   */
  private final Application application;
  /**
   * Only AppComponentBuilder.build calls this, after filling in default modules and checking the
   * application. The application field is set before initialize runs. initialize itself works from
   * its parameters, so the field is not needed there but is ready for later EventListener
   * creation.
   */
  private DaggerAppComponent(
      HttpServiceModule httpServiceModuleParam,
      NetworkModule networkModuleParam,
      Application applicationParam) {
    this.application = applicationParam;
    initialize(httpServiceModuleParam, networkModuleParam, applicationParam);
  }

  /**
   * Each call returns a fresh builder with no application set. application(...) must be called
   * before build(), or build throws instead of returning a component.
   */
  public static AppComponent.Builder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Maps each of the 18 activity classes to its builder provider, with the initial size 18
   * matching the number of puts. A new map is built on each call, but the values are the shared
   * fields, so every map dispatches to the same builder factories. Adding an activity means adding
   * a field, its assignment in initialize, and a put here and in both maps in
   * MainSubcomponentImpl.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorsMap() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(18)
        .put(MainActivity.class, (Provider) mainBuilderProvider)
        .put(ReadingHistoryActivity.class, (Provider) readingHistoryBuilderProvider)
        .put(AboutActivity.class, (Provider) aboutBuilderProvider)
        .put(SettingsActivity.class, (Provider) settingsBuilderProvider)
        .put(ModifyPasswordActivity.class, (Provider) modifyPasswordBuilderProvider)
        .put(LoginActivity.class, (Provider) loginBuilderProvider)
        .put(RegisterActivity.class, (Provider) registerBuilderProvider)
        .put(BookDetailActivity.class, (Provider) bookDetailBuilderProvider)
        .put(BooksListActivity.class, (Provider) booksListBuilderProvider)
        .put(SplashActivity.class, (Provider) splashBuilderProvider)
        .put(BookDetailChaptersActivity.class, (Provider) bookDetailChaptersBuilderProvider)
        .put(ReaderActivity.class, (Provider) readerBuilderProvider)
        .put(WebViewActivity.class, (Provider) webViewBuilderProvider)
        .put(SearchActivity.class, (Provider) searchBuilderProvider)
        .put(ReadActivity.class, (Provider) readBuilderProvider)
        .put(DredgeVipActivity.class, (Provider) dredgeVipBuilderProvider)
        .put(PayRecordsActivity.class, (Provider) payRecordsBuilderProvider)
        .put(BookShelfBatchMangerActivity.class, (Provider) bookShelfBatchMangerBuilderProvider)
        .build();
  }

  /**
   * Wraps the activity map in a dispatching injector. The second, empty map means no injector
   * factories are registered under string keys. App stores the returned injector, so later
   * activity injection is resolved by looking up the activity's class among these 18 entries.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(activityInjectorsMap(), Collections.emptyMap());
  }

  private DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(activityInjectorsMap(), Collections.emptyMap());
  }

  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(activityInjectorsMap(), Collections.emptyMap());
  }

  private DispatchingAndroidInjector<Service> serviceInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(activityInjectorsMap(), Collections.emptyMap());
  }

  private DispatchingAndroidInjector<ContentProvider> contentProviderInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(activityInjectorsMap(), Collections.emptyMap());
  }

  private DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(activityInjectorsMap(), Collections.emptyMap());
  }

  /**
   * Assigns every provider field in dependency order: the eighteen builder providers first, then
   * the network chain from the application to the repository. Each factory create call reads the
   * provider fields passed to it at that moment. Moving an assignment below the line that consumes
   * it would therefore hand that factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final HttpServiceModule httpServiceModuleParam,final NetworkModule networkModuleParam, final Application applicationParam) {
    // Each anonymous provider's get() returns a new builder on every call, so an activity stored in
    // one builder is never seen by the next build. The seventeen providers below follow the same
    // form.
    this.mainBuilderProvider =
        new Provider<MainActivityModule.MainActivitySubcomponent.Builder>() {
          @Override
          public MainActivityModule.MainActivitySubcomponent.Builder get() {
            return new MainSubcomponentBuilder();
          }
        };
    this.readingHistoryBuilderProvider =
        new Provider<ReadingHistoryActivityModule.ReadingHistoryActivitySubcomponent.Builder>() {
          @Override
          public ReadingHistoryActivityModule.ReadingHistoryActivitySubcomponent.Builder get() {
            return new ReadingHistorySubcomponentBuilder();
          }
        };
    this.aboutBuilderProvider =
        new Provider<AboutActivityModule.AboutActivitySubcomponent.Builder>() {
          @Override
          public AboutActivityModule.AboutActivitySubcomponent.Builder get() {
            return new AboutSubcomponentBuilder();
          }
        };
    this.settingsBuilderProvider =
        new Provider<SettingsActivityModule.SettingsActivitySubcomponent.Builder>() {
          @Override
          public SettingsActivityModule.SettingsActivitySubcomponent.Builder get() {
            return new SettingsSubcomponentBuilder();
          }
        };
    this.modifyPasswordBuilderProvider =
        new Provider<ModifyPasswordActivityModule.ModifyPasswordActivitySubcomponent.Builder>() {
          @Override
          public ModifyPasswordActivityModule.ModifyPasswordActivitySubcomponent.Builder get() {
            return new ModifyPasswordSubcomponentBuilder();
          }
        };
    this.loginBuilderProvider =
        new Provider<LoginActivityModule.LoginActivitySubcomponent.Builder>() {
          @Override
          public LoginActivityModule.LoginActivitySubcomponent.Builder get() {
            return new LoginSubcomponentBuilder();
          }
        };
    this.registerBuilderProvider =
        new Provider<RegisterActivityModule.RegisterActivitySubcomponent.Builder>() {
          @Override
          public RegisterActivityModule.RegisterActivitySubcomponent.Builder get() {
            return new RegisterSubcomponentBuilder();
          }
        };
    this.bookDetailBuilderProvider =
        new Provider<BookDetailActivityModule.BookDetailActivitySubcomponent.Builder>() {
          @Override
          public BookDetailActivityModule.BookDetailActivitySubcomponent.Builder get() {
            return new BookDetailSubcomponentBuilder();
          }
        };
    this.booksListBuilderProvider =
        new Provider<BooksListActivityModule.BooksListActivitySubcomponent.Builder>() {
          @Override
          public BooksListActivityModule.BooksListActivitySubcomponent.Builder get() {
            return new BooksListSubcomponentBuilder();
          }
        };
    this.splashBuilderProvider =
        new Provider<SplashActivityModule.SplashActivitySubcomponent.Builder>() {
          @Override
          public SplashActivityModule.SplashActivitySubcomponent.Builder get() {
            return new SplashSubcomponentBuilder();
          }
        };
    this.bookDetailChaptersBuilderProvider =
        new Provider<BookDetailChaptersActivityModule.BookDetailChaptersActivitySubcomponent.Builder>() {
          @Override
          public BookDetailChaptersActivityModule.BookDetailChaptersActivitySubcomponent.Builder get() {
            return new BookDetailChaptersSubcomponentBuilder();
          }
        };
    this.readerBuilderProvider =
        new Provider<ReaderActivityModule.ReaderActivitySubcomponent.Builder>() {
          @Override
          public ReaderActivityModule.ReaderActivitySubcomponent.Builder get() {
            return new ReaderSubcomponentBuilder();
          }
        };
    this.webViewBuilderProvider =
        new Provider<WebViewActivityModule.WebViewActivitySubcomponent.Builder>() {
          @Override
          public WebViewActivityModule.WebViewActivitySubcomponent.Builder get() {
            return new WebViewSubcomponentBuilder();
          }
        };
    this.searchBuilderProvider =
        new Provider<SearchActivityModule.SearchActivitySubcomponent.Builder>() {
          @Override
          public SearchActivityModule.SearchActivitySubcomponent.Builder get() {
            return new SearchSubcomponentBuilder();
          }
        };
    this.readBuilderProvider =
        new Provider<ReadActivityModule.ReadActivitySubcomponent.Builder>() {
          @Override
          public ReadActivityModule.ReadActivitySubcomponent.Builder get() {
            return new ReadSubcomponentBuilder();
          }
        };
    this.dredgeVipBuilderProvider =
        new Provider<DredgeVipActivityModule.DredgeVipActivitySubcomponent.Builder>() {
          @Override
          public DredgeVipActivityModule.DredgeVipActivitySubcomponent.Builder get() {
            return new DredgeVipSubcomponentBuilder();
          }
        };
    this.payRecordsBuilderProvider =
        new Provider<PayRecordsActivityModule.PayRecordsActivitySubcomponent.Builder>() {
          @Override
          public PayRecordsActivityModule.PayRecordsActivitySubcomponent.Builder get() {
            return new PayRecordsSubcomponentBuilder();
          }
        };
    this.bookShelfBatchMangerBuilderProvider =
        new Provider<BookShelfBatchMangerActivityModule.BookShelfBatchMangerActivitySubcomponent.Builder>() {
          @Override
          public BookShelfBatchMangerActivityModule.BookShelfBatchMangerActivitySubcomponent.Builder get() {
            return new BookShelfBatchMangerSubcomponentBuilder();
          }
        };
    // InstanceFactory returns the same application on every get. No memoizing wrapper is needed
    // because the instance already exists when the builder supplies it.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // DoubleCheck memoizes: the first get creates the interceptor through the module, and every
    // later get returns that same object. The same rule gives each DoubleCheck field below one
    // instance per component.
    this.interceptorProvider =
        DoubleCheck.provider(ProvideLoggingInterceptorFactory.create(networkModuleParam));
    // The raw (Provider) cast passes applicationProvider without generic type checking, and the
    // method's unchecked-warning suppression covers it. The interceptor is built from the
    // application on its first get, not here.
    this.networkServiceProvider =
        DoubleCheck.provider(
            ProvideBasicParamsInterceptorFactory.create(
                networkModuleParam, (Provider) applicationProvider));
    // Only the factory is wired here; the directory File is computed from the application on the
    // first get, which happens when the cache is first needed.
    this.cacheDirProvider =
        DoubleCheck.provider(
            ProvideCacheFileFactory.create(networkModuleParam, (Provider) applicationProvider));
    // The cache takes cacheDirProvider rather than a File, so it stays lazy. The first get on this
    // provider resolves the directory and then builds the Cache exactly once.
    this.cacheProvider =
        DoubleCheck.provider(
            ProvideCacheFactory.create(networkModuleParam, cacheDirProvider));
    // All three inputs are memoized providers. A first request for the client therefore creates
    // the logging interceptor, the params interceptor, the cache directory and the cache once
    // each, and every later request reuses all five objects, client included.
    this.okHttpClientProvider =
        DoubleCheck.provider(
            ProvideOkHttpClientFactory.create(
                networkModuleParam, interceptorProvider, networkServiceProvider, cacheProvider));
    // Retrofit is built from the memoized client using httpServiceModuleParam, the module
    // defaulted in the builder. It is created only when the HttpService is first requested.
    this.retrofitProvider =
        DoubleCheck.provider(
            ProvideRetrofitFactory.create(
                httpServiceModuleParam, okHttpClientProvider));
    // HttpService is derived from Retrofit, so asking for it first pulls in the whole chain:
    // application, interceptors, cache directory, cache, client and then Retrofit.
    this.apiServiceProvider =
        DoubleCheck.provider(
            ProvideHttpServiceFactory.create(httpServiceModuleParam, retrofitProvider));
    // The provider returned by getInstance() is wrapped in DoubleCheck, so this component keeps
    // the first AppExecutors value it receives and returns it on every later get.
    this.appConfigProvider = DoubleCheck.provider(DataBinderMapperProvider.getInstance());
    // The last assignment, because it needs applicationProvider, apiServiceProvider and
    // appConfigProvider already set. A first view-model request from any screen triggers the full
    // chain once. Later requests, from any activity or fragment, return the same repository
    // without touching the factories again.
    this.repositoryProvider =
        DoubleCheck.provider(
            DataRepositoryFactory.create(
                (Provider) applicationProvider, apiServiceProvider, appConfigProvider));
  }

  /**
   * The only injection entry point on AppComponent. Until it runs, the App instance holds none of
   * the dispatching injectors set in injectApp, so it has to happen before any screen asks the
   * application for an injector.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Sets five framework-level injectors through the dagger.android helper, then the
   * support-fragment injector through the dagger.android.support helper of the same name. Each
   * injector method builds its own map, so one call here creates six maps that all hold the same
   * provider objects.
   */
  private App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjector());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjector());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjector());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, contentProviderInjector());
    // Records on the instance that member injection has run. It sits between the framework
    // injectors and the support-fragment injector.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
    return instance;
  }

  /**
   * Holds the two modules and the application until build. Within this builder only the
   * application can be set from outside, through application(...) or setApplication(...). The
   * module fields are filled only inside build.
   */
  private static final class AppComponentBuilder implements AppComponent.Builder {
    private HttpServiceModule httpServiceModule;

    private NetworkModule networkModule;

    private Application application;

    /**
     * Interface method that delegates to setApplication, so both entry points share the same null
     * check and return this same builder for chaining.
     */
    @Override
    public AppComponent.Builder application(Application application) {
      return setApplication(application);
    }

    /**
     * Creates default modules when none are held, then requires the application, so the modules
     * may be created even when the application check then fails. Calling build twice on one
     * builder reuses the modules from the first call but returns a second, independent component
     * with its own memoized network chain.
     */
    @Override
    public AppComponent build() {
      if (httpServiceModule == null) {
        this.httpServiceModule = new HttpServiceModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // Throws when application(...) was never called, so no component can exist without an
      // application for the EventListener and network providers.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(httpServiceModule, networkModule, application);
    }

    /**
     * Rejects null immediately, rather than deferring the failure to build. A second call simply
     * replaces the earlier application, and the last value set before build is the one used.
     */
    public AppComponentBuilder setApplication(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Every activity builder follows this pattern. seedInstance(activity) stores the instance, and
   * build() checks the stored field against the activity class before creating a new
   * impl. Calling build before seedInstance reaches that check with a null field.
   */
  private final class MainSubcomponentBuilder extends MainActivityModule.MainActivitySubcomponent.Builder {
    private MainActivity mainActivity;

    @Override
    public void seedInstance(MainActivity activity) {
      this.mainActivity = Preconditions.checkNotNull(activity);
    }

    public MainActivityModule.MainActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(mainActivity, MainActivity.class);
      return new MainSubcomponentImpl(mainActivity);
    }
  }

  private final class ReadingHistorySubcomponentBuilder
      extends ReadingHistoryActivityModule.ReadingHistoryActivitySubcomponent.Builder {
    private ReadingHistoryActivity readingHistoryActivity;

    @Override
    public void seedInstance(ReadingHistoryActivity activity) {
      this.readingHistoryActivity = Preconditions.checkNotNull(activity);
    }

    public ReadingHistoryActivityModule.ReadingHistoryActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(readingHistoryActivity, ReadingHistoryActivity.class);
      return new ReadingHistorySubcomponentImpl(readingHistoryActivity);
    }
  }

  private final class AboutSubcomponentBuilder
      extends AboutActivityModule.AboutActivitySubcomponent.Builder {
    private AboutActivity aboutActivity;

    @Override
    public void seedInstance(AboutActivity activity) {
      this.aboutActivity = Preconditions.checkNotNull(activity);
    }

    public AboutActivityModule.AboutActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(aboutActivity, AboutActivity.class);
      return new AboutSubcomponentImpl(aboutActivity);
    }
  }

  private final class SettingsSubcomponentBuilder
      extends SettingsActivityModule.SettingsActivitySubcomponent.Builder {
    private SettingsActivity settingsActivity;

    @Override
    public void seedInstance(SettingsActivity activity) {
      this.settingsActivity = Preconditions.checkNotNull(activity);
    }

    public SettingsActivityModule.SettingsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(settingsActivity, SettingsActivity.class);
      return new SettingsSubcomponentImpl(settingsActivity);
    }
  }

  /**
   * Same seed-and-build pattern as the other activity builders, plus a TimeCountModule. Nothing in
   * this builder assigns that module outside build, so build creates one while it is still null,
   * giving each ModifyPassword subcomponent its own module instance.
   */
  private final class ModifyPasswordSubcomponentBuilder
      extends ModifyPasswordActivityModule.ModifyPasswordActivitySubcomponent.Builder {
    private TimeCountModule timeCountModule;

    private ModifyPasswordActivity modifyPasswordActivity;

    @Override
    public void seedInstance(ModifyPasswordActivity activity) {
      this.modifyPasswordActivity = Preconditions.checkNotNull(activity);
    }

    /**
     * The default module is created before the activity check, so a missing activity still throws
     * from checkBuilderRequirement. The module is passed into the impl, which reads it only while
     * its initialize wires the TimeCount providers.
     */
    public ModifyPasswordActivityModule.ModifyPasswordActivitySubcomponent build() {
      if (timeCountModule == null) {
        this.timeCountModule = new TimeCountModule();
      }
      Preconditions.checkBuilderRequirement(modifyPasswordActivity, ModifyPasswordActivity.class);
      return new ModifyPasswordSubcomponentImpl(timeCountModule, modifyPasswordActivity);
    }
  }

  /**
   * Mirrors ModifyPasswordSubcomponentBuilder: it creates the TimeCountModule on build when unset,
   * requires the seeded LoginActivity, and returns a LoginSubcomponentImpl carrying that module.
   */
  private final class LoginSubcomponentBuilder extends LoginActivityModule.LoginActivitySubcomponent.Builder {
    private TimeCountModule timeCountModule;

    private LoginActivity loginActivity;

    @Override
    public void seedInstance(LoginActivity activity) {
      this.loginActivity = Preconditions.checkNotNull(activity);
    }

    public LoginActivityModule.LoginActivitySubcomponent build() {
      if (timeCountModule == null) {
        this.timeCountModule = new TimeCountModule();
      }
      Preconditions.checkBuilderRequirement(loginActivity, LoginActivity.class);
      return new LoginSubcomponentImpl(timeCountModule, loginActivity);
    }
  }

  /**
   * Mirrors the other TimeCount builders: it creates the module on build when unset and requires
   * the seeded RegisterActivity before creating the impl.
   */
  private final class RegisterSubcomponentBuilder
      extends RegisterActivityModule.RegisterActivitySubcomponent.Builder {
    private TimeCountModule timeCountModule;

    private RegisterActivity registerActivity;

    @Override
    public void seedInstance(RegisterActivity activity) {
      this.registerActivity = Preconditions.checkNotNull(activity);
    }

    public RegisterActivityModule.RegisterActivitySubcomponent build() {
      if (timeCountModule == null) {
        this.timeCountModule = new TimeCountModule();
      }
      Preconditions.checkBuilderRequirement(registerActivity, RegisterActivity.class);
      return new RegisterSubcomponentImpl(timeCountModule, registerActivity);
    }
  }

  private final class BookDetailSubcomponentBuilder
      extends BookDetailActivityModule.BookDetailActivitySubcomponent.Builder {
    private BookDetailActivity bookDetailActivity;

    @Override
    public void seedInstance(BookDetailActivity activity) {
      this.bookDetailActivity = Preconditions.checkNotNull(activity);
    }

    public BookDetailActivityModule.BookDetailActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(bookDetailActivity, BookDetailActivity.class);
      return new BookDetailSubcomponentImpl(bookDetailActivity);
    }
  }

  private final class BooksListSubcomponentBuilder
      extends BooksListActivityModule.BooksListActivitySubcomponent.Builder {
    private BooksListActivity booksListActivity;

    @Override
    public void seedInstance(BooksListActivity activity) {
      this.booksListActivity = Preconditions.checkNotNull(activity);
    }

    public BooksListActivityModule.BooksListActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(booksListActivity, BooksListActivity.class);
      return new BooksListSubcomponentImpl(booksListActivity);
    }
  }

  private final class SplashSubcomponentBuilder
      extends SplashActivityModule.SplashActivitySubcomponent.Builder {
    private SplashActivity splashActivity;

    @Override
    public void seedInstance(SplashActivity activity) {
      this.splashActivity = Preconditions.checkNotNull(activity);
    }

    public SplashActivityModule.SplashActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(splashActivity, SplashActivity.class);
      return new SplashSubcomponentImpl(splashActivity);
    }
  }

  private final class BookDetailChaptersSubcomponentBuilder
      extends BookDetailChaptersActivityModule.BookDetailChaptersActivitySubcomponent.Builder {
    private BookDetailChaptersActivity bookDetailChaptersActivity;

    @Override
    public void seedInstance(BookDetailChaptersActivity activity) {
      this.bookDetailChaptersActivity = Preconditions.checkNotNull(activity);
    }

    public BookDetailChaptersActivityModule.BookDetailChaptersActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(bookDetailChaptersActivity, BookDetailChaptersActivity.class);
      return new BookDetailChaptersSubcomponentImpl(bookDetailChaptersActivity);
    }
  }

  private final class ReaderSubcomponentBuilder
      extends ReaderActivityModule.ReaderActivitySubcomponent.Builder {
    private ReaderActivity readerActivity;

    @Override
    public void seedInstance(ReaderActivity activity) {
      this.readerActivity = Preconditions.checkNotNull(activity);
    }

    public ReaderActivityModule.ReaderActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(readerActivity, ReaderActivity.class);
      return new ReaderSubcomponentImpl(readerActivity);
    }
  }

  private final class WebViewSubcomponentBuilder
      extends WebViewActivityModule.WebViewActivitySubcomponent.Builder {
    private WebViewActivity webViewActivity;

    @Override
    public void seedInstance(WebViewActivity activity) {
      this.webViewActivity = Preconditions.checkNotNull(activity);
    }

    public WebViewActivityModule.WebViewActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(webViewActivity, WebViewActivity.class);
      return new WebViewSubcomponentImpl(webViewActivity);
    }
  }

  private final class SearchSubcomponentBuilder
      extends SearchActivityModule.SearchActivitySubcomponent.Builder {
    private SearchActivity searchActivity;

    @Override
    public void seedInstance(SearchActivity activity) {
      this.searchActivity = Preconditions.checkNotNull(activity);
    }

    public SearchActivityModule.SearchActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(searchActivity, SearchActivity.class);
      return new SearchSubcomponentImpl(searchActivity);
    }
  }

  private final class ReadSubcomponentBuilder extends ReadActivityModule.ReadActivitySubcomponent.Builder {
    private ReadActivity readActivity;

    @Override
    public void seedInstance(ReadActivity activity) {
      this.readActivity = Preconditions.checkNotNull(activity);
    }

    public ReadActivityModule.ReadActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(readActivity, ReadActivity.class);
      return new ReadSubcomponentImpl(readActivity);
    }
  }

  private final class DredgeVipSubcomponentBuilder
      extends DredgeVipActivityModule.DredgeVipActivitySubcomponent.Builder {
    private DredgeVipActivity dredgeVipActivity;

    @Override
    public void seedInstance(DredgeVipActivity activity) {
      this.dredgeVipActivity = Preconditions.checkNotNull(activity);
    }

    public DredgeVipActivityModule.DredgeVipActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(dredgeVipActivity, DredgeVipActivity.class);
      return new DredgeVipSubcomponentImpl(dredgeVipActivity);
    }
  }

  private final class PayRecordsSubcomponentBuilder
      extends PayRecordsActivityModule.PayRecordsActivitySubcomponent.Builder {
    private PayRecordsActivity payRecordsActivity;

    @Override
    public void seedInstance(PayRecordsActivity activity) {
      this.payRecordsActivity = Preconditions.checkNotNull(activity);
    }

    public PayRecordsActivityModule.PayRecordsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(payRecordsActivity, PayRecordsActivity.class);
      return new PayRecordsSubcomponentImpl(payRecordsActivity);
    }
  }

  private final class BookShelfBatchMangerSubcomponentBuilder
      extends BookShelfBatchMangerActivityModule.BookShelfBatchMangerActivitySubcomponent.Builder {
    private BookShelfBatchMangerActivity bookShelfBatchMangerActivity;

    @Override
    public void seedInstance(BookShelfBatchMangerActivity activity) {
      this.bookShelfBatchMangerActivity = Preconditions.checkNotNull(activity);
    }

    public BookShelfBatchMangerActivityModule.BookShelfBatchMangerActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(bookShelfBatchMangerActivity, BookShelfBatchMangerActivity.class);
      return new BookShelfBatchMangerSubcomponentImpl(bookShelfBatchMangerActivity);
    }
  }

  /**
   * Per-MainActivity subcomponent that also serves every fragment under it. Its DoubleCheck
   * view-model providers live as long as this impl. A tab fragment constructed by its factory and
   * a later inject(...) on a fragment of that class therefore both draw the same view model from
   * this impl.
   */
  private final class MainSubcomponentImpl implements MainActivityModule.MainActivitySubcomponent {
    /**
     * The seven fragment builder providers are assigned in this impl's initialize. Because they
     * belong to this inner impl, each MainActivity injection creates its own set, bound to that
     * impl's view-model providers.
     */
    private Provider<BookShelfFragmentModule.BookShelfFragmentSubcomponent.BookShelfFragmentSubcomponentBuilder>
        bookShelfFragmentBuilderProvider;

    private Provider<BookStoreFragmentModule.BookStoreFragmentSubcomponent.Builder>
        bookStoreFragmentBuilderProvider;

    private Provider<MineFragmentModule.MineFragmentSubcomponent.Builder> mineFragmentBuilderProvider;

    private Provider<BookStoreViewPagerModule.BookStoreViewPagerSubcomponent.Builder>
        bookStoreViewPagerBuilderProvider;

    private Provider<BookStoreItemModule.BookStoreItemSubcomponent.Builder>
        bookStoreItemBuilderProvider;

    private Provider<ConcentrationFragmentModule.ConcentrationFragmentSubcomponentFactory.Builder>
        bookConcentrationBuilderProvider;

    private Provider<BookRecommendModule.BookRecommendSubcomponentFactory.Builder>
        bookRecommendBuilderProvider;

    /**
     * Provider form of the 25-entry map. Its only use is building supportFragmentInjectorProvider,
     * which the four tab fragment factories take. The fragmentInjectorsMap method builds the same
     * entries as a plain map for this impl's injector methods.
     */
    private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> fragmentInjectorsMapProvider;

    /**
     * Not memoized: every get from this factory produces a new dispatching injector over the same
     * map provider, so each fragment the tab factories construct gets its own injector instance.
     */
    private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> supportFragmentInjectorProvider;

    private Provider<BookShelfViewModel> bookShelfViewModelProvider;

    /**
     * Despite the Factory in its name, this is a Provider of BookShelfFragment. Each get
     * constructs a new fragment from supportFragmentInjectorProvider and the memoized
     * BookShelfViewModel.
     */
    private Provider<BookShelfFragment> bookShelfFragmentFactoryProvider;

    private Provider<BookStoreViewModel> bookStoreViewModelProvider;

    private Provider<BookStoreFragment> bookStoreFragmentProvider;

    private Provider<MineViewModel> mineViewModelProvider;

    private Provider<MineFragment> mineFragmentProvider;

    private Provider<BookConcentrationViewModel> bookConcentrationViewModelProvider;

    private Provider<BookConcentrationFragment> bookConcentrationFragmentProvider;

    private Provider<BookStoreViewPagerViewModel> bookStoreViewPagerViewModelProvider;

    private Provider<BookStoreItemViewModel> bookStoreItemViewModelProvider;

    /**
     * The activity is accepted but not stored. Injection works on the instance later passed to
     * inject(...).
     */
    private MainSubcomponentImpl(MainActivity mainActivity) {

      initialize(mainActivity);
    }

    // Activity injectors plus the fragments hosted by MainActivity.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorsMap() {
      // Sized 25: the 18 activity entries from the outer component plus 7 fragment entries (shelf,
      // store, mine, view pager, store item, concentration, recommend). Keep this list identical
      // to fragmentInjectorsMapProvider. Otherwise fragments made by tab factories and fragments
      // injected through inject(...) would dispatch their children through different maps.
      return MapBuilder
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(25)
          .put(MainActivity.class, (Provider) mainBuilderProvider)
          .put(ReadingHistoryActivity.class, (Provider) readingHistoryBuilderProvider)
          .put(AboutActivity.class, (Provider) aboutBuilderProvider)
          .put(SettingsActivity.class, (Provider) settingsBuilderProvider)
          .put(ModifyPasswordActivity.class, (Provider) modifyPasswordBuilderProvider)
          .put(LoginActivity.class, (Provider) loginBuilderProvider)
          .put(RegisterActivity.class, (Provider) registerBuilderProvider)
          .put(BookDetailActivity.class, (Provider) bookDetailBuilderProvider)
          .put(BooksListActivity.class, (Provider) booksListBuilderProvider)
          .put(SplashActivity.class, (Provider) splashBuilderProvider)
          .put(BookDetailChaptersActivity.class, (Provider) bookDetailChaptersBuilderProvider)
          .put(ReaderActivity.class, (Provider) readerBuilderProvider)
          .put(WebViewActivity.class, (Provider) webViewBuilderProvider)
          .put(SearchActivity.class, (Provider) searchBuilderProvider)
          .put(ReadActivity.class, (Provider) readBuilderProvider)
          .put(DredgeVipActivity.class, (Provider) dredgeVipBuilderProvider)
          .put(PayRecordsActivity.class, (Provider) payRecordsBuilderProvider)
          .put(BookShelfBatchMangerActivity.class, (Provider) bookShelfBatchMangerBuilderProvider)
          .put(BookShelfFragment.class, (Provider) bookShelfFragmentBuilderProvider)
          .put(BookStoreFragment.class, (Provider) bookStoreFragmentBuilderProvider)
          .put(MineFragment.class, (Provider) mineFragmentBuilderProvider)
          .put(BookStoreViewPagerFragment.class, (Provider) bookStoreViewPagerBuilderProvider)
          .put(BookStoreItemFragment.class, (Provider) bookStoreItemBuilderProvider)
          .put(BookConcentrationFragment.class, (Provider) bookConcentrationBuilderProvider)
          .put(BookRecommendFragment.class, (Provider) bookRecommendBuilderProvider)
          .build();
    }

    /**
     * Builds a fresh injector from fragmentInjectorsMap on each call. MainActivity receives one,
     * and every fragment impl below passes one as its child-fragment injector, so a fragment
     * hosted inside another fragment resolves through these same 25 entries.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorsMap(), Collections.emptyMap());
    }

    /**
     * Shares the 25-entry map with supportFragmentInjector. MainActivity receives it as its
     * framework-fragment injector, and it is built anew on each call.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorsMap(), Collections.emptyMap());
    }

    /**
     * Not memoized: each injectMainActivity call constructs a new MainViewModel around the single
     * shared repository.
     */
    private MainViewModel provideMainViewModel() {
      return new MainViewModel(repositoryProvider.get());
    }

    /**
     * Creates a new EventListener from the raw application field on each call rather than going
     * through applicationProvider. The result for the application is the same.
     */
    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    /**
     * Order matters here as in the outer initialize. The seven builder providers must exist before
     * the map provider stores them. The map provider must exist before
     * supportFragmentInjectorProvider captures it. Each view-model provider must exist before the
     * fragment factory that takes it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivity mainActivity) {
      // Each get returns a new fragment builder that is an inner class of this impl, which is how
      // fragment impls reach this impl's view-model providers and supportFragmentInjector.
      this.bookShelfFragmentBuilderProvider =
          new Provider<BookShelfFragmentModule.BookShelfFragmentSubcomponent.BookShelfFragmentSubcomponentBuilder>() {
            @Override
            public BookShelfFragmentModule.BookShelfFragmentSubcomponent.BookShelfFragmentSubcomponentBuilder get() {
              return new BookShelfSubcomponentBuilder();
            }
          };
      this.bookStoreFragmentBuilderProvider =
          new Provider<BookStoreFragmentModule.BookStoreFragmentSubcomponent.Builder>() {
            @Override
            public BookStoreFragmentModule.BookStoreFragmentSubcomponent.Builder get() {
              return new BookStoreSubcomponentBuilder();
            }
          };
      this.mineFragmentBuilderProvider =
          new Provider<MineFragmentModule.MineFragmentSubcomponent.Builder>() {
            @Override
            public MineFragmentModule.MineFragmentSubcomponent.Builder get() {
              return new MineSubcomponentBuilder();
            }
          };
      this.bookStoreViewPagerBuilderProvider =
          new Provider<BookStoreViewPagerModule.BookStoreViewPagerSubcomponent.Builder>() {
            @Override
            public BookStoreViewPagerModule.BookStoreViewPagerSubcomponent.Builder get() {
              return new BookStoreViewPagerSubcomponentBuilder();
            }
          };
      this.bookStoreItemBuilderProvider =
          new Provider<BookStoreItemModule.BookStoreItemSubcomponent.Builder>() {
            @Override
            public BookStoreItemModule.BookStoreItemSubcomponent.Builder get() {
              return new BookStoreItemSubcomponentBuilder();
            }
          };
      this.bookConcentrationBuilderProvider =
          new Provider<ConcentrationFragmentModule.ConcentrationFragmentSubcomponentFactory.Builder>() {
            @Override
            public ConcentrationFragmentModule.ConcentrationFragmentSubcomponentFactory.Builder get() {
              return new BookConcentrationSubcomponentBuilder();
            }
          };
      this.bookRecommendBuilderProvider =
          new Provider<BookRecommendModule.BookRecommendSubcomponentFactory.Builder>() {
            @Override
            public BookRecommendModule.BookRecommendSubcomponentFactory.Builder get() {
              return new ViewPagerBookRecommendSubcomponentBuilder();
            }
          };
      // The outer activity builder providers are already set here, because the outer initialize
      // ran in the component constructor, before any MainActivity injection could create this
      // impl.
      this.fragmentInjectorsMapProvider =
          MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(25)
              .put(MainActivity.class, (Provider) mainBuilderProvider)
              .put(ReadingHistoryActivity.class, (Provider) readingHistoryBuilderProvider)
              .put(AboutActivity.class, (Provider) aboutBuilderProvider)
              .put(SettingsActivity.class, (Provider) settingsBuilderProvider)
              .put(ModifyPasswordActivity.class, (Provider) modifyPasswordBuilderProvider)
              .put(LoginActivity.class, (Provider) loginBuilderProvider)
              .put(RegisterActivity.class, (Provider) registerBuilderProvider)
              .put(BookDetailActivity.class, (Provider) bookDetailBuilderProvider)
              .put(BooksListActivity.class, (Provider) booksListBuilderProvider)
              .put(SplashActivity.class, (Provider) splashBuilderProvider)
              .put(BookDetailChaptersActivity.class, (Provider) bookDetailChaptersBuilderProvider)
              .put(ReaderActivity.class, (Provider) readerBuilderProvider)
              .put(WebViewActivity.class, (Provider) webViewBuilderProvider)
              .put(SearchActivity.class, (Provider) searchBuilderProvider)
              .put(ReadActivity.class, (Provider) readBuilderProvider)
              .put(DredgeVipActivity.class, (Provider) dredgeVipBuilderProvider)
              .put(PayRecordsActivity.class, (Provider) payRecordsBuilderProvider)
              .put(
                  BookShelfBatchMangerActivity.class,
                  (Provider) bookShelfBatchMangerBuilderProvider)
              .put(BookShelfFragment.class, (Provider) bookShelfFragmentBuilderProvider)
              .put(BookStoreFragment.class, (Provider) bookStoreFragmentBuilderProvider)
              .put(MineFragment.class, (Provider) mineFragmentBuilderProvider)
              .put(BookStoreViewPagerFragment.class, (Provider) bookStoreViewPagerBuilderProvider)
              .put(BookStoreItemFragment.class, (Provider) bookStoreItemBuilderProvider)
              .put(BookConcentrationFragment.class, (Provider) bookConcentrationBuilderProvider)
              .put(BookRecommendFragment.class, (Provider) bookRecommendBuilderProvider)
              .build();
      // MapFactory.emptyMapProvider supplies the empty string-keyed map, matching the
      // Collections.emptyMap() used by the method forms above.
      this.supportFragmentInjectorProvider =
          DispatchingAndroidInjector_Factory.create(this.fragmentInjectorsMapProvider, MapFactory.emptyMapProvider());
      // Memoized per impl. The BookShelfFragment constructed by the factory below and any
      // BookShelfSubcomponentImpl injection in this impl receive one BookShelfViewModel between
      // them.
      this.bookShelfViewModelProvider =
          DoubleCheck.provider(
              BookShelfViewModelFactory.create(repositoryProvider));
      // The four tab-fragment providers are stored as created. injectMainActivity hands them to
      // MainActivityMembersInjector through DoubleCheck.lazy.
      this.bookShelfFragmentFactoryProvider =
          BookShelfFragmentFactory.create(supportFragmentInjectorProvider, bookShelfViewModelProvider);
      // Same sharing as the shelf view model: one BookStoreViewModel per impl, given both to
      // BookStoreFragment_Factory and to BookStoreSubcomponentImpl.
      this.bookStoreViewModelProvider =
          DoubleCheck.provider(
              BookStoreViewModel_Factory.create(repositoryProvider));
      this.bookStoreFragmentProvider =
          BookStoreFragment_Factory.create(supportFragmentInjectorProvider, bookStoreViewModelProvider);
      // One MineViewModel per impl, shared by MineFragmentFactory and MineSubcomponentImpl.
      this.mineViewModelProvider =
          DoubleCheck.provider(MineViewModelFactory.create(repositoryProvider));
      this.mineFragmentProvider =
          MineFragmentFactory.create(supportFragmentInjectorProvider, mineViewModelProvider);
      // One BookConcentrationViewModel per impl, shared by ConcentrationFragmentFactory and
      // BookConcentrationSubcomponentImpl.
      this.bookConcentrationViewModelProvider =
          DoubleCheck.provider(
              BookConcentrationViewModelFactory.create(repositoryProvider));
      this.bookConcentrationFragmentProvider =
          ConcentrationFragmentFactory.create(
              supportFragmentInjectorProvider, bookConcentrationViewModelProvider);
      // No fragment factory takes this provider. It reaches fragments only through
      // BookStoreViewPagerSubcomponentImpl, and every view-pager fragment injected within this
      // impl receives the same instance.
      this.bookStoreViewPagerViewModelProvider =
          DoubleCheck.provider(
              BookStoreViewPagerViewModelFactory.create(repositoryProvider));
      // Also memoized per impl, so every BookStoreItemFragment injected here shares one view
      // model. With three item fragments injected under one MainActivity, all three receive the
      // same BookStoreItemViewModel.
      this.bookStoreItemViewModelProvider =
          DoubleCheck.provider(
              BookStoreItemViewModelFactory.create(repositoryProvider));
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Fills the two fragment injectors first, then the view model and event listener through
     * BaseActivityFieldSetter, then four Lazy tab fragments. Each Lazy builds its fragment on
     * first get and returns that same fragment afterwards. A second MainActivity injection creates
     * a new impl with new Lazies, and so new fragments.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, provideMainViewModel());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      MainActivityMembersInjector.injectBookShelfInjector(
          instance, DoubleCheck.lazy(bookShelfFragmentFactoryProvider));
      MainActivityMembersInjector.injectBookStoreInjector(
          instance, DoubleCheck.lazy(bookStoreFragmentProvider));
      MainActivityMembersInjector.injectMineInjector(
          instance, DoubleCheck.lazy(mineFragmentProvider));
      MainActivityMembersInjector.injectConcentrationInjector(
          instance, DoubleCheck.lazy(bookConcentrationFragmentProvider));
      return instance;
    }

    /**
     * Fragment builders repeat the activity pattern. seedInstance(fragment) stores the fragment, and build()
     * checks it against the fragment class and returns a new impl nested in this
     * MainSubcomponentImpl.
     */
    private final class BookStoreSubcomponentBuilder
        extends BookStoreFragmentModule.BookStoreFragmentSubcomponent.Builder {
      private BookStoreFragment bookStoreFragment;

      @Override
      public void seedInstance(BookStoreFragment fragment) {
        this.bookStoreFragment = Preconditions.checkNotNull(fragment);
      }

      public BookStoreFragmentModule.BookStoreFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(bookStoreFragment, BookStoreFragment.class);
        return new BookStoreSubcomponentImpl(bookStoreFragment);
      }
    }

    private final class MineSubcomponentBuilder extends MineFragmentModule.MineFragmentSubcomponent.Builder {
      private MineFragment mineFragment;

      @Override
      public void seedInstance(MineFragment fragment) {
        this.mineFragment = Preconditions.checkNotNull(fragment);
      }

      public MineFragmentModule.MineFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(mineFragment, MineFragment.class);
        return new MineSubcomponentImpl(mineFragment);
      }
    }

    private final class BookStoreViewPagerSubcomponentBuilder
        extends BookStoreViewPagerModule.BookStoreViewPagerSubcomponent.Builder {
      private BookStoreViewPagerFragment bookStoreViewPagerFragment;

      @Override
      public void seedInstance(BookStoreViewPagerFragment fragment) {
        this.bookStoreViewPagerFragment = Preconditions.checkNotNull(fragment);
      }

      public BookStoreViewPagerModule.BookStoreViewPagerSubcomponent build() {
        Preconditions.checkBuilderRequirement(bookStoreViewPagerFragment, BookStoreViewPagerFragment.class);
        return new BookStoreViewPagerSubcomponentImpl(bookStoreViewPagerFragment);
      }
    }

    private final class BookStoreItemSubcomponentBuilder
        extends BookStoreItemModule.BookStoreItemSubcomponent.Builder {
      private BookStoreItemFragment bookStoreItemFragment;

      @Override
      public void seedInstance(BookStoreItemFragment fragment) {
        this.bookStoreItemFragment = Preconditions.checkNotNull(fragment);
      }

      public BookStoreItemModule.BookStoreItemSubcomponent build() {
        Preconditions.checkBuilderRequirement(bookStoreItemFragment, BookStoreItemFragment.class);
        return new BookStoreItemSubcomponentImpl(bookStoreItemFragment);
      }
    }

    private final class BookConcentrationSubcomponentBuilder
        extends ConcentrationFragmentModule.ConcentrationFragmentSubcomponentFactory.Builder {
      private BookConcentrationFragment bookConcentrationFragment;

      @Override
      public void seedInstance(BookConcentrationFragment fragment) {
        this.bookConcentrationFragment = Preconditions.checkNotNull(fragment);
      }

      public ConcentrationFragmentModule.ConcentrationFragmentSubcomponentFactory build() {
        Preconditions.checkBuilderRequirement(bookConcentrationFragment, BookConcentrationFragment.class);
        return new BookConcentrationSubcomponentImpl(bookConcentrationFragment);
      }
    }

    private final class ViewPagerBookRecommendSubcomponentBuilder
        extends BookRecommendModule.BookRecommendSubcomponentFactory.Builder {
      private BookRecommendFragment bookRecommendFragment;

      @Override
      public void seedInstance(BookRecommendFragment fragment) {
        this.bookRecommendFragment = Preconditions.checkNotNull(fragment);
      }

      public BookRecommendModule.BookRecommendSubcomponentFactory build() {
        Preconditions.checkBuilderRequirement(bookRecommendFragment, BookRecommendFragment.class);
        return new ViewPagerBookRecommendSubcomponentImpl(bookRecommendFragment);
      }
    }

    /**
     * Unlike the other fragment impls in this class, its view model is not memoized. Each injected
     * BookRecommendFragment gets its own BookRecommendViewModel, all built around the one
     * repository.
     */
    private final class ViewPagerBookRecommendSubcomponentImpl
        implements BookRecommendModule.BookRecommendSubcomponentFactory {
      private ViewPagerBookRecommendSubcomponentImpl(BookRecommendFragment bookRecommendFragment) {}

      private BookRecommendViewModel provideViewModel() {
        return new BookRecommendViewModel(repositoryProvider.get());
      }

      @Override
      public void inject(BookRecommendFragment fragment) {
        injectBookRecommendFragment(fragment);
      }

      /**
       * The child-fragment injector comes from the enclosing MainSubcomponentImpl, so fragments
       * hosted inside a recommend fragment also dispatch through the 25-entry map.
       */
      private BookRecommendFragment injectBookRecommendFragment(BookRecommendFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
        ViewModelFieldSetter.setViewModel(instance, provideViewModel());
        return instance;
      }
    }

    /**
     * Gives the fragment the memoized BookConcentrationViewModel, the same instance
     * ConcentrationFragmentFactory uses when it constructs the fragment behind MainActivity's
     * concentration Lazy.
     */
    private final class BookConcentrationSubcomponentImpl
        implements ConcentrationFragmentModule.ConcentrationFragmentSubcomponentFactory {
      private BookConcentrationSubcomponentImpl(BookConcentrationFragment bookConcentrationFragment) {}

      @Override
      public void inject(BookConcentrationFragment fragment) {
        injectBookConcentrationFragment(fragment);
      }

      private BookConcentrationFragment injectBookConcentrationFragment(
          BookConcentrationFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
        ViewModelFieldSetter.setViewModel(
            instance, bookConcentrationViewModelProvider.get());
        return instance;
      }
    }

    /**
     * Gives each injected item fragment this impl's shared BookStoreItemViewModel, along with a
     * fresh child-fragment injector from the enclosing impl.
     */
    private final class BookStoreItemSubcomponentImpl
        implements BookStoreItemModule.BookStoreItemSubcomponent {
      private BookStoreItemSubcomponentImpl(BookStoreItemFragment bookStoreItemFragment) {}

      @Override
      public void inject(BookStoreItemFragment fragment) {
        injectBookStoreItemFragment(fragment);
      }

      private BookStoreItemFragment injectBookStoreItemFragment(BookStoreItemFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
        ViewModelFieldSetter.setViewModel(instance, bookStoreItemViewModelProvider.get());
        return instance;
      }
    }

    /**
     * Gives each injected view-pager fragment the shared BookStoreViewPagerViewModel, along with a
     * fresh child-fragment injector over the 25-entry map.
     */
    private final class BookStoreViewPagerSubcomponentImpl
        implements BookStoreViewPagerModule.BookStoreViewPagerSubcomponent {
      private BookStoreViewPagerSubcomponentImpl(BookStoreViewPagerFragment bookStoreViewPagerFragment) {}

      @Override
      public void inject(BookStoreViewPagerFragment fragment) {
        injectBookStoreViewPagerFragment(fragment);
      }

      private BookStoreViewPagerFragment injectBookStoreViewPagerFragment(
          BookStoreViewPagerFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
        ViewModelFieldSetter.setViewModel(instance, bookStoreViewPagerViewModelProvider.get());
        return instance;
      }
    }

    /**
     * Gives the fragment the memoized MineViewModel, matching the one MineFragmentFactory passes
     * when it constructs the fragment behind MainActivity's mine Lazy.
     */
    private final class MineSubcomponentImpl implements MineFragmentModule.MineFragmentSubcomponent {
      private MineSubcomponentImpl(MineFragment mineFragment) {}

      @Override
      public void inject(MineFragment fragment) {
        injectMineFragment(fragment);
      }

      private MineFragment injectMineFragment(MineFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
        ViewModelFieldSetter.setViewModel(instance, mineViewModelProvider.get());
        return instance;
      }
    }

    /**
     * Gives the fragment the memoized BookStoreViewModel, matching the one
     * BookStoreFragment_Factory passes when it constructs the fragment behind MainActivity's store
     * Lazy.
     */
    private final class BookStoreSubcomponentImpl
        implements BookStoreFragmentModule.BookStoreFragmentSubcomponent {
      private BookStoreSubcomponentImpl(BookStoreFragment bookStoreFragment) {}

      @Override
      public void inject(BookStoreFragment fragment) {
        injectBookStoreFragment(fragment);
      }

      private BookStoreFragment injectBookStoreFragment(BookStoreFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
        ViewModelFieldSetter.setViewModel(instance, bookStoreViewModelProvider.get());
        return instance;
      }
    }

    /**
     * Extends the differently named BookShelfFragmentSubcomponentBuilder type, but follows the
     * same seed-and-check pattern as the other fragment builders.
     */
    private final class BookShelfSubcomponentBuilder
        extends BookShelfFragmentModule.BookShelfFragmentSubcomponent.BookShelfFragmentSubcomponentBuilder {
      private BookShelfFragment bookShelfFragment;

      @Override
      public void seedInstance(BookShelfFragment fragment) {
        this.bookShelfFragment = Preconditions.checkNotNull(fragment);
      }

      public BookShelfFragmentModule.BookShelfFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(bookShelfFragment, BookShelfFragment.class);
        return new BookShelfSubcomponentImpl(bookShelfFragment);
      }
    }

    /**
     * Gives the fragment the memoized BookShelfViewModel, matching the one
     * BookShelfFragmentFactory passes when it constructs the fragment behind MainActivity's shelf
     * Lazy.
     */
    private final class BookShelfSubcomponentImpl
        implements BookShelfFragmentModule.BookShelfFragmentSubcomponent {
      private BookShelfSubcomponentImpl(BookShelfFragment bookShelfFragment) {}

      @Override
      public void inject(BookShelfFragment fragment) {
        injectBookShelfFragment(fragment);
      }

      private BookShelfFragment injectBookShelfFragment(BookShelfFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
        ViewModelFieldSetter.setViewModel(instance, bookShelfViewModelProvider.get());
        return instance;
      }
    }
  }

  /**
   * One of two activity impls, with WebView, that memoize their view model. Since a new impl is
   * built for each injected activity, this yields one ReadingHistoryViewModel per activity
   * instance, not one per app.
   */
  private final class ReadingHistorySubcomponentImpl
      implements ReadingHistoryActivityModule.ReadingHistoryActivitySubcomponent {
    private Provider<ReadingHistoryViewModel> readingHistoryViewModelProvider;

    private ReadingHistorySubcomponentImpl(ReadingHistoryActivity readingHistoryActivity) {

      initialize(readingHistoryActivity);
    }

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ReadingHistoryActivity readingHistoryActivity) {
      this.readingHistoryViewModelProvider =
          DoubleCheck.provider(ReadingHistoryViewModel_Factory.create(repositoryProvider));
    }

    @Override
    public void inject(ReadingHistoryActivity activity) {
      injectReadingHistoryActivity(activity);
    }

    private ReadingHistoryActivity injectReadingHistoryActivity(ReadingHistoryActivity instance) {
      // This class declares no supportFragmentInjector or fragmentInjector, so these calls resolve
      // to the outer component's methods. Each call builds a fresh injector over the 18-entry map.
      // The same holds for every activity impl after MainSubcomponentImpl.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, readingHistoryViewModelProvider.get());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      return instance;
    }
  }

  /**
   * Takes no repository: the activity gets a new plain BaseViewModel on each injection, plus a new
   * EventListener.
   */
  private final class AboutSubcomponentImpl implements AboutActivityModule.AboutActivitySubcomponent {
    private AboutSubcomponentImpl(AboutActivity aboutActivity) {}

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    @Override
    public void inject(AboutActivity activity) {
      injectAboutActivity(activity);
    }

    private AboutActivity injectAboutActivity(AboutActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, new BaseViewModel());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      return instance;
    }
  }

  private final class SettingsSubcomponentImpl
      implements SettingsActivityModule.SettingsActivitySubcomponent {
    private SettingsSubcomponentImpl(SettingsActivity settingsActivity) {}

    /**
     * Because a new impl is built for each injected activity, a fresh view model per call here and
     * a DoubleCheck per impl elsewhere both end up as one view model per activity instance. They
     * differ only if inject runs twice on one impl.
     */
    private SettingsViewModel provideViewModel() {
      return new SettingsViewModel(repositoryProvider.get());
    }

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, provideViewModel());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      return instance;
    }
  }

  /**
   * Adds a TimeCount built from two Long values that the TimeCountModule derives from the
   * application. All three providers are memoized for this impl's lifetime, so one activity gets
   * one TimeCount.
   */
  private final class ModifyPasswordSubcomponentImpl
      implements ModifyPasswordActivityModule.ModifyPasswordActivitySubcomponent {
    private Provider<Long> millisInFutureProvider;

    private Provider<Long> countDownIntervalProvider;

    private Provider<TimeCount> timeCountProvider;

    private ModifyPasswordSubcomponentImpl(
        TimeCountModule timeCountModule, ModifyPasswordActivity modifyPasswordActivity) {

      initialize(timeCountModule, modifyPasswordActivity);
    }

    private ModifyPasswordViewModel provideViewModel() {
      return new ModifyPasswordViewModel(repositoryProvider.get());
    }

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    /**
     * millisInFuture and countDownInterval must be assigned before timeCountProvider, because
     * TimeCountProvider.create captures both provider fields at the moment it is called.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TimeCountModule timeCountModule, final ModifyPasswordActivity modifyPasswordActivity) {
      this.millisInFutureProvider =
          DoubleCheck.provider(
              ProvideMillisInFutureFactory.create(timeCountModule, (Provider) applicationProvider));
      this.countDownIntervalProvider =
          DoubleCheck.provider(
              ProvideCountDownIntervalFactory.create(timeCountModule, (Provider) applicationProvider));
      this.timeCountProvider =
          DoubleCheck.provider(
              TimeCountProvider.create(millisInFutureProvider, countDownIntervalProvider));
    }

    @Override
    public void inject(ModifyPasswordActivity activity) {
      injectModifyPasswordActivity(activity);
    }

    /**
     * After the base steps, a fifth step hands the memoized TimeCount to
     * ModifyPasswordInjector.injectHelper, so the helper is in place once inject returns.
     */
    private ModifyPasswordActivity injectModifyPasswordActivity(ModifyPasswordActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, provideViewModel());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      ModifyPasswordInjector.injectHelper(instance, timeCountProvider.get());
      return instance;
    }
  }

  /**
   * Same TimeCount wiring as ModifyPasswordSubcomponentImpl: a module from the builder, two
   * memoized Long providers from the application, and one TimeCount per impl.
   */
  private final class LoginSubcomponentImpl implements LoginActivityModule.LoginActivitySubcomponent {
    private Provider<Long> millisInFutureProvider;

    private Provider<Long> countDownIntervalProvider;

    private Provider<TimeCount> timeCountProvider;

    private LoginSubcomponentImpl(TimeCountModule timeCountModule, LoginActivity loginActivity) {

      initialize(timeCountModule, loginActivity);
    }

    private LoginViewModel provideViewModel() {
      return new LoginViewModel(repositoryProvider.get());
    }

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TimeCountModule timeCountModule, final LoginActivity loginActivity) {
      this.millisInFutureProvider =
          DoubleCheck.provider(
              ProvideMillisInFutureFactory.create(timeCountModule, (Provider) applicationProvider));
      this.countDownIntervalProvider =
          DoubleCheck.provider(
              ProvideCountDownIntervalFactory.create(timeCountModule, (Provider) applicationProvider));
      this.timeCountProvider =
          DoubleCheck.provider(
              TimeCountProvider.create(millisInFutureProvider, countDownIntervalProvider));
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * The fifth step sets the TimeCount through LoginActivityInjector.setTimeCount, after the view
     * model and event listener are in place.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, provideViewModel());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      LoginActivityInjector.setTimeCount(instance, timeCountProvider.get());
      return instance;
    }
  }

  /**
   * Same TimeCount wiring as the login and password impls, with its own module and providers, so a
   * register screen never shares a TimeCount with a login screen.
   */
  private final class RegisterSubcomponentImpl
      implements RegisterActivityModule.RegisterActivitySubcomponent {
    private Provider<Long> millisInFutureProvider;

    private Provider<Long> countDownIntervalProvider;

    private Provider<TimeCount> timeCountProvider;

    private RegisterSubcomponentImpl(TimeCountModule timeCountModule, RegisterActivity registerActivity) {

      initialize(timeCountModule, registerActivity);
    }

    private RegisterViewModel provideViewModel() {
      return new RegisterViewModel(repositoryProvider.get());
    }

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TimeCountModule timeCountModule, final RegisterActivity registerActivity) {
      this.millisInFutureProvider =
          DoubleCheck.provider(
              ProvideMillisInFutureFactory.create(timeCountModule, (Provider) applicationProvider));
      this.countDownIntervalProvider =
          DoubleCheck.provider(
              ProvideCountDownIntervalFactory.create(timeCountModule, (Provider) applicationProvider));
      this.timeCountProvider =
          DoubleCheck.provider(
              TimeCountProvider.create(millisInFutureProvider, countDownIntervalProvider));
    }

    @Override
    public void inject(RegisterActivity activity) {
      injectRegisterActivity(activity);
    }

    /**
     * The fifth step passes the memoized TimeCount to RegisterInjector.injectHelper once the base
     * fields are set.
     */
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, provideViewModel());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      RegisterInjector.injectHelper(instance, timeCountProvider.get());
      return instance;
    }
  }

  /**
   * Plain activity impl: a new BookDetailViewModel around the shared repository and a new
   * EventListener on each injection.
   */
  private final class BookDetailSubcomponentImpl
      implements BookDetailActivityModule.BookDetailActivitySubcomponent {
    private BookDetailSubcomponentImpl(BookDetailActivity bookDetailActivity) {}

    private BookDetailViewModel provideViewModel() {
      return new BookDetailViewModel(repositoryProvider.get());
    }

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    @Override
    public void inject(BookDetailActivity activity) {
      injectBookDetailActivity(activity);
    }

    private BookDetailActivity injectBookDetailActivity(BookDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, provideViewModel());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      return instance;
    }
  }

  /**
   * Plain activity impl: a new BooksListViewModel around the shared repository and a new
   * EventListener on each injection.
   */
  private final class BooksListSubcomponentImpl
      implements BooksListActivityModule.BooksListActivitySubcomponent {
    private BooksListSubcomponentImpl(BooksListActivity booksListActivity) {}

    private BooksListViewModel provideViewModel() {
      return new BooksListViewModel(repositoryProvider.get());
    }

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    @Override
    public void inject(BooksListActivity activity) {
      injectBooksListActivity(activity);
    }

    private BooksListActivity injectBooksListActivity(BooksListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, provideViewModel());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      return instance;
    }
  }

  /**
   * Like AboutSubcomponentImpl, this impl gives the activity a new BaseViewModel and takes no
   * repository.
   */
  private final class SplashSubcomponentImpl implements SplashActivityModule.SplashActivitySubcomponent {
    private SplashSubcomponentImpl(SplashActivity splashActivity) {}

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, new BaseViewModel());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      return instance;
    }
  }

  /**
   * Plain activity impl: a new BookDetailChaptersViewModel around the shared repository on each
   * injection.
   */
  private final class BookDetailChaptersSubcomponentImpl
      implements BookDetailChaptersActivityModule.BookDetailChaptersActivitySubcomponent {
    private BookDetailChaptersSubcomponentImpl(BookDetailChaptersActivity bookDetailChaptersActivity) {}

    private BookDetailChaptersViewModel provideViewModel() {
      return new BookDetailChaptersViewModel(repositoryProvider.get());
    }

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    @Override
    public void inject(BookDetailChaptersActivity activity) {
      injectBookDetailChaptersActivity(activity);
    }

    private BookDetailChaptersActivity injectBookDetailChaptersActivity(
        BookDetailChaptersActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, provideViewModel());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      return instance;
    }
  }

  /**
   * Serves ReaderActivity in the ui.reader package. ReadSubcomponentImpl below serves the separate
   * ReadActivity class, with its own view model.
   */
  private final class ReaderSubcomponentImpl implements ReaderActivityModule.ReaderActivitySubcomponent {
    private ReaderSubcomponentImpl(ReaderActivity readerActivity) {}

    private ReaderViewModel provideViewModel() {
      return new ReaderViewModel(repositoryProvider.get());
    }

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    @Override
    public void inject(ReaderActivity activity) {
      injectReaderActivity(activity);
    }

    private ReaderActivity injectReaderActivity(ReaderActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, provideViewModel());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      return instance;
    }
  }

  /**
   * Memoizes its view model per impl through WebViewViewModelFactory, like ReadingHistory, which
   * gives one WebViewViewModel per activity instance.
   */
  private final class WebViewSubcomponentImpl
      implements WebViewActivityModule.WebViewActivitySubcomponent {
    private Provider<WebViewViewModel> webViewViewModelProvider;

    private WebViewSubcomponentImpl(WebViewActivity webViewActivity) {

      initialize(webViewActivity);
    }

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WebViewActivity webViewActivity) {
      this.webViewViewModelProvider =
          DoubleCheck.provider(WebViewViewModelFactory.create(repositoryProvider));
    }

    @Override
    public void inject(WebViewActivity activity) {
      injectWebViewActivity(activity);
    }

    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, webViewViewModelProvider.get());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      return instance;
    }
  }

  /**
   * The activity class is SearchActivity, while its view model class is BookSearchViewModel,
   * created new around the shared repository on each injection.
   */
  private final class SearchSubcomponentImpl implements SearchActivityModule.SearchActivitySubcomponent {
    private SearchSubcomponentImpl(SearchActivity searchActivity) {}

    private BookSearchViewModel provideViewModel() {
      return new BookSearchViewModel(repositoryProvider.get());
    }

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    @Override
    public void inject(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, provideViewModel());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      return instance;
    }
  }

  /**
   * Serves ReadActivity from the readerLibary package, with a new ReadViewModel around the shared
   * repository on each injection.
   */
  private final class ReadSubcomponentImpl implements ReadActivityModule.ReadActivitySubcomponent {
    private ReadSubcomponentImpl(ReadActivity readActivity) {}

    private ReadViewModel provideViewModel() {
      return new ReadViewModel(repositoryProvider.get());
    }

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    @Override
    public void inject(ReadActivity activity) {
      injectReadActivity(activity);
    }

    private ReadActivity injectReadActivity(ReadActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, provideViewModel());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      return instance;
    }
  }

  /**
   * Plain activity impl: a new DredgeVipViewModel around the shared repository and a new
   * EventListener on each injection.
   */
  private final class DredgeVipSubcomponentImpl
      implements DredgeVipActivityModule.DredgeVipActivitySubcomponent {
    private DredgeVipSubcomponentImpl(DredgeVipActivity dredgeVipActivity) {}

    private DredgeVipViewModel provideViewModel() {
      return new DredgeVipViewModel(repositoryProvider.get());
    }

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    @Override
    public void inject(DredgeVipActivity activity) {
      injectDredgeVipActivity(activity);
    }

    private DredgeVipActivity injectDredgeVipActivity(DredgeVipActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, provideViewModel());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      return instance;
    }
  }

  /**
   * Plain activity impl: a new PayRecordsViewModel around the shared repository and a new
   * EventListener on each injection.
   */
  private final class PayRecordsSubcomponentImpl
      implements PayRecordsActivityModule.PayRecordsActivitySubcomponent {
    private PayRecordsSubcomponentImpl(PayRecordsActivity payRecordsActivity) {}

    private PayRecordsViewModel provideViewModel() {
      return new PayRecordsViewModel(repositoryProvider.get());
    }

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    @Override
    public void inject(PayRecordsActivity activity) {
      injectPayRecordsActivity(activity);
    }

    private PayRecordsActivity injectPayRecordsActivity(PayRecordsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, provideViewModel());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      return instance;
    }
  }

  /**
   * The activity and module names use BatchManger, while the view model class is
   * BookShelfBatchManagerViewModel. A search for one spelling will not find the other. The view
   * model is created new around the shared repository on each injection.
   */
  private final class BookShelfBatchMangerSubcomponentImpl
      implements BookShelfBatchMangerActivityModule.BookShelfBatchMangerActivitySubcomponent {
    private BookShelfBatchMangerSubcomponentImpl(BookShelfBatchMangerActivity bookShelfBatchMangerActivity) {}

    private BookShelfBatchManagerViewModel provideViewModel() {
      return new BookShelfBatchManagerViewModel(repositoryProvider.get());
    }

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    @Override
    public void inject(BookShelfBatchMangerActivity activity) {
      injectBookShelfBatchMangerActivity(activity);
    }

    private BookShelfBatchMangerActivity injectBookShelfBatchMangerActivity(
        BookShelfBatchMangerActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, provideViewModel());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      return instance;
    }
  }
}
