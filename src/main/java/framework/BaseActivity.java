package framework;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.network.ApiClient;

/** The base of the app's screens: it hands the API client the app's context. */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ApiClient.init(this);
        super.onCreate(savedInstanceState);
    }
}
