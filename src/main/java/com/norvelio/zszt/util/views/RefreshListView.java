/*
 * A ListView with a hidden header that the user drags down to ask for a refresh, and a hidden
 * footer that opens when scrolling reaches the end to ask for more rows. onTouchEvent moves the
 * header by changing its top padding and steps state through NONE, PULL, RELEASE and REFRESHING,
 * and setState keeps the header text and spinner in step. Both requests go out through
 * OnRefreshListener. The owner must then call onRefreshComplete or loadMoreComplete, because until
 * then state stays REFRESHING or isLoadingMore stays true, and the same request cannot start
 * again.
 */
package com.norvelio.zszt.util.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvelio.zszt.R;

/**
 * 下拉刷新, 上拉加载更多的ListView.
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Header states: NONE is hidden and PULL is partly dragged. RELEASE is dragged past full
     * height, so lifting the finger refreshes. REFRESHING waits for onRefreshComplete.
     */
    private static final int NONE = 0;
    private static final int PULL = 1;
    private static final int RELEASE = 2;
    private static final int REFRESHING = 3;

    private View headerView;
    private View footerView;
    private TextView headerText;
    private ProgressBar headerProgress;
    private int headerHeight;
    private int footerHeight;
    private int state = NONE;
    /**
     * -1 means there is no drag origin; any other value is the Y of the touch from which the
     * header drag is measured.
     */
    private float startY = -1;
    private boolean isLoadingMore = false;
    private OnRefreshListener onRefreshListener;

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerView = View.inflate(context, R.layout.refresh_list_header, null);
        headerText = (TextView) headerView.findViewById(R.id.refresh_header_text);
        headerProgress = (ProgressBar) headerView.findViewById(R.id.refresh_header_progress);
        // measure(0, 0) gets the natural size before any layout. A top padding of minus that
        // height pushes the header fully out of view, and the footer is hidden the same way.
        headerView.measure(0, 0);
        headerHeight = headerView.getMeasuredHeight();
        headerView.setPadding(0, -headerHeight, 0, 0);
        // false makes the header unselectable as a list item.
        addHeaderView(headerView, null, false);

        footerView = View.inflate(context, R.layout.refresh_list_footer, null);
        footerView.measure(0, 0);
        footerHeight = footerView.getMeasuredHeight();
        footerView.setPadding(0, -footerHeight, 0, 0);
        addFooterView(footerView, null, false);
        setOnScrollListener(this);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch that starts with the first row in view can pull the header.
                startY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (state == REFRESHING) break;
                // Takes an origin mid-gesture when the list has been scrolled back to its top.
                if (startY == -1 && getFirstVisiblePosition() == 0) startY = ev.getY();
                if (startY == -1) break;
                // The header follows half the finger's travel. With headerHeight 100, a 120 px
                // drag gives top -40 (PULL) and a 240 px drag gives 20 (RELEASE). No travel gives
                // -100, which keeps the header hidden.
                int top = (int) ((ev.getY() - startY) / 2) - headerHeight;
                if (top > -headerHeight) {
                    if (state == NONE) {
                        // 开始下拉时取消列表自身的点击和滑动
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                    headerView.setPadding(0, top, 0, 0);
                    setState(top > 0 ? RELEASE : PULL);
                    // Consuming the move stops the list from scrolling while the header is being
                    // dragged.
                    return true;
                } else if (state != NONE) {
                    headerView.setPadding(0, -headerHeight, 0, 0);
                    setState(NONE);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startY = -1;
                if (state == RELEASE) {
                    // Padding 0 leaves the header fully shown with its spinner until
                    // onRefreshComplete.
                    headerView.setPadding(0, 0, 0, 0);
                    setState(REFRESHING);
                    if (onRefreshListener != null) onRefreshListener.onDownPullRefresh();
                    return true;
                } else if (state == PULL) {
                    headerView.setPadding(0, -headerHeight, 0, 0);
                    setState(NONE);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setState(int state) {
        this.state = state;
        // The spinner shows only while refreshing. RELEASE and REFRESHING each have their own
        // prompt; NONE and PULL share the pull prompt.
        headerProgress.setVisibility(state == REFRESHING ? View.VISIBLE : View.GONE);
        if (state == RELEASE) {
            headerText.setText("松开刷新");
        } else if (state == REFRESHING) {
            headerText.setText("正在刷新...");
        } else {
            headerText.setText("下拉刷新");
        }
    }

    /**
     * 下拉刷新结束, 隐藏头部.
     */
    public void onRefreshComplete() {
        headerView.setPadding(0, -headerHeight, 0, 0);
        setState(NONE);
    }

    /**
     * 加载更多结束, 隐藏底部.
     */
    public void loadMoreComplete() {
        footerView.setPadding(0, -footerHeight, 0, 0);
        isLoadingMore = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 停止或快速滑动时到达最后一行, 加载更多, 直到loadMoreComplete.
        if (scrollState != SCROLL_STATE_TOUCH_SCROLL && !isLoadingMore && state != REFRESHING
                && getLastVisiblePosition() == getCount() - 1) {
            // The flag blocks repeat calls, and the check above skips loading while a pull refresh
            // runs. getCount includes the header and footer, so 10 rows give 12, and the condition
            // holds once position 11, the footer, is in view.
            isLoadingMore = true;
            footerView.setPadding(0, 0, 0, 0);
            // Scrolls to the footer so the expanded loading row is visible.
            setSelection(getCount() - 1);
            if (onRefreshListener != null) onRefreshListener.onLoadingMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * onDownPullRefresh answers a release in RELEASE, and onLoadingMore answers reaching the end.
     * Both are called from inside the touch or scroll callback, and each must be followed by its
     * matching complete method.
     */
    public interface OnRefreshListener {
        void onDownPullRefresh();

        void onLoadingMore();
    }
}
