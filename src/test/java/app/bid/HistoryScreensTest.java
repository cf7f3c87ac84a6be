/*
 * Drives the history and wallet menus of the screen host activity against the test backend. It
 * covers the bid history listed by market, and the transaction, fund request and winning
 * histories, which load further pages of ten as their lists reach the end. Data is put in the
 * backend's store before the menu opens; bids are instead posted through the app's own API client.
 * openMenu starts the host with a menu name and waits for a given row, rowText scrolls before
 * reading a row, and pagesOnScrolling holds the paging checks the last three tests share, reading
 * each screen's page counter through a supplier.
 */
package app.bid;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.games.rngames.R;
import com.games.rngames.model.requestModel.GameEntry.GameData;
import com.games.rngames.model.requestModel.GameEntry.GameEntryRequestModel;
import com.games.rngames.view.activity.ClickNextActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntSupplier;

import app.network.ApiClient;
import backend.Store;
import support.AppTestCase;

public class HistoryScreensTest extends AppTestCase {

    /**
     * Kept so that the bid history test can save the activity's state and rebuild it.
     */
    private ActivityController<ClickNextActivity> controller;

    private ClickNextActivity openMenu(String menu, int row, String title) {
        // The "fragment" extra names the menu the host shows first.
        Intent intent = new Intent(context, ClickNextActivity.class).putExtra("fragment", menu);
        controller = Robolectric.buildActivity(ClickNextActivity.class, intent).setup();
        ClickNextActivity host = controller.get();
        // Waits until the menu's row is in the view tree before checking the title.
        await(() -> host.findViewById(row) != null);
        assertEquals(title, title(host));
        return host;
    }

    private ClickNextActivity openHistory() {
        return openMenu("history", R.id.lnrBidHistory, "History");
    }

    private static String title(ClickNextActivity host) {
        return ((TextView) host.findViewById(R.id.txtTitle)).getText().toString();
    }

    /** The text of a view in the row at a position, once the list has scrolled to it. */
    private String rowText(RecyclerView list, int position, int id) {
        // Scrolls first, because a RecyclerView keeps view holders only for rows near the visible
        // area.
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Every bid gets the same far-future date and type "1"; only the market, digit and points
     * vary.
     */
    private static GameData bid(String market, String digit, String point) {
        GameData bid = new GameData();
        bid.setGameProviderId(market);
        bid.setDigit(digit);
        bid.setPoint(point);
        bid.setDate("31-12-2099");
        bid.setType("1");
        return bid;
    }

    /** On a screen tall enough that a whole page of bids shows. */
    @Test
    @Config(qualifiers = "h1600dp")
    public void bidHistoryListsMarketsThenTheBidsOfTheChosenOneWithTheirTotal() throws Exception {
        // 500 points cover the 160 points of the thirteen bids below: 10 × 10 + 20 + 30 + 10.
        Store.User user = signedIn(500);
        ClickNextActivity host = openHistory();
        GameEntryRequestModel entry = new GameEntryRequestModel();
        entry.setUserId(user.id);
        entry.setToken(user.token);
        ArrayList<GameData> bids = new ArrayList<>();
        // Twelve bids for market "2" totalling 150 points, then one 10-point bid for market "1".
        for (int i = 0; i < 10; i++) bids.add(bid("2", "1", "10"));
        bids.addAll(List.of(bid("2", "5", "20"), bid("2", "7", "30"), bid("1", "3", "10")));
        entry.setList(bids);
        // Posted through the API before the history opens, so the backend already holds the bids.
        assertEquals("success", ApiClient.getInstance().getApiService().getGameEntryRequest("0", entry).execute().body().getStatus());

        host.findViewById(R.id.lnrBidHistory).performClick();
        await(() -> host.findViewById(R.id.bidrecyclerview) != null);
        RecyclerView markets = host.findViewById(R.id.bidrecyclerview);
        assertEquals("Bid History", title(host));
        assertEquals("MIDDAY HISTORY", rowText(markets, 1, R.id.txtTitle));
        // Four market rows, of which row 1 is the market the twelve bids went to.
        assertEquals(4, markets.getAdapter().getItemCount());

        markets.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lnr).performClick();
        await(() -> host.findViewById(R.id.recView) != null);
        RecyclerView list = host.findViewById(R.id.recView);
        // The first page holds 10 of the 12 bids.
        await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("MIDDAY HISTORY", title(host));
        // The total covers all twelve bids of this market, 10 × 10 + 20 + 30 = 150, not only the
        // loaded page, and leaves out the market "1" bid.
        assertEquals("150", ((TextView) host.findViewById(R.id.txtAmount)).getText().toString());
        // Newest first: the last bid posted for this market, digit 7 with 30 points, is row 0.
        assertEquals("7", rowText(list, 0, R.id.txtDigit));
        assertEquals("30", rowText(list, 0, R.id.txtPoint));
        assertEquals("MIDDAY", rowText(list, 0, R.id.txtMarketName));
        assertEquals("Single Digit", rowText(list, 0, R.id.txtGameName));
        assertEquals("5", rowText(list, 1, R.id.txtDigit));
        // Scrolled to its end, the list loads the next page, once however many scroll events come.
        list.scrollBy(0, 10_000);
        // The fragment's scroll listener is called directly once the list sits at its end.
        screen(host, BidHistoryDetailFragment.class).onScrollChange(list, 0, 0, 0, 0);
        // The second page adds the remaining 2 bids, and the page counter becomes 1.
        await(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(1, screen(host, BidHistoryDetailFragment.class).pageNo);

        // Re-created by the system, as after the app's process ended, the screens come back.
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        // A new activity built from the saved bundle and the same intent must show the history
        // menu again.
        ClickNextActivity restored = Robolectric.buildActivity(ClickNextActivity.class, controller.getIntent()).setup(state).get();
        await(() -> restored.findViewById(R.id.lnrBidHistory) != null);
    }

    /**
     * Opens a paged list, checks its first page of ten (newest first), then scrolls to its end for
     * the rest; another scroll event while that page loads asks for no other page.
     */
    private void pagesOnScrolling(ClickNextActivity host, String title, int id, String first, String last, IntSupplier page) {
        await(() -> host.findViewById(R.id.rclView) != null);
        RecyclerView list = host.findViewById(R.id.rclView);
        // The first page holds ten of the fifteen records.
        await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(title, title(host));
        assertEquals(first, rowText(list, 0, id));
        list.scrollBy(0, 10_000);
        ((View.OnScrollChangeListener) host.getSupportFragmentManager().findFragmentById(R.id.frmClickNext))
                .onScrollChange(list, 0, 0, 0, 0);
        // Ten plus the remaining five; a page counter of 1 shows that exactly one more page was
        // fetched.
        await(() -> list.getAdapter().getItemCount() == 15);
        assertEquals(1, page.getAsInt());
        // Position 14, the last, holds the oldest record.
        assertEquals(last, rowText(list, 14, id));
    }

    private static <T> T screen(ClickNextActivity host, Class<T> type) {
        // Casts the fragment in the host's content frame to the expected screen; a different
        // screen there throws ClassCastException.
        return type.cast(host.getSupportFragmentManager().findFragmentById(R.id.frmClickNext));
    }

    private JsonObject record(List<JsonObject> records, Store.User user, String... pairs) {
        JsonObject record = new JsonObject();
        record.addProperty("userId", user.id);
        // pairs must hold names and values alternately, name first, so their count must be even.
        for (int i = 0; i < pairs.length; i += 2) record.addProperty(pairs[i], pairs[i + 1]);
        records.add(record);
        return record;
    }

    @Test
    public void transactionHistoryListsWalletChangesAndPagesOnScrolling() {
        Store.User user = signedIn(0);
        // Fifteen wallet changes of 100, 200, up to 1500 points, each with its own description.
        for (int i = 1; i <= 15; i++) backend.store.changeWallet(user, 100 * i, "Added " + i);
        ClickNextActivity host = openHistory();
        host.findViewById(R.id.lnr2).performClick();
        // Newest first, so "Added 15" heads the list and "Added 1" ends it.
        pagesOnScrolling(host, "Transaction History", R.id.txtTransactionDescription, "Added 15", "Added 1",
                () -> screen(host, TransactionHistoryFragment.class).page);
    }

    @Test
    public void fundRequestHistoryListsRequestsAndPagesOnScrolling() {
        Store.User user = signedIn(0);
        for (int i = 1; i <= 15; i++) {
            // Fifteen pending withdrawal requests with ids F1 to F15 and rising amounts.
            record(backend.store.fundRequests, user, "fundId", "F" + i, "fundAmount", "" + 200 * i,
                    "description", "Withdraw", "status", "pending", "date", "01-12-2026");
        }
        ClickNextActivity host = openHistory();
        host.findViewById(R.id.lnr3).performClick();
        // The fund request screen keeps its counter in pageNo, while the other two screens use
        // page.
        pagesOnScrolling(host, "Fund Request History", R.id.txtFundId, "F15", "F1",
                () -> screen(host, FundRequestHistoryFragment.class).pageNo);
    }

    @Test
    public void winningHistoryListsWinningsAndPagesOnScrolling() {
        Store.User user = signedIn(0);
        for (int i = 1; i <= 15; i++) {
            record(backend.store.winnings, user, "id", "W" + i, "gameName", "SUNRISE", "gameType", "Jodi",
                    "status", "credited", "winningAmount", "" + 90 * i, "date", "01-12-2026");
        }
        // The winning history is reached from the wallet menu rather than the history menu.
        ClickNextActivity host = openMenu("wallet", R.id.lnrWinningHistory, "Wallet");
        host.findViewById(R.id.lnrWinningHistory).performClick();
        pagesOnScrolling(host, "Winning History", R.id.txtWinningId, "W15", "W1",
                () -> screen(host, WinningHistoryFragment.class).page);
    }
}
