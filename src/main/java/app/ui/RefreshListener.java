package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Keeps a reference to the HomeFragment it was created for.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final HomeFragment fragment;

    public RefreshListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    // A pull reloads the session and the stage list, as RefreshRunnable does on first show.
    @Override
    public final void onRefresh() {
        this.fragment.login();
    }
}
