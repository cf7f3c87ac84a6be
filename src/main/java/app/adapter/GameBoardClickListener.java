/*
 * Opens the betting screen for a game picked from the game list. The row's position chooses which
 * bid fragment is built, and PlayGameActivity shows that fragment in its play-game frame. Each
 * fragment gets a heading built from the adapter's title and the game's name, plus the adapter's
 * market data. When the stored status code is "200", a short toast first shows the market's
 * result.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import app.bid.JodiFragment;
import app.bid.DoublePanaFragment;
import app.bid.DpMotorFragment;
import app.bid.FullSangamFragment;
import app.bid.HalfSangamBidFragment;
import app.bid.SingleDigitFragment;
import app.bid.TriplePanaFragment;
import app.bid.SinglePanaFragment;
import app.bid.SpDpTpFragment;
import app.bid.SpMotorFragment;

import com.games.rngames.R;
import com.games.rngames.view.activity.PlayGameActivity;

import app.prefs.PreferenceStore;

public class GameBoardClickListener implements View.OnClickListener {
    public final GameListAdapter adapter;
    public final int position;

    public GameBoardClickListener(GameListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // getStatusCode must return a non-null string, since equals is called on it; any code
        // other than "200" skips the toast but still opens the board.
        if (PreferenceStore.getStatusCode(adapter.context).equals("200")) {
            Toast.makeText(adapter.context, adapter.marketData.getResult(), Toast.LENGTH_SHORT).show();
        }

        // The fragment is picked by list position, not by any field of the game, so the order of
        // adapter.games must match these cases: 0 opens the single digit board and 9 the full
        // sangam board. Positions above 9 match no case and open nothing. adapter.context must be
        // a PlayGameActivity, or the cast throws ClassCastException.
        switch (position) {
            // For a title "A" and a game name "Single Digit", the heading passed is "A - Single
            // Digit Board".
            case 0:
                ((PlayGameActivity) adapter.context).showFragment(R.id.frmPlayGame, new SingleDigitFragment(adapter.title + " - " + adapter.games.get(position).getName() + " Board", adapter.marketData), true, true);
                break;
            case 1:
                ((PlayGameActivity) adapter.context).showFragment(R.id.frmPlayGame, new JodiFragment(adapter.title + " - " + adapter.games.get(position).getName() + " Board", adapter.marketData), true, true);
                break;
            case 2:
                ((PlayGameActivity) adapter.context).showFragment(R.id.frmPlayGame, new SinglePanaFragment(adapter.title + " - " + adapter.games.get(position).getName() + " Board", adapter.marketData), true, true);
                break;
            case 3:
                ((PlayGameActivity) adapter.context).showFragment(R.id.frmPlayGame, new DoublePanaFragment(adapter.title + " - " + adapter.games.get(position).getName() + " Board", adapter.marketData), true, true);
                break;
            case 4:
                ((PlayGameActivity) adapter.context).showFragment(R.id.frmPlayGame, new TriplePanaFragment(adapter.title + " - " + adapter.games.get(position).getName() + " Board", adapter.marketData), true, true);
                break;
            case 5:
                ((PlayGameActivity) adapter.context).showFragment(R.id.frmPlayGame, new SpDpTpFragment(adapter.title + " - " + adapter.games.get(position).getName() + " Board", adapter.marketData), true, true);
                break;
            case 6:
                ((PlayGameActivity) adapter.context).showFragment(R.id.frmPlayGame, new SpMotorFragment(adapter.title + " - " + adapter.games.get(position).getName() + " Board", adapter.marketData), true, true);
                break;
            case 7:
                ((PlayGameActivity) adapter.context).showFragment(R.id.frmPlayGame, new DpMotorFragment(adapter.title + " - " + adapter.games.get(position).getName() + " Board", adapter.marketData), true, true);
                break;
            case 8:
                ((PlayGameActivity) adapter.context).showFragment(R.id.frmPlayGame, new HalfSangamBidFragment(adapter.title + " - " + adapter.games.get(position).getName() + " Board", adapter.marketData), true, true);
                break;
            case 9:
                ((PlayGameActivity) adapter.context).showFragment(R.id.frmPlayGame, new FullSangamFragment(adapter.title + " - " + adapter.games.get(position).getName() + " Board", adapter.marketData), true, true);
                break;
        }
    }
}
