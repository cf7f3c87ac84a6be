/*
 * Base for game screens hosted in PlayGameActivity. It forces portrait, keeps the keyboard hidden
 * with pan adjustment, inflates getLayoutId(), stores rootView, calls initViews() and then writes
 * a title into the activity's titleView. keepArguments and the two getters store and read a title
 * and a PassMarketData in the arguments Bundle. The getters need arguments to have been set first.
 */
package app.bid;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.games.rngames.model.PassMarketData;
import com.games.rngames.view.activity.PlayGameActivity;

public abstract class BaseGameFragment extends Fragment {

    public Context context;
    public View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Starts with the soft keyboard hidden and pans the window rather than resizing it when an
        // input gets focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        View view = inflater.inflate(getLayoutId(), container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootView = view;
        setRetainInstance(true);
        initViews();

        // Runs after initViews, so a subclass can prepare getTitle's value there. A null title
        // falls back to gameProvider plus " DASHBOARD"; for example, a provider "X" shows "X
        // DASHBOARD".
        String title = getTitle();
        if (title != null) {
            ((PlayGameActivity)context).titleView.setText(title);
        }
        else {
            ((PlayGameActivity)context).titleView.setText(((PlayGameActivity)context).gameProvider + " DASHBOARD");
        }
    }

    /**
     * Keeps the screen's title and market as arguments too, so that a screen the system re-creates
     * has them.
     */
    public final void keepArguments(String title, PassMarketData market) {
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putSerializable("market", market);
        setArguments(arguments);
    }

    public final String titleArgument() {
        // requireArguments throws IllegalStateException when no arguments were set; a Bundle
        // without "title" yields null.
        return requireArguments().getString("title");
    }

    public final PassMarketData marketArgument() {
        // The cast expects the PassMarketData that keepArguments stored under "market".
        return (PassMarketData) requireArguments().getSerializable("market");
    }

    public abstract int getLayoutId();

    public abstract String getTitle();

    public abstract void initViews();

    public View findViewInRoot(int id) {
        if (rootView != null) {
            return rootView.findViewById(id);
        }
        return null;
    }
}
