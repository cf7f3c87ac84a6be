package app.bid;

import java.util.ArrayList;
import app.listener.ItemSelectListener;
import app.prefs.PreferenceStore;

/**
 * Date picker callback for SinglePanaFragment. Choosing a date, even the same one, drops all
 * pending bids.
 */
public class SinglePanaDateSelectListener implements ItemSelectListener {
    public final SinglePanaFragment fragment;
    public final ArrayList labels;

    public SinglePanaDateSelectListener(SinglePanaFragment singlePanaFragment, ArrayList arrayList) {
        this.fragment = singlePanaFragment;
        this.labels = arrayList;
    }

    @Override
    public void onItemSelected(int position) {
        this.fragment.selectedDateIndex = position;
        this.fragment.pickDateButton.setText((CharSequence) this.labels.get(position));
        // Each added bid was subtracted from balance, so balance is restored from the stored
        // wallet once the bids are gone.
        this.fragment.bids.clear();
        SinglePanaFragment singlePanaFragment = this.fragment;
        singlePanaFragment.bidAdapter.entries = singlePanaFragment.bids;
        singlePanaFragment.bidAdapter.notifyDataSetChanged();
        this.fragment.submitButton.setText("SUBMIT");
        SinglePanaFragment singlePanaFragment2 = this.fragment;
        singlePanaFragment2.balance = Long.parseLong(PreferenceStore.getWalletBalance(singlePanaFragment2.context));
        this.fragment.typeButton.setText("SELECT TYPE");
        // The old type list and selection are cleared. -1 makes the add button ask for a type
        // again.
        this.fragment.types.clear();
        this.fragment.selectedTypeIndex = -1;
    }
}
