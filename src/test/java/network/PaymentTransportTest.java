/*
 * Runs the payment network classes against a local JDK HttpServer. The server records each
 * request's method, headers and body in a queue. It answers 200 with a fixed JSON body on /ok and
 * 500 with down on any other path. Outcome turns a ResponseCallback call into a string future, so
 * each test can wait for it with a timeout. The tests cover the header callbacks over
 * OkHttpTransport, RequestTask results delivered through the main looper, and the TLS socket
 * factory's protocols.
 */
package network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocket;

import sdk.ComponentFactory;

@RunWith(RobolectricTestRunner.class)
public class PaymentTransportTest {
    /** The outcome a ResponseCallback was given, as "ok:data" or "fail:code:data". */
    static final class Outcome extends CompletableFuture<String> implements ResponseCallback {
        public void onSuccess(String response) { complete("ok:" + response); }
        public void onFailure(int code, String error) { complete("fail:" + code + ":" + error); }
        /**
         * The ten-second limit makes a callback that never fires fail the test with a timeout
         * instead of hanging it.
         */
        String await() throws Exception { return get(10, TimeUnit.SECONDS); }
    }

    HttpServer server;
    final LinkedBlockingQueue<Object[]> seen = new LinkedBlockingQueue<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and url reads the actual port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The request is queued before the reply is sent, so seen.take finds it once the
            // client has its response.
            seen.add(new Object[] {exchange.getRequestMethod(), exchange.getRequestHeaders(),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)});
            boolean ok = exchange.getRequestURI().getPath().equals("/ok");
            byte[] reply = (ok ? "{\"paid\":false}" : "down").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(ok ? 200 : 500, reply.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(reply); }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
        // ComponentFactory.appContext is static, so it is cleared after each test.
        ComponentFactory.appContext = null;
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Test
    public void transportPostsJsonWithDeviceHeadersAndReportsSuccessOrFailure() throws Exception {
        ComponentFactory.appContext = RuntimeEnvironment.getApplication();
        OkHttpTransport transport = new OkHttpTransport();
        transport.init(new ComponentFactory(), new ComponentFactory.InitArgs());
        HttpRequestManager manager = new HttpRequestManager(transport);
        Map<String, String> headers = new HashMap<>();
        headers.put("X-VERIFY", "abc###1");
        String inner = Base64.encodeToString("{\"amount\":500}".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        Outcome ok = new Outcome();
        // The device id must reach the request twice: as given in X-DEVICE-ID, and upper-cased
        // with its hyphens removed in X-DEVICE-UPI-ID.
        new DeviceIdHeaderListener(manager, headers, new AuthHeaderCallback(manager, url("/ok"), "{\"request\":\"" + inner + "\"}", ok))
                .onDeviceIdAvailable("123e4567-e89b-12d3-a456-426614174000");
        assertEquals("ok:{\"paid\":false}", ok.await());
        Object[] request = seen.take();
        Headers sent = (Headers) request[1];
        assertEquals("POST", request[0]);
        assertEquals("abc###1", sent.getFirst("X-VERIFY"));
        assertEquals("123e4567-e89b-12d3-a456-426614174000", sent.getFirst("X-DEVICE-ID"));
        assertEquals("123E4567E89B12D3A456426614174000", sent.getFirst("X-DEVICE-UPI-ID"));
        assertEquals("no-cache", sent.getFirst("Cache-Control"));
        assertEquals("application/json; charset=utf-8", sent.getFirst("Content-Type"));
        JSONObject body = new JSONObject((String) request[2]);
        assertEquals(inner, body.getString("request"));
        // The body also holds the Base64 request decoded into its own JSON object, so the amount
        // 500 can be read from it.
        assertEquals(500, body.getJSONObject("xSPNVdecodedRequest").getInt("amount"));

        Outcome failed = new Outcome();
        new TokenHeaderCallback(manager, url("/fail"), "{}", failed).onHeaders(new HashMap<>());
        assertEquals("fail:500:down", failed.await());
        int port = server.getAddress().getPort();
        // Stopping the server makes the connection fail. That failure comes back with code -1 and
        // some message, so only the first eight characters are compared.
        server.stop(0);
        Outcome refused = new Outcome();
        transport.send("http://127.0.0.1:" + port + "/ok", new HashMap<>(), "{}", refused, false);
        assertEquals("fail:-1:", refused.await().substring(0, 8));
    }

    @Test
    public void requestTaskReportsTheExecutorsResultOnTheMainThread() throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-VERIFY", "v");
        Outcome ok = new Outcome();
        RequestTask task = new RequestTask(new RequestExecutor(), url("/ok"), true, false, headers, "{\"a\":1}", ok);
        task.execute().get(10, TimeUnit.SECONDS);
        // The executor's work is done once get returns, but the callback runs only after the main
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ok:{\"paid\":false}", ok.await());
        Object[] request = seen.take();
        assertEquals("POST", request[0]);
        assertEquals("v", ((Headers) request[1]).getFirst("X-VERIFY"));
        assertEquals("{\"a\":1}", request[2]);

        Outcome failed = new Outcome();
        new RequestTask(new RequestExecutor(), url("/fail"), true, false, headers, "{}", failed).execute().get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fail:500:down", failed.await());
    }

    @Test
    public void tlsSocketFactoryLimitsEverySocketToTls12() throws Exception {
        TlsSocketFactory factory = new TlsSocketFactory();
        try (SSLSocket socket = (SSLSocket) factory.createSocket()) {
            assertArrayEquals(new String[] {"TLSv1.2"}, socket.getEnabledProtocols());
        }
        // A plain TCP connection to the test server is the socket to layer over. No handshake is
        // made, and only the enabled protocols are read.
        Socket plain = new Socket("127.0.0.1", server.getAddress().getPort());
        try (SSLSocket layered = (SSLSocket) factory.createSocket(plain, "localhost", plain.getPort(), true)) {
            assertArrayEquals(new String[] {"TLSv1.2"}, layered.getEnabledProtocols());
        }
    }
}
