/*
 * Delivers a GeneralResponseModel call into a ReferralViewModel and splits the outcome three ways:
 * the body, the HTTP reason phrase, or the generic error resource.
 */
package auth;

import com.games.rngames.R;
import com.games.rngames.model.responseModel.GeneralResponseModel;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ViewModelResponseCallback implements Callback<GeneralResponseModel> {
    public final ReferralViewModel viewModel;

    public ViewModelResponseCallback(ReferralViewModel referralViewModel) {
        this.viewModel = referralViewModel;
    }

    @Override
    public void onFailure(Call<GeneralResponseModel> call, Throwable th) {
        // Each checkNotNullParameter throws a NullPointerException naming the parameter if it is
        // null, before any LiveData is touched.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        this.viewModel.errorStringId.setValue(R.string.something_error);
    }

    @Override
    public void onResponse(Call<GeneralResponseModel> call, Response<GeneralResponseModel> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            // The body can be null even on success, for example on a 204 reply, and is passed on
            // unchanged.
            this.viewModel.generalResult.setValue(response.body());
        } else {
            this.viewModel.errorMessage.setValue(response.message());
        }
    }
}
