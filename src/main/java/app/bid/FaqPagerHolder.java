package app.bid;

/** Holds the FAQ screen whose toolbar title follows the pager's page. */
public class FaqPagerHolder {
    public final FaqHowToPlayFragment fragment;

    public FaqPagerHolder(FaqHowToPlayFragment fragment) {
        this.fragment = fragment;
    }
}
