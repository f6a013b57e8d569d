/*
 * Builds web view models for Dagger. Each get call goes through provideInstance, which asks the
 * provider for a repository and constructs a new model, so no instance is cached here.
 */
package com.elnerel.rrnovel.ui.webview;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.elnerel.rrnovel.data.DataRepository;

public final class WebViewViewModelFactory implements Factory<WebViewViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public WebViewViewModelFactory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public WebViewViewModel get() {
    return provideInstance();
  }

  public WebViewViewModel provideInstance() {
    return new WebViewViewModel(dataRepositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the provider; no model is built until get is called.
   */
  public static WebViewViewModelFactory create(Provider<DataRepository> dataRepositoryProvider) {
    return new WebViewViewModelFactory(dataRepositoryProvider);
  }
}
