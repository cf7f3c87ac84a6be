package app.contract;

/** A screen that shows the transaction history. */
public interface TransactionView {
    void showLoading();
}
