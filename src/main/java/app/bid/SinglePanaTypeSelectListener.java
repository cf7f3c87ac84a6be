package app.bid;

import java.util.ArrayList;

import app.listener.ItemSelectListener;

/**
 * Stores the chosen position on the fragment and shows that entry as the type button label.
 * Entries must be CharSequence or the cast throws.
 */
public class SinglePanaTypeSelectListener implements ItemSelectListener {
    public final SinglePanaFragment fragment;
    public final ArrayList listItems;

    public SinglePanaTypeSelectListener(SinglePanaFragment fragment, ArrayList list) {
        this.fragment = fragment;
        this.listItems = list;
    }

    @Override
    public void onItemSelected(int position) {
        fragment.selectedTypeIndex = position;
        fragment.typeButton.setText((CharSequence) listItems.get(position));
    }
}
