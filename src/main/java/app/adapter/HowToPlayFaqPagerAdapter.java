/*
 * Backs a two-page pager with an FAQ page and a How To Play page. Each page fragment receives the
 * list it needs through a public field rather than through arguments.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.games.rngames.model.FaqResponseModel;
import com.games.rngames.model.responseModel.HowToPlayResponseModel;

import java.util.ArrayList;

import app.bid.FaqFragment;
import app.bid.HowToPlayFragment;

/**
 * Pager with a fixed FAQ page and How To Play page, each given its list.
 */
public class HowToPlayFaqPagerAdapter extends FragmentPagerAdapter {
    public ArrayList<FaqResponseModel> faqs;
    public ArrayList<HowToPlayResponseModel> howToPlayItems;

    public HowToPlayFaqPagerAdapter(FragmentManager fm, ArrayList<HowToPlayResponseModel> howToPlayItems, ArrayList<FaqResponseModel> faqs) {
        super(fm);
        this.faqs = faqs;
        this.howToPlayItems = howToPlayItems;
    }

    // Page count
    @Override
    public int getCount() {
        // Must stay in step with getItem and getPageTitle, which only tell position 0 apart from
        // every other position.
        return 2;
    }

    // Page title
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "FAQ";
        } else {
            return "How To Play";

        }
    }

    /** Page 0 lists the FAQ, page 1 the how-to-play videos. */
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            // The fragment gets the same list object, not a copy, so later changes to faqs are
            // visible to it.
            FaqFragment faqFragment = new FaqFragment();
            faqFragment.modelList = faqs;
            return faqFragment;
        }
        HowToPlayFragment howToPlayFragment = new HowToPlayFragment();
        howToPlayFragment.items = howToPlayItems;
        return howToPlayFragment;
    }
}
