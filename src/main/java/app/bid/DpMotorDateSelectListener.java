/*
 * Runs when a date is picked in the DP motor date list. It records the index and shows that date's
 * label. It also drops every pending bid, reloads the balance and clears the chosen type, so bids
 * made for one date never carry over to another.
 */
package app.bid;

import java.util.ArrayList;
import app.listener.ItemSelectListener;
import app.prefs.PreferenceStore;

public class DpMotorDateSelectListener implements ItemSelectListener {
    public final DpMotorFragment fragment;
    public final ArrayList<String> labels;

    public DpMotorDateSelectListener(DpMotorFragment fragment, ArrayList<String> labels) {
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
        // The balance goes back to the stored wallet value, because the points of the dropped bids
        // are no longer held back.
        this.fragment.walletBalance = Long.parseLong(PreferenceStore.getWalletBalance(this.fragment.context));
        this.fragment.typeButton.setText("SELECT TYPE");
        this.fragment.types.clear();
        this.fragment.selectedTypeIndex = -1;
    }
}
