package com.elnerel.rrnovel.ui.webview;

import b.b.c_2;
import com.elnerel.rrnovel.data.DataRepository;

public final class WebViewViewModelFactory implements c_2 {
  private final javax.a.a_2<DataRepository> dataRepositoryProvider;

  public WebViewViewModelFactory(javax.a.a_2<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  /**
   * Delegates to provideInstance, so every call yields a new view model and none is cached.
   */
  @Override
  public Object c() {
    return provideInstance();
  }

  public WebViewViewModel provideInstance() {
    return new WebViewViewModel(dataRepositoryProvider.c());
  }

  /**
   * Static entry point, equivalent to calling the constructor.
   */
  public static WebViewViewModelFactory create(javax.a.a_2<DataRepository> dataRepositoryProvider) {
    return new WebViewViewModelFactory(dataRepositoryProvider);
  }
}
