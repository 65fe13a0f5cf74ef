package app.ui;

import android.view.MenuItem;

import com.meldetra.aiboxing.UpdateUserActivity;

public final class UpdateUserMenuClickListener implements MenuItem.OnMenuItemClickListener
{
  public final UpdateUserActivity activity;

  public UpdateUserMenuClickListener(UpdateUserActivity paramUpdateUserActivity)
  {
    this.activity = paramUpdateUserActivity;
  }

  // Submits the entered nickname when it is not empty.
  @Override
  public final boolean onMenuItemClick(MenuItem paramMenuItem)
  {
    UpdateUserActivity localUpdateUserActivity = this.activity;
    String str = localUpdateUserActivity.getBinding().nicknameEditText.getText().toString();
    // Only the length is checked, so an empty field is silently ignored while text made only of
    // spaces is still sent.
    if (str.length() > 0)
    {
      UpdateUserResultHandler localUpdateUserResultHandler = new UpdateUserResultHandler(localUpdateUserActivity);
      kotlinx.coroutines.BuildersKt.launch(localUpdateUserActivity.getScope(), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateUserCoroutine("", localUpdateUserActivity, localUpdateUserResultHandler, null, str));
    }
    // Returns true in both cases, so the click is always consumed.
    return true;
  }
}
