/*
 * Routes a click by kind, casting target to the fragment that kind expects. Kind 0 opens the URL
 * held in the clicked view's tag; kind 1 starts free-form speech recognition for a post in the
 * activity's current language; any other kind closes the theme picker and builds a theme in a
 * coroutine.
 */
package app.thanks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;

import app.addpost.AddPostFragment;

import app.glide.BaseDialogFragment;

import androidx.lifecycle.LifecycleOwnerKt;
import app.theme.coroutines.BuildThemeCoroutineKt;
import app.theme.coroutines.ThemeSelectFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import net.zalrenor.app.MainActivity;
import net.zalrenor.undertrees.R;

public final class ActionClickListener implements View.OnClickListener {

  public final Object target;
  public final int kind;

  public ActionClickListener(BaseDialogFragment target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    if (kind == 0) {
      ThanksFragment inst = (ThanksFragment) target;
      // The view must carry a tag, or toString throws NullPointerException.
      inst.getThanksViewModel().openUrl(v.getTag().toString());

    } else if (kind == 1){
      AddPostFragment inst = (AddPostFragment) target;

      Intent intent = null;
      try{
        intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
            ((MainActivity) inst.requireActivity()).getCurrentLanguage().getLanguage());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Say something");
        // When no installed app handles speech recognition, launching throws
        // ActivityNotFoundException, which the catch turns into a snackbar.
        inst.speechLauncher.launch(intent, null);

      }catch (ActivityNotFoundException e){
        var message = inst.getString(R.string.speech_to_text_error);
        inst.showSnackbar(message);
      }
    } else {
      ThemeSelectFragment inst = (ThemeSelectFragment) target;

      var vm = inst.getThemeViewModel();
      // The picker is closed first; the build coroutine runs in the activity's scope, so closing
      // the picker does not cancel it before it opens the builder.
      vm.navigator.navigateBack();
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(inst.requireActivity()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> BuildThemeCoroutineKt.suspend(vm, continuation));
    }
  }
}
