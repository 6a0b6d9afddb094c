/*
 * Paging list that keeps the current page number and whether the last request was a refresh or a
 * load-more, so that one success or failure callback can end the right indicator. A pull-down
 * resets to the first page, a load-more advances it, and a failed load-more steps it back.
 */
package com.norvelio.zszt.util.views;

import android.content.Context;
import android.util.AttributeSet;

public class MyRefreshListView extends RefreshListView {

    public static final int PAGE_START = 1;
    public static final int REFRESH = 0;
    public static final int MORE = 1;
    // 当前页。
    public int page = PAGE_START;
    public int type = REFRESH;
    OnMyListener onMyListener;

    public MyRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    private void init() {
        setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onDownPullRefresh() {
                type = REFRESH;
                page = 1;
                if (onMyListener != null) {
                    onMyListener.onRefresh();
                }
            }

            @Override
            public void onLoadingMore() {
                // For example, on page 3 a load-more makes page 4; if onFail follows, page returns
                // to 3.
                type = MORE;
                // 当前页加1
                page++;
                if (onMyListener != null) {
                    onMyListener.onLoadMore();
                }
            }
        });
    }

    public void setOnMyListener(OnMyListener onMyListener) {
        this.onMyListener = onMyListener;
    }

    /**
     * 失败回调
     */
    public void onFail() {
        if (type == REFRESH) {
            page = PAGE_START;
            onRefreshComplete();
        } else if (page != PAGE_START) {
            page--;
            loadMoreComplete();
        }
    }

    /**
     * 成功回调
     */
    public void onSuccess() {
        if (type == REFRESH) {
            onRefreshComplete();
        } else {
            loadMoreComplete();
        }
    }

    public interface OnMyListener {
        void onRefresh();

        void onLoadMore();
    }


}
