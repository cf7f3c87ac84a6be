/*
 * Wraps the socket factory of a default TLS context and limits every socket it creates to TLSv1.2.
 * Each createSocket overload forwards its arguments to the delegate and passes the result through
 * enableTls12, while cipher suite queries go straight to the delegate.
 */
package network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {

    public SSLSocketFactory delegate;

    public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        final SSLContext context = SSLContext.getInstance("TLS");

        // Null arguments make the context use the platform's default key managers, trust managers
        // and random source.
        context.init(null, null, null);

        delegate = context.getSocketFactory();
    }

    public final Socket enableTls12(Socket socket) {
        // Only SSLSocket instances are restricted, and any other socket is returned unchanged. The
        // enabled list is replaced rather than extended, so every protocol version other than
        // TLSv1.2 is switched off.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(new String[] {"TLSv1.2"});
        }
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
    public Socket createSocket() throws IOException {
        return enableTls12(delegate.createSocket());
    }

    @Override
    public Socket createSocket(
        String host,
        int port
    ) throws IOException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(
        String address,
        int port,
        InetAddress localAddress,
        int localPort
    ) throws IOException {
        return enableTls12(delegate.createSocket(address, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket(
        InetAddress address,
        int port
    ) throws IOException {
        return enableTls12(delegate.createSocket(address, port));
    }

    @Override
    public Socket createSocket(
        InetAddress address,
        int port,
        InetAddress localAddress,
        int localPort
    ) throws IOException {
        return enableTls12(delegate.createSocket(address, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket(
        Socket socket,
        String host,
        int port,
        boolean autoClose
    ) throws IOException {
        // This overload layers TLS over a socket that is already connected; autoClose decides
        // whether closing the TLS socket also closes the underlying one.
        return enableTls12(delegate.createSocket(socket, host, port, autoClose));
    }
}
