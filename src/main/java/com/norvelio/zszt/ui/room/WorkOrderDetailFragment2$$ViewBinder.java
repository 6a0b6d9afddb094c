/*
 * Binds the detail fragment's views with Butter Knife. bind creates an InnerUnbinder whose
 * constructor first lets the base binder bind the base fragment's views. It then looks up each
 * required view in source, stores it in the matching fragment field, and attaches a debounced
 * click listener to four of them that calls onClickView. unbind reverses this by clearing every
 * field and detaching those listeners, so it relies on the constructor having run first.
 */
package com.norvelio.zszt.ui.room;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class WorkOrderDetailFragment2$$ViewBinder<T extends WorkOrderDetailFragment2> extends MyBaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call returns a fresh unbinder, which the caller keeps so it can undo this binding
    // later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WorkOrderDetailFragment2> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    /**
     * These four fields keep the clickable views so unbind can remove their listeners. The
     * anonymous listeners capture target, so a listener left attached keeps the fragment reachable
     * from its view.
     */
    private View view2131689945;

    private View view2131689947;

    private View view2131689946;

    private View view2131689956;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      // The base binding runs first, so base-class fields are set before any of this fragment's
      // fields.
      super(target, finder, source);

      View view;
      // The description string names the field and the method, and is used in the error raised
      // when the view is absent from source.
      view = finder.findRequiredView(source, R.id.status_detail, "field 'statusDetail' and method 'onClickView'");
      // castView converts the found view to the field's declared type, TextView here.
      target.statusDetail = finder.castView(view, R.id.status_detail, "field 'statusDetail'");
      view2131689945 = view;
      // Butter Knife's debouncing listener ignores rapid repeat clicks, so a double tap calls
      // onClickView once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      // For views without a click binding, the look-up and the cast to TextView happen in one
      // call.
      target.orderStatus = finder.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
      target.orderStatusDesc = finder.findRequiredViewAsType(source, R.id.order_status_desc, "field 'orderStatusDesc'", TextView.class);
      target.orderStatusDate = finder.findRequiredViewAsType(source, R.id.order_status_date, "field 'orderStatusDate'", TextView.class);
      target.orderUpdateDate = finder.findRequiredViewAsType(source, R.id.order_update_date, "field 'orderUpdateDate'", TextView.class);
      target.orderLocation = finder.findRequiredViewAsType(source, R.id.order_location, "field 'orderLocation'", TextView.class);
      target.alertLoaction = finder.findRequiredViewAsType(source, R.id.alert_loaction, "field 'alertLoaction'", TextView.class);
      target.orderContent = finder.findRequiredViewAsType(source, R.id.order_content, "field 'orderContent'", TextView.class);
      target.orderMark = finder.findRequiredViewAsType(source, R.id.order_mark, "field 'orderMark'", TextView.class);
      target.orderPersion = finder.findRequiredViewAsType(source, R.id.order_persion, "field 'orderPersion'", TextView.class);
      target.orderTools = finder.findRequiredViewAsType(source, R.id.order_tools, "field 'orderTools'", TextView.class);
      target.orderNumber = finder.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
      target.orderTheme = finder.findRequiredViewAsType(source, R.id.order_theme, "field 'orderTheme'", TextView.class);
      view = finder.findRequiredView(source, R.id.operate_button, "field 'operateButton' and method 'onClickView'");
      target.operateButton = finder.castView(view, R.id.operate_button, "field 'operateButton'");
      view2131689947 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.operate_button_other, "field 'operateButtonOther' and method 'onClickView'");
      target.operateButtonOther = finder.castView(view, R.id.operate_button_other, "field 'operateButtonOther'");
      view2131689946 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      target.telemetryValue = finder.findRequiredViewAsType(source, R.id.telemetryValue, "field 'telemetryValue'", TextView.class);
      target.soeValue = finder.findRequiredViewAsType(source, R.id.soeValue, "field 'soeValue'", TextView.class);
      // The fragment declares this field as a plain View, so no cast is needed.
      target.alertLayout = finder.findRequiredView(source, R.id.alert_layout, "field 'alertLayout'");
      target.shpg = finder.findRequiredViewAsType(source, R.id.shpg, "field 'shpg'", TextView.class);
      target.shcs = finder.findRequiredViewAsType(source, R.id.shcs, "field 'shcs'", TextView.class);
      target.tipsLayout = finder.findRequiredView(source, R.id.tips_layout, "field 'tipsLayout'");
      target.applyLayout = finder.findRequiredView(source, R.id.apply_layout, "field 'applyLayout'");
      target.fwlx = finder.findRequiredViewAsType(source, R.id.fwlx, "field 'fwlx'", TextView.class);
      target.lxr = finder.findRequiredViewAsType(source, R.id.lxr, "field 'lxr'", TextView.class);
      view = finder.findRequiredView(source, R.id.lxdh, "field 'lxdh' and method 'onClickView'");
      target.lxdh = finder.castView(view, R.id.lxdh, "field 'lxdh'");
      view2131689956 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // The target is copied to a local before super.unbind, so the clearing below does not depend
      // on what the base unbind leaves in this.target.
      T target = this.target;

      super.unbind();

      // Clearing the fields stops the fragment from holding views after unbinding; code that reads
      // these fields afterwards sees null.
      target.statusDetail = null;
      target.orderStatus = null;
      target.orderStatusDesc = null;
      target.orderStatusDate = null;
      target.orderUpdateDate = null;
      target.orderLocation = null;
      target.alertLoaction = null;
      target.orderContent = null;
      target.orderMark = null;
      target.orderPersion = null;
      target.orderTools = null;
      target.orderNumber = null;
      target.orderTheme = null;
      target.operateButton = null;
      target.operateButtonOther = null;
      target.telemetryValue = null;
      target.soeValue = null;
      target.alertLayout = null;
      target.shpg = null;
      target.shcs = null;
      target.tipsLayout = null;
      target.applyLayout = null;
      target.fwlx = null;
      target.lxr = null;
      target.lxdh = null;

      // Each listener is detached before its view reference is dropped, because once the field is
      // nulled the view can no longer be reached to remove it.
      view2131689945.setOnClickListener(null);
      view2131689945 = null;
      view2131689947.setOnClickListener(null);
      view2131689947 = null;
      view2131689946.setOnClickListener(null);
      view2131689946 = null;
      view2131689956.setOnClickListener(null);
      view2131689956 = null;
    }
  }
}
