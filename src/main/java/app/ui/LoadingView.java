package app.ui;

/**
 * Implemented by BaseDialogActivity.
 */
public interface LoadingView {
    void hideProgress();

    /**
     * Null or empty text shows the dialog without a label.
     */
    void showProgress(String str);

    default void showProgress() {
        showProgress(null);
    }
}
