/*
 * Exercises the main screen reached from the splash screen. Tapping an open market opens its
 * games, while a closed one only toasts. Each of the three menu rows opens ClickNextActivity with
 * a different fragment. The notifications screen loads its next page on scrolling. The helper text
 * reads a TextView inside the row bound at an adapter position.
 */
package com.games.rngames.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.games.rngames.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalTime;

import app.bid.HistoryFragment;
import app.bid.ProfileFragment;
import app.bid.WalletFragment;
import backend.Store;
import support.AppTestCase;

public class MainActivityTest extends AppTestCase {

    /** The main screen as the app opens it for a logged-in user. */
    private MainActivity main() {
        signedIn(250);
        return next(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, and this line
     * then throws NullPointerException.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void marketsFromTheServerOpenTheirGamesScreenOrSayTheyAreClosed() {
        backend.store.markets.clear();
        // Opening at MIN and closing at MAX spans the whole day, so this market is open whenever
        // the test runs. The next market opens and closes at MIN, a zero-length window, so it
        // shows as closed.
        backend.store.markets.add(new Store.Market("7", "Kalyan", LocalTime.MIN, LocalTime.MAX));
        backend.store.markets.add(new Store.Market("8", "Milan", LocalTime.MIN, LocalTime.MIN));
        MainActivity main = main();
        RecyclerView list = main.findViewById(R.id.rclHome);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Kalyan", text(list, 0, R.id.txtGameName));
        assertEquals(main.getString(R.string.tv_market_open), text(list, 0, R.id.txtMarketStatus));
        assertEquals("Milan", text(list, 1, R.id.txtGameName));
        assertEquals(main.getString(R.string.tv_market_closed), text(list, 1, R.id.txtMarketStatus));

        // peekNextStartedActivity leaves the started-activity queue as it is. A null result proves
        // the closed market started nothing, and the later launch is still the one next takes.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(main.getString(R.string.tv_market_closed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).peekNextStartedActivity());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        PlayGameActivity games = next(main, PlayGameActivity.class);
        assertEquals("Kalyan", games.gameProvider);
        assertEquals("7", games.marketData.getId());
        // The market data carries the name in upper case, while gameProvider keeps the name as the
        // server gave it.
        assertEquals("KALYAN", games.marketData.getName());
    }

    @Test
    public void menusOpenTheirScreensInClickNextActivity() {
        MainActivity main = main();
        int[] rows = {R.id.txtHistory, R.id.txtWallet, R.id.txtProfile};
        Class<?>[] screens = {HistoryFragment.class, WalletFragment.class, ProfileFragment.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            // Each pass takes the ClickNextActivity the click started and checks that its frame
            // holds the fragment paired with that row.
            ClickNextActivity menu = next(main, ClickNextActivity.class);
            assertEquals(screens[i], menu.getSupportFragmentManager().findFragmentById(R.id.frmClickNext).getClass());
        }
    }

    @Test
    public void notificationsListTheServersAndLoadTheNextPageOnScrolling() {
        MainActivity main = main();
        assertEquals("250", main.txtAmount.getText().toString());
        main.findViewById(R.id.imgNotification).performClick();
        NotificaionActivity notifications = next(main, NotificaionActivity.class);
        RecyclerView list = notifications.findViewById(R.id.rclNotificaion);
        await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("Notice 12", text(list, 0, R.id.txtTitle));
        assertEquals("Market timings for week 12", text(list, 0, R.id.txtDescription));

        // The listener is called by hand after the scroll, so the next page is requested now. The
        // list then grows from 10 to 12 items, with the oldest notice last.
        list.scrollBy(0, 10_000);
        notifications.onScrollChange(list, 0, 0, 0, 0);
        await(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("Notice 1", notifications.notifications.get(11).getTitle());
        // The scroll event that came while that page loaded asked for no other.
        assertEquals(1, notifications.pageIndex);
    }
}
