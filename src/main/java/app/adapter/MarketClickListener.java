/*
 * Handles a tap on a home-screen market. For an open market it copies the provider's bid values,
 * id, upper-cased name and published result into a PassMarketData and starts PlayGameActivity with
 * it. For a closed market it only shows a toast.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.games.rngames.R;
import com.games.rngames.model.PassMarketData;
import com.games.rngames.view.activity.MainActivity;
import com.games.rngames.view.activity.PlayGameActivity;

public class MarketClickListener implements View.OnClickListener {
    public final HomeMarketAdapter adapter;
    public final int position;

    public MarketClickListener(HomeMarketAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        if (!adapter.providers.get(position).getClosed()) {
            PassMarketData marketData = new PassMarketData();
            marketData.setOpenBids(adapter.providers.get(position).getOpenBids());
            marketData.setCloseBids(adapter.providers.get(position).getCloseBids());
            marketData.setSundayOpenBids(adapter.providers.get(position).getSundayOpenBids());
            marketData.setSundayCloseBids(adapter.providers.get(position).getSundayCloseBids());
            // The id is stored in string form, built by concatenation.
            marketData.setId("" + adapter.providers.get(position).getId());
            marketData.setName(adapter.providers.get(position).getName().toUpperCase());
            marketData.setResult(adapter.providers.get(position).getPublishedResult());

            // adapter.context must be a MainActivity, or this cast throws ClassCastException.
            MainActivity mainActivity = (MainActivity) adapter.context;
            // The gameProvider extra keeps the name's original case, while marketData carries it
            // upper-cased.
            String gameProvider = adapter.providers.get(position).getName();
            Intent intent = new Intent(mainActivity, PlayGameActivity.class);
            intent.putExtra("gameProvider", gameProvider);
            intent.putExtra("marketData", marketData);
            mainActivity.startActivity(intent);
        } else {
            Toast.makeText(adapter.context, adapter.context.getString(R.string.tv_market_closed), Toast.LENGTH_SHORT).show();
        }
    }
}
