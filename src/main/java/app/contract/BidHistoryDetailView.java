package app.contract;

/** A screen that shows one market's bid history. */
public interface BidHistoryDetailView {
    void showLoading();
}
