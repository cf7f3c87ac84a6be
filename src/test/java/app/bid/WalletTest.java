/*
 * Runs the wallet screens of ClickNextActivity against the backend: adding funds through the UPI
 * payment screen, and sending a withdraw request that then shows in the fund request history. open
 * starts the activity on the wallet menu, taps one row and returns whatever fragment then fills
 * frmClickNext, cast to the type the caller asks for. installUpiApp registers apps with
 * Robolectric's package manager so the payment screen has apps to list. The outcome of each
 * payment attempt comes from PaymentUiActivity: an attempt with no answer set fails, and one made
 * after answerNext(SUCCESS) succeeds.
 */
package app.bid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.games.rngames.R;
import com.games.rngames.view.activity.ClickNextActivity;
import com.games.rngames.view.activity.UpiPaymentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.prefs.PreferenceStore;
import backend.Store;
import dev.shreyaspatil.easyupipayment.model.TransactionStatus;
import dev.shreyaspatil.easyupipayment.ui.PaymentUiActivity;
import support.AppTestCase;

public class WalletTest extends AppTestCase {
    /**
     * The activity built by the latest call to open; title() and the tests read their views from
     * it.
     */
    private ClickNextActivity host;

    /** The wallet menu as the main screen opens it, then the screen of one of its rows. */
    @SuppressWarnings("unchecked")
    private <T extends BaseFragment> T open(int row) {
        // Each call builds a new activity and points host at it.
        host = Robolectric.buildActivity(ClickNextActivity.class,
                new Intent(context, ClickNextActivity.class).putExtra("fragment", "wallet")).setup().get();
        assertEquals("Wallet", title());
        host.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The unchecked cast relies on the caller naming the fragment type the row opens; a wrong
        // type fails with ClassCastException where the result is assigned.
        return (T) host.getSupportFragmentManager().findFragmentById(R.id.frmClickNext);
    }

    private String title() {
        return ((TextView) host.findViewById(R.id.txtTitle)).getText().toString();
    }

    /** Installs a UPI app: one that opens upi://pay links. */
    private void installUpiApp(String packageName, String name) {
        // Gives the package an icon so that, together with the resolve entry below, it appears as
        // an installed app.
        shadowOf(context.getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(Color.BLUE));
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = packageName;
        handler.activityInfo.name = packageName + ".Pay";
        handler.nonLocalizedLabel = name;
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), handler);
    }

    private UpiPaymentActivity addFund(String amount) {
        AddFundFragment addFund = open(R.id.lnrAddFund);
        addFund.amountField.setText(amount);
        addFund.findRootViewById(R.id.btnSendRequest).performClick();
        // A valid amount moves on to UpiPaymentActivity, which next returns for inspection.
        return next(host, UpiPaymentActivity.class);
    }

    @Test
    public void addFundOfAtLeast200ReachesUpiScreenListingTheUpiApps() {
        signedIn(100);
        installUpiApp("com.phonepe.app", "PhonePe");
        installUpiApp("net.one97.paytm", "Paytm");
        installUpiApp("com.example.unlisted", "Unlisted UPI");
        AddFundFragment addFund = open(R.id.lnrAddFund);
        // 199 is below the minimum, so the field shows an error and no fund request reaches the
        // backend.
        addFund.amountField.setText("199");
        addFund.findRootViewById(R.id.btnSendRequest).performClick();
        assertEquals("Amount must be grater than 200", addFund.amountField.getError().toString());
        assertTrue(backend.store.fundRequests.isEmpty());

        // 200 itself is accepted, so the lower bound is inclusive despite the wording of the
        // error.
        UpiPaymentActivity upi = addFund("200");
        assertEquals("\u20b9 200", upi.binding.amountText.getText().toString());
        assertEquals(Store.PAYMENT_ADDRESS, upi.vpaAddress);
        assertEquals(2, upi.binding.appsList.getChildCount());
        assertEquals("PhonePe", ((TextView) upi.binding.appsList.getChildAt(0).findViewById(R.id.appName)).getText().toString());
        assertEquals("Paytm", ((TextView) upi.binding.appsList.getChildAt(1).findViewById(R.id.appName)).getText().toString());
    }

    @Test
    public void paymentCreditsTheWalletOnlyWhenPaid() {
        Store.User user = signedIn(100);
        installUpiApp("com.phonepe.app", "PhonePe");
        UpiPaymentActivity upi = addFund("250");
        // Selecting an app shows the check mark on its row.
        upi.binding.appsList.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, upi.binding.appsList.getChildAt(0).findViewById(R.id.selectedCheck).getVisibility());

        // No answer was set for this attempt, so it fails, and the wallet stays at 100 on the
        // server and in the stored balance.
        upi.binding.appsSection.performClick();
        next(upi, PaymentUiActivity.class);
        assertEquals("Payment failed!!", ShadowToast.getTextOfLatestToast());
        assertEquals(100, user.wallet);
        assertEquals("100", PreferenceStore.getWalletBalance(context));

        // With SUCCESS queued, the next attempt pays: 100 plus 250 gives 350 on the server and in
        // the stored balance, and the added amount preference also reads 350.
        PaymentUiActivity.answerNext(TransactionStatus.SUCCESS);
        upi.binding.appsSection.performClick();
        next(upi, PaymentUiActivity.class);
        await(() -> user.wallet == 350);
        await(() -> PreferenceStore.getWalletBalance(context).equals("350"));
        assertEquals("350", PreferenceStore.getAddedAmount(context));
        // The saved transaction is cleared once the wallet has been credited.
        assertEquals("", PreferenceStore.getString(context, "transactionModel"));
    }

    @Test
    public void withdrawSendsARequestThatFundRequestHistoryShows() {
        signedIn(1000);
        WithdrawFundsFragment withdraw = open(R.id.lnrWithdrawFund);
        // 3001 is above the 3000 cap, so the range error shows first.
        withdraw.amountInput.setText("3001");
        withdraw.findRootViewById(R.id.btnSendRequest).performClick();
        assertEquals("Amount must be grater than 200 and less than 3000.", withdraw.amountInput.getError().toString());
        // 1000 passes the range check but fails the wallet check, so a different error shows.
        withdraw.amountInput.setText("1000");
        withdraw.findRootViewById(R.id.btnSendRequest).performClick();
        assertEquals("Your wallet amount less than request amount.", withdraw.amountInput.getError().toString());

        // 500 passes both checks; success clears the field.
        withdraw.amountInput.setText("500");
        withdraw.findRootViewById(R.id.btnSendRequest).performClick();
        await(() -> "Withdraw request sent".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", withdraw.amountInput.getText().toString());

        host.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(R.id.lnrFundRequest).performClick();
        await(() -> host.findViewById(R.id.rclView) != null);
        RecyclerView list = host.findViewById(R.id.rclView);
        // The history loads from the backend, so the test waits for exactly one row, the withdraw
        // just sent.
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Fund Request History", title());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("500", ((TextView) row.findViewById(R.id.txtFundAmount)).getText().toString());
        assertEquals("Withdraw", ((TextView) row.findViewById(R.id.txtFundDescription)).getText().toString());
    }
}
