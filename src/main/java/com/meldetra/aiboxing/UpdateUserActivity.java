/*
 * Builds a profile-editing screen from the update-user layout. The view binding is created lazily
 * on the first getBinding call. onCreate wires the toolbar's close and save actions to listener
 * objects, then fills the avatar and nickname field from the current value of UserStore.instance.
 * The avatar is loaded through Glide with a placeholder, centre crop and rounded corners.
 * onDestroy pairs with the status bar setup done in onCreate.
 */
package com.meldetra.aiboxing;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import com.meldetra.aiboxing.http.entity.User;

import app.ui.BaseDialogActivity;
import app.ui.UpdateUserCloseClickListener;
import app.ui.UpdateUserMenuClickListener;
import app.ui.binding.ActivityUpdateUserBinding;
import app.user.UserStore;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class UpdateUserActivity extends BaseDialogActivity {
    /**
     * Static, so every instance and any outside code share one value, which starts as FALSE.
     */
    public static final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
    public final ActivityUpdateUserBinding getBinding() {
        return (ActivityUpdateUserBinding) binding.getValue();
    }

    /**
     * SYNCHRONIZED mode runs the inflater at most once even if two threads call getBinding
     * together, and every later call returns that same binding.
     */
    public final Lazy binding = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new UpdateUserBindingInflater(this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app.util.CoroutineExtKt.setLightStatusBar(this, true);
        app.util.CoroutineExtKt.fitSystemBars(this);
        // This first getBinding call triggers inflation, so the root set as content view belongs
        // to the same binding whose toolbar and views are configured below.
        setContentView(getBinding().getRoot());
        getBinding().toolBar.setNavigationOnClickListener(new UpdateUserCloseClickListener(this));
        // The menu must be inflated before getMenu is read, and getItem(0) relies on the save menu
        // defining at least one item.
        getBinding().toolBar.inflateMenu(R.menu.save);
        Menu menu = getBinding().toolBar.getMenu();
        MenuItem item = menu.getItem(0);
        item.setOnMenuItemClickListener(new UpdateUserMenuClickListener(this));
        RequestManager requestManager = app.util.CoroutineExtKt.glideWithActivity(this);
        LiveData<User> userData = UserStore.instance;
        User user = userData.getValue();
        String nicknameText = "";
        String headImgUrl;
        // A missing user or a missing avatar URL becomes an empty string, so load receives a
        // string rather than null.
        if (user == null || (headImgUrl = user.getHeadImgUrl()) == null) {
            headImgUrl = "";
        }
        RequestBuilder<Drawable> request = requestManager.asDrawable();
        // set the image source on the request before it is configured
        request = request.load(headImgUrl);
        // The corner radius comes from getDp(44), and the avatar drawable is the placeholder while
        // the request runs.
        request.placeholder(R.drawable.avatar).transform(new CenterCrop(), new RoundedCorners(app.util.CoroutineExtKt.getDp(44))).into(getBinding().avatarImageView);
        EditText editText = getBinding().nicknameEditText;
        // With no user or no nickname the field is set to an empty string, since nicknameText starts empty.
        User currentUser = userData.getValue();
        if (currentUser != null) {
            String nickname = currentUser.getNickname();
            if (nickname != null) {
                nicknameText = nickname;
            }
        }
        editText.setText(nicknameText);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and pairs with the setLightStatusBar call made in onCreate.
        app.util.CoroutineExtKt.releaseStatusBar(this);
    }
}
