package app.di.module;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Each get() asks both providers again and calls provideRetrofit again. Nothing is cached here, so
 * any reuse depends on the providers or the module.
 */
public final class LocalizationRetrofitFactory implements h.b.b<o.q> {
  public final NetworkModule module;
  public final Provider<OkHttpClient> clientProvider;
  public final Provider<o.w.a.a> adapterFactoryProvider;

  public LocalizationRetrofitFactory(
      NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<o.w.a.a> adapterFactoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.adapterFactoryProvider = adapterFactoryProvider;
  }

  @Override
  public o.q get() {
    return provideInstance(module, clientProvider, adapterFactoryProvider);
  }

  public static LocalizationRetrofitFactory create(
      NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<o.w.a.a> adapterFactoryProvider) {
    return new LocalizationRetrofitFactory(module, clientProvider, adapterFactoryProvider);
  }

  public static o.q provideInstance(
      NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<o.w.a.a> adapterFactoryProvider) {
    // Both providers are resolved before the module runs, client first and then the adapter
    // factory. A failure in either stops provideRetrofit from being called.
    return proxyProvideRetrofitForLocalizationAPI(
        module, clientProvider.get(), adapterFactoryProvider.get());
  }

  /**
   * Call the module directly only with a client and adapter that already exist. The null check
   * below still applies.
   */
  public static o.q proxyProvideRetrofitForLocalizationAPI(NetworkModule instance,
      OkHttpClient client, o.w.a.a adapterFactory) {
    o.q retrofit = instance.provideRetrofit(client, adapterFactory);
    // Fails if the module returned null
    h.b.d_2.a(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }
}
