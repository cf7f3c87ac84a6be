package viewmodel;

import androidx.lifecycle.ViewModel;

import functions.UnaryFunction;

public final class ViewModelInitializer<T extends ViewModel> {
    public final UnaryFunction<CreationExtras, T> initializer;
    public final Class<T> viewModelClass;

    public ViewModelInitializer(Class<T> viewModelClass, UnaryFunction<? super CreationExtras, ? extends T> initializer) {
        this.viewModelClass = viewModelClass;
        // Narrowing the declared type is sound because the function accepts any supertype of
        // CreationExtras.
        this.initializer = (UnaryFunction<CreationExtras, T>) (UnaryFunction) initializer;
    }
}
