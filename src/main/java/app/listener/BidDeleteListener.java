package app.listener;

/** Told that a listed bid was deleted, with its points to give back. */
public interface BidDeleteListener {
    void onBidRemoved(long points, int position);
}
