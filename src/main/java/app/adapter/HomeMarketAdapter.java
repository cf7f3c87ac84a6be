/*
 * Shows the home screen's market list. Each row has a provider's name, published result, open and
 * close bid values, and an open or closed status with a matching icon and colour. Binding starts a
 * blink animation on the name and attaches a MarketClickListener, which opens the market only when
 * it is not closed. The closed state is read from getClosed on each bind, so a rebind after the
 * list changes updates the status.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.games.rngames.R;
import com.games.rngames.model.responseModel.gameProvideHome.GameProviderDetails;

import java.util.ArrayList;

public class HomeMarketAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<GameProviderDetails> providers;

    public HomeMarketAdapter(Context context, ArrayList<GameProviderDetails> providers) {
        this.context = context;
        this.providers = providers;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recyclerview_home, parent, false);
        return new HomeMarketHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeMarketHolder homeMarketHolder = (HomeMarketHolder) holder;

        // Status text, icon and colour are set in both branches, so a recycled row never mixes a
        // closed icon with open text.
        if (providers.get(position).getClosed()) {
            homeMarketHolder.marketStatusText.setText(R.string.tv_market_closed);
            homeMarketHolder.marketStatusIcon.setImageResource(R.drawable.closed);
            homeMarketHolder.marketStatusText.setTextColor(ContextCompat.getColor(context,R.color.colorPrimary));
        } else {
            homeMarketHolder.marketStatusText.setText(R.string.tv_market_open);
            homeMarketHolder.marketStatusIcon.setImageResource(R.drawable.open);
            homeMarketHolder.marketStatusText.setTextColor(ContextCompat.getColor(context,R.color.Green_DarkGreen));
        }

        homeMarketHolder.gameNumberText.setText(providers.get(position).getPublishedResult());
        // The result colour is set on every bind instead of being left from a recycled row.
        homeMarketHolder.gameNumberText.setTextColor(ContextCompat.getColor(context,R.color.Black));
        homeMarketHolder.gameNameText.setText(providers.get(position).getName());
        // Built by string concatenation, so a null value would show as "Open: null".
        homeMarketHolder.openBidsText.setText("Open: " + providers.get(position).getOpenBids());
        homeMarketHolder.closeBidsText.setText("Close: " + providers.get(position).getCloseBids());
        // The animation is loaded again and restarted on each bind, so a row scrolled back into
        // view blinks from the start.
        Animation blink = AnimationUtils.loadAnimation(context, R.anim.blink);
        homeMarketHolder.gameNameText.startAnimation(blink);

        // The listener reads providers by this position when the row is tapped.
        homeMarketHolder.parentLayout.setOnClickListener(new MarketClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return providers.size();
    }

    public class HomeMarketHolder extends RecyclerView.ViewHolder {
        public TextView gameNameText, gameNumberText, closeBidsText, openBidsText, marketStatusText;
        public AppCompatImageView marketStatusIcon;
        public ConstraintLayout parentLayout;

        public HomeMarketHolder(@NonNull View itemView) {
            super(itemView);

            gameNameText = itemView.findViewById(R.id.txtGameName);
            gameNumberText = itemView.findViewById(R.id.txtGameNo);
            closeBidsText = itemView.findViewById(R.id.txtCloseBids);
            openBidsText = itemView.findViewById(R.id.txtOpenBids);
            marketStatusText = itemView.findViewById(R.id.txtMarketStatus);
            marketStatusIcon = itemView.findViewById(R.id.imgMarketStatus);
            parentLayout = itemView.findViewById(R.id.cnsParent);
        }
    }
}
