package app.auth.sts;

import com.alibaba.sdk.android.oss.OSSClient;

public final class CredentialsHolder {

    /**
     * Static and null until assigned; a single provider shared by every caller.
     */
    public static OSSClient credentialsProvider;
}
