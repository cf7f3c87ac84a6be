/*
 * Sends a payment-app number for the stored user to the server and relays the reply to the view.
 * addNumber sets the app version on the request, reads the stored user id and token, and enqueues
 * one of three endpoints with a callback that holds this presenter. That callback later calls
 * onData, which hides the loading state and shows the result.
 */
package app.presenter;

import app.common.AppUtils;
import app.contract.AddNumberCallback;
import app.contract.AddNumberContract;
import app.login.AddNumberInteractor;
import app.login.GooglePayNumberCallback;
import app.login.PaytmNumberCallback;
import app.login.PhonePeNumberCallback;
import app.network.ApiClient;
import app.network.ApiService;
import app.prefs.PreferenceStore;
import com.games.rngames.model.requestModel.AddNumberRequestModel;
import com.games.rngames.model.responseModel.GeneralResponseModel;

/** Saves a Paytm, Google Pay or PhonePe number for the stored user and hands the reply to the sheet. */
public class AddNumberPresenter implements AddNumberContract.AddNumberListener {
    public final AddNumberInteractor interactor;
    public final AddNumberCallback view;

    public AddNumberPresenter(AddNumberInteractor interactor, AddNumberCallback view) {
        this.interactor = interactor;
        this.view = view;
    }

    /** kind is "paytm", "googlePay" or "phonePe"; it picks the endpoint. */
    public void addNumber(AddNumberRequestModel model, String kind) {
        view.showLoading();
        // The app version is filled in here, so callers need not set it on the request model.
        model.setAppVersion(AppUtils.getInstance(interactor.context).getAppVersion());
        // A missing preference reads as an empty string, so without a stored login the request
        // still goes out with an empty id and token.
        String userId = PreferenceStore.getUserId(interactor.context);
        String token = PreferenceStore.getToken(interactor.context);
        ApiService api = ApiClient.getInstance().getApiService();
        if (kind.equals("paytm")) {
            api.addPaytmNumber(userId, token, model).enqueue(new PaytmNumberCallback(interactor, this));
        } else if (kind.equals("googlePay")) {
            api.addGooglePayNumber(userId, token, model).enqueue(new GooglePayNumberCallback(interactor, this));
        } else {
            // Any kind other than "paytm" or "googlePay" falls through to the PhonePe endpoint.
            api.addPhonePeNumber(userId, token, model).enqueue(new PhonePeNumberCallback(interactor, this));
        }
    }

    @Override
    public void onData(GeneralResponseModel model) {
        // Loading is hidden before the result is shown, whatever the reply says.
        view.hideLoading();
        view.showResult(model);
    }
}
