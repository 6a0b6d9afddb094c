/*
 * Binds EventFragment's list view and hint layout from the given source after the base fragment
 * binder has bound its own fields, and clears both fields again on unbind.
 */
package com.norvelio.zszt.ui.room;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.views.MyRefreshListView;

public class EventFragment$$ViewBinder<T extends EventFragment> extends MyBaseFragment$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends EventFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {

        protected InnerUnbinder(T target, Finder finder, Object source) {
            super(target, finder, source);
            // Each lookup finds the view by id and casts it to the given class; the description
            // string names the field in the error thrown when the layout lacks that id or the view
            // has another type.
            target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MyRefreshListView.class);
            target.hintLayout = finder.findRequiredViewAsType(source, R.id.hintLayout, "field 'hintLayout'", RelativeLayout.class);
        }

        @Override
        public void unbind() {
            // The target is held in a local before super.unbind(), so both fields can still be
            // cleared even if the base unbind drops its own reference.
            T target = this.target;
            super.unbind();
            target.listView = null;
            target.hintLayout = null;
        }

    }
}
