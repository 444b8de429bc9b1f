/*
 * Builds an SSLSocketFactory whose sockets trust the platform's default certificate store and have
 * TLS 1.2 and 1.3 switched on where the socket supports them. The constructor makes one trust
 * manager and an SSLContext from it. Each createSocket overload gets a socket from that context's
 * factory and passes it through enableTls. getTrustManager returns that same trust manager, so a
 * client configured with this factory can be given the matching one.
 */
package com.calletro.util.server;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The platform's TLS sockets, trusting the platform's trust store, with every TLS 1.2 and 1.3
 * protocol the socket supports turned on (older devices leave them off).
 */
public class TLSCompatibilitySocketFactory extends SSLSocketFactory {

    /**
     * Protocol names spelled as JSSE reports them.
     */
    public static final List<String> PROTOCOLS = Arrays.asList("TLSv1.2", "TLSv1.3");

    public final X509TrustManager trustManager;
    public final SSLSocketFactory delegate;

    public TLSCompatibilitySocketFactory() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory load the system's default CA certificates.
        factory.init((KeyStore) null);
        // The first trust manager of the default algorithm is taken and cast to X509TrustManager.
        trustManager = (X509TrustManager) factory.getTrustManagers()[0];
        SSLContext context = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is presented, and a null SecureRandom uses
        // the default source of randomness.
        context.init(null, new TrustManager[]{trustManager}, null);
        delegate = context.getSocketFactory();
    }

    public X509TrustManager getTrustManager() {
        return trustManager;
    }

    public Socket enableTls(Socket socket) {
        if (socket instanceof SSLSocket) {
            // Starts from the protocols already enabled, so nothing is switched off. With [TLSv1]
            // enabled and [TLSv1, TLSv1.1, TLSv1.2] supported, the result is [TLSv1, TLSv1.2].
            List<String> enabled = new ArrayList<>(Arrays.asList(((SSLSocket) socket).getEnabledProtocols()));
            // Only supported protocols are added, because setEnabledProtocols throws
            // IllegalArgumentException for a name the socket does not support.
            for (String protocol : ((SSLSocket) socket).getSupportedProtocols()) {
                if (PROTOCOLS.contains(protocol) && !enabled.contains(protocol)) {
                    enabled.add(protocol);
                }
            }
            ((SSLSocket) socket).setEnabledProtocols(enabled.toArray(new String[0]));
        }
        // A socket that is not an SSLSocket is returned unchanged.
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over a socket that is already connected. With autoClose set, closing the TLS
        // socket also closes the underlying socket.
        return enableTls(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls(delegate.createSocket(address, port, localAddress, localPort));
    }
}
