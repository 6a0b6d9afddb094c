/*
 * Binds an ApplyWorkOrderFragment's layout views into its fields and sends clicks on the room,
 * order type and date views to its onClickView. bind creates an InnerUnbinder, whose constructor
 * runs the base binding first and then looks up each view and attaches listeners. unbind undoes
 * this: it clears the six fields and detaches the three click listeners through the view
 * references it kept.
 */
package com.norvelio.zszt.ui.room;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class ApplyWorkOrderFragment$$ViewBinder<T extends ApplyWorkOrderFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ApplyWorkOrderFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    private View view2131689488;

    private View view2131689765;

    private View view2131689766;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      View view;
      // findRequiredView fails if the id is absent from the layout, and the description string
      // names the field and method in that error, so a layout change that drops this view breaks
      // binding at once.
      view = finder.findRequiredView(source, R.id.room, "field 'room' and method 'onClickView'");
      target.room = finder.castView(view, R.id.room, "field 'room'");
      // The view is also kept here because unbind nulls target.room before it removes the listener
      // and needs another path to the view.
      view2131689488 = view;
      // DebouncingOnClickListener collapses rapid repeated taps, so a double tap does not open two
      // popups or pickers.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.order_type, "field 'orderType' and method 'onClickView'");
      target.orderType = finder.castView(view, R.id.order_type, "field 'orderType'");
      view2131689765 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.date, "field 'textDate' and method 'onClickView'");
      target.textDate = finder.castView(view, R.id.date, "field 'textDate'");
      view2131689766 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      // These three views are only assigned to fields and get no click handler, unlike room,
      // orderType and textDate.
      target.contact = finder.findRequiredViewAsType(source, R.id.contact, "field 'contact'", TextView.class);
      target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
      target.extra = finder.findRequiredViewAsType(source, R.id.extra, "field 'extra'", TextView.class);
    }

    @Override
    public void unbind() {
      // A local copy keeps the target reachable for clearing fields even if the base unbind drops
      // its own reference.
      T target = this.target;

      super.unbind();
      target.room = null;
      target.orderType = null;
      target.textDate = null;
      target.contact = null;
      target.phone = null;
      target.extra = null;

      // Listeners are removed through the kept views, because the target fields were nulled just
      // above.
      view2131689488.setOnClickListener(null);
      view2131689488 = null;
      view2131689765.setOnClickListener(null);
      view2131689765 = null;
      view2131689766.setOnClickListener(null);
      view2131689766 = null;
    }
  }
}
