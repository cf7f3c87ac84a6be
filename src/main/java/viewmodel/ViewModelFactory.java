/*
 * Creates view models by matching the requested class against a fixed list of initializers, each
 * pairing a class with a function of CreationExtras. Only the two-argument create works, and the
 * class-only overload always throws.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelInitializer<?>[] initializers;

    public ViewModelFactory(ViewModelInitializer<?>... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public ViewModel create(Class cls) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls, CreationExtras creationExtras) {
        ViewModel viewModel = null;
        // Every initializer registered for the class is run; the last one decides the result
        for (ViewModelInitializer initializer : this.initializers) {
            // Matching uses exact class equality, so a request for a subclass does not use an
            // initializer registered for its superclass.
            if (Intrinsics.areEqual(initializer.viewModelClass, cls)) {
                Object result = initializer.initializer.invoke(creationExtras);
                // If a matching initializer returns something that is not a ViewModel, the choice
                // is reset to null, so any earlier match is discarded and the call ends in the
                // exception below.
                if (result instanceof ViewModel) {
                    viewModel = (ViewModel) result;
                } else {
                    viewModel = null;
                }
            }
        }
        if (viewModel == null) {
            throw new IllegalArgumentException(new StringBuilder("No initializer set for given class ")
                    .append(cls.getName()).toString());
        }
        return (T) viewModel;
    }
}
