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

  public DrawerUserInfoObserver(UserFragment paramUserFragment)
  {
    this.fragment = paramUserFragment;
  }

  // Shows the user's profile, or the login prompt when no user is signed in.
  @Override
  public final void onChanged(Object paramObject)
  {
    UserFragment localUserFragment = this.fragment;
    User localUser = (User)paramObject;
    Unit localUnit;
    // localUnit stays null only when the user is missing, and that selects the logged-out branch
    // below.
    if (localUser == null)
    {
      localUnit = null;
    }
    else
    {
      app.util.CoroutineExtKt.glideWithSupportFragment(localUserFragment).load(localUser.getHeadImgUrl()).placeholder(R.drawable.avatar)
          .transform(new CenterCrop(), new RoundedCorners(app.util.CoroutineExtKt.getDp(24))).into(localUserFragment.getBinding().avatarImageView);
      localUserFragment.getBinding().nameTextView.setText(localUser.getNickname());
      TextView localTextView = localUserFragment.getBinding().infoTextView;
      String str = localUser.getNumCoins();
      // A user with no coin count shows 0.
      localTextView.setText(str == null ? "0" : str);
      // The coin icon is set here and cleared in the logged-out branch, so it does not stay once
      // the user becomes null.
      localUserFragment.getBinding().infoTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.coins, 0, 0, 0);
      localUnit = Unit.INSTANCE;
    }
    if (localUnit == null)
    {
      localUserFragment.getBinding().nameTextView.setText(localUserFragment.getString(R.string.login_or_register));
      localUserFragment.getBinding().infoTextView.setText(localUserFragment.getString(R.string.login_info_hint));
      localUserFragment.getBinding().infoTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      app.util.CoroutineExtKt.glideWithSupportFragment(localUserFragment).asDrawable().load(Integer.valueOf(R.drawable.avatar)).into(localUserFragment.getBinding().avatarImageView);
    }
  }
}
