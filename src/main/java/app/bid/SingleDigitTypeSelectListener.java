/*
 * Records the type picked in the single digit type list on its SingleDigitFragment and shows it on
 * the type button; position must be a valid index into types.
 */
package app.bid;

import java.util.ArrayList;
import app.listener.ItemSelectListener;

public class SingleDigitTypeSelectListener implements ItemSelectListener {
    public final SingleDigitFragment fragment;
    public final ArrayList<String> types;

    public SingleDigitTypeSelectListener(SingleDigitFragment fragment, ArrayList<String> types) {
        this.fragment = fragment;
        this.types = types;
    }

    @Override
    public void onItemSelected(int position) {
        this.fragment.selectedTypeIndex = position;
        this.fragment.typeButton.setText(this.types.get(position));
    }
}
