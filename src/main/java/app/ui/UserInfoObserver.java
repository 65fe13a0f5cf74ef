package app.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.meldetra.aiboxing.R;
import com.meldetra.aiboxing.http.entity.User;

import kotlin.Unit;

public final class UserInfoObserver implements Observer
{
  public final UserFragment activity;

  public UserInfoObserver(UserFragment paramUserFragment)
  {
    this.activity = paramUserFragment;
  }

  // Shows the user's profile, or the login prompt when no user is signed in.
  @Override
  public final void onChanged(Object paramObject)
  {
    UserFragment localUserFragment = this.activity;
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
      c.w.a.m0(localUserFragment).t(localUser.getHeadImgUrl()).o(R.drawable.avatar)
          .K(new d.d.a.n.v.c.i_2(), new d.d.a.n.v.c.y(app.util.CoroutineExtKt.getDp(24))).D(localUserFragment.getBinding4().avatarImage);
      localUserFragment.getBinding4().nicknameText.setText(localUser.getNickname());
      TextView localTextView = localUserFragment.getBinding4().coinsText;
      String str = localUser.getNumCoins();
      // A user with no coin count shows 0.
      localTextView.setText(str == null ? "0" : str);
      // The coin icon is set here and cleared in the logged-out branch, so it does not stay once
      // the user becomes null.
      localUserFragment.getBinding4().coinsText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.coins, 0, 0, 0);
      localUnit = Unit.INSTANCE;
    }
    if (localUnit == null)
    {
      localUserFragment.getBinding4().nicknameText.setText(localUserFragment.H(R.string.login_or_register));
      localUserFragment.getBinding4().coinsText.setText(localUserFragment.H(R.string.login_info_hint));
      localUserFragment.getBinding4().coinsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }
  }
}
