package app.bid;

import java.util.ArrayList;
import app.listener.ItemSelectListener;

/**
 * Stores the picked type for DpMotorFragment. The position indexes the list given to this
 * listener.
 */
public class DpMotorTypeSelectListener implements ItemSelectListener {
    public final DpMotorFragment fragment;
    public final ArrayList types;

    public DpMotorTypeSelectListener(DpMotorFragment dpMotorFragment, ArrayList arrayList) {
        this.fragment = dpMotorFragment;
        this.types = arrayList;
    }

    @Override
    public void onItemSelected(int position) {
        this.fragment.selectedTypeIndex = position;
        this.fragment.typeButton.setText((CharSequence) this.types.get(position));
    }
}
