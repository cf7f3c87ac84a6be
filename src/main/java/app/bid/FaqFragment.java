/*
 * Lists modelList in a vertical RecyclerView through FaqAdapter.
 */
package app.bid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.games.rngames.R;
import com.games.rngames.model.FaqResponseModel;

import app.adapter.FaqAdapter;

import java.util.ArrayList;

public class FaqFragment extends Fragment {

    /**
     * Never filled by this class. It is read once, when the view is created, so whoever creates
     * the fragment has to set it before then.
     */
    public ArrayList<FaqResponseModel> modelList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_faq, container, false);
        RecyclerView rv = v.findViewById(R.id.rclFaq);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(new FaqAdapter(getContext(), modelList));

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
