/*
 * A wallet menu screen. initViews binds four rows that open the withdraw, add-fund, fund-request
 * history and winning history screens in the host ClickNextActivity's frmClickNext container. Each
 * click builds a new fragment instance and calls showFragment with true, true.
 */
package app.bid;

import android.content.Context;
import android.view.View;

import com.games.rngames.R;
import com.games.rngames.view.activity.ClickNextActivity;

public class WalletFragment extends BaseFragment {

    /**
     * Holds the same context as BaseFragment.context, set in onAttach. The click handlers cast it
     * to ClickNextActivity, so the host must be one.
     */
    public Context attachedContext;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet;
    }

    @Override
    public String getTitle() {
        return "Wallet";
    }

    @Override
    public void initViews() {
        // This lookup works because BaseFragment assigns rootView before calling initViews. A
        // layout without one of these ids returns null here, and setOnClickListener then throws.
        findRootViewById(R.id.lnrWithdrawFund).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ClickNextActivity)attachedContext).showFragment(R.id.frmClickNext, new WithdrawFundsFragment(), true, true);
            }
        });
        findRootViewById(R.id.lnrAddFund).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ClickNextActivity)attachedContext).showFragment(R.id.frmClickNext, new AddFundFragment(), true, true);
            }
        });
        findRootViewById(R.id.lnrFundRequest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ClickNextActivity)attachedContext).showFragment(R.id.frmClickNext, new FundRequestHistoryFragment(), true, true);
            }
        });
        findRootViewById(R.id.lnrWinningHistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ClickNextActivity)attachedContext).showFragment(R.id.frmClickNext, new WinningHistoryFragment(), true, true);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachedContext = context;
    }
}
