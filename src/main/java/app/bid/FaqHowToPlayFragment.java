/*
 * Shows FAQ and How To Play content in a pager with two tabs, loaded from the network. initViews
 * shows a progress dialog and enqueues the how-to-play request with a HowToPlayCallback, which
 * carries the shared ApiRepository, the listener and the attached context. When the listener gets
 * the data, it dismisses the dialog, adds the two custom tabs and gives the pager an adapter built
 * from the data's list and FAQ list. It then links pager and tabs in both directions, and
 * FaqPageChangeListener keeps the toolbar title in step with the page.
 */
package app.bid;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.adapter.HowToPlayFaqPagerAdapter;
import app.callback.HowToPlayCallback;
import app.listener.HowToPlayListener;
import app.network.ApiClient;
import app.repository.ApiRepository;
import com.games.rngames.R;
import com.games.rngames.model.responseModel.HowToPlayResponse;
import com.google.android.material.tabs.TabLayout;

public class FaqHowToPlayFragment extends BaseFragment {
    public Context attachedContext;
    
    @Override
    public void initViews() {
        ViewPager pager = (ViewPager) this.findRootViewById(R.id.vpMain);
        TabLayout tabLayout = (TabLayout) this.findRootViewById(R.id.tabLayout);
        ProgressDialog progressDialog = new ProgressDialog(this.getContext());
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        // ApiRepository is shared through a static instance, created here on first use and reused
        // on later calls.
        if (ApiRepository.instance == null) {
            ApiRepository.instance = new ApiRepository();
        }
        ApiRepository repository = ApiRepository.instance;
        Context context = this.attachedContext;
        HowToPlayListener listener = new HowToPlayListener() {
            @Override
            public void onFetchComplete(HowToPlayResponse.DataResponse faqHowToPlayData) {
                progressDialog.dismiss();
                // Tabs are built only once the data arrives; the inflater comes from
                // attachedContext, which onAttach sets.
                TextView faqTab = (TextView) LayoutInflater.from(FaqHowToPlayFragment.this.attachedContext).inflate(R.layout.header_faq_and_how_to_play, null);
                faqTab.setText("FAQ");
                // FAQ goes in slot 0 and starts white as the selected tab; How To Play goes in
                // slot 1 and starts in a different color.
                tabLayout.addTab(tabLayout.newTab().setCustomView(faqTab), 0);
                ((TextView) tabLayout.getTabAt(0).getCustomView()).setTextColor(Color.WHITE);
                TextView howToPlayTab = (TextView) LayoutInflater.from(FaqHowToPlayFragment.this.attachedContext).inflate(R.layout.header_faq_and_how_to_play, null);
                howToPlayTab.setText("How TO Play");
                tabLayout.addTab(tabLayout.newTab().setCustomView(howToPlayTab), 1);
                ((TextView) tabLayout.getTabAt(1).getCustomView()).setTextColor(Color.parseColor("#FFCBCA"));
                pager.setAdapter(new HowToPlayFaqPagerAdapter(FaqHowToPlayFragment.this.getChildFragmentManager(), faqHowToPlayData.getList(), faqHowToPlayData.getFaqList()));
                // On each page change the toolbar title is updated first, then the tab indicator
                // is moved.
                pager.addOnPageChangeListener(new FaqPageChangeListener(new FaqPagerHolder(FaqHowToPlayFragment.this)));
                pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                pager.setCurrentItem(0);
                tabLayout.getTabAt(0).select();
                // Tab-to-pager syncing is added only after tab 0 is selected, so that first
                // selection does not call back into the pager.
                tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager));
            }
        };
        ApiClient.getInstance().getApiService().getHowToPlay().enqueue(new HowToPlayCallback(repository, listener, context));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_faq_and_how_to_play;
    }

    @Override
    public String getTitle() {
        return "FAQ";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the fetch callback and for inflating the tab headers.
        this.attachedContext = context;
    }
}
