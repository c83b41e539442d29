package app.diet.util;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Classes should extend this class to enable infinite loading in RecyclerViews
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

	/**
	 * Pages count from 1, so the first onLoadMore call receives page 2.
	 */
	public int currentPage = 1;

	/** Used for tracking the previous total item count of the recycler view */
	public int previousTotalItemCount = 0;

	/** Whether more data is currently being waited for */
	public boolean loading = true;

	/** New data set threshold value */
	private static final int LOAD_MORE_THRESHOLD = 5;

	/** Layout manager that is working with the recycler view */
	public RecyclerView.LayoutManager layoutManager;

	public EndlessScrollListener(LinearLayoutManager layoutManager) {
		this.layoutManager = layoutManager;
	}

	@Override
	public void onScrolled(RecyclerView view, int dx, int dy) {
		int firstVisibleItemPosition;
		int totalItemCount = layoutManager.getItemCount();
		int firstVisibleItem = 0;

		if (layoutManager instanceof StaggeredGridLayoutManager) {
			StaggeredGridLayoutManager manager = ((StaggeredGridLayoutManager) layoutManager);
			// Last visible position of each span
			int[] lastVisibleItemPositions = manager.findLastVisibleItemPositions(null);
			// With zero spans this stays 0. Otherwise it becomes the largest position across all
			// spans.
			firstVisibleItem = 0;
			for (int i = 0; i < manager.getSpanCount(); i++) {
				if (i == 0) {
					firstVisibleItem = lastVisibleItemPositions[i];
				} else if (lastVisibleItemPositions[i] > firstVisibleItem) {
					firstVisibleItem = lastVisibleItemPositions[i];
				}
			}
		} else if (layoutManager instanceof GridLayoutManager) {
			firstVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
		} else if (layoutManager instanceof LinearLayoutManager) {
			firstVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
		}
		firstVisibleItemPosition = firstVisibleItem;

		// When the item count shrinks, the list was invalidated: reset the state
		if (totalItemCount < previousTotalItemCount) {
			this.currentPage = 1;
			this.previousTotalItemCount = totalItemCount;
			if (totalItemCount == 0) {
				this.loading = true;
			}
		}

		// Loading has finished once the item count grows
		if (loading && totalItemCount > previousTotalItemCount) {
			loading = false;
			previousTotalItemCount = totalItemCount;
		}

		// Load more data when:
		// 	1. the recycler view is not in loading mode;
		// 	2. the visible position plus the threshold passes the current data set size
		if (!loading && ((firstVisibleItemPosition + LOAD_MORE_THRESHOLD) > totalItemCount)) {
			onLoadMore(++currentPage, totalItemCount, view);
			loading = true;
		}
	}

	/** Clears old states */
	public void reset() {
		// Restores the initial state, so nothing loads until items first appear.
		currentPage = 1;
		previousTotalItemCount = 0;
		loading = true;
	}

	/**
	 * Defines the process for actually loading more data based on page
	 */
	public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
