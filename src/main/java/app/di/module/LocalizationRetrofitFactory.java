/*
 * Supplies a Retrofit instance to Dagger by delegating to NetworkModule.provideRetrofit. get()
 * resolves an OkHttpClient and a GsonConverterFactory from their providers, passes them with the
 * module to the static proxy method, and rejects a null result before returning it.
 */
package app.di.module;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class LocalizationRetrofitFactory implements dagger.internal.Factory<retrofit2.Retrofit> {
  public final NetworkModule module;
  public final Provider<OkHttpClient> clientProvider;
  public final Provider<retrofit2.converter.gson.GsonConverterFactory> adapterFactoryProvider;

  public LocalizationRetrofitFactory(
      NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<retrofit2.converter.gson.GsonConverterFactory> adapterFactoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.adapterFactoryProvider = adapterFactoryProvider;
  }

  @Override
  public retrofit2.Retrofit get() {
    // Nothing is cached here: each get() asks both providers again and calls provideRetrofit
    // again, so repeated calls share objects only if the providers or the module hand back shared
    // ones.
    return provideInstance(module, clientProvider, adapterFactoryProvider);
  }

  public static LocalizationRetrofitFactory create(
      NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<retrofit2.converter.gson.GsonConverterFactory> adapterFactoryProvider) {
    return new LocalizationRetrofitFactory(module, clientProvider, adapterFactoryProvider);
  }

  public static retrofit2.Retrofit provideInstance(
      NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<retrofit2.converter.gson.GsonConverterFactory> adapterFactoryProvider) {
    // The client provider is resolved before the converter provider, and both before the module
    // runs; an exception from either stops the call before provideRetrofit is reached.
    return proxyProvideRetrofitForLocalizationAPI(
        module, clientProvider.get(), adapterFactoryProvider.get());
  }

  public static retrofit2.Retrofit proxyProvideRetrofitForLocalizationAPI(NetworkModule instance,
      OkHttpClient client, retrofit2.converter.gson.GsonConverterFactory adapterFactory) {
    retrofit2.Retrofit retrofit = instance.provideRetrofit(client, adapterFactory);
    // Fails if the module returned null
    dagger.internal.Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }
}
