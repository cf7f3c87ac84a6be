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
 * The listener must be a UserDetailsPresenter. Its indicator supplies the context and the listener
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
            // Loading stops before the status check, so it stops on both outcomes.
            presenter.indicator.stopLoading();
            UserDetailsLoader indicator=presenter.indicator;
            if(body.getStatus().equalsIgnoreCase("success")){
                // Every field from the reply overwrites the matching preference, including the
                // address and bank keys that the update sheets also write.
                PreferenceStore.setString(indicator.context,"userId",body.getUserDetail().getId());
                PreferenceStore.setString(indicator.context,"userMobile",body.getUserDetail().getMobile());
                PreferenceStore.setString(indicator.context,"userName",body.getUserDetail().getUserName());
                Log.i("FAFAFAFAFA",body.getUserDetail().getTotalAmount());
                // only the whole-number part of the amounts is stored
                String[] totalParts=body.getUserDetail().getTotalAmount().split("\\.");
                Log.i("FAFAFAF",""+totalParts.length);
                // For "150.75" the split gives ["150", "75"] and "150" is stored. A value with no
                // dot is stored whole.
                PreferenceStore.setString(indicator.context,"totalAmount",totalParts[0]);
                String[] walletParts=body.getUserDetail().getWallet().split("\\.");
                // The wallet is cut the same way but stored under the key "amount", not "wallet".
                PreferenceStore.setString(indicator.context,"amount",walletParts[0]);
                PreferenceStore.setString(indicator.context,"address",body.getUserDetail().getAddress());
                PreferenceStore.setString(indicator.context,"pincode",body.getUserDetail().getPincode());
                PreferenceStore.setString(indicator.context,"city",body.getUserDetail().getCity());
                PreferenceStore.setString(indicator.context,"accountNo",body.getUserDetail().getAccountNo());
                PreferenceStore.setString(indicator.context,"bankName",body.getUserDetail().getBankName());
                PreferenceStore.setString(indicator.context,"ifscCode",body.getUserDetail().getIfscCode());
                PreferenceStore.setString(indicator.context,"accountHolderName",body.getUserDetail().getAccountHolderName());
                PreferenceStore.setString(indicator.context,"paytmNo",body.getUserDetail().getPaytmNo());
                PreferenceStore.setString(indicator.context,"googlePayNo",body.getUserDetail().getGooglePayNo());
                PreferenceStore.setString(indicator.context,"phonePeNo",body.getUserDetail().getPhonePeNo());
                PreferenceStore.setString(indicator.context,"referralCode",body.getUserDetail().getReferralCode());
                PreferenceStore.setString(indicator.context,"contactNumberGame",body.getUserDetail().getContactNumberGame());
                // The listener hears true only after all preferences are written, so it can read
                // them right away.
                indicator.listener.onConfirm(true);
            }else{
                // On a failure status the listener hears false before the message is shown.
                indicator.listener.onConfirm(false);
                Toast.makeText(indicator.context,body.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else{
            ErrorResponseModel model=new ErrorResponseModel();
            // HTTP errors here set only the message, not the code.
            model.setMessage(response.message());

            listener.onError(model);
        }

    }

    @Override
    public void onFailure(Call<UserDetailsResponseModel> call, Throwable t) {
        ErrorResponseModel model=new ErrorResponseModel();
        // A failure carries only the throwable's message and no code.
        model.setMessage(t.getMessage());
        listener.onError(model);

    }
}
