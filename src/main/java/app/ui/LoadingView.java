/*
 * Progress contract; the no-argument showProgress passes null, meaning no message text.
 */
package app.ui;

public interface LoadingView {
    void hideProgress();

    void showProgress(String message);

    default void showProgress() {
        showProgress(null);
    }
}
