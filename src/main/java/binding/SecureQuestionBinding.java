/*
 * Holds the secure question screen's views as typed fields: the question and answer inputs and the
 * save text. The constructor stores the views it is given, and getRoot returns root.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;

import androidx.annotation.NonNull;

import app.view.ItemBinding;

/** Views of secure_question_fragment, under their ids; laRoot is the root again. */
public final class SecureQuestionBinding implements ItemBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextInputEditText edtAnswer;

  @NonNull
  public final TextInputEditText edtQuestion;

  @NonNull
  public final RelativeLayout laRoot;

  @NonNull
  public final TextView tvSave;

  /**
   * root and laRoot come in as separate parameters, and nothing here checks that they are the same
   * view.
   */
  public SecureQuestionBinding(@NonNull RelativeLayout root,
      @NonNull TextInputEditText edtAnswer,
      @NonNull TextInputEditText edtQuestion,
      @NonNull RelativeLayout laRoot,
      @NonNull TextView tvSave) {
    this.root = root;
    this.edtAnswer = edtAnswer;
    this.edtQuestion = edtQuestion;
    this.laRoot = laRoot;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
