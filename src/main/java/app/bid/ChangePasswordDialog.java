/*
 * Bottom sheet in which the user changes the password. The save button checks that all three
 * fields are filled and that the new and confirm values match. It then posts the old and new
 * password, with app, device and session values, through the API client, and a loading dialog
 * stays up until the Retrofit callback runs. On a response whose status reads success, the
 * server's message is shown and the sheet closes. Every other outcome shows a toast and leaves the
 * sheet open for another try.
 */
package app.bid;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.games.rngames.R;
import com.games.rngames.model.responseModel.GeneralResponseModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;

import app.common.AppUtils;
import app.common.LoadingDialog;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordDialog extends BottomSheetDialogFragment {

    /**
     * Captured in onAttach and used by the click handler and the callbacks for toasts, the loading
     * dialog and stored values.
     */
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is taken from DialogStyle.
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        final EditText oldPassword = view.findViewById(R.id.edtOldPassword);
        final EditText newPassword = view.findViewById(R.id.edtNewPassword);
        final EditText confirmPassword = view.findViewById(R.id.edtConfirmPassword);
        view.findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both local error branches set message and fall through to the single toast at
                // the end; the request branch returns early instead.
                String message;
                // A field whose text equals "" stops the save with one message, before the match
                // check runs.
                if (FieldCheck.textEquals(oldPassword, "") || FieldCheck.textEquals(newPassword, "") || FieldCheck.textEquals(confirmPassword, "")) {
                    message = "All fields are required!";
                } else if (newPassword.getText().toString().equals(confirmPassword.getText().toString())) {
                    LoadingDialog.getInstance(context).show();
                    HashMap<String, String> data = new HashMap<>();
                    data.put("appVersion", AppUtils.getInstance(context).getAppVersion());
                    data.put("deviceId", AppUtils.getInstance(context).getAndroidId());
                    data.put("userId", PreferenceStore.getUserId(context));
                    data.put("token", PreferenceStore.getToken(context));
                    data.put("oldPassword", oldPassword.getText().toString());
                    // The confirm value only serves the comparison above and is not sent.
                    data.put("newPassword", newPassword.getText().toString());
                    ApiClient.getInstance().getApiService().changePassword(data).enqueue(new Callback<GeneralResponseModel>() {
                        @Override
                        public void onFailure(Call<GeneralResponseModel> call, Throwable t) {
                            LoadingDialog.getInstance(context).dismiss();
                            Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(Call<GeneralResponseModel> call, Response<GeneralResponseModel> response) {
                            String message;
                            LoadingDialog.getInstance(context).dismiss();
                            // A non-2xx reply shows the HTTP status message; a 2xx reply with any
                            // other status shows the server's message.
                            if (!response.isSuccessful()) {
                                message = response.message();
                            } else if (response.body().getStatus().equalsIgnoreCase("success")) {
                                Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                // Returning here skips the shared toast below, since the message
                                // was already shown.
                                dismiss();
                                return;
                            } else {
                                message = response.body().getMessage();
                            }
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }
                    });
                    // Skips the toast below, because feedback for this path comes from the
                    // callback.
                    return;
                } else {
                    message = "New password and confirm password does not match.";
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
