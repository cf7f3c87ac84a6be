package app.bid;

import androidx.viewpager.widget.ViewPager;

public class FaqPageChangeListener implements ViewPager.OnPageChangeListener {
    public final FaqPagerHolder holder;

    public FaqPageChangeListener(FaqPagerHolder faqPagerHolder) {
        this.holder = faqPagerHolder;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Page 0 shows "FAQ" and every other page shows "How To Play". This must match the tab order
     * built in FaqHowToPlayFragment.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            this.holder.fragment.setToolbarTitle("FAQ");
        } else {
            this.holder.fragment.setToolbarTitle("How To Play");
        }
    }
}
