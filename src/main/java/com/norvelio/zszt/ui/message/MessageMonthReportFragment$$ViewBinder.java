/*
 * Binds MessageMonthReportFragment's date and room labels, its expandable list and the hint
 * layout. The date and room views also get click listeners that forward to target.onClickView,
 * matching that method's @OnClick ids. Both clickable views are kept in fields so that unbind,
 * after nulling the fragment's fields, can detach their listeners.
 */
package com.norvelio.zszt.ui.message;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class MessageMonthReportFragment$$ViewBinder<T extends MessageMonthReportFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MessageMonthReportFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    /**
     * view2131689766 holds the date view and view2131689488 the room view; they are stored only so
     * unbind can remove their listeners.
     */
    private View view2131689766;

    private View view2131689488;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      View view;
      // The untyped view is fetched first because it is needed twice: cast to the date field and
      // used to attach the listener.
      view = finder.findRequiredView(source, R.id.date, "field 'date' and method 'onClickView'");
      target.date = finder.castView(view, R.id.date, "field 'date'");
      view2131689766 = view;
      // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which
      // forwards the clicked view so onClickView can switch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.room, "field 'room' and method 'onClickView'");
      target.room = finder.castView(view, R.id.room, "field 'room'");
      view2131689488 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      target.expandableListView = finder.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
      target.hintLayout = finder.findRequiredViewAsType(source, R.id.hintLayout, "field 'hintLayout'", RelativeLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      super.unbind();

      target.date = null;
      target.room = null;
      target.expandableListView = null;
      target.hintLayout = null;

      // Removing the listeners drops their hold on target, which each anonymous listener captured
      // as a final variable.
      view2131689766.setOnClickListener(null);
      view2131689766 = null;
      view2131689488.setOnClickListener(null);
      view2131689488 = null;
    }
  }
}
