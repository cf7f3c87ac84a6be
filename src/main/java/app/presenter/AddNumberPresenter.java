package app.presenter;

import app.common.AppUtils;
import app.contract.AddNumberCallback;
import app.contract.RechargeContract;
import app.login.ReceiptCallback;
import app.login.RechargeCallback;
import app.login.RechargePresenter;
import app.login.WithdrawCallback;
import app.network.ApiClient;
import app.network.ApiService;
import app.prefs.PreferenceStore;
import com.games.rngames.model.requestModel.AddNumberRequestModel;
import com.games.rngames.model.responseModel.GeneralResponseModel;

/** Saves a Paytm, Google Pay or PhonePe number for the stored user and hands the reply to the sheet. */
public class AddNumberPresenter implements RechargeContract.RechargeListener {
    public final RechargePresenter presenter;
    public final AddNumberCallback view;

    public AddNumberPresenter(RechargePresenter presenter, AddNumberCallback view) {
        this.presenter = presenter;
        this.view = view;
    }

    /** kind is "paytm", "googlePay" or "phonePe"; it picks the endpoint. */
    public void addNumber(AddNumberRequestModel model, String kind) {
        view.showLoading();
        model.setAppVersion(AppUtils.getInstance(presenter.context).getAppVersion());
        String userId = PreferenceStore.getUserId(presenter.context);
        String token = PreferenceStore.getToken(presenter.context);
        ApiService api = ApiClient.getInstance().getApiService();
        if (kind.equals("paytm")) {
            api.addPaytmNumber(userId, token, model).enqueue(new RechargeCallback(presenter, this));
        } else if (kind.equals("googlePay")) {
            api.addGooglePayNumber(userId, token, model).enqueue(new ReceiptCallback(presenter, this));
        } else {
            api.addPhonePeNumber(userId, token, model).enqueue(new WithdrawCallback(presenter, this));
        }
    }

    @Override
    public void onData(GeneralResponseModel model) {
        view.hideLoading();
        view.showResult(model);
    }
}
