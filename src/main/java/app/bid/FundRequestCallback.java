/*
 * Handles one page of fund-request history for FundRequestHistoryFragment, reading and writing the
 * host's public fields directly. Both outcomes dismiss the loading dialog. A success status
 * appends the page's items to host.requests and refreshes the adapter, while an HTTP error or a
 * transport failure steps pageNo back by one.
 */
package app.bid;

import android.widget.Toast;

import com.games.rngames.model.responseModel.fundRequest.FundRequestResponseModel;

import app.common.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FundRequestCallback implements Callback<FundRequestResponseModel> {

    public final FundRequestHistoryFragment host;

    public FundRequestCallback(FundRequestHistoryFragment fundRequestHistoryFragment) {
        this.host = fundRequestHistoryFragment;
    }

    @Override
    public void onResponse(Call<FundRequestResponseModel> call, Response<FundRequestResponseModel> response) {

                            LoadingDialog.getInstance(host.context).dismiss();
                            if (response.isSuccessful()) {
                                // The server message is shown for any successful HTTP reply,
                                // whatever its status; only a success status adds items.
                                Toast.makeText(host.context,  response.body().getMessage(), Toast.LENGTH_SHORT).show();

                                if(response.body().getStatus().equalsIgnoreCase("success")) {
                                    host.requests.addAll(response.body().getList());
                                    host.adapter.fundRequests = host.requests;
                                    host.adapter.notifyDataSetChanged();
                                }

                            } else {
                                // A failed page is asked for again on the next scroll.
                                host.pageNo--;
                                Toast.makeText(host.context, response.message(), Toast.LENGTH_SHORT).show();
                            }
                        }

    @Override
    public void onFailure(Call<FundRequestResponseModel> call, Throwable t) {
                            LoadingDialog.getInstance(host.context).dismiss();
                            // This is the same rollback as for an HTTP error: a failed page 2
                            // leaves pageNo at 1, so the next load asks for page 2 again.
                            host.pageNo--;
                            Toast.makeText(host.context, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
}
