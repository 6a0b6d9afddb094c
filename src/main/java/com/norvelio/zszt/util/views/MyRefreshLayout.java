/*
 * Pull-to-refresh container that decides for itself when its content can still scroll up, and that
 * stops claiming gestures which move more sideways than vertically. A view registered through
 * setViewGroup is checked directly when it is an AbsListView; in every other case the base check
 * is used. Refresh events from the base class are forwarded to an optional OnListener, and
 * showRefreshing and hideRefreshing turn the spinner on and off.
 */
package com.norvelio.zszt.util.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;

public class MyRefreshLayout extends SwipeRefreshLayout {

    private int mTouchSlop;

    private View view;
    private float startY;
    private float startX;
    /**
     * True once the current gesture has been judged horizontal; it is reset on each down, up and
     * cancel.
     */
    private boolean mIsVpDragger;
    private OnListener onListener;

    public MyRefreshLayout(Context context) {
        super(context);
        inits(context);
    }

    public MyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inits(context);
    }

    public void setViewGroup(View view) {
        this.view = view;
    }

    @Override
    public boolean canChildScrollUp() {
        boolean scorl = false;
        // Returning true means the content is not at its top, so the pull is left to the list. A
        // list with no children leaves the result false, so pulling is allowed.
        if (view != null && view instanceof AbsListView) {
            AbsListView absListView = (AbsListView) view;
            if (absListView.getChildCount() > 0) {
                // Example: the first visible position is 0 but its top is at -12 with padding 0,
                // which counts as scrolled, so the refresh pull is blocked.
                if (absListView.getFirstVisiblePosition() > 0
                        || absListView.getChildAt(0).getTop() < absListView
                            .getPaddingTop()) {
                    scorl = true;
                }

            }
        } else {
            scorl = super.canChildScrollUp();
        }

        return scorl;
    }

    private void inits(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setColorSchemeResources(
            android.R.color.holo_blue_light, android.R.color.holo_red_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_green_light);

        // This is installed once at construction and reads onListener at refresh time, so
        // setOnListener may be called before or after.
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (onListener != null) {
                    onListener.onRefresh();
                }
            }
        });

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                this.startX = ev.getX();
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move is compared with the down point until one is more horizontal than
                // vertical. For example, a down at (100,100) and a move to (130,110) gives 30 >
                // 10, so the gesture is flagged and every later move returns false until up or
                // cancel.
                if (!mIsVpDragger) {
                    final float endY = ev.getY();
                    final float endX = ev.getX();
                    final float distanceX = Math.abs(endX - startX);
                    final float distanceY = Math.abs(endY - startY);
                    // 横向滑动时不拦截，交给子控件处理
                    if (distanceX > distanceY) {
                        mIsVpDragger = true;
                        return false;
                    }
                } else {
                    return false;
                }

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mIsVpDragger = false;
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    public void showRefreshing() {
        // The call is posted rather than made at once, so a hideRefreshing issued right after it
        // can run before the posted show.
        post(new Runnable() {
            @Override
            public void run() {
                setRefreshing(true);
            }
        });
    }

    public void hideRefreshing() {
        setRefreshing(false);
    }



    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

    public interface OnListener {
        public void onRefresh();
    }

}
