/*
 * Binds a CheckinWorkOrderFragment's date, address and checkin views into its fields and sends
 * clicks on checkin to onClickView. InnerUnbinder does the lookups after the base binding, and
 * unbind clears the fields and detaches the click listener.
 */
package com.norvelio.zszt.ui.room;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class CheckinWorkOrderFragment$$ViewBinder<T extends CheckinWorkOrderFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CheckinWorkOrderFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    private View view2131689817;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      View view;
      target.date = finder.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
      target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
      // checkin is the only view here that gets a listener, so it is fetched untyped, cast, and
      // also kept for unbind.
      view = finder.findRequiredView(source, R.id.checkin, "field 'checkin' and method 'onClickView'");
      target.checkin = finder.castView(view, R.id.checkin, "field 'checkin'");
      view2131689817 = view;
      // Debouncing stops a double tap from sending two sign-in requests.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;

      super.unbind();
      target.date = null;
      target.address = null;
      target.checkin = null;

      // The listener is removed through the kept view, since target.checkin is already null.
      view2131689817.setOnClickListener(null);
      view2131689817 = null;
    }
  }
}
