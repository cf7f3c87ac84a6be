/*
 * Shows the static game-rates layout under the title "Game Rates"; initViews has nothing to set
 * up.
 */
package app.bid;

import com.games.rngames.R;

public class GameRatesFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_rate;
    }

    @Override
    public String getTitle() {
        return "Game Rates";
    }

    @Override
    public void initViews() {

    }
}
