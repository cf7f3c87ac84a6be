/*
 * Stores the signed-in user's details from the server into PreferenceStore and reports the outcome
 * to the loader's listener. On an HTTP success the loader's loading state is stopped first. A
 * status of "success", in any letter case, writes the id, contact, amount, address, bank and
 * payment number fields under fixed keys and then calls onConfirm(true). Any other status calls
 * onConfirm(false) and shows the server message. HTTP errors and network failures reach the
 * presenter's onError with only a message set.
 */
package app.login;

import android.util.Log;
import android.widget.Toast;

import app.common.UserDetailsLoader;
import app.contract.UserDetailsContract;
import app.prefs.PreferenceStore;
import app.presenter.UserDetailsPresenter;
import com.games.rngames.model.ErrorResponseModel;
import com.games.rngames.model.responseModel.userDetails.UserDetailsResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The listener must be a UserDetailsPresenter. Its loader supplies the context and the listener
 * that is told the outcome.
 */
public class UserDetailsCallback implements Callback<UserDetailsResponseModel> {
    public final UserDetailsContract.UserDetailsListener listener;

    public UserDetailsCallback(UserDetailsInteractor interactor, UserDetailsContract.UserDetailsListener listener) {
     this.listener=listener;
    }

    @Override
    public void onResponse(Call<UserDetailsResponseModel> call, Response<UserDetailsResponseModel> response) {

        if(response.isSuccessful()){
            UserDetailsResponseModel body=response.body();
            UserDetailsPresenter presenter=(UserDetailsPresenter) listener;
            presenter.loader.stopLoading();
            UserDetailsLoader loader=presenter.loader;
            if(body.getStatus().equalsIgnoreCase("success")){
                // The address and bank keys are the same ones AddressUpdateCallback and
                // BankUpdateCallback write after an update, so whichever runs last decides the
                // stored value.
                PreferenceStore.setString(loader.context,"userId",body.getUserDetail().getId());
                PreferenceStore.setString(loader.context,"userMobile",body.getUserDetail().getMobile());
                PreferenceStore.setString(loader.context,"userName",body.getUserDetail().getUserName());
                Log.i("FAFAFAFAFA",body.getUserDetail().getTotalAmount());
                // only the whole-number part of the amounts is stored
                String[] totalParts=body.getUserDetail().getTotalAmount().split("\\.");
                Log.i("FAFAFAF",""+totalParts.length);
                PreferenceStore.setString(loader.context,"totalAmount",totalParts[0]);
                String[] walletParts=body.getUserDetail().getWallet().split("\\.");
                // The wallet value is stored under the key "amount", separate from "totalAmount".
                PreferenceStore.setString(loader.context,"amount",walletParts[0]);
                PreferenceStore.setString(loader.context,"address",body.getUserDetail().getAddress());
                PreferenceStore.setString(loader.context,"pincode",body.getUserDetail().getPincode());
                PreferenceStore.setString(loader.context,"city",body.getUserDetail().getCity());
                PreferenceStore.setString(loader.context,"accountNo",body.getUserDetail().getAccountNo());
                PreferenceStore.setString(loader.context,"bankName",body.getUserDetail().getBankName());
                PreferenceStore.setString(loader.context,"ifscCode",body.getUserDetail().getIfscCode());
                PreferenceStore.setString(loader.context,"accountHolderName",body.getUserDetail().getAccountHolderName());
                PreferenceStore.setString(loader.context,"paytmNo",body.getUserDetail().getPaytmNo());
                PreferenceStore.setString(loader.context,"googlePayNo",body.getUserDetail().getGooglePayNo());
                PreferenceStore.setString(loader.context,"phonePeNo",body.getUserDetail().getPhonePeNo());
                PreferenceStore.setString(loader.context,"referralCode",body.getUserDetail().getReferralCode());
                PreferenceStore.setString(loader.context,"contactNumberGame",body.getUserDetail().getContactNumberGame());
                // The listener is told only after all the fields above have been stored.
                loader.listener.onConfirm(true);
            }else{
                // Here the listener receives false before the toast is shown.
                loader.listener.onConfirm(false);
                Toast.makeText(loader.context,body.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else{
            ErrorResponseModel model=new ErrorResponseModel();
            // Only the message is set; the HTTP code is not copied into the model.
            model.setMessage(response.message());

            listener.onError(model);
        }

    }

    @Override
    public void onFailure(Call<UserDetailsResponseModel> call, Throwable t) {
        ErrorResponseModel model=new ErrorResponseModel();
        model.setMessage(t.getMessage());
        listener.onError(model);

    }
}
