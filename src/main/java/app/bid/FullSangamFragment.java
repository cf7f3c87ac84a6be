/*
 * Lets the user build a list of full sangam bids, each an open and a close panna with a points
 * amount, for one market date, and then confirm them together. initViews asks the cutoff presenter
 * for the market's dates, which arrive through setDates and become the labels of the date dialog.
 * The add button checks the two pannas, the points, the date's bid flag and the balance before
 * appending a GameData entry. walletBalance is the balance left after pending bids: it drops on
 * each add, rises in onBidRemoved and is reset on a date change. The submit button passes the list
 * and totals to ConfirmBidsFragment.
 */
package app.bid;

import android.content.Context;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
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

public class FullSangamFragment extends BaseGameFragment implements BidDatesListener, BidDeleteListener {
    public String title;
    public PassMarketData market;
    public Button pickDateButton;
    public RecyclerView recyclerView;
    public BidEntryAdapter bidAdapter;
    public Button submitButton;
    public EditText openPannaField;
    public EditText closePannaField;
    public EditText pointsField;
    public ArrayList<GameData> bids;
    /**
     * Stored wallet amount minus the points of the listed bids; e.g. a wallet of 500 with bids of
     * 50 and 20 gives 430.
     */
    public long walletBalance;
    public ArrayList<DayAndDateResponse> dayAndDateList;
    public CutoffRequestPresenter cutoffPresenter;
    public ArrayList<String> dateLabels;
    public ChoiceDialogHelper dialogHelper;
    /**
     * -1 until initViews sets it to 0; the add button also requires dayAndDateList to be non-empty
     * before indexing it.
     */
    public int selectedDateIndex = -1;

    public FullSangamFragment() {
    }

    public FullSangamFragment(String title, PassMarketData market) {
        this.title = title;
        this.market = market;
        keepArguments(title, market);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_full_sangam;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void initViews() {
        title = titleArgument();
        market = marketArgument();
        pickDateButton = (Button) findViewInRoot(R.id.btnPickDate);
        recyclerView = (RecyclerView) findViewInRoot(R.id.singlerecyclerview);
        submitButton = (Button) findViewInRoot(R.id.btnSubmit);
        openPannaField = (EditText) findViewInRoot(R.id.edtOpenPanna);
        closePannaField = (EditText) findViewInRoot(R.id.edtClosePanna);
        pointsField = (EditText) findViewInRoot(R.id.edtPoints);

        // Parsed as a long, so the stored amount must be a plain whole number.
        walletBalance = Long.parseLong(PreferenceStore.getWalletAmount(context));
        cutoffPresenter = new CutoffRequestPresenter(context);

        dayAndDateList = new ArrayList<>();
        dateLabels = new ArrayList<>();
        bids = new ArrayList<>();
        DateAndSelectRequestModel model = new DateAndSelectRequestModel();
        model.setAppVersion(AppUtils.getInstance(context).getAppVersion());
        model.setDeviceId(AppUtils.getInstance(context).getAndroidId());
        model.setUserId(PreferenceStore.getUserId(context));
        model.setToken(PreferenceStore.getToken(context));
        model.setGameProviderId(market.getId());
        // The same game id "9" is written into every bid below.
        model.setGameId("9");
        if (selectedDateIndex > -1) {
            if (dayAndDateList.size() > 0)
                model.setDate(dayAndDateList.get(selectedDateIndex).getDate());
        }
        // This fragment receives the dates through setDates.
        cutoffPresenter.requestCutoffTime(model, this);

        selectedDateIndex = 0;
        // Built now too, so a tap before the dates arrive opens an empty list instead of failing.
        dialogHelper = new ChoiceDialogHelper(context, dateLabels);
        submitButton.setText("SUBMIT");
        // The field is read on each tap, so a tap after setDates uses the rebuilt helper.
        pickDateButton.setOnClickListener(view -> {
            dialogHelper.showDateDialog(new FullSangamDateSelectListener(this, dateLabels));
        });

        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        bidAdapter = new BidEntryAdapter(context, bids, this, 1);
        recyclerView.setAdapter(bidAdapter);

        findViewInRoot(R.id.addbutton).setOnClickListener(view -> {

            if (selectedDateIndex < 0 || dayAndDateList.isEmpty()) {
                Toast.makeText(context, "Please Select Date", Toast.LENGTH_SHORT).show();
                return;
            }

            // Exactly "000" is accepted as it is and skips the digit rule.
            if (!FieldCheck.textEquals(openPannaField, "000")) {
                // An empty field counts as 0, which the rule below refuses.
                int openPanna = openPannaField.getText().length() == 0 ? 0 : Integer.parseInt(openPannaField.getText().toString());
                Log.i("DATATAT", "" + openPanna);
                // split the number into its decimal digits, most significant first
                int[] digits = new int[String.valueOf(openPanna).length()];
                int position = String.valueOf(openPanna).length();
                while (true) {
                    position--;
                    if (openPanna <= 0) {
                        break;
                    }
                    digits[position] = openPanna % 10;
                    openPanna /= 10;
                }
                // Needs at least three digits and judges the first three. It accepts
                // non-decreasing digits (123, 112, 111, 122), a pair that does not decrease
                // followed by 0 (120, 110), or 0 in both last places (100). 321, 102 and 45 fail.
                boolean valid = digits.length > 2
                        && (digits[1] > digits[0] && (digits[2] > digits[1] || digits[2] == 0)
                        || digits[1] == digits[0] && (digits[2] > digits[1] || digits[2] == 0)
                        || digits[1] > digits[0] && digits[2] == digits[1]
                        || digits[1] == 0 && digits[2] == 0
                        || digits[1] == digits[0] && digits[2] == digits[1]);
                if (!valid) {
                    openPannaField.requestFocus();
                    openPannaField.setError("Required field.");
                    return;
                }
            }

            // Same digit rule as for the open panna above.
            if (!FieldCheck.textEquals(closePannaField, "000")) {
                int closePanna = closePannaField.getText().length() == 0 ? 0 : Integer.parseInt(closePannaField.getText().toString());
                Log.i("DATATAT", "" + closePanna);
                // split the number into its decimal digits, most significant first
                int[] digits = new int[String.valueOf(closePanna).length()];
                int position = String.valueOf(closePanna).length();
                while (true) {
                    position--;
                    if (closePanna <= 0) {
                        break;
                    }
                    digits[position] = closePanna % 10;
                    closePanna /= 10;
                }
                boolean valid = digits.length > 2
                        && (digits[1] > digits[0] && (digits[2] > digits[1] || digits[2] == 0)
                        || digits[1] == digits[0] && (digits[2] > digits[1] || digits[2] == 0)
                        || digits[1] > digits[0] && digits[2] == digits[1]
                        || digits[1] == 0 && digits[2] == 0
                        || digits[1] == digits[0] && digits[2] == digits[1]);
                if (!valid) {
                    closePannaField.requestFocus();
                    closePannaField.setError("Required field.");
                    return;
                }
            }
            if (FieldCheck.textEquals(pointsField, "") || pointsField.getText().toString().equals(null)) {
                Toast.makeText(context, "Please enter points.", Toast.LENGTH_SHORT).show();
            } else {
                // Accepted points run from 10 to 100 in steps of 5: 25 passes, 12 fails the step
                // check and 105 fails the upper bound.
                if (AmountParser.parseAmount(pointsField) < 10) {
                    Toast.makeText(context, "Enter points 10 or more.", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (AmountParser.parseAmount(pointsField) > 9) {
                    if (Long.parseLong(pointsField.getText().toString()) % 5 != 0) {
                        Toast.makeText(context, "Please enter valid point", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (AmountParser.parseAmount(pointsField) > 100) {
                        Toast.makeText(context, "Amount must be less than 100.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                    // Each date carries its own flag, and a date whose bidding is closed refuses
                    // new entries.
                    if (!dayAndDateList.get(selectedDateIndex).isBid()) {
                        Toast.makeText(context, "Bid is close this time", Toast.LENGTH_SHORT).show();
                        return;
                    }


                    // Compared with the running balance, so earlier pending bids count. A stored
                    // balance below 1 gets a different message.
                    if (walletBalance < AmountParser.parseAmount(pointsField)) {
                    if (Long.parseLong(PreferenceStore.getBalance(context)) < 1) {
                        Toast.makeText(context, "add amount first", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(context, "Insuficient balance", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Deducted now so the next add sees it; e.g. 500 less 50 points leaves 450, which
                // is also saved as the entry's closing amount.
                walletBalance = walletBalance - Long.parseLong(pointsField.getText().toString());
                GameData data = new GameData();
                data.setGameProviderId(market.getId());
                data.setGameId("9");
                data.setDate(dayAndDateList.get(selectedDateIndex).getDate());
                data.setDay(dayAndDateList.get(selectedDateIndex).getDay());
                data.setPoint(pointsField.getText().toString());
                // Stored both joined, e.g. "123-456", and as separate open and close fields.
                data.setPanna(openPannaField.getText().toString()+"-"+closePannaField.getText().toString());
                data.setOpenPanna(openPannaField.getText().toString());
                data.setClosePanna(closePannaField.getText().toString());

                data.setClosing_amount("" + walletBalance);
                bids.add(data);
                bidAdapter.entries = bids;
                bidAdapter.notifyDataSetChanged();
                updateSubmitButton(bids.size());
                pointsField.setText("");
                openPannaField.setText("");
                closePannaField.setText("");
                // Hiding the keyboard needs the host to be a PlayGameActivity with a focused view;
                // otherwise the exception is ignored and the keyboard stays up.
                try {
                    InputMethodManager inputMethodManager = (InputMethodManager) ((PlayGameActivity) context).getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(((PlayGameActivity) context).getCurrentFocus().getWindowToken(), 0);
                } catch (Exception exception) {
                }

            }
        });
        submitButton.setOnClickListener(view -> {
            // With an empty list the button does nothing.
            if (bids.size() > 0) {
                PassDetailsConfirmDialog data = new PassDetailsConfirmDialog();
                data.setTitle(market.getName() + " " + dayAndDateList.get(selectedDateIndex).getDate());
                data.setAfterWallet("" + walletBalance);
                data.setWalletAmount(PreferenceStore.getWalletAmount(context));
                data.setTotalBid("" + bids.size());
                // Total points are the stored wallet amount minus the running balance, e.g. 500 −
                // 430 = 70.
                data.setTotalBidAmount("" + (Long.parseLong(PreferenceStore.getWalletAmount(context)) - walletBalance));
                ConfirmBidsFragment fragment = new ConfirmBidsFragment(context, data, bids);
                fragment.setCancelable(false);
                fragment.show((((PlayGameActivity) context).getSupportFragmentManager()), "show");
            }
        });
    }

    /**
     * Shows the count and total points, e.g. "SUBMIT ( BIDS = 2 POINTS = 70 )"; with no bids the
     * plain label returns.
     */
    public final void updateSubmitButton(int bidCount) {
        submitButton.setText((bidCount > 0) ? "SUBMIT ( BIDS = " + bids.size() + " POINTS = " + (Long.parseLong(PreferenceStore.getWalletAmount(context)) - walletBalance) + " )" : "SUBMIT");
    }

    @Override
    public void onBidRemoved(long amount, int pos) {
        // Removes the entry at the given position and gives its points back to the running
        // balance, which keeps the total on the button right.
        bids.remove(pos);
        walletBalance = walletBalance + amount;
        updateSubmitButton(bids.size());
    }

    @Override
    public void setDates(ArrayList<DayAndDateResponse> list) {
        // Replaced rather than appended, so a repeated response does not duplicate dates.
        dayAndDateList.clear();
        dayAndDateList.addAll(list);
        dateLabels.clear();
        int sessionCount = dayAndDateList.size();
        int i = 0;
            // advance gets each entry, the label list and the index, and returns the next index to
            // visit; the loop ends once that index reaches sessionCount.
            while (i < sessionCount) {
                i = DateIndexAdvancer.advance(dayAndDateList.get(i), dateLabels, i, 1);
            }
            // The first label is shown to match selectedDateIndex = 0; no label leaves the button.
            if (!dateLabels.isEmpty()) pickDateButton.setText(dateLabels.get(0));
            // Rebuilt over the refreshed labels for the next tap on the date button.
            dialogHelper = new ChoiceDialogHelper(context, dateLabels);

    }

}
