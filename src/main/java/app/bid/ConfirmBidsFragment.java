/*
 * Dialog that shows a summary of pending bids (title, bid count, total points, wallet before and
 * after) and, on OK, sends the whole bid list to the server as one game-entry request. The summary
 * and the list come in through the constructor and are also stored as arguments. onCreate reads
 * them back from the arguments, so both a new dialog and a re-created one have the same fields set
 * before onViewCreated binds them. OK builds a GameEntryPresenter with this dialog as its view,
 * shows the progress dialog and enqueues the call, leaving the reply to GameEntryCallback. Cancel
 * only dismisses.
 */
package app.bid;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.common.AppUtils;
import app.contract.DialogContract;
import app.login.GameEntryCallback;
import app.login.GameEntryInteractor;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import app.presenter.GameEntryPresenter;

import com.games.rngames.R;
import com.games.rngames.model.PassDetailsConfirmDialog;
import com.games.rngames.model.requestModel.GameEntry.GameData;
import com.games.rngames.model.requestModel.GameEntry.GameEntryRequestModel;

import java.util.ArrayList;

public class ConfirmBidsFragment extends DialogFragment implements DialogContract {

    public PassDetailsConfirmDialog details;
    public Context context;
    public ArrayList<GameData> bids;
    public ProgressDialog progressDialog;

    public ConfirmBidsFragment() {
    }

    /**
     * The ProgressDialog built here is replaced in onCreate by one built on the attached context.
     */
    public ConfirmBidsFragment(Context con, PassDetailsConfirmDialog details, ArrayList<GameData> bids) {
        this.context = con;
        this.details = details;
        this.bids= bids;
        progressDialog = new ProgressDialog(context);
        // Kept as arguments too, so that a dialog the system re-creates has them.
        Bundle arguments = new Bundle();
        arguments.putSerializable("details", details);
        arguments.putSerializable("bids", bids);
        setArguments(arguments);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireContext throws if the fragment is not attached. onCreate runs after attach, so
        // the context, the progress dialog and the data are rebuilt here from the attached
        // activity and the saved arguments.
        context = requireContext();
        progressDialog = new ProgressDialog(context);
        details = (PassDetailsConfirmDialog) requireArguments().getSerializable("details");
        // Unchecked cast: the arguments must hold an ArrayList of GameData under the "bids" key.
        bids = (ArrayList<GameData>) requireArguments().getSerializable("bids");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the context set in onCreate rather than with the inflater passed in.
        return LayoutInflater.from(context).inflate(R.layout.fragment_confirm_bids, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        TextView txtTotalBid = view.findViewById(R.id.txtTotalBids);
        TextView txtTotalAmount = view.findViewById(R.id.txtTotalBidAmount);
        TextView txtTotalBefore = view.findViewById(R.id.txtTotalBefore);
        TextView txtTotalAfter = view.findViewById(R.id.txtTotalAfter);
        Button btnOk = view.findViewById(R.id.btnOk);
        Button btnCancle = view.findViewById(R.id.btnCancle);

        txtTitle.setText(details.getTitle());
        txtTotalBid.setText(details.getTotalBid());
        txtTotalAmount.setText(details.getTotalBidAmount());
        txtTotalBefore.setText(details.getWalletAmount());
        txtTotalAfter.setText(details.getAfterWallet());
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new presenter is built on each tap, so a second tap sends a second request.
                GameEntryPresenter presenter = new GameEntryPresenter(new GameEntryInteractor(context), ConfirmBidsFragment.this);
                //Model-Request
                GameEntryRequestModel entryRequestModel = new GameEntryRequestModel();
                entryRequestModel.setAppVersion(AppUtils.getInstance(context).getAppVersion());
                entryRequestModel.setDeviceId(AppUtils.getInstance(context).getAndroidId());
                entryRequestModel.setUserId(PreferenceStore.getUserId(context));
                entryRequestModel.setToken(PreferenceStore.getToken(context));
                entryRequestModel.setList(bids);

                // The presenter's view field is read back and cast. The cast needs that field to
                // hold this dialog, whose progress dialog is then shown.
                ConfirmBidsFragment fragment = (ConfirmBidsFragment) presenter.view;
                fragment.progressDialog.setMessage("Please wait...");
                fragment.progressDialog.show();
                // The game id for the request path comes from the first bid, so the list must not
                // be empty. The bid screen opens this dialog only when at least one bid exists.
                // GameEntryCallback gets the presenter's interactor and the presenter to handle
                // the reply.
                ApiClient.getInstance().getApiService()
                        .getGameEntryRequest(((GameData) entryRequestModel.getList().get(0)).getGameId(), entryRequestModel)
                        .enqueue(new GameEntryCallback(presenter.interactor, presenter));
            }
        });
    }
}
