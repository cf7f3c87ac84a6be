/*
 * Applies a type picked in the type dialog: it stores the index that the add button requires and
 * shows the chosen label on the type button.
 */
package app.bid;

import java.util.ArrayList;

import app.listener.ItemSelectListener;

public class DoublePanaTypeSelectListener implements ItemSelectListener {

    public final DoublePanaFragment fragment;
    public final ArrayList<String> types;

    public DoublePanaTypeSelectListener(DoublePanaFragment fragment, ArrayList<String> types) {
        this.fragment = fragment;
        this.types = types;
    }

    @Override
    public void onItemSelected(int position) {
        fragment.selectedTypeIndex = position;
        fragment.typeButton.setText(types.get(position));
    }
}
