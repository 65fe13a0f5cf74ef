/*
 * A menu item listener for UpdateUserActivity. It reads the nickname field and, when the field
 * holds text, launches an update coroutine on the IO dispatcher in the activity's scope, with
 * UpdateUserResultHandler receiving the result.
 */
package app.ui;

import android.view.MenuItem;

import com.meldetra.aiboxing.UpdateUserActivity;

public final class UpdateUserMenuClickListener implements MenuItem.OnMenuItemClickListener
{
  public final UpdateUserActivity activity;

  public UpdateUserMenuClickListener(UpdateUserActivity activity)
  {
    this.activity = activity;
  }

  // Submits the entered nickname when it is not empty.
  @Override
  public final boolean onMenuItemClick(MenuItem item)
  {
    UpdateUserActivity updateUserActivity = this.activity;
    String nickname = updateUserActivity.getBinding().nicknameEditText.getText().toString();
    // An empty nickname sends nothing; whitespace alone still passes, because the text is not
    // trimmed.
    if (nickname.length() > 0)
    {
      UpdateUserResultHandler resultHandler = new UpdateUserResultHandler(updateUserActivity);
      kotlinx.coroutines.BuildersKt.launch(updateUserActivity.getScope(), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateUserCoroutine("", updateUserActivity, resultHandler, null, nickname));
    }
    // true is returned either way, so the click counts as handled even when nothing is sent.
    return true;
  }
}
