/*
 * Feeds a GeneralResponseModel call into a CheckMobileViewModel: the success body goes to
 * generalResult, a non-2xx reason to errorMessage, and a transport failure to the generic error
 * resource.
 */
package auth;

import com.games.rngames.R;
import com.games.rngames.model.responseModel.GeneralResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeneralResponseCallback implements Callback<GeneralResponseModel> {

    public final CheckMobileViewModel viewModel;

    public GeneralResponseCallback(CheckMobileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<GeneralResponseModel> call, Response<GeneralResponseModel> response) {
        if (response.isSuccessful()) {
            // setValue must run on the main thread, which holds when Retrofit delivers callbacks
            // through its default Android executor.
            viewModel.generalResult.setValue(response.body());
        } else {
            viewModel.errorMessage.setValue(response.message());
        }
    }

    @Override
    public void onFailure(Call<GeneralResponseModel> call, Throwable t) {
        viewModel.errorStringId.setValue(R.string.something_error);
    }
}
