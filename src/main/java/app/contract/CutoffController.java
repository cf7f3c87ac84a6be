package app.contract;

/** The view a CutoffRequestPresenter sends its date and type requests through. */
public interface CutoffController {
}
