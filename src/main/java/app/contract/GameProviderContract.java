package app.contract;

/** Marks the markets (game providers) "model"; GameProviderListener receives its answer. */
public interface GameProviderContract {

    interface GameProviderListener {
    }
}
