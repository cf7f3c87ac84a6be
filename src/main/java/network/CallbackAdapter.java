package network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reports an OkHttp call to a ResponseCallback: a 2xx status is a success, any other status a
 * failure with its code, and a failed connection a failure with code -1.
 */
public final class CallbackAdapter implements Callback {

    public final ResponseCallback listener;

    public CallbackAdapter(ResponseCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try (ResponseBody body = response.body()) {
            if (response.isSuccessful()) {
                listener.onSuccess(body.string());
            } else {
                listener.onFailure(response.code(), body.string());
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        listener.onFailure(-1, e.getMessage());
    }
}
