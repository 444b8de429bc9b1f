/*
 * Factory that returns NetworkModule.provideRequestSigner, a new RequestSignerImpl on each call,
 * null-checked by the proxy method. The component reuses a single signer by wrapping this factory
 * in DoubleCheck and handing that provider to the signing interceptor factory.
 */
package app.di.module;

import com.calletro.util.server.RequestSigner;

public final class RequestSignerFactory implements dagger.internal.Factory<RequestSigner> {
    public final NetworkModule module;

    public RequestSignerFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public RequestSigner get() {
        return proxyProvideOKHttpRequestSigner(module);
    }

    public static RequestSignerFactory create(NetworkModule module) {
        return new RequestSignerFactory(module);
    }

    public static RequestSigner provideInstance(NetworkModule instance) {
        return proxyProvideOKHttpRequestSigner(instance);
    }

    public static RequestSigner proxyProvideOKHttpRequestSigner(NetworkModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideRequestSigner(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
