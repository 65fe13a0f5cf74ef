package app.purchase.config;

import app.network.ApiService;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseConfig {

    public static final String purchaseApiUrl;

    static {
        // Reading the field makes sure ApiService is initialized first
        int sentinel = ApiService.DEFAULT_VALUE;
        // The base already ends with a slash, so the path is appended with no separator.
        purchaseApiUrl = app.core.ui.network.ApiEnvironment.resolve(Intrinsics.stringPlus("https://purchase-api.example/api/v1/", "wechat-purchase-coins"));
    }
}
