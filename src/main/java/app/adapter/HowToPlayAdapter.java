/*
 * Lists how-to-play videos, each row showing a title and its URL. Tapping a row passes the
 * position to VideoClickListener, which launches the video player with that row's URL.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.games.rngames.R;
import com.games.rngames.model.responseModel.HowToPlayResponseModel;

import java.util.ArrayList;

public class HowToPlayAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<HowToPlayResponseModel> howToPlayItems;

    public HowToPlayAdapter(Context context, ArrayList<HowToPlayResponseModel> howToPlayItems) {
        this.context = context;
        this.howToPlayItems = howToPlayItems;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HowToPlayHolder howToPlayHolder = (HowToPlayHolder) holder;

        howToPlayHolder.titleText.setText(howToPlayItems.get(position).getTitle());
        // The URL is shown as plain text and is the same value the click listener sends to the
        // player.
        howToPlayHolder.urlText.setText(howToPlayItems.get(position).getUrl());

        // A new listener on each bind keeps the tap tied to the item now at this position.
        howToPlayHolder.mainLayout.setOnClickListener(new VideoClickListener(this, position));
    }

    public class HowToPlayHolder extends RecyclerView.ViewHolder {
        public TextView titleText, urlText;
        public RelativeLayout mainLayout;

        public HowToPlayHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.txtTitle);
            urlText = itemView.findViewById(R.id.txtUrl);
            mainLayout = itemView.findViewById(R.id.rclMain);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated from the stored context with attachToRoot false, since RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_how_to_play_recyclerview, parent, false);
        return new HowToPlayAdapter.HowToPlayHolder(view);
    }

    @Override
    public int getItemCount() {
        return howToPlayItems.size();
    }
}
