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

import java.io.File;
import java.util.Collections;
import java.util.Map;

/**
 * Root graph. The app-wide chain (interceptors, cache, HTTP client, HttpService, DataRepository)
 * is built once per component in initialize. Every activity and fragment subcomponent below reads
 * repositoryProvider from here, so they all draw their repository from this one provider.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * One builder provider per activity, eighteen in all. The same eighteen classes appear in
   * activityInjectorsMap and as the first eighteen entries of both fragment maps in
   * MainSubcomponentImpl. Adding an activity means adding it in all three lists.
   */
  private javax.a.a_2<MainActivityModule.MainActivitySubcomponent.Builder> mainBuilderProvider;

  private javax.a.a_2<ReadingHistoryActivityModule.ReadingHistoryActivitySubcomponent.Builder>
      readingHistoryBuilderProvider;

  private javax.a.a_2<AboutActivityModule.AboutActivitySubcomponent.Builder> aboutBuilderProvider;

  private javax.a.a_2<SettingsActivityModule.SettingsActivitySubcomponent.Builder> settingsBuilderProvider;

  private javax.a.a_2<ModifyPasswordActivityModule.ModifyPasswordActivitySubcomponent.Builder>
      modifyPasswordBuilderProvider;

  private javax.a.a_2<LoginActivityModule.LoginActivitySubcomponent.Builder> loginBuilderProvider;

  private javax.a.a_2<RegisterActivityModule.RegisterActivitySubcomponent.Builder>
      registerBuilderProvider;

  private javax.a.a_2<BookDetailActivityModule.BookDetailActivitySubcomponent.Builder>
      bookDetailBuilderProvider;

  private javax.a.a_2<BooksListActivityModule.BooksListActivitySubcomponent.Builder>
      booksListBuilderProvider;

  private javax.a.a_2<SplashActivityModule.SplashActivitySubcomponent.Builder> splashBuilderProvider;

  private javax.a.a_2<BookDetailChaptersActivityModule.BookDetailChaptersActivitySubcomponent.Builder>
      bookDetailChaptersBuilderProvider;

  private javax.a.a_2<ReaderActivityModule.ReaderActivitySubcomponent.Builder> readerBuilderProvider;

  private javax.a.a_2<WebViewActivityModule.WebViewActivitySubcomponent.Builder>
      webViewBuilderProvider;

  private javax.a.a_2<SearchActivityModule.SearchActivitySubcomponent.Builder> searchBuilderProvider;

  private javax.a.a_2<ReadActivityModule.ReadActivitySubcomponent.Builder> readBuilderProvider;

  private javax.a.a_2<DredgeVipActivityModule.DredgeVipActivitySubcomponent.Builder> dredgeVipBuilderProvider;

  private javax.a.a_2<PayRecordsActivityModule.PayRecordsActivitySubcomponent.Builder> payRecordsBuilderProvider;

  private javax.a.a_2<BookShelfBatchMangerActivityModule.BookShelfBatchMangerActivitySubcomponent.Builder> bookShelfBatchMangerBuilderProvider;

  /**
   * The fields below are assigned in dependency order in initialize: application first, then the
   * interceptors and cache file, then the cache, HTTP client, retrofit and HttpService, and the
   * repository last.
   */
  private javax.a.a_2<Application> applicationProvider;

  private javax.a.a_2<okhttp3.a.a_2> interceptorProvider;

  private javax.a.a_2<BasicParamsInterceptor> networkServiceProvider;

  private javax.a.a_2<File> cacheDirProvider;

  private javax.a.a_2<okhttp3.c_2> cacheProvider;

  private javax.a.a_2<okhttp3.x> okHttpClientProvider;

  private javax.a.a_2<f.n> retrofitProvider;

  private javax.a.a_2<HttpService> apiServiceProvider;

  /**
   * Named appConfig but typed AppExecutors. It comes from DataBinderMapperProvider.getInstance()
   * and is one of the repository's three inputs.
   */
  private javax.a.a_2<AppExecutors> appConfigProvider;

  private javax.a.a_2<DataRepository> repositoryProvider;

  /**
   * Read by every provideEventListener in the subcomponents, each of which builds a new
   * EventListener from this same Application.
   */
  private final Application application;
  /**
   * The modules arrive already defaulted by AppComponentBuilder.build, so the application is the
   * only value a caller must supply.
   */
  private DaggerAppComponent(
      HttpServiceModule httpServiceModuleParam,
      NetworkModule networkModuleParam,
      Application applicationParam) {
    // Assigned before initialize, although initialize works from applicationParam. The field is
    // only read later, when a subcomponent builds an EventListener.
    this.application = applicationParam;
    initialize(httpServiceModuleParam, networkModuleParam, applicationParam);
  }

  /**
   * Callers set the Application and then build. Neither module needs setting.
   */
  public static AppComponent.Builder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Maps each activity class to the provider of its subcomponent builder. A new map is built on
   * every call. The 18 passed first equals the number of entries below; the 25 in
   * MainSubcomponentImpl is these 18 plus 7 fragments.
   */
  private Map<Class<?>, javax.a.a_2<b.a.b_2.b_3<?>>> activityInjectorsMap() {
    return b.b.e_2.<Class<?>, javax.a.a_2<b.a.b_2.b_3<?>>>a(18)
        .a(MainActivity.class, (javax.a.a_2) mainBuilderProvider)
        .a(ReadingHistoryActivity.class, (javax.a.a_2) readingHistoryBuilderProvider)
        .a(AboutActivity.class, (javax.a.a_2) aboutBuilderProvider)
        .a(SettingsActivity.class, (javax.a.a_2) settingsBuilderProvider)
        .a(ModifyPasswordActivity.class, (javax.a.a_2) modifyPasswordBuilderProvider)
        .a(LoginActivity.class, (javax.a.a_2) loginBuilderProvider)
        .a(RegisterActivity.class, (javax.a.a_2) registerBuilderProvider)
        .a(BookDetailActivity.class, (javax.a.a_2) bookDetailBuilderProvider)
        .a(BooksListActivity.class, (javax.a.a_2) booksListBuilderProvider)
        .a(SplashActivity.class, (javax.a.a_2) splashBuilderProvider)
        .a(BookDetailChaptersActivity.class, (javax.a.a_2) bookDetailChaptersBuilderProvider)
        .a(ReaderActivity.class, (javax.a.a_2) readerBuilderProvider)
        .a(WebViewActivity.class, (javax.a.a_2) webViewBuilderProvider)
        .a(SearchActivity.class, (javax.a.a_2) searchBuilderProvider)
        .a(ReadActivity.class, (javax.a.a_2) readBuilderProvider)
        .a(DredgeVipActivity.class, (javax.a.a_2) dredgeVipBuilderProvider)
        .a(PayRecordsActivity.class, (javax.a.a_2) payRecordsBuilderProvider)
        .a(BookShelfBatchMangerActivity.class, (javax.a.a_2) bookShelfBatchMangerBuilderProvider)
        .a();
  }

  /**
   * The second argument is always an empty map, so every injector here depends only on the class
   * keys of activityInjectorsMap.
   */
  private b.a.e_2<Activity> activityInjector() {
    return b.a.f_2.a(activityInjectorsMap(), Collections.emptyMap());
  }

  /**
   * This method and the three below repeat activityInjector's construction exactly. The map they
   * receive holds activity classes only.
   */
  private b.a.e_2<BroadcastReceiver> broadcastReceiverInjector() {
    return b.a.f_2.a(activityInjectorsMap(), Collections.emptyMap());
  }

  private b.a.e_2<Fragment> fragmentInjector() {
    return b.a.f_2.a(activityInjectorsMap(), Collections.emptyMap());
  }

  private b.a.e_2<Service> serviceInjector() {
    return b.a.f_2.a(activityInjectorsMap(), Collections.emptyMap());
  }

  private b.a.e_2<ContentProvider> contentProviderInjector() {
    return b.a.f_2.a(activityInjectorsMap(), Collections.emptyMap());
  }

  /**
   * Besides App, this is what every activity subcomponent except MainSubcomponentImpl reaches.
   * Those classes declare no supportFragmentInjector or fragmentInjector of their own, so their
   * calls resolve to the methods of this enclosing class. That leaves only the 18 activity keys
   * for fragments hosted by those activities.
   */
  private b.a.e_2<android.support.v4.app.Fragment> supportFragmentInjector() {
    return b.a.f_2.a(activityInjectorsMap(), Collections.emptyMap());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final HttpServiceModule httpServiceModuleParam,final NetworkModule networkModuleParam, final Application applicationParam) {
    // Each anonymous provider's c() returns a new builder on every call, so an activity stored in
    // one builder is never seen by the next build. The seventeen providers below follow the same
    // form.
    this.mainBuilderProvider =
        new javax.a.a_2<MainActivityModule.MainActivitySubcomponent.Builder>() {
          @Override
          public MainActivityModule.MainActivitySubcomponent.Builder c() {
            return new MainSubcomponentBuilder();
          }
        };
    this.readingHistoryBuilderProvider =
        new javax.a.a_2<ReadingHistoryActivityModule.ReadingHistoryActivitySubcomponent.Builder>() {
          @Override
          public ReadingHistoryActivityModule.ReadingHistoryActivitySubcomponent.Builder c() {
            return new ReadingHistorySubcomponentBuilder();
          }
        };
    this.aboutBuilderProvider =
        new javax.a.a_2<AboutActivityModule.AboutActivitySubcomponent.Builder>() {
          @Override
          public AboutActivityModule.AboutActivitySubcomponent.Builder c() {
            return new AboutSubcomponentBuilder();
          }
        };
    this.settingsBuilderProvider =
        new javax.a.a_2<SettingsActivityModule.SettingsActivitySubcomponent.Builder>() {
          @Override
          public SettingsActivityModule.SettingsActivitySubcomponent.Builder c() {
            return new SettingsSubcomponentBuilder();
          }
        };
    this.modifyPasswordBuilderProvider =
        new javax.a.a_2<ModifyPasswordActivityModule.ModifyPasswordActivitySubcomponent.Builder>() {
          @Override
          public ModifyPasswordActivityModule.ModifyPasswordActivitySubcomponent.Builder c() {
            return new ModifyPasswordSubcomponentBuilder();
          }
        };
    this.loginBuilderProvider =
        new javax.a.a_2<LoginActivityModule.LoginActivitySubcomponent.Builder>() {
          @Override
          public LoginActivityModule.LoginActivitySubcomponent.Builder c() {
            return new LoginSubcomponentBuilder();
          }
        };
    this.registerBuilderProvider =
        new javax.a.a_2<RegisterActivityModule.RegisterActivitySubcomponent.Builder>() {
          @Override
          public RegisterActivityModule.RegisterActivitySubcomponent.Builder c() {
            return new RegisterSubcomponentBuilder();
          }
        };
    this.bookDetailBuilderProvider =
        new javax.a.a_2<BookDetailActivityModule.BookDetailActivitySubcomponent.Builder>() {
          @Override
          public BookDetailActivityModule.BookDetailActivitySubcomponent.Builder c() {
            return new BookDetailSubcomponentBuilder();
          }
        };
    this.booksListBuilderProvider =
        new javax.a.a_2<BooksListActivityModule.BooksListActivitySubcomponent.Builder>() {
          @Override
          public BooksListActivityModule.BooksListActivitySubcomponent.Builder c() {
            return new BooksListSubcomponentBuilder();
          }
        };
    this.splashBuilderProvider =
        new javax.a.a_2<SplashActivityModule.SplashActivitySubcomponent.Builder>() {
          @Override
          public SplashActivityModule.SplashActivitySubcomponent.Builder c() {
            return new SplashSubcomponentBuilder();
          }
        };
    this.bookDetailChaptersBuilderProvider =
        new javax.a.a_2<BookDetailChaptersActivityModule.BookDetailChaptersActivitySubcomponent.Builder>() {
          @Override
          public BookDetailChaptersActivityModule.BookDetailChaptersActivitySubcomponent.Builder c() {
            return new BookDetailChaptersSubcomponentBuilder();
          }
        };
    this.readerBuilderProvider =
        new javax.a.a_2<ReaderActivityModule.ReaderActivitySubcomponent.Builder>() {
          @Override
          public ReaderActivityModule.ReaderActivitySubcomponent.Builder c() {
            return new ReaderSubcomponentBuilder();
          }
        };
    this.webViewBuilderProvider =
        new javax.a.a_2<WebViewActivityModule.WebViewActivitySubcomponent.Builder>() {
          @Override
          public WebViewActivityModule.WebViewActivitySubcomponent.Builder c() {
            return new WebViewSubcomponentBuilder();
          }
        };
    this.searchBuilderProvider =
        new javax.a.a_2<SearchActivityModule.SearchActivitySubcomponent.Builder>() {
          @Override
          public SearchActivityModule.SearchActivitySubcomponent.Builder c() {
            return new SearchSubcomponentBuilder();
          }
        };
    this.readBuilderProvider =
        new javax.a.a_2<ReadActivityModule.ReadActivitySubcomponent.Builder>() {
          @Override
          public ReadActivityModule.ReadActivitySubcomponent.Builder c() {
            return new ReadSubcomponentBuilder();
          }
        };
    this.dredgeVipBuilderProvider =
        new javax.a.a_2<DredgeVipActivityModule.DredgeVipActivitySubcomponent.Builder>() {
          @Override
          public DredgeVipActivityModule.DredgeVipActivitySubcomponent.Builder c() {
            return new DredgeVipSubcomponentBuilder();
          }
        };
    this.payRecordsBuilderProvider =
        new javax.a.a_2<PayRecordsActivityModule.PayRecordsActivitySubcomponent.Builder>() {
          @Override
          public PayRecordsActivityModule.PayRecordsActivitySubcomponent.Builder c() {
            return new PayRecordsSubcomponentBuilder();
          }
        };
    this.bookShelfBatchMangerBuilderProvider =
        new javax.a.a_2<BookShelfBatchMangerActivityModule.BookShelfBatchMangerActivitySubcomponent.Builder>() {
          @Override
          public BookShelfBatchMangerActivityModule.BookShelfBatchMangerActivitySubcomponent.Builder c() {
            return new BookShelfBatchMangerSubcomponentBuilder();
          }
        };
    this.applicationProvider = b.b.d_2.a(applicationParam);
    // The logging interceptor depends only on networkModuleParam, so it has no ordering constraint
    // beyond the module.
    this.interceptorProvider =
        b.b.b_2.a(ProvideLoggingInterceptorFactory.create(networkModuleParam));
    // Needs the application, so applicationProvider has to be set on the line above first.
    this.networkServiceProvider =
        b.b.b_2.a(
            ProvideBasicParamsInterceptorFactory.create(
                networkModuleParam, (javax.a.a_2) applicationProvider));
    // The cache directory is derived from the application. cacheProvider is built on it next, so
    // this step must stay ahead of it.
    this.cacheDirProvider =
        b.b.b_2.a(
            ProvideCacheFileFactory.create(networkModuleParam, (javax.a.a_2) applicationProvider));
    this.cacheProvider =
        b.b.b_2.a(
            ProvideCacheFactory.create(networkModuleParam, cacheDirProvider));
    // The client takes three earlier providers: the logging interceptor, the basic-params
    // interceptor and the cache. Moving this above any of them hands the factory a null.
    this.okHttpClientProvider =
        b.b.b_2.a(
            ProvideOkHttpClientFactory.create(
                networkModuleParam, interceptorProvider, networkServiceProvider, cacheProvider));
    // Retrofit is built on the client, and HttpService on retrofit, both through
    // httpServiceModuleParam.
    this.retrofitProvider =
        b.b.b_2.a(
            ProvideRetrofitFactory.create(
                httpServiceModuleParam, okHttpClientProvider));
    this.apiServiceProvider =
        b.b.b_2.a(
            ProvideHttpServiceFactory.create(httpServiceModuleParam, retrofitProvider));
    // The only provider here that comes from DataBinderMapperProvider.getInstance() rather than a
    // module factory.
    this.appConfigProvider = b.b.b_2.a(DataBinderMapperProvider.getInstance());
    // Last step, because the repository needs the application, HttpService and appConfig
    // providers, all assigned above.
    this.repositoryProvider =
        b.b.b_2.a(
            DataRepositoryFactory.create(
                (javax.a.a_2) applicationProvider, apiServiceProvider, appConfigProvider));
  }

  /**
   * The root component's only injection entry. It fills App with injectors built from the activity
   * map.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Every injector passed here is built fresh, and each helper rebuilds activityInjectorsMap. One
   * inject call therefore constructs that 18-entry map six times.
   */
  private App injectApp(App instance) {
    b.a.d_2.a(instance, activityInjector());
    b.a.d_2.b(instance, broadcastReceiverInjector());
    b.a.d_2.c(instance, fragmentInjector());
    b.a.d_2.d(instance, serviceInjector());
    b.a.d_2.e(instance, contentProviderInjector());
    b.a.d_2.a(instance);
    b.a.a.e_2.a(instance, supportFragmentInjector());
    return instance;
  }

  /**
   * Collects the Application. Both modules are optional and are defaulted in build.
   */
  private static final class AppComponentBuilder implements AppComponent.Builder {
    private HttpServiceModule httpServiceModule;

    private NetworkModule networkModule;

    private Application application;

    @Override
    public AppComponent.Builder application(Application application) {
      return setApplication(application);
    }

    /**
     * Modules left unset are created with their no-argument constructors. The application gets no
     * default and is checked against Application.class before the component is constructed.
     */
    @Override
    public AppComponent build() {
      if (httpServiceModule == null) {
        this.httpServiceModule = new HttpServiceModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      b.b.i.a(application, Application.class);
      return new DaggerAppComponent(httpServiceModule, networkModule, application);
    }

    /**
     * Backs application(...) and returns this for chaining.
     */
    public AppComponentBuilder setApplication(Application application) {
      this.application = b.b.i.a(application);
      return this;
    }
  }

  /**
   * Every activity builder follows this pattern. a(activity) stores the instance, b() delegates to
   * build(), and build() checks the stored field against the activity class before creating a new
   * impl. Calling build before a(...) reaches that check with a null field.
   */
  private final class MainSubcomponentBuilder extends MainActivityModule.MainActivitySubcomponent.Builder {
    private MainActivity mainActivity;

    @Override
    public b.a.b_2 b() {
      return this.build();
    }

    @Override
    public void a(MainActivity activity) {
      this.mainActivity = b.b.i.a(activity);
    }

    public MainActivityModule.MainActivitySubcomponent build() {
      b.b.i.a(mainActivity, MainActivity.class);
      return new MainSubcomponentImpl(mainActivity);
    }
  }

  private final class ReadingHistorySubcomponentBuilder
      extends ReadingHistoryActivityModule.ReadingHistoryActivitySubcomponent.Builder {
    private ReadingHistoryActivity readingHistoryActivity;

    @Override
    public b.a.b_2 b() {
      return this.build();
    }

    @Override
    public void a(ReadingHistoryActivity activity) {
      this.readingHistoryActivity = b.b.i.a(activity);
    }

    public ReadingHistoryActivityModule.ReadingHistoryActivitySubcomponent build() {
      b.b.i.a(readingHistoryActivity, ReadingHistoryActivity.class);
      return new ReadingHistorySubcomponentImpl(readingHistoryActivity);
    }
  }

  private final class AboutSubcomponentBuilder
      extends AboutActivityModule.AboutActivitySubcomponent.Builder {
    private AboutActivity aboutActivity;

    @Override
    public b.a.b_2 b() {
      return this.build();
    }

    @Override
    public void a(AboutActivity activity) {
      this.aboutActivity = b.b.i.a(activity);
    }

    public AboutActivityModule.AboutActivitySubcomponent build() {
      b.b.i.a(aboutActivity, AboutActivity.class);
      return new AboutSubcomponentImpl(aboutActivity);
    }
  }

  private final class SettingsSubcomponentBuilder
      extends SettingsActivityModule.SettingsActivitySubcomponent.Builder {
    private SettingsActivity settingsActivity;

    @Override
    public b.a.b_2 b() {
      return this.build();
    }

    @Override
    public void a(SettingsActivity activity) {
      this.settingsActivity = b.b.i.a(activity);
    }

    public SettingsActivityModule.SettingsActivitySubcomponent build() {
      b.b.i.a(settingsActivity, SettingsActivity.class);
      return new SettingsSubcomponentImpl(settingsActivity);
    }
  }

  /**
   * Like the plain builders, but it also holds a TimeCountModule. No setter for it exists, so
   * build always creates a new one. The Login and Register builders do the same.
   */
  private final class ModifyPasswordSubcomponentBuilder
      extends ModifyPasswordActivityModule.ModifyPasswordActivitySubcomponent.Builder {
    private TimeCountModule timeCountModule;

    private ModifyPasswordActivity modifyPasswordActivity;

    @Override
    public b.a.b_2 b() {
      return this.build();
    }

    @Override
    public void a(ModifyPasswordActivity activity) {
      this.modifyPasswordActivity = b.b.i.a(activity);
    }

    public ModifyPasswordActivityModule.ModifyPasswordActivitySubcomponent build() {
      if (timeCountModule == null) {
        this.timeCountModule = new TimeCountModule();
      }
      b.b.i.a(modifyPasswordActivity, ModifyPasswordActivity.class);
      return new ModifyPasswordSubcomponentImpl(timeCountModule, modifyPasswordActivity);
    }
  }

  private final class LoginSubcomponentBuilder extends LoginActivityModule.LoginActivitySubcomponent.Builder {
    private TimeCountModule timeCountModule;

    private LoginActivity loginActivity;

    @Override
    public b.a.b_2 b() {
      return this.build();
    }

    @Override
    public void a(LoginActivity activity) {
      this.loginActivity = b.b.i.a(activity);
    }

    public LoginActivityModule.LoginActivitySubcomponent build() {
      if (timeCountModule == null) {
        this.timeCountModule = new TimeCountModule();
      }
      b.b.i.a(loginActivity, LoginActivity.class);
      return new LoginSubcomponentImpl(timeCountModule, loginActivity);
    }
  }

  private final class RegisterSubcomponentBuilder
      extends RegisterActivityModule.RegisterActivitySubcomponent.Builder {
    private TimeCountModule timeCountModule;

    private RegisterActivity registerActivity;

    @Override
    public b.a.b_2 b() {
      return this.build();
    }

    @Override
    public void a(RegisterActivity activity) {
      this.registerActivity = b.b.i.a(activity);
    }

    public RegisterActivityModule.RegisterActivitySubcomponent build() {
      if (timeCountModule == null) {
        this.timeCountModule = new TimeCountModule();
      }
      b.b.i.a(registerActivity, RegisterActivity.class);
      return new RegisterSubcomponentImpl(timeCountModule, registerActivity);
    }
  }

  private final class BookDetailSubcomponentBuilder
      extends BookDetailActivityModule.BookDetailActivitySubcomponent.Builder {
    private BookDetailActivity bookDetailActivity;

    @Override
    public b.a.b_2 b() {
      return this.build();
    }

    @Override
    public void a(BookDetailActivity activity) {
      this.bookDetailActivity = b.b.i.a(activity);
    }

    public BookDetailActivityModule.BookDetailActivitySubcomponent build() {
      b.b.i.a(bookDetailActivity, BookDetailActivity.class);
      return new BookDetailSubcomponentImpl(bookDetailActivity);
    }
  }

  private final class BooksListSubcomponentBuilder
      extends BooksListActivityModule.BooksListActivitySubcomponent.Builder {
    private BooksListActivity booksListActivity;

    @Override
    public b.a.b_2 b() {
      return this.build();
    }

    @Override
    public void a(BooksListActivity activity) {
      this.booksListActivity = b.b.i.a(activity);
    }

    public BooksListActivityModule.BooksListActivitySubcomponent build() {
      b.b.i.a(booksListActivity, BooksListActivity.class);
      return new BooksListSubcomponentImpl(booksListActivity);
    }
  }

  private final class SplashSubcomponentBuilder
      extends SplashActivityModule.SplashActivitySubcomponent.Builder {
    private SplashActivity splashActivity;

    @Override
    public b.a.b_2 b() {
      return this.build();
    }

    @Override
    public void a(SplashActivity activity) {
      this.splashActivity = b.b.i.a(activity);
    }

    public SplashActivityModule.SplashActivitySubcomponent build() {
      b.b.i.a(splashActivity, SplashActivity.class);
      return new SplashSubcomponentImpl(splashActivity);
    }
  }

  private final class BookDetailChaptersSubcomponentBuilder
      extends BookDetailChaptersActivityModule.BookDetailChaptersActivitySubcomponent.Builder {
    private BookDetailChaptersActivity bookDetailChaptersActivity;

    @Override
    public b.a.b_2 b() {
      return this.build();
    }

    @Override
    public void a(BookDetailChaptersActivity activity) {
      this.bookDetailChaptersActivity = b.b.i.a(activity);
    }

    public BookDetailChaptersActivityModule.BookDetailChaptersActivitySubcomponent build() {
      b.b.i.a(bookDetailChaptersActivity, BookDetailChaptersActivity.class);
      return new BookDetailChaptersSubcomponentImpl(bookDetailChaptersActivity);
    }
  }

  private final class ReaderSubcomponentBuilder
      extends ReaderActivityModule.ReaderActivitySubcomponent.Builder {
    private ReaderActivity readerActivity;

    @Override
    public b.a.b_2 b() {
      return this.build();
    }

    @Override
    public void a(ReaderActivity activity) {
      this.readerActivity = b.b.i.a(activity);
    }

    public ReaderActivityModule.ReaderActivitySubcomponent build() {
      b.b.i.a(readerActivity, ReaderActivity.class);
      return new ReaderSubcomponentImpl(readerActivity);
    }
  }

  private final class WebViewSubcomponentBuilder
      extends WebViewActivityModule.WebViewActivitySubcomponent.Builder {
    private WebViewActivity webViewActivity;

    @Override
    public b.a.b_2 b() {
      return this.build();
    }

    @Override
    public void a(WebViewActivity activity) {
      this.webViewActivity = b.b.i.a(activity);
    }

    public WebViewActivityModule.WebViewActivitySubcomponent build() {
      b.b.i.a(webViewActivity, WebViewActivity.class);
      return new WebViewSubcomponentImpl(webViewActivity);
    }
  }

  private final class SearchSubcomponentBuilder
      extends SearchActivityModule.SearchActivitySubcomponent.Builder {
    private SearchActivity searchActivity;

    @Override
    public b.a.b_2 b() {
      return this.build();
    }

    @Override
    public void a(SearchActivity activity) {
      this.searchActivity = b.b.i.a(activity);
    }

    public SearchActivityModule.SearchActivitySubcomponent build() {
      b.b.i.a(searchActivity, SearchActivity.class);
      return new SearchSubcomponentImpl(searchActivity);
    }
  }

  private final class ReadSubcomponentBuilder extends ReadActivityModule.ReadActivitySubcomponent.Builder {
    private ReadActivity readActivity;

    @Override
    public b.a.b_2 b() {
      return this.build();
    }

    @Override
    public void a(ReadActivity activity) {
      this.readActivity = b.b.i.a(activity);
    }

    public ReadActivityModule.ReadActivitySubcomponent build() {
      b.b.i.a(readActivity, ReadActivity.class);
      return new ReadSubcomponentImpl(readActivity);
    }
  }

  private final class DredgeVipSubcomponentBuilder
      extends DredgeVipActivityModule.DredgeVipActivitySubcomponent.Builder {
    private DredgeVipActivity dredgeVipActivity;

    @Override
    public b.a.b_2 b() {
      return this.build();
    }

    @Override
    public void a(DredgeVipActivity activity) {
      this.dredgeVipActivity = b.b.i.a(activity);
    }

    public DredgeVipActivityModule.DredgeVipActivitySubcomponent build() {
      b.b.i.a(dredgeVipActivity, DredgeVipActivity.class);
      return new DredgeVipSubcomponentImpl(dredgeVipActivity);
    }
  }

  private final class PayRecordsSubcomponentBuilder
      extends PayRecordsActivityModule.PayRecordsActivitySubcomponent.Builder {
    private PayRecordsActivity payRecordsActivity;

    @Override
    public b.a.b_2 b() {
      return this.build();
    }

    @Override
    public void a(PayRecordsActivity activity) {
      this.payRecordsActivity = b.b.i.a(activity);
    }

    public PayRecordsActivityModule.PayRecordsActivitySubcomponent build() {
      b.b.i.a(payRecordsActivity, PayRecordsActivity.class);
      return new PayRecordsSubcomponentImpl(payRecordsActivity);
    }
  }

  private final class BookShelfBatchMangerSubcomponentBuilder
      extends BookShelfBatchMangerActivityModule.BookShelfBatchMangerActivitySubcomponent.Builder {
    private BookShelfBatchMangerActivity bookShelfBatchMangerActivity;

    @Override
    public b.a.b_2 b() {
      return this.build();
    }

    @Override
    public void a(BookShelfBatchMangerActivity activity) {
      this.bookShelfBatchMangerActivity = b.b.i.a(activity);
    }

    public BookShelfBatchMangerActivityModule.BookShelfBatchMangerActivitySubcomponent build() {
      b.b.i.a(bookShelfBatchMangerActivity, BookShelfBatchMangerActivity.class);
      return new BookShelfBatchMangerSubcomponentImpl(bookShelfBatchMangerActivity);
    }
  }

  /**
   * Subcomponent for MainActivity and the fragments it hosts. It declares its own
   * supportFragmentInjector and fragmentInjector backed by a 25-entry map. MainActivity and every
   * fragment subcomponent nested here resolve to these, not to the root's 18-entry versions.
   */
  private final class MainSubcomponentImpl implements MainActivityModule.MainActivitySubcomponent {
    /**
     * Seven fragment builder providers. Together with the root's eighteen activity providers they
     * form the 25 keys of fragmentInjectorsMap and fragmentInjectorsMapProvider.
     */
    private javax.a.a_2<BookShelfFragmentModule.BookShelfFragmentSubcomponent.BookShelfFragmentSubcomponentBuilder>
        bookShelfFragmentBuilderProvider;

    private javax.a.a_2<BookStoreFragmentModule.BookStoreFragmentSubcomponent.Builder>
        bookStoreFragmentBuilderProvider;

    private javax.a.a_2<MineFragmentModule.MineFragmentSubcomponent.Builder> mineFragmentBuilderProvider;

    private javax.a.a_2<BookStoreViewPagerModule.BookStoreViewPagerSubcomponent.Builder>
        bookStoreViewPagerBuilderProvider;

    private javax.a.a_2<BookStoreItemModule.BookStoreItemSubcomponent.Builder>
        bookStoreItemBuilderProvider;

    private javax.a.a_2<ConcentrationFragmentModule.ConcentrationFragmentSubcomponentFactory.Builder>
        bookConcentrationBuilderProvider;

    private javax.a.a_2<BookRecommendModule.BookRecommendSubcomponentFactory.Builder>
        bookRecommendBuilderProvider;

    /**
     * Holds the same 25 pairs as fragmentInjectorsMap(), kept as a field so it can feed
     * supportFragmentInjectorProvider. The two lists repeat each other, so any change to one needs
     * the same change in the other.
     */
    private javax.a.a_2<Map<Class<?>, javax.a.a_2<b.a.b_2.b_3<?>>>> fragmentInjectorsMapProvider;

    private javax.a.a_2<b.a.e_2<android.support.v4.app.Fragment>> supportFragmentInjectorProvider;

    /**
     * View-model providers for the tabs are created once per MainSubcomponentImpl. Four of them
     * are read both by a fragment factory and by that fragment's own nested subcomponent.
     */
    private javax.a.a_2<BookShelfViewModel> bookShelfViewModelProvider;

    private javax.a.a_2<BookShelfFragment> bookShelfFragmentFactoryProvider;

    private javax.a.a_2<BookStoreViewModel> bookStoreViewModelProvider;

    private javax.a.a_2<BookStoreFragment> bookStoreFragmentProvider;

    private javax.a.a_2<MineViewModel> mineViewModelProvider;

    private javax.a.a_2<MineFragment> mineFragmentProvider;

    private javax.a.a_2<BookConcentrationViewModel> bookConcentrationViewModelProvider;

    private javax.a.a_2<BookConcentrationFragment> bookConcentrationFragmentProvider;

    private javax.a.a_2<BookStoreViewPagerViewModel> bookStoreViewPagerViewModelProvider;

    private javax.a.a_2<BookStoreItemViewModel> bookStoreItemViewModelProvider;

    /**
     * The activity is accepted but not stored. Injection works on the instance later passed to
     * a(...).
     */
    private MainSubcomponentImpl(MainActivity mainActivity) {

      initialize(mainActivity);
    }

    // Activity injectors plus the fragments hosted by MainActivity.
    private Map<Class<?>, javax.a.a_2<b.a.b_2.b_3<?>>> fragmentInjectorsMap() {
      // 18 activity entries plus 7 fragment entries give the 25 passed first. The map is rebuilt
      // on every call.
      return b.b.e_2
          .<Class<?>, javax.a.a_2<b.a.b_2.b_3<?>>>a(25)
          .a(MainActivity.class, (javax.a.a_2) mainBuilderProvider)
          .a(ReadingHistoryActivity.class, (javax.a.a_2) readingHistoryBuilderProvider)
          .a(AboutActivity.class, (javax.a.a_2) aboutBuilderProvider)
          .a(SettingsActivity.class, (javax.a.a_2) settingsBuilderProvider)
          .a(ModifyPasswordActivity.class, (javax.a.a_2) modifyPasswordBuilderProvider)
          .a(LoginActivity.class, (javax.a.a_2) loginBuilderProvider)
          .a(RegisterActivity.class, (javax.a.a_2) registerBuilderProvider)
          .a(BookDetailActivity.class, (javax.a.a_2) bookDetailBuilderProvider)
          .a(BooksListActivity.class, (javax.a.a_2) booksListBuilderProvider)
          .a(SplashActivity.class, (javax.a.a_2) splashBuilderProvider)
          .a(BookDetailChaptersActivity.class, (javax.a.a_2) bookDetailChaptersBuilderProvider)
          .a(ReaderActivity.class, (javax.a.a_2) readerBuilderProvider)
          .a(WebViewActivity.class, (javax.a.a_2) webViewBuilderProvider)
          .a(SearchActivity.class, (javax.a.a_2) searchBuilderProvider)
          .a(ReadActivity.class, (javax.a.a_2) readBuilderProvider)
          .a(DredgeVipActivity.class, (javax.a.a_2) dredgeVipBuilderProvider)
          .a(PayRecordsActivity.class, (javax.a.a_2) payRecordsBuilderProvider)
          .a(BookShelfBatchMangerActivity.class, (javax.a.a_2) bookShelfBatchMangerBuilderProvider)
          .a(BookShelfFragment.class, (javax.a.a_2) bookShelfFragmentBuilderProvider)
          .a(BookStoreFragment.class, (javax.a.a_2) bookStoreFragmentBuilderProvider)
          .a(MineFragment.class, (javax.a.a_2) mineFragmentBuilderProvider)
          .a(BookStoreViewPagerFragment.class, (javax.a.a_2) bookStoreViewPagerBuilderProvider)
          .a(BookStoreItemFragment.class, (javax.a.a_2) bookStoreItemBuilderProvider)
          .a(BookConcentrationFragment.class, (javax.a.a_2) bookConcentrationBuilderProvider)
          .a(BookRecommendFragment.class, (javax.a.a_2) bookRecommendBuilderProvider)
          .a();
    }

    /**
     * Shadows the root component's method of the same name. Fragment subcomponents nested in this
     * class call it, so each can find the other fragments' keys.
     */
    private b.a.e_2<android.support.v4.app.Fragment> supportFragmentInjector() {
      return b.a.f_2.a(fragmentInjectorsMap(), Collections.emptyMap());
    }

    private b.a.e_2<Fragment> fragmentInjector() {
      return b.a.f_2.a(fragmentInjectorsMap(), Collections.emptyMap());
    }

    /**
     * A new MainViewModel on every injection, over the shared repository.
     */
    private MainViewModel provideMainViewModel() {
      return new MainViewModel(repositoryProvider.c());
    }

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    /**
     * The seven builder providers are assigned first because fragmentInjectorsMapProvider captures
     * all of them. The fragment factories come after supportFragmentInjectorProvider and their
     * view-model providers, since each takes both as arguments.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivity mainActivity) {
      this.bookShelfFragmentBuilderProvider =
          new javax.a.a_2<BookShelfFragmentModule.BookShelfFragmentSubcomponent.BookShelfFragmentSubcomponentBuilder>() {
            @Override
            public BookShelfFragmentModule.BookShelfFragmentSubcomponent.BookShelfFragmentSubcomponentBuilder c() {
              return new BookShelfSubcomponentBuilder();
            }
          };
      this.bookStoreFragmentBuilderProvider =
          new javax.a.a_2<BookStoreFragmentModule.BookStoreFragmentSubcomponent.Builder>() {
            @Override
            public BookStoreFragmentModule.BookStoreFragmentSubcomponent.Builder c() {
              return new BookStoreSubcomponentBuilder();
            }
          };
      this.mineFragmentBuilderProvider =
          new javax.a.a_2<MineFragmentModule.MineFragmentSubcomponent.Builder>() {
            @Override
            public MineFragmentModule.MineFragmentSubcomponent.Builder c() {
              return new MineSubcomponentBuilder();
            }
          };
      this.bookStoreViewPagerBuilderProvider =
          new javax.a.a_2<BookStoreViewPagerModule.BookStoreViewPagerSubcomponent.Builder>() {
            @Override
            public BookStoreViewPagerModule.BookStoreViewPagerSubcomponent.Builder c() {
              return new BookStoreViewPagerSubcomponentBuilder();
            }
          };
      this.bookStoreItemBuilderProvider =
          new javax.a.a_2<BookStoreItemModule.BookStoreItemSubcomponent.Builder>() {
            @Override
            public BookStoreItemModule.BookStoreItemSubcomponent.Builder c() {
              return new BookStoreItemSubcomponentBuilder();
            }
          };
      this.bookConcentrationBuilderProvider =
          new javax.a.a_2<ConcentrationFragmentModule.ConcentrationFragmentSubcomponentFactory.Builder>() {
            @Override
            public ConcentrationFragmentModule.ConcentrationFragmentSubcomponentFactory.Builder c() {
              return new BookConcentrationSubcomponentBuilder();
            }
          };
      this.bookRecommendBuilderProvider =
          new javax.a.a_2<BookRecommendModule.BookRecommendSubcomponentFactory.Builder>() {
            @Override
            public BookRecommendModule.BookRecommendSubcomponentFactory.Builder c() {
              return new ViewPagerBookRecommendSubcomponentBuilder();
            }
          };
      // Built from the builder-provider fields as they stand at this point. If any of the seven
      // assignments above moved below this, the map would capture null for it.
      this.fragmentInjectorsMapProvider =
          b.b.g_2.<Class<?>, b.a.b_2.b_3<?>>a(25)
              .a(MainActivity.class, (javax.a.a_2) mainBuilderProvider)
              .a(ReadingHistoryActivity.class, (javax.a.a_2) readingHistoryBuilderProvider)
              .a(AboutActivity.class, (javax.a.a_2) aboutBuilderProvider)
              .a(SettingsActivity.class, (javax.a.a_2) settingsBuilderProvider)
              .a(ModifyPasswordActivity.class, (javax.a.a_2) modifyPasswordBuilderProvider)
              .a(LoginActivity.class, (javax.a.a_2) loginBuilderProvider)
              .a(RegisterActivity.class, (javax.a.a_2) registerBuilderProvider)
              .a(BookDetailActivity.class, (javax.a.a_2) bookDetailBuilderProvider)
              .a(BooksListActivity.class, (javax.a.a_2) booksListBuilderProvider)
              .a(SplashActivity.class, (javax.a.a_2) splashBuilderProvider)
              .a(BookDetailChaptersActivity.class, (javax.a.a_2) bookDetailChaptersBuilderProvider)
              .a(ReaderActivity.class, (javax.a.a_2) readerBuilderProvider)
              .a(WebViewActivity.class, (javax.a.a_2) webViewBuilderProvider)
              .a(SearchActivity.class, (javax.a.a_2) searchBuilderProvider)
              .a(ReadActivity.class, (javax.a.a_2) readBuilderProvider)
              .a(DredgeVipActivity.class, (javax.a.a_2) dredgeVipBuilderProvider)
              .a(PayRecordsActivity.class, (javax.a.a_2) payRecordsBuilderProvider)
              .a(
                  BookShelfBatchMangerActivity.class,
                  (javax.a.a_2) bookShelfBatchMangerBuilderProvider)
              .a(BookShelfFragment.class, (javax.a.a_2) bookShelfFragmentBuilderProvider)
              .a(BookStoreFragment.class, (javax.a.a_2) bookStoreFragmentBuilderProvider)
              .a(MineFragment.class, (javax.a.a_2) mineFragmentBuilderProvider)
              .a(BookStoreViewPagerFragment.class, (javax.a.a_2) bookStoreViewPagerBuilderProvider)
              .a(BookStoreItemFragment.class, (javax.a.a_2) bookStoreItemBuilderProvider)
              .a(BookConcentrationFragment.class, (javax.a.a_2) bookConcentrationBuilderProvider)
              .a(BookRecommendFragment.class, (javax.a.a_2) bookRecommendBuilderProvider)
              .a();
      // Passed to all four fragment factories below, so it must be assigned before them.
      this.supportFragmentInjectorProvider =
          b.a.f_2.a(this.fragmentInjectorsMapProvider, b.b.f_2.a());
      // Shared by BookShelfFragmentFactory and BookShelfSubcomponentImpl, so both paths read one
      // provider object.
      this.bookShelfViewModelProvider =
          b.b.b_2.a(
              BookShelfViewModelFactory.create(repositoryProvider));
      // The four tab-fragment providers are stored as created. injectMainActivity hands them to
      // MainActivityMembersInjector through b.b.b_2.b.
      this.bookShelfFragmentFactoryProvider =
          BookShelfFragmentFactory.create(supportFragmentInjectorProvider, bookShelfViewModelProvider);
      this.bookStoreViewModelProvider =
          b.b.b_2.a(
              BookStoreViewModel_Factory.create(repositoryProvider));
      this.bookStoreFragmentProvider =
          BookStoreFragment_Factory.create(supportFragmentInjectorProvider, bookStoreViewModelProvider);
      this.mineViewModelProvider =
          b.b.b_2.a(MineViewModelFactory.create(repositoryProvider));
      this.mineFragmentProvider =
          MineFragmentFactory.create(supportFragmentInjectorProvider, mineViewModelProvider);
      this.bookConcentrationViewModelProvider =
          b.b.b_2.a(
              BookConcentrationViewModelFactory.create(repositoryProvider));
      this.bookConcentrationFragmentProvider =
          ConcentrationFragmentFactory.create(
              supportFragmentInjectorProvider, bookConcentrationViewModelProvider);
      // These two view-model providers feed only the nested ViewPager and item subcomponents. No
      // fragment factory takes them.
      this.bookStoreViewPagerViewModelProvider =
          b.b.b_2.a(
              BookStoreViewPagerViewModelFactory.create(repositoryProvider));
      this.bookStoreItemViewModelProvider =
          b.b.b_2.a(
              BookStoreItemViewModelFactory.create(repositoryProvider));
    }

    @Override
    public void a(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Both fragment injectors come from this subcomponent, so MainActivity sees all 25 keys. The
     * four tab providers are set last, through MainActivityMembersInjector.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      b.a.a.c_2.a(instance, supportFragmentInjector());
      b.a.a.c_2.b(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, provideMainViewModel());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      MainActivityMembersInjector.injectBookShelfInjector(
          instance, b.b.b_2.b(bookShelfFragmentFactoryProvider));
      MainActivityMembersInjector.injectBookStoreInjector(
          instance, b.b.b_2.b(bookStoreFragmentProvider));
      MainActivityMembersInjector.injectMineInjector(
          instance, b.b.b_2.b(mineFragmentProvider));
      MainActivityMembersInjector.injectConcentrationInjector(
          instance, b.b.b_2.b(bookConcentrationFragmentProvider));
      return instance;
    }

    /**
     * Fragment builders repeat the activity pattern. a(fragment) stores the fragment, and build()
     * checks it against the fragment class and returns a new impl nested in this
     * MainSubcomponentImpl.
     */
    private final class BookStoreSubcomponentBuilder
        extends BookStoreFragmentModule.BookStoreFragmentSubcomponent.Builder {
      private BookStoreFragment bookStoreFragment;

      @Override
      public b.a.b_2 b() {
        return this.build();
      }

      @Override
      public void a(BookStoreFragment fragment) {
        this.bookStoreFragment = b.b.i.a(fragment);
      }

      public BookStoreFragmentModule.BookStoreFragmentSubcomponent build() {
        b.b.i.a(bookStoreFragment, BookStoreFragment.class);
        return new BookStoreSubcomponentImpl(bookStoreFragment);
      }
    }

    private final class MineSubcomponentBuilder extends MineFragmentModule.MineFragmentSubcomponent.Builder {
      private MineFragment mineFragment;

      @Override
      public b.a.b_2 b() {
        return this.build();
      }

      @Override
      public void a(MineFragment fragment) {
        this.mineFragment = b.b.i.a(fragment);
      }

      public MineFragmentModule.MineFragmentSubcomponent build() {
        b.b.i.a(mineFragment, MineFragment.class);
        return new MineSubcomponentImpl(mineFragment);
      }
    }

    private final class BookStoreViewPagerSubcomponentBuilder
        extends BookStoreViewPagerModule.BookStoreViewPagerSubcomponent.Builder {
      private BookStoreViewPagerFragment bookStoreViewPagerFragment;

      @Override
      public b.a.b_2 b() {
        return this.build();
      }

      @Override
      public void a(BookStoreViewPagerFragment fragment) {
        this.bookStoreViewPagerFragment = b.b.i.a(fragment);
      }

      public BookStoreViewPagerModule.BookStoreViewPagerSubcomponent build() {
        b.b.i.a(bookStoreViewPagerFragment, BookStoreViewPagerFragment.class);
        return new BookStoreViewPagerSubcomponentImpl(bookStoreViewPagerFragment);
      }
    }

    private final class BookStoreItemSubcomponentBuilder
        extends BookStoreItemModule.BookStoreItemSubcomponent.Builder {
      private BookStoreItemFragment bookStoreItemFragment;

      @Override
      public b.a.b_2 b() {
        return this.build();
      }

      @Override
      public void a(BookStoreItemFragment fragment) {
        this.bookStoreItemFragment = b.b.i.a(fragment);
      }

      public BookStoreItemModule.BookStoreItemSubcomponent build() {
        b.b.i.a(bookStoreItemFragment, BookStoreItemFragment.class);
        return new BookStoreItemSubcomponentImpl(bookStoreItemFragment);
      }
    }

    private final class BookConcentrationSubcomponentBuilder
        extends ConcentrationFragmentModule.ConcentrationFragmentSubcomponentFactory.Builder {
      private BookConcentrationFragment bookConcentrationFragment;

      @Override
      public b.a.b_2 b() {
        return this.build();
      }

      @Override
      public void a(BookConcentrationFragment fragment) {
        this.bookConcentrationFragment = b.b.i.a(fragment);
      }

      public ConcentrationFragmentModule.ConcentrationFragmentSubcomponentFactory build() {
        b.b.i.a(bookConcentrationFragment, BookConcentrationFragment.class);
        return new BookConcentrationSubcomponentImpl(bookConcentrationFragment);
      }
    }

    private final class ViewPagerBookRecommendSubcomponentBuilder
        extends BookRecommendModule.BookRecommendSubcomponentFactory.Builder {
      private BookRecommendFragment bookRecommendFragment;

      @Override
      public b.a.b_2 b() {
        return this.build();
      }

      @Override
      public void a(BookRecommendFragment fragment) {
        this.bookRecommendFragment = b.b.i.a(fragment);
      }

      public BookRecommendModule.BookRecommendSubcomponentFactory build() {
        b.b.i.a(bookRecommendFragment, BookRecommendFragment.class);
        return new ViewPagerBookRecommendSubcomponentImpl(bookRecommendFragment);
      }
    }

    /**
     * Unlike its sibling fragments, this one gets a new BookRecommendViewModel on every injection
     * rather than one from a field provider.
     */
    private final class ViewPagerBookRecommendSubcomponentImpl
        implements BookRecommendModule.BookRecommendSubcomponentFactory {
      private ViewPagerBookRecommendSubcomponentImpl(BookRecommendFragment bookRecommendFragment) {}

      private BookRecommendViewModel provideViewModel() {
        return new BookRecommendViewModel(repositoryProvider.c());
      }

      @Override
      public void a(BookRecommendFragment fragment) {
        injectBookRecommendFragment(fragment);
      }

      /**
       * supportFragmentInjector() resolves to MainSubcomponentImpl's, the nearest enclosing class
       * that declares it. The same holds for every fragment impl below.
       */
      private BookRecommendFragment injectBookRecommendFragment(BookRecommendFragment instance) {
        b.a.a.g_2.a(instance, supportFragmentInjector());
        ViewModelFieldSetter.setViewModel(instance, provideViewModel());
        return instance;
      }
    }

    /**
     * Reads bookConcentrationViewModelProvider, the same provider ConcentrationFragmentFactory
     * received in initialize.
     */
    private final class BookConcentrationSubcomponentImpl
        implements ConcentrationFragmentModule.ConcentrationFragmentSubcomponentFactory {
      private BookConcentrationSubcomponentImpl(BookConcentrationFragment bookConcentrationFragment) {}

      @Override
      public void a(BookConcentrationFragment fragment) {
        injectBookConcentrationFragment(fragment);
      }

      private BookConcentrationFragment injectBookConcentrationFragment(
          BookConcentrationFragment instance) {
        b.a.a.g_2.a(instance, supportFragmentInjector());
        ViewModelFieldSetter.setViewModel(
            instance, bookConcentrationViewModelProvider.c());
        return instance;
      }
    }

    /**
     * Reads a provider created in MainSubcomponentImpl.initialize that only this subcomponent
     * uses.
     */
    private final class BookStoreItemSubcomponentImpl
        implements BookStoreItemModule.BookStoreItemSubcomponent {
      private BookStoreItemSubcomponentImpl(BookStoreItemFragment bookStoreItemFragment) {}

      @Override
      public void a(BookStoreItemFragment fragment) {
        injectBookStoreItemFragment(fragment);
      }

      private BookStoreItemFragment injectBookStoreItemFragment(BookStoreItemFragment instance) {
        b.a.a.g_2.a(instance, supportFragmentInjector());
        ViewModelFieldSetter.setViewModel(instance, bookStoreItemViewModelProvider.c());
        return instance;
      }
    }

    /**
     * Like the item fragment, this reads a provider that only this subcomponent uses.
     */
    private final class BookStoreViewPagerSubcomponentImpl
        implements BookStoreViewPagerModule.BookStoreViewPagerSubcomponent {
      private BookStoreViewPagerSubcomponentImpl(BookStoreViewPagerFragment bookStoreViewPagerFragment) {}

      @Override
      public void a(BookStoreViewPagerFragment fragment) {
        injectBookStoreViewPagerFragment(fragment);
      }

      private BookStoreViewPagerFragment injectBookStoreViewPagerFragment(
          BookStoreViewPagerFragment instance) {
        b.a.a.g_2.a(instance, supportFragmentInjector());
        ViewModelFieldSetter.setViewModel(instance, bookStoreViewPagerViewModelProvider.c());
        return instance;
      }
    }

    /**
     * Shares mineViewModelProvider with MineFragmentFactory.
     */
    private final class MineSubcomponentImpl implements MineFragmentModule.MineFragmentSubcomponent {
      private MineSubcomponentImpl(MineFragment mineFragment) {}

      @Override
      public void a(MineFragment fragment) {
        injectMineFragment(fragment);
      }

      private MineFragment injectMineFragment(MineFragment instance) {
        b.a.a.g_2.a(instance, supportFragmentInjector());
        ViewModelFieldSetter.setViewModel(instance, mineViewModelProvider.c());
        return instance;
      }
    }

    /**
     * Shares bookStoreViewModelProvider with BookStoreFragment_Factory.
     */
    private final class BookStoreSubcomponentImpl
        implements BookStoreFragmentModule.BookStoreFragmentSubcomponent {
      private BookStoreSubcomponentImpl(BookStoreFragment bookStoreFragment) {}

      @Override
      public void a(BookStoreFragment fragment) {
        injectBookStoreFragment(fragment);
      }

      private BookStoreFragment injectBookStoreFragment(BookStoreFragment instance) {
        b.a.a.g_2.a(instance, supportFragmentInjector());
        ViewModelFieldSetter.setViewModel(instance, bookStoreViewModelProvider.c());
        return instance;
      }
    }

    private final class BookShelfSubcomponentBuilder
        extends BookShelfFragmentModule.BookShelfFragmentSubcomponent.BookShelfFragmentSubcomponentBuilder {
      private BookShelfFragment bookShelfFragment;

      @Override
      public b.a.b_2 b() {
        return this.build();
      }

      @Override
      public void a(BookShelfFragment fragment) {
        this.bookShelfFragment = b.b.i.a(fragment);
      }

      public BookShelfFragmentModule.BookShelfFragmentSubcomponent build() {
        b.b.i.a(bookShelfFragment, BookShelfFragment.class);
        return new BookShelfSubcomponentImpl(bookShelfFragment);
      }
    }

    /**
     * Shares bookShelfViewModelProvider with BookShelfFragmentFactory.
     */
    private final class BookShelfSubcomponentImpl
        implements BookShelfFragmentModule.BookShelfFragmentSubcomponent {
      private BookShelfSubcomponentImpl(BookShelfFragment bookShelfFragment) {}

      @Override
      public void a(BookShelfFragment fragment) {
        injectBookShelfFragment(fragment);
      }

      private BookShelfFragment injectBookShelfFragment(BookShelfFragment instance) {
        b.a.a.g_2.a(instance, supportFragmentInjector());
        ViewModelFieldSetter.setViewModel(instance, bookShelfViewModelProvider.c());
        return instance;
      }
    }
  }

  /**
   * The view model comes from a field provider created once per subcomponent. Most activities here
   * instead build a new view model on each injection.
   */
  private final class ReadingHistorySubcomponentImpl
      implements ReadingHistoryActivityModule.ReadingHistoryActivitySubcomponent {
    private javax.a.a_2<ReadingHistoryViewModel> readingHistoryViewModelProvider;

    private ReadingHistorySubcomponentImpl(ReadingHistoryActivity readingHistoryActivity) {

      initialize(readingHistoryActivity);
    }

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ReadingHistoryActivity readingHistoryActivity) {
      this.readingHistoryViewModelProvider =
          b.b.b_2.a(ReadingHistoryViewModel_Factory.create(repositoryProvider));
    }

    @Override
    public void a(ReadingHistoryActivity activity) {
      injectReadingHistoryActivity(activity);
    }

    /**
     * This class declares neither fragment injector, so both calls resolve to DaggerAppComponent's
     * and use the 18-entry activity map.
     */
    private ReadingHistoryActivity injectReadingHistoryActivity(ReadingHistoryActivity instance) {
      b.a.a.c_2.a(instance, supportFragmentInjector());
      b.a.a.c_2.b(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, readingHistoryViewModelProvider.c());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      return instance;
    }
  }

  /**
   * Uses a plain BaseViewModel that takes no repository. Splash does the same.
   */
  private final class AboutSubcomponentImpl implements AboutActivityModule.AboutActivitySubcomponent {
    private AboutSubcomponentImpl(AboutActivity aboutActivity) {}

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    @Override
    public void a(AboutActivity activity) {
      injectAboutActivity(activity);
    }

    private AboutActivity injectAboutActivity(AboutActivity instance) {
      b.a.a.c_2.a(instance, supportFragmentInjector());
      b.a.a.c_2.b(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, new BaseViewModel());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      return instance;
    }
  }

  private final class SettingsSubcomponentImpl
      implements SettingsActivityModule.SettingsActivitySubcomponent {
    private SettingsSubcomponentImpl(SettingsActivity settingsActivity) {}

    private SettingsViewModel provideViewModel() {
      return new SettingsViewModel(repositoryProvider.c());
    }

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    @Override
    public void a(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      b.a.a.c_2.a(instance, supportFragmentInjector());
      b.a.a.c_2.b(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, provideViewModel());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      return instance;
    }
  }

  /**
   * One of three matching timer setups, alongside Login and Register. millisInFuture and
   * countDownInterval come from TimeCountModule and the application, and TimeCountProvider
   * combines them. Each impl owns its own three providers.
   */
  private final class ModifyPasswordSubcomponentImpl
      implements ModifyPasswordActivityModule.ModifyPasswordActivitySubcomponent {
    private javax.a.a_2<Long> millisInFutureProvider;

    private javax.a.a_2<Long> countDownIntervalProvider;

    private javax.a.a_2<TimeCount> timeCountProvider;

    private ModifyPasswordSubcomponentImpl(
        TimeCountModule timeCountModule, ModifyPasswordActivity modifyPasswordActivity) {

      initialize(timeCountModule, modifyPasswordActivity);
    }

    private ModifyPasswordViewModel provideViewModel() {
      return new ModifyPasswordViewModel(repositoryProvider.c());
    }

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    /**
     * millisInFuture and countDownInterval must be assigned before timeCountProvider, which is
     * built on both.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TimeCountModule timeCountModule, final ModifyPasswordActivity modifyPasswordActivity) {
      this.millisInFutureProvider =
          b.b.b_2.a(
              ProvideMillisInFutureFactory.create(timeCountModule, applicationProvider));
      this.countDownIntervalProvider =
          b.b.b_2.a(
              ProvideCountDownIntervalFactory.create(timeCountModule, applicationProvider));
      this.timeCountProvider =
          b.b.b_2.a(
              TimeCountProvider.create(millisInFutureProvider, countDownIntervalProvider));
    }

    @Override
    public void a(ModifyPasswordActivity activity) {
      injectModifyPasswordActivity(activity);
    }

    private ModifyPasswordActivity injectModifyPasswordActivity(ModifyPasswordActivity instance) {
      b.a.a.c_2.a(instance, supportFragmentInjector());
      b.a.a.c_2.b(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, provideViewModel());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      // The TimeCount is set through ModifyPasswordInjector.injectHelper. Login uses
      // LoginActivityInjector.setTimeCount and Register uses RegisterInjector.injectHelper.
      ModifyPasswordInjector.injectHelper(instance, timeCountProvider.c());
      return instance;
    }
  }

  /**
   * Same timer wiring as ModifyPasswordSubcomponentImpl. Only the view model and the TimeCount
   * setter differ.
   */
  private final class LoginSubcomponentImpl implements LoginActivityModule.LoginActivitySubcomponent {
    private javax.a.a_2<Long> millisInFutureProvider;

    private javax.a.a_2<Long> countDownIntervalProvider;

    private javax.a.a_2<TimeCount> timeCountProvider;

    private LoginSubcomponentImpl(TimeCountModule timeCountModule, LoginActivity loginActivity) {

      initialize(timeCountModule, loginActivity);
    }

    private LoginViewModel provideViewModel() {
      return new LoginViewModel(repositoryProvider.c());
    }

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TimeCountModule timeCountModule, final LoginActivity loginActivity) {
      this.millisInFutureProvider =
          b.b.b_2.a(
              ProvideMillisInFutureFactory.create(timeCountModule, applicationProvider));
      this.countDownIntervalProvider =
          b.b.b_2.a(
              ProvideCountDownIntervalFactory.create(timeCountModule, applicationProvider));
      this.timeCountProvider =
          b.b.b_2.a(
              TimeCountProvider.create(millisInFutureProvider, countDownIntervalProvider));
    }

    @Override
    public void a(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      b.a.a.c_2.a(instance, supportFragmentInjector());
      b.a.a.c_2.b(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, provideViewModel());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      LoginActivityInjector.setTimeCount(instance, timeCountProvider.c());
      return instance;
    }
  }

  /**
   * Same timer wiring as ModifyPasswordSubcomponentImpl. Only the view model and the TimeCount
   * setter differ.
   */
  private final class RegisterSubcomponentImpl
      implements RegisterActivityModule.RegisterActivitySubcomponent {
    private javax.a.a_2<Long> millisInFutureProvider;

    private javax.a.a_2<Long> countDownIntervalProvider;

    private javax.a.a_2<TimeCount> timeCountProvider;

    private RegisterSubcomponentImpl(TimeCountModule timeCountModule, RegisterActivity registerActivity) {

      initialize(timeCountModule, registerActivity);
    }

    private RegisterViewModel provideViewModel() {
      return new RegisterViewModel(repositoryProvider.c());
    }

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TimeCountModule timeCountModule, final RegisterActivity registerActivity) {
      this.millisInFutureProvider =
          b.b.b_2.a(
              ProvideMillisInFutureFactory.create(timeCountModule, applicationProvider));
      this.countDownIntervalProvider =
          b.b.b_2.a(
              ProvideCountDownIntervalFactory.create(timeCountModule, applicationProvider));
      this.timeCountProvider =
          b.b.b_2.a(
              TimeCountProvider.create(millisInFutureProvider, countDownIntervalProvider));
    }

    @Override
    public void a(RegisterActivity activity) {
      injectRegisterActivity(activity);
    }

    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      b.a.a.c_2.a(instance, supportFragmentInjector());
      b.a.a.c_2.b(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, provideViewModel());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      RegisterInjector.injectHelper(instance, timeCountProvider.c());
      return instance;
    }
  }

  /**
   * The usual activity impl: a new view model over the shared repository and a new EventListener
   * on each injection, with both fragment injectors taken from the root component.
   */
  private final class BookDetailSubcomponentImpl
      implements BookDetailActivityModule.BookDetailActivitySubcomponent {
    private BookDetailSubcomponentImpl(BookDetailActivity bookDetailActivity) {}

    private BookDetailViewModel provideViewModel() {
      return new BookDetailViewModel(repositoryProvider.c());
    }

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    @Override
    public void a(BookDetailActivity activity) {
      injectBookDetailActivity(activity);
    }

    private BookDetailActivity injectBookDetailActivity(BookDetailActivity instance) {
      b.a.a.c_2.a(instance, supportFragmentInjector());
      b.a.a.c_2.b(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, provideViewModel());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      return instance;
    }
  }

  private final class BooksListSubcomponentImpl
      implements BooksListActivityModule.BooksListActivitySubcomponent {
    private BooksListSubcomponentImpl(BooksListActivity booksListActivity) {}

    private BooksListViewModel provideViewModel() {
      return new BooksListViewModel(repositoryProvider.c());
    }

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    @Override
    public void a(BooksListActivity activity) {
      injectBooksListActivity(activity);
    }

    private BooksListActivity injectBooksListActivity(BooksListActivity instance) {
      b.a.a.c_2.a(instance, supportFragmentInjector());
      b.a.a.c_2.b(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, provideViewModel());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      return instance;
    }
  }

  private final class SplashSubcomponentImpl implements SplashActivityModule.SplashActivitySubcomponent {
    private SplashSubcomponentImpl(SplashActivity splashActivity) {}

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    @Override
    public void a(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      b.a.a.c_2.a(instance, supportFragmentInjector());
      b.a.a.c_2.b(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, new BaseViewModel());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      return instance;
    }
  }

  private final class BookDetailChaptersSubcomponentImpl
      implements BookDetailChaptersActivityModule.BookDetailChaptersActivitySubcomponent {
    private BookDetailChaptersSubcomponentImpl(BookDetailChaptersActivity bookDetailChaptersActivity) {}

    private BookDetailChaptersViewModel provideViewModel() {
      return new BookDetailChaptersViewModel(repositoryProvider.c());
    }

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    @Override
    public void a(BookDetailChaptersActivity activity) {
      injectBookDetailChaptersActivity(activity);
    }

    private BookDetailChaptersActivity injectBookDetailChaptersActivity(
        BookDetailChaptersActivity instance) {
      b.a.a.c_2.a(instance, supportFragmentInjector());
      b.a.a.c_2.b(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, provideViewModel());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      return instance;
    }
  }

  private final class ReaderSubcomponentImpl implements ReaderActivityModule.ReaderActivitySubcomponent {
    private ReaderSubcomponentImpl(ReaderActivity readerActivity) {}

    private ReaderViewModel provideViewModel() {
      return new ReaderViewModel(repositoryProvider.c());
    }

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    @Override
    public void a(ReaderActivity activity) {
      injectReaderActivity(activity);
    }

    private ReaderActivity injectReaderActivity(ReaderActivity instance) {
      b.a.a.c_2.a(instance, supportFragmentInjector());
      b.a.a.c_2.b(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, provideViewModel());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      return instance;
    }
  }

  /**
   * The view model comes from a field provider, as in ReadingHistorySubcomponentImpl, rather than
   * a new instance per injection.
   */
  private final class WebViewSubcomponentImpl
      implements WebViewActivityModule.WebViewActivitySubcomponent {
    private javax.a.a_2<WebViewViewModel> webViewViewModelProvider;

    private WebViewSubcomponentImpl(WebViewActivity webViewActivity) {

      initialize(webViewActivity);
    }

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WebViewActivity webViewActivity) {
      this.webViewViewModelProvider =
          b.b.b_2.a(WebViewViewModelFactory.create(repositoryProvider));
    }

    @Override
    public void a(WebViewActivity activity) {
      injectWebViewActivity(activity);
    }

    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      b.a.a.c_2.a(instance, supportFragmentInjector());
      b.a.a.c_2.b(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, webViewViewModelProvider.c());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      return instance;
    }
  }

  private final class SearchSubcomponentImpl implements SearchActivityModule.SearchActivitySubcomponent {
    private SearchSubcomponentImpl(SearchActivity searchActivity) {}

    private BookSearchViewModel provideViewModel() {
      return new BookSearchViewModel(repositoryProvider.c());
    }

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    @Override
    public void a(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
      b.a.a.c_2.a(instance, supportFragmentInjector());
      b.a.a.c_2.b(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, provideViewModel());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      return instance;
    }
  }

  private final class ReadSubcomponentImpl implements ReadActivityModule.ReadActivitySubcomponent {
    private ReadSubcomponentImpl(ReadActivity readActivity) {}

    private ReadViewModel provideViewModel() {
      return new ReadViewModel(repositoryProvider.c());
    }

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    @Override
    public void a(ReadActivity activity) {
      injectReadActivity(activity);
    }

    private ReadActivity injectReadActivity(ReadActivity instance) {
      b.a.a.c_2.a(instance, supportFragmentInjector());
      b.a.a.c_2.b(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, provideViewModel());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      return instance;
    }
  }

  private final class DredgeVipSubcomponentImpl
      implements DredgeVipActivityModule.DredgeVipActivitySubcomponent {
    private DredgeVipSubcomponentImpl(DredgeVipActivity dredgeVipActivity) {}

    private DredgeVipViewModel provideViewModel() {
      return new DredgeVipViewModel(repositoryProvider.c());
    }

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    @Override
    public void a(DredgeVipActivity activity) {
      injectDredgeVipActivity(activity);
    }

    private DredgeVipActivity injectDredgeVipActivity(DredgeVipActivity instance) {
      b.a.a.c_2.a(instance, supportFragmentInjector());
      b.a.a.c_2.b(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, provideViewModel());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      return instance;
    }
  }

  private final class PayRecordsSubcomponentImpl
      implements PayRecordsActivityModule.PayRecordsActivitySubcomponent {
    private PayRecordsSubcomponentImpl(PayRecordsActivity payRecordsActivity) {}

    private PayRecordsViewModel provideViewModel() {
      return new PayRecordsViewModel(repositoryProvider.c());
    }

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    @Override
    public void a(PayRecordsActivity activity) {
      injectPayRecordsActivity(activity);
    }

    private PayRecordsActivity injectPayRecordsActivity(PayRecordsActivity instance) {
      b.a.a.c_2.a(instance, supportFragmentInjector());
      b.a.a.c_2.b(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, provideViewModel());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      return instance;
    }
  }

  private final class BookShelfBatchMangerSubcomponentImpl
      implements BookShelfBatchMangerActivityModule.BookShelfBatchMangerActivitySubcomponent {
    private BookShelfBatchMangerSubcomponentImpl(BookShelfBatchMangerActivity bookShelfBatchMangerActivity) {}

    private BookShelfBatchManagerViewModel provideViewModel() {
      return new BookShelfBatchManagerViewModel(repositoryProvider.c());
    }

    private EventListener provideEventListener() {
      return new EventListener(application);
    }

    @Override
    public void a(BookShelfBatchMangerActivity activity) {
      injectBookShelfBatchMangerActivity(activity);
    }

    private BookShelfBatchMangerActivity injectBookShelfBatchMangerActivity(
        BookShelfBatchMangerActivity instance) {
      b.a.a.c_2.a(instance, supportFragmentInjector());
      b.a.a.c_2.b(instance, fragmentInjector());
      BaseActivityFieldSetter.setViewModel(instance, provideViewModel());
      BaseActivityFieldSetter.setEventListener(instance, provideEventListener());
      return instance;
    }
  }
}
