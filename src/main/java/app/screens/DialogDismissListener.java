/*
 * Dialog dismiss listener whose handler does nothing when the dialog closes.
 */
package app.screens;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(final DialogInterface dialog) {
    }
}
