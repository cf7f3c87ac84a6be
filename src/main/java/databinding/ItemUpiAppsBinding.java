/*
 * Finds the views of one UPI app row under the given root and keeps them in final fields; one
 * instance is made per inflated row.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.games.rngames.R;

/**
 * Views of one item_upi_apps row; the row itself is itemLayout.
 */
public class ItemUpiAppsBinding extends ViewDataBinding {
    public final View itemLayout;
    public final ImageView appIcon;
    public final TextView appName;
    public final ImageView selectedCheck;

    /**
     * findViewById also checks the root itself, so itemLayout may be the root; a missing id leaves
     * the field null.
     */
    public ItemUpiAppsBinding(View root) {
        super(root);
        itemLayout = root.findViewById(R.id.itemLayout);
        appIcon = root.findViewById(R.id.appIcon);
        appName = root.findViewById(R.id.appName);
        selectedCheck = root.findViewById(R.id.selectedCheck);
    }
}
