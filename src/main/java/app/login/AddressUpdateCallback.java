/*
 * Handles the reply to an address update sent from an AddAddressSheet. On an HTTP success it
 * closes the loading dialog and then reads the status. A status of "success", in any letter case,
 * copies the address, pincode and city from the sheet's request model into PreferenceStore, shows
 * the server message and closes the sheet. Any other status only shows the message. HTTP errors
 * and network failures become an ErrorResponseModel passed to the listener's onError.
 */
package app.login;

import android.widget.Toast;

import app.bid.AddAddressSheet;
import app.common.LoadingDialog;
import app.contract.AddressContract;
import app.prefs.PreferenceStore;
import app.presenter.AddressSubmitTask;
import com.games.rngames.model.ErrorResponseModel;
import com.games.rngames.model.responseModel.GeneralResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressUpdateCallback implements Callback<GeneralResponseModel> {
    public final AddressContract.AddressListener listener;
    /**
     * The interactor argument is not stored.
     */
    public AddressUpdateCallback(AddressInteractor interactor, AddressContract.AddressListener listener) {
        this.listener=listener;
    }
    @Override
    public void onResponse(Call<GeneralResponseModel> call, Response<GeneralResponseModel> response) {

        if(response.isSuccessful()){
            GeneralResponseModel body=response.body();
            // The listener must be an AddressSubmitTask whose view is an AddAddressSheet, or these
            // casts throw ClassCastException.
            AddressSubmitTask task=(AddressSubmitTask) listener;
            LoadingDialog.getInstance(((AddAddressSheet) task.view).context).dismiss();
            AddAddressSheet sheet=(AddAddressSheet) task.view;
            // The saved values come from the request the sheet sent, not from the reply body.
            if(body.getStatus().equalsIgnoreCase("success")){
                PreferenceStore.setString(sheet.context,"address",sheet.requestModel.getAddress());
                PreferenceStore.setString(sheet.context,"pincode",sheet.requestModel.getPincode());
                PreferenceStore.setString(sheet.context,"city",sheet.requestModel.getCity());
                Toast.makeText(sheet.context,body.getMessage(),Toast.LENGTH_SHORT).show();
                sheet.dismiss();
            }else{
                Toast.makeText(sheet.context,body.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else{
            ErrorResponseModel model=new ErrorResponseModel();
            model.setMessage(response.message());
            // The HTTP status is kept as text, so a 404 reply stores the code "404".
            model.setCode(""+response.code());
            listener.onError(model);
        }
    }
    @Override
    public void onFailure(Call<GeneralResponseModel> call, Throwable t) {
        ErrorResponseModel model=new ErrorResponseModel();
        model.setMessage(t.getMessage());
        listener.onError(model);

    }
}
