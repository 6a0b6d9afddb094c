/*
 * Connects a RoomDetailFragment to the views of its inflated layout using Butter Knife's Finder,
 * on top of whatever the base binder already connects. bind creates an InnerUnbinder, whose
 * constructor first lets the base binder run and then looks up each annotated view, stores it in
 * the fragment's field and, for the ids listed in the fragment's @OnClick, attaches a debouncing
 * listener that forwards the click to target.onClickView. The returned Unbinder is the only handle
 * for undoing this: unbind nulls the fragment's fields and detaches every listener, so it must run
 * once, after bind and before the views are dropped.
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

public class RoomDetailFragment$$ViewBinder<T extends RoomDetailFragment> extends MyBaseFragment$$ViewBinder<T> {

  /**
   * Does no lookups itself; all of the work happens in the InnerUnbinder constructor, so the
   * bindings exist as soon as this returns and stay until the returned object's unbind is called.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound fragment through the base class and keeps its own references to every view
   * that got a click listener, because unbind needs those views to remove the listeners again.
   */
  protected static class InnerUnbinder<T extends RoomDetailFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    /**
     * Each of these seventeen fields holds one view with a click listener and is read only in
     * unbind; five of them (contact, video_all, work_order_all, work_order_report_all, month_all)
     * have no matching fragment field, so this is the only place their views are kept.
     */
    private View view2131690135;
    private View view2131690138;
    private View view2131690139;
    private View view2131690140;
    private View view2131690136;
    private View view2131690137;
    private View view2131690141;
    private View view2131690143;
    private View view2131689932;
    private View view2131689933;
    private View view2131689935;
    private View view2131689936;
    private View view2131689687;
    private View view2131690159;
    private View view2131690161;
    private View view2131690164;
    private View view2131690151;

    /**
     * super runs first so the base class's own views are bound before this class's. Each
     * findRequired call throws if the id is missing from source, and the quoted description string
     * is what appears in that error, so a layout change that drops any of these ids fails here
     * instead of leaving a null field.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      View view;
      // findRequiredViewAsType also checks the view's class, so a layout element of the wrong type
      // fails at bind time rather than at a later cast in the fragment.
      target.hint = finder.findRequiredViewAsType(source, R.id.status_hint, "field 'hint'", TextView.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.header_viewPager, "field 'viewPager'", MyViewPager.class);
      target.circleIndicator = finder.findRequiredViewAsType(source, R.id.header_indicator, "field 'circleIndicator'", CircleIndicator.class);
      // The same View object is stored three times: in the fragment field, in the local field for
      // unbind, and as the owner of the listener. DebouncingOnClickListener drops taps that arrive
      // while an earlier click is still being handled, so a double tap does not open two screens.
      view = finder.findRequiredView(source, R.id.work_status, "field 'workStatus' and method 'onClickView'");
      target.workStatus = view;
      view2131690135 = view;
      // Every listener captures target, so a view keeps the fragment reachable until unbind
      // removes the listener.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.monitor_photo, "field 'monitorPhoto' and method 'onClickView'");
      target.monitorPhoto = view;
      view2131690138 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.monitor_video, "field 'monitorVideo' and method 'onClickView'");
      target.monitorVideo = view;
      view2131690139 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.work_order, "field 'workOrder' and method 'onClickView'");
      target.workOrder = view;
      view2131690140 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.order_report, "field 'orderReport' and method 'onClickView'");
      target.orderReport = view;
      view2131690136 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.month_report, "field 'monthReport' and method 'onClickView'");
      target.monthReport = view;
      view2131690137 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.roomConfig, "field 'roomConfig' and method 'onClickView'");
      target.roomConfig = view;
      view2131690141 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      // From here to the next listener are plain lookups: these views get fields but no click
      // handling from this binder.
      target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
      target.listViewWorkStatusSubRooms = finder.findRequiredViewAsType(source, R.id.listview_status, "field 'listViewWorkStatusSubRooms'", ListView.class);
      // photoLayout, photAll, videoLayout and customerLayout are declared as plain View, so
      // findRequiredView without a type check is enough.
      target.photoLayout = finder.findRequiredView(source, R.id.photo_layout, "field 'photoLayout'");
      target.photaDate = finder.findRequiredViewAsType(source, R.id.photo_date, "field 'photaDate'", TextView.class);
      target.monitorPhotoContainer = finder.findRequiredViewAsType(source, R.id.photo_container, "field 'monitorPhotoContainer'", LinearLayout.class);
      target.photAll = finder.findRequiredView(source, R.id.photo_all, "field 'photAll'");
      target.videoLayout = finder.findRequiredView(source, R.id.video_layout, "field 'videoLayout'");
      target.video_container = finder.findRequiredViewAsType(source, R.id.vidoe_container, "field 'video_container'", LinearLayout.class);
      target.wordOrderContainer = finder.findRequiredViewAsType(source, R.id.work_order_container, "field 'wordOrderContainer'", LinearLayout.class);
      target.orderTitle = finder.findRequiredViewAsType(source, R.id.work_order_title, "field 'orderTitle'", TextView.class);
      target.orderReportContainer = finder.findRequiredViewAsType(source, R.id.work_order_report_container, "field 'orderReportContainer'", LinearLayout.class);
      target.monthReportTitle = finder.findRequiredViewAsType(source, R.id.month_report_title, "field 'monthReportTitle'", TextView.class);
      target.monthReportContainer = finder.findRequiredViewAsType(source, R.id.month_report_container, "field 'monthReportContainer'", LinearLayout.class);
      target.xl = finder.findRequiredViewAsType(source, R.id.xl, "field 'xl'", TextView.class);
      // dz is looked up as a plain View first so the unbind field can hold it, then castView
      // checks that it is a TextView before it is stored in the fragment's TextView field.
      view = finder.findRequiredView(source, R.id.dz, "field 'dz' and method 'onClickView'");
      target.dz = finder.castView(view, R.id.dz, "field 'dz'");
      view2131690143 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      target.cqf = finder.findRequiredViewAsType(source, R.id.cqf, "field 'cqf'", TextView.class);
      target.glf = finder.findRequiredViewAsType(source, R.id.glf, "field 'glf'", TextView.class);
      target.zrr = finder.findRequiredViewAsType(source, R.id.zrr, "field 'zrr'", TextView.class);
      target.fwqx = finder.findRequiredViewAsType(source, R.id.fwqx, "field 'fwqx'", TextView.class);
      target.jygjyxq = finder.findRequiredViewAsType(source, R.id.jygjyxq, "field 'jygjyxq'", TextView.class);
      view = finder.findRequiredView(source, R.id.contact_charge, "field 'contactCharge' and method 'onClickView'");
      target.contactCharge = view;
      view2131689932 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.contact_customer, "field 'contactCustomer' and method 'onClickView'");
      target.contactCustomer = view;
      view2131689933 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      target.customerLayout = finder.findRequiredView(source, R.id.customer_layout, "field 'customerLayout'");
      view = finder.findRequiredView(source, R.id.customer_apply, "field 'customerApply' and method 'onClickView'");
      target.customerApply = view;
      view2131689935 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.customer_ask, "field 'customerAsk' and method 'onClickView'");
      target.customerAsk = view;
      view2131689936 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      // The last five views are bound only for their click listener; onClickView has no case for
      // the contact id, so a tap there does only what the base onClickView does.
      view = finder.findRequiredView(source, R.id.contact, "method 'onClickView'");
      view2131689687 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.video_all, "method 'onClickView'");
      view2131690159 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.work_order_all, "method 'onClickView'");
      view2131690161 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.work_order_report_all, "method 'onClickView'");
      view2131690164 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.month_all, "method 'onClickView'");
      view2131690151 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
    }

    /**
     * Clears everything the constructor set, on the same fragment the constructor bound.
     */
    @Override
    public void unbind() {
      // Copied into a local before super.unbind() runs, so the clearing below does not depend on
      // what the base unbind leaves in this.target.
      T target = this.target;

      super.unbind();

      // Every field the constructor assigned is nulled, so the fragment stops holding views after
      // its view is gone; reading one of these fields afterwards gives null.
      target.hint = null;
      target.viewPager = null;
      target.circleIndicator = null;
      target.workStatus = null;
      target.monitorPhoto = null;
      target.monitorVideo = null;
      target.workOrder = null;
      target.orderReport = null;
      target.monthReport = null;
      target.roomConfig = null;
      target.scrollView = null;
      target.listViewWorkStatusSubRooms = null;
      target.photoLayout = null;
      target.photaDate = null;
      target.monitorPhotoContainer = null;
      target.photAll = null;
      target.videoLayout = null;
      target.video_container = null;
      target.wordOrderContainer = null;
      target.orderTitle = null;
      target.orderReportContainer = null;
      target.monthReportTitle = null;
      target.monthReportContainer = null;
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

      // Removing each listener drops the captured target from the view. These fields are null
      // after the first unbind, so a second call would throw NullPointerException at the first
      // setOnClickListener.
      view2131690135.setOnClickListener(null);
      view2131690135 = null;
      view2131690138.setOnClickListener(null);
      view2131690138 = null;
      view2131690139.setOnClickListener(null);
      view2131690139 = null;
      view2131690140.setOnClickListener(null);
      view2131690140 = null;
      view2131690136.setOnClickListener(null);
      view2131690136 = null;
      view2131690137.setOnClickListener(null);
      view2131690137 = null;
      view2131690141.setOnClickListener(null);
      view2131690141 = null;
      view2131690143.setOnClickListener(null);
      view2131690143 = null;
      view2131689932.setOnClickListener(null);
      view2131689932 = null;
      view2131689933.setOnClickListener(null);
      view2131689933 = null;
      view2131689935.setOnClickListener(null);
      view2131689935 = null;
      view2131689936.setOnClickListener(null);
      view2131689936 = null;
      view2131689687.setOnClickListener(null);
      view2131689687 = null;
      view2131690159.setOnClickListener(null);
      view2131690159 = null;
      view2131690161.setOnClickListener(null);
      view2131690161 = null;
      view2131690164.setOnClickListener(null);
      view2131690164 = null;
      view2131690151.setOnClickListener(null);
      view2131690151 = null;
    }
  }
}
