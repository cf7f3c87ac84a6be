package app.adapter;

import androidx.fragment.app.a0_2;
import androidx.fragment.app.f0_2;

import com.games.rngames.model.FaqResponseModel;
import com.games.rngames.model.responseModel.HowToPlayResponseModel;

import java.util.ArrayList;

/**
 * Pager with a fixed FAQ page and How To Play page; both lists are only held here.
 */
public class HowToPlayFaqPagerAdapter extends f0_2 {
    public ArrayList<FaqResponseModel> faqs;
    public ArrayList<HowToPlayResponseModel> howToPlayItems;

    public HowToPlayFaqPagerAdapter(a0_2 fm, ArrayList<HowToPlayResponseModel> howToPlayItems, ArrayList<FaqResponseModel> faqs) {
        super(fm);
        this.faqs = faqs;
        this.howToPlayItems = howToPlayItems;
    }

    // Page count
    @Override
    public int c() {
        // Two pages whatever the sizes of the two lists.
        return 2;
    }

    // Page title
    @Override
    public CharSequence d(int position) {
        // Position 0 is FAQ, and any other position is How To Play.
        if (position == 0) {
            return "FAQ";
        } else {
            return "How To Play";

        }
    }
}
