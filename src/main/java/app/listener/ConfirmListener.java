package app.listener;

/** Told once whether the awaited step (user details, a confirmation) succeeded. */
public interface ConfirmListener {
    void onConfirm(boolean confirm);
}
