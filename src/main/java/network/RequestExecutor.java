package network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import sdk.ComponentFactory;

/**
 * Runs one request on the calling thread over HttpURLConnection.
 */
public class RequestExecutor {

    public ComponentFactory config;

    /**
     * Outcome of one request: success for a 2xx status, the status code (-1 when no response came)
     * and the response or error text.
     */
    public static final class Result {
        public boolean success;
        public int code;
        public String data;
    }

    /**
     * Holds the status and text of a finished request until the Result is built.
     */
    public static final class ResultBuilder {
        public int code = -1;
        public String data;

        public Result build() {
            Result result = new Result();
            result.success = code >= 200 && code < 300;
            result.code = code;
            result.data = data;
            return result;
        }
    }

    /**
     * Sends body as a POST (or, with get set, a GET without body) with the given headers.
     */
    public ResultBuilder execute(String endPoint,
                                 boolean followRedirects,
                                 boolean useCache,
                                 boolean get,
                                 Map<String, String> headers,
                                 String body,
                                 ComponentFactory config) {
        ResultBuilder builder = new ResultBuilder();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(endPoint).openConnection();
            connection.setInstanceFollowRedirects(followRedirects);
            connection.setUseCaches(useCache);
            connection.setRequestMethod(get ? "GET" : "POST");
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
            if (!get && body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            builder.code = connection.getResponseCode();
            InputStream in = builder.code < 400 ? connection.getInputStream() : connection.getErrorStream();
            builder.data = in == null ? null : read(in);
            connection.disconnect();
        } catch (IOException e) {
            builder.data = e.getMessage();
        }
        return builder;
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
