/*
 * Runs a screen where the user picks a date and a type, enters one digit from 0 to 9 and a point
 * amount, and each add appends one GameData bid to the pending list. initViews gives the fragment
 * to cutoffPresenter as its listener; setDates fills the date labels, and each tap on the type
 * button sends a request whose types setTypes shows in a dialog. walletBalance drops by each added
 * bid's points and rises in onBidRemoved. The submit text and the confirm dialog take the total as
 * the stored balance minus walletBalance.
 */
package app.bid;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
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
import java.util.Arrays;

import app.util.DateIndexAdvancer;
import app.listener.BidDatesListener;
import app.listener.BidDeleteListener;
import app.listener.BidTypesListener;
import app.prefs.PreferenceStore;
import app.common.AppUtils;
import app.common.CutoffRequestPresenter;
import app.adapter.BidEntryAdapter;

public class SingleDigitFragment extends BaseGameFragment implements BidDatesListener, BidTypesListener, BidDeleteListener {

    public String title;
    public PassMarketData marketData;
    public Button pickDateButton, typeButton, submitButton;
    public ChoiceDialogHelper dialogHelper;
    public RecyclerView recyclerView;
    public BidEntryAdapter bidAdapter;
    public CutoffRequestPresenter cutoffPresenter;

    /**
     * The selected entry's isBid flag decides whether an add may go ahead; setDates replaces the
     * contents in place.
     */
    public ArrayList<DayAndDateResponse> dates;
    public ArrayList<String> dateLabels;
    public ArrayList<String> types;
    /**
     * The same list object is assigned to bidAdapter.entries, so the adapter, the add button and
     * onBidRemoved share it.
     */
    public ArrayList<GameData> bids;
    /**
     * Set to 0 in initViews; SingleDigitDateSelectListener sets it when a date is picked.
     */
    public int selectedDateIndex = -1;
    /**
     * SingleDigitDateSelectListener resets this to -1 when the date changes, so the add button
     * asks for a type again.
     */
    public int selectedTypeIndex = -1;
    /**
     * The stored balance minus the points of the pending bids; each add is checked against this
     * value, not against the stored balance.
     */
    public long walletBalance = 0;

    @Override
    public void setDates(ArrayList<DayAndDateResponse> dateList) {
        dates.clear();
        dates.addAll(dateList);

        dateLabels.clear();
        // the helper gets each date with the label list and returns the next index
        for (int i = 0; i < dates.size(); i = DateIndexAdvancer.advance(dates.get(i), dateLabels, i, 1)) {
        }

        // An empty date list leaves the button as it is.
        if (!dateLabels.isEmpty()) pickDateButton.setText(dateLabels.get(0));

        // dialogHelper is built again here, on the same label list as in initViews. The date and
        // type dialogs both go through it.
        dialogHelper = new ChoiceDialogHelper(context, dateLabels);
    }

    @Override
    public void setTypes(ArrayList<String> typeList) {
        types.clear();
        types.addAll(typeList);

        dialogHelper.showTypeDialog(types, new SingleDigitTypeSelectListener(SingleDigitFragment.this, types));
    }

    @Override
    public void initViews() {
        title = titleArgument();
        marketData = marketArgument();
        final AutoCompleteTextView digitField = (AutoCompleteTextView) findViewInRoot(R.id.acTextSingleDigit);
        final EditText pointsField = (EditText) findViewInRoot(R.id.edtPoints);
        // The drop-down only offers the digits 0 to 9 as suggestions; the add button still checks
        // whatever text was typed.
        digitField.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
                Arrays.asList(0, 1, 2, 3, 4, 5,
                        6, 7, 8, 9)));

        walletBalance = Long.parseLong(PreferenceStore.getWalletBalance(context));
        cutoffPresenter = new CutoffRequestPresenter(context);
        types = new ArrayList<>();
        dates = new ArrayList<>();
        dateLabels = new ArrayList<>();
        bids = new ArrayList<>();
        pickDateButton = (Button) findViewInRoot(R.id.btnPickDate);
        typeButton = (Button) findViewInRoot(R.id.btnType);
        submitButton = (Button) findViewInRoot(R.id.btnSubmit);

        selectedDateIndex = 0;
        // Built now too, so a tap before the dates arrive opens an empty list instead of failing.
        dialogHelper = new ChoiceDialogHelper(context, dateLabels);
        // Sent while dates is still empty, so this first request carries no date.
        cutoffPresenter.requestCutoffTime(buildDateRequest(), SingleDigitFragment.this);
        pickDateButton.setOnClickListener(view ->
                dialogHelper.showDateDialog(new SingleDigitDateSelectListener(this, dateLabels))
        );

        // Each tap sends a new request with the current date; the dialog opens from setTypes.
        typeButton.setOnClickListener(view ->
                cutoffPresenter.requestSelectOp(buildDateRequest(), this)
        );

        recyclerView = (RecyclerView) findViewInRoot(R.id.singlerecyclerview);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutmanager);
        bidAdapter = new BidEntryAdapter(context, bids, this, 0);
        recyclerView.setAdapter(bidAdapter);

        // The checks run in order and the first one that fails picks the toast; a successful add
        // returns before the toast.
        findViewInRoot(R.id.addbutton).setOnClickListener(v -> {
            String message = "";
            if (selectedDateIndex < 0 || dates.isEmpty()) {
                message = "Please Select Date";
            } else if (selectedTypeIndex < 0) {
                message = "Please Select Type";
            } else if (digitField.getText().toString().equals("") || digitField.getText().toString().equals(null)) {
                message = "Please enter digit.";
            } else if (FieldCheck.textEquals(pointsField, "") || pointsField.getText().toString().equals(null)) {
                message = "Please enter points.";
            }else if (AmountParser.parseAmount(pointsField) < 10) {
                message = "Enter points 10 or more.";
            }else if (AmountParser.parseAmount(pointsField) > 9 && Long.parseLong(pointsField.getText().toString()) % 5 != 0) {
                message = "Please enter valid point";
            }else {
                // Long.parseLong accepts a leading zero or a sign, so "05" passes as 5, while "-1"
                // fails the range check below.
                long digit = Long.parseLong(digitField.getText().toString());

                if (digit < 0 || digit > 9) {
                    message = "Enter valid digit.";
                } else {
                    DayAndDateResponse cutOffDate = dates.get(selectedDateIndex);

                    if (!cutOffDate.isBid()) {
                        message = "Bid is close this time";
                    } else {

                        // Checked against the running balance: starting from 50, two 20-point bids
                        // leave 10, and a third is refused.
                        if (walletBalance >= AmountParser.parseAmount(pointsField)) {
                            // The closing amount stored below is the balance left after this bid.
                            walletBalance -= Long.parseLong(pointsField.getText().toString());
                            GameData data = new GameData();
                            data.setGameProviderId(marketData.getId());
                            data.setGameId("0");
                            data.setDate(dates.get(selectedDateIndex).getDate());
                            data.setDay(dates.get(selectedDateIndex).getDay());
                            String[] arrOfStr = types.get(selectedTypeIndex).split("\\s");
                            // The type is 1 when the last whitespace-separated word of the
                            // selected label is "open" in any letter case, and 0 otherwise.
                            int type = arrOfStr[arrOfStr.length - 1].equalsIgnoreCase("open") ? 1 : 0;
                            data.setClosing_amount("" + walletBalance);
                            data.setType("" + type);
                            data.setPoint(pointsField.getText().toString());
                            data.setDigit(digitField.getText().toString());
                            bids.add(data);
                            bidAdapter.entries = bids;
                            bidAdapter.notifyDataSetChanged();
                            updateSubmitText(bids.size());
                            pointsField.setText("");
                            digitField.setText("");

                            try {
                                InputMethodManager inputManager = (InputMethodManager) ((PlayGameActivity) context).getSystemService(Context.INPUT_METHOD_SERVICE);
                                // getCurrentFocus can return null; any exception here only leaves
                                // the keyboard open.
                                inputManager.hideSoftInputFromWindow(((PlayGameActivity) context).getCurrentFocus().getWindowToken(), 0);
                            } catch (Exception e) { /*Nothing to do here */}

                            return;
                        } else {
                            // Which message is shown depends on whether the stored added amount is
                            // below 1.
                            message = (Long.parseLong(PreferenceStore.getAddedAmount(context)) < 1 ? "add amount first" : "Insuficient balance");
                        }
                    }
                }
            }
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        });


        submitButton.setText("SUBMIT");

        // Does nothing while no bids are pending; the dialog's total is the stored balance minus
        // walletBalance.
        submitButton.setOnClickListener(view -> {
            if (bids.size() > 0) {
                PassDetailsConfirmDialog passDetailsConfirmDialog = new PassDetailsConfirmDialog();
                passDetailsConfirmDialog.setTitle(marketData.getName() + " " + dates.get(selectedDateIndex).getDate());
                passDetailsConfirmDialog.setAfterWallet(walletBalance + "");
                passDetailsConfirmDialog.setWalletAmount(PreferenceStore.getWalletBalance(context));
                passDetailsConfirmDialog.setTotalBid(bids.size() + "");
                passDetailsConfirmDialog.setTotalBidAmount("" + (Long.parseLong(PreferenceStore.getWalletBalance(context)) - walletBalance));

                ConfirmBidsFragment fragmentDialog = new ConfirmBidsFragment(context, passDetailsConfirmDialog, bids);
                fragmentDialog.setCancelable(false);
                fragmentDialog.show(((PlayGameActivity) context).getSupportFragmentManager(), "show");
            }
        });
    }

    public final void updateSubmitText(int length) {
        String text = "SUBMIT";
        // The argument only chooses the text; the count shown is bids.size(), and POINTS is the
        // stored balance minus walletBalance.
        if (length > 0)
            text = "SUBMIT ( BIDS = " + bids.size() + " POINTS = " + (Long.parseLong(PreferenceStore.getWalletBalance(context)) - walletBalance) + " )";

        submitButton.setText(text);
    }

    public SingleDigitFragment() {
    }

    public SingleDigitFragment(String title, PassMarketData marketData) {
        this.title = title;
        this.marketData = marketData;
        // Gets the same values that initViews reads back through titleArgument and marketArgument.
        keepArguments(title, marketData);
    }

    @Override
    public void onBidRemoved(long amount, int position) {
        // Removes by adapter position from the shared list and gives the amount back to the
        // running balance; the adapter is not refreshed here.
        this.bids.remove(position);
        walletBalance += amount;
        updateSubmitText(bids.size());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_single_digit;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public final DateAndSelectRequestModel buildDateRequest() {
        DateAndSelectRequestModel requestModel = new DateAndSelectRequestModel();
        requestModel.setAppVersion(AppUtils.getInstance(context).getAppVersion());
        requestModel.setDeviceId(AppUtils.getInstance(context).getAndroidId());
        requestModel.setUserId(PreferenceStore.getUserId(context));
        requestModel.setToken(PreferenceStore.getToken(context));
        requestModel.setGameProviderId(marketData.getId());
        requestModel.setGameId("0");
        // There is no date until setDates has filled dates, as on the first call from initViews.
        if (selectedDateIndex > -1 && dates.size() > 0) {
            requestModel.setDate(dates.get(selectedDateIndex).getDate());
        }
        return requestModel;
    }
}
