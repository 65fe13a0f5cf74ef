// From the first commit's src/main/java/app/ui/UserFragment.java: the blocks whose inlined library internals were replaced by
// public calls, with a line of context each ("// ..." between blocks). Reference only, not compiled.


import androidx.appcompat.app.AlertController;
import androidx.constraintlayout.widget.ConstraintLayout;
// ...

import app.ui.binding.FragmentUserBinding;
import app.log.ViewUtilsKt;
// ...
    @Override
    public void l0(View view, Bundle bundle) {
        super.l0(view, bundle);
        int paddingLeft = view.getPaddingLeft();
// ...
        // Leave room for the status bar
        Resources resources = r0().getResources();
        // getIdentifier returns 0 when the dimension is missing, and getDimensionPixelSize then
// ...
        view.setPadding(paddingLeft, paddingTop + resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android")), view.getPaddingRight(), view.getPaddingBottom());
        MaterialButton materialButton = getBinding().editButton;
        materialButton.setOnClickListener(new EditProfileClickListener(500L, this));
        UserStore.userInfo.e(I(), new UserInfoObserver(this));
        TextView textView = getBinding().rankingTextView;
        textView.setOnClickListener(new RankingClickListener(500L, this));
        TextView textView2 = getBinding().feedbackTextView;
        textView2.setOnClickListener(new FeedbackClickListener(500L, this));
        TextView textView3 = getBinding().aboutUsTextView;
        textView3.setOnClickListener(new AboutUsClickListener(500L, this));
        TextView textView4 = getBinding().loginOutTextView;
        textView4.setOnClickListener(new LogoutClickListener(500L, this));
// ...

    public final FragmentUserBinding getBinding() {
        return (FragmentUserBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }
// ...
        // The delegate builds FragmentUserBinding from the view through ViewBinder.
        this.binding$delegate = c.w.a.l0(this, ViewBinder.INSTANCE);
    }
// ...
            if (System.currentTimeMillis() - ViewUtilsKt.lastTime > 500L) {
                c.q.b.m fragment2 = this.fragment;
                fragment2.C0(new Intent(fragment2.n(), UpdateUserActivity.class));
                ViewUtilsKt.lastTime = System.currentTimeMillis();
// ...
            if (System.currentTimeMillis() - ViewUtilsKt.lastTime > 500L) {
                c.q.b.m fragment2 = this.fragment;
                fragment2.C0(new Intent(fragment2.n(), RankingStageActivity.class));
                ViewUtilsKt.lastTime = System.currentTimeMillis();
// ...
            if (System.currentTimeMillis() - ViewUtilsKt.lastTime > 500L) {
                c.q.b.p requireActivity = this.fragment.r0();
                // The double negation means the drawer call runs only when the host is a
// ...
                // FeedbackActivity is started whether or not the host is a HomeActivity.
                c.q.b.m fragment2 = this.fragment;
                fragment2.C0(new Intent(fragment2.n(), FeedbackActivity.class));
                ViewUtilsKt.lastTime = System.currentTimeMillis();
// ...
            if (System.currentTimeMillis() - ViewUtilsKt.lastTime > 500L) {
                c.q.b.p requireActivity = this.fragment.r0();
                // Same rule as the feedback listener: openDrawer runs only for a HomeActivity
// ...
                }
                c.q.b.m fragment2 = this.fragment;
                fragment2.C0(new Intent(fragment2.n(), AboutUsActivity.class));
                ViewUtilsKt.lastTime = System.currentTimeMillis();
// ...
                // parameters. Cancel gets the no-op listener and sure gets LogoutConfirmListener.
                c.b.c.g_2.a builder = new c.b.c.g_2.a(this.fragment.r0());
                UserFragment userFragment = this.fragment;
                String string = userFragment.H(R.string.notice);
                AlertController.b_2 alertParams = builder.a;
                alertParams.d = string;
                String string2 = userFragment.H(R.string.log_out_confirm);
                AlertController.b_2 alertParams2 = builder.a;
                alertParams2.f = string2;
                String string3 = userFragment.H(R.string.cancel);
                NoOpDialogClickListener noOpDialogClickListener = NoOpDialogClickListener.INSTANCE;
                AlertController.b_2 alertParams3 = builder.a;
                alertParams3.i = string3;
                alertParams3.j = noOpDialogClickListener;
                String string4 = userFragment.H(R.string.sure);
                LogoutConfirmListener logoutConfirmListener = new LogoutConfirmListener(userFragment);
                AlertController.b_2 alertParams4 = builder.a;
                alertParams4.g = string4;
                alertParams4.h = logoutConfirmListener;
                builder.a().show();
                // The debounce timestamp is set when the dialog is shown, not when the user
// ...
            UserFragment userFragment = this.fragment;
            String string = userFragment.H(R.string.log_out);
            UserUpdateFunction userUpdateFunction = new UserUpdateFunction(userFragment);
            d.e.a.c.a.d0(userFragment.getScope(), g.a.i0.b, null, new LogOutHttpCall(string, userFragment, userUpdateFunction, null, null), 2, null);
        }
// ...
        public ViewBinder() {
            super(1, FragmentUserBinding.class, "bind", "bind(Landroid/view/View;)Lcom/meldetra/aiboxing/databinding/FragmentUserBinding;", 0);
        }
// ...
                                            // even those this fragment never touches.
                                            return new FragmentUserBinding((ConstraintLayout) view, aboutUsTextView, avatarImageView, editButton, feedbackTextView,
                                                    infoTextView, loginOutTextView, nameTextView, rankingTextView);
