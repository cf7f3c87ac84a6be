/*
 * Applies a picked date on SpMotorFragment. It records the position and shows that date, then
 * discards all unsent bids, resets the host's wallet from the stored wallet amount and clears the
 * type choice, since the bids and types belong to the previous date.
 */
package app.bid;

import java.util.ArrayList;

import app.listener.ItemSelectListener;
import app.prefs.PreferenceStore;

public class SpMotorDateSelectListener implements ItemSelectListener {

    public final SpMotorFragment host;
    public final ArrayList<String> dates;

    /**
     * list must be the labels the date picker showed, so that a position maps to the right text.
     */
    public SpMotorDateSelectListener(SpMotorFragment spMotorFragment, ArrayList<String> list) {
        this.host = spMotorFragment;
        this.dates = list;
    }

    @Override
    public void onItemSelected(int position) {

        //--> update selection on date
        host.selectedDateIndex = position;
        host.dateButton.setText(dates.get(position));

        //--> clear bids
        host.bids.clear();
        host.bidAdapter.entries = host.bids;
        host.bidAdapter.notifyDataSetChanged();
        host.submitButton.setText("SUBMIT");

        //--> setup wallet
        host.wallet = Long.parseLong(PreferenceStore.getWalletAmount(host.context));

        //--> clear type
        host.typeButton.setText("SELECT TYPE");
        host.types.clear();
        host.selectedTypeIndex=-1;
    }

}
