package app.presenter;

import android.widget.Toast;

import com.games.rngames.model.ErrorResponseModel;

import app.bid.ConfirmBidsFragment;
import app.contract.DialogContract;
import app.contract.GameEntryContract;
import app.login.GameEntryPresenter;

/** Submits the confirmed bids for their dialog and shows a failed submission. */
public class GameEntryHandler implements GameEntryContract.GameEntryListener {
    public final GameEntryPresenter repository;
    public final DialogContract view;

    public GameEntryHandler(GameEntryPresenter repository, DialogContract view) {
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void onError(ErrorResponseModel model) {
        ConfirmBidsFragment fragment = (ConfirmBidsFragment) view;
        fragment.progressDialog.dismiss();
        Toast.makeText(fragment.context, model.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
