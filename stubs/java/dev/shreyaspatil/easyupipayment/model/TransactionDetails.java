// Stand-in for EasyUpiPayment's transaction details (library not served).
package dev.shreyaspatil.easyupipayment.model;

/** What the UPI app answered for one payment; upiResponse is its raw answer. */
public class TransactionDetails {
    public String transactionId;
    public String amount;
    public String upiResponse;
    public TransactionStatus status;
}
