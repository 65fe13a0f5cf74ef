/*
 * Builds the home screen: a drawer layout inflated lazily through a synchronized binding holder,
 * with the home and user fragments placed in its content and drawer panes on first creation.
 * During onCreate it may show a non-cancelable agreement dialog whose two linked titles open
 * WebViewActivity with a document address. It then resets the API client's caches and base URL,
 * caches a newly built Retrofit instance, and sets the drawer's status bar background. Back
 * presses close an open start drawer before default handling applies.
 */
package com.meldetra.aiboxing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.os.BundleKt;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.BaseDialogActivity;
import app.ui.HomeExitDialogClickListener;
import app.ui.HomeFragment;
import app.ui.HomePermissionClickListener;
import app.ui.UserFragment;
import app.ui.binding.ActivityHomeBinding;
import app.log.PrefDelegate;
import app.network.ApiClient;
import app.core.ui.network.ApiEnvironment;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class HomeActivity extends BaseDialogActivity {
    /**
     * Holds the property reference the first-use delegate is read with; index 0 is its only entry,
     * filled in the static initializer below.
     */
    public static final KProperty<Object>[] delegatedProperties;

    /**
     * Backs the first-use flag with true as its default value; onCreate reads it through
     * delegatedProperties[0].
     */
    public final PrefDelegate firstUseDelegate = new PrefDelegate(Boolean.TRUE, null, null, null, 14);

    /**
     * SYNCHRONIZED mode lets only one thread run the inflater, so every later getBinding call
     * returns the same binding instance.
     */
    public final Lazy bindingLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new HomeBindingInflater(this));

    static {
        // Property reference used by the "firstUse" preference delegate
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl firstUseProperty = new MutablePropertyReference1Impl(HomeActivity.class, "firstUse", "getFirstUse()Z", 0);
        properties[0] = Reflection.mutableProperty1(firstUseProperty);
        delegatedProperties = properties;
    }

    /**
     * Any caller, including closeDrawer and onBackPressed, triggers inflation here if it has not
     * happened yet.
     */
    public final ActivityHomeBinding getBinding() {
        return (ActivityHomeBinding) this.bindingLazy.getValue();
    }

    /**
     * The close is animated; onBackPressed calls this only when the start drawer is open.
     */
    public final void closeDrawer() {
        DrawerLayout drawerLayout = getBinding().drawerLayout;
        // Closes the start drawer (GravityCompat.START is 8388611)
        drawerLayout.closeDrawer(GravityCompat.START, true);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = getBinding().drawerLayout;
        // With no open start drawer, this falls through to the default back handling.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        app.util.CoroutineExtKt.setLightStatusBar(this, true);
        app.util.CoroutineExtKt.fitSystemBars(this);
        // The binding is first inflated here, after super.onCreate, and its root becomes the
        // content view.
        setContentView(getBinding().getRoot());
        // The dialog appears only while the stored first-use flag is true and isEnglishLocale
        // returns false; otherwise setup goes straight on to the API client.
        if (((Boolean) this.firstUseDelegate.getValue(this, delegatedProperties[0])).booleanValue() && !isEnglishLocale()) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle("用户协议和隐私政策");
            TextView textView = new TextView(this);
            int padding = app.util.CoroutineExtKt.getDp(24);
            textView.setPadding(padding, padding, padding, padding);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("欢迎你使用AI拳击，我们通过");
            // Each link span opens WebViewActivity with its document address under url_key and
            // draws its text in the primary color.
            ClickableSpan termsSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Context context = HomeActivity.this;
                    Bundle extras = BundleKt.bundleOf(new Pair<>("url_key", "https://app-docs.example/terms-of-use.html"));
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtras(extras);
                    context.startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(app.util.CoroutineExtKt.getColorCompat(R.color.primary));
                }
            };
            // The span starts at the builder's length before the title is appended, so it covers
            // exactly the title: the 14-character opening gives offsets 14 to 20 for the
            // 6-character title.
            int length = spannableStringBuilder.length();
            spannableStringBuilder.append("《用户协议》");
            // The span excludes its end, so the text appended next at the end stays
            // outside the clickable span.
            spannableStringBuilder.setSpan(termsSpan, length, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append("和");
            ClickableSpan privacySpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Context context = HomeActivity.this;
                    Bundle extras = BundleKt.bundleOf(new Pair<>("url_key", "https://app-docs.example/privacy-policy.html"));
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtras(extras);
                    context.startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(app.util.CoroutineExtKt.getColorCompat(R.color.primary));
                }
            };
            // Same pattern: after the one-character joiner the start is 21, and the second title
            // spans 21 to 27.
            int length2 = spannableStringBuilder.length();
            spannableStringBuilder.append("《隐私政策》");
            spannableStringBuilder.setSpan(privacySpan, length2, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append("帮助您了解我们收集、使用、存储和共享个人信息的情况，以及您所享有的相关权利。\n\n您可以通过阅读《用户协议》和《隐私政策》了解详细信息。\n\n如您同意，请点击\"同意\"开始接受我们的服务。");
            // The builder is copied into an immutable SpannedString before display.
            textView.setText(new SpannedString(spannableStringBuilder));
            // Without LinkMovementMethod the TextView would not pass taps on to the
            // ClickableSpans.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            dialogBuilder.setView(textView);
            dialogBuilder.setNegativeButton("暂不使用", new HomeExitDialogClickListener(this));
            dialogBuilder.setPositiveButton("同意", new HomePermissionClickListener(this));
            // Back presses and outside taps cannot dismiss the dialog, so one of its two buttons
            // has to be chosen.
            dialogBuilder.setCancelable(false);
            dialogBuilder.create().show();
        }
        // This runs whether or not the dialog is showing, because show() returns without waiting
        // for a button.
        ApiClient apiClient = ApiClient.INSTANCE;
        int environment = ApiEnvironment.current;
        HashMap<String, Retrofit> retrofitCache = ApiClient.retrofitCache;
        // Both caches are cleared before the new base URL is set, so nothing built against an
        // earlier base URL remains.
        retrofitCache.clear();
        ApiClient.serviceCache.clear();
        ApiClient.baseUrl = ApiEnvironment.resolve("https://api-gateway.example/api/v1/");
        apiClient.setClient(apiClient.createHttpClient());
        if (ApiClient.client == null) {
            apiClient.setClient(apiClient.createHttpClient());
        }
        // The client set above serves as the call factory, with Gson for conversion; the result is
        // cached under the base URL so later lookups by that key reuse it.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(apiClient.getBaseUrl());
        OkHttpClient okHttpClient = ApiClient.client;
        Retrofit retrofit = retrofitBuilder.callFactory(okHttpClient).addConverterFactory(GsonConverterFactory.create()).build();
        retrofitCache.put(ApiClient.baseUrl, retrofit);
        getBinding().drawerLayout.setStatusBarBackground(R.color.white);
        // Re-created with a saved bundle, the fragment manager has restored both fragments already.
        if (bundle == null) {
            HomeFragment homeFragment = new HomeFragment();
            UserFragment userFragment = new UserFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Both fragments go in one transaction: home into the content pane and user into the
            // drawer pane.
            fragmentManager.beginTransaction()
                    .add(R.id.drawer_content_layout, homeFragment)
                    .add(R.id.drawer_child_layout, userFragment)
                    .commit();
        }
    }

    /**
     * Only the status bar helper is released here; the ApiClient caches and base URL set in
     * onCreate stay in place after the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        app.util.CoroutineExtKt.releaseStatusBar(this);
    }
}
