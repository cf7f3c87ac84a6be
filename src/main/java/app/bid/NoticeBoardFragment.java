package app.bid;

import android.widget.TextView;

import com.games.rngames.R;

import app.prefs.PreferenceStore;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 */
public class NoticeBoardFragment extends BaseFragment {


    @Override
    public int getLayoutId() {
        return R.layout.fragment_notice_board;
    }

    @Override
    public String getTitle() {
        return "Notice Board";
    }

    @Override
    public void initViews() {
        TextView txtNoticeIcon = (TextView) findRootViewById(R.id.txtNoticeWithNumber);
        // Appends the stored contact number to the layout's text. Each run of initViews appends it
        // again.
        txtNoticeIcon.setText(txtNoticeIcon.getText().toString() + " " + PreferenceStore.getContactNumber(context));
    }
}
