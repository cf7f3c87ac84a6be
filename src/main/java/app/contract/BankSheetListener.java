package app.contract;

/** The bank sheet, as the view of a BankSubmitTask. */
public interface BankSheetListener {
}
