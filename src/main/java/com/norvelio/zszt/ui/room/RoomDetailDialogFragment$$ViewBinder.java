/*
 * Binds RoomDetailDialogFragment's layout views into the fragment's fields and connects their
 * clicks, in the way Butter Knife binding code does. bind builds an InnerUnbinder, and its
 * constructor does the whole job. After the base binder's constructor has run, it looks up each
 * required view by resource id in source and assigns it to the matching target field. For each
 * clickable view it also installs a debouncing listener that forwards to target.onClickView. The
 * unbinder keeps its own reference to every view that got a listener, so unbind can clear the
 * fragment's fields and then detach each listener.
 */
package com.norvelio.zszt.ui.room;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.views.MyViewPager;

import me.relex.circleindicator.CircleIndicator;

/**
 * Generic over T so a subclass of the fragment can reuse this binding. Extending the base fragment
 * binder lets the fields declared in MyBaseFragment be bound by the same call.
 */
public class RoomDetailDialogFragment$$ViewBinder<T extends RoomDetailDialogFragment>
        extends MyBaseFragment$$ViewBinder<T> {
  /**
   * All lookups and listener wiring happen inside the InnerUnbinder constructor, so the fragment's
   * fields are filled by the time this returns. The caller keeps the result so it can release the
   * views later.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return (Unbinder) new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and a private copy of each view that received a click listener. unbind needs
   * these copies because the target's own fields are nulled first.
   */
  protected static class InnerUnbinder<T extends RoomDetailDialogFragment>
          extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    /**
     * These eighteen View fields each hold a view that got a click listener. Four of them
     * (videoAll, workOrderAll, workOrderReportAll, monthAll) have no field on the fragment, so
     * this copy is the only way unbind can reach their listeners.
     */
    private View workStatusView;

    private View monitorPhotoView;

    private View monitorVideoView;

    private View workOrderView;

    private View orderReportView;

    private View monthReportView;

    private View dzView;

    private View monthAllView;

    private View contactChargeView;

    private View contactCustomerView;

    private View customerApplyView;

    private View customerAskView;

    private View addressGoView;

    private View topPlacerView;

    private View contactView;

    private View videoAllView;

    private View workOrderAllView;

    private View workOrderReportAllView;

    /**
     * Every id looked up here must exist under source, because the required-view lookups fail with
     * an exception whose message names the field from the description string. A layout missing any
     * one of them stops binding at that view.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      // Runs first so the base class's fields and listeners are bound before this class's own
      // ones.
      super(target, finder, source);
      // Reused for each clickable view in turn, because that view is needed both for the target
      // field and for the listener.
      View view;
      // The AsType lookups check the view's class against the given widget class. A layout that
      // puts another widget type under one of these ids therefore fails here with a descriptive
      // message, not later with a ClassCastException.
      target.hint = finder.<TextView>findRequiredViewAsType(source, R.id.status_hint, "field 'hint'", TextView.class);
      target.scrollView = finder.<ScrollView>findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
      target.listViewWorkStatusSubRooms = finder.<ListView>findRequiredViewAsType(source, R.id.listview_status, "field 'listViewWorkStatusSubRooms'", ListView.class);
      target.wordOrderContainer = finder.<LinearLayout>findRequiredViewAsType(source, R.id.work_order_container, "field 'wordOrderContainer'", LinearLayout.class);
      target.orderReportContainer = finder.<LinearLayout>findRequiredViewAsType(source, R.id.work_order_report_container, "field 'orderReportContainer'", LinearLayout.class);
      target.monthReportContainer = finder.<LinearLayout>findRequiredViewAsType(source, R.id.month_report_container, "field 'monthReportContainer'", LinearLayout.class);
      target.viewPager = finder.<MyViewPager>findRequiredViewAsType(source, R.id.header_viewPager, "field 'viewPager'", MyViewPager.class);
      target.circleIndicator = finder.<CircleIndicator>findRequiredViewAsType(source, R.id.header_indicator, "field 'circleIndicator'", CircleIndicator.class);
      // Plain findRequiredView is used where the fragment's field is declared as View, so no type
      // check is needed.
      target.photoLayout = finder.findRequiredView(source, R.id.photo_layout, "field 'photoLayout'");
      target.photaDate = finder.<TextView>findRequiredViewAsType(source, R.id.photo_date, "field 'photaDate'", TextView.class);
      target.monitorPhotoContainer = finder.<LinearLayout>findRequiredViewAsType(source, R.id.photo_container, "field 'monitorPhotoContainer'", LinearLayout.class);
      target.photAll = finder.findRequiredView(source, R.id.photo_all, "field 'photAll'");
      target.videoLayout = finder.findRequiredView(source, R.id.video_layout, "field 'videoLayout'");
      target.video_container = finder.<LinearLayout>findRequiredViewAsType(source, R.id.vidoe_container, "field 'video_container'", LinearLayout.class);
      // Each clickable view follows the same four steps: look it up, store it in the target field,
      // keep a copy in the unbinder, and attach a listener. The description string names both the
      // field and the method so a lookup failure points at either use.
      view = finder.findRequiredView(source, R.id.work_status, "field 'workStatus' and method 'onClickView'");
      target.workStatus = view;
      this.workStatusView = view;
      // The debouncing base class filters rapid repeated taps, so a double tap on a button reaches
      // onClickView once rather than starting two screens.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed through unchanged. The fragment's onClickView switches on
          // its id, so every listener here can share the same body.
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.monitor_photo, "field 'monitorPhoto' and method 'onClickView'");
      target.monitorPhoto = view;
      this.monitorPhotoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.monitor_video, "field 'monitorVideo' and method 'onClickView'");
      target.monitorVideo = view;
      this.monitorVideoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.work_order, "field 'workOrder' and method 'onClickView'");
      target.workOrder = view;
      this.workOrderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.order_report, "field 'orderReport' and method 'onClickView'");
      target.orderReport = view;
      this.orderReportView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.month_report, "field 'monthReport' and method 'onClickView'");
      target.monthReport = view;
      this.monthReportView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      target.xl = finder.<TextView>findRequiredViewAsType(source, R.id.xl, "field 'xl'", TextView.class);
      view = finder.findRequiredView(source, R.id.dz, "field 'dz' and method 'onClickView'");
      // castView converts the view to the type of the field it is assigned to, a TextView for dz.
      // If the layout holds another class under this id, it fails with the description string.
      target.dz = finder.castView(view, R.id.dz, "field 'dz'");
      this.dzView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      target.cqf = finder.<TextView>findRequiredViewAsType(source, R.id.cqf, "field 'cqf'", TextView.class);
      target.glf = finder.<TextView>findRequiredViewAsType(source, R.id.glf, "field 'glf'", TextView.class);
      target.zrr = finder.<TextView>findRequiredViewAsType(source, R.id.zrr, "field 'zrr'", TextView.class);
      target.fwqx = finder.<TextView>findRequiredViewAsType(source, R.id.fwqx, "field 'fwqx'", TextView.class);
      target.jygjyxq = finder.<TextView>findRequiredViewAsType(source, R.id.jygjyxq, "field 'jygjyxq'", TextView.class);
      view = finder.findRequiredView(source, R.id.contact_charge, "field 'contactCharge' and method 'onClickView'");
      target.contactCharge = view;
      this.contactChargeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.contact_customer, "field 'contactCustomer' and method 'onClickView'");
      target.contactCustomer = view;
      this.contactCustomerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      target.customerLayout = finder.findRequiredView(source, R.id.customer_layout, "field 'customerLayout'");
      view = finder.findRequiredView(source, R.id.customer_apply, "field 'customerApply' and method 'onClickView'");
      target.customerApply = view;
      this.customerApplyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.customer_ask, "field 'customerAsk' and method 'onClickView'");
      target.customerAsk = view;
      this.customerAskView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.address_go, "field 'addressGo' and method 'onClickView'");
      // Same cast as dz, here to the TextView type of addressGo.
      target.addressGo = finder.castView(view, R.id.address_go, "field 'addressGo'");
      this.addressGoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.top_placer, "field 'topPlacer' and method 'onClickView'");
      target.topPlacer = view;
      this.topPlacerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.contact, "field 'contact' and method 'onClickView'");
      // Here the cast is to LinearLayout, the declared type of the fragment's contact field.
      target.contact = finder.castView(view, R.id.contact, "field 'contact'");
      this.contactView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
      // From here on, the ids are bound only for their click. Their description mentions only the
      // method, and the view is kept solely in the unbinder.
      view = finder.findRequiredView(source, R.id.video_all, "method 'onClickView'");
      this.videoAllView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.work_order_all, "method 'onClickView'");
      this.workOrderAllView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.work_order_report_all, "method 'onClickView'");
      this.workOrderReportAllView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.month_all, "method 'onClickView'");
      this.monthAllView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
    }

    /**
     * Clears the fragment's fields, then detaches every listener this binder installed. It
     * dereferences the saved views, so it may run only once, after the constructor has set all of
     * them.
     */
    @Override
    public void unbind() {
      // Captured in a local before super.unbind runs, so the fields below are cleared on the same
      // fragment the constructor filled.
      T target = (T) this.target;

      super.unbind();
      // After these assignments, any fragment code that touches these fields, such as a late
      // network callback, sees null rather than a view from the released hierarchy.
      target.hint = null;
      target.scrollView = null;
      target.listViewWorkStatusSubRooms = null;
      target.wordOrderContainer = null;
      target.orderReportContainer = null;
      target.monthReportContainer = null;
      target.viewPager = null;
      target.circleIndicator = null;
      target.photoLayout = null;
      target.photaDate = null;
      target.monitorPhotoContainer = null;
      target.photAll = null;
      target.videoLayout = null;
      target.video_container = null;
      target.workStatus = null;
      target.monitorPhoto = null;
      target.monitorVideo = null;
      target.workOrder = null;
      target.orderReport = null;
      target.monthReport = null;
      target.xl = null;
      target.dz = null;
      target.cqf = null;
      target.glf = null;
      target.zrr = null;
      target.fwqx = null;
      target.jygjyxq = null;
      target.contactCharge = null;
      target.contactCustomer = null;
      target.customerLayout = null;
      target.customerApply = null;
      target.customerAsk = null;
      target.addressGo = null;
      target.topPlacer = null;
      target.contact = null;
      target.divider = null;

      // Each anonymous listener captures target. Clearing the listener removes the link from the
      // view back to the fragment, and nulling the copy drops this unbinder's reference to the
      // view.
      workStatusView.setOnClickListener(null);
      workStatusView = null;
      monitorPhotoView.setOnClickListener(null);
      monitorPhotoView = null;
      monitorVideoView.setOnClickListener(null);
      monitorVideoView = null;
      workOrderView.setOnClickListener(null);
      workOrderView = null;
      orderReportView.setOnClickListener(null);
      orderReportView = null;
      monthReportView.setOnClickListener(null);
      monthReportView = null;
      dzView.setOnClickListener(null);
      dzView = null;
      contactChargeView.setOnClickListener(null);
      contactChargeView = null;
      contactCustomerView.setOnClickListener(null);
      contactCustomerView = null;
      customerApplyView.setOnClickListener(null);
      customerApplyView = null;
      customerAskView.setOnClickListener(null);
      customerAskView = null;
      addressGoView.setOnClickListener(null);
      addressGoView = null;
      topPlacerView.setOnClickListener(null);
      topPlacerView = null;
      contactView.setOnClickListener(null);
      contactView = null;
      videoAllView.setOnClickListener(null);
      videoAllView = null;
      workOrderAllView.setOnClickListener(null);
      workOrderAllView = null;
      workOrderReportAllView.setOnClickListener(null);
      workOrderReportAllView = null;
      monthAllView.setOnClickListener(null);
      monthAllView = null;
    }
  }
}
