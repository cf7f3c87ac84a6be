package app.contract;

/** The confirm dialog a bid submission reports back to. */
public interface DialogContract {
}
