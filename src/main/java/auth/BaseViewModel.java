/*
 * Shared error channels for view models: a string resource id or a raw server message.
 */
package auth;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
    public MutableLiveData<Integer> errorStringId = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
}
