/*
 * Connects UndoneWorkFragment's fields to its layout through ButterKnife. bind creates an
 * InnerUnbinder, whose constructor first runs the base binder's setup. It then finds the time,
 * type and status views, stores them in the fragment and gives each a debouncing click listener
 * that forwards to onClickView. Last, it binds listView. unbind undoes this by nulling the
 * fragment's fields and detaching the three listeners.
 */
package com.norvelio.zszt.ui.room;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.views.MyRefreshListView;

public class UndoneWorkFragment$$ViewBinder<T extends UndoneWorkFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UndoneWorkFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    /**
     * Each of these three fields keeps one clickable view (time, type, status, in constructor
     * order) so unbind can remove its listener.
     */
    private View view2131689656;

    private View view2131689818;

    private View view2131689655;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      View view;
      // findRequiredView throws if the layout lacks the id; the description string names the field
      // and method in that error.
      view = finder.findRequiredView(source, R.id.time, "field 'time' and method 'onClickView'");
      target.time = finder.castView(view, R.id.time, "field 'time'");
      view2131689656 = view;
      // DebouncingOnClickListener drops clicks that follow one another too closely, so a burst of
      // taps reaches onClickView once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.type, "field 'type' and method 'onClickView'");
      target.type = finder.castView(view, R.id.type, "field 'type'");
      view2131689818 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.status, "field 'status' and method 'onClickView'");
      target.status = finder.castView(view, R.id.status, "field 'status'");
      view2131689655 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      // listView gets no listener here, so unbind only has to null its field.
      target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyRefreshListView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      super.unbind();

      target.time = null;
      target.type = null;
      target.status = null;
      target.listView = null;

      // Detaching the listeners drops their hold on the fragment, since each anonymous listener
      // captures target.
      view2131689656.setOnClickListener(null);
      view2131689656 = null;
      view2131689818.setOnClickListener(null);
      view2131689818 = null;
      view2131689655.setOnClickListener(null);
      view2131689655 = null;
    }
  }
}
