/*
 * Attaches EventDetailActivity's text views and image view from a layout source to the activity's
 * fields, and detaches them again. bind hands the work to InnerUnbinder, whose constructor runs
 * the base binding and then looks up each required view by id. unbind clears the same fields after
 * the base unbind. No click listeners are set here; the activity attaches its own.
 */
package com.norvelio.zszt.ui.room;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseActivity$$ViewBinder;
import com.norvelio.zszt.R;

public class EventDetailActivity$$ViewBinder<T extends EventDetailActivity> extends MyBaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new EventDetailActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EventDetailActivity> extends MyBaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      // Each lookup fails with an error naming the quoted field when the id is absent or the view
      // has another type.
      target.numberTv = finder.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
      target.roomName = finder.findRequiredViewAsType(source, R.id.roomName, "field 'roomName'", TextView.class);
      target.eventLocation = finder.findRequiredViewAsType(source, R.id.eventLocation, "field 'eventLocation'", TextView.class);
      target.eventName = finder.findRequiredViewAsType(source, R.id.eventName, "field 'eventName'", TextView.class);
      target.eventDes = finder.findRequiredViewAsType(source, R.id.eventDes, "field 'eventDes'", TextView.class);
      target.eventAnalysis = finder.findRequiredViewAsType(source, R.id.eventAnalysis, "field 'eventAnalysis'", TextView.class);
      target.eventTime = finder.findRequiredViewAsType(source, R.id.eventTime, "field 'eventTime'", TextView.class);
      target.eventTestData = finder.findRequiredViewAsType(source, R.id.eventTestData, "field 'eventTestData'", TextView.class);
      target.imgView = finder.findRequiredViewAsType(source, R.id.imgView, "field 'imgView'", ImageView.class);
    }

    @Override
    public void unbind() {
      // The target is kept in a local before the base unbind, so the fields can be nulled through
      // it afterwards and the activity holds no view references.
      T target = (T) this.target;

      super.unbind();

      target.numberTv = null;
      target.roomName = null;
      target.eventLocation = null;
      target.eventName = null;
      target.eventDes = null;
      target.eventAnalysis = null;
      target.eventTime = null;
      target.eventTestData = null;
      target.imgView = null;
    }
  }
}
