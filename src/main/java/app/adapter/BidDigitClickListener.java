/*
 * Handles a tap on a bid row's delete button in digit mode by passing the bid's points and the row
 * position to the adapter's callback, then asking the adapter to redraw every row.
 */
package app.adapter;

import android.view.View;

public class BidDigitClickListener implements View.OnClickListener {
    public final BidEntryAdapter adapter;
    public final int position;

    public BidDigitClickListener(BidEntryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.callback.onBidRemoved(Long.parseLong(adapter.entries.get(position).getPoint()), position);
        adapter.notifyDataSetChanged();
    }
}
