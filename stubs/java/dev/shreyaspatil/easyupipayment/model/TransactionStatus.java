// Stand-in for EasyUpiPayment's transaction status (library not served).
package dev.shreyaspatil.easyupipayment.model;

public enum TransactionStatus {
    SUCCESS, FAILURE
}
