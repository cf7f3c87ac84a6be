/*
 * Lets the user build bids on a market for a chosen date and type, then confirm them.
 * CutoffRequestPresenter fetches dates and types and answers through setDates and setTypes, and
 * ChoiceDialogHelper shows the choices, with the listener classes writing the picked indexes back
 * into this fragment's public fields. The Add button validates the digit and points, looks up the
 * pannas for that digit, and makes one bid for each panna the balance still covers, tagging each
 * one with a panna type. walletBalance tracks what is left after the pending bids. The Submit
 * label and the confirm dialog get the total points as the stored balance minus walletBalance.
 */
package app.bid;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BidEntryAdapter;
import app.common.AppUtils;
import app.common.CutoffRequestPresenter;

import com.games.rngames.R;
import com.games.rngames.model.DayAndDateResponse;
import com.games.rngames.model.PassDetailsConfirmDialog;
import com.games.rngames.model.PassMarketData;
import com.games.rngames.model.requestModel.DateAndSelectRequestModel;
import com.games.rngames.model.requestModel.GameEntry.GameData;
import com.games.rngames.view.activity.PlayGameActivity;

import app.util.DateIndexAdvancer;
import app.listener.BidDatesListener;
import app.listener.BidDeleteListener;
import app.listener.BidTypesListener;
import app.prefs.PreferenceStore;
import app.data.PannaTable;

import java.util.ArrayList;

public class SpDpTpFragment extends BaseGameFragment implements BidDatesListener, BidTypesListener, BidDeleteListener {

    public Button dateButton, typeButton, submitButton;
    /**
     * dateLabels is shared with dialogHelper and each date listener, so setDates refills it in
     * place rather than replacing it.
     */
    public ArrayList<String> types, dateLabels;
    public ArrayList<DayAndDateResponse> dates;
    /**
     * -1 means nothing is chosen; buildRequestModel and the Add checks test for it.
     */
    public int selectedDateIndex = -1, selectedTypeIndex = -1;
    public ChoiceDialogHelper dialogHelper;
    public RecyclerView bidRecyclerView;
    /**
     * This is the same list object the adapter shows, so it is cleared and filled in place.
     */
    public ArrayList<GameData> bids;
    public BidEntryAdapter bidAdapter;
    /**
     * Stored balance minus the points of the pending bids. Example: a balance of 100 with three
     * bids of 10 leaves 70.
     */
    public long walletBalance = 0L;
    public String gameName;
    public PassMarketData market;
    public CutoffRequestPresenter cutoffPresenter;

    public SpDpTpFragment() {
    }

    public SpDpTpFragment(String gameName, PassMarketData marketModel) {
        this.gameName = gameName;
        this.market = marketModel;
        // Saves both values as arguments; initViews reads them back through titleArgument and
        // marketArgument, which overwrite these fields.
        keepArguments(gameName, marketModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cp_panna;
    }

    @Override
    public String getTitle() {
        return gameName;
    }

    @Override
    public void initViews() {
        gameName = titleArgument();
        market = marketArgument();
        AutoCompleteTextView acTextSingleDigit = (AutoCompleteTextView) findViewInRoot(R.id.acTextSingleDigit);
        EditText edtPoints = (EditText) findViewInRoot(R.id.edtPoints);
        walletBalance = Long.parseLong(PreferenceStore.getBalance(context));
        cutoffPresenter = new CutoffRequestPresenter(context);
        types = new ArrayList<>();
        dates = new ArrayList<>();
        dateLabels = new ArrayList<>();
        bids = new ArrayList<>();
        dateButton = (Button) findViewInRoot(R.id.btnPickDate);
        typeButton = (Button) findViewInRoot(R.id.btnType);
        submitButton = (Button) findViewInRoot(R.id.btnSubmit);
        // The first date counts as chosen by default; the Add check on dates.isEmpty covers the
        // time before the reply comes.
        selectedDateIndex = 0;
        // Built now too, so a tap before the dates arrive opens an empty list instead of failing.
        dialogHelper = new ChoiceDialogHelper(context, dateLabels);
        // The reply arrives in setDates, which builds dialogHelper again on the same labels.
        cutoffPresenter.requestCutoffTime(buildRequestModel(), this);

        dateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new listener on each tap writes the pick back into this fragment's fields and
                // clears its pending bids.
                dialogHelper.showDateDialog(new SpDpTpDateSelectListener(SpDpTpFragment.this, dateLabels));
            }
        });

        typeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type list is fetched on every tap, with the current date when one is set;
                // setTypes opens the dialog when the reply comes.
                cutoffPresenter.requestSelectOp(buildRequestModel(), SpDpTpFragment.this);
            }
        });

        bidRecyclerView = (RecyclerView) findViewInRoot(R.id.singlerecyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        bidRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter shares the bids list and gets this fragment, which implements
        // BidDeleteListener.
        bidAdapter = new BidEntryAdapter(context, bids, SpDpTpFragment.this, 1);
        bidRecyclerView.setAdapter(bidAdapter);

        // ---------- ADD BUTTON ----------
        findViewInRoot(R.id.addbutton).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The checks run in order and the first failure wins; an empty error string after
                // them means the input passed.
                String error = "";
                if (selectedDateIndex < 0 || dates.isEmpty()) {
                    error = "Please Select Date";
                } else if (selectedTypeIndex < 0) {
                    error = "Please Select Type";
                } else if (acTextSingleDigit.getText().toString().equals("") || acTextSingleDigit.getText().toString().equals(null)) {
                    error = "Please enter digit.";
                } else if (edtPoints.getText().toString().equals("") || edtPoints.getText().toString().equals(null)) {
                    error = "Please enter points.";
                } else if (AmountParser.parseAmount(edtPoints) < 10) {
                    error = "Enter points 10 or more.";
                } else if (AmountParser.parseAmount(edtPoints) > 9 && Long.parseLong(edtPoints.getText().toString()) % 5 != 0) {
                    error = "Please enter valid point";

                } else if (new PannaTable().pannaNumbers.get(Integer.parseInt(acTextSingleDigit.getText().toString())) == null) {
                    error = "Enter valid digit.";
                } else if (!dates.get(selectedDateIndex).isBid()) {
                    error = "Bid is close this time";
                } else if (Long.parseLong(PreferenceStore.getBalance(context)) < AmountParser.parseAmount(edtPoints)) {
                    // The stored balance counts, since this add replaces the pending bids. When
                    // it is short, a stored minimum amount below 1 asks the user to
                    // add money; otherwise it reports insufficient balance.
                    if (Long.parseLong(PreferenceStore.getAddedAmount(context)) < 1) {
                        error = "add amount first";
                    } else {
                        error = "Insuficient balance";
                    }
                }
                if (!error.equals("")) {
                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each add replaces the pending list, and walletBalance restarts from the stored
                // balance, so earlier deductions are dropped.
                bids.clear();
                walletBalance = Long.parseLong(PreferenceStore.getBalance(context));
                int[] pannas = new PannaTable().pannaNumbers.get(Integer.parseInt(acTextSingleDigit.getText().toString()));
                for (int i = 0; i < pannas.length; i++) {
                    // A bid is made only while the running balance covers its points. Example:
                    // balance 25, points 10, four pannas gives two bids, leaving 5, and the other
                    // pannas are skipped.
                    if (walletBalance >= Long.parseLong(edtPoints.getText().toString())) {
                        walletBalance -= Long.parseLong(edtPoints.getText().toString());
                        GameData entry = new GameData();
                        // Game id 5 matches the one sent in buildRequestModel.
                        entry.setGameProviderId(market.getId());
                        entry.setGameId("5");
                        entry.setDate(dates.get(selectedDateIndex).getDate());
                        entry.setDay(dates.get(selectedDateIndex).getDay());
                        String type = types.get(selectedTypeIndex);
                        // The type text is split on whitespace; a last word of open, in any case,
                        // gives 1 and anything else gives 0. Example: "Market Open" gives 1 and
                        // "Close" gives 0.
                        String[] type_array = type.split("\\s");
                        String type1 = type_array[type_array.length - 1].equalsIgnoreCase("open") ? "1" : "0";
                        entry.setType(type1);
                        entry.setPoint(edtPoints.getText().toString());
                        entry.setPanna(pannas[i] + "");
                        // Splits the panna into its digits, most significant first. Example: 128
                        // gives [1, 2, 8]. A panna under 100 gives fewer than three digits, so
                        // none of the three tags apply to it.
                        int[] digits = new int[String.valueOf(pannas[i]).length()];
                        int digitIndex = String.valueOf(pannas[i]).length();
                        int num = pannas[i];
                        while (num > 0) {
                            digits[--digitIndex] = num % 10;
                            num /= 10;
                        }

                        // type 1: three digits, no leading zero, strictly increasing (a trailing zero is allowed)
                        boolean flag1 = false;
                        // Any break end leaves flag1 false and skips the rest of the block.
                        end:
                        if (digits.length == 3) {
                            for (int j = 0; j < digits.length; j++) {
                                if (j < digits.length - 1 && digits[j] == 0) {
                                    break end;
                                }
                            }

                            // Each earlier digit must be lower than each later one, except that a
                            // final 0 may follow. Example: 129 and 120 pass, while 122 stops at 2
                            // >= 2.
                            for (int j = 0; j < digits.length; j++) {
                                for (int k = j + 1; k < digits.length; k++) {
                                    if (digits[j] >= digits[k]) {
                                        if (k == digits.length - 1 && digits[k] == 0) {
                                            continue;
                                        }
                                        break end;
                                    }
                                    if (digits[j] == digits[k]) {
                                        break end;
                                    }
                                    if (digits[j] < 0 && digits[j] > digits[k]) {
                                        break end;
                                    }
                                }
                            }
                            flag1 = true;
                        }

                        if (flag1)
                            entry.setPanna_type("1");

                        // The digits are rebuilt the same way for the next check.
                        digits = new int[String.valueOf(pannas[i]).length()];
                        digitIndex = String.valueOf(pannas[i]).length();
                        num = pannas[i];
                        while (num > 0) {
                            digits[--digitIndex] = num % 10;
                            num /= 10;
                        }
                        // type 2: two equal digits
                        boolean flag2 = (digits.length == 3) && (((digits[0] == digits[1] && (digits[2] == 0 || digits[2] > digits[1])) || (digits[1] > digits[0] && digits[1] == digits[2]) || (digits[0] > 0 && digits[1] == 0 && digits[1] == digits[2])));
                        if (flag2)
                            entry.setPanna_type("2");

                        digits = new int[String.valueOf(pannas[i]).length()];
                        digitIndex = String.valueOf(pannas[i]).length();
                        num = pannas[i];
                        Log.i("DATATATAT",""+num);

                        while (num > 0) {
                            digits[--digitIndex] = num % 10;
                            num /= 10;
                        }
                        // type 3: all three digits equal
                        boolean flag3 = (digits.length == 3) && (digits[0] == digits[1] && digits[1] == digits[2]);
                        if (flag3)
                            entry.setPanna_type("3");
                        // The closing amount is the balance left after this bid. Example: a
                        // balance of 25 with points 10 gives 15 on the first bid and 5 on the
                        // second.
                        entry.setClosing_amount(walletBalance + "");
                        bids.add(entry);
                    }
                }
                bidAdapter.entries = bids;
                bidAdapter.notifyDataSetChanged();
                // The label shows the bid count and the points, which are the stored balance minus
                // walletBalance.
                updateSubmitText(bids.size());
                edtPoints.setText("");
                acTextSingleDigit.setText("");
                // The context must be a PlayGameActivity. Any failure while hiding the keyboard,
                // such as no focused view, is caught so the add still completes.
                try {
                    ((InputMethodManager) ((PlayGameActivity) context).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((PlayGameActivity) context).getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }
            }
        });

        // ---------- SUBMIT BUTTON ----------
        submitButton.setText("SUBMIT");
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no pending bids the tap does nothing.
                if (bids.size() > 0) {
                    PassDetailsConfirmDialog confirmModel = new PassDetailsConfirmDialog();
                    confirmModel.setTitle(market.getName() + " " + dates.get(selectedDateIndex).getDate());
                    confirmModel.setAfterWallet(walletBalance + "");
                    confirmModel.setWalletAmount(PreferenceStore.getBalance(context));
                    confirmModel.setTotalBid(bids.size() + "");
                    // Total points are the stored balance minus walletBalance. Example: a balance
                    // of 100 with three bids of 10 gives an after-wallet of 70 and a total of 30.
                    confirmModel.setTotalBidAmount((Long.parseLong(PreferenceStore.getBalance(context)) - walletBalance) + "");

                    DialogFragment dialogFrag = new ConfirmBidsFragment(context, confirmModel, bids);
                    // Not cancelable, so back or a touch outside does not dismiss the confirm
                    // dialog.
                    dialogFrag.setCancelable(false);
                    dialogFrag.show(((PlayGameActivity) context).getSupportFragmentManager(), "show");
                }
            }
        });

        // ---------- NUMBER CHECK ----------
        acTextSingleDigit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Flags an unknown digit while typing; it only shows an error, and the Add button
                // checks again.
                if (!s.toString().equals("")) {
                    if (new PannaTable().pannaNumbers.get(Integer.parseInt(s.toString())) == null) {
                        acTextSingleDigit.requestFocus();
                        acTextSingleDigit.setError("Invalid Number");
                    }
                }
            }
        });
    }

    // ---------- UPDATE SUBMIT TEXT ----------
    public final void updateSubmitText(int size) {
        // The count comes from bids, not from size. Example: a stored balance of 100,
        // walletBalance 60 and four bids give "SUBMIT ( BIDS = 4 POINTS = 40 )".
        String text = size > 0
                ? "SUBMIT ( BIDS = " + bids.size() + " POINTS = " + (Long.parseLong(PreferenceStore.getBalance(context)) - walletBalance) + " )"
                : "SUBMIT";
        submitButton.setText(text);
    }

    // ---------- REQUEST MODEL ----------
    public final DateAndSelectRequestModel buildRequestModel() {
        // Builds the same request for both the dates call and the types call.
        DateAndSelectRequestModel model = new DateAndSelectRequestModel();
        model.setAppVersion(AppUtils.getInstance(context).getAppVersion());
        model.setDeviceId(AppUtils.getInstance(context).getAndroidId());
        model.setUserId(PreferenceStore.getUserId(context));
        model.setToken(PreferenceStore.getToken(context));
        model.setGameProviderId(market.getId());
        model.setGameId("5");
        // The date is sent only once dates are loaded; the first request, made in initViews,
        // carries none.
        if (selectedDateIndex > -1 && dates.size() > 0)
            model.setDate(dates.get(selectedDateIndex).getDate());
        return model;
    }

    // ---------- DATES RECEIVED ----------
    @Override
    public void setDates(ArrayList<DayAndDateResponse> newDates) {
        // dates and dateLabels are refilled in place. The label loop moves on by the index
        // DateIndexAdvancer returns rather than by one.
        dates.clear();
        dates.addAll(newDates);
        dateLabels.clear();
        // the helper fills the date labels and returns the next index
        for (int i = 0; i < dates.size(); i = DateIndexAdvancer.advance(dates.get(i), dateLabels, i, 1)) {
        }
        // No labels leave the button as it is.
        if (!dateLabels.isEmpty()) dateButton.setText(dateLabels.get(0));
        // Rebuilt on the same dateLabels list, which also gives it a fresh AlertDialog.Builder.
        dialogHelper = new ChoiceDialogHelper(context, dateLabels);
    }

    // ---------- TYPES RECEIVED ----------
    @Override
    public void setTypes(ArrayList<String> typeList) {
        // Filled in place; the same list goes to the dialog and the listener, so a tapped row
        // index matches an entry in types.
        types.clear();
        types.addAll(typeList);
        dialogHelper.showTypeDialog(types, new SpDpTpTypeSelectListener(this, types));
    }

    // ---------- BID REMOVED ----------
    @Override
    public void onBidRemoved(long amount, int position) {
        // position must be a valid index. amount goes back onto the running balance, so the Submit
        // total drops by that amount.
        bids.remove(position);
        walletBalance += amount;
        // When the last bid is removed the label goes back to SUBMIT.
        updateSubmitText(bids.size());
    }
}
