/*
 * Runs the double-pana bid screen. The user picks a date and a session type, then enters a
 * three-digit number and points, and each valid entry goes into an in-memory bid list that a
 * confirm dialog later submits. On start the screen asks CutoffRequestPresenter for dates, which
 * arrive through setDates. Tapping the type button asks it for types, which arrive through
 * setTypes and open a picker. The two select listeners write the selection state straight into the
 * public fields. balance is a working copy of the stored wallet that drops as bids are added and
 * rises as they are removed, and the submit label and confirm dialog take the bid total from it.
 */
package app.bid;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BidEntryAdapter;
import app.common.AppUtils;
import app.common.CutoffRequestPresenter;
import app.util.DateIndexAdvancer;
import app.listener.BidDatesListener;
import app.listener.BidDeleteListener;
import app.listener.BidTypesListener;
import app.prefs.PreferenceStore;
import com.games.rngames.R;
import com.games.rngames.model.DayAndDateResponse;
import com.games.rngames.model.PassDetailsConfirmDialog;
import com.games.rngames.model.PassMarketData;
import com.games.rngames.model.requestModel.DateAndSelectRequestModel;
import com.games.rngames.model.requestModel.GameEntry.GameData;
import com.games.rngames.view.activity.PlayGameActivity;

import java.util.ArrayList;

public class DoublePanaFragment extends BaseGameFragment implements BidDatesListener, BidTypesListener, BidDeleteListener {

    public String title;
    public PassMarketData market;
    public ArrayList<String> typeLabels;
    public ArrayList<DayAndDateResponse> days;
    public CutoffRequestPresenter cutoffPresenter;
    public ChoiceDialogHelper dialogHelper;
    public Button datePickButton, typeButton, submitButton;
    public int selectedDateIndex = -1;
    /**
     * -1 means no type chosen; the add button refuses bids until DoublePanaTypeSelectListener sets
     * it.
     */
    public int selectedTypeIndex = -1;
    /**
     * Working balance: it starts at the stored wallet balance and each added bid's points are
     * taken off it, so stored wallet minus balance is the total staked in the current bids.
     */
    public long balance = 0;
    public ArrayList<String> dateLabels;
    public ArrayList<GameData> bids;
    public RecyclerView recyclerView;
    public BidEntryAdapter bidAdapter;

    public DoublePanaFragment() {
    }

    public DoublePanaFragment(String title, PassMarketData market) {
        this.title = title;
        this.market = market;
        // Stores title and market so initViews can read them back, even when the fragment was
        // built with the no-argument constructor, which leaves both fields null.
        keepArguments(title, market);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_double_pana;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public void initViews() {
        // Read from the stored arguments instead of trusting the fields, which are null after the
        // no-argument constructor.
        title = titleArgument();
        market = marketArgument();

        AutoCompleteTextView acTextSingleDigit = (AutoCompleteTextView) findViewInRoot(R.id.acTextSingleDigit);

        EditText edtPoints = (EditText) findViewInRoot(R.id.edtPoints);

        // Suggestions for the number field; with a threshold of 1 the dropdown filters this list
        // after the first typed character.
        Integer[] numbers = {118, 226, 244, 299, 334, 488, 550, 668, 677, 100, 119, 155, 227, 335, 344, 399, 588, 669,
                110, 200, 228, 255, 336, 499, 660, 688, 778, 166, 229, 300, 337, 355, 445, 599, 779, 788, 112, 220, 266,
                338, 400, 446, 455, 699, 770, 113, 122, 177, 339, 366, 447, 500, 799, 889, 600, 114, 277, 330, 448, 466,
                556, 880, 899, 115, 133, 188, 223, 377, 449, 557, 566, 700, 116, 224, 233, 288, 440, 477, 558, 800, 990,
                117, 144, 199, 225, 388, 559, 577, 667, 900};

        ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1, numbers);
        acTextSingleDigit.setAdapter(adapter);
        acTextSingleDigit.setThreshold(1);
        // Parsed as a long, so the stored wallet value has to be a whole-number string.
        balance = Long.parseLong(PreferenceStore.getWalletBalance(context));
        cutoffPresenter = new CutoffRequestPresenter(context);
        typeLabels = new ArrayList<>();
        days = new ArrayList<>();
        dateLabels = new ArrayList<>();
        bids = new ArrayList<>();
        datePickButton = (Button) findViewInRoot(R.id.btnPickDate);
        typeButton = (Button) findViewInRoot(R.id.btnType);
        submitButton = (Button) findViewInRoot(R.id.btnSubmit);

        // Preselects the first date, which matches the first label that setDates later puts on the
        // button.
        selectedDateIndex = 0;
        // Built now too, so a tap before the dates arrive opens an empty list instead of failing.
        dialogHelper = new ChoiceDialogHelper(context, dateLabels);
        // The fragment is passed as the BidDatesListener, so the dates arrive later in setDates.
        // This first request goes out with no date, because days is still empty.
        cutoffPresenter.requestCutoffTime(buildDateRequest(), this);

        datePickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener gets the same dateLabels list the dialog shows, so a tapped
                // position indexes both.
                dialogHelper.showDateDialog(new DoublePanaDateSelectListener(DoublePanaFragment.this, dateLabels));
            }
        });

        typeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types are fetched again on every tap for the currently selected date. The answer
                // comes back through setTypes, which opens the picker.
                cutoffPresenter.requestSelectOp(buildDateRequest(), DoublePanaFragment.this);
            }
        });

        recyclerView = (RecyclerView) findViewInRoot(R.id.singlerecyclerview);

        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The fragment is handed to the adapter as its BidDeleteListener, so removing a row calls
        // onBidRemoved.
        bidAdapter = new BidEntryAdapter(context, bids, DoublePanaFragment.this, 1);
        recyclerView.setAdapter(bidAdapter);

        findViewInRoot(R.id.addbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in this order and stop at the first failure: date, type, number,
                // points, minimum points, multiple of 5, number shape, whether the day still takes
                // bids, and then balance.
                if (selectedDateIndex < 0 || days.isEmpty()) {
                    Toast.makeText(context, "Please Select Date", Toast.LENGTH_SHORT).show();
                } else if (selectedTypeIndex < 0) {
                    Toast.makeText(context, "Please Select Type", Toast.LENGTH_SHORT).show();
                } else if (acTextSingleDigit.getText().toString().equals("") || acTextSingleDigit.getText().toString().equals(null)) {
                    Toast.makeText(context, "Please enter digit.", Toast.LENGTH_SHORT).show();
                } else if (FieldCheck.textEquals(edtPoints, "") || edtPoints.getText().toString().equals(null)) {
                    Toast.makeText(context, "Please enter points.", Toast.LENGTH_SHORT).show();
                } else if (AmountParser.parseAmount(edtPoints) < 10) {
                    Toast.makeText(context, "Enter points 10 or more.", Toast.LENGTH_SHORT).show();
                } else if (AmountParser.parseAmount(edtPoints) > 9 && Long.parseLong(edtPoints.getText().toString()) % 5 != 0) {
                    Toast.makeText(context, "Please enter valid point", Toast.LENGTH_SHORT).show();
                } else {

                    // Splits the number into decimal digits, most significant first, so 223 gives
                    // {2,2,3}. parseInt drops leading zeros, so text such as 012 becomes 12 and
                    // has only two digits.
                    int number = Integer.parseInt(acTextSingleDigit.getText().toString());
                    int[] digits = new int[String.valueOf(number).length()];

                    for (int i = String.valueOf(number).length() - 1; number > 0; i--) {
                        digits[i] = number % 10;
                        number = number / 10;
                    }

                    boolean isdouble = false;

                    // Only three-digit numbers can pass. With digits a, b, c: if a equals b, c
                    // must be 0 or greater than b (110 and 112 pass, 221 fails). If b is greater
                    // than a, c must equal b (122 passes, 123 fails). If a is greater than b, b
                    // and c must both be 0 (100 passes, 211 fails).
                    if (digits.length == 3) {
                        if (digits[0] == digits[1]) {
                            if (digits[2] == 0) {
                                isdouble = true;
                            } else if (digits[2] > digits[1])
                                isdouble = true;
                        } else if (digits[1] > digits[0]) {
                            if (digits[1] == digits[2]) {
                                isdouble = true;
                            }
                        } else if (digits[0] > 0) {
                            if (digits[1] == 0) {
                                if (digits[1] == digits[2]) {
                                    isdouble = true;
                                }
                            }

                        } else {
                            isdouble = false;
                        }
                    }

                    if (!isdouble) {
                        Toast.makeText(context, "Enter valid digit.", Toast.LENGTH_SHORT).show();
                    } else {

                        // isBid on the chosen day decides whether that date still accepts bids.
                        if (!days.get(selectedDateIndex).isBid()) {
                            Toast.makeText(context, "Bid is close this time", Toast.LENGTH_SHORT).show();
                        } else {
                            // The check and the deduction use the same points. With balance 500
                            // and points 50 the bid is added and balance becomes 450.
                            if (balance >= AmountParser.parseAmount(edtPoints)) {
                                balance = balance - Long.parseLong(edtPoints.getText().toString());

                                GameData g = new GameData();
                                g.setGameProviderId(market.getId());
                                // Same game id that buildDateRequest sends.
                                g.setGameId("3");
                                g.setDate(days.get(selectedDateIndex).getDate());
                                g.setDay(days.get(selectedDateIndex).getDay());
                                // The type comes from the last space-separated word of the chosen
                                // label. A label ending in open, in any letter case, gives 1, and
                                // any other ending gives 0.
                                String selType = typeLabels.get(selectedTypeIndex);
                                String[] typeIdA = selType.split("\\s");
                                g.setType(typeIdA[typeIdA.length - 1].equalsIgnoreCase("open") ? "1" : "0");
                                g.setPoint(edtPoints.getText().toString());
                                g.setPanna(acTextSingleDigit.getText().toString());
                                // Each entry records the balance left right after it was added, so
                                // successive bids carry falling running balances.
                                g.setClosing_amount(balance + "");

                                bids.add(g);
                                // bids is the list the adapter was built with;
                                // notifyDataSetChanged makes the new row appear.
                                bidAdapter.entries = bids;
                                bidAdapter.notifyDataSetChanged();

                                updateSubmitText(bids.size());

                                // Clearing both fields readies the next entry. The text watcher
                                // sees empty text and skips its check, so no error is shown.
                                edtPoints.setText("");
                                acTextSingleDigit.setText("");
                                // getCurrentFocus returns null when nothing has focus. The empty
                                // catch ignores that and any other failure while hiding the
                                // keyboard.
                                try {
                                    InputMethodManager imm = (InputMethodManager) ((PlayGameActivity) context).getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(((PlayGameActivity) context).getCurrentFocus().getWindowToken(), 0);
                                } catch (Exception e) {
                                }
                            } else {
                                // A stored added amount below 1 gets a different message from an
                                // ordinary shortfall.
                                if (Long.parseLong(PreferenceStore.getAddedAmount(context)) < 1)
                                    Toast.makeText(context, "add amount first", Toast.LENGTH_SHORT).show();
                                else
                                    Toast.makeText(context, "Insuficient balance", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }

                }
            }
        });

        submitButton.setText("SUBMIT");
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no bids the tap does nothing.
                if (bids.size() > 0) {
                    PassDetailsConfirmDialog passDetailsConfirmDialog = new PassDetailsConfirmDialog();
                    passDetailsConfirmDialog.setTitle(market.getName() + " " + days.get(selectedDateIndex).getDate());
                    passDetailsConfirmDialog.setAfterWallet(balance + "");
                    passDetailsConfirmDialog.setWalletAmount(PreferenceStore.getWalletBalance(context));
                    passDetailsConfirmDialog.setTotalBid(bids.size() + "");
                    // Total bid amount is stored wallet minus working balance. For example, a
                    // wallet of 500 and a balance of 400 give 100.
                    passDetailsConfirmDialog.setTotalBidAmount(Long.parseLong(PreferenceStore.getWalletBalance(context)) - balance + "");

                    androidx.fragment.app.DialogFragment confirmBidsFragment = new ConfirmBidsFragment(context, passDetailsConfirmDialog, bids);
                    // Back presses and outside taps do not dismiss the confirm dialog.
                    confirmBidsFragment.setCancelable(false);
                    confirmBidsFragment.show(((PlayGameActivity) context).getSupportFragmentManager(), "show");
                }
            }
        });

        // Checks the number as it is typed, using the same three-digit rule as the add button,
        // with digits taken from DigitHelper.digits.
        acTextSingleDigit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                // This callback both sets the error for a bad number and clears it for a good one.
                if (!acTextSingleDigit.getText().toString().equals("")) {
                    int number = Integer.parseInt(acTextSingleDigit.getText().toString());
                    int[] digits = new DigitHelper().digits(number);

                    boolean isdouble = false;

                    if (digits.length == 3) {
                        if (digits[0] == digits[1]) {
                            if (digits[2] == 0) {
                                isdouble = true;
                            } else if (digits[2] > digits[1])
                                isdouble = true;
                        } else if (digits[1] > digits[0]) {
                            if (digits[1] == digits[2]) {
                                isdouble = true;
                            }
                        } else if (digits[0] > 0) {
                            if (digits[1] == 0) {
                                if (digits[1] == digits[2]) {
                                    isdouble = true;
                                }
                            }

                        } else {
                            isdouble = false;
                        }
                    }

                    if (!isdouble) {
                        acTextSingleDigit.requestFocus();
                        acTextSingleDigit.setError("Invalid Number");

                    } else {
                        acTextSingleDigit.setError(null);
                    }

                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // This callback only sets the error. Clearing it is left to afterTextChanged,
                // which runs after this one for the same edit.
                if (!s.toString().equals("")) {
                    int number = Integer.parseInt(s.toString());
                    int[] digits = new DigitHelper().digits(number);

                    boolean isdouble = false;

                    if (digits.length == 3) {
                        if (digits[0] == digits[1]) {
                            if (digits[2] == 0) {
                                isdouble = true;
                            } else if (digits[2] > digits[1])
                                isdouble = true;
                        } else if (digits[1] > digits[0]) {
                            if (digits[1] == digits[2]) {
                                isdouble = true;
                            }
                        } else if (digits[0] > 0) {
                            if (digits[1] == 0) {
                                if (digits[1] == digits[2]) {
                                    isdouble = true;
                                }
                            }

                        } else {
                            isdouble = false;
                        }
                    }

                    if (!isdouble) {
                        acTextSingleDigit.requestFocus();
                        acTextSingleDigit.setError("Invalid Number");

                    }

                }
            }

        });
    }

    @Override
    public void setDates(ArrayList<DayAndDateResponse> days) {
        // Both lists are cleared and refilled in place, so holders of the same list objects, such
        // as the date listeners, see the new contents.
        this.days.clear();
        this.days.addAll(days);
        this.dateLabels.clear();
        // fills dateLabels from days; the helper returns the next index
        for (int i = 0; i < this.days.size(); ) {
            i = DateIndexAdvancer.advance(this.days.get(i), this.dateLabels, i, 1);
        }
        // The first label matches selectedDateIndex 0 set in initViews. No label leaves the
        // button as it is.
        if (!dateLabels.isEmpty()) datePickButton.setText(dateLabels.get(0));
        // Rebuilt with the filled list so the date dialog offers the loaded labels.
        dialogHelper = new ChoiceDialogHelper(context, dateLabels);
    }

    @Override
    public void setTypes(ArrayList<String> types) {
        // Refilled in place so the picker and DoublePanaTypeSelectListener index the same list.
        typeLabels.clear();
        typeLabels.addAll(types);
        dialogHelper.showTypeDialog(typeLabels, new DoublePanaTypeSelectListener(this, typeLabels));
    }

    /**
     * size only picks between the two forms; the count shown comes from bids.size(). With 2 bids,
     * a wallet of 500 and a balance of 400 it reads SUBMIT ( BIDS = 2 POINTS = 100 ).
     */
    public final void updateSubmitText(int size) {
        submitButton.setText(size > 0 ? "SUBMIT" + " ( BIDS = " + bids.size() + " POINTS = " + (Long.parseLong(PreferenceStore.getWalletBalance(context)) - balance) + " )" : "SUBMIT");
    }

    @Override
    public void onBidRemoved(long amount, int position) {
        // position must be a valid index into bids. Adding amount back keeps stored wallet minus
        // balance equal to the points of the bids that remain.
        bids.remove(position);
        balance = balance + amount;
        updateSubmitText(bids.size());
    }

    /**
     * Fills the common fields from app info and the stored session. The date is added only once
     * days are loaded and an index is selected.
     */
    public final DateAndSelectRequestModel buildDateRequest() {
        DateAndSelectRequestModel model = new DateAndSelectRequestModel();
        model.setAppVersion(AppUtils.getInstance(context).getAppVersion());
        model.setDeviceId(AppUtils.getInstance(context).getAndroidId());
        model.setUserId(PreferenceStore.getUserId(context));
        model.setToken(PreferenceStore.getToken(context));
        model.setGameProviderId(market.getId());
        model.setGameId("3");
        if (selectedDateIndex > -1 && days.size() > 0) {
            model.setDate(days.get(selectedDateIndex).getDate());
        }
        return model;
    }

}
