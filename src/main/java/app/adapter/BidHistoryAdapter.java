/*
 * Lists past bids, putting each BidData's id, digit, bid-for and bid-on values, closing amount,
 * points and names into one row. RecyclerView builds each row holder once in onCreateViewHolder
 * and refills it in onBindViewHolder as rows scroll. Every text view is set on each bind, so no
 * value from a recycled row survives.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.games.rngames.R;
import com.games.rngames.model.responseModel.bidRecy.BidData;

import java.util.ArrayList;

public class BidHistoryAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Held by reference; its size drives getItemCount, and onBindViewHolder reads it by position.
     */
    public ArrayList<BidData> bids;

    public BidHistoryAdapter(Context context, ArrayList<BidData> bids) {
        this.bids = bids;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BidHistoryHolder bidHistoryHolder = (BidHistoryHolder) holder;

        BidData bidData = bids.get(position);

        bidHistoryHolder.bidIdText.setText(bidData.getBidId());
        bidHistoryHolder.digitText.setText(bidData.getDigit());
        bidHistoryHolder.bidedForText.setText(bidData.getBidedFor());
        bidHistoryHolder.bidedOnText.setText(bidData.getBidedOn());
        // The closing balance is shown as getClosing_amount returns it, with no formatting.
        bidHistoryHolder.closingBalanceText.setText(bidData.getClosing_amount());
        bidHistoryHolder.pointText.setText(bidData.getPoint());
        // The market-name view is filled from getGameName and the game-name view from getGameType.
        bidHistoryHolder.marketNameText.setText(bidData.getGameName());
        bidHistoryHolder.gameNameText.setText(bidData.getGameType());
    }

    public class BidHistoryHolder extends RecyclerView.ViewHolder {
        public TextView bidIdText, digitText, pointText, closingBalanceText, gameNameText, marketNameText, bidedForText, bidedOnText;

        public BidHistoryHolder(@NonNull View itemView) {
            super(itemView);

            bidIdText = itemView.findViewById(R.id.txtBidId);
            digitText = itemView.findViewById(R.id.txtDigit);
            pointText = itemView.findViewById(R.id.txtPoint);
            closingBalanceText = itemView.findViewById(R.id.txtClosingBalance);
            gameNameText = itemView.findViewById(R.id.txtGameName);
            marketNameText = itemView.findViewById(R.id.txtMarketName);
            bidedForText = itemView.findViewById(R.id.txtBidedFor);
            bidedOnText = itemView.findViewById(R.id.txtBidedOn);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent without being attached, so it takes the
        // RecyclerView's layout params while RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_bid_history_detail_recyclerview, parent, false);
        return new BidHistoryAdapter.BidHistoryHolder(view);
    }

    @Override
    public int getItemCount() {
        return bids.size();
    }
}
