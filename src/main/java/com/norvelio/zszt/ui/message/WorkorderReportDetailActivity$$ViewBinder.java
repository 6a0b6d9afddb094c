/*
 * Binds the report-detail activity's views through Butter Knife and detaches them again. The
 * binder's bind creates an InnerUnbinder, whose constructor first lets the base activity binder
 * bind its own views, then looks up each view by resource id and assigns it to the matching
 * activity field. It also attaches a debouncing click listener to img_add that forwards to
 * onClickView. unbind reverses this: base bindings first, then every field set to null, then the
 * saved img_add view loses its listener. Fields stay valid only between construction and unbind.
 */
package com.norvelio.zszt.ui.message;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.finalteam.galleryfinal.widget.HorizontalListView;

import com.norvelio.zszt.MyBaseActivity$$ViewBinder;
import com.norvelio.zszt.R;

/**
 * Typed on the activity subclass so the same binder works for any subclass, and extends the base
 * binder so inherited fields are bound as well.
 */
public class WorkorderReportDetailActivity$$ViewBinder<T extends WorkorderReportDetailActivity> extends MyBaseActivity$$ViewBinder<T> {
  /**
   * Binding happens entirely in the InnerUnbinder constructor; the returned object is what the
   * caller keeps to release the views later.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the one view that carries a listener, so unbind can remove it; all other views are
   * reached through the target's fields.
   */
  protected static class InnerUnbinder<T extends WorkorderReportDetailActivity> extends MyBaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Kept only so unbind can clear the img_add listener. It is null after unbind, so unbind must
     * run once per bind.
     */
    private View view2131689835;

    /**
     * Runs all lookups eagerly. Any later code in the activity can assume every listed field is
     * non-null once binding returns.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      // The base class binds first, so views it owns are already set before this class's lookups
      // run.
      super(target, finder, source);

      // A required lookup throws IllegalStateException when the id is absent from source. The
      // quoted field name goes into that message, and the same rule holds for every lookup below.
      target.imgHead = finder.findRequiredViewAsType(source, R.id.img, "field 'imgHead'", ImageView.class);
      target.eventCardView = finder.findRequiredViewAsType(source, R.id.eventCardView, "field 'eventCardView'", CardView.class);
      target.eventTime = finder.findRequiredViewAsType(source, R.id.eventTime, "field 'eventTime'", TextView.class);
      target.roomName = finder.findRequiredViewAsType(source, R.id.roomName, "field 'roomName'", TextView.class);
      target.eventLocation = finder.findRequiredViewAsType(source, R.id.eventLocation, "field 'eventLocation'", TextView.class);
      target.eventDes = finder.findRequiredViewAsType(source, R.id.eventDes, "field 'eventDes'", TextView.class);
      target.beforeV = finder.findRequiredViewAsType(source, R.id.beforeV, "field 'beforeV'", TextView.class);
      target.happenV = finder.findRequiredViewAsType(source, R.id.happenV, "field 'happenV'", TextView.class);
      target.ratedValue = finder.findRequiredViewAsType(source, R.id.ratedValue, "field 'ratedValue'", TextView.class);
      target.thresholdValue = finder.findRequiredViewAsType(source, R.id.thresholdValue, "field 'thresholdValue'", TextView.class);
      target.beforeHint = finder.findRequiredViewAsType(source, R.id.beforeHint, "field 'beforeHint'", TextView.class);
      target.ratedHint = finder.findRequiredViewAsType(source, R.id.ratedHint, "field 'ratedHint'", TextView.class);
      target.happenHint = finder.findRequiredViewAsType(source, R.id.happenHint, "field 'happenHint'", TextView.class);
      target.thresholdLayout = finder.findRequiredViewAsType(source, R.id.thresholdLayout, "field 'thresholdLayout'", LinearLayout.class);
      target.soeImg = finder.findRequiredViewAsType(source, R.id.soeImg, "field 'soeImg'", ImageView.class);
      target.eventTitleHint = finder.findRequiredViewAsType(source, R.id.eventTitleHint, "field 'eventTitleHint'", TextView.class);
      target.WorkMsgCardView = finder.findRequiredViewAsType(source, R.id.WorkMsgCardView, "field 'WorkMsgCardView'", CardView.class);
      target.workorderTime = finder.findRequiredViewAsType(source, R.id.workorderTime, "field 'workorderTime'", TextView.class);
      target.workOrderId = finder.findRequiredViewAsType(source, R.id.workOrderId, "field 'workOrderId'", TextView.class);
      target.levelImg = finder.findRequiredViewAsType(source, R.id.levelImg, "field 'levelImg'", ImageView.class);
      target.termTime = finder.findRequiredViewAsType(source, R.id.termTime, "field 'termTime'", TextView.class);
      target.statusOne = finder.findRequiredViewAsType(source, R.id.statusOne, "field 'statusOne'", LinearLayout.class);
      target.oneHint = finder.findRequiredViewAsType(source, R.id.oneHint, "field 'oneHint'", TextView.class);
      target.statusTwo = finder.findRequiredViewAsType(source, R.id.statusTwo, "field 'statusTwo'", LinearLayout.class);
      target.twoHint = finder.findRequiredViewAsType(source, R.id.twoHint, "field 'twoHint'", TextView.class);
      target.statusThree = finder.findRequiredViewAsType(source, R.id.statusThree, "field 'statusThree'", LinearLayout.class);
      target.threeHint = finder.findRequiredViewAsType(source, R.id.threeHint, "field 'threeHint'", TextView.class);
      target.statusFour = finder.findRequiredViewAsType(source, R.id.statusFour, "field 'statusFour'", LinearLayout.class);
      target.fourHint = finder.findRequiredViewAsType(source, R.id.fourHint, "field 'fourHint'", TextView.class);
      target.statusFive = finder.findRequiredViewAsType(source, R.id.statusFive, "field 'statusFive'", LinearLayout.class);
      target.fiveHint = finder.findRequiredViewAsType(source, R.id.fiveHint, "field 'fiveHint'", TextView.class);
      target.statusSix = finder.findRequiredViewAsType(source, R.id.statusSix, "field 'statusSix'", LinearLayout.class);
      target.sixHint = finder.findRequiredViewAsType(source, R.id.sixHint, "field 'sixHint'", TextView.class);
      target.statusSeven = finder.findRequiredViewAsType(source, R.id.statusSeven, "field 'statusSeven'", LinearLayout.class);
      target.sevenHint = finder.findRequiredViewAsType(source, R.id.sevenHint, "field 'sevenHint'", TextView.class);
      target.titleOne = finder.findRequiredViewAsType(source, R.id.titleOne, "field 'titleOne'", TextView.class);
      target.titleTwo = finder.findRequiredViewAsType(source, R.id.titleTwo, "field 'titleTwo'", TextView.class);
      target.titleThree = finder.findRequiredViewAsType(source, R.id.titleThree, "field 'titleThree'", TextView.class);
      target.titleFour = finder.findRequiredViewAsType(source, R.id.titleFour, "field 'titleFour'", TextView.class);
      target.titleFive = finder.findRequiredViewAsType(source, R.id.titleFive, "field 'titleFive'", TextView.class);
      target.titleSix = finder.findRequiredViewAsType(source, R.id.titleSix, "field 'titleSix'", TextView.class);
      target.titleSeven = finder.findRequiredViewAsType(source, R.id.titleSeven, "field 'titleSeven'", TextView.class);
      target.processCardView = finder.findRequiredViewAsType(source, R.id.processCardView, "field 'processCardView'", CardView.class);
      // These four EditTexts hold the report text that onClickRight checks and uploads, and that
      // showLayout disables in read-only modes.
      target.csyy = finder.findRequiredViewAsType(source, R.id.csyy, "field 'csyy'", EditText.class);
      target.jjbf = finder.findRequiredViewAsType(source, R.id.jjbf, "field 'jjbf'", EditText.class);
      target.cljg = finder.findRequiredViewAsType(source, R.id.cljg, "field 'cljg'", EditText.class);
      target.qjsh = finder.findRequiredViewAsType(source, R.id.qjsh, "field 'qjsh'", EditText.class);
      // The horizontal photo strip whose adapter the activity sets in onInitView.
      target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", HorizontalListView.class);
      // img_add is found as a plain View first, because the same instance is both cast into the
      // field and given the click listener.
      View view = finder.findRequiredView(source, R.id.img_add, "field 'img_add' and method 'onClickView'");
      // castView throws when the found view is not an ImageView, naming the field in the error.
      target.img_add = (ImageView) finder.castView(view, R.id.img_add, "field 'img_add'");
      // Stored so unbind can detach the listener, since the anonymous listener keeps a reference
      // to target.
      view2131689835 = view;
      // The debouncing listener drops clicks that arrive before the main thread re-enables it, so
      // a fast double tap calls onClickView once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // Forwards the clicked view; onClickView switches on its id to open the photo picker.
          target.onClickView(p0);
        }
      });
      target.yyCancel = finder.findRequiredViewAsType(source, R.id.yyCancel, "field 'yyCancel'", TextView.class);
      target.yySave = finder.findRequiredViewAsType(source, R.id.yySave, "field 'yySave'", TextView.class);
      target.bfCancel = finder.findRequiredViewAsType(source, R.id.bfCancel, "field 'bfCancel'", TextView.class);
      target.bfSave = finder.findRequiredViewAsType(source, R.id.bfSave, "field 'bfSave'", TextView.class);
      target.jgCancel = finder.findRequiredViewAsType(source, R.id.jgCancel, "field 'jgCancel'", TextView.class);
      target.jgSave = finder.findRequiredViewAsType(source, R.id.jgSave, "field 'jgSave'", TextView.class);
      target.shCancel = finder.findRequiredViewAsType(source, R.id.shCancel, "field 'shCancel'", TextView.class);
      target.shSave = finder.findRequiredViewAsType(source, R.id.shSave, "field 'shSave'", TextView.class);
      target.scCancel = finder.findRequiredViewAsType(source, R.id.scCancel, "field 'scCancel'", TextView.class);
      target.updata_pic = finder.findRequiredViewAsType(source, R.id.updata_pic, "field 'updata_pic'", TextView.class);
      target.imgBtnLayout = finder.findRequiredViewAsType(source, R.id.imgBtnLayout, "field 'imgBtnLayout'", RelativeLayout.class);
      target.clientCardView = finder.findRequiredViewAsType(source, R.id.clientCardView, "field 'clientCardView'", CardView.class);
      target.comfirTime = finder.findRequiredViewAsType(source, R.id.comfirTime, "field 'comfirTime'", TextView.class);
      target.ratingBar_xl = finder.findRequiredViewAsType(source, R.id.ratingBar_xl, "field 'ratingBar_xl'", RatingBar.class);
      target.clientOpinion = finder.findRequiredViewAsType(source, R.id.clientOpinion, "field 'clientOpinion'", TextView.class);
    }

    @Override public void unbind() {
      // target is read into a local before super.unbind() runs, so nulling the fields below does
      // not depend on this.target after the base class has unbound.
      T target = (T) this.target;

      // Base bindings are released before this class's fields, reversing the order used in the
      // constructor.
      super.unbind();

      // Nulling each field lets the views be collected while the activity object itself may still
      // be referenced.
      target.imgHead = null;
      target.eventCardView = null;
      target.eventTime = null;
      target.roomName = null;
      target.eventLocation = null;
      target.eventDes = null;
      target.beforeV = null;
      target.happenV = null;
      target.ratedValue = null;
      target.thresholdValue = null;
      target.beforeHint = null;
      target.ratedHint = null;
      target.happenHint = null;
      target.thresholdLayout = null;
      target.soeImg = null;
      target.eventTitleHint = null;
      target.WorkMsgCardView = null;
      target.workorderTime = null;
      target.workOrderId = null;
      target.levelImg = null;
      target.termTime = null;
      target.statusOne = null;
      target.oneHint = null;
      target.statusTwo = null;
      target.twoHint = null;
      target.statusThree = null;
      target.threeHint = null;
      target.statusFour = null;
      target.fourHint = null;
      target.statusFive = null;
      target.fiveHint = null;
      target.statusSix = null;
      target.sixHint = null;
      target.statusSeven = null;
      target.sevenHint = null;
      target.titleOne = null;
      target.titleTwo = null;
      target.titleThree = null;
      target.titleFour = null;
      target.titleFive = null;
      target.titleSix = null;
      target.titleSeven = null;
      target.processCardView = null;
      target.csyy = null;
      target.jjbf = null;
      target.cljg = null;
      target.qjsh = null;
      target.listview = null;
      target.img_add = null;
      target.yyCancel = null;
      target.yySave = null;
      target.bfCancel = null;
      target.bfSave = null;
      target.jgCancel = null;
      target.jgSave = null;
      target.shCancel = null;
      target.shSave = null;
      target.scCancel = null;
      target.updata_pic = null;
      target.imgBtnLayout = null;
      target.clientCardView = null;
      target.comfirTime = null;
      target.ratingBar_xl = null;
      target.clientOpinion = null;

      // Removing the listener drops its reference to target; without this the view would keep the
      // activity reachable.
      view2131689835.setOnClickListener(null);
      view2131689835 = null;
    }
  }
}
