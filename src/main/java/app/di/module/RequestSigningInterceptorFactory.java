/*
 * Factory that builds the request-signing interceptor: it resolves a RequestSigner from its
 * provider and has NetworkModule wrap it in an OKHttpRequestInterceptor. Each get makes a new
 * interceptor around whatever signer the provider returns. In the component both are
 * DoubleCheck-wrapped, so the one interceptor holds the one signer. The result goes to the signing
 * OkHttpClient only.
 */
package app.di.module;

import com.calletro.util.server.RequestSigner;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class RequestSigningInterceptorFactory implements dagger.internal.Factory<Interceptor> {
    public final NetworkModule module;
    public final Provider<RequestSigner> signerProvider;

    public RequestSigningInterceptorFactory(NetworkModule module, Provider<RequestSigner> signerProvider) {
        this.module = module;
        this.signerProvider = signerProvider;
    }

    @Override
    public Interceptor get() {
        return proxyProvideRequestSigningInterceptor(module, signerProvider.get());
    }

    public static RequestSigningInterceptorFactory create(NetworkModule module, Provider<RequestSigner> signerProvider) {
        return new RequestSigningInterceptorFactory(module, signerProvider);
    }

    public static Interceptor provideInstance(NetworkModule module, Provider<RequestSigner> signerProvider) {
        return proxyProvideRequestSigningInterceptor(module, signerProvider.get());
    }

    public static Interceptor proxyProvideRequestSigningInterceptor(NetworkModule instance, RequestSigner requestSigner) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideRequestSigningInterceptor(requestSigner), "Cannot return null from a non-@Nullable @Provides method");
    }
}
