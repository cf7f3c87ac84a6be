/*
 * Runs a screen where the user picks a date and a type, types a number of four or more digits and
 * a point amount, and the add button expands that number into three-digit pannas, each stored as
 * one pending GameData bid. initViews gives the fragment to cutoffPresenter as its listener;
 * setDates takes the date list and setTypes takes the type list and opens the type dialog, and
 * both dialogs go through dialogHelper. walletBalance is the running balance left after the
 * pending bids. The add, remove and submit paths change it or read it, and the point total is
 * always the stored balance minus it.
 */
package app.bid;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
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

import app.util.DateIndexAdvancer;
import app.listener.BidDatesListener;
import app.listener.BidDeleteListener;
import app.listener.BidTypesListener;
import app.prefs.PreferenceStore;
import app.common.AppUtils;
import app.common.CutoffRequestPresenter;
import app.adapter.BidEntryAdapter;

public class DpMotorFragment extends BaseGameFragment implements BidDatesListener, BidTypesListener, BidDeleteListener {

    /**
     * Set by the two-argument constructor, read again from the stored arguments in initViews, and
     * returned by getTitle.
     */
    public String title;
    /**
     * Its id goes into every request and every bid, and its name starts the confirm dialog's
     * title.
     */
    public PassMarketData marketData;
    public Button pickDateButton, typeButton, submitButton;
    public ChoiceDialogHelper dialogHelper;
    public RecyclerView recyclerView;
    public BidEntryAdapter bidAdapter;
    public CutoffRequestPresenter cutoffPresenter;

    /**
     * Filled by setDates; selectedDateIndex indexes this list, and the selected entry's isBid flag
     * decides whether an add may go ahead.
     */
    public ArrayList<DayAndDateResponse> dates;
    /**
     * Cleared and refilled in place, never reassigned, so dialogHelper and the date select
     * listener keep seeing the current labels.
     */
    public ArrayList<String> dateLabels;
    /**
     * Type labels from setTypes; the last word of the selected label decides the bid type.
     */
    public ArrayList<String> types;
    /**
     * The same list object is assigned to bidAdapter.entries, so the adapter, the add button and
     * onBidRemoved all work on one list.
     */
    public ArrayList<GameData> bids;
    /**
     * Set to 0 in initViews; buildDateRequest sends a date only when this is above -1 and dates is
     * not empty.
     */
    public int selectedDateIndex = -1;
    /**
     * Stays -1 until a type is picked; the add button refuses with "Please Select Type" while it
     * is negative.
     */
    public int selectedTypeIndex = -1;
    /**
     * Lowered by each pending bid's points and raised again in onBidRemoved; the add button resets
     * it to the stored balance before it builds a new set.
     */
    public long walletBalance = 0;

    @Override
    public void setDates(ArrayList<DayAndDateResponse> dateList) {
        // Replaced in place, so anything holding this list reference sees the new dates.
        dates.clear();
        dates.addAll(dateList);

        dateLabels.clear();
        // the helper gets each date with the label list and returns the next index
        for (int i = 0; i < dates.size(); i = DateIndexAdvancer.advance(dates.get(i), dateLabels, i, 1)) {
        }

        // An empty date list leaves the button as it is.
        if (!dateLabels.isEmpty()) pickDateButton.setText(dateLabels.get(0));

        // dialogHelper is built again here, on the same label list as in initViews.
        dialogHelper = new ChoiceDialogHelper(context, dateLabels);
    }

    @Override
    public void setTypes(ArrayList<String> typeList) {
        // Filled in place so the type listener built below and this field share one list; the
        // dialog opens as soon as the list arrives.
        types.clear();
        types.addAll(typeList);

        dialogHelper.showTypeDialog(types, new DpMotorTypeSelectListener(DpMotorFragment.this, types));
    }

    @Override
    public void initViews() {
        title = titleArgument();
        marketData = marketArgument();
        final AutoCompleteTextView numberField = (AutoCompleteTextView) findViewInRoot(R.id.acTextSingleDigit);
        final EditText pointsField = (EditText) findViewInRoot(R.id.edtPoints);

        walletBalance = Long.parseLong(PreferenceStore.getWalletBalance(context));

        cutoffPresenter = new CutoffRequestPresenter(context);
        types = new ArrayList<>();
        dates = new ArrayList<>();
        dateLabels = new ArrayList<>();
        bids = new ArrayList<>();
        pickDateButton = (Button) findViewInRoot(R.id.btnPickDate);
        typeButton = (Button) findViewInRoot(R.id.btnType);
        submitButton = (Button) findViewInRoot(R.id.btnSubmit);

        // Defaults to the first date, which is the label setDates puts on the button.
        selectedDateIndex = 0;
        // Built now too, so a tap before the dates arrive opens an empty list instead of failing.
        dialogHelper = new ChoiceDialogHelper(context, dateLabels);
        // Sent while dates is still empty, so this first request carries no date.
        cutoffPresenter.requestCutoffTime(buildDateRequest(), DpMotorFragment.this);
        pickDateButton.setOnClickListener(view ->
                dialogHelper.showDateDialog(new DpMotorDateSelectListener(this, dateLabels))
        );

        // Each tap sends a new request built with the current selected date; the type dialog
        // itself is opened from setTypes.
        typeButton.setOnClickListener(view ->
                cutoffPresenter.requestSelectOp(buildDateRequest(), this)
        );

        recyclerView = (RecyclerView) findViewInRoot(R.id.singlerecyclerview);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutmanager);
        bidAdapter = new BidEntryAdapter(context, bids, this, 1);
        recyclerView.setAdapter(bidAdapter);

        // The checks run in order and the first one that fails picks the toast; a successful add
        // returns early, so no toast is shown.
        findViewInRoot(R.id.addbutton).setOnClickListener(v -> {
            String message = "";
            if (selectedDateIndex < 0 || dates.isEmpty()) {
                message = "Please Select Date";
            } else if (selectedTypeIndex < 0) {
                message = "Please Select Type";
            } else if (numberField.getText().toString().equals("") || numberField.getText().toString().equals(null)) {
                message = "Please enter digit.";
            } else if (FieldCheck.textEquals(pointsField, "") || pointsField.getText().toString().equals(null)) {
                message = "Please enter points.";
            }else if (AmountParser.parseAmount(pointsField) < 10) {
                message = "Enter points 10 or more.";
            }else if (AmountParser.parseAmount(pointsField) > 9 && Long.parseLong(pointsField.getText().toString()) % 5 != 0){
                message = "Please enter valid point";
            }else{
                boolean isValid = false;
                // Integer.parseInt drops leading zeros, so "0123" becomes 123, which has three
                // digits and is rejected below.
                int digit = Integer.parseInt(numberField.getText().toString());

                // The array is sized by the decimal length of digit and is filled from the last
                // slot backwards, so 1234 gives [1, 2, 3, 4].
                int[] i_list = new int[String.valueOf(digit).length()];
                for (int k = String.valueOf(digit).length() - 1; digit > 0; k--, digit = digit / 10) {
                    i_list[k] = digit % 10;
                }

                // valid: more than three digits, strictly increasing, a 0 allowed only as the last digit
                if (i_list.length > 3) {
                    boolean isAscDesc = true;
                    for (int i = 0; i < i_list.length; i++) {
                        // A 0 anywhere before the last position rejects the number, e.g. 1203.
                        if (i < i_list.length - 1 && i_list[i] == 0) {
                            isAscDesc = false;
                            break;
                        }
                    }

                    // Starting from 0 means the first digit only has to be positive; each later
                    // digit must be larger than the one before, except a 0 in last place: 1230
                    // passes, and 1324 fails at the 2.
                    int previousValue = 0;
                    for (int i = 0; i < i_list.length && isAscDesc; i++) {
                        if (i_list[i] > previousValue) {
                            previousValue = i_list[i];
                        } else if (i == i_list.length - 1 && i_list[i] == 0) {
                            previousValue = i_list[i];
                        } else {
                            isAscDesc = false;
                            break;
                        }
                    }
                    if (isAscDesc) {
                        isValid = true;
                    }
                }
                if (!isValid) {
                    message = "Enter valid digit.";
                } else {
                    DayAndDateResponse cutOffDate = dates.get(selectedDateIndex);

                    if (!cutOffDate.isBid()) {
                        message = "Bid is close this time";
                    } else {

                        // Compares one stake with the stored balance, since the set below replaces
                        // the pending one.
                        if (Long.parseLong(PreferenceStore.getWalletBalance(context)) >= AmountParser.parseAmount(pointsField)) {
                            bids.clear();
                            // Reset together with the list, so the points of the replaced set are
                            // not taken from the balance twice.
                            walletBalance = Long.parseLong(PreferenceStore.getWalletBalance(context));
                            int number = Integer.parseInt(numberField.getText().toString());
                            DigitHelper generator = new DigitHelper();
                            ArrayList<Integer> arr = new ArrayList<>();
                            // If this check fails, arr stays empty, so the list already cleared
                            // above stays empty and updateSubmitText(0) puts back the plain
                            // "SUBMIT" text.
                            if (generator.isMotorNumber(number)) {
                                int[] generatedArray = generator.digits(number);
                                // combine each digit with every later digit into three-digit pannas
                                for (int i = 0; i < generatedArray.length; i++) {
                                    if (i < generatedArray.length) {
                                        // tmp is digit i written twice. The first inner loop
                                        // appends each later digit to it (d d e), and the second
                                        // builds d e e. With digits 1,2,3,4 this gives 112, 113,
                                        // 114, 122, 133, 144, then 223, 224, 233, 244, then 334,
                                        // 344: n(n-1) pannas, so 12 for four digits.
                                        int tmp = (generatedArray[i] * 10) + generatedArray[i];

                                        for (int j = i + 1; j < generatedArray.length; j++) {
                                            arr.add((tmp * 10) + generatedArray[j]);
                                        }

                                        for (int j = i + 1; j < generatedArray.length; j++) {
                                            int tmp2 = (generatedArray[i] * 10) + generatedArray[j];
                                            tmp2 = (tmp2 * 10) + generatedArray[j];
                                            arr.add(tmp2);
                                        }
                                    }
                                }
                            } else {
                                System.out.println("INVALID NUMBER");
                            }

                            for (int i = 0; i < arr.size(); i++) {
                                // Bids are added only while the running balance covers their
                                // points. Once it does not, the remaining pannas are skipped.
                                // Each bid records the balance left after its own points.
                                if (walletBalance >= Long.parseLong(pointsField.getText().toString())) {
                                    // Example: with a balance of 100 and 30 points on 12 pannas,
                                    // three bids are kept with closing amounts 70, 40 and 10.
                                    walletBalance -= Long.parseLong(pointsField.getText().toString());
                                    GameData data = new GameData();
                                    data.setGameProviderId(marketData.getId());
                                    data.setGameId("7");
                                    data.setDate(dates.get(selectedDateIndex).getDate());
                                    data.setDay(dates.get(selectedDateIndex).getDay());
                                    // The type is 1 when the last whitespace-separated word of the
                                    // selected label is "open" in any letter case, and 0
                                    // otherwise; so a label ending in "Open" gives 1 and one
                                    // ending in "Close" gives 0.
                                    String[] arrOfStr = types.get(selectedTypeIndex).split("\\s");
                                    int type = arrOfStr[arrOfStr.length - 1].equalsIgnoreCase("open") ? 1 : 0;
                                    data.setType("" + type);
                                    data.setPoint(pointsField.getText().toString());
                                    data.setPanna((arr.get(i)).toString());
                                    data.setClosing_amount("" + walletBalance);
                                    bids.add(data);
                                }
                            }
                            // Assigns the same list again before the refresh, so the adapter shows
                            // exactly the set built above.
                            bidAdapter.entries = bids;
                            bidAdapter.notifyDataSetChanged();
                            updateSubmitText(bids.size());
                            pointsField.setText("");
                            numberField.setText("");

                            try {
                                InputMethodManager inputManager = (InputMethodManager) ((PlayGameActivity) context).getSystemService(Context.INPUT_METHOD_SERVICE);
                                // getCurrentFocus can return null; any exception here is ignored
                                // and only leaves the keyboard open.
                                inputManager.hideSoftInputFromWindow(((PlayGameActivity) context).getCurrentFocus().getWindowToken(), 0);
                            } catch (Exception e) { /*Nothing to do here */}

                            return;
                        } else {
                            // The balance is too low; which message is shown depends on whether
                            // the stored added amount is below 1.
                            message = (Long.parseLong(PreferenceStore.getAddedAmount(context)) < 1 ? "add amount first" : "Insuficient balance");
                        }
                    }
                }
            }
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        });

        submitButton.setText("SUBMIT");

        // Does nothing while no bids are pending.
        submitButton.setOnClickListener(view -> {
            if (bids.size() > 0) {
                PassDetailsConfirmDialog passDetailsConfirmDialog = new PassDetailsConfirmDialog();
                passDetailsConfirmDialog.setTitle(marketData.getName() + " " + dates.get(selectedDateIndex).getDate());
                passDetailsConfirmDialog.setAfterWallet(walletBalance + "");
                passDetailsConfirmDialog.setWalletAmount(PreferenceStore.getWalletBalance(context));
                passDetailsConfirmDialog.setTotalBid(bids.size() + "");
                // The total is the stored balance minus the running balance, e.g. 100 - 10 = 90
                // after three 30-point bids.
                passDetailsConfirmDialog.setTotalBidAmount("" + (Long.parseLong(PreferenceStore.getWalletBalance(context)) - walletBalance));

                ConfirmBidsFragment fragmentDialog = new ConfirmBidsFragment(context, passDetailsConfirmDialog, bids);
                // The confirm dialog cannot be dismissed by a back press or an outside tap; the
                // show call below needs context to be a PlayGameActivity.
                fragmentDialog.setCancelable(false);
                fragmentDialog.show(((PlayGameActivity) context).getSupportFragmentManager(), "show");
            }
        });

        // Feedback only while typing: the add button runs its own digit check, so this watcher
        // never blocks an add.
        numberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text of three characters or fewer keeps isValid false and is
                // marked invalid; this method only sets the error and never clears it.
                if (!s.toString().equals("")) {
                    boolean isValid = false;
                    if (s.toString().length() > 3) {
                        int digit = Integer.parseInt(s.toString());
                        final int[] i_list = new DigitHelper().digits(digit);
                        if (i_list.length > 3) {
                            boolean isAscDesc = true;
                            for (int i = 0; i < i_list.length; i++) {
                                if (i < i_list.length - 1 && i_list[i] == 0) {
                                    isAscDesc = false;
                                    break;
                                }
                            }

                            int previousValue = 0;
                            for (int i = 0; i < i_list.length && isAscDesc; i++) {
                                if (i_list[i] > previousValue) {
                                    previousValue = i_list[i];
                                } else if (i == i_list.length - 1 && i_list[i] == 0) {
                                    previousValue = i_list[i];
                                } else {
                                    isAscDesc = false;
                                    break;
                                }
                            }

                            if (isAscDesc) {
                                isValid = true;
                            }
                        }
                    }
                    if (!isValid) {
                        numberField.requestFocus();
                        numberField.setError("Invalid Number");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Same check on the final text; unlike onTextChanged, it clears the error once the
                // number is valid.
                if (!numberField.getText().toString().equals("")) {
                    boolean isValid = false;
                    if (numberField.getText().toString().length() > 3) {
                        int digit = Integer.parseInt(numberField.getText().toString());
                        final int[] i_list = new DigitHelper().digits(digit);
                        if (i_list.length > 3) {
                            boolean isAscDesc = true;
                            for (int i = 0; i < i_list.length; i++) {
                                if (i < i_list.length - 1 && i_list[i] == 0) {
                                    isAscDesc = false;
                                    break;
                                }
                            }
                            int previousValue = 0;
                            for (int i = 0; i < i_list.length && isAscDesc; i++) {
                                if (i_list[i] > previousValue) {
                                    previousValue = i_list[i];
                                } else if (i == i_list.length - 1 && i_list[i] == 0) {
                                    previousValue = i_list[i];
                                } else {
                                    isAscDesc = false;
                                    break;
                                }
                            }

                            if (isAscDesc) {
                                isValid = true;
                            }
                        }
                    }

                    if (!isValid) {
                        numberField.requestFocus();
                        numberField.setError("Invalid Number");
                    } else {
                        numberField.setError(null);
                    }
                }
            }

        });
    }

    public final void updateSubmitText(int length) {
        // The argument only chooses between the plain and the detailed text. The count shown is
        // bids.size(), and POINTS is the stored balance minus walletBalance, e.g. 100 - 40 = 60.
        String text = "SUBMIT";
        if (length > 0)
            text = "SUBMIT ( BIDS = " + bids.size() + " POINTS = " + (Long.parseLong(PreferenceStore.getWalletBalance(context)) - walletBalance) + " )";

        submitButton.setText(text);
    }


    /**
     * With this constructor the fields stay unset until initViews reads the title and market
     * through titleArgument and marketArgument.
     */
    public DpMotorFragment() {
    }

    public DpMotorFragment(String title, PassMarketData marketData) {
        this.title = title;
        this.marketData = marketData;
        // Gets the same two values that initViews reads back through titleArgument and
        // marketArgument.
        keepArguments(title, marketData);
    }

    @Override
    public void onBidRemoved(long amount, int position) {
        // Removes the bid at the adapter position from the shared list and gives its amount back
        // to the running balance; the adapter is not refreshed here.
        this.bids.remove(position);
        walletBalance += amount;
        updateSubmitText(bids.size());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dp_motot;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Built fresh on each call, so every request carries the date selected at that moment.
     */
    public final DateAndSelectRequestModel buildDateRequest() {
        DateAndSelectRequestModel requestModel = new DateAndSelectRequestModel();
        requestModel.setAppVersion(AppUtils.getInstance(context).getAppVersion());
        requestModel.setDeviceId(AppUtils.getInstance(context).getAndroidId());
        requestModel.setUserId(PreferenceStore.getUserId(context));
        requestModel.setToken(PreferenceStore.getToken(context));
        requestModel.setGameProviderId(marketData.getId());
        requestModel.setGameId("7");
        // There is no date before setDates has filled dates, as on the first call from initViews.
        if (selectedDateIndex > -1 && dates.size() > 0) {
            requestModel.setDate(dates.get(selectedDateIndex).getDate());
        }
        return requestModel;
    }
}
