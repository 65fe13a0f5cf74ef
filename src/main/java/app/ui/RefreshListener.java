package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Keeps a reference to the HomeFragment it was created for.
 */
public final class RefreshListener implements SwipeRefreshLayout.h_2 {

    public final HomeFragment fragment;

    public RefreshListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
