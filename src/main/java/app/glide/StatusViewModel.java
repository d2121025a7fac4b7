/*
 * Holds a message and a loading flag in MutableLiveData and exposes the same objects typed as
 * LiveData, so observers see what is posted.
 */
package app.glide;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class StatusViewModel extends ViewModel {

  public final MutableLiveData<String> mutableMessage = new MutableLiveData<>();
  public final MutableLiveData<Boolean> mutableLoading = new MutableLiveData<>();

  public final LiveData<String> message;
  public final LiveData<Boolean> loading;

  public StatusViewModel() {
    message = mutableMessage;
    loading = mutableLoading;
  }
}
