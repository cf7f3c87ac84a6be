// Stand-in for EasyUpiPayment's choice of UPI app (library not served).
package dev.shreyaspatil.easyupipayment.model;

/** The UPI app to pay with; ALL lets the user choose. */
public enum PaymentApp {
    ALL, AMAZON_PAY, BHIM_UPI, GOOGLE_PAY, PAYTM, PHONE_PE, ICICI_IMOBILE
}
