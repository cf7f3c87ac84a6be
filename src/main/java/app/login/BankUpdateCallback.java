/*
 * Handles the reply to a bank details update sent from an AddBankSheet. On an HTTP success it
 * first closes the loading dialog and then checks the status. A status of "success", in any letter
 * case, copies the account number, holder name, IFSC code and bank name from the sheet's request
 * model into PreferenceStore, shows the server message and closes the sheet. Other statuses leave
 * the sheet open and only show the message. HTTP errors and network failures reach the listener's
 * onError as an ErrorResponseModel.
 */
package app.login;

import android.widget.Toast;

import app.bid.AddBankSheet;
import app.common.LoadingDialog;
import app.contract.BankContract;
import app.prefs.PreferenceStore;
import app.presenter.BankSubmitTask;
import com.games.rngames.model.ErrorResponseModel;
import com.games.rngames.model.responseModel.GeneralResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankUpdateCallback implements Callback<GeneralResponseModel> {
    public final BankContract.BankListener listener;

    /**
     * The interactor argument is not stored.
     */
    public BankUpdateCallback(BankInteractor interactor, BankContract.BankListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<GeneralResponseModel> call, Response<GeneralResponseModel> response) {

        if (response.isSuccessful()) {
            GeneralResponseModel body = response.body();
            // The listener must be a BankSubmitTask whose view is an AddBankSheet, or these casts
            // throw ClassCastException.
            BankSubmitTask task = (BankSubmitTask) listener;
            LoadingDialog.getInstance(((AddBankSheet) task.view).context).dismiss();
            AddBankSheet sheet = (AddBankSheet) task.view;
            // What gets stored is what the sheet sent in its request, not anything read back from
            // the reply.
            if (body.getStatus().equalsIgnoreCase("success")) {
                PreferenceStore.setString(sheet.context, "accountNo", sheet.requestModel.getAccountNo());
                PreferenceStore.setString(sheet.context, "accountHolderName", sheet.requestModel.getAccountHolderName());
                PreferenceStore.setString(sheet.context, "ifscCode", sheet.requestModel.getIfscCode());
                PreferenceStore.setString(sheet.context, "bankName", sheet.requestModel.getBankName());
                Toast.makeText(sheet.context, body.getMessage(), Toast.LENGTH_SHORT).show();
                sheet.dismiss();
            } else {
                Toast.makeText(sheet.context, body.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            ErrorResponseModel model = new ErrorResponseModel();
            model.setMessage(response.message());
            // The status number becomes a string, so a 500 reply is stored as "500".
            model.setCode("" + response.code());
            listener.onError(model);
        }
    }

    @Override
    public void onFailure(Call<GeneralResponseModel> call, Throwable t) {
        ErrorResponseModel model = new ErrorResponseModel();
        model.setMessage(t.getMessage());
        listener.onError(model);

    }
}
