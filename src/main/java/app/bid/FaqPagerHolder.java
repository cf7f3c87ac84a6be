package app.bid;

/** Holds the FAQ screen whose toolbar title follows the pager's page. */
public class FaqPagerHolder {
    public final FaqFragment2 fragment;

    public FaqPagerHolder(FaqFragment2 fragment) {
        this.fragment = fragment;
    }
}
