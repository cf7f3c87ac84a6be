/*
 * Pairs a view model class with the function that builds it from CreationExtras, so that
 * ViewModelFactory can look it up.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer<T extends ViewModel> {
    public final Function1<CreationExtras, T> initializer;
    public final Class<T> viewModelClass;

    public ViewModelInitializer(Class<T> viewModelClass, Function1<? super CreationExtras, ? extends T> initializer) {
        this.viewModelClass = viewModelClass;
        // The unchecked cast narrows the wildcard function type so that the field can hold it.
        this.initializer = (Function1<CreationExtras, T>) (Function1) initializer;
    }
}
