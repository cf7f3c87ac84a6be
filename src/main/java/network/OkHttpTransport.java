/*
 * Sends a POST with a JSON body through an OkHttp client built anew on each call, and hands the
 * response to the listener asynchronously. init stores the factory; that factory and a static app
 * context must both be present before a traffic-inspecting interceptor is added. The body is
 * parsed as JSON, and a base64 "request" field in it is decoded and added back as a nested object
 * before sending. Any failure while building the call is rethrown unchanged.
 */
package network;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import okhttp3.CacheControl;
import okhttp3.CertificatePinner;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

import sdk.ComponentFactory;
import sdk.FactoryComponent;

public final class OkHttpTransport implements FactoryComponent, HttpTransport {

    /**
     * Null until init runs; while it is null, send adds no interceptor.
     */
    public ComponentFactory config;

    @Override
    public void init(ComponentFactory configuration, ComponentFactory.InitArgs args) {
        this.config = configuration;
    }

    @Override
    public void send(String endPoint,
                     Map<String, String> headers,
                     String body,
                     ResponseCallback listener,
                     boolean useCache) {
        try {
            final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            final TimeUnit unit = TimeUnit.MILLISECONDS;
            // 15000 ms, that is 15 seconds, for both connecting and reading.
            clientBuilder.connectTimeout(15000L, unit);
            clientBuilder.readTimeout(15000L, unit);

            final Context context;
            final ChuckerInterceptor interceptor;
            if (config != null && (context = ComponentFactory.appContext) != null) {
                interceptor = new ChuckerInterceptor(context);
            } else {
                interceptor = null;
            }
            if (interceptor != null) {
                clientBuilder.addInterceptor(interceptor);
            }

            // Certificate pins for the payment host
            final CertificatePinner.Builder pins = new CertificatePinner.Builder();
            // Every pin is bound to the same host, so a connection there is accepted only if the
            // server's chain matches one of these SHA-256 key hashes.
            for (String pin : new String[] {
                "sha256/47DEQpj8HBSa+/TImW+5JCeuQeRkm5NMpJWZG3hSuFU=",
                "sha256/9Bwm9kIBsrAcvjMPTDjBzKtSD8OnnsGZPwlTJDMKteA=",
                "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=",
                "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA="
            }) {
                pins.add("pay.example", pin);
            }
            clientBuilder.certificatePinner(pins.build());
            final OkHttpClient client = clientBuilder.build();

            final Headers.Builder headersBuilder = new Headers.Builder();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                headersBuilder.add(entry.getKey(), entry.getValue());
            }

            final MediaType mediaType = MediaType.get("application/json; charset=utf-8");

            // The body must be a JSON object; anything else makes this constructor throw, and the
            // error reaches the caller through sneakyThrow.
            JSONObject currRequestJSON = new JSONObject(body);
            if (currRequestJSON.has("request")) {
                // The decoded bytes are read as UTF-8 and must themselves form a JSON object,
                // which is stored under an extra key next to the original field.
                byte[] currRequestData = Base64.decode(currRequestJSON.getString("request"), Base64.DEFAULT);
                String currRequest = new String(currRequestData, StandardCharsets.UTF_8);
                currRequestJSON.put("xSPNVdecodedRequest", new JSONObject(currRequest));
            }

            // The re-serialized object is sent, not the original string, so key order and spacing
            // can differ from body.
            final RequestBody requestBody = RequestBody.create(currRequestJSON.toString(), mediaType);

            final Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(endPoint);
            requestBuilder.headers(headersBuilder.build());
            // Without caching the request is sent with a no-cache directive
            if (!useCache) {
                requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
            }
            requestBuilder.method("POST", requestBody);
            Request request = requestBuilder.build();

            // enqueue returns at once; the response reaches the listener later through
            // CallbackAdapter.
            client.newCall(request).enqueue(
                new CallbackAdapter(listener)
            );
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally; the throw here only tells the compiler that the
            // method ends.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public boolean isCachingAllowed() {
        // Always false, whatever useCache value is passed to send.
        return false;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
