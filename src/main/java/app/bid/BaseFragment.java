/*
 * Base for screens hosted in ClickNextActivity. onCreateView locks portrait and inflates the
 * subclass's getLayoutId(). onViewCreated creates the progress dialog, stores rootView, calls
 * initViews() and then puts getTitle() into the activity's title view. Subclasses find views
 * through findRootViewById, and they pair showLoading with their own progressDialog.dismiss().
 */
package app.bid;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.games.rngames.R;
import com.games.rngames.view.activity.ClickNextActivity;

public abstract class BaseFragment extends Fragment {

    public Context context;
    public View rootView;
    public ProgressDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        View view = inflater.inflate(getLayoutId(), container, false);

        return view;
    }

    public void setToolbarTitle (String title) {
        // The cast requires the host to be a ClickNextActivity with a txtTitle view; another host
        // throws ClassCastException.
        TextView txtTitle = ((ClickNextActivity) context).findViewById(R.id.txtTitle);
        txtTitle.setText(title);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created before initViews so that subclasses can call showLoading there, as a first page
        // load does.
        progressDialog = new ProgressDialog(context);

        // Assigned before initViews because findRootViewById returns null until rootView is set.
        rootView = view;
        setRetainInstance(true);
        initViews();
        setToolbarTitle(getTitle());
    }

    public abstract int getLayoutId();

    public abstract String getTitle();

    public abstract void initViews();

    public View findRootViewById (int id) {
        if (rootView != null) {
            return rootView.findViewById(id);
        }
        return null;
    }

    /**
     * Subclasses test progressDialog.isShowing() to tell whether a load is still running.
     */
    public void showLoading () {
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
    }
}
