/*
 * Retrofit callback for the how-to-play request. Only an HTTP success whose body status is
 * "success", in any case, reaches the listener, which gets the body's response; every other reply
 * ends in a short toast and the listener is not called.
 */
package app.callback;

import android.content.Context;
import android.widget.Toast;

import app.listener.HowToPlayListener;
import app.repository.ApiRepository;
import com.games.rngames.model.responseModel.HowToPlayResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Hands the FAQ and how-to-play lists to the listener; anything else is shown as a toast. */
public class HowToPlayCallback implements Callback<HowToPlayResponse> {
    public final ApiRepository repository;
    public final HowToPlayListener listener;
    public final Context context;

    public HowToPlayCallback(ApiRepository repository, HowToPlayListener listener, Context context) {
        this.repository = repository;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onResponse(Call<HowToPlayResponse> call, Response<HowToPlayResponse> response) {
        if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("success")) {
            listener.onFetchComplete(response.body().getResponse());
        } else {
            // An HTTP success with another status shows the body's own message, while an HTTP
            // error shows the status message instead.
            Toast.makeText(context, response.isSuccessful() ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<HowToPlayResponse> call, Throwable t) {
        // A failed call shows the throwable's message.
        Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
