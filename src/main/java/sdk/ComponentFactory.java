package sdk;

import android.content.Context;

/**
 * Configuration handed to each component at init; appContext is the application context once set.
 */
public class ComponentFactory {

    public static Context appContext;

    /**
     * Extra arguments of a component's init.
     */
    public static class InitArgs {
    }
}
