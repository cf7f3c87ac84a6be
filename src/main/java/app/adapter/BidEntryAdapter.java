/*
 * Shows the bids entered so far, one row per GameData, with its points, an OPEN or CLOSE label,
 * and either its digit or its panna depending on gameMode. Each row's delete button gets a
 * listener that holds this adapter and the row position. On a tap, the listener reports the
 * removal through callback and then asks the adapter to redraw every row. The list is held by
 * reference, so the caller's changes to it appear after the next notify.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.games.rngames.R;
import com.games.rngames.model.requestModel.GameEntry.GameData;

import java.util.ArrayList;

import app.listener.BidDeleteListener;

public class BidEntryAdapter extends RecyclerView.Adapter {
    /**
     * Backing list shared with the caller; getItemCount reads its size on each call, so an empty
     * list shows no rows.
     */
    public ArrayList<GameData> entries;
    /**
     * Receives onBidRemoved from the row delete listeners, with the bid's points parsed as a long.
     */
    public BidDeleteListener callback;
    // 0 shows the digit of each bid, 1 shows its panna
    public int gameMode;

    public BidEntryAdapter(Context context, ArrayList<GameData> entries, BidDeleteListener callbak, int gameMode) {
        this.entries = entries;
        this.callback = callbak;
        this.gameMode = gameMode;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gamedigit_items, parent, false);
        return new BidEntryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BidEntryHolder bidEntryHolder = (BidEntryHolder) holder;
        // A type of "0" or a null type shows CLOSE; any other value, such as "1", shows OPEN.
        String type = null;

        switch (gameMode) {
            case 0:
                if (entries.get(position).getType() != null) {
                    if (entries.get(position).getType().equals("0")) {
                        type = "CLOSE";
                    } else {
                        type = "OPEN";
                    }
                } else {
                    type = "CLOSE";
                }

                bidEntryHolder.pointText.setText(entries.get(position).getPoint());
                bidEntryHolder.typeText.setText(type);
                bidEntryHolder.digitText.setText(entries.get(position).getDigit());

                // The listener keeps the position it was bound with; the rebind after each delete
                // sets new listeners with the current positions.
                bidEntryHolder.deleteButton.setOnClickListener(new BidDigitClickListener(this, position));
                break;
            case 1:
                if (entries.get(position).getType() != null) {
                    if (entries.get(position).getType().equals("0")) {
                        type = "CLOSE";
                    } else {
                        type = "OPEN";
                    }
                } else {
                    type = "CLOSE";
                }

                bidEntryHolder.pointText.setText(entries.get(position).getPoint());
                bidEntryHolder.typeText.setText(type);
                // Panna mode puts the panna in the digit view, so one row layout serves both
                // modes.
                bidEntryHolder.digitText.setText(entries.get(position).getPanna());

                bidEntryHolder.deleteButton.setOnClickListener(new BidPannaClickListener(this, position));
                break;
            // Any gameMode other than 0 or 1 makes binding throw NullPointerException, so callers
            // must pass one of those two values.
            default:
                throw new NullPointerException();
        }
    }

    public class BidEntryHolder extends RecyclerView.ViewHolder {
        public TextView pointText, digitText, typeText;
        public Button deleteButton;

        public BidEntryHolder(@NonNull View itemView) {
            super(itemView);

            pointText = itemView.findViewById(R.id.txtPoint);
            digitText = itemView.findViewById(R.id.txtDigit);
            typeText = itemView.findViewById(R.id.txtType);
            deleteButton = itemView.findViewById(R.id.btnDelete);
        }
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }
}
