/*
 * Places bids on each of the ten game screens in games-list order, from date pick through submit
 * and confirmation, and checks what the backend's store then holds. Every test relies on
 * BidTestCase's setup of one all-day market and a user with 1000 points. The expected wallet is
 * therefore 1000 minus the points of all bids the screen produced: one bid for most screens, many
 * for the all-pannas and motor screens. assertPlaced reads the stored bids in order, so the
 * expected numbers must follow the order the screen sends them.
 */
package app.bid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.games.rngames.R;
import com.games.rngames.view.activity.MainActivity;
import com.games.rngames.view.activity.PlayGameActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each bid screen, opened from the games list: date, type, a valid number and points, add, submit, confirm. */
public class BidScreensTest extends BidTestCase {

    /** Picks the first date and type, enters the number and points and adds them. */
    private void addBid(String number, String points) {
        pick(R.id.btnPickDate, 0);
        pick(R.id.btnType, 0);
        enter(R.id.acTextSingleDigit, number);
        enter(R.id.edtPoints, points);
        // No toast means the add was accepted.
        assertNull(add());
    }

    /** The games list opened this game; after confirming, the server kept these bids and took their points. */
    private void assertPlaced(long wallet, String game, String... numbers) {
        // The title names the market and the game, showing that the games list opened the right
        // screen.
        assertEquals("KALYAN - " + game + " Board", activity.titleView.getText().toString());
        submitAndConfirm();
        assertEquals(wallet, user.wallet);
        List<String> placed = new ArrayList<>();
        for (JsonObject bid : backend.store.bids) {
            // Every stored bid must carry this game's type, and the digits are collected in stored
            // order.
            assertEquals(game, bid.get("gameType").getAsString());
            placed.add(bid.get("digit").getAsString());
        }
        assertEquals(Arrays.asList(numbers), placed);
    }

    @Test
    public void singleDigit() {
        open(0);
        addBid("7", "20");
        // 20 points leave 1000 − 20 = 980.
        assertPlaced(980, "Single Digit", "7");
    }

    /** Re-created by the system, as after the app's process ended, the confirm dialog still places its bids. */
    @Test
    public void confirmDialogPlacesItsBidsWhenTheScreensAreRecreated() {
        open(0);
        addBid("7", "20");
        view(R.id.btnSubmit).performClick();
        Bundle state = new Bundle();
        // Saves the state as the system would before the process ends; the new activity is then
        // built from this bundle and the same intent.
        controller.saveInstanceState(state);
        activity = Robolectric.buildActivity(PlayGameActivity.class, controller.getIntent()).setup(state).get();
        // The confirm dialog is found again by its "show" tag in the rebuilt activity, and its OK
        // still submits the bid added earlier.
        activity.getSupportFragmentManager().findFragmentByTag("show").getView().findViewById(R.id.btnOk).performClick();
        next(activity, MainActivity.class);
        assertEquals(980, user.wallet);
        assertEquals("7", backend.store.bids.get(0).get("digit").getAsString());
    }

    @Test
    public void jodi() {
        open(1);
        // Jodi takes the second date and no type.
        pick(R.id.btnPickDate, 1);
        enter(R.id.acTextSingleDigit, "05");
        enter(R.id.edtPoints, "15");
        assertNull(add());
        // 15 points leave 985.
        assertPlaced(985, "Jodi", "05");
    }

    @Test
    public void singlePana() {
        open(2);
        addBid("120", "10");
        assertPlaced(990, "Single Pana", "120");
    }

    @Test
    public void doublePana() {
        open(3);
        addBid("550", "10");
        assertPlaced(990, "Double Pana", "550");
    }

    @Test
    public void triplePana() {
        open(4);
        addBid("555", "10");
        assertPlaced(990, "Triple Pana", "555");
    }

    /** The digit's 12 single, 9 double and 1 triple pannas, each a bid. */
    @Test
    public void allPannasOfADigit() {
        open(5);
        addBid("0", "10");
        // 22 bids of 10 points each leave 1000 − 220 = 780.
        assertPlaced(780, "SP DP TP", "0", "118", "127", "136", "145", "190", "226", "235", "244", "280",
                "299", "334", "370", "389", "460", "479", "488", "550", "569", "578", "668", "677");
    }

    @Test
    public void spMotor() {
        open(6);
        addBid("1234", "10");
        // 1234 gives four three-digit combinations, so 4 × 10 = 40 points leave 960.
        assertPlaced(960, "SP Motor", "123", "124", "134", "234");
    }

    @Test
    public void dpMotor() {
        open(7);
        addBid("1230", "10");
        // 12 bids of 10 points leave 880.
        assertPlaced(880, "DP Motor", "112", "113", "110", "122", "133", "100", "223", "220", "233", "200", "330", "300");
    }

    @Test
    public void halfSangam() {
        open(8);
        pick(R.id.btnPickDate, 0);
        // The type button is tapped without picking a row.
        view(R.id.btnType).performClick();
        enter(R.id.edtOpenDigit, "5");
        enter(R.id.edtClosePanna, "140");
        enter(R.id.edtPoints, "50");
        assertNull(add());
        // The open digit and close panna are stored joined by a hyphen, and 50 points leave 950.
        assertPlaced(950, "Half Sangam", "5-140");
    }

    @Test
    public void fullSangam() {
        open(9);
        pick(R.id.btnPickDate, 2);
        enter(R.id.edtOpenPanna, "123");
        enter(R.id.edtClosePanna, "000");
        enter(R.id.edtPoints, "100");
        assertNull(add());
        // 100 points are accepted here, unlike the 105 that BidRulesTest sees refused, leaving
        // 900.
        assertPlaced(900, "Full Sangam", "123-000");
    }
}
