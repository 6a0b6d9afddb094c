/*
 * Binds MonitorPhotoTimerFragment's views through ButterKnife. The constructor lets the base
 * binder fill the inherited fields first. It then looks up the date label and the expandable list,
 * and sends label clicks to onClickView. unbind undoes both steps.
 */
package com.norvelio.zszt.ui.room;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class MonitorPhotoTimerFragment$$ViewBinder<T extends MonitorPhotoTimerFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MonitorPhotoTimerFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    /**
     * Kept so that unbind removes the click listener from the same view it was attached to.
     */
    private View timeSetView;


    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      View view;
      // findRequiredView fails at bind time with a message naming this field and method if the
      // layout lacks the id.
      view = finder.findRequiredView(source, R.id.time_set, "field 'timeSet' and method 'onClickView'");
      target.timeSet = finder.castView(view, R.id.time_set, "field 'timeSet'");
      timeSetView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      target.expandableListView = finder.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
      // The target is read into a local before super.unbind(), so the clearing below does not
      // depend on what the base class does with its own field.
      T target = this.target;
      super.unbind();
      target.timeSet = null;
      target.expandableListView = null;

      timeSetView.setOnClickListener(null);
      timeSetView = null;

    }
  }
}
