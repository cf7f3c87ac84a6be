/*
 * Handles a pick from the date dialog. It records the index and shows the label, then resets the
 * owner fragment's pending bids, Submit label, running balance and type choice.
 */
package app.bid;

import app.listener.ItemSelectListener;
import app.prefs.PreferenceStore;

import java.util.ArrayList;

public class SpDpTpDateSelectListener implements ItemSelectListener {

    public final SpDpTpFragment owner;
    public final ArrayList<String> dateOptions;

    public SpDpTpDateSelectListener(SpDpTpFragment owner, ArrayList<String> dateOptions) {
        this.owner = owner;
        this.dateOptions = dateOptions;
    }

    @Override
    public void onItemSelected(int index) {
        owner.selectedDateIndex = index;
        owner.dateButton.setText(dateOptions.get(index));
        // bids is the same list the adapter shows, so it is cleared in place and handed back
        // before the refresh.
        owner.bids.clear();
        owner.bidAdapter.entries = owner.bids;
        owner.bidAdapter.notifyDataSetChanged();
        owner.submitButton.setText("SUBMIT");
        owner.walletBalance = Long.parseLong(PreferenceStore.getBalance(owner.context));
        owner.typeButton.setText("SELECT TYPE");
        owner.types.clear();
        // With -1 the Add button asks for a type again until one is chosen for the new date.
        owner.selectedTypeIndex = -1;
    }
}
