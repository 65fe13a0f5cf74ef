/*
 * Shows one fixed toast text when run. The single shared instance can be posted any number of
 * times as a Runnable.
 */
package app.ui;

import app.log.ToastUtilKt;

public final class RankCacheFailureToast implements Runnable {
    public static final RankCacheFailureToast instance = new RankCacheFailureToast();

    @Override // java.lang.Runnable
    public final void run() {
        ToastUtilKt.showToast("缓存文件创建失败，请检查储存");
    }
}
