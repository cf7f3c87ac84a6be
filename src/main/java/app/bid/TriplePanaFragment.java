/*
 * Runs a bet screen where the user picks a date and a type, enters a panna made of three equal
 * digits and a points value, and builds a local list of GameData bids shown by BidEntryAdapter.
 * Dates and type options arrive later from CutoffRequestPresenter through setDates and setTypes,
 * which fill lists that initViews must create first. Each added bid lowers walletBalance by its
 * points and onBidRemoved adds them back. The stored wallet amount minus walletBalance therefore
 * gives the points shown on the submit label and in the confirmation, which Submit passes to
 * ConfirmBidsFragment with the bids.
 */
package app.bid;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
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

import app.adapter.BidEntryAdapter;
import app.common.AppUtils;
import app.common.CutoffRequestPresenter;
import app.util.DateIndexAdvancer;
import app.listener.BidDatesListener;
import app.listener.BidDeleteListener;
import app.listener.BidTypesListener;
import app.prefs.PreferenceStore;

/**
 * Triple-pana bet screen. Bids are collected locally and their points are held back from
 * walletBalance until they are submitted.
 */
public class TriplePanaFragment  extends BaseGameFragment
        implements BidDatesListener, BidTypesListener, BidDeleteListener {

    //--> helpers
    public CutoffRequestPresenter cutoffPresenter;

    //--> views
    public Button typeButton;
    /**
     * Its entries field is pointed at bids and refreshed after each add here and after the date
     * listener clears the list.
     */
    public BidEntryAdapter bidAdapter;
    public RecyclerView bidRecyclerView;
    public Button pickDateButton;  //--> action: pick date
    public Button submitButton;    //--> action: submit

    //--> data
    public ArrayList<GameData> bids;
    /**
     * Index into dateItems. initViews sets it to 0 so the first date counts as picked once dates
     * load, and at -1 buildRequestModel leaves the date out.
     */
    public int selectedDateIndex = -1;
    /**
     * Index into typeLabels. It stays -1 until a type is picked and goes back to -1 on a date
     * change, and while it is -1 no bid can be added.
     */
    public int selectedTypeIndex = -1;
    public ArrayList<String> typeLabels;
    public ChoiceDialogHelper dialogHelper;
    public ArrayList<DayAndDateResponse> dateItems;
    /**
     * Display text for dateItems, built in setDates; the date button, ChoiceDialogHelper and the
     * date listener all read this same list object.
     */
    public ArrayList<String> dateLabels;
    public PassMarketData market;
    public String title;
    /**
     * Points still free to bid: the stored wallet amount minus the points of the bids in the list.
     */
    public long walletBalance = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_triple_pana;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setDates(ArrayList<DayAndDateResponse> dateList) {

        // Both lists are refilled in place rather than replaced, because the date click handler
        // and the helper from initViews hold the dateLabels object itself.
        dateItems.clear();
        dateItems.addAll(dateList);

        //--> format date labels
        dateLabels.clear();
        // The loop's step is whatever advance returns, so that call must return a larger
        // index or the loop never ends.
        for (int i = 0; i < dateItems.size(); i = DateIndexAdvancer.advance(dateItems.get(i), dateLabels, i, 1));

        //--> update UI
        if (!dateLabels.isEmpty()) pickDateButton.setText(dateLabels.get(0));
        // dialogHelper is built again here, on the same label list as in initViews. The date
        // picker and the type list both use it.
        dialogHelper = new ChoiceDialogHelper(context, dateLabels);
    }


    @Override
    public void setTypes(ArrayList<String> options) {

        //--> clear old items and add
        typeLabels.clear();
        // The type listener gets this same list, so a picked position indexes the label that the
        // add handler later splits.
        typeLabels.addAll(options);

        //--> show type options
        // Types are shown through dialogHelper.
        dialogHelper.showTypeDialog(typeLabels, new TriplePanaTypeSelectListener(this, typeLabels));
    }

    @Override
    public void initViews() {
        // Title and market are read back from the fragment arguments, so a fragment rebuilt
        // through the no-argument constructor gets them too.
        title = titleArgument();
        market = marketArgument();

        final AutoCompleteTextView pannaField = (AutoCompleteTextView) findViewInRoot(R.id.acTextSingleDigit);
        final EditText pointsField = (EditText) findViewInRoot(R.id.edtPoints);

        //--> known numbers
        Object[] triplePannas = new Object[]{"000"
                ,111,222,333,444
                ,555,666,777,888,999};

        //--> show in auto complete field
        ArrayAdapter<Object> adapter = new ArrayAdapter<Object>(context,
                android.R.layout.simple_list_item_1,
                triplePannas);
        // "000" is a String because the Integer 0 would show as "0"; the adapter shows each entry
        // through toString.
        pannaField.setAdapter(adapter);
        // Suggestions appear after one typed character.
        pannaField.setThreshold(1);

        // walletBalance starts from the stored wallet amount, with no bids held.
        walletBalance = Long.parseLong(PreferenceStore.getWalletAmount(context));
        cutoffPresenter = new CutoffRequestPresenter(context);
        // These lists must exist before requestCutoffTime below, whose answer reaches setDates.
        typeLabels = new ArrayList<String>();
        dateItems = new ArrayList<DayAndDateResponse>();
        dateLabels = new ArrayList<String>();
        bids = new ArrayList<GameData>();

        pickDateButton = (Button) findViewInRoot(R.id.btnPickDate);
        typeButton = (Button) findViewInRoot(R.id.btnType);
        submitButton = (Button) findViewInRoot(R.id.btnSubmit);
        selectedDateIndex = 0;
        // Built now too, so a tap before the dates arrive opens an empty list instead of failing.
        dialogHelper = new ChoiceDialogHelper(context, dateLabels);

        //--> load date list
        cutoffPresenter.requestCutoffTime(buildRequestModel(), this);

        //--> trigger: pick date
        pickDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogHelper.showDateDialog(new TriplePanaDateSelectListener(TriplePanaFragment.this, dateLabels));
            }
        });

        //--> trigger: type select
        typeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type options are fetched again on every tap, with the currently selected date in
                // the request; the answer arrives in setTypes, which opens the list.
                cutoffPresenter.requestSelectOp(buildRequestModel(), TriplePanaFragment.this);
            }
        });

        //--> bid recycler_view
        bidRecyclerView = (RecyclerView) findViewInRoot(R.id.singlerecyclerview);

        //--> configure recycler_view
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        bidRecyclerView.setLayoutManager(manager);
        // This fragment is passed as the BidDeleteListener, so a removal in the list comes back to
        // onBidRemoved.
        bidAdapter = new BidEntryAdapter(context, bids, this, 1);
        bidRecyclerView.setAdapter(bidAdapter);

        findViewInRoot(R.id.addbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each failed check sets its message for the toast at the end; only an added bid
                // returns early and skips the toast.
                String text;

                // Checks run in this order: date, type, panna text, points text, minimum points,
                // multiple of 5, three equal digits, bidding open for the date, then balance.
                if (selectedDateIndex < 0 || dateItems.isEmpty()) {
                    text="Please Select Date";
                } else {
                    if (selectedTypeIndex < 0) {
                        text="Please Select Type";
                    } else {
                        if (pannaField.getText().toString().equals("")||pannaField.getText().toString().equals(null)) {
                            text="Please enter digit.";
                        } else {
                            if (FieldCheck.textEquals(pointsField, "")||pointsField.getText().toString().equals(null)) {
                                text="Please enter points.";
                            } else {
                                if (AmountParser.parseAmount(pointsField)<10) {
                                    text="Enter points 10 or more.";
                                } else {
                                    // Points must be a multiple of 5: 15 or 20 pass, 12 is
                                    // refused.
                                    if(AmountParser.parseAmount(pointsField)>9 && Long.parseLong(pointsField.getText().toString())%5!=0){
                                        text="Please enter valid point";
                                    } else {
                                        boolean isValidInput;

                                        // "000" is accepted directly, because parsing it gives 0,
                                        // whose single digit would fail the three-digit test.
                                        if(pannaField.getText().toString().equals("000")) {
                                            isValidInput = true;
                                        } else {
                                            int n = Integer.parseInt(pannaField.getText().toString());
                                            Log.i("DATATATAT", "" + n);
                                            int[] digits = new int[String.valueOf(n).length()];
                                            // Fills digits from the right. "777" gives n 777 and
                                            // then digits 7, 7, 7. "077" parses to 77, which has
                                            // only two digits, so it is refused.
                                            for (int i = String.valueOf(n).length() - 1; n > 0; --i) {
                                                digits[i] = n % 10;
                                                n /= 10;
                                            }
                                            isValidInput = (digits.length == 3 && digits[0]==digits[1] && digits[1]==digits[2]);
                                        }
                                        if (!isValidInput) {
                                            text="Enter valid digit.";
                                        } else {
                                            // The selected date's isBid flag decides whether bids
                                            // are still taken for that date.
                                            if (!dateItems.get(selectedDateIndex).isBid()) {
                                                text="Bid is close this time";
                                            } else {
                                                // The points must fit in walletBalance, which
                                                // already excludes the bids in the list.
                                                if (walletBalance >= AmountParser.parseAmount(pointsField)) {

                                                    //--> subtract bid amount from wallet
                                                    walletBalance -= Long.parseLong(pointsField.getText().toString());

                                                    //--> add this bid
                                                    GameData bidEntry = new GameData();
                                                    bidEntry.setGameProviderId(market.getId());
                                                    // Game id "4" matches the one sent by
                                                    // buildRequestModel.
                                                    bidEntry.setGameId("4");
                                                    bidEntry.setDate(dateItems.get(selectedDateIndex).getDate());
                                                    bidEntry.setDay(dateItems.get(selectedDateIndex).getDay());
                                                    // Stores the balance left after this bid: with 500
                                                    // free and a 20-point bid, this is "480".
                                                    bidEntry.setClosing_amount(""+walletBalance);
                                                    // The type comes from the last word of the type
                                                    // label: a label ending in "Open", in any case,
                                                    // gives "1", and any other gives "0".
                                                    String[] parts = typeLabels.get(selectedTypeIndex).split("\\s");
                                                    bidEntry.setType(""+(parts[parts.length - 1].equalsIgnoreCase("open")?1:0));
                                                    bidEntry.setPoint(pointsField.getText().toString());
                                                    bidEntry.setPanna(pannaField.getText().toString());
                                                    bids.add(bidEntry);

                                                    //--> update bid recycler_view
                                                    bidAdapter.entries = bids;
                                                    bidAdapter.notifyDataSetChanged();

                                                    updateSubmitLabel(bids.size());

                                                    //--> clear text fields
                                                    pointsField.setText("");
                                                    pannaField.setText("");
                                                    // Hiding the keyboard needs the host to be
                                                    // PlayGameActivity with a focused view; any failure
                                                    // is ignored, because the bid is already added.
                                                    try {
                                                        InputMethodManager imm = (InputMethodManager) ((PlayGameActivity) context).getSystemService(Context.INPUT_METHOD_SERVICE);
                                                        imm.hideSoftInputFromWindow(((PlayGameActivity) context).getCurrentFocus().getWindowToken(), 0);
                                                    }catch (Exception e){

                                                    }
                                                    return;
                                                } else {
                                                    // With too little balance, the message depends on
                                                    // the stored added amount: below 1 the user is told
                                                    // to add funds, otherwise that the balance is too
                                                    // low.
                                                    if (Long.parseLong(PreferenceStore.getAddedAmount(context)) < 1) {
                                                        text="add amount first";
                                                    } else {
                                                        text="Insuficient balance";
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();

            }
        });

        //--> trigger: submit
        submitButton.setText("SUBMIT");
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (bids.size() > 0) {

                    PassDetailsConfirmDialog data = new PassDetailsConfirmDialog();
                    data.setTitle(market.getName()+" "+dateItems.get(selectedDateIndex).getDate());
                    // afterWallet is what remains after the bids, and walletAmount is the stored
                    // total before them.
                    data.setAfterWallet(""+walletBalance);
                    data.setWalletAmount(PreferenceStore.getWalletAmount(context));
                    data.setTotalBid(""+bids.size());
                    // Total points is the stored wallet minus walletBalance: 500 stored and bids
                    // of 100 and 50 leave 350, giving a total of 150.
                    data.setTotalBidAmount(""+(Long.parseLong(PreferenceStore.getWalletAmount(context))-walletBalance));
                    androidx.fragment.app.DialogFragment dialog = new ConfirmBidsFragment(TriplePanaFragment.this.context, data, bids);
                    // The confirmation cannot be dismissed by back or an outside tap. Showing it
                    // needs the host to be PlayGameActivity for its fragment manager.
                    dialog.setCancelable(false);
                    dialog.show(((PlayGameActivity) context).getSupportFragmentManager(), "show");
                }
            }
        });

        pannaField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Marks the field while typing when the number is not three equal digits, as
                // judged from DigitHelper's digits.
                if(!charSequence.toString().equals("")) {
                    int n = Integer.parseInt(pannaField.getText().toString());
                    Log.i("DATATATAT", "" + n);
                    int[] digits = new DigitHelper().digits(n);
                    boolean isValidInput = (digits.length == 3 && digits[0]==digits[1] && digits[1]==digits[2]);
                    if (!isValidInput) {
                        pannaField.requestFocus();
                        pannaField.setError("Invalid Number");
                    }else {
                        pannaField.setError(null);
                    }
                } else {
                    pannaField.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after onTextChanged, clearing its error and checking again with "000"
                // skipped, so "000" ends up without an error.
                pannaField.setError(null);
                if(!pannaField.getText().toString().equals("")) {
                    if(!pannaField.getText().toString().equals("000")) {
                        int n = Integer.parseInt(pannaField.getText().toString());
                        Log.i("DATATATAT", "" + n);
                        int[] digits = new DigitHelper().digits(n);
                        boolean isValidInput = (digits.length == 3 && digits[0] == digits[1] && digits[1] == digits[2]);
                        if (!isValidInput) {
                            pannaField.requestFocus();
                            pannaField.setError("Invalid Number");
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the submit text from bids.size() and the stored wallet minus walletBalance, e.g.
     * "SUBMIT ( BIDS = 2 POINTS = 150 )"; the size argument only chooses which of the two forms is
     * used.
     */
    public final void updateSubmitLabel(int size) {
        String label;
        if (size > 0) {
            label="SUBMIT ( BIDS = "+bids.size()+" POINTS = "+(Long.parseLong(PreferenceStore.getWalletAmount(context))-walletBalance)+" )";
        } else {
            label="SUBMIT";
        }
        submitButton.setText(label);
    }

    /**
     * Serves both the date load and the type load. The date is added only once dates exist and one
     * is selected, so the first call carries none.
     */
    public final DateAndSelectRequestModel buildRequestModel() {
        DateAndSelectRequestModel requestModel = new DateAndSelectRequestModel();
        requestModel.setAppVersion(AppUtils.getInstance(context).getAppVersion());
        requestModel.setDeviceId(AppUtils.getInstance(context).getAndroidId());
        requestModel.setUserId(PreferenceStore.getUserId(context));
        requestModel.setToken(PreferenceStore.getToken(context));
        requestModel.setGameProviderId(market.getId());
        requestModel.setGameId("4");
            if (selectedDateIndex > -1 && dateItems.size() > 0) {
                requestModel.setDate(dateItems.get(selectedDateIndex).getDate());
        }
        return requestModel;
    }

    /**
     * The platform needs this constructor to recreate the fragment; initViews then reads title and
     * market from the arguments.
     */
    public TriplePanaFragment() {
    }

    public TriplePanaFragment(String title, PassMarketData passMarketData) {
        this.title = title;
        this.market = passMarketData;
        keepArguments(title, passMarketData);
    }

    /**
     * Undoes an add: removes the bid at position, gives deleteAmount back to walletBalance and
     * rebuilds the submit label.
     */
    @Override
    public void onBidRemoved(long deleteAmount, int position) {
        bids.remove(position);
        walletBalance +=deleteAmount;
        updateSubmitLabel(bids.size());
    }
}
