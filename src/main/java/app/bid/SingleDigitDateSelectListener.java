/*
 * Handles a pick in the single-digit date dialog. It stores the index and label, drops the pending
 * bids, resets the type and submit buttons, reloads walletBalance from the stored balance, and
 * clears the types and the type index, so a type has to be chosen again for the new date.
 */
package app.bid;

import java.util.ArrayList;

import app.listener.ItemSelectListener;
import app.prefs.PreferenceStore;

public class SingleDigitDateSelectListener implements ItemSelectListener {
    public final SingleDigitFragment fragment;
    public final ArrayList<String> labels;

    @Override
    public void onItemSelected(int position) {
        fragment.selectedDateIndex = position;
        fragment.pickDateButton.setText(labels.get(position));
        fragment.bids.clear();
        fragment.bidAdapter.entries = fragment.bids;
        fragment.bidAdapter.notifyDataSetChanged();
        fragment.typeButton.setText("SELECT TYPE");
        fragment.submitButton.setText("SUBMIT");
        fragment.walletBalance = Long.parseLong(PreferenceStore.getWalletBalance(fragment.context));
        fragment.types.clear();
        fragment.selectedTypeIndex=-1;
    }

    public SingleDigitDateSelectListener( SingleDigitFragment fragment, ArrayList<String> labels) {
        this.fragment = fragment;
        this.labels = labels;
    }
}
