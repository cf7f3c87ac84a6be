/*
 * Runs the Jodi bid screen. initViews sends a cutoff request, and the reply comes back to
 * setDates, which refills dates and dateLabels. Add checks the entered jodi and points, appends
 * one GameData and charges its points to walletBalance. onBidRemoved refunds the points of a
 * removed bid. Submit opens a confirm dialog whose totals come from the stored balance minus
 * walletBalance. The bids list is shared with the adapter, and dateLabels is shared with the
 * dialog helper and the date listener, so both lists are cleared and refilled in place rather than
 * replaced.
 */
package app.bid;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.games.rngames.R;
import com.games.rngames.model.DayAndDateResponse;
import com.games.rngames.model.PassDetailsConfirmDialog;
import com.games.rngames.model.PassMarketData;
import com.games.rngames.model.requestModel.DateAndSelectRequestModel;
import com.games.rngames.model.requestModel.GameEntry.GameData;
import com.games.rngames.view.activity.PlayGameActivity;

import java.util.ArrayList;

import app.adapter.BidEntryAdapter;
import app.common.AppUtils;
import app.common.CutoffRequestPresenter;
import app.listener.BidDatesListener;
import app.listener.BidDeleteListener;
import app.prefs.PreferenceStore;
import app.util.DateIndexAdvancer;

/**
 * Jodi bid screen (game id "1"): a two-digit number 00-99 and points for a date. A jodi covers the
 * whole day, so there is no open/close type. walletBalance is the stored wallet minus the points
 * of the listed bids.
 */
public class JodiFragment extends BaseGameFragment implements BidDatesListener, BidDeleteListener {
    public String title;
    public PassMarketData market;
    public Button dateButton, submitButton;
    public ArrayList<DayAndDateResponse> dates;
    public ArrayList<String> dateLabels;
    public ChoiceDialogHelper dialogHelper;
    public ArrayList<GameData> bids;
    public BidEntryAdapter bidAdapter;
    public CutoffRequestPresenter cutoffPresenter;
    /**
     * -1 means no date is chosen. Add also checks dates.isEmpty, because initViews sets this to 0
     * before any dates have arrived.
     */
    public int selectedDateIndex = -1;
    public long walletBalance = 0;

    public JodiFragment() {
    }

    public JodiFragment(String title, PassMarketData market) {
        this.title = title;
        this.market = market;
        // initViews reads both values back through titleArgument and marketArgument instead of
        // using these fields directly.
        keepArguments(title, market);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jodi;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void initViews() {
        title = titleArgument();
        market = marketArgument();
        AutoCompleteTextView jodiField = (AutoCompleteTextView) findViewInRoot(R.id.acTextSingleDigit);
        EditText pointsField = (EditText) findViewInRoot(R.id.edtPoints);
        // Long.parseLong throws if the stored balance is not a whole number.
        walletBalance = Long.parseLong(PreferenceStore.getBalance(context));
        cutoffPresenter = new CutoffRequestPresenter(context);
        dates = new ArrayList<>();
        dateLabels = new ArrayList<>();
        bids = new ArrayList<>();
        dateButton = (Button) findViewInRoot(R.id.btnPickDate);
        submitButton = (Button) findViewInRoot(R.id.btnSubmit);

        // The first date is chosen once the dates arrive in setDates.
        selectedDateIndex = 0;
        // Built now too, so a tap before the dates arrive opens an empty list instead of failing.
        dialogHelper = new ChoiceDialogHelper(context, dateLabels);
        // The request goes out before any dates exist, so buildRequest leaves the date unset.
        // Passing this routes the reply to setDates.
        cutoffPresenter.requestCutoffTime(buildRequest(), this);
        // The listener gets dateLabels itself, the same list that setDates refills, so a pick
        // after the reply indexes the current labels.
        dateButton.setOnClickListener(view ->
                dialogHelper.showDateDialog(new JodiDateSelectListener(this, dateLabels)));

        RecyclerView recyclerView = (RecyclerView) findViewInRoot(R.id.singlerecyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // This fragment is passed in as the delete listener, so a removal in the list calls
        // onBidRemoved.
        bidAdapter = new BidEntryAdapter(context, bids, this, 0);
        recyclerView.setAdapter(bidAdapter);

        findViewInRoot(R.id.addbutton).setOnClickListener(view -> {
            // The first failing check gives the message; a bid that is added shows none.
            String jodi = jodiField.getText().toString();
            String message;
            if (selectedDateIndex < 0 || dates.isEmpty()) {
                message = "Please Select Date";
            } else if (jodi.equals("")) {
                message = "Please enter digit.";
            } else if (FieldCheck.textEquals(pointsField, "")) {
                message = "Please enter points.";
            } else if (AmountParser.parseAmount(pointsField) < 10) {
                message = "Enter points 10 or more.";
            } else if (AmountParser.parseAmount(pointsField) % 5 != 0) {
                message = "Please enter valid point";
            } else if (!jodi.matches("[0-9]{2}")) {
                message = "Enter valid digit.";
            } else if (!dates.get(selectedDateIndex).isBid()) {
                message = "Bid is close this time";
            } else if (walletBalance < AmountParser.parseAmount(pointsField)) {
                message = Long.parseLong(PreferenceStore.getAddedAmount(context)) < 1 ? "add amount first" : "Insuficient balance";
            } else {
                // The balance is charged first so that the closing amount below is the balance
                // after this bid.
                walletBalance -= AmountParser.parseAmount(pointsField);
                GameData data = new GameData();
                data.setGameProviderId(market.getId());
                data.setGameId("1");
                data.setDate(dates.get(selectedDateIndex).getDate());
                data.setDay(dates.get(selectedDateIndex).getDay());
                data.setPoint(pointsField.getText().toString());
                data.setDigit(jodi);
                data.setClosing_amount("" + walletBalance);
                bids.add(data);
                bidAdapter.entries = bids;
                bidAdapter.notifyDataSetChanged();
                updateSubmitText(bids.size());
                pointsField.setText("");
                jodiField.setText("");
                // The return skips the toast, which is shown only when a check has failed.
                return;
            }
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        });

        submitButton.setText("SUBMIT");
        submitButton.setOnClickListener(view -> {
            if (bids.size() > 0) {
                PassDetailsConfirmDialog details = new PassDetailsConfirmDialog();
                details.setTitle(market.getName() + " " + dates.get(selectedDateIndex).getDate());
                details.setAfterWallet("" + walletBalance);
                details.setWalletAmount(PreferenceStore.getBalance(context));
                details.setTotalBid("" + bids.size());
                // The total is the stored balance minus the running balance. Example: 500 - 430 =
                // 70 for bids of 50 and 20.
                details.setTotalBidAmount("" + (Long.parseLong(PreferenceStore.getBalance(context)) - walletBalance));
                ConfirmBidsFragment fragment = new ConfirmBidsFragment(context, details, bids);
                fragment.setCancelable(false);
                fragment.show(((PlayGameActivity) context).getSupportFragmentManager(), "show");
            }
        });
    }

    /** "SUBMIT ( BIDS = n POINTS = p )" while bids are listed, else "SUBMIT". */
    public final void updateSubmitText(int size) {
        // The points figure uses the same difference as the confirm dialog. The size argument
        // decides only which text is shown, while the count comes from bids.size().
        submitButton.setText(size > 0 ? "SUBMIT ( BIDS = " + bids.size() + " POINTS = " + (Long.parseLong(PreferenceStore.getBalance(context)) - walletBalance) + " )" : "SUBMIT");
    }

    @Override
    public void onBidRemoved(long points, int position) {
        // position must be a valid index into bids. The points are added back to the running
        // balance, so the Submit total drops by that amount.
        bids.remove(position);
        walletBalance += points;
        updateSubmitText(bids.size());
    }

    @Override
    public void setDates(ArrayList<DayAndDateResponse> list) {
        dates.clear();
        dates.addAll(list);
        dateLabels.clear();
        // The loop body is empty. DateIndexAdvancer.advance adds labels for the entry at i and
        // returns the next index.
        for (int i = 0; i < dates.size(); i = DateIndexAdvancer.advance(dates.get(i), dateLabels, i, 1)) {
        }
        if (!dateLabels.isEmpty()) dateButton.setText(dateLabels.get(0));
        // The helper is rebuilt on the same dateLabels list, so the date dialog shows the labels
        // just added.
        dialogHelper = new ChoiceDialogHelper(context, dateLabels);
    }

    /** The date is sent once the dates have arrived and one is chosen. */
    public final DateAndSelectRequestModel buildRequest() {
        DateAndSelectRequestModel model = new DateAndSelectRequestModel();
        model.setAppVersion(AppUtils.getInstance(context).getAppVersion());
        model.setDeviceId(AppUtils.getInstance(context).getAndroidId());
        model.setUserId(PreferenceStore.getUserId(context));
        model.setToken(PreferenceStore.getToken(context));
        model.setGameProviderId(market.getId());
        model.setGameId("1");
        if (selectedDateIndex > -1 && dates.size() > 0) {
            model.setDate(dates.get(selectedDateIndex).getDate());
        }
        return model;
    }
}
