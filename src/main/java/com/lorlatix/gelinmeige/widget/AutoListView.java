/*
 * The header is hidden by a negative top padding equal to its measured height, and touch moves
 * draw it down. A release past that height starts a refresh through OnRefreshListener. Scrolling
 * to the last row calls OnLoadListener. The isRefreshing and isLoading flags block new starts
 * until the caller reports completion through onRefreshComplete or onLoadComplete. setResultSize,
 * called after each page, decides whether further loads may start.
 */
package com.lorlatix.gelinmeige.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorlatix.gelinmeige.R;

/**
 * ListView with a pull-to-refresh header as its first row and a load-more footer as its last.
 */
public class AutoListView extends ListView implements AbsListView.OnScrollListener {
	/** Rows per page the callers request; a shorter page means nothing more will come. */
	private static final int PAGE_SIZE = 10;

	private View header;
	private View footer;
	private TextView tip;
	private ProgressBar refreshing;
	private TextView more;
	private ProgressBar loading;
	private int headerHeight;
	/** y of the touch that started at the top of the list, or -1. */
	private int startY = -1;
	private boolean isRefreshing;
	private boolean isLoading;
	private boolean isLoadFull;
	private boolean loadEnable = true;
	private OnRefreshListener onRefreshListener;
	private OnLoadListener onLoadListener;

	public AutoListView(Context context) {
		this(context, null);
	}

	public AutoListView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.listViewStyle);
	}

	public AutoListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater inflater = LayoutInflater.from(context);
		header = inflater.inflate(R.layout.pull_to_refresh_header, null);
		tip = (TextView) header.findViewById(R.id.tip);
		refreshing = (ProgressBar) header.findViewById(R.id.refreshing);
		// Measuring with zero (unspecified) specs gives the header's natural height before any
		// layout, which the hiding padding needs.
		header.measure(0, 0);
		headerHeight = header.getMeasuredHeight();
		// A top padding of minus the full height moves the header's content out of view.
		setHeaderPadding(-headerHeight);
		addHeaderView(header);
		footer = inflater.inflate(R.layout.listview_footer, null);
		more = (TextView) footer.findViewById(R.id.more);
		loading = (ProgressBar) footer.findViewById(R.id.loading);
		addFooterView(footer);
		setOnScrollListener(this);
	}

	private void setHeaderPadding(int top) {
		header.setPadding(0, top, 0, 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int y = (int) ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startY = getFirstVisiblePosition() == 0 ? y : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			if (startY >= 0 && !isRefreshing && y > startY) {
				// Padding grows from -headerHeight with the drag. With a 60 px header, a 90 px
				// drag gives padding 30 and the release text. A 40 px drag gives -20 and the pull
				// text.
				setHeaderPadding(y - startY - headerHeight);
				tip.setText(y - startY > headerHeight ? R.string.release_to_refresh : R.string.pull_to_refresh);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (startY >= 0 && !isRefreshing) {
				// Strictly greater: with a 60 px header, releasing after 61 px refreshes, and
				// releasing after 60 px hides the header again.
				if (y - startY > headerHeight) {
					isRefreshing = true;
					setHeaderPadding(0);
					tip.setText(R.string.refreshing);
					refreshing.setVisibility(View.VISIBLE);
					if (onRefreshListener != null) {
						onRefreshListener.onRefresh();
					}
				} else {
					setHeaderPadding(-headerHeight);
				}
			}
			// Cleared so later moves pull only after a new ACTION_DOWN at the top.
			startY = -1;
			break;
		}
		// The event always reaches ListView as well, so normal scrolling and clicks keep working
		// during a pull.
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Only real rows count: the header and footer alone do not start a load.
		if (loadEnable && !isLoading && !isLoadFull && onLoadListener != null
				&& totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			// Set before the callback so the onScroll calls that follow during the load do not
			// start it again. Only onLoadComplete clears it.
			isLoading = true;
			loading.setVisibility(View.VISIBLE);
			onLoadListener.onLoad();
		}
	}

	public void setLoadEnable(boolean loadEnable) {
		this.loadEnable = loadEnable;
		// The footer is re-added only when no footer is present, so enabling twice does not add a
		// second copy.
		if (!loadEnable) {
			removeFooterView(footer);
		} else if (getFooterViewsCount() == 0) {
			addFooterView(footer);
		}
	}

	/**
	 * Clearing isRefreshing lets the next pull start another refresh.
	 */
	public void onRefreshComplete() {
		isRefreshing = false;
		refreshing.setVisibility(View.GONE);
		tip.setText(R.string.pull_to_refresh);
		setHeaderPadding(-headerHeight);
	}

	public void onLoadComplete() {
		isLoading = false;
		loading.setVisibility(View.GONE);
	}

	/**
	 * Takes the size of the page just received: a full page may be followed by more.
	 */
	public void setResultSize(int resultSize) {
		// With PAGE_SIZE 10: 10 rows keep loading open and show "more". 7 rows set isLoadFull and
		// show load_full. 0 rows also set it and show no_data. Only this call clears isLoadFull
		// again.
		isLoadFull = resultSize < PAGE_SIZE;
		more.setText(resultSize == 0 ? R.string.no_data : isLoadFull ? R.string.load_full : R.string.more);
	}

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
	}

	public void setOnLoadListener(OnLoadListener onLoadListener) {
		this.onLoadListener = onLoadListener;
	}

	public interface OnRefreshListener {
		void onRefresh();
	}

	public interface OnLoadListener {
		void onLoad();
	}
}
