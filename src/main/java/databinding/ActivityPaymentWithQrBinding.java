/*
 * Finds the four views of the QR payment layout once under the given root and keeps them in final
 * fields for callers to use.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.games.rngames.R;

/**
 * Views of activity_payment_with_qr.
 */
public class ActivityPaymentWithQrBinding extends ViewDataBinding {
    public final TextView upiIdText;
    public final TextView amountText;
    public final ImageView qrImage;
    public final View payButton;

    /**
     * The root must be the inflated layout; any id not found under it leaves its field null.
     */
    public ActivityPaymentWithQrBinding(View root) {
        super(root);
        upiIdText = root.findViewById(R.id.upiIdText);
        amountText = root.findViewById(R.id.amountText);
        qrImage = root.findViewById(R.id.qrImage);
        payButton = root.findViewById(R.id.payButton);
    }
}
