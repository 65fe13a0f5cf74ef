package app.purchase.config;

import app.network.ApiService;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseConfig {

    public static final String purchaseApiUrl;

    static {
        // Reading the field makes sure ApiService is initialized first
        int sentinel = ApiService.sentinel;
        // The base already ends with a slash, so the path is appended with no separator.
        purchaseApiUrl = Intrinsics.stringPlus("https://purchase-api.example/api/v1/", "wechat-purchase-coins");
    }
}
