/*
 * Records the type picked in the DP motor type list on its fragment and shows that type on the
 * type button; position must be a valid index into types.
 */
package app.bid;

import java.util.ArrayList;
import app.listener.ItemSelectListener;

public class DpMotorTypeSelectListener implements ItemSelectListener {
    public final DpMotorFragment fragment;
    public final ArrayList<String> types;

    public DpMotorTypeSelectListener(DpMotorFragment fragment, ArrayList<String> types) {
        this.fragment = fragment;
        this.types = types;
    }

    @Override
    public void onItemSelected(int position) {
        this.fragment.selectedTypeIndex = position;
        this.fragment.typeButton.setText(this.types.get(position));
    }
}
