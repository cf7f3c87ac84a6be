/*
 * Finds the four views of the UPI payment layout once under the given root and keeps them in final
 * fields, including the section and list that hold the app entries.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.games.rngames.R;

/**
 * Views of activity_upi_payment.
 */
public class ActivityUpiPaymentBinding extends ViewDataBinding {
    public final TextView amountText;
    public final TextView noAppsText;
    public final LinearLayout appsSection;
    public final LinearLayout appsList;

    /**
     * The root must be the inflated layout; any id not found under it leaves its field null.
     */
    public ActivityUpiPaymentBinding(View root) {
        super(root);
        amountText = root.findViewById(R.id.amountText);
        noAppsText = root.findViewById(R.id.noAppsText);
        appsSection = root.findViewById(R.id.appsSection);
        appsList = root.findViewById(R.id.appsList);
    }
}
