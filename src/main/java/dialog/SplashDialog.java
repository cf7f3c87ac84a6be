package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import com.games.rngames.R;

/** A full-screen dialog with a progress wheel, shown over the splash and while user details load. */
public class SplashDialog extends Dialog {

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        setContentView(R.layout.dialog_splash);
        setCancelable(false);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
