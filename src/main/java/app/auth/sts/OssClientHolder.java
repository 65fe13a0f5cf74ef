package app.auth.sts;

import com.alibaba.sdk.android.oss.OSSClient;

public final class OssClientHolder {

    /**
     * Static and null until assigned; a single OSS client shared by every caller.
     */
    public static OSSClient ossClient;
}
