package app.auth.sts;

import d.b.a.a.a.d_2;

public final class CredentialsHolder {

    /**
     * Static and null until assigned; a single provider shared by every caller.
     */
    public static d_2 credentialsProvider;
}
