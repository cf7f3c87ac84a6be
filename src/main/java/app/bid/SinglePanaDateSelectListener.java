/*
 * Runs when a date is picked in the single pana date list. It stores the index and shows the
 * label. It also empties the pending bids shared with the adapter, resets the submit label and
 * type choice, and reloads the balance.
 */
package app.bid;

import java.util.ArrayList;
import app.listener.ItemSelectListener;
import app.prefs.PreferenceStore;

public class SinglePanaDateSelectListener implements ItemSelectListener {
    public final SinglePanaFragment fragment;
    public final ArrayList<String> labels;

    public SinglePanaDateSelectListener(SinglePanaFragment fragment, ArrayList<String> labels) {
        this.fragment = fragment;
        this.labels = labels;
    }

    @Override
    public void onItemSelected(int position) {
        this.fragment.selectedDateIndex = position;
        this.fragment.pickDateButton.setText(this.labels.get(position));
        this.fragment.bids.clear();
        this.fragment.bidAdapter.entries = this.fragment.bids;
        this.fragment.bidAdapter.notifyDataSetChanged();
        this.fragment.submitButton.setText("SUBMIT");
        // Reloading from the stored wallet value gives back the points of every bid just dropped.
        this.fragment.balance = Long.parseLong(PreferenceStore.getWalletBalance(this.fragment.context));
        this.fragment.typeButton.setText("SELECT TYPE");
        this.fragment.types.clear();
        this.fragment.selectedTypeIndex = -1;
    }
}
