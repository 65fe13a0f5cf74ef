/*
 * Profile screen fragment: onViewCreated pads its root below the status bar, subscribes to user
 * info through UserStore and wires five click listeners that open editing, ranking, feedback and
 * about screens or ask for logout confirmation. Views come from a FragmentUserBinding that
 * ViewBinder builds, reached through the view-binding delegate set up in the constructor. Each of
 * the five click listeners checks the static ViewUtilsKt.lastTime, so a click within 500 ms of any
 * recorded click is ignored. Confirming logout launches LogOutHttpCall on the IO dispatcher in the
 * fragment's scope.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldetra.aiboxing.AboutUsActivity;
import com.meldetra.aiboxing.FeedbackActivity;
import com.meldetra.aiboxing.HomeActivity;
import com.meldetra.aiboxing.R;
import com.meldetra.aiboxing.RankingStageActivity;
import com.meldetra.aiboxing.UpdateUserActivity;
import com.meldetra.aiboxing.ext.FragmentViewBindingDelegate;
import com.google.android.material.button.MaterialButton;

import app.ui.binding.FragmentUserBinding;
import app.log.ViewUtilsKt;
import app.user.UserStore;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class UserFragment extends ProgressDialogFragment {
    /**
     * Property metadata for binding; getBinding hands its single entry to the delegate as the
     * KProperty being read.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(UserFragment.class, "binding", "getBinding()Lcom/meldetra/aiboxing/databinding/FragmentUserBinding;", 0))};
    public final FragmentViewBindingDelegate binding$delegate;
    public final int layoutId;

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The current paddings are read first so setPadding keeps the layout's own values and only
        // the top one grows.
        int paddingLeft = view.getPaddingLeft();
        int paddingTop = view.getPaddingTop();
        // Leave room for the status bar
        Resources resources = requireActivity().getResources();
        // getIdentifier returns 0 when no status_bar_height dimension exists, and
        // getDimensionPixelSize(0) then throws Resources.NotFoundException, so this step depends
        // on the platform defining that dimension.
        view.setPadding(paddingLeft, paddingTop + resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android")), view.getPaddingRight(), view.getPaddingBottom());
        MaterialButton editButton = getBinding().editButton;
        editButton.setOnClickListener(new EditProfileClickListener(500L, this));
        // Registered against getViewLifecycleOwner() after super.onViewCreated, so the
        // subscription is tied to this view rather than to the fragment object.
        UserStore.instance.observe(getViewLifecycleOwner(), new DrawerUserInfoObserver(this));
        TextView rankingTextView = getBinding().rankingTextView;
        rankingTextView.setOnClickListener(new RankingClickListener(500L, this));
        TextView feedbackTextView = getBinding().feedbackTextView;
        feedbackTextView.setOnClickListener(new FeedbackClickListener(500L, this));
        TextView aboutUsTextView = getBinding().aboutUsTextView;
        aboutUsTextView.setOnClickListener(new AboutUsClickListener(500L, this));
        TextView loginOutTextView = getBinding().loginOutTextView;
        loginOutTextView.setOnClickListener(new LogoutClickListener(500L, this));
    }

    /**
     * Each call goes through binding$delegate with the binding property metadata; ViewBinder
     * defines how the binding is built from the view.
     */
    public final FragmentUserBinding getBinding() {
        return (FragmentUserBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public UserFragment() {
        this.layoutId = R.layout.fragment_user;
        // The delegate receives ViewBinder.INSTANCE as the function turning the fragment's view
        // into a FragmentUserBinding; layoutId is what getLayoutId reports.
        this.binding$delegate = app.util.CoroutineExtKt.fragmentViewBinding(this, ViewBinder.INSTANCE);
    }

    public static final class EditProfileClickListener implements View.OnClickListener {
        public final UserFragment fragment;

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // The 500 ms window is measured against the static ViewUtilsKt.lastTime shared with
            // every listener that uses it, not against this button alone: a click at 1000 after a
            // recorded 600 gives 400, not over 500, so it is ignored. The timestamp is updated
            // only after the activity is started.
            if (System.currentTimeMillis() - ViewUtilsKt.lastTime > 500L) {
                androidx.fragment.app.Fragment fragment = this.fragment;
                fragment.startActivity(new Intent(fragment.getContext(), UpdateUserActivity.class));
                ViewUtilsKt.lastTime = System.currentTimeMillis();
            }
        }

        public EditProfileClickListener(long delayMillis, UserFragment userFragment) {
            this.fragment = userFragment;
        }
    }

    public static final class RankingClickListener implements View.OnClickListener {
        public final UserFragment fragment;

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            if (System.currentTimeMillis() - ViewUtilsKt.lastTime > 500L) {
                androidx.fragment.app.Fragment fragment = this.fragment;
                fragment.startActivity(new Intent(fragment.getContext(), RankingStageActivity.class));
                ViewUtilsKt.lastTime = System.currentTimeMillis();
            }
        }

        public RankingClickListener(long delayMillis, UserFragment userFragment) {
            this.fragment = userFragment;
        }
    }

    public static final class FeedbackClickListener implements View.OnClickListener {
        public final UserFragment fragment;

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            if (System.currentTimeMillis() - ViewUtilsKt.lastTime > 500L) {
                androidx.fragment.app.FragmentActivity requireActivity = this.fragment.requireActivity();
                // The double negation reduces to an instanceof test: closeDrawer runs only when
                // the host is a HomeActivity, and FeedbackActivity is started either way.
                if (!(!(requireActivity instanceof HomeActivity))) {
                    ((HomeActivity) requireActivity).closeDrawer();
                }
                androidx.fragment.app.Fragment fragment = this.fragment;
                fragment.startActivity(new Intent(fragment.getContext(), FeedbackActivity.class));
                ViewUtilsKt.lastTime = System.currentTimeMillis();
            }
        }

        public FeedbackClickListener(long delayMillis, UserFragment userFragment) {
            this.fragment = userFragment;
        }
    }

    public static final class AboutUsClickListener implements View.OnClickListener {
        public final UserFragment fragment;

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            if (System.currentTimeMillis() - ViewUtilsKt.lastTime > 500L) {
                androidx.fragment.app.FragmentActivity requireActivity = this.fragment.requireActivity();
                // Same rule as the feedback listener: closeDrawer runs only for a HomeActivity
                // host.
                if (!(!(requireActivity instanceof HomeActivity))) {
                    ((HomeActivity) requireActivity).closeDrawer();
                }
                androidx.fragment.app.Fragment fragment = this.fragment;
                fragment.startActivity(new Intent(fragment.getContext(), AboutUsActivity.class));
                ViewUtilsKt.lastTime = System.currentTimeMillis();
            }
        }

        public AboutUsClickListener(long delayMillis, UserFragment userFragment) {
            this.fragment = userFragment;
        }
    }

    public static final class LogoutClickListener implements View.OnClickListener {
        public final UserFragment fragment;

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // The dialog is built on the host activity with notice as title, the confirmation text
            // as message, cancel mapped to the no-op listener and sure to LogoutConfirmListener;
            // nothing is logged out at this point.
            if (System.currentTimeMillis() - ViewUtilsKt.lastTime > 500L) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.requireActivity());
                UserFragment userFragment = this.fragment;
                String title = userFragment.getString(R.string.notice);
                builder.setTitle(title);
                String message = userFragment.getString(R.string.log_out_confirm);
                builder.setMessage(message);
                String cancelText = userFragment.getString(R.string.cancel);
                NoOpDialogClickListener noOpDialogClickListener = NoOpDialogClickListener.INSTANCE;
                builder.setNegativeButton(cancelText, noOpDialogClickListener);
                String sureText = userFragment.getString(R.string.sure);
                LogoutConfirmListener logoutConfirmListener = new LogoutConfirmListener(userFragment);
                builder.setPositiveButton(sureText, logoutConfirmListener);
                builder.create().show();
                // The timestamp marks when the dialog was shown, so pressing sure is not itself
                // subject to this 500 ms check.
                ViewUtilsKt.lastTime = System.currentTimeMillis();
            }
        }

        public LogoutClickListener(long delayMillis, UserFragment userFragment) {
            this.fragment = userFragment;
        }
    }

    /**
     * Shared stateless listener for the cancel button; its empty onClick leaves closing to the
     * dialog's standard button handling.
     */
    public static final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
        public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

        public NoOpDialogClickListener() {
        }

        @Override // android.content.DialogInterface.OnClickListener
        public final void onClick(DialogInterface dialogInterface, int which) {
        }
    }

    public static final class LogoutConfirmListener implements DialogInterface.OnClickListener {
        public final UserFragment fragment;

        public LogoutConfirmListener(UserFragment userFragment) {
            this.fragment = userFragment;
        }

        @Override // android.content.DialogInterface.OnClickListener
        public final void onClick(DialogInterface dialogInterface, int which) {
            UserFragment userFragment = this.fragment;
            String progressMessage = userFragment.getString(R.string.log_out);
            UserUpdateFunction userUpdateFunction = new UserUpdateFunction(userFragment);
            kotlinx.coroutines.BuildersKt.launch(userFragment.getScope(), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LogOutHttpCall(progressMessage, userFragment, userUpdateFunction, null));
        }
    }

    /**
     * Function reference to FragmentUserBinding.bind held as one shared instance; invoke performs
     * the binding by hand.
     */
    public static final class ViewBinder extends FunctionReferenceImpl implements Function1 {
        public static final ViewBinder INSTANCE = new ViewBinder();

        public ViewBinder() {
            super(1, FragmentUserBinding.class, "bind", "bind(Landroid/view/View;)Lcom/meldetra/aiboxing/databinding/FragmentUserBinding;", 0);
        }

        @Override
        public Object invoke(Object o) {
            // Views are looked up one at a time and id is moved to each before its lookup, so when
            // one is missing the exception names the first absent id; with edit_button missing, id
            // is R.id.edit_button when the throw runs. The root must be a ConstraintLayout or the
            // cast at the return fails.
            View view = (View) o;
            int id = R.id.about_us_text_view;
            TextView aboutUsTextView = (TextView) view.findViewById(R.id.about_us_text_view);
            if (aboutUsTextView != null) {
                id = R.id.avatar_image_view;
                ImageView avatarImageView = (ImageView) view.findViewById(R.id.avatar_image_view);
                if (avatarImageView != null) {
                    id = R.id.edit_button;
                    MaterialButton editButton = (MaterialButton) view.findViewById(R.id.edit_button);
                    if (editButton != null) {
                        id = R.id.feedback_text_view;
                        TextView feedbackTextView = (TextView) view.findViewById(R.id.feedback_text_view);
                        if (feedbackTextView != null) {
                            id = R.id.info_text_view;
                            TextView infoTextView = (TextView) view.findViewById(R.id.info_text_view);
                            if (infoTextView != null) {
                                id = R.id.login_out_text_view;
                                TextView loginOutTextView = (TextView) view.findViewById(R.id.login_out_text_view);
                                if (loginOutTextView != null) {
                                    id = R.id.name_text_view;
                                    TextView nameTextView = (TextView) view.findViewById(R.id.name_text_view);
                                    if (nameTextView != null) {
                                        id = R.id.ranking_text_view;
                                        TextView rankingTextView = (TextView) view.findViewById(R.id.ranking_text_view);
                                        if (rankingTextView != null) {
                                            // All eight child views are required, including
                                            // avatarImageView, infoTextView and nameTextView,
                                            // which onViewCreated never wires.
                                            return new FragmentUserBinding((ConstraintLayout) view, aboutUsTextView, avatarImageView, editButton, feedbackTextView,
                                                    infoTextView, loginOutTextView, nameTextView, rankingTextView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            // getResourceName turns the tracked id into its full resource name, which the message
            // appends.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
