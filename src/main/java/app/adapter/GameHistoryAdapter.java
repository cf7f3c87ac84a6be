/*
 * Lists game providers as history entries, each row titled with the provider's name followed by "
 * HISTORY". Tapping a row's container passes this adapter and the row position to
 * GameHistoryClickListener, which opens that provider's bid history.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.games.rngames.R;
import com.games.rngames.model.responseModel.gameProvideHome.GameProviderDetails;

import java.util.ArrayList;

public class GameHistoryAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<GameProviderDetails> providers;

    public GameHistoryAdapter(Context context, ArrayList<GameProviderDetails> providers) {
        this.context = context;
        this.providers = providers;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root the row gets no layout params from its parent; RecyclerView gives it
        // default ones when it adds the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bid_layout, null);
        return new GameHistoryAdapter.GameHistoryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GameHistoryHolder gameHistoryHolder = (GameHistoryHolder) holder;

        gameHistoryHolder.titleText.setText(providers.get(position).getName() + " HISTORY");

        // A new listener is set on each bind, so a recycled row always opens the provider now at
        // its position.
        gameHistoryHolder.container.setOnClickListener(new GameHistoryClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // The row count follows the providers list size.
        return providers.size();
    }

    public class GameHistoryHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView titleText;

        public GameHistoryHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.lnr);
            titleText = itemView.findViewById(R.id.txtTitle);
        }
    }
}
