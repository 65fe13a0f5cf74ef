// From the first commit's src/main/java/com/meldetra/aiboxing/LoginActivity.java: the blocks whose inlined library internals were replaced by
// public calls, with a line of context each ("// ..." between blocks). Reference only, not compiled.


import g.a.i0;

// ...
        // after that, and SYNCHRONIZED means only one thread runs the inflation.
        Lazy lazy = d.e.a.c.a.f0(LazyThreadSafetyMode.SYNCHRONIZED, new BindingInflater(this));
        this.lazyBinding = lazy;
// ...
        if (requestCode == RC_SIGN_IN) {
            // Build the sign-in result from the status and account returned in the intent
            d.e.a.b.b.a.e.b_2 signInResult;
            if (intent == null) {
                signInResult = new d.e.a.b.b.a.e.b_2(null, Status.p);
            } else {
                Status status = (Status) intent.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount returnedAccount = (GoogleSignInAccount) intent.getParcelableExtra("googleSignInAccount");
                // With no account there is no success path. A missing status falls back to
                // Status.p.
                if (returnedAccount == null) {
                    signInResult = new d.e.a.b.b.a.e.b_2(null, status == null ? Status.p : status);
                } else {
                    signInResult = new d.e.a.b.b.a.e.b_2(returnedAccount, Status.n);
                }
            }
            GoogleSignInAccount googleSignInAccount = signInResult.o;
            // If sign-in failed, getResult below throws ApiException, so the catch shows the
            // failure toast instead of continuing.
            Task<GoogleSignInAccount> task = (!signInResult.n.x() || googleSignInAccount == null) ? d.e.a.b.c.q.d_2.c(c.w.a.E(signInResult.n)) : d.e.a.b.c.q.d_2.d(googleSignInAccount);
            try {
                GoogleSignInAccount signedInAccount = (GoogleSignInAccount) task.getResult(ApiException.class);
                Log.d("GoogleSignInAccount", "id:" + signedInAccount.o);
                LoginSuccessCallback loginSuccessCallback = new LoginSuccessCallback(this);
// ...
                // is handed the activity so it can react once the request finishes.
                d.e.a.c.a.d0(getCoroutineScope(), i0.b, null, new SignInHttpContinuation("", this, loginSuccessCallback, null, null, signedInAccount), 2, null);
            } catch (ApiException e) {
// ...
        super.onCreate(bundle);
        d.e.a.c.a.M0(this, true);
        setContentView(getBinding().root);
        Button button = getBinding().confirmButton;
// ...
                Context context = LoginActivity.this;
                Bundle extras = c.j.b.e_2.d(new Pair<>("url_key", "https://company.example/terms-of-use.html"));
                Intent intent = new Intent(context, WebViewActivity.class);
// ...
                // replaced with the primary colour.
                textPaint.setColor(c.w.a.F(R.color.primary));
            }
// ...
                Context context = LoginActivity.this;
                Bundle extras = c.j.b.e_2.d(new Pair<>("url_key", "https://company.example/privacy-policy.html"));
                Intent intent = new Intent(context, WebViewActivity.class);
// ...
                super.updateDrawState(textPaint);
                textPaint.setColor(c.w.a.F(R.color.primary));
            }
// ...
        // ThirdLoginClickListener.
        getBinding().moreButton.setImageResource(isInternational() ? R.drawable.google_logo : R.drawable.wechat_logo);
        ImageButton imageButton = getBinding().moreButton;
        imageButton.setOnClickListener(new ThirdLoginClickListener(500, this));
        WxPayHelper.statusText.e(this, new WechatLoginObserver(this));
    }
}
