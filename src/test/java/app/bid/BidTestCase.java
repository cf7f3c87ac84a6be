package app.bid;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.games.rngames.R;
import com.games.rngames.model.PassMarketData;
import com.games.rngames.view.activity.MainActivity;
import com.games.rngames.view.activity.PlayGameActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalTime;

import backend.Store;
import support.AppTestCase;

/** Opens a bid screen as the app does and drives its date, type, add and submit steps. */
public abstract class BidTestCase extends AppTestCase {
    protected Store.User user;
    protected ActivityController<PlayGameActivity> controller;
    protected PlayGameActivity activity;
    protected BaseGameFragment screen;

    /** One market that takes open and close bids all day, and a user with 1000 points. */
    @Before
    public void marketOpenAllDay() {
        backend.store.markets.clear();
        backend.store.markets.add(new Store.Market("1", "KALYAN", LocalTime.MAX, LocalTime.MAX));
        user = signedIn(1000);
    }

    /** Opens the market's games list and taps the game's row; returns once its dates arrived. */
    protected void open(int row) {
        show(row);
        await(() -> !text(R.id.btnPickDate).equals("SELECT DATE"));
    }

    /** Opens the market's games list and taps the game's row; returns once the screen is up. */
    protected void show(int row) {
        PassMarketData market = new PassMarketData();
        market.setId("1");
        market.setName("KALYAN");
        Intent intent = new Intent(context, PlayGameActivity.class)
                .putExtra("gameProvider", "KALYAN").putExtra("marketData", market);
        controller = Robolectric.buildActivity(PlayGameActivity.class, intent).setup();
        activity = controller.get();
        RecyclerView games = activity.findViewById(R.id.rclGame);
        games.measure(0, 0);
        games.layout(0, 0, 1080, 1920);
        games.findViewHolderForAdapterPosition(row).itemView.performClick();
        await(() -> current() != screen && current().getView() != null);
        screen = current();
    }

    private BaseGameFragment current() {
        return (BaseGameFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frmPlayGame);
    }

    protected View view(int id) {
        return screen.getView().findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected void enter(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    /** Taps a button and picks a row of the list dialog it opens. */
    protected void pick(int button, int row) {
        Dialog before = ShadowAlertDialog.getLatestAlertDialog();
        view(button).performClick();
        await(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != before && dialog.isShowing() && dialog.findViewById(R.id.lstView) != null;
        });
        ListView list = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lstView);
        shadowOf(list).performItemClick(row);
    }

    /** Taps Add and returns the message it showed, or null when it showed none. */
    protected String add() {
        ShadowToast.reset();
        view(R.id.addbutton).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Submits the listed bids, confirms them and waits for the main screen. */
    protected void submitAndConfirm() {
        view(R.id.btnSubmit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment confirm = activity.getSupportFragmentManager().findFragmentByTag("show");
        confirm.getView().findViewById(R.id.btnOk).performClick();
        next(activity, MainActivity.class);
    }
}
