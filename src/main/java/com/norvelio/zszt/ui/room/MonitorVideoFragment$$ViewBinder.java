/*
 * Binds MonitorVideoFragment's views through ButterKnife, after the base binder's fields. The
 * start and end date labels each get a debounced click listener that forwards to onClickView, and
 * the tab strip and the ViewPager are looked up as well. unbind clears all four fields and
 * detaches both listeners.
 */
package com.norvelio.zszt.ui.room;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MonitorVideoFragment$$ViewBinder<T extends MonitorVideoFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MonitorVideoFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    /**
     * The two label views are kept so that unbind can remove the listeners it attached.
     */
    private View timeStartView;

    private View timeEndView;


    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      View view;
      // One local is reused for both labels, so each label is stored in its own field before the
      // local is overwritten.
      view = finder.findRequiredView(source, R.id.time_start, "field 'timeStart' and method 'onClickView'");
      target.timeStart = finder.castView(view, R.id.time_start, "field 'timeStart'");
      timeStartView = view;
      // DebouncingOnClickListener ignores clicks that arrive before the first click's handling has
      // finished, so a quick double tap opens one picker.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.time_end, "field 'timeEnd' and method 'onClickView'");
      target.timeEnd = finder.castView(view, R.id.time_end, "field 'timeEnd'");
      timeEndView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      target.tabs = finder.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SmartTabLayout.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
      // Read before super.unbind(), so the field clearing and listener removal below do not depend
      // on what the base class does with its reference.
      T target = this.target;
      super.unbind();
      target.timeStart = null;
      target.timeEnd = null;
      target.tabs = null;
      target.viewPager = null;

      timeStartView.setOnClickListener(null);
      timeStartView = null;

      timeEndView.setOnClickListener(null);
      timeEndView = null;

    }
  }
}
