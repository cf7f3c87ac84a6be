/*
 * Handles a pick from the type dialog by storing its index in the owner fragment and showing the
 * chosen label. typeOptions is the owner's types list, so the index fits it.
 */
package app.bid;

import app.listener.ItemSelectListener;

import java.util.ArrayList;

public class SpDpTpTypeSelectListener implements ItemSelectListener {

    public final SpDpTpFragment owner;
    public final ArrayList<String> typeOptions;

    public SpDpTpTypeSelectListener(SpDpTpFragment owner, ArrayList<String> typeOptions) {
        this.owner = owner;
        this.typeOptions = typeOptions;
    }

    @Override
    public void onItemSelected(int index) {
        owner.selectedTypeIndex = index;
        owner.typeButton.setText(typeOptions.get(index));
    }
}
