/*
 * Binds a CompleteWorkFragment's views through ButterKnife's Finder. bind returns an
 * InnerUnbinder. Its constructor first runs the superclass binding, then looks up the time, type
 * and status text views and the list view and stores them on the target. Clicks on the three text
 * views go to target.onClickView. unbind undoes this after the superclass unbinds: it clears the
 * target fields, then detaches each listener using the views saved in this class.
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

public class CompleteWorkFragment$$ViewBinder<T extends CompleteWorkFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CompleteWorkFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    /**
     * Kept so unbind can still reach the time view and remove its listener after target.time has
     * been set to null.
     */
    private View view2131689656;

    private View view2131689818;

    private View view2131689655;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      View view;
      // findRequiredView throws if the id is absent from the source, and the message names both
      // the field and the click method it was needed for.
      view = finder.findRequiredView(source, R.id.time, "field 'time' and method 'onClickView'");
      target.time = finder.castView(view, R.id.time, "field 'time'");
      view2131689656 = view;
      // The debouncing listener ignores a click that arrives while another is still being
      // dispatched, so a fast double tap reaches onClickView once.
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
      // The list view gets no click binding, so unlike the three text views it needs no saved
      // reference for unbind.
      target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyRefreshListView.class);
    }

    @Override
    public void unbind() {
      // Captured before super.unbind() so the fields can still be cleared whatever the superclass
      // does with this.target.
      T target = this.target;
      super.unbind();
      target.time = null;
      target.type = null;
      target.status = null;
      target.listView = null;

      // Each anonymous listener holds target, so detaching them lets the fragment be released
      // along with its views.
      view2131689656.setOnClickListener(null);
      view2131689656 = null;
      view2131689818.setOnClickListener(null);
      view2131689818 = null;
      view2131689655.setOnClickListener(null);
      view2131689655 = null;
    }
  }
}
