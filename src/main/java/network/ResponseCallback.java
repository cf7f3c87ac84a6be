package network;

/**
 * Outcome of one request: the response text on success, or the status code and error text.
 */
public interface ResponseCallback {

    void onSuccess(String response);

    void onFailure(int code, String error);
}
