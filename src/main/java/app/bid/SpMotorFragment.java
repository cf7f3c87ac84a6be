/*
 * Runs a bid-entry screen for game id "6": the user picks a date and a type, enters a number of
 * four or more digits and a point value, and the add button turns the number into every in-order
 * three-digit combination of its digits, one pending GameData bid each. Dates and types come back
 * through the BidDatesListener and BidTypesListener methods after CutoffRequestPresenter requests,
 * sent when the view is set up and on each type tap. wallet is a local copy of the stored balance,
 * lowered per pending bid and raised again in onBidRemoved; the submit label and confirm dialog
 * show stored balance minus wallet as the points in play. The submit button hands the pending list
 * to ConfirmBidsFragment.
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
import app.util.DateIndexAdvancer;
import app.listener.BidDatesListener;
import app.listener.BidDeleteListener;
import app.listener.BidTypesListener;
import app.prefs.PreferenceStore;

public class SpMotorFragment extends BaseGameFragment implements BidDatesListener, BidTypesListener, BidDeleteListener {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_sp_motor;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * -1 means nothing chosen; initViews sets the date to 0, the type stays -1 until one is
     * selected, and the add button refuses while either is negative.
     */
    public int selectedDateIndex = -1;
    public int selectedTypeIndex = -1;

    @Override
    public void setDates(ArrayList<DayAndDateResponse> dates) {
        // Clearing before addAll makes each call replace the earlier dates instead of appending to
        // them.
        this.dates.clear();
        this.dates.addAll(dates);
        // dateLabels is the same list the date dialog reads, so it is emptied and refilled in
        // place.
        dateLabels.clear();
        // Each pass hands the current date, dateLabels and step 1 to
        // DateIndexAdvancer.advance, and its return value becomes the next index.
        for(int i = 0; i < this.dates.size(); i = DateIndexAdvancer.advance(this.dates.get(i), dateLabels, i, 1));
        // No date leaves the button as it is.
        if (!dateLabels.isEmpty()) dateButton.setText(dateLabels.get(0));
        // dialogHelper is built again here, on the same list as in initViews. setTypes and the
        // date button both use it.
        dialogHelper =  new ChoiceDialogHelper(context, this.dateLabels);
    }

    @Override
    public void setTypes(ArrayList<String> types) {
        this.types.clear();
        this.types.addAll(types);
        // Needs dialogHelper, which initViews builds before any request is sent.
        dialogHelper.showTypeDialog(this.types, new SpMotorTypeSelectListener(this, this.types));
    }

    @Override
    public void initViews() {
        // title and market are read here from titleArgument and marketArgument, replacing any
        // values set by the constructor.
        title = titleArgument();
        market = marketArgument();

        AutoCompleteTextView edtSingleDigit = (AutoCompleteTextView)findViewInRoot(R.id.acTextSingleDigit);
        EditText edtPoints = (EditText) findViewInRoot(R.id.edtPoints);

        // wallet starts at the stored balance; Long.parseLong throws if the stored text is not a
        // whole number.
        wallet = Long.parseLong(PreferenceStore.getWalletBalance(context));
        cutoffPresenter = new CutoffRequestPresenter(context);
        // All four lists are created before requestCutoffTime below, since setDates, setTypes and
        // the add button work on them.
        types = new ArrayList<>();
        dates = new ArrayList<>();
        dateLabels = new ArrayList<>();
        bids = new ArrayList<>();

        dateButton = (Button) findViewInRoot(R.id.btnPickDate);
        typeButton = (Button) findViewInRoot(R.id.btnType);
        submitButton = (Button) findViewInRoot(R.id.btnSubmit);

        // Defaults to the first date, the one setDates also puts on the date button.
        selectedDateIndex = 0;
        // Built now too, so a tap before the dates arrive opens an empty list instead of failing.
        dialogHelper = new ChoiceDialogHelper(context, dateLabels);

        // No date is loaded yet, so this request carries no date; buildRequest adds one only when
        // dates is non-empty.
        cutoffPresenter.requestCutoffTime(buildRequest(), this);
        dateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHelper.showDateDialog(new SpMotorDateSelectListener(SpMotorFragment.this, dateLabels));
            }
        });

        typeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types are fetched afresh on every tap, using the currently selected date, and
                // shown by setTypes.
                cutoffPresenter.requestSelectOp(buildRequest(), SpMotorFragment.this);
            }
        });

        recyclerView = (RecyclerView) findViewInRoot(R.id.singlerecyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter holds the same bids list and gets this fragment as its BidDeleteListener.
        bidAdapter = new BidEntryAdapter(context, bids, this, 1);
        recyclerView.setAdapter(bidAdapter);

        View btnAdd = findViewInRoot(R.id.addbutton);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                boolean isError = true;
                String txt = "";

                // Checks run in order: date, type, digit text, points text, points of at least 10,
                // points a multiple of 5. For example 25 passes, 12 gets "Please enter valid
                // point" and 5 gets "Enter points 10 or more.".
                if (selectedDateIndex < 0 || dates.isEmpty())
                    txt = "Please Select Date";
                else if (selectedTypeIndex < 0)
                    txt = "Please Select Type";
                else if (!edtSingleDigit.getText().toString().equals("") && !edtSingleDigit.getText().toString().equals(null)) {
                    if (!FieldCheck.textEquals(edtPoints, "") && !edtPoints.getText().toString().equals(null)) {
                        if (AmountParser.parseAmount(edtPoints) < 10L)
                            txt = "Enter points 10 or more.";
                        else {
                            if (AmountParser.parseAmount(edtPoints) > 9L) {
                                if (Long.parseLong(edtPoints.getText().toString()) % 5L != 0L)
                                    txt = "Please enter valid point";
                                else
                                    isError = false;
                            } else {
                                isError = false;
                            }
                        }
                    }
                    else
                        txt = "Please enter points.";
                }
                else
                    txt = "Please enter digit.";

                if (isError)
                    Toast.makeText(context, txt, Toast.LENGTH_SHORT).show();
                else {
                    // isError is set again so that only a number passing the digit rule below can
                    // clear it.
                    isError = true;
                    // Integer.parseInt throws on text that is not an int, for example eleven
                    // digits; leading zeros are dropped, so "0123" becomes 123.
                    int digit = Integer.parseInt(edtSingleDigit.getText().toString());
                    // ints receives the decimal digits most significant first, filled from the end
                    // as len counts down; 1357 gives {1, 3, 5, 7}.
                    int[] ints = new int[String.valueOf(digit).length()];
                    int len = String.valueOf(digit).length();
                    int temp = digit;
                    do {
                        if (temp <= 0)
                            break;
                        ints[len - 1] = temp % 10;
                        temp /= 10;
                        len--;
                    } while (true);
                    // Three digits or fewer never clear isError. The first loop rejects a 0
                    // anywhere but the last place; the second then needs each digit greater than
                    // all before it, allowing only a final 0. So 1357 and 1350 pass, 1337 fails on
                    // the repeated 3 and 1305 on the inner 0.
                    if (ints.length > 3) {
                        boolean blnStop = false;
                        int i = 0;
                        do {
                            if (i >= ints.length) {
                                int x = 0;
                                int top = 0;
                                do {
                                    if (x >= ints.length)
                                        break;
                                    if (ints[x] > top)
                                        top = ints[x];
                                    else if (x != ints.length - 1 || ints[x] != 0) {
                                        blnStop = false;
                                        break;
                                    }
                                    x++;
                                    blnStop = true;
                                } while (true);
                                break;
                            }
                            if (i < ints.length - 1 && ints[i] == 0) {
                                blnStop = false;
                                break;
                            }
                            i++;
                        } while (true);
                        if (blnStop)
                            isError = false;
                    }
                    if (isError) {
                        Toast.makeText(context, "Enter valid digit.", Toast.LENGTH_SHORT).show();
                    } else {
                        String message = "";
                        // Bidding must be open for the selected date; otherwise the toast says the
                        // bid is closed.
                        if (dates.get(selectedDateIndex).isBid())
                            if (Long.parseLong(PreferenceStore.getWalletBalance(context)) >= AmountParser.parseAmount(edtPoints)) {
                                // Each add replaces all pending bids and reloads wallet from the
                                // stored balance, which the check above uses too. Only the latest
                                // number's combinations stay pending.
                                while(bids.size()>0){
                                    bids.remove(0);
                                }
                                wallet = Long.parseLong(PreferenceStore.getWalletBalance(context));
                                int num = Integer.parseInt(edtSingleDigit.getText().toString());
                                DigitHelper digitHelper = new DigitHelper();
                                ArrayList<Integer> allBids = new ArrayList<>();
                                int ar[];
                                // When isMotorNumber(num) is false, allBids stays empty and no bids are
                                // added.
                                if (digitHelper.isMotorNumber(num)) {
                                    // Takes every i < j < k triple of ar in order, so digits {1,
                                    // 3, 5, 7} give 135, 137, 157 and 357, and five digits give
                                    // ten combinations.
                                    ar = digitHelper.digits(num);
                                    for (int i = 0; i < ar.length; i++) {
                                        for (int j = i+1; j < ar.length; j++) {
                                            int first = (ar[i] * 10) + ar[j];
                                            for (int k = j + 1; k < ar.length; k++) {
                                                allBids.add(first * 10 + ar[k]);
                                            }
                                        }
                                    }
                                }
                                // Every combination costs the same points and wallet only falls,
                                // so once one is skipped all later ones are too: wallet 50 with
                                // points 20 and four combinations leaves two bids and wallet 10.
                                for (int i = 0; i < allBids.size(); i++) {
                                    // wallet is tested before each charge. A combination is added
                                    // only while wallet covers its points.
                                    if (wallet >= Long.parseLong(edtPoints.getText().toString())) {
                                        wallet -= Long.parseLong(edtPoints.getText().toString());
                                        GameData d = new GameData();
                                        d.setGameProviderId(market.getId());
                                        // Same game id that buildRequest sends.
                                        d.setGameId("6");
                                        d.setDate(dates.get(selectedDateIndex).getDate());
                                        d.setDay(dates.get(selectedDateIndex).getDay());
                                        // closing_amount records wallet after this bid's charge.
                                        d.setClosing_amount(wallet + "");
                                        // The last whitespace-separated word of the chosen type
                                        // sets the flag: "open" in any case gives "1", anything
                                        // else "0", so "Single Open" gives "1".
                                        String[] type = types.get(selectedTypeIndex).split("\\s");
                                        d.setType(type[type.length - 1].equalsIgnoreCase("open") ? 1 + "" : 0 + "");
                                        d.setPoint(edtPoints.getText().toString());
                                        d.setPanna(allBids.get(i).toString());
                                        bids.add(d);
                                    }
                                }
                                // The adapter is pointed at the same list and fully redrawn, since
                                // the earlier entries were all removed.
                                bidAdapter.entries = bids;
                                bidAdapter.notifyDataSetChanged();
                                // The label's points are the stored balance minus the new wallet.
                                updateSubmitLabel(bids.size());
                                // Clearing the digit field fires its TextWatcher with empty text,
                                // which that watcher ignores.
                                edtPoints.setText("");
                                edtSingleDigit.setText("");
                                // getCurrentFocus can return null and context may not be a
                                // PlayGameActivity; any exception is ignored so the add still
                                // finishes and returns.
                                try {
                                    ((InputMethodManager) ((PlayGameActivity) context).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((PlayGameActivity) context).getCurrentFocus().getWindowToken(), 0);
                                } catch (Exception e) {
                                }
                                return;
                            } else {
                                // A stored added amount below 1 gets "add amount first"; any other
                                // shortfall gets the balance message.
                                if (Long.parseLong(PreferenceStore.getAddedAmount(context)) < 1L)
                                    message = "add amount first";
                                else
                                    message = "Insuficient balance";
                            }
                        else
                            message = "Bid is close this time";
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                }
            }
       });

        submitButton.setText("SUBMIT");
        submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Nothing happens while no bids are pending.
                if (bids.size() > 0) {
                    PassDetailsConfirmDialog dialog = new PassDetailsConfirmDialog();
                    // The dialog title pairs the market name with the selected date.
                    dialog.setTitle(SpMotorFragment.this.market.getName() + " " + SpMotorFragment.this.dates.get(SpMotorFragment.this.selectedDateIndex).getDate());
                    dialog.setAfterWallet(SpMotorFragment.this.wallet + "");
                    dialog.setWalletAmount(PreferenceStore.getWalletBalance(SpMotorFragment.this.context));
                    dialog.setTotalBid(SpMotorFragment.this.bids.size() + "");
                    // Total bid amount is stored balance minus wallet, e.g. 500 - 380 = 120.
                    dialog.setTotalBidAmount((Long.parseLong(PreferenceStore.getWalletBalance(SpMotorFragment.this.context)) - SpMotorFragment.this.wallet) + "");
                    ConfirmBidsFragment confirmFragment = new ConfirmBidsFragment(context, dialog, bids);
                    // setCancelable(false) stops back presses and outside touches from closing the
                    // confirm sheet.
                    confirmFragment.setCancelable(false);
                    confirmFragment.show(((PlayGameActivity) SpMotorFragment.this.context).getSupportFragmentManager(), "show");
                }
            }
        });

        edtSingleDigit.addTextChangedListener(new TextWatcher() {
            // Applies the add button's digit rule as the user types: empty text is ignored, up to
            // three characters are marked invalid, and longer text must pass the zero and
            // rising-digit test or the field gets the "Invalid Number" error.
            public void afterTextChanged(Editable s) {
                if (!edtSingleDigit.getText().toString().equals("")) {
                    boolean valid = false;
                    if (edtSingleDigit.getText().toString().length() > 3) {
                        // Integer.parseInt throws for text beyond int range.
                        int t[] = new DigitHelper().digits(Integer.parseInt(edtSingleDigit.getText().toString()));
                        boolean blnStop = false;
                        if (t.length > 3) {
                            int i = 0;
                            do {
                                if (i >= t.length) {
                                    int x = 0;
                                    int top = 0;
                                    do {
                                        if (x >= t.length)
                                            break;
                                        if (t[x] > top)
                                            top = t[x];
                                        else if (x != t.length - 1 || t[x] != 0) {
                                            blnStop = false;
                                            break;
                                        }
                                        x++;
                                        blnStop = true;
                                    } while (true);
                                    break;
                                }
                                if (i < t.length - 1 && t[i] == 0) {
                                    blnStop = false;
                                    break;
                                }
                                i++;
                            } while (true);
                            if (blnStop) {
                                valid = true;
                            } else {
                                valid = false;
                            }
                        }
                        // A passing number clears any earlier error.
                        if (valid)
                            edtSingleDigit.setError(null);
                        else {
                            edtSingleDigit.requestFocus();
                            edtSingleDigit.setError("Invalid Number");
                        }
                    } else {
                        edtSingleDigit.requestFocus();
                        edtSingleDigit.setError("Invalid Number");
                    }
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            // Repeats the same test on each change but only sets the error, never clears it;
            // clearing happens in afterTextChanged.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals("")) {
                    int i;
                    boolean valid = false;
                    if (s.toString().length() > 3) {
                        int t[] = new DigitHelper().digits(Integer.parseInt(s.toString()));
                        boolean blnStop = false;
                        if (t.length > 3) {
                            i = 0;
                            do {
                                if (i >= t.length) {
                                    int x = 0;
                                    int top = 0;
                                    do {
                                        if (x >= t.length)
                                            break;
                                        if (t[x] > top)
                                            top = t[x];
                                        else if (x != t.length - 1 || t[x] != 0) {
                                            blnStop = false;
                                            break;
                                        }
                                        x++;
                                        blnStop = true;
                                    } while (true);
                                    break;
                                }
                                if (i < t.length - 1 && t[i] == 0) {
                                    blnStop = false;
                                    break;
                                }
                                i++;
                            } while (true);
                            if (blnStop) {
                                valid = true;
                            } else {
                                valid = false;
                            }
                        }
                    }
                    // Invalid or short input takes focus and shows the error.
                    if (!(valid && s.toString().length()  > 0)) {
                        edtSingleDigit.requestFocus();
                        edtSingleDigit.setError("Invalid Number");
                    }
                }
            }
        });
    }

    /**
     * size only picks between the two forms; the count shown is read from bids itself. With 3
     * bids, stored balance 500 and wallet 440 the text is "SUBMIT ( BIDS = 3 POINTS = 60 )".
     */
    public final void updateSubmitLabel(int size) {
        String text;
        if(size > 0){
            StringBuilder sb = new StringBuilder();
            sb.append("SUBMIT ( BIDS = ");
            sb.append(bids.size());
            sb.append(" POINTS = ");
            sb.append(Long.parseLong(PreferenceStore.getWalletBalance(context)) - wallet);
            sb.append(" )");
            text = sb.toString();
        }else{
            text = "SUBMIT";
        }
        submitButton.setText(text);
    }

    public BidEntryAdapter bidAdapter;
    public ArrayList<GameData> bids;
    public String title;
    public Button dateButton;
    public ChoiceDialogHelper dialogHelper;
    public RecyclerView recyclerView;
    public Button submitButton;
    public PassMarketData market;
    /**
     * Balance left after pending bids; reloaded from storage on each add and raised by
     * onBidRemoved.
     */
    public long wallet = 0L;
    public CutoffRequestPresenter cutoffPresenter;

    public ArrayList<DayAndDateResponse> dates;
    public ArrayList<String> dateLabels;
    public ArrayList<String> types;
    public Button typeButton;

    /**
     * Leaves title and market null until initViews reads them from the arguments.
     */
    public SpMotorFragment() {
    }

    public SpMotorFragment(String title, PassMarketData market) {
        this.title = title;
        this.market = market;
        // Both values are also handed to keepArguments.
        keepArguments(title, market);
    }

    /**
     * Builds the request shared by both presenter calls; the date is included only once an index
     * is chosen and dates are loaded.
     */
    public final DateAndSelectRequestModel buildRequest() {
        DateAndSelectRequestModel request = new DateAndSelectRequestModel();
        request.setAppVersion(AppUtils.getInstance(context).getAppVersion());
        request.setDeviceId(AppUtils.getInstance(context).getAndroidId());
        request.setUserId(PreferenceStore.getUserId(context));
        request.setToken(PreferenceStore.getToken(context));
        request.setGameProviderId(market.getId());
        request.setGameId("6");
        if (selectedDateIndex > -1 && dates.size() > 0)
            request.setDate(dates.get(selectedDateIndex).getDate());
        return request;
    }

    /**
     * Refunds amount to the local wallet. position must be a valid index into bids.
     */
    @Override
    public void onBidRemoved(long amount, int position) {
        // The adapter shares this list, so removing here also drops the row from its data; the
        // label is then recomputed with the refunded wallet.
        bids.remove(position);
        wallet += amount;
        updateSubmitLabel(bids.size());
    }

}
