/*
 * Menu screen titled History with three rows, each opening a history screen: bid history,
 * transaction history and fund request history. Each tap asks the hosting ClickNextActivity to
 * show a new fragment in its frmClickNext container.
 */
package app.bid;

import android.view.View;

import com.games.rngames.R;
import com.games.rngames.view.activity.ClickNextActivity;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 */
public class HistoryFragment extends BaseFragment {


    @Override
    public int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    public String getTitle() {
        return "History";
    }

    @Override
    public void initViews() {

        // The context must be a ClickNextActivity, because all three listeners cast it to that
        // type.
        findRootViewById(R.id.lnrBidHistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ClickNextActivity) context).showFragment(R.id.frmClickNext, new BidHistoryFragment(), true, true);
            }
        });

        findRootViewById(R.id.lnr2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ClickNextActivity) context).showFragment(R.id.frmClickNext, new TransactionHistoryFragment(), true, true);
            }
        });

        findRootViewById(R.id.lnr3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ClickNextActivity) context).showFragment(R.id.frmClickNext, new FundRequestHistoryFragment(), true, true);
            }
        });
    }
}
