package app.common;

import android.app.ProgressDialog;
import android.content.Context;

import com.games.rngames.model.requestModel.DateAndSelectRequestModel;

import java.util.Objects;

import app.contract.CutoffController;
import app.listener.BidDatesListener;
import app.listener.BidTypesListener;
import app.login.DateAndTimeCallback;
import app.login.DateSelectInteractor;
import app.login.SelectTypeCallback;
import app.network.ApiClient;
import app.presenter.DateSelectPresenter;

public class CutoffRequestPresenter {
    public Context context;


    public BidDatesListener cutoffCallback;
    public BidTypesListener selectCallback;
    public CutoffController controller;
    public ProgressDialog progressDialog;



    public void requestCutoffTime(DateAndSelectRequestModel requestModel,BidDatesListener callback){
        // The callback is only stored here. Replies go to DateAndTimeCallback, which is built from
        // the DateSelectPresenter's interactor.
        cutoffCallback = callback;
        // controller must be a DateSelectPresenter, as the constructor sets it. The dialog shown
        // belongs to that presenter's host.
        DateSelectPresenter dateSelectPresenter = (DateSelectPresenter) controller;
        CutoffRequestPresenter host = dateSelectPresenter.host;
        host.progressDialog.setMessage("Please Wait...");
        host.progressDialog.show();
        DateSelectInteractor interactor = dateSelectPresenter.interactor;
        // Throws NullPointerException before the request is sent, but after the dialog is already
        // showing.
        Objects.requireNonNull(interactor);
        ApiClient.getInstance().getApiService().getCutofTime(requestModel)
                .enqueue(new DateAndTimeCallback(interactor, dateSelectPresenter));
    }


    public void requestSelectOp(DateAndSelectRequestModel requestModel,BidTypesListener callback){
        selectCallback = callback;
        DateSelectPresenter dateSelectPresenter = (DateSelectPresenter) controller;
        CutoffRequestPresenter host = dateSelectPresenter.host;
        host.progressDialog.setMessage("Please Wait...");
        host.progressDialog.show();
        DateSelectInteractor interactor = dateSelectPresenter.interactor;
        Objects.requireNonNull(interactor);
        ApiClient.getInstance().getApiService().getSelectOPRequest(requestModel)
                .enqueue(new SelectTypeCallback(interactor, dateSelectPresenter));
    }

    public CutoffRequestPresenter(Context context){
        this.context = context;
        // The DateSelectPresenter receives this as its host, so both request methods reach
        // progressDialog through it.
        DateSelectPresenter dateSelectPresenter = new DateSelectPresenter(new DateSelectInteractor(context),this);
        controller = dateSelectPresenter;

        // This is assigned after the DateSelectPresenter is built, and it must be set before either
        // request method runs.
        progressDialog = new ProgressDialog(context);

    }


}
