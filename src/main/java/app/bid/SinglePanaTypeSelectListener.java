package app.bid;

import java.util.ArrayList;

import app.listener.ItemSelectListener;

/**
 * Stores the chosen position on the fragment and shows that entry as the type button label.
 */
public class SinglePanaTypeSelectListener implements ItemSelectListener {
    public final SinglePanaFragment fragment;
    public final ArrayList<String> listItems;

    public SinglePanaTypeSelectListener(SinglePanaFragment fragment, ArrayList<String> list) {
        this.fragment = fragment;
        this.listItems = list;
    }

    @Override
    public void onItemSelected(int position) {
        fragment.selectedTypeIndex = position;
        fragment.typeButton.setText(listItems.get(position));
    }
}
