/*
 * Attaches MyBaseActivity's toolbar. bind looks up the optional left, right and center views in
 * source, stores right and center in the activity's fields and routes left and right clicks to
 * onClickToolBar. The returned unbinder clears those fields and listeners and can be used once.
 */
package com.norvelio.zszt;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds the optional toolbar views of a MyBaseActivity. A missing id leaves its field null and
 * attaches no listener.
 */
public class MyBaseActivity$$ViewBinder<T extends MyBaseActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the activity from bind until unbind. A null target marks the bindings as cleared.
     */
    public static class InnerUnbinder<T extends MyBaseActivity> implements Unbinder {
        protected T target;

        /**
         * Views that received a click listener, kept so unbind can detach them.
         */
        private View leftClickView;

        private View rightClickView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // The left view is not stored on the activity, only given the listener. MainActivity
            // looks it up itself with findViewById.
            view = finder.findOptionalView(source, R.id.toolbar_left);
            if (view != null) {
                leftClickView = view;
                // Debounced, so a quick double tap goes back only once.
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClickToolBar(p0);
                    }
                });
            }
            view = finder.findOptionalView(source, R.id.toolbar_right);
            // Assigned before the null check, so the field is null exactly when the layout lacks
            // the id.
            target.rightView = view;
            if (view != null) {
                rightClickView = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClickToolBar(p0);
                    }
                });
            }
            target.centerView = finder.findOptionalView(source, R.id.toolbar_center);
        }

        @Override
        public void unbind() {
            // A second unbind throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.rightView = null;
            target.centerView = null;
            if (leftClickView != null) {
                leftClickView.setOnClickListener(null);
                leftClickView = null;
            }

            if (rightClickView != null) {
                rightClickView.setOnClickListener(null);
                rightClickView = null;
            }
            target = null;
        }
    }
}
