/*
 * Binds a list of winning records to RecyclerView rows in the same way as the transaction list.
 * onCreateViewHolder inflates the winning-history row and wraps it in a WinningHolder, which
 * caches six text views. onBindViewHolder fills those views from the record at the row's position.
 * The row count comes straight from the list held by reference.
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
import com.games.rngames.model.responseModel.winningHistory.WinningData;

import java.util.ArrayList;

/**
 * Shows the user's winnings with id, date, market, game, status and amount won.
 */
public class WinningHistoryAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<WinningData> items;

    public WinningHistoryAdapter(Context context, ArrayList<WinningData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only WinningHolder instances are created in onCreateViewHolder, so this cast cannot fail
        // for this adapter.
        WinningHolder winningHolder = (WinningHolder) holder;
        WinningData winning = items.get(position);

        winningHolder.idText.setText(winning.getWinningId());
        winningHolder.dateText.setText(winning.getDate());
        winningHolder.gameNameText.setText(winning.getGameName());
        winningHolder.gameTypeText.setText(winning.getGameType());
        winningHolder.statusText.setText(winning.getStatus());
        winningHolder.amountText.setText(winning.getWinningAmount());
    }

    public class WinningHolder extends RecyclerView.ViewHolder {
        /**
         * These are found once when the holder is built and reused on every bind of a recycled
         * row.
         */
        public TextView idText, dateText, gameNameText, gameTypeText, statusText, amountText;

        public WinningHolder(@NonNull View itemView) {
            super(itemView);

            idText = itemView.findViewById(R.id.txtWinningId);
            dateText = itemView.findViewById(R.id.txtWinningDate);
            gameNameText = itemView.findViewById(R.id.txtWinningGameName);
            gameTypeText = itemView.findViewById(R.id.txtWinningGameType);
            statusText = itemView.findViewById(R.id.txtWinningStatus);
            amountText = itemView.findViewById(R.id.txtWinningAmount);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent provides only the layout params and RecyclerView
        // attaches the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_winning_history_recyclerview, parent, false);
        return new WinningHistoryAdapter.WinningHolder(view);
    }

    @Override
    public int getItemCount() {
        // items must be non-null. An empty list shows no rows.
        return items.size();
    }
}
