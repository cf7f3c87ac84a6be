/*
 * Shows and dismisses a "Please wait..." progress dialog through a shared instance whose context
 * is replaced on each getInstance call.
 */
package app.common;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {
    public static Context appContext = null;
    public static LoadingDialog instance = null;

    public ProgressDialog progressDialog = null;

    public static LoadingDialog getInstance(Context context){
        if(instance == null){
            instance = new LoadingDialog();
        }
        appContext = context;

        return instance;
    }

    /**
     * Does nothing when no dialog is held, and clearing the reference turns repeated calls into
     * no-ops.
     */
    public void dismiss(){
        if(progressDialog!=null)
        {progressDialog.dismiss();
            progressDialog=null;
        }
    }

    /**
     * Each call builds a new dialog from the latest appContext and keeps only that one for
     * dismiss.
     */
    public void show(){
        progressDialog = new ProgressDialog(appContext);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
    }

}
