package app.contract;

/** Marks the presenter of the bid history screen. */
public interface BidHistoryPresenterContract {
}
