/*
 * Shows the games a market offers as a two-column grid. The list comes from the bundled games.json
 * asset. The file is read whole, its "data" array is taken out and re-serialized, and Gson turns
 * that into a list of the type from GamesListTypeToken. The provider name and market come from the
 * fragment arguments and go to GameListAdapter together with the list.
 */
package app.bid;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.games.rngames.R;
import com.games.rngames.model.PassMarketData;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.GameListAdapter;
import app.common.GamesListTypeToken;
import app.json.GamesJsonLoader;

public class GamesFragment extends BaseGameFragment {
    public String gameProvider;
    public PassMarketData market;
    /**
     * Captured in onAttach and used for asset access and for the adapter.
     */
    public Context attachedContext;

    @Override
    public void initViews() {
        gameProvider = requireArguments().getString("gameProvider");
        market = (PassMarketData) requireArguments().getSerializable("market");
        RecyclerView recyclerView = (RecyclerView) findViewInRoot(R.id.rclGame);
        Context context = this.attachedContext;
        GamesJsonLoader loader = new GamesJsonLoader();
        ArrayList games = null;

        Gson gson = new Gson();
        String dataJson = null;
        String json = null;
        try {
            InputStream is = context.getAssets().open("games.json");
            // The buffer is sized by available() and filled with one read, then decoded as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();

        }
        // If reading failed, games stays null and the adapter is given null.
        if (json != null) {

            try {
                JSONObject obj = new JSONObject(json);
                // Only the "data" array is kept, and other top-level keys are ignored. A missing
                // key throws JSONException and leaves dataJson null.
                JSONArray jsonArray = obj.getJSONArray("data");
                dataJson = jsonArray.toString();


            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The type token supplies the generic element type, which a plain class literal cannot
            // carry.
            Type listType = new GamesListTypeToken(loader).getType();

            // If the JSON step failed, dataJson is null and Gson returns null.
            games = gson.fromJson(dataJson, listType);
        }
        GameListAdapter adapter = new GameListAdapter(context, games, gameProvider, market);

        // Two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));

        recyclerView.setAdapter(adapter);
    }

    public GamesFragment() {
    }

    public GamesFragment(String gameProvider, PassMarketData market) {
        this.gameProvider = gameProvider;
        this.market = market;
        // Kept as arguments too, so that a screen the system re-creates has them.
        Bundle arguments = new Bundle();
        arguments.putString("gameProvider", gameProvider);
        arguments.putSerializable("market", market);
        setArguments(arguments);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_games;
    }

    @Override
    public String getTitle() {
        // This screen has no title.
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.attachedContext = context;
    }

}
