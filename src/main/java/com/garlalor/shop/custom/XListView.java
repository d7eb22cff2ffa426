/*
 * onTouchEvent drives pull-to-refresh and load-more. At the top, finger moves resize the header
 * container; at the end, they add to mFooterPull. ACTION_UP or CANCEL then calls startRefresh or
 * startLoadMore, which notify the IXListViewListener. The owner must call stopRefresh or
 * stopLoadMore when its work ends, because the busy flags block a restart until then.
 */
package com.garlalor.shop.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garlalor.shop.R;

/**
 * ListView with a pull-down header (refresh) and a footer (load more). The header is row 0, so
 * data rows start at position 1. The header shows deltaY / OFFSET_RADIO of the finger's pull;
 * past the header content's height, letting go refreshes. Pulling up at the end past
 * PULL_LOAD_MORE_DELTA (same ratio), or a tap on the footer, loads more.
 */
public class XListView extends ListView {
	private static final float OFFSET_RADIO = 1.8f;
	private static final int PULL_LOAD_MORE_DELTA = 50;

	/**
	 * -1 marks that no touch is being tracked; it is set again on down and on the first event of
	 * any gesture.
	 */
	private float mLastY = -1;
	/**
	 * Accumulated upward pull at the list end, in scaled pixels; reset to 0 on every up or cancel.
	 */
	private int mFooterPull;
	private IXListViewListener mListener;
	// mHeaderContainer's height is the header's visible height
	private View mHeaderContainer, mHeaderContent, mHeaderArrow, mHeaderProgress;
	private TextView mHeaderHint, mHeaderTime;
	private View mFooterContent, mFooterProgress;
	private TextView mFooterHint;
	private boolean mEnablePullRefresh = true, mPullRefreshing;
	private boolean mEnablePullLoad, mPullLoading;

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		LinearLayout header = new LinearLayout(context);
		header.setOrientation(LinearLayout.VERTICAL);
		// The container sits at height 0 inside a wrapper LinearLayout, so the header stays hidden
		// until pulled and its height can be changed through its layout params.
		mHeaderContainer = inflater.inflate(R.layout.xlistview_header, header, false);
		header.addView(mHeaderContainer, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0));
		mHeaderContent = mHeaderContainer.findViewById(R.id.xlistview_header_content);
		mHeaderHint = (TextView) mHeaderContainer.findViewById(R.id.xlistview_header_hint_textview);
		mHeaderTime = (TextView) mHeaderContainer.findViewById(R.id.xlistview_header_time);
		mHeaderArrow = mHeaderContainer.findViewById(R.id.xlistview_header_arrow);
		mHeaderProgress = mHeaderContainer.findViewById(R.id.xlistview_header_progressbar);
		addHeaderView(header, null, false);

		View footer = inflater.inflate(R.layout.xlistview_footer, null);
		mFooterContent = footer.findViewById(R.id.xlistview_footer_content);
		mFooterProgress = footer.findViewById(R.id.xlistview_footer_progressbar);
		mFooterHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(footer, null, false);
		setPullLoadEnable(false);
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		// INVISIBLE rather than GONE, so the content keeps the height that the pull threshold
		// compares against.
		mHeaderContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		mFooterContent.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void setXListViewListener(IXListViewListener l) {
		mListener = l;
	}

	public void stopRefresh() {
		mPullRefreshing = false;
		mHeaderArrow.setVisibility(View.VISIBLE);
		mHeaderProgress.setVisibility(View.GONE);
		// Collapses the header; setHeaderHeight updates the hint because mPullRefreshing is
		// already false.
		setHeaderHeight(0);
	}

	public void stopLoadMore() {
		mPullLoading = false;
		mFooterProgress.setVisibility(View.GONE);
		mFooterHint.setVisibility(View.VISIBLE);
		mFooterHint.setText(R.string.xlistview_footer_hint_normal);
	}

	public void setRefreshTime(String time) {
		mHeaderTime.setText(time);
	}

	private int getHeaderHeight() {
		return mHeaderContainer.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		// Negative heights clamp to 0. The hint turns to ready once the header is taller than its
		// content, e.g. 120 px against 100 px, but not while a refresh runs.
		mHeaderContainer.getLayoutParams().height = Math.max(height, 0);
		mHeaderContainer.requestLayout();
		if (!mPullRefreshing) {
			mHeaderHint.setText(height > mHeaderContent.getHeight()
					? R.string.xlistview_header_hint_ready
					: R.string.xlistview_header_hint_normal);
		}
	}

	private void startRefresh() {
		mPullRefreshing = true;
		mHeaderArrow.setVisibility(View.GONE);
		mHeaderProgress.setVisibility(View.VISIBLE);
		mHeaderHint.setText(R.string.xlistview_header_hint_loading);
		if (mListener != null) {
			mListener.onRefresh();
		}
	}

	private void startLoadMore() {
		// Ignored when disabled or already loading, so a tap and a pull can't start two loads.
		if (!mEnablePullLoad || mPullLoading) {
			return;
		}
		mPullLoading = true;
		mFooterHint.setVisibility(View.GONE);
		mFooterProgress.setVisibility(View.VISIBLE);
		if (mListener != null) {
			mListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Covers a gesture whose first event here was not ACTION_DOWN.
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			// A downward move at the top, or any move while the header is open, resizes it: 36 px
			// of finger travel adds 36 / 1.8 = 20 px, truncated on each move. setSelection(0)
			// keeps the header in view.
			if (mEnablePullRefresh && getFirstVisiblePosition() == 0
					&& (getHeaderHeight() > 0 || deltaY > 0)) {
				setHeaderHeight((int) (getHeaderHeight() + deltaY / OFFSET_RADIO));
				setSelection(0);
			} else if (mEnablePullLoad && !mPullLoading
					&& getLastVisiblePosition() == getCount() - 1
					&& (mFooterPull > 0 || deltaY < 0)) {
				// An upward move has a negative deltaY, so the pull grows: a 100 px drag in one
				// move gives (int)(100 / 1.8) = 55, which is past 50 and shows the ready hint. It
				// never drops below 0.
				mFooterPull = Math.max(0, (int) (mFooterPull - deltaY / OFFSET_RADIO));
				mFooterHint.setText(mFooterPull > PULL_LOAD_MORE_DELTA
						? R.string.xlistview_footer_hint_ready
						: R.string.xlistview_footer_hint_normal);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mLastY = -1;
			// Only an open header is handled, and a refresh starts only when it was pulled past
			// its content height and none is running.
			if (getHeaderHeight() > 0) {
				if (mEnablePullRefresh && !mPullRefreshing
						&& getHeaderHeight() > mHeaderContent.getHeight()) {
					startRefresh();
				}
				// a refreshing header stays open at its content height
				setHeaderHeight(mPullRefreshing ? mHeaderContent.getHeight() : 0);
			}
			// A pull beyond 50 loads more, subject to startLoadMore's own checks; otherwise the
			// hint resets unless a load is in progress.
			if (mFooterPull > PULL_LOAD_MORE_DELTA) {
				startLoadMore();
			} else if (!mPullLoading) {
				mFooterHint.setText(R.string.xlistview_footer_hint_normal);
			}
			mFooterPull = 0;
			break;
		}
		// The ListView still gets every event, so normal scrolling and clicks keep working
		// alongside the pull handling.
		return super.onTouchEvent(ev);
	}
}
