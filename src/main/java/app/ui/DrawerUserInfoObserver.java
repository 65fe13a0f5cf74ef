/*
 * Keeps the drawer header of a UserFragment in step with a User value. For a user, onChanged fills
 * the avatar, nickname and coin count. For a null value it restores the login prompt, the hint
 * text and the default avatar. Every view is reached through the fragment's binding, and images
 * load through a Glide request bound to the fragment.
 */
package app.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.meldetra.aiboxing.R;
import com.meldetra.aiboxing.http.entity.User;

import kotlin.Unit;

public final class DrawerUserInfoObserver implements Observer
{
  public final UserFragment fragment;

  public DrawerUserInfoObserver(UserFragment userFragment)
  {
    this.fragment = userFragment;
  }

  // Shows the user's profile, or the login prompt when no user is signed in.
  @Override
  public final void onChanged(Object value)
  {
    UserFragment userFragment = this.fragment;
    User user = (User)value;
    Unit result;
    // result stays null only when the user is missing, and that selects the logged-out branch
    // below.
    if (user == null)
    {
      result = null;
    }
    else
    {
      // The avatar is center-cropped and then rounded with a 24 dp radius converted to pixels. The
      // default avatar drawable shows while the image loads.
      app.util.CoroutineExtKt.glideWithSupportFragment(userFragment).load(user.getHeadImgUrl()).placeholder(R.drawable.avatar)
          .transform(new CenterCrop(), new RoundedCorners(app.util.CoroutineExtKt.getDp(24))).into(userFragment.getBinding().avatarImageView);
      userFragment.getBinding().nameTextView.setText(user.getNickname());
      TextView infoTextView = userFragment.getBinding().infoTextView;
      String numCoins = user.getNumCoins();
      // A missing coin count is shown as 0.
      infoTextView.setText(numCoins == null ? "0" : numCoins);
      // The coins icon sits to the left of the count; the logged-out branch passes all zeros to
      // clear it, so no stale icon remains.
      userFragment.getBinding().infoTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.coins, 0, 0, 0);
      result = Unit.INSTANCE;
    }
    if (result == null)
    {
      userFragment.getBinding().nameTextView.setText(userFragment.getString(R.string.login_or_register));
      userFragment.getBinding().infoTextView.setText(userFragment.getString(R.string.login_info_hint));
      userFragment.getBinding().infoTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      // Loading the default avatar through Glide, not directly, replaces any earlier Glide request
      // on this view, so a late profile image cannot overwrite it.
      app.util.CoroutineExtKt.glideWithSupportFragment(userFragment).asDrawable().load(Integer.valueOf(R.drawable.avatar)).into(userFragment.getBinding().avatarImageView);
    }
  }
}
