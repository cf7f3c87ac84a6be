/*
 * Lets the user build a list of single pana bids for one market and date, then hand them to a
 * confirm dialog. initViews creates the lists, sends a cutoff request and wires the date, type,
 * add and submit buttons; setDates and setTypes take in the returned dates and types and fill the
 * pickers. Adding a bid checks date, type, digits and points, holds the points back from balance
 * and appends a GameData to bids, which BidEntryAdapter shows. onBidRemoved gives those points
 * back, and picking a new date through SinglePanaDateSelectListener drops all bids and resets
 * balance and type.
 */
package app.bid;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BidEntryAdapter;
import app.common.AppUtils;
import app.common.CutoffRequestPresenter;
import app.listener.BidDatesListener;
import app.listener.BidDeleteListener;
import app.listener.BidTypesListener;
import app.prefs.PreferenceStore;
import app.util.DateIndexAdvancer;
import com.games.rngames.R;
import com.games.rngames.model.DayAndDateResponse;
import com.games.rngames.model.PassDetailsConfirmDialog;
import com.games.rngames.model.PassMarketData;
import com.games.rngames.model.requestModel.DateAndSelectRequestModel;
import com.games.rngames.model.requestModel.GameEntry.GameData;
import com.games.rngames.view.activity.PlayGameActivity;

import java.util.ArrayList;

public class SinglePanaFragment extends BaseGameFragment implements BidDatesListener, BidTypesListener, BidDeleteListener {
    public Button pickDateButton;
    public Button typeButton;
    public Button submitButton;
    public RecyclerView bidRecyclerView;
    /**
     * A picker position in dateLabels is stored into selectedDateIndex by the date listener and is
     * then used to index dates.
     */
    public ArrayList<DayAndDateResponse> dates;
    public ArrayList<String> dateLabels;
    public ChoiceDialogHelper dialogHelper;
    public String gameName;
    public PassMarketData market;
    public ArrayList<String> types;
    /**
     * Pending bids. This is the same list the adapter shows. It is emptied when a new date is
     * picked and is passed whole to ConfirmBidsFragment on submit.
     */
    public ArrayList<GameData> bids;
    public BidEntryAdapter bidAdapter;
    /**
     * Working balance: the stored wallet value minus the points of every pending bid. For example,
     * a wallet of 500 with bids of 20 and 15 leaves 465.
     */
    public long balance = 0;
    /**
     * -1 means nothing is picked. initViews sets the date index to 0, and picking a new date puts
     * the type index back to -1.
     */
    public int selectedDateIndex = -1, selectedTypeIndex = -1;
    public CutoffRequestPresenter cutoffPresenter;
    
    @Override
    public void setDates(ArrayList<DayAndDateResponse> list) {
        this.dates.clear();
        this.dates.addAll(list);
        // Cleared first so that labels from an earlier call do not pile up; DateIndexAdvancer
        // fills the labels during the loop.
        this.dateLabels.clear();
        // The loop advances only by the index that advance returns.
        for (int index = 0; index < this.dates.size(); index = DateIndexAdvancer.advance(this.dates.get(index), this.dateLabels, index, 1)) {
        }
        // The button shows the first date, matching selectedDateIndex = 0 set in initViews. No
        // label leaves it as it is.
        if (!this.dateLabels.isEmpty()) this.pickDateButton.setText(this.dateLabels.get(0));
        // The date picker is built again here, on the same label list as in initViews. The date
        // button and setTypes both use it.
        this.dialogHelper = new ChoiceDialogHelper(this.context, this.dateLabels);
    }

    @Override
    public void setTypes(ArrayList<String> list) {
        // Refilled in place, so the list handed to the type listener, and cleared by the date
        // listener, stays the same object.
        this.types.clear();
        this.types.addAll(list);
        // Opens the type picker right away with the new list.
        this.dialogHelper.showTypeDialog(this.types, new SinglePanaTypeSelectListener(this, this.types));
    }

    
    @Override
    public void initViews() {
        gameName = titleArgument();
        market = marketArgument();
        AutoCompleteTextView digitInput = (AutoCompleteTextView) findViewInRoot(R.id.acTextSingleDigit);
        EditText pointsInput = (EditText) findViewInRoot(R.id.edtPoints);

        // The starting balance is the stored wallet value, parsed as a long.
        this.balance = Long.parseLong(PreferenceStore.getWalletBalance(this.context));
        this.cutoffPresenter = new CutoffRequestPresenter(this.context);
        // The lists are created before the request below, because setDates and setTypes clear and
        // fill them in place.
        this.types = new ArrayList<>();
        this.dates = new ArrayList<>();
        this.dateLabels = new ArrayList<>();
        this.bids = new ArrayList<>();
        this.pickDateButton = (Button) this.findViewInRoot(R.id.btnPickDate);
        this.typeButton = (Button) this.findViewInRoot(R.id.btnType);
        this.submitButton = (Button) this.findViewInRoot(R.id.btnSubmit);
        this.selectedDateIndex = 0;
        // Built now too, so a tap before the dates arrive opens an empty list instead of failing.
        this.dialogHelper = new ChoiceDialogHelper(this.context, this.dateLabels);
        // Sent before any date is known, so buildRequest leaves the date out of this first
        // request.
        this.cutoffPresenter.requestCutoffTime(this.buildRequest(), this);
        this.pickDateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A new listener is built on each tap over dateLabels; choosing a date resets the
                // bids, balance and type.
                dialogHelper.showDateDialog(new SinglePanaDateSelectListener(SinglePanaFragment.this, dateLabels));
            }
        });
        this.typeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Types are requested again on each tap, for whatever date is selected at that
                // moment, with this fragment passed along.
                SinglePanaFragment.this.cutoffPresenter.requestSelectOp(SinglePanaFragment.this.buildRequest(), SinglePanaFragment.this);
            }
        });
        this.bidRecyclerView = (RecyclerView) this.findViewInRoot(R.id.singlerecyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        this.bidRecyclerView.setLayoutManager(linearLayoutManager);
        this.bidAdapter = new BidEntryAdapter(this.context, this.bids, this, 1);
        this.bidRecyclerView.setAdapter(this.bidAdapter);
        this.findViewInRoot(R.id.addbutton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // The checks run in order and the first one that fails sets the message toasted at
                // the end; when a bid is added, the code returns before the toast.
                String msg = "";
                if (selectedDateIndex < 0 || dates.isEmpty()) {
                    msg = "Please Select Date";
                } else if (selectedTypeIndex < 0) {
                    msg = "Please Select Type";
                } else if (digitInput.getText().toString().equals("") || digitInput.getText().toString().equals(null)) {
                    msg = "Please enter digit.";
                } else if (FieldCheck.textEquals(pointsInput, "") || pointsInput.getText().toString().equals(null)) {
                    msg = "Please enter points.";
                } else {
                    // Points must be at least 10 and a multiple of 5. For example, 15 passes, 12
                    // gives "Please enter valid point" and 5 gives "Enter points 10 or more."
                    if(AmountParser.parseAmount(pointsInput) < 10){
                        msg = "Enter points 10 or more.";
                    }else if ((AmountParser.parseAmount(pointsInput) <= 9 || ((Long.parseLong(pointsInput.getText().toString())) % 5) == 0)) {

                        // A valid pana has three digits in ascending order, no 0 in the first two places; a trailing 0 ranks highest
                        int n = Integer.parseInt(digitInput.getText().toString());
                        int check;
                        int[] dArray;
                        // parseInt drops leading zeros, so "012" becomes 12, yields only two
                        // digits and is rejected.
                        dArray = new int[String.valueOf(n).length()];
                        check = 0;
                        // Digits are filled in from the right, so 450 gives [4, 5, 0].
                        for (int index = String.valueOf(n).length() - 1; n > 0; index--) {
                            dArray[index] = n % 10;
                            n /= 10;
                        }

                        // check stays 0 unless the number has exactly three digits and passes both
                        // checks below.
                        if (dArray.length == 3) {
                            boolean checkNumber = true;

                            // Only the first two digits are tested for 0; the last digit may be 0.
                            for (int index = 0; index < dArray.length - 1; index++) {
                                if (dArray[index] == 0) {
                                    checkNumber = false;
                                    break;
                                }
                            }

                            if (checkNumber) {
                                // The first pair found out of ascending order decides the result,
                                // and it passes only when the smaller side is a final 0. Traced:
                                // 123 never breaks and passes; 120 breaks at 1 vs 0 and passes;
                                // 321 breaks at 3 vs 2 and fails; 112 breaks at 1 vs 1 and fails.
                                outer:
                                for (int first = 0; first < dArray.length; first++) {
                                    for (int second = first + 1; second < dArray.length; second++) {

                                        if (dArray[first] >= dArray[second]) {
                                            checkNumber = second == dArray.length - 1 && dArray[second] == 0;
                                            break outer;
                                        } else if (dArray[first] == dArray[second]) {
                                            checkNumber = false;
                                            break outer;
                                        } else if (dArray[first] < 0 && (dArray[first] > dArray[second])) {
                                            checkNumber = false;
                                            break outer;
                                        }

                                    }
                                }
                            }

                            if (checkNumber) {
                                check = 1;
                            }


                        }

                        if (check == 1) {


                            // Bids are only accepted while the selected date's isBid returns true.
                            if (dates.get(selectedDateIndex).isBid()) {
                                // The points must fit in the working balance; for example, a
                                // balance of 465 allows a bid of 465 but not 470.
                                if (balance >= AmountParser.parseAmount(pointsInput)) {
                                    // The points are held back at once, so each later bid is
                                    // checked against the reduced balance.
                                    balance -= Long.parseLong(pointsInput.getText().toString());


                                    GameData gameData = new GameData();
                                    gameData.setGameProviderId(market.getId());
                                    gameData.setGameId("2");
                                    gameData.setDate(dates.get(selectedDateIndex).getDate());
                                    gameData.setDay(dates.get(selectedDateIndex).getDay());
                                    // The last whitespace-separated word of the type label decides
                                    // the session: "open" in any case gives "1", and any other
                                    // word gives "0".
                                    String[] split = types.get(selectedTypeIndex).split("\\s");
                                    gameData.setType(split[split.length - 1].equalsIgnoreCase("open") ? "1" : "0");
                                    gameData.setPoint(pointsInput.getText().toString());
                                    gameData.setPanna(digitInput.getText().toString());
                                    // Stores the working balance left after this bid.
                                    gameData.setClosing_amount("" + balance);
                                    bids.add(gameData);

                                    bidAdapter.entries = bids;
                                    bidAdapter.notifyDataSetChanged();

                                    // Passes the new count so the label switches to the
                                    // bids-and-points form.
                                    updateSubmitLabel(bids.size());
                                    pointsInput.setText("");
                                    digitInput.setText("");
                                    // Hiding the keyboard is best effort. Any exception, such as
                                    // no focused view or a context that is not a PlayGameActivity,
                                    // is ignored, and the bid stays added.
                                    try {
                                        InputMethodManager inputMethodManager = (InputMethodManager) ((PlayGameActivity) context).getSystemService(Context.INPUT_METHOD_SERVICE);
                                        inputMethodManager.hideSoftInputFromWindow(((PlayGameActivity) context).getCurrentFocus().getWindowToken(), 0);
                                    } catch (Exception e) {
                                    }
                                    return;
                                } else if (Long.parseLong(PreferenceStore.getDepositAmount(context)) < 1) {
                                    msg = "add amount first";
                                } else {
                                    msg = "Insuficient balance";
                                }
                            } else {
                                msg = "Bid is close this time";
                            }
                        } else {
                            msg = "Enter valid digit.";
                        }
                    } else {
                        msg = "Please enter valid point";
                    }
                }
                Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
            }
        });
        this.submitButton.setText("SUBMIT");
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                 // A tap with no pending bids does nothing.
                 if (SinglePanaFragment.this.bids.size() > 0) {
                    PassDetailsConfirmDialog details = new PassDetailsConfirmDialog();
                    // The title joins the market name and the selected date.
                    details.setTitle(SinglePanaFragment.this.market.getName() + " " + SinglePanaFragment.this.dates.get(SinglePanaFragment.this.selectedDateIndex).getDate());
                    details.setAfterWallet(SinglePanaFragment.this.balance + "");
                    details.setWalletAmount(PreferenceStore.getWalletBalance(context));
                    details.setTotalBid(SinglePanaFragment.this.bids.size() + "");
                    // The total bid amount is the stored wallet minus the working balance, for
                    // example 500 - 465 = 35.
                    details.setTotalBidAmount(Long.parseLong(PreferenceStore.getWalletBalance(context)) - SinglePanaFragment.this.balance + "");
                    // ConfirmBidsFragment gets the bids list itself and is shown as not
                    // cancelable.
                    ConfirmBidsFragment confirmBidsFragment = new ConfirmBidsFragment(SinglePanaFragment.this.context, details, SinglePanaFragment.this.bids);
                    confirmBidsFragment.setCancelable(false);
                    confirmBidsFragment.show(((PlayGameActivity) SinglePanaFragment.this.context).getSupportFragmentManager(), "show");
                } 
            }
        });

        // Both text callbacks run the same three-digit pana check as the add button and flag the
        // field with "Invalid Number" when it fails.
        digitInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable arg0) {
                // Empty text is skipped, so clearing the field raises no error.
                if (!digitInput.getText().toString().equals("")) {

                    int n = Integer.parseInt(digitInput.getText().toString());
                    int[] dArray = new DigitHelper().digits(n);

                    boolean checkNumber = false;

                    // Anything other than three digits fails, so the error already shows after the
                    // first or second digit is typed.
                    if (dArray.length == 3) {
                        checkNumber = true;

                        for (int index = 0; index < dArray.length - 1; index++) {
                            if (dArray[index] == 0) {
                                checkNumber = false;
                                break;
                            }
                        }

                        if (checkNumber) {
                            outer:
                            for (int first = 0; first < dArray.length; first++) {
                                for (int second = first + 1; second < dArray.length; second++) {

                                    if (dArray[first] >= dArray[second]) {
                                        checkNumber = second == dArray.length - 1 && dArray[second] == 0;
                                        break outer;
                                    } else if (dArray[first] == dArray[second]) {
                                        checkNumber = false;
                                        break outer;
                                    } else if (dArray[first] < 0 && (dArray[first] > dArray[second])) {
                                        checkNumber = false;
                                        break outer;
                                    }

                                }
                            }
                        }
                    }

                    if (!checkNumber) {
                        digitInput.requestFocus();
                        digitInput.setError("Invalid Number");

                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                // This is the same check on the new text, so a single keystroke runs it twice and
                // sets the same error.
                if (!arg0.toString().equals("")) {

                    int n = Integer.parseInt(arg0.toString());
                    int[] dArray = new DigitHelper().digits(n);

                    boolean checkNumber = false;

                    if (dArray.length == 3) {
                        checkNumber = true;

                        for (int index = 0; index < dArray.length - 1; index++) {
                            if (dArray[index] == 0) {
                                checkNumber = false;
                                break;
                            }
                        }

                        if (checkNumber) {
                            outer:
                            for (int first = 0; first < dArray.length; first++) {
                                for (int second = first + 1; second < dArray.length; second++) {

                                    if (dArray[first] >= dArray[second]) {
                                        checkNumber = second == dArray.length - 1 && dArray[second] == 0;
                                        break outer;
                                    } else if (dArray[first] == dArray[second]) {
                                        checkNumber = false;
                                        break outer;
                                    } else if (dArray[first] < 0 && (dArray[first] > dArray[second])) {
                                        checkNumber = false;
                                        break outer;
                                    }

                                }
                            }
                        }
                    }

                    if (!checkNumber) {
                        digitInput.requestFocus();
                        digitInput.setError("Invalid Number");

                    }
                }

            }

        });

    }

    /**
     * Only whether bidCount is above 0 matters; the count shown comes from bids.size(). For
     * example, 2 bids with a wallet of 500 and a balance of 465 give "SUBMIT ( BIDS = 2 POINTS =
     * 35 )".
     */
    public final void updateSubmitLabel(int bidCount) {
        String finalString = "";
        if (bidCount > 0) {

            finalString = "SUBMIT" + " ( BIDS = " + bids.size() + " POINTS = " + (Long.parseLong(PreferenceStore.getWalletBalance(context)) - balance) + " )";
        } else {
            finalString = "SUBMIT";
        }
        this.submitButton.setText(finalString);
    }

    /**
     * Empty constructor, so the framework can re-create the fragment; initViews then reads the
     * title and market through titleArgument and marketArgument.
     */
    public SinglePanaFragment() {
    }

    /**
     * initViews reassigns gameName and market from titleArgument() and marketArgument();
     * keepArguments is given the same pair here.
     */
    public SinglePanaFragment(String gameName, PassMarketData market) {
        this.gameName = gameName;
        this.market = market;
        keepArguments(gameName, market);
    }

    @Override
    public void onBidRemoved(long amount, int position) {
        this.bids.remove(position);
        this.balance += amount;
        this.updateSubmitLabel(this.bids.size());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_single_pana;
    }

    @Override
    public String getTitle() {
        return this.gameName;
    }

    /**
     * Shared by the cutoff and type requests. It carries app version, device id, user id and
     * token, plus the market id and game id "2", the same game id set on every added bid.
     */
    public final DateAndSelectRequestModel buildRequest() {
        DateAndSelectRequestModel model = new DateAndSelectRequestModel();
        model.setAppVersion(AppUtils.getInstance(this.context).getAppVersion());
        model.setDeviceId(AppUtils.getInstance(this.context).getAndroidId());
        model.setUserId(PreferenceStore.getUserId(this.context));
        model.setToken(PreferenceStore.getToken(this.context));
        model.setGameProviderId(this.market.getId());
        model.setGameId("2");
        // The date is left out until one is selected and the dates have arrived, as happens with
        // the first request from initViews.
        if (this.selectedDateIndex > -1 && this.dates.size() > 0) {
            model.setDate(this.dates.get(this.selectedDateIndex).getDate());
        }
        return model;
    }
}
