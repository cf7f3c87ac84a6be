/*
 * Collects bids for one date of a market, each pairing a three-digit panna with a single digit:
 * either an open panna with a close digit, or an open digit with a close panna. initViews wires
 * the views, asks CutoffRequestPresenter for the market's dates, which arrive later in setDates,
 * and sets up the add and submit buttons. Each accepted bid is appended to bids, a list that
 * BidEntryAdapter and later ConfirmBidsFragment share, and its points are taken off the local
 * walletBalance. onBidRemoved and a date change through HalfSangamDateSelectListener give those
 * points back. Submit opens ConfirmBidsFragment with totals worked out as the stored balance minus
 * walletBalance.
 */
package app.bid;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BidEntryAdapter;
import app.common.AppUtils;
import app.common.CutoffRequestPresenter;
import app.listener.BidDatesListener;
import app.listener.BidDeleteListener;
import app.prefs.PreferenceStore;

import com.games.rngames.R;
import com.games.rngames.model.DayAndDateResponse;
import com.games.rngames.model.PassDetailsConfirmDialog;
import com.games.rngames.model.PassMarketData;
import com.games.rngames.model.requestModel.DateAndSelectRequestModel;
import com.games.rngames.model.requestModel.GameEntry.GameData;
import com.games.rngames.view.activity.PlayGameActivity;

import java.util.ArrayList;

public class HalfSangamBidFragment extends BaseGameFragment implements BidDatesListener, BidDeleteListener {


    public String gameName;

    /**
     * Balance left after the pending bids. It starts at the stored wallet balance and drops by
     * each added bid's points: with 500 stored, bids of 20 and 30 leave 450.
     */
    public long walletBalance;

    //Views
    public Button btnPickDate,btnSubmit;
    public RecyclerView recyclerViewsingle;
    public CutoffRequestPresenter presenter;
    public ArrayList<DayAndDateResponse> days;
    public ArrayList<String> dateList;
    /**
     * Index into days, and into dateList, of the chosen date. initViews resets it to 0, and
     * HalfSangamDateSelectListener sets it.
     */
    public int selectedDate = 0;
    public BidEntryAdapter bidEntryAdapter;
    public ArrayList<GameData> bids;
    public Button btnType;
    /**
     * 0 means the open panna and close digit fields are in use; 1 means the open digit and close
     * panna fields are. The type button flips it together with the visibility of the two rows.
     */
    public int inputType = 0;

    public EditText edtOpenDigit, edtClosePanna, edtOpenPanna, edtCloseDigit, edtPoints;


    public PassMarketData market;

    //List

    public ChoiceDialogHelper dialogHelper;

    public HalfSangamBidFragment() {
    }

    /**
     * keepArguments stores the name and market so that initViews can read them back, including
     * after the system re-creates the fragment.
     */
    public HalfSangamBidFragment(String gameName,  PassMarketData market) {
        this.gameName = gameName;
        this.market = market;
        keepArguments(gameName, market);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_half_sangam;
    }

    @Override
    public void initViews() {
        // Reads both values from the arguments, overwriting whatever the constructor set.
        gameName = titleArgument();
        market = marketArgument();
        btnPickDate = (Button) findViewInRoot(R.id.btnPickDate);
        recyclerViewsingle = (RecyclerView) findViewInRoot(R.id.singlerecyclerview);
        btnSubmit = (Button) findViewInRoot(R.id.btnSubmit);
        btnType = (Button) findViewInRoot(R.id.btnType);

        LinearLayout lnrOpenDigitClosePanna = (LinearLayout) findViewInRoot(R.id.lnrOpenDigitClosePanna);
        LinearLayout lnrOpenPannaCloseDigit = (LinearLayout) findViewInRoot(R.id.lrnOpenPannaCloseDigit);

        edtOpenDigit = (EditText) findViewInRoot(R.id.edtOpenDigit);
        edtClosePanna = (EditText) findViewInRoot(R.id.edtClosePanna);
        edtOpenPanna = (EditText) findViewInRoot(R.id.edtOpenPanna);
        edtCloseDigit = (EditText) findViewInRoot(R.id.edtCloseDigit);
        edtPoints = (EditText) findViewInRoot(R.id.edtPoints);
        // parseLong throws NumberFormatException if the stored balance is not a whole number.
        walletBalance = Long.parseLong(PreferenceStore.getWalletBalance(context));
        presenter = new CutoffRequestPresenter(context);
        days = new ArrayList<>();
        dateList = new ArrayList<>();
        bids = new ArrayList<>();
        DateAndSelectRequestModel requestModel = new DateAndSelectRequestModel();
        requestModel.setAppVersion(AppUtils.getInstance(context).getAppVersion());
        requestModel.setDeviceId(AppUtils.getInstance(context).getAndroidId());
        requestModel.setUserId(PreferenceStore.getUserId(context));
        requestModel.setToken(PreferenceStore.getToken(context));
        requestModel.setGameProviderId(market.getId());
        // The same game id is set on every bid built below.
        requestModel.setGameId("8");
        if (selectedDate > -1 && days.size() > 0) {
            requestModel.setDate(days.get(selectedDate).getDate());
        }
        // Dates arrive asynchronously in setDates, which is the only place that fills days.
        presenter.requestCutoffTime(requestModel, HalfSangamBidFragment.this);
        // Reset after the request, so the first date in the list is the default once setDates
        // fills it.
        selectedDate = 0;
        // Built now too, so a tap before the dates arrive opens an empty list instead of failing.
        dialogHelper = new ChoiceDialogHelper(context, dateList);
        btnSubmit.setText("SUBMIT");

        btnPickDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new listener that holds the current dateList.
                dialogHelper.showDateDialog(new HalfSangamDateSelectListener(HalfSangamBidFragment.this, dateList));
            }
        });
        //Recyclerview
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerViewsingle.setLayoutManager(mLayoutManager);

        // The adapter shares the bids list, and deletions come back through onBidRemoved.
        bidEntryAdapter = new BidEntryAdapter(context, bids,HalfSangamBidFragment.this,1);
        recyclerViewsingle.setAdapter(bidEntryAdapter);

        btnType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Visibility of the open digit / close panna row decides the flip. If it is
                // showing, the other row is shown and inputType becomes 0, and the reverse gives
                // 1.
                if (findViewInRoot(R.id.lnrOpenDigitClosePanna).getVisibility() == View.VISIBLE) {
                    inputType = 0;
                    findViewInRoot(R.id.lnrOpenDigitClosePanna).setVisibility(View.GONE);
                    findViewInRoot(R.id.lrnOpenPannaCloseDigit).setVisibility(View.VISIBLE);
                } else {
                    inputType = 1;
                    findViewInRoot(R.id.lnrOpenDigitClosePanna).setVisibility(View.VISIBLE);
                    findViewInRoot(R.id.lrnOpenPannaCloseDigit).setVisibility(View.GONE);
                }
            }
        });

        // Checks run in order: date, required fields, points, panna shape, bid window, then
        // balance. The first one that fails shows a message, and nothing is added.
        findViewInRoot(R.id.addbutton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                // With no dates loaded (setDates not yet called, or called with an empty list) no
                // bid can be added.
                if (selectedDate < 0 || days.isEmpty()) {
                    Toast.makeText(context, "Please Select Date", Toast.LENGTH_SHORT).show();

                } else {
                    if (inputType == 0) {

                        // Only the two fields for the current inputType are required; the other
                        // pair is ignored.
                        if (FieldCheck.textEquals(edtOpenPanna, "") || edtOpenPanna.getText().toString().equals(null)) {
                            edtOpenPanna.requestFocus();
                            edtOpenPanna.setError("Required field.");
                            return;
                        } else if (FieldCheck.textEquals(edtCloseDigit, "") || edtCloseDigit.getText().toString().equals(null)) {
                            edtCloseDigit.requestFocus();
                            edtCloseDigit.setError("Required field.");
                            return;
                        }
                    } else {

                        if (FieldCheck.textEquals(edtOpenDigit, "") || edtOpenDigit.getText().toString().equals(null)) {
                            edtOpenDigit.requestFocus();
                            edtOpenDigit.setError("Required field.");
                            return;
                        } else if (FieldCheck.textEquals(edtClosePanna, "") || edtClosePanna.getText().toString().equals(null)) {
                            edtClosePanna.requestFocus();
                            edtClosePanna.setError("Required field.");
                            return;
                        }
                    }

                    // An empty points box stops here with a toast.
                    if (FieldCheck.textEquals(edtPoints, "") || edtPoints.getText().toString().equals(null)) {
                        Toast.makeText(context, "Please enter points.", Toast.LENGTH_SHORT).show();
                    } else if (AmountParser.parseAmount(edtPoints) < 10) {
                        Toast.makeText(context, "Enter points 10 or more.", Toast.LENGTH_SHORT).show();
                    } else if (AmountParser.parseAmount(edtPoints) > 9) {


                        if (Long.parseLong(edtPoints.getText().toString()) % 5 != 0) {
                            Toast.makeText(context, "Please enter valid point", Toast.LENGTH_SHORT).show();
                        } else if (AmountParser.parseAmount(edtPoints) > 100) {
                            Toast.makeText(context, "Amount must be less than 100.", Toast.LENGTH_SHORT).show();
                        } else {


                            if (inputType == 0) {
                                // "000" is accepted as it is and skips the panna shape check.
                                if (!FieldCheck.textEquals(edtOpenPanna, "000")) {

                                    // The digits of n are stored most significant first: 120 gives
                                    // arr {1, 2, 0}.
                                    int n = Integer.parseInt(edtOpenPanna.getText().toString());
                                    Log.i("DATATAT", "" + n);
                                    int arr[]; // declare an array
                                    arr = new int[String.valueOf(n).length()];
                                    int i = String.valueOf(n).length() - 1;

                                    // extract digit of n and
                                    // store into array arr[]
                                    while (n > 0) {
                                        arr[i] = n % 10;
                                        n /= 10;
                                        i--;
                                    }

                                    // A panna needs at least three digits. The second digit must
                                    // not be below the first, and the third must be 0 or not below
                                    // the second; any value whose second and third digits are both
                                    // 0 also passes. For example, 123, 112, 120 and 200 pass,
                                    // while 321 and 213 fail.
                                    if (!((arr.length > 2) ? ((arr[1] > arr[0] && (arr[2] > arr[1] || arr[2] == 0))
                                            || (arr[1] == arr[0] && (arr[2] > arr[1] || arr[2] == 0))
                                            || (arr[1] > arr[0] && arr[2] == arr[1])
                                            || (arr[1] == 0 && arr[2] == 0)
                                            || (arr[1] == arr[0] && arr[2] == arr[1])) : false)) {

                                        edtOpenPanna.requestFocus();
                                        edtOpenPanna.setError("Enter valid number.");
                                        return;
                                    }
                                }
                            } else {
                                if (!FieldCheck.textEquals(edtClosePanna, "000")) {
                                    // The same shape check as for the open panna, applied to the
                                    // close panna.
                                    int n = Integer.parseInt(edtClosePanna.getText().toString());
                                    Log.i("DATATAT", "" + n);
                                    int arr[]; // declare an array
                                    arr = new int[String.valueOf(n).length()];
                                    int i = String.valueOf(n).length() - 1;

                                    // extract digit of n and
                                    // store into array arr[]
                                    while (n > 0) {
                                        arr[i] = n % 10;
                                        n /= 10;
                                        i--;
                                    }

                                    if (!((arr.length > 2) ? ((arr[1] > arr[0] && (arr[2] > arr[1] || arr[2] == 0))
                                            || (arr[1] == arr[0] && (arr[2] > arr[1] || arr[2] == 0))
                                            || (arr[1] > arr[0] && arr[2] == arr[1])
                                            || (arr[1] == 0 && arr[2] == 0)
                                            || (arr[1] == arr[0] && arr[2] == arr[1])) : false)) {

                                        edtClosePanna.requestFocus();
                                        edtClosePanna.setError("Enter valid number.");
                                        return;
                                    }
                                }
                            }


                            // A date whose isBid flag is false accepts no new bids.
                            if (!days.get(selectedDate).isBid()) {
                                Toast.makeText(context, "Bid is close this time", Toast.LENGTH_SHORT).show();
                            } else {

                                // When the remaining balance is too low, the message depends on
                                // whether the stored deposit amount is at least 1.
                                if (walletBalance < AmountParser.parseAmount(edtPoints)) {
                                    if (Long.parseLong(PreferenceStore.getDepositAmount(context)) < 1) {
                                        Toast.makeText(context, "add amount first", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(context, "Insuficient balance", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // Points are reserved now, and onBidRemoved or a date change
                                    // gives them back.
                                    walletBalance = walletBalance - Long.parseLong(edtPoints.getText().toString());
                                    GameData bid = new GameData();
                                    bid.setGameProviderId(market.getId());
                                    bid.setGameId("8");
                                    // Both the specific open/close fields and the generic panna
                                    // and digit fields are filled, so the bid carries the pair in
                                    // either form.
                                    if (inputType == 0) {

                                        bid.setOpenPanna(edtOpenPanna.getText().toString());
                                        bid.setCloseDigit(edtCloseDigit.getText().toString());
                                        bid.setPanna(edtOpenPanna.getText().toString());
                                        bid.setDigit(edtCloseDigit.getText().toString());
                                    } else {
                                        bid.setOpenDigit(edtOpenDigit.getText().toString());
                                        bid.setClosePanna(edtClosePanna.getText().toString());
                                        bid.setPanna(edtClosePanna.getText().toString());
                                        bid.setDigit(edtOpenDigit.getText().toString());
                                    }


                                    // The date and day are copied from the selected entry of days.
                                    bid.setDate(days.get(selectedDate).getDate());
                                    bid.setDay(days.get(selectedDate).getDay());
                                    bid.setPoint(edtPoints.getText().toString());
                                    // The closing amount is the balance after this bid. With 500
                                    // stored, bids of 20 then 30 record 480 and then 450.
                                    bid.setClosing_amount(walletBalance+"");
                                    bid.setType(inputType+"");
                                    bids.add(bid);

                                    // The adapter gets the same list object again, and the whole
                                    // list is then redrawn.
                                    bidEntryAdapter.entries = bids;
                                    bidEntryAdapter.notifyDataSetChanged();

                                    updateSubmitText(bids.size());
                                    // Only the points box and the fields of the current input type
                                    // are cleared.
                                    edtPoints.setText("");
                                    if (inputType == 0) {
                                        edtOpenPanna.setText("");
                                        edtCloseDigit.setText("");
                                    } else {
                                        edtOpenDigit.setText("");
                                        edtClosePanna.setText("");
                                    }
                                    // getCurrentFocus can be null when no view has focus, and the
                                    // cast needs a PlayGameActivity host. Any exception while
                                    // hiding the keyboard is ignored.
                                    try {
                                        InputMethodManager inputManager = (InputMethodManager) ((PlayGameActivity) context).getSystemService(Context.INPUT_METHOD_SERVICE);
                                        inputManager.hideSoftInputFromWindow(((PlayGameActivity) context).getCurrentFocus().getWindowToken(), 0);
                                    } catch (Exception ef) {
                                    }
                                }
                            }
                        }
                    } else {
                        Toast.makeText(context, "Please enter points.", Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no bids, the tap does nothing.
                if(bids.size()>0){
                    PassDetailsConfirmDialog details = new PassDetailsConfirmDialog();
                    // The title uses the date at selectedDate. Every pending bid has that date,
                    // because a date change clears the list.
                    details.setTitle(market.getName() + " " + days.get(selectedDate).getDate());
                    details.setAfterWallet(walletBalance + "");
                    details.setWalletAmount(PreferenceStore.getWalletBalance(context));
                    details.setTotalBid(bids.size()+"");
                    // Total points are the stored balance minus the remaining balance: 500 stored
                    // and 450 remaining gives 50.
                    details.setTotalBidAmount(""+(Long.parseLong(PreferenceStore.getWalletBalance(context))-walletBalance));

                    // The dialog gets this same bids list.
                    ConfirmBidsFragment confirmBidsFragment = new ConfirmBidsFragment(context, details,bids);
                    // With setCancelable(false), a back press or a tap outside does not close the
                    // dialog; only its buttons do.
                    confirmBidsFragment.setCancelable(false);
                    confirmBidsFragment.show(((PlayGameActivity)context).getSupportFragmentManager(),"show");
                }

            }
        });

    }

    /**
     * count only chooses between the two labels; the label itself shows bids.size() and the points
     * reserved. For example, two bids of 20 and 30 with 500 stored show "SUBMIT ( BIDS = 2 POINTS
     * = 50 )".
     */
    public final void updateSubmitText(int count) {

        btnSubmit.setText(count > 0 ? "SUBMIT ( BIDS = " + bids.size() + " POINTS = " + (Long.parseLong(PreferenceStore.getWalletBalance(context)) - walletBalance) + " )" : "SUBMIT");
    }

    @Override
    public String getTitle() {
        return gameName;
    }



    @Override
    public void onBidRemoved(long amount, int position) {
        bids.remove(position);
        walletBalance = walletBalance + amount;
        updateSubmitText(bids.size());
    }

    @Override
    public void setDates(ArrayList<DayAndDateResponse> list) {
        // Replaces the whole list. An empty list leaves the button as it is.
        days.clear();
        days.addAll(list);

        dateList.clear();
        // Each day's date string is added in the same order, so a position picked in the dialog
        // indexes both lists.
        for (int i = 0; i < days.size(); i++) {
            dateList.add(days.get(i).getDate());
        }
        if (!dateList.isEmpty()) btnPickDate.setText(dateList.get(0));
        // The picker adapter is built again here, on the same list.
        dialogHelper = new ChoiceDialogHelper(context, dateList);
    }

}
