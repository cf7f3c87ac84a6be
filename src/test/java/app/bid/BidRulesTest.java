/*
 * Checks what each bid screen refuses and how its pending list of bids changes, driving the
 * screens through BidTestCase's open, pick, enter and add helpers. Most tests first set the stored
 * balance pref "amount", so that points above it are refused. assertPointRules cycles through
 * refused point values, then sets a second pref to "0" and puts its value back afterwards, so
 * later rows start from the same state. Rows index the games list: rows 0 to 7 take one number
 * field and rows 8 and 9 the sangam fields. A refusal shows either as the toast text add returns
 * or as an error on a field.
 */
package app.bid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.games.rngames.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalTime;
import java.util.ArrayList;

import app.listener.BidDatesListener;
import app.prefs.PreferenceStore;
import backend.Store;

/** What each bid screen refuses, with its own message, and how its list of bids changes. */
public class BidRulesTest extends BidTestCase {

    /** Adds the number with the points and returns the message shown. */
    private String add(String number, String points) {
        enter(R.id.acTextSingleDigit, number);
        enter(R.id.edtPoints, points);
        // Null means no toast appeared, which these tests read as the bid being accepted.
        return add();
    }

    /**
     * Points below 10, off the steps of 5, more than the 20 left, and the same once the pref the
     * screen asks "was anything added" of is 0.
     */
    private void assertPointRules(String row, String addedKey, Runnable number) {
        // With the balance of 20 the callers set, 5 is under the minimum of 10, 12 is off the
        // steps of 5, and 25 is a valid step above the balance.
        String[][] cases = {{"5", "Enter points 10 or more."}, {"12", "Please enter valid point"}, {"25", "Insuficient balance"}};
        for (String[] c : cases) {
            // The number is entered again before each case, so every case starts from a valid
            // number whatever the previous add left in the field.
            number.run();
            enter(R.id.edtPoints, c[0]);
            assertEquals(row, c[1], add());
        }
        // Saved so it can be put back at the end.
        String added = PreferenceStore.getString(context, addedKey);
        // With this pref at "0", points of 25 give the add-amount message rather than the balance
        // message.
        PreferenceStore.putString(context, addedKey, "0");
        number.run();
        enter(R.id.edtPoints, "25");
        assertEquals(row, "add amount first", add());
        // Restored so the caller's next row sees the original value.
        PreferenceStore.putString(context, addedKey, added);
    }

    @Test
    public void digitAndPannaScreensRefuseInvalidNumbersAndPoints() {
        // Per games list row: a number the screen refuses, one it takes.
        String[][] numbers = {{"12", "7"}, {"5", "05"}, {"112", "123"}, {"123", "112"}, {"556", "000"},
                {"12", "3"}, {"1243", "1234"}, {"123", "1234"}};
        // A balance of 20 is enough for 10 points and too little for 25.
        PreferenceStore.putString(context, "amount", "20");
        for (int row = 0; row < numbers.length; row++) {
            // open returns once dates have arrived, so the date pick below finds a filled list.
            open(row);
            pick(R.id.btnPickDate, 0);
            // Row 1 is used without choosing a type, while every other row needs one before add.
            if (row != 1) pick(R.id.btnType, 0);
            String valid = numbers[row][1];
            // The refused number, with otherwise valid points, gives the digit message.
            assertEquals("row " + row, "Enter valid digit.", add(numbers[row][0], "10"));
            // valid is captured so the lambda refills the field with a number the screen accepts.
            assertPointRules("row " + row, "totalAmount", () -> enter(R.id.acTextSingleDigit, valid));
        }
    }

    @Test
    public void suggestionsAreTheNumbersTheScreensTake() {
        open(0);
        AutoCompleteTextView digits = (AutoCompleteTextView) view(R.id.acTextSingleDigit);
        // Row 0 suggests ten numbers, beginning with "0".
        assertEquals(10, digits.getAdapter().getCount());
        assertEquals("0", digits.getAdapter().getItem(0).toString());
        open(4);
        pick(R.id.btnPickDate, 0);
        pick(R.id.btnType, 0);
        String first = ((AutoCompleteTextView) view(R.id.acTextSingleDigit)).getAdapter().getItem(0).toString();
        // Row 4's first suggestion, added as it stands, is accepted with no toast.
        assertNull(add(first, "10"));
    }

    @Test
    public void sangamScreensRefuseInvalidPannasAndMoreThanHundredPoints() {
        PreferenceStore.putString(context, "amount", "20");
        open(8);
        pick(R.id.btnPickDate, 0);
        // Open panna 132 with close digit 4 is refused through an error on the open panna field,
        // not through a toast.
        enter(R.id.edtOpenPanna, "132");
        enter(R.id.edtCloseDigit, "4");
        enter(R.id.edtPoints, "10");
        add();
        assertEquals("Enter valid number.", ((EditText) view(R.id.edtOpenPanna)).getError().toString());
        // 105 points are over the sangam limit, while BidScreensTest places exactly 100 on row 9.
        enter(R.id.edtPoints, "105");
        assertEquals("Amount must be less than 100.", add());
        // Half sangam's point rules zero totalAmount, while full sangam's below zero amount.
        assertPointRules("half sangam", "totalAmount", () -> enter(R.id.edtOpenPanna, "000"));

        open(9);
        pick(R.id.btnPickDate, 0);
        // Add with empty fields marks the open panna field first.
        add();
        assertEquals("Required field.", ((EditText) view(R.id.edtOpenPanna)).getError().toString());
        enter(R.id.edtOpenPanna, "123");
        // A close panna of 321 is refused with the same error, while 479 below passes.
        enter(R.id.edtClosePanna, "321");
        add();
        assertEquals("Required field.", ((EditText) view(R.id.edtClosePanna)).getError().toString());
        enter(R.id.edtClosePanna, "479");
        enter(R.id.edtPoints, "105");
        assertEquals("Amount must be less than 100.", add());
        assertPointRules("full sangam", "amount", () -> enter(R.id.edtOpenPanna, "100"));
    }

    /** With no dates (the server knows no such market, or sends none) a date tap opens an empty list and Add asks for a date. */
    @Test
    public void withoutDatesEachScreenAsksForADate() {
        // Removes the market the setup added, so the server has no dates to send.
        backend.store.markets.clear();
        for (int row = 0; row < 10; row++) {
            // show rather than open, because open would wait for dates that never arrive.
            show(row);
            view(R.id.btnPickDate).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("row " + row, 0, ((ListView) dialog.findViewById(R.id.lstView)).getCount());
            dialog.dismiss();
            assertEquals("row " + row, "Please Select Date", add());
            ((BidDatesListener) screen).setDates(new ArrayList<>());
            assertEquals("row " + row, "SELECT DATE", text(R.id.btnPickDate));
        }
    }

    /** Each add replaces the pending pannas, bid only while the stored balance covers them. */
    @Test
    public void pannaAndMotorScreensBidOnlyWhatTheBalanceCovers() {
        // A balance of 25 covers two 10-point bids but not three, which would cost 30.
        PreferenceStore.putString(context, "amount", "25");
        String[] numbers = {"1", "1234", "1230"};
        // Rows 5 to 7 are the all-pannas screen and the two motor screens.
        for (int row = 5; row <= 7; row++) {
            open(row);
            pick(R.id.btnPickDate, 0);
            pick(R.id.btnType, 0);
            // The second add leaves the same totals, so it replaces the first add's bids instead
            // of adding to them.
            for (int i = 0; i < 2; i++) {
                assertNull("row " + row, add(numbers[row - 5], "10"));
                assertEquals("row " + row, "SUBMIT ( BIDS = 2 POINTS = 20 )", text(R.id.btnSubmit));
            }
        }
    }

    @Test
    public void closedMarketTakesBidsForLaterDatesOnly() {
        // Open and close times of LocalTime.MIN, unlike the LocalTime.MAX of the setup, make the
        // market refuse the first date.
        backend.store.markets.set(0, new Store.Market("1", "KALYAN", LocalTime.MIN, LocalTime.MIN));
        open(1);
        pick(R.id.btnPickDate, 0);
        assertEquals("Bid is close this time", add("42", "10"));
        pick(R.id.btnPickDate, 1);
        assertNull(add("42", "10"));
    }

    @Test
    public void deletingBidGivesPointsBackAndNewDateDropsBids() {
        open(3);
        pick(R.id.btnPickDate, 0);
        pick(R.id.btnType, 1);
        assertNull(add("112", "10"));
        assertNull(add("100", "20"));
        RecyclerView list = (RecyclerView) view(R.id.singlerecyclerview);
        // Measured and laid out so that view holders exist for the lookup below.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Deleting row 0 leaves one bid of 20 points, so row 0 held the 10-point bid.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDelete).performClick();
        assertEquals("SUBMIT ( BIDS = 1 POINTS = 20 )", text(R.id.btnSubmit));
        // Choosing another date empties the pending list and resets the submit and type buttons.
        pick(R.id.btnPickDate, 1);
        assertEquals("SUBMIT", text(R.id.btnSubmit));
        assertEquals("SELECT TYPE", text(R.id.btnType));
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
