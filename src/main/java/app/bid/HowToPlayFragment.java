/*
 * Shows the items list in a vertical RecyclerView through HowToPlayAdapter.
 */
package app.bid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HowToPlayAdapter;
import com.games.rngames.R;
import com.games.rngames.model.responseModel.HowToPlayResponseModel;

import java.util.ArrayList;

public class HowToPlayFragment extends Fragment {

    /**
     * The creator must assign this before the view is built, because onCreateView hands the list,
     * as it is at that moment, to the adapter.
     */
    public ArrayList<HowToPlayResponseModel> items;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_how_to_play,container,false);

        RecyclerView rclHowToPlayVideo = view.findViewById(R.id.rclHowToPlayVideo);
        rclHowToPlayVideo.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        rclHowToPlayVideo.setAdapter(new HowToPlayAdapter(getContext(),items));
        return view;
    }
}
