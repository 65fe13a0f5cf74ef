package app.ui;

import com.meldetra.aiboxing.MainActivity;

/**
 * Closes the held image proxy when the callback fires; the task argument is not read.
 */
public final class ImageProxyCloseListener implements d.e.a.b.i.c_2 {
    public final c.d.b.l2 imageProxy;

    public ImageProxyCloseListener(c.d.b.l2 imageProxy) {
        this.imageProxy = imageProxy;
    }

    @Override
    public final void a(d.e.a.b.i.g_2 task) {
        c.d.b.l2 proxy = this.imageProxy;
        int i = MainActivity.NO_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(proxy, "$imageProxy");
        proxy.close();
    }
}
