package app.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.games.rngames.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. Its base URL is the string resource base_url, read from the
 * application context that ApiClient.init is given at start; replies are handed on on the main thread.
 */
public class ApiClient {
    public static Context appContext = null;
    public static ApiClient instance = null;

    public final ApiService apiService;

    public ApiClient(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient(appContext.getString(R.string.base_url));
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
