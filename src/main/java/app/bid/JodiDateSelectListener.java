/*
 * Handles a date picked in the Jodi date dialog. It stores the index on the owning fragment, shows
 * that label on the date button, and empties the shared bid list.
 */
package app.bid;

import app.listener.ItemSelectListener;
import app.prefs.PreferenceStore;

import java.util.ArrayList;

public class JodiDateSelectListener implements ItemSelectListener {

    public final JodiFragment owner;
    public final ArrayList<String> dateOptions;

    public JodiDateSelectListener(JodiFragment owner, ArrayList<String> dateOptions) {
        this.owner = owner;
        this.dateOptions = dateOptions;
    }

    @Override
    public void onItemSelected(int index) {
        // Clears the bids and reloads the running balance like SpDpTpDateSelectListener, but
        // leaves the chosen type in place.
        owner.selectedDateIndex = index;
        owner.dateButton.setText(dateOptions.get(index));
        owner.bids.clear();
        // The adapter is pointed at the same list object the fragment keeps editing, so the
        // refresh shows an empty list.
        owner.bidAdapter.entries = owner.bids;
        owner.bidAdapter.notifyDataSetChanged();
        owner.submitButton.setText("SUBMIT");
        // Reloading the stored balance drops the charges of the cleared bids. Long.parseLong
        // throws if the stored value is not a whole number.
        owner.walletBalance = Long.parseLong(PreferenceStore.getBalance(owner.context));
    }
}
