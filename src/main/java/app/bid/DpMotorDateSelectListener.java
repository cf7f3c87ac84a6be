package app.bid;

import java.util.ArrayList;
import app.listener.ItemSelectListener;
import app.prefs.PreferenceStore;

/**
 * Date picker callback for DpMotorFragment. Changing the date discards every pending bid and
 * resets the type choice.
 */
public class DpMotorDateSelectListener implements ItemSelectListener {
    public final DpMotorFragment fragment;
    public final ArrayList labels;

    public DpMotorDateSelectListener(DpMotorFragment dpMotorFragment, ArrayList arrayList) {
        this.fragment = dpMotorFragment;
        this.labels = arrayList;
    }

    @Override
    public void onItemSelected(int position) {
        this.fragment.selectedDateIndex = position;
        this.fragment.pickDateButton.setText((CharSequence) this.labels.get(position));
        // Bids were debited from walletBalance locally, so clearing them means walletBalance is
        // re-read from the stored wallet below.
        this.fragment.bids.clear();
        DpMotorFragment dpMotorFragment = this.fragment;
        dpMotorFragment.bidAdapter.entries = dpMotorFragment.bids;
        dpMotorFragment.bidAdapter.notifyDataSetChanged();
        this.fragment.submitButton.setText("SUBMIT");
        DpMotorFragment dpMotorFragment2 = this.fragment;
        dpMotorFragment2.walletBalance = Long.parseLong(PreferenceStore.getWalletBalance(dpMotorFragment2.context));
        this.fragment.typeButton.setText("SELECT TYPE");
        // -1 forces a new type choice before any bid can be added for the new date.
        this.fragment.types.clear();
        this.fragment.selectedTypeIndex = -1;
    }
}
