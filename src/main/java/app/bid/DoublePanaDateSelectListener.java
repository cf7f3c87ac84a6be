/*
 * Applies a date picked in the date dialog to DoublePanaFragment: it records the index, shows that
 * date's label and drops all pending bids. With the bids gone, balance is read again from the
 * stored wallet. The type choice is cleared, so the user has to pick a type again for the new date
 * before the add button accepts a bid.
 */
package app.bid;

import java.util.ArrayList;

import app.listener.ItemSelectListener;
import app.prefs.PreferenceStore;

/**
 * Handles a date choice. labels is the fragment's dateLabels list, so positions match days.
 */
public class DoublePanaDateSelectListener implements ItemSelectListener {
    public final DoublePanaFragment fragment;
    public final ArrayList<String> labels;

    public DoublePanaDateSelectListener(DoublePanaFragment fragment, ArrayList<String> labels) {

        this.fragment = fragment;
        this.labels = labels;
    }

    @Override
    public void onItemSelected(int position) {
        // Set first, since the label lookup on the next line and later bid entries both use this
        // index.
        fragment.selectedDateIndex = position;
        fragment.datePickButton.setText(labels.get(position));
        fragment.bids.clear();
        fragment.bidAdapter.entries = fragment.bids;
        fragment.bidAdapter.notifyDataSetChanged();
        fragment.submitButton.setText("SUBMIT");
        fragment.balance = Long.parseLong(PreferenceStore.getWalletBalance(fragment.context));
        fragment.typeButton.setText("SELECT TYPE");
        fragment.typeLabels.clear();
        fragment.selectedTypeIndex = -1;
    }
}
