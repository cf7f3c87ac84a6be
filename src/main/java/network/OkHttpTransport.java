package network;

import android.content.Context;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import l7.d0_2;
import l7.s_2;
import l7.v_2;
import l7.x_2;
import l7.z_2;

import org.json.JSONObject;

import sdk.ComponentFactory;
import sdk.FactoryComponent;

/**
 * Sends each request as a JSON POST over a client built for that call, with fixed timeouts and
 * certificate pins.
 */
public final class OkHttpTransport implements FactoryComponent, HttpTransport {

    public ComponentFactory config;

    @Override
    public void init(ComponentFactory configuration, ComponentFactory.InitArgs callback) {
        this.config = configuration;
    }

    @Override
    public void send(String endPoint,
                     Map<String, String> headers,
                     String body,
                     ResponseCallback listener,
                     boolean useCache) {
        try {
            final x_2.a_2 clientBuilder = new x_2.a_2();
            final TimeUnit unit = TimeUnit.MILLISECONDS;
            // Both settings are 15000 ms, that is 15 seconds.
            clientBuilder.r = m7.b_2.b("timeout", 15000L, unit);
            clientBuilder.s = m7.b_2.b("timeout", 15000L, unit);

            final Context context;
            final k1.a_2 interceptor;
            // The interceptor is added only when init has run and an application context exists.
            if (config != null && (context = ComponentFactory.appContext) != null) {
                interceptor = new k1.a_2(context, null, null, null, null, 30);
            } else {
                interceptor = null;
            }
            if (interceptor != null) {
                clientBuilder.c.add(interceptor);
            }

            // Certificate pins for the payment host
            final List<l7.f_2.b_2> pins = new ArrayList<>();
            for (String pin : new String[] {
                "sha256/47DEQpj8HBSa+/TImW+5JCeuQeRkm5NMpJWZG3hSuFU=",
                "sha256/9Bwm9kIBsrAcvjMPTDjBzKtSD8OnnsGZPwlTJDMKteA=",
                "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=",
                "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA="
            }) {
                pins.add(new l7.f_2.b_2("pay.example", pin));
            }
            final l7.f_2 certificatePinner = new l7.f_2(n6.j_2.A(pins), null, 2);
            // A differing pinner resets v before the new pinner is stored.
            if (!Objects.equals(certificatePinner, clientBuilder.q)) {
                clientBuilder.v = null;
            }
            clientBuilder.q = certificatePinner;
            final x_2 client = new x_2(clientBuilder);

            final l7.s_2.a_2 headersBuilder = new s_2.a_2();
            // headers must not be null. Each entry is added, and repeated names are kept as
            // separate values.
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                headersBuilder.a(entry.getKey(), entry.getValue());
            }

            final v_2 mediaType = v_2.a_2.b("application/json; charset=utf-8");

            // body must be valid JSON. Otherwise the JSONException escapes through sneakyThrow.
            JSONObject currRequestJSON = new JSONObject(body);
            if (currRequestJSON.has("request")) {
                // The Base64 "request" field must decode to JSON text. The parsed object is added
                // next to the original field, which stays.
                byte[] currRequestData = Base64.decode(currRequestJSON.getString("request"), Base64.DEFAULT);
                String currRequest = new String(currRequestData, d7.a_2.b);
                currRequestJSON.put("xSPNVdecodedRequest", new JSONObject(currRequest));
            }

            final d0_2 requestBody = d0_2.create(mediaType, currRequestJSON.toString());

            final z_2.a_2 requestBuilder = new z_2.a_2();
            requestBuilder.f(endPoint);
            requestBuilder.c(headersBuilder.c());
            // Without caching the request is sent with a no-cache directive
            if (!useCache) {
                String cacheControl = new l7.c_2(
                    true, false, -1, -1, false, false,
                    false, -1, -1, false, false, false, null, null)
                    .toString();
                // An empty directive string removes the header instead of sending an empty value.
                if (cacheControl.length() == 0) {
                    requestBuilder.c.d("Cache-Control");
                } else {
                    requestBuilder.b("Cache-Control", cacheControl);
                }
            }
            requestBuilder.d("POST", requestBody);
            z_2 request = requestBuilder.a();

            // The outcome reaches the listener only through CallbackAdapter.
            new p7.e_2(client, request, false).k(
                new CallbackAdapter(listener)
            );
        } catch (Throwable throwable) {
            // Any failure during setup is rethrown to the caller unwrapped, including checked
            // exceptions.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public boolean isCachingAllowed() {
        // Callers always see caching as disallowed for this transport.
        return false;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
