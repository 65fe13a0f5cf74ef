/*
 * Handles a click on a stage item, given the stage and its position. A usable stage stops and
 * resets the fragment's media player, sets the adapter's playing position to -1 and loads the
 * stage. A locked stage restricted to "registered" opens LoginActivity, and so does a "paid" stage
 * when no user is signed in. A paid stage with a user fills the reused buy-coin dialog: the price
 * is compared with the coin balance, and the dialog offers either payment or a purchase confirm.
 * The dialog title and the balance message are built as spanned text with an inline coins icon.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.log.CenteredImageSpan;
import app.log.ViewUtilsKt;
import app.ui.adapter.HttpStageAdapter;
import app.user.UserStore;

import com.meldetra.aiboxing.LoginActivity;
import com.meldetra.aiboxing.R;
import com.meldetra.aiboxing.http.entity.HttpStage;
import com.meldetra.aiboxing.http.entity.User;
import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class PurchaseClickHandler extends Lambda<Unit>
  implements Function2<Object, Object, Unit>
{
  /**
   * The fragment whose media player, buy-coin dialog and navigation the handler drives.
   */
  public final HomeFragment fragment;
  /**
   * The adapter whose playing position is changed before a stage opens.
   */
  public final HttpStageAdapter adapter;

  public PurchaseClickHandler(HomeFragment homeFragment, HttpStageAdapter httpStageAdapter)
  {
    // The 2 is the arity, matching Function2.
    super(2);
    this.fragment = homeFragment;
    this.adapter = httpStageAdapter;
  }

  // Opens a usable stage, or asks the user to log in or unlock it.
  @Override
  public Unit invoke(Object paramObject1, Object paramObject2)
  {
    HttpStage localHttpStage = (HttpStage)paramObject1;
    ((Number)paramObject2).intValue();
    // Objects.equals against Boolean.TRUE treats a null canUse as not usable, so such a stage
    // falls through to the restriction checks.
    if (Objects.equals(localHttpStage.getCanUse(), Boolean.TRUE))
    {
      HomeFragment localHomeFragment = this.fragment;
      // The fragment's media player is stopped and reset before the stage loads.
      localHomeFragment.getMediaPlayer().stop();
      this.fragment.getMediaPlayer().reset();
      this.adapter.setPlayingPosition(-1);
      this.fragment.loadStage(localHttpStage);
    }
    else
    {
      // A restriction other than "registered" or "paid", null included, makes the click do
      // nothing.
      String str = localHttpStage.getRestriction();
      if (Objects.equals(str, "registered"))
      {
        HomeFragment localHomeFragment = this.fragment;
        Context localContext = localHomeFragment.getContext();
        Intent localIntent = new Intent(localContext, LoginActivity.class);
        localHomeFragment.startActivity(localIntent);
      }
      else if (Objects.equals(str, "paid"))
      {
        // The signed-in user comes from the shared UserStore LiveData; a null value leads to the
        // login screen in the else branch below.
        LiveData localLiveData = UserStore.instance;
        if (localLiveData.getValue() != null)
        {
          HomeFragment localHomeFragment = this.fragment;
          localHomeFragment.getBuyCoinDialog().show();
          TextView localTextView1 = localHomeFragment.buyCoinBinding.titleTextView;
          String str1 = localHttpStage.getPrice();
          int j = 0;
          Integer localInteger1;
          int i;
          // A null or non-numeric price counts as 0, so such a stage never reaches the
          // short-balance branch.
          if (str1 != null && (localInteger1 = StringsKt.toIntOrNull(str1)) != null)
            i = localInteger1;
          else
            i = 0;
          User localUser1 = (User)localLiveData.getValue();
          String str2;
          if (localUser1 == null)
            str2 = null;
          else
            str2 = localUser1.getNumCoins();
          // The balance is parsed the same way and defaults to 0. For example, price "30" with
          // balance "20" gives 30 > 20 and the short-balance branch.
          if (str2 != null)
          {
            Integer localInteger2 = StringsKt.toIntOrNull(str2);
            if (localInteger2 != null)
              j = localInteger2;
          }
          CharSequence localCharSequence;
          // Only a price strictly above the balance counts as short; a price equal to the balance
          // can be paid.
          if (i > j)
          {
            MaterialButton localMaterialButton = localHomeFragment.buyCoinBinding.paymentButton;
            // With too few coins the payment button is hidden, and the relabelled confirm button
            // gets a listener that goes to payment instead of buying.
            ViewUtilsKt.hide(localMaterialButton);
            localHomeFragment.buyCoinBinding.confirmButton.setText(localHomeFragment.getString(R.string.go_to_payment));
            View localView = localHomeFragment.buyCoinBinding.confirmButton;
            localView.setOnClickListener(new ShortBalancePaymentClickListener(500L, localHomeFragment));
            // In this case the title shows the short-balance string instead of the price text.
            localCharSequence = localHomeFragment.getString(R.string.short_balance);
          }
          else
          {
            View localView1 = localHomeFragment.buyCoinBinding.paymentButton;
            // Each click installs fresh listeners, which replace those set for the previous stage;
            // the dialog is reused, so a short-balance stage's hidden button and text are undone.
            ViewUtilsKt.show(localView1);
            localHomeFragment.buyCoinBinding.confirmButton.setText(localHomeFragment.getString(R.string.sure));
            localView1.setOnClickListener(new PaymentButtonClickListener(500L, localHomeFragment));
            View localView2 = localHomeFragment.buyCoinBinding.confirmButton;
            localView2.setOnClickListener(new PurchaseClickListener(500L, localHomeFragment, localHttpStage));
            // The title is the consume text plus the raw price string, then one space that carries
            // the coins image, then the unlock text. For price "30" that reads consume + "30", the
            // icon, then unlock.
            SpannableStringBuilder localSpannableStringBuilder1 = new SpannableStringBuilder();
            localSpannableStringBuilder1.append(localHomeFragment.getString(R.string.consume) + localHttpStage.getPrice());
            Context localContext1 = localHomeFragment.requireActivity();
            CenteredImageSpan localCenteredImageSpan1 = new CenteredImageSpan(localContext1, R.drawable.coins);
            int n = localSpannableStringBuilder1.length();
            localSpannableStringBuilder1.append(" ");
            // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, so the unlock text appended at the
            // span's end stays outside the image span.
            localSpannableStringBuilder1.setSpan(localCenteredImageSpan1, n, localSpannableStringBuilder1.length(), 17);
            localSpannableStringBuilder1.append(localHomeFragment.getString(R.string.unlock));
            // Copying into a SpannedString keeps the view's text apart from any later change to
            // the builder.
            localCharSequence = new SpannedString(localSpannableStringBuilder1);
          }
          localTextView1.setText(localCharSequence);
          TextView localTextView2 = localHomeFragment.buyCoinBinding.messageTextView;
          SpannableStringBuilder localSpannableStringBuilder2 = new SpannableStringBuilder();
          localSpannableStringBuilder2.append(localHomeFragment.getString(R.string.balance));
          RelativeSizeSpan localRelativeSizeSpan = new RelativeSizeSpan(1.2F);
          // k and m are both taken right after the balance label, so the size and color spans
          // cover only the coin count.
          int k = localSpannableStringBuilder2.length();
          int color = app.util.CoroutineExtKt.getColorCompat(R.color.black);
          ForegroundColorSpan localForegroundColorSpan = new ForegroundColorSpan(color);
          int m = localSpannableStringBuilder2.length();
          User localUser2 = (User)localLiveData.getValue();
          String str3;
          // A missing user or coin count shows as "0", the same fallback the drawer uses.
          if (localUser2 == null || (str3 = localUser2.getNumCoins()) == null)
            str3 = "0";
          localSpannableStringBuilder2.append(str3);
          localSpannableStringBuilder2.setSpan(localForegroundColorSpan, m, localSpannableStringBuilder2.length(), 17);
          localSpannableStringBuilder2.setSpan(localRelativeSizeSpan, k, localSpannableStringBuilder2.length(), 17);
          Context localContext2 = localHomeFragment.requireActivity();
          CenteredImageSpan localCenteredImageSpan2 = new CenteredImageSpan(localContext2, R.drawable.coins);
          int i1 = localSpannableStringBuilder2.length();
          localSpannableStringBuilder2.append(" ");
          // The trailing space carries the coins icon after the count.
          localSpannableStringBuilder2.setSpan(localCenteredImageSpan2, i1, localSpannableStringBuilder2.length(), 17);
          localTextView2.setText(new SpannedString(localSpannableStringBuilder2));
        }
        else
        {
          // A paid stage with no signed-in user goes to LoginActivity, the same screen a
          // registered-only stage opens.
          HomeFragment localHomeFragment = this.fragment;
          Context localContext = localHomeFragment.getContext();
          Intent localIntent = new Intent(localContext, LoginActivity.class);
          localHomeFragment.startActivity(localIntent);
        }
      }
    }
    return Unit.INSTANCE;
  }
}
