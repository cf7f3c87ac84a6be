/*
 * Handles a pick from the date dialog of FullSangamFragment. It records the index and shows the
 * label. It then discards the pending bids, which were made for the previous date, and resets the
 * running balance to the stored wallet amount so their deductions are undone.
 */
package app.bid;

import java.util.ArrayList;

import app.listener.ItemSelectListener;
import app.prefs.PreferenceStore;

public class FullSangamDateSelectListener implements ItemSelectListener {
    public final FullSangamFragment owner;
    public final ArrayList<String> dateList;

    @Override
    public void onItemSelected(int index) {
        owner.selectedDateIndex = index;
        owner.pickDateButton.setText(this.dateList.get(index));
        owner.bids.clear();
        owner.bidAdapter.entries = owner.bids;
        owner.bidAdapter.notifyDataSetChanged();
        owner.submitButton.setText("SUBMIT");
        owner.walletBalance = Long.parseLong(PreferenceStore.getWalletAmount(owner.context));
    }

    public FullSangamDateSelectListener(FullSangamFragment fragment, ArrayList<String> dateList) {
        this.owner = fragment;
        this.dateList = dateList;
    }
}
