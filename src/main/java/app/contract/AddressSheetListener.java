package app.contract;

/** The address sheet, as the view of an AddressSubmitTask. */
public interface AddressSheetListener {
}
