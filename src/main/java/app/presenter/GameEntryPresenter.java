/*
 * Holds the interactor and dialog view for bid submission and reports a failed submission: onError
 * treats the view as a ConfirmBidsFragment, dismisses its progress dialog and toasts the server
 * message.
 */
package app.presenter;

import android.widget.Toast;

import com.games.rngames.model.ErrorResponseModel;

import app.bid.ConfirmBidsFragment;
import app.contract.DialogContract;
import app.contract.GameEntryContract;
import app.login.GameEntryInteractor;

/** Submits the confirmed bids for their dialog and shows a failed submission. */
public class GameEntryPresenter implements GameEntryContract.GameEntryListener {
    public final GameEntryInteractor interactor;
    public final DialogContract view;

    public GameEntryPresenter(GameEntryInteractor interactor, DialogContract view) {
        this.interactor = interactor;
        this.view = view;
    }

    @Override
    public void onError(ErrorResponseModel model) {
        // The view must be a ConfirmBidsFragment, because any other DialogContract makes this cast
        // throw.
        ConfirmBidsFragment fragment = (ConfirmBidsFragment) view;
        fragment.progressDialog.dismiss();
        Toast.makeText(fragment.context, model.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
