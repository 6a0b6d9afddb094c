/*
 * Binds MonitorVideoSubFragment's four view fields after the parent binder has bound its own, and
 * clears them again on unbind. bind returns an InnerUnbinder whose constructor does the lookups in
 * the source view, so the same object is both the result of binding and the handle used later to
 * undo it.
 */
package com.norvelio.zszt.ui.room;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class MonitorVideoSubFragment$$ViewBinder<T extends MonitorVideoSubFragment> extends MyBaseFragment$$ViewBinder<T> {


    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends MonitorVideoSubFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T>
    {

        protected InnerUnbinder(T target, Finder finder, Object source) {
            super(target, finder, source);

            // Each lookup is required: a missing id fails with an error naming the given field
            // description rather than leaving the field null.
            target.videoCount = finder.findRequiredViewAsType(source, R.id.video_count, "field 'videoCount'", TextView.class);
            target.play = finder.findRequiredView(source, R.id.play, "field 'play'");
            target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
            target.playLayout = finder.findRequiredView(source, R.id.play_layout, "field 'playLayout'");

        }

        @Override
        public void unbind() {
            T target = this.target;
            super.unbind();
            // Nulling the fields means the fragment keeps no references to the unbound view
            // hierarchy.
            target.videoCount = null;
            target.play = null;
            target.listView = null;
            target.playLayout = null;

        }
    }
}
