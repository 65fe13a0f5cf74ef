// From the first commit's src/main/java/com/meldetra/aiboxing/ThirdLoginClickListener.java: the blocks whose inlined library internals were replaced by
// public calls, with a line of context each ("// ..." between blocks). Reference only, not compiled.


import d.e.a.b.b.a.e.c.a;
import d.e.a.b.b.a.e.c.m;

// ...
                ToastUtilKt.showToast(string);
            } else if (this.activity.isInternational()) {
                LoginActivity loginActivity = this.activity;
                // Copy the default sign-in options and request an ID token for the server client id
                GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.n;
                new HashSet();
                new HashMap();
                // Fails with a NullPointerException reading "null reference" if the default
                // options are absent.
                Objects.requireNonNull(googleSignInOptions, "null reference");
                HashSet hashSet = new HashSet(googleSignInOptions.v);
                boolean serverAuthCodeRequested = googleSignInOptions.y;
                boolean forceCodeForRefreshToken = googleSignInOptions.z;
                String serverClientId = loginActivity.getString(R.string.server_client_id);
                String currentServerClientId = googleSignInOptions.A;
                Account account = googleSignInOptions.w;
                String hostedDomain = googleSignInOptions.B;
                Map<Integer, a> extensions = GoogleSignInOptions.A(googleSignInOptions.C);
                String logSessionId = googleSignInOptions.D;
                c.w.a.g(serverClientId);
                // Fails if the defaults already carry a different server client id. A matching or
                // absent one passes.
                c.w.a.b(currentServerClientId == null || currentServerClientId.equals(serverClientId), "two different server client ids provided");
                hashSet.add(GoogleSignInOptions.p);
                if (hashSet.contains(GoogleSignInOptions.s)) {
                    Scope scope = GoogleSignInOptions.r;
                    if (hashSet.contains(scope)) {
                        hashSet.remove(scope);
                    }
                }
                // p was added just above, so the set is never empty here and q is always added.
                if (account == null || !hashSet.isEmpty()) {
                    hashSet.add(GoogleSignInOptions.q);
                }
                // The fourth argument true requests an ID token, which the server client id above
                // is needed for.
                GoogleSignInOptions googleSignInOptions2 = new GoogleSignInOptions(3, new ArrayList(hashSet), account, true, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
                d.e.a.b.b.a.e.a signInClient = new d.e.a.b.b.a.e.a(loginActivity, googleSignInOptions2);
                signInClient.d();
                Context context = signInClient.a_4;
                int signInMode = signInClient.e();
                // Worked values: mode 3 gives index 2 and the fallback intent, and mode 4 gives
                // index 3 and the plain intent. Any other non-zero mode gets the NO_IMPL intent.
                int modeIndex = signInMode - 1;
                // Mode 0 ends the click with a NullPointerException.
                if (signInMode == 0) {
                    throw null;
                }
                // Pick the sign-in intent that matches the client's implementation mode
                Intent intent;
                if (modeIndex != 2) {
                    if (modeIndex != 3) {
                        GoogleSignInOptions clientOptions = signInClient.d_4;
                        m.a.a("getNoImplementationSignInIntent()");
                        intent = m.a(context, clientOptions);
                        intent.setAction("com.google.android.gms.auth.NO_IMPL");
                    } else {
                        intent = m.a(context, signInClient.d_4);
                    }
                } else {
                    GoogleSignInOptions clientOptions = signInClient.d_4;
                    m.a.a("getFallbackSignInIntent()");
                    intent = m.a(context, clientOptions);
                    intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                }
// ...
                loginActivity.startActivityForResult(intent, 0);
            } else {
                LoginActivity loginActivity2 = this.activity;
// ...
                    ToastUtilKt.showToast(string3);
                } else {
                    SendAuth.Req req = new SendAuth.Req();
// ...
                        requestApi.sendReq(req);
                    }
                }
            }
            ViewUtilsKt.lastTime = System.currentTimeMillis();
        }
    }
}
