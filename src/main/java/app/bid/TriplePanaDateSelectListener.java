/*
 * Applies a picked date on TriplePanaFragment. The position becomes selectedDateIndex and its
 * label is shown, unsent bids are dropped, walletBalance goes back to the stored wallet amount and
 * the type choice is cleared.
 */
package app.bid;

import java.util.ArrayList;

import app.listener.ItemSelectListener;
import app.prefs.PreferenceStore;

public class TriplePanaDateSelectListener implements ItemSelectListener {

    public final TriplePanaFragment host;
    public final ArrayList<String> dates;

    public TriplePanaDateSelectListener(TriplePanaFragment singlePanaBetFragment, ArrayList<String> list) {
        this.host = singlePanaBetFragment;
        this.dates = list;
    }


    @Override
    public void onItemSelected(int position) {

        //--> update selection on date
        host.selectedDateIndex = position;
        host.pickDateButton.setText(dates.get(position));

        //--> clear bids
        host.bids.clear();
        host.bidAdapter.entries = host.bids;
        host.bidAdapter.notifyDataSetChanged();
        host.submitButton.setText("SUBMIT");

        //--> setup wallet
        host.walletBalance = Long.parseLong(PreferenceStore.getWalletAmount(host.context));

        //--> clear type
        host.typeButton.setText("SELECT TYPE");
        // Clearing typeLabels and setting selectedTypeIndex to -1 makes the add button ask for a
        // new type for this date.
        host.typeLabels.clear();
        host.selectedTypeIndex=-1;
    }
}
