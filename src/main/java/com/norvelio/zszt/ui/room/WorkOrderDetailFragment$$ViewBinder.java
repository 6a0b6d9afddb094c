/*
 * Connects the work order detail fragment's layout views to its fields through ButterKnife's
 * Finder, and sends clicks on four of those views to the fragment's onClickView. The constructor
 * lets the base binder bind the inherited views first, then looks up each of this fragment's views
 * by id. A layout missing any of these ids therefore fails at bind time, with the quoted field
 * description in the error. unbind reverses the work: it clears every fragment field, then
 * detaches the listeners through the four views this unbinder kept for that purpose.
 */
package com.norvelio.zszt.ui.room;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

/**
 * bind only builds the unbinder, and that constructor does all the lookups, so the views are bound
 * as soon as bind returns.
 */
public class WorkOrderDetailFragment$$ViewBinder<T extends WorkOrderDetailFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WorkOrderDetailFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    /**
     * These four views received click listeners here; they are kept because unbind nulls the
     * fragment's matching fields before it removes the listeners.
     */
    private View statusDetailView;
    private View operateButtonView;
    private View operateButtonOtherView;
    private View lxdhView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      // The base binding runs first, so inherited fields are in place before this fragment's own
      // views are looked up.
      super(target, finder, source);

      View view;
      // findRequiredView fails when the id is absent, and its message names both the field and the
      // handler that needed the view.
      view = finder.findRequiredView(source, R.id.status_detail, "field 'statusDetail' and method 'onClickView'");
      target.statusDetail = finder.castView(view, R.id.status_detail, "field 'statusDetail'");
      statusDetailView = view;
      // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks, so a burst of
      // taps reaches onClickView once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      // Views without a handler only need a typed lookup, with no local reference kept, because
      // unbind has no listener to remove from them.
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
      operateButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.operate_button_other, "field 'operateButtonOther' and method 'onClickView'");
      target.operateButtonOther = finder.castView(view, R.id.operate_button_other, "field 'operateButtonOther'");
      operateButtonOtherView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      target.telemetryValue = finder.findRequiredViewAsType(source, R.id.telemetryValue, "field 'telemetryValue'", TextView.class);
      target.soeValue = finder.findRequiredViewAsType(source, R.id.soeValue, "field 'soeValue'", TextView.class);
      // alertLayout, tipsLayout and applyLayout are bound as plain View because the fragment only
      // changes their visibility.
      target.alertLayout = finder.findRequiredView(source, R.id.alert_layout, "field 'alertLayout'");
      target.shpg = finder.findRequiredViewAsType(source, R.id.shpg, "field 'shpg'", TextView.class);
      target.shcs = finder.findRequiredViewAsType(source, R.id.shcs, "field 'shcs'", TextView.class);
      target.tipsLayout = finder.findRequiredView(source, R.id.tips_layout, "field 'tipsLayout'");
      target.applyLayout = finder.findRequiredView(source, R.id.apply_layout, "field 'applyLayout'");
      target.fwlx = finder.findRequiredViewAsType(source, R.id.fwlx, "field 'fwlx'", TextView.class);
      target.lxr = finder.findRequiredViewAsType(source, R.id.lxr, "field 'lxr'", TextView.class);
      view = finder.findRequiredView(source, R.id.lxdh, "field 'lxdh' and method 'onClickView'");
      target.lxdh = finder.castView(view, R.id.lxdh, "field 'lxdh'");
      lxdhView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
    }

    @Override public void unbind() {
      // target is read before super.unbind so this method can still clear its fields after the
      // base unbinding has run.
      T target = this.target;
      super.unbind();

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

      // Listeners are removed through the saved views, since the fragment fields pointing at the
      // same views are already null at this point.
      statusDetailView.setOnClickListener(null);
      statusDetailView = null;
      operateButtonView.setOnClickListener(null);
      operateButtonView = null;
      operateButtonOtherView.setOnClickListener(null);
      operateButtonOtherView = null;
      lxdhView.setOnClickListener(null);
      lxdhView = null;
    }
  }
}
