/*
 * Handles a pick in HalfSangamBidFragment's date dialog. It switches the fragment to the chosen
 * date and discards every pending bid, because all pending bids must share one date.
 */
package app.bid;

import java.util.ArrayList;

import app.listener.ItemSelectListener;
import app.prefs.PreferenceStore;

public class HalfSangamDateSelectListener implements ItemSelectListener {

    public final HalfSangamBidFragment fragment;
    public final ArrayList<String> dateList;

    public HalfSangamDateSelectListener(HalfSangamBidFragment fragment, ArrayList<String> dateList) {
        this.fragment = fragment;
        this.dateList = dateList;
    }

    @Override
    public void onItemSelected(int pos) {
        // pos indexes both dateList and fragment.days, which setDates fills in the same
        // order.
        fragment.selectedDate = pos;
        fragment.btnPickDate.setText(dateList.get(pos));
        fragment.bids.clear();
        fragment.bidEntryAdapter.entries = fragment.bids;
        fragment.bidEntryAdapter.notifyDataSetChanged();
        fragment.btnSubmit.setText("SUBMIT");
        // With no bids left, the balance goes back to the stored wallet balance.
        fragment.walletBalance = Long.parseLong(PreferenceStore.getWalletBalance(fragment.context));


    }
}
