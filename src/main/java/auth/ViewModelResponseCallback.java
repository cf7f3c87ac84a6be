package auth;

import com.games.rngames.R;
import com.games.rngames.model.responseModel.GeneralResponseModel;

import checks.ArgChecks;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Same routing as GeneralResponseCallback, but it targets ReferralViewModel's final generalResult.
 */
public final class ViewModelResponseCallback implements Callback<GeneralResponseModel> {
    public final ReferralViewModel viewModel;

    public ViewModelResponseCallback(ReferralViewModel referralViewModel) {
        this.viewModel = referralViewModel;
    }

    @Override
    public void onFailure(Call<GeneralResponseModel> call, Throwable th) {
        // A null call or throwable is rejected before anything is posted.
        ArgChecks.checkNotNullParameter(call, "call");
        ArgChecks.checkNotNullParameter(th, "t");
        this.viewModel.errorStringId.j(R.string.something_error);
    }

    @Override
    public void onResponse(Call<GeneralResponseModel> call, Response<GeneralResponseModel> response) {
        ArgChecks.checkNotNullParameter(call, "call");
        ArgChecks.checkNotNullParameter(response, "response");
        // Unsuccessful responses post the HTTP reason phrase, not the body.
        if (response.isSuccessful()) {
            this.viewModel.generalResult.j(response.body());
        } else {
            this.viewModel.errorMessage.j(response.message());
        }
    }
}
