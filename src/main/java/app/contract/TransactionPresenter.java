package app.contract;

/** Marks the presenter of the transaction history screen. */
public interface TransactionPresenter {
}
