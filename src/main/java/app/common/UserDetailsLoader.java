package app.common;

import android.content.Context;

import dialog.SplashDialog;
import app.listener.ConfirmListener;
import app.login.UserDetailsInteractor;
import app.prefs.PreferenceStore;
import app.presenter.UserDetailsPresenter;

public class UserDetailsLoader {
    public ConfirmListener listener;
    public Context context;
    public boolean useLegacyDialog=false;

    public UserDetailsLoader(Context context, ConfirmListener listener){
        this.listener = listener;
        this.context = context;
        // Construction starts a user-details load right away, using the stored user id and token,
        // with this as the presenter's host.
        UserDetailsPresenter presenter = new UserDetailsPresenter(new UserDetailsInteractor(context),this);
        presenter.loadUserDetails(PreferenceStore.getUserId(context),PreferenceStore.getToken(context));

    }

    public UserDetailsLoader(Context context, ConfirmListener listener,boolean useLegacyDialog){
        this.listener = listener;
        this.context = context;
        this.useLegacyDialog = useLegacyDialog;
        UserDetailsPresenter presenter = new UserDetailsPresenter(new UserDetailsInteractor(context),this);
        presenter.loadUserDetails(PreferenceStore.getUserId(context),PreferenceStore.getToken(context));

    }

    public void stopLoading(){
        if(useLegacyDialog){
            // The legacy path dismisses a newly built SplashDialog, not one held by this
            // class.
            new SplashDialog(context).dismiss();
        }
        else {
            // Goes through the LoadingDialog singleton, which also rebinds its stored context to
            // this one.
            LoadingDialog.getInstance(context).dismiss();
        }
    }
}
