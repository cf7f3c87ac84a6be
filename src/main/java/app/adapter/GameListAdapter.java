/*
 * Lists the games of one market, each row showing a game's name. The adapter also carries the
 * market heading and the PassMarketData that GameBoardClickListener reads when a row is tapped to
 * open that game's bid board.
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
import com.games.rngames.model.PassMarketData;
import com.games.rngames.model.responseModel.GamesResponseModel;

import java.util.ArrayList;

public class GameListAdapter extends RecyclerView.Adapter {
    public ArrayList<GamesResponseModel> games;
    public Context context;
    /**
     * Not used for binding; the click listener passes it to every board fragment and may toast its
     * result.
     */
    public PassMarketData marketData;
    /**
     * Heading prefix that the click listener joins with the game name.
     */
    public String title;

    public GameListAdapter(Context context, ArrayList<GamesResponseModel> games, String title, PassMarketData marketData) {
        this.games = games;
        this.context = context;
        this.marketData = marketData;
        this.title = title;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GameListHolder gameListHolder = (GameListHolder) holder;

        gameListHolder.titleText.setText(games.get(position).getName());

        // The listener reads games by this position, so the list order decides which board each
        // row opens.
        gameListHolder.container.setOnClickListener(new GameBoardClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_game_recyclerview, parent, false);
        return new GameListHolder(view);
    }

    public class GameListHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public LinearLayout container;

        public GameListHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.txtTitle);
            container = itemView.findViewById(R.id.lnr);
        }
    }

    @Override
    public int getItemCount() {
        return games.size();
    }
}
