package app.glide;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.y0_2;

public class StatusViewModel extends y0_2 {

  public final h0_2<String> mutableMessage = new h0_2<>();
  public final h0_2<Boolean> mutableLoading = new h0_2<>();

  /**
   * Exposes the same objects as LiveData, so observers get a type without setters.
   */
  public final LiveData<String> message;
  public final LiveData<Boolean> loading;

  public StatusViewModel() {
    message = mutableMessage;
    loading = mutableLoading;
  }
}
