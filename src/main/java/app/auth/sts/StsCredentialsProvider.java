package app.auth.sts;

import com.meldetra.aiboxing.http.entity.StsToken;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

import kotlin.jvm.internal.Intrinsics;

/** Supplies credentials built from an StsToken; a missing expiration becomes 0. */
public final class StsCredentialsProvider extends OSSFederationCredentialProvider {

    public final StsToken stsToken;

    /**
     * The token is stored, not copied; its fields are read again on every call to getFederationToken.
     */
    public StsCredentialsProvider(StsToken stsToken) {
        Intrinsics.checkNotNullParameter(stsToken, "stsToken");
        this.stsToken = stsToken;
    }

    /**
     * Builds a new credentials object on each call, so any change to the token appears in the next
     * result.
     */
    @Override
    public OSSFederationToken getFederationToken() {
        // The getter is called once into a local, so the null check and the unboxing see the same
        // value.
        Long expiration;
        return new OSSFederationToken(
            stsToken.getAccessKeyId(),
            stsToken.getAccessKeySecret(),
            stsToken.getSecurityToken(),
            (expiration = stsToken.getExpiration()) == null ? 0L : expiration.longValue()
        );
    }
}
