package app.bid;

import java.util.ArrayList;

import app.listener.ItemSelectListener;

/**
 * Sets the type on TriplePanaFragment. The items must be in the same order as the reported
 * positions.
 */
public class TriplePanaTypeSelectListener implements ItemSelectListener {
    public final TriplePanaFragment fragment;
    public final ArrayList<String> items;
    public TriplePanaTypeSelectListener(TriplePanaFragment fragment, ArrayList<String> items) {
        this.fragment = fragment;
        this.items = items;
    }

    // Remembers the chosen type and shows its label on the fragment's button
    @Override
    public void onItemSelected(int position) {
        fragment.selectedTypeIndex = position;
        fragment.typeButton.setText(items.get(position));
    }
}
