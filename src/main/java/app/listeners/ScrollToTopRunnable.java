package app.listeners;

import history.ui.HistoryContentPresenter;

/**
 * Scrolls the history list back to its first row.
 */
public final class ScrollToTopRunnable implements Runnable {
    public final HistoryContentPresenter presenter;

    public ScrollToTopRunnable(HistoryContentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.getRecyclerView().scrollToPosition(0);
    }
}
