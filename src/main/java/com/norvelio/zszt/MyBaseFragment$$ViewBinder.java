/*
 * Binds the toolbar views of a MyBaseFragment. Given the fragment and its inflated root, it looks
 * up the toolbar and the left, right and center views by id, stores them in the fragment's fields,
 * and sends each found side view's clicks to the fragment's onClickToolBar. bind passes all the
 * work to InnerUnbinder: its constructor does the lookups and its unbind undoes them. Every lookup
 * is optional, so a layout without an id leaves that field null and attaches no listener. A
 * binding can be cleared only once, because a second unbind throws.
 */
package com.norvelio.zszt;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MyBaseFragment$$ViewBinder<T extends MyBaseFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Keeps the bound fragment and its own references to the views that got listeners; a null
     * target marks the binding as already cleared.
     */
    public static class InnerUnbinder<T extends MyBaseFragment> implements Unbinder {
        protected T target;

        private View centerClickView;

        private View leftClickView;

        private View rightClickView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.toolbar = finder.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
            View view;
            // The one local is reused for each id. A null result skips both the listener and the
            // private reference, so unbind has nothing to detach for that view.
            view = finder.findOptionalView(source, R.id.toolbar_left);
            target.leftView = view;
            if (view != null) {
                leftClickView = view;
                // DebouncingOnClickListener drops rapid repeat clicks. All three listeners forward
                // to the same onClickToolBar, which tells the views apart by id.
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClickToolBar(p0);
                    }
                });
            }
            view = finder.findOptionalView(source, R.id.toolbar_right);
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
            view = finder.findOptionalView(source, R.id.toolbar_center);
            target.centerView = view;
            if (view != null) {
                centerClickView = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClickToolBar(p0);
                    }
                });
            }
        }

        @Override
        public void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.toolbar = null;
            target.leftView = null;
            target.rightView = null;
            target.centerView = null;
            // The fragment's fields were nulled just above, so these private copies are the only
            // way left to reach the views and detach their listeners.
            if (leftClickView != null) {
                leftClickView.setOnClickListener(null);
                leftClickView = null;
            }

            if (rightClickView != null) {
                rightClickView.setOnClickListener(null);
                rightClickView = null;
            }

            if (centerClickView != null) {
                centerClickView.setOnClickListener(null);
                centerClickView = null;
            }
            target = null;
        }
    }
}
