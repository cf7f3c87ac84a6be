/*
 * Shows the profile menu inside ClickNextActivity. Five rows swap in another screen through
 * showFragment on the frmClickNext container, one opens a change-password dialog, and logout
 * clears the session and returns to login. Every handler reaches the activity through
 * attachedContext, which is captured in onAttach, so the fragment has to be attached to a
 * ClickNextActivity. The header shows the user name and referral code from default shared
 * preferences and the mobile number from PreferenceStore.
 */
package app.bid;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.prefs.PreferenceStore;
import com.games.rngames.R;
import com.games.rngames.view.activity.ClickNextActivity;
import com.games.rngames.view.activity.LoginActivity;

public class ProfileFragment extends BaseFragment {

    /**
     * Set in onAttach and used by the click handlers and header text; it is null until the
     * fragment is attached.
     */
    public Context attachedContext;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    public String getTitle() {
        return "Profile";
    }

    @Override
    public void initViews() {
        // This row is hidden for user id 200, but its click handler is still set further down.
        findRootViewById(R.id.lnrNoticeBoard).setVisibility(PreferenceStore.getUserId(getContext()).equals("200") ? View.GONE : View.VISIBLE);

        findRootViewById(R.id.lnrMyProfile).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ClickNextActivity) attachedContext).showFragment(R.id.frmClickNext,new ProfileDetailFragment(), true, true);
                    }
                }
        );

        findRootViewById(R.id.lnrHowToPlay).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ClickNextActivity) attachedContext).showFragment(R.id.frmClickNext,new FaqHowToPlayFragment(), true, true);
                    }
                }
        );

        findRootViewById(R.id.lnrGameRates).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ClickNextActivity) attachedContext).showFragment(R.id.frmClickNext,new GameRatesFragment(), true, true);
                    }
                }
        );

        findRootViewById(R.id.lnrNoticeBoard).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ClickNextActivity) attachedContext).showFragment(R.id.frmClickNext,new NoticeBoardFragment(), true, true);
                    }
                }
        );

        findRootViewById(R.id.lnrChangePassword).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogFragment changePasswordDialog = new ChangePasswordDialog();
                        changePasswordDialog.show(((ClickNextActivity) attachedContext).getSupportFragmentManager(), "show");
                    }
                }
        );

        findRootViewById(R.id.lnrFeedback).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ClickNextActivity) attachedContext).showFragment(R.id.frmClickNext,new FeedbackFragment(), true, true);
                    }
                }
        );

        findRootViewById(R.id.lnrLogout).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The session is cleared before leaving. finishAffinity then closes the
                        // task's activities, so back does not return to the logged-in screens.
                        PreferenceStore.clearSession(attachedContext);
                        attachedContext.startActivity(new Intent(attachedContext, LoginActivity.class));
                        ((ClickNextActivity) attachedContext).finishAffinity();
                    }
                }
        );

        TextView txtUserName = (TextView) findRootViewById(R.id.txtUserName);
        TextView txtUserMobile = (TextView) findRootViewById(R.id.txtUserMobile);
        TextView txtRefferal = (TextView) findRootViewById(R.id.txtRefferal);

        // A missing key shows as empty text, because both lookups default to an empty string.
        txtUserName.setText("User Name: " + PreferenceManager.getDefaultSharedPreferences(attachedContext.getApplicationContext()).getString("userName", ""));
        txtUserMobile.setText("User Mobile: " + PreferenceStore.getMobile(attachedContext));
        txtRefferal.setText(PreferenceManager.getDefaultSharedPreferences(attachedContext.getApplicationContext()).getString("referralCode", ""));

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachedContext = context;
    }
}
