package app.auth.sts;

import com.meldetra.aiboxing.http.entity.StsToken;

import d.b.a.a.a.h.f.d_2;
import d.b.a.a.a.h.f.e_2;

import kotlin.jvm.internal.Intrinsics;

/** Supplies credentials built from an StsToken; a missing expiration becomes 0. */
public final class StsCredentialsProvider extends d_2 {

    public final StsToken stsToken;

    /**
     * The token is stored, not copied; its fields are read again on every call to a.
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
    public e_2 a() {
        // The getter is called once into a local, so the null check and the unboxing see the same
        // value.
        Long expiration;
        return new e_2(
            stsToken.getAccessKeyId(),
            stsToken.getAccessKeySecret(),
            stsToken.getSecurityToken(),
            (expiration = stsToken.getExpiration()) == null ? 0L : expiration.longValue()
        );
    }
}
