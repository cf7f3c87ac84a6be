/*
 * Drives the profile menu of ClickNextActivity under Robolectric and checks both the screen and
 * the backend's record of the signed-in user after each action. Setup signs a user in, seeds the
 * preferences the menu reads, then starts the activity on the profile screen. The helpers tap a
 * view and drain the main looper, find the bottom sheet added under the tag "show", fill and save
 * a sheet and wait for it to close, or reopen a sheet to read one field back. Each test changes
 * the Store.User through the app and then reads that object's fields directly, so the assertions
 * show what reached the server.
 */
package app.bid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.games.rngames.R;
import com.games.rngames.view.activity.ClickNextActivity;
import com.games.rngames.view.activity.LoginActivity;
import com.games.rngames.view.activity.SplashActivity;
import com.games.rngames.view.activity.VideoPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.prefs.PreferenceStore;
import backend.Store;
import support.AppTestCase;

/** The profile menu and its screens, from ClickNextActivity opened for "profile". */
public class ProfileTest extends AppTestCase {
    /**
     * The backend's record for the signed-in user; its fields show what the server stored.
     */
    private Store.User user;
    /**
     * Built afresh before each test by openProfile.
     */
    private ClickNextActivity activity;

    @Before
    public void openProfile() {
        user = signedIn(100);
        // The menu header and the notice board read these preferences, so they must be in place
        // before the activity starts.
        PreferenceStore.putString(context, "userName", user.userName);
        PreferenceStore.putString(context, "userMobile", user.mobile);
        PreferenceStore.putString(context, "referralCode", user.referralCode);
        PreferenceStore.putString(context, "contactNumberGame", Store.CONTACT_NUMBER);
        // The "fragment" extra picks the first screen ClickNextActivity shows.
        Intent intent = new Intent(context, ClickNextActivity.class).putExtra("fragment", "profile");
        // setup() takes the activity through create, start and resume, so its views exist before
        // any tap.
        activity = Robolectric.buildActivity(ClickNextActivity.class, intent).setup().get();
    }

    /**
     * Clicks, then runs everything queued on the main looper, so fragment changes and dialogs
     * started by the click have happened before the caller looks.
     */
    private void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString();
    }

    /**
     * Returns null once the sheet has been dismissed; save and the password test wait on that
     * null.
     */
    private DialogFragment sheet() {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("show");
    }

    /**
     * requireView throws if no sheet is showing, so call this only after a tap has opened one.
     */
    private EditText field(int id) {
        return sheet().requireView().findViewById(id);
    }

    /** Opens a sheet from its row, fills its fields, saves and waits until it has closed. */
    private void save(int row, int button, int[] ids, String... values) {
        tap(row);
        // ids and values are paired by index, so values needs at least as many entries as ids.
        for (int i = 0; i < ids.length; i++) field(ids[i]).setText(values[i]);
        sheet().requireView().findViewById(button).performClick();
        // The sheet closes only after the save has completed, so the helper waits for it to
        // disappear before the caller checks the user record.
        await(() -> sheet() == null);
    }

    /** Opens a sheet again and reads what it shows, then closes it. */
    private String reopened(int row, int id) {
        tap(row);
        String text = field(id).getText().toString();
        // Dismissing and idling leaves no sheet behind, so the next sheet() lookup finds only a
        // newly opened one.
        sheet().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }

    @Test
    public void menuShowsUserAndLogoutClearsSessionThenSplashGoesToLogin() {
        // The header text comes from the preferences seeded in openProfile.
        assertEquals("Profile", title());
        assertEquals("User Name: asha", ((TextView) activity.findViewById(R.id.txtUserName)).getText().toString());
        assertEquals("User Mobile: 9876543210", ((TextView) activity.findViewById(R.id.txtUserMobile)).getText().toString());
        assertEquals(user.referralCode, ((TextView) activity.findViewById(R.id.txtRefferal)).getText().toString());

        // Logout must start LoginActivity, finish this activity and empty the stored user id.
        tap(R.id.lnrLogout);
        next(activity, LoginActivity.class);
        assertTrue(activity.isFinishing());
        assertEquals("", PreferenceStore.getUserId(context));

        // A new splash screen after logout must also go to login; the looper is moved three
        // seconds ahead so any delayed navigation runs.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        next(splash, LoginActivity.class);
    }

    @Test
    public void eachDetailSheetSavesToServerAndShowsItWhenOpenedAgain() {
        // The await holds the test until the name and referral code preferences match the user
        // record, so the sheets opened next read settled values.
        tap(R.id.lnrMyProfile);
        assertEquals("Profile details", title());
        await(() -> user.referralCode.equals(PreferenceStore.getString(context, "referralCode"))
                && PreferenceStore.getString(context, "userName").equals("asha"));

        save(R.id.lnrAddressDetail, R.id.btnSaveAddress, new int[]{R.id.edtAddress, R.id.edtCity, R.id.edtPincode},
                "12 Lake Road", "Pune", "411001");
        // Checked on the backend's user record, which proves the values reached the server and not
        // just the sheet.
        assertEquals("12 Lake Road|Pune|411001", user.address + "|" + user.city + "|" + user.pincode);
        // Reopening the sheet must show the saved city again.
        assertEquals("Pune", reopened(R.id.lnrAddressDetail, R.id.edtCity));

        save(R.id.lnrBankDetails, R.id.btnSave,
                new int[]{R.id.edtAccountNo, R.id.edtAccountHolderName, R.id.edtIfscCode, R.id.edtBankName},
                "001122", "Asha Rao", "SBIN0001", "State Bank");
        assertEquals("001122|Asha Rao|SBIN0001|State Bank",
                user.accountNo + "|" + user.accountHolderName + "|" + user.ifscCode + "|" + user.bankName);
        assertEquals("SBIN0001", reopened(R.id.lnrBankDetails, R.id.edtIfscCode));

        // The three payment-number sheets share the btnSave id; each lookup stays inside its own
        // sheet's view.
        save(R.id.lnrGpay, R.id.btnSave, new int[]{R.id.edtGPayNo}, "9000000001");
        save(R.id.lnrPaytm, R.id.btnSave, new int[]{R.id.edtPaytmNo}, "9000000002");
        save(R.id.lnrPhonePe, R.id.btnSave, new int[]{R.id.edtPhonePeNumber}, "9000000003");
        assertEquals("9000000001|9000000002|9000000003", user.googlePayNo + "|" + user.paytmNo + "|" + user.phonePeNo);
        assertEquals("9000000001", reopened(R.id.lnrGpay, R.id.edtGPayNo));
        assertEquals("9000000002", reopened(R.id.lnrPaytm, R.id.edtPaytmNo));
        assertEquals("9000000003", reopened(R.id.lnrPhonePe, R.id.edtPhonePeNumber));

        // Opened again (as after logging in again), the details are reloaded from the server.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // With the stored number cleared, the value seen on reopening can only come from the
        // server reload, not from the earlier save.
        PreferenceStore.putString(context, "phonePeNo", "");
        tap(R.id.lnrMyProfile);
        // Waits until opening Profile details has written the server's number back into
        // preferences.
        await(() -> "9000000003".equals(PreferenceStore.getString(context, "phonePeNo")));
        assertEquals("9000000003", reopened(R.id.lnrPhonePe, R.id.edtPhonePeNumber));
    }

    @Test
    public void sheetWithAnEmptyFieldIsRefused() {
        tap(R.id.lnrMyProfile);
        tap(R.id.lnrAddressDetail);
        field(R.id.edtAddress).setText("12 Lake Road");
        field(R.id.edtPincode).setText("411001");
        // City was left empty, so the save is refused: a toast shows, the sheet stays open and the
        // backend address stays empty.
        sheet().requireView().findViewById(R.id.btnSaveAddress).performClick();
        assertEquals("All fields are required!", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet().isAdded());
        assertEquals("", user.address);
        sheet().dismiss();

        // With no holder name stored, the bank sheet's holder name starts empty and is required.
        await(() -> PreferenceStore.preferences(context).contains("accountHolderName"));
        // The await before this lets the details load write the holder name first; removing it
        // afterwards makes the bank sheet open with an empty holder name.
        PreferenceStore.preferences(context).edit().remove("accountHolderName").commit();
        tap(R.id.lnrBankDetails);
        field(R.id.edtAccountNo).setText("001122");
        field(R.id.edtIfscCode).setText("SBIN0001");
        field(R.id.edtBankName).setText("State Bank");
        // Clears the earlier toast so the next assertion can only pass on a toast from this save.
        ShadowToast.reset();
        sheet().requireView().findViewById(R.id.btnSave).performClick();
        assertEquals("All fields are required!", ShadowToast.getTextOfLatestToast());
        assertEquals("", user.accountNo);
    }

    @Test
    public void changePasswordNeedsTheRightOldPassword() {
        tap(R.id.lnrChangePassword);
        field(R.id.edtOldPassword).setText("wrong1");
        field(R.id.edtNewPassword).setText("fresh22");
        field(R.id.edtConfirmPassword).setText("fresh22");
        sheet().requireView().findViewById(R.id.btnSave).performClick();
        // The refusal arrives as a toast, so the test waits for it; the stored password is left as
        // it was.
        await(() -> "Old password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("secret1", user.password);

        // The sheet stays open after a refusal, so the same sheet is corrected and saved again.
        field(R.id.edtOldPassword).setText("secret1");
        sheet().requireView().findViewById(R.id.btnSave).performClick();
        await(() -> sheet() == null);
        assertEquals("fresh22", user.password);
    }

    @Test
    public void feedbackIsSentThenBackToMenu() {
        tap(R.id.lnrFeedback);
        assertEquals("Feedback", title());
        ((EditText) activity.findViewById(R.id.edtFeedback)).setText("Please add more markets");
        tap(R.id.btnSubmitFeedback);
        // Submitting returns to the profile menu, so the test waits until ProfileFragment fills
        // the container again.
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frmClickNext) instanceof ProfileFragment);
        // The backend keeps each feedback as a JSON object; the first must hold the typed text.
        assertEquals("Please add more markets", backend.store.feedback.get(0).get("feedback").getAsString());
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void faqAndHowToPlayTabsListTheServersItemsAndAVideoPlays() {
        tap(R.id.lnrHowToPlay);
        ViewPager pager = activity.findViewById(R.id.vpMain);
        // The FAQ list exists only once the pager has an adapter and has built its first page, so
        // the test waits for both.
        await(() -> pager.getAdapter() != null && activity.findViewById(R.id.rclFaq) != null);
        RecyclerView faq = activity.findViewById(R.id.rclFaq);
        // The backend serves two FAQ entries; the first row must show the first question.
        assertEquals(2, faq.getAdapter().getItemCount());
        assertEquals("How do I add points?",
                ((TextView) faq.getChildAt(0).findViewById(R.id.txtQuestion)).getText().toString());

        // Page 1 is the How To Play tab, and switching to it also changes the toolbar title.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("How To Play", title());
        RecyclerView videos = activity.findViewById(R.id.rclHowToPlayVideo);
        assertEquals(1, videos.getAdapter().getItemCount());
        // Clicking the only video row must open VideoPlayerActivity on the path the backend
        // serves.
        videos.getChildAt(0).performClick();
        VideoPlayerActivity player = next(activity, VideoPlayerActivity.class);
        assertEquals("http://127.0.0.1:8089/videos/bid.mp4",
                shadowOf((android.widget.VideoView) player.findViewById(R.id.vdoView)).getVideoPath());
    }

    @Test
    public void gameRatesAndNoticeBoardShow() {
        tap(R.id.lnrGameRates);
        assertEquals("Game Rates", title());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frmClickNext) instanceof GameRatesFragment);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        tap(R.id.lnrNoticeBoard);
        assertEquals("Notice Board", title());
        assertEquals("For any query, call or WhatsApp us on " + Store.CONTACT_NUMBER,
                ((TextView) activity.findViewById(R.id.txtNoticeWithNumber)).getText().toString());
        // Neither screen opens a bottom sheet.
        assertNull(sheet());
    }
}
