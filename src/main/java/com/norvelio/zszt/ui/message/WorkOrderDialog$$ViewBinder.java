/*
 * Binds the work-order search dialog's views to its fields and sends clicks on nine of them to
 * onClickView. The constructor looks up each view by id and assigns it to a field on the target.
 * Clickable views also get a debouncing click listener and are stored in private fields. unbind
 * clears every target field, then detaches the listeners through those stored views, and finally
 * drops the target, so a second unbind throws.
 */
package com.norvelio.zszt.ui.message;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvelio.zszt.R;

public class WorkOrderDialog$$ViewBinder<T extends WorkOrderDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WorkOrderDialog> implements Unbinder {
    /**
     * Holds the bound dialog until unbind. Null afterwards, which marks the bindings as cleared.
     */
    protected T target;

    /**
     * Each *View field holds the same view as the matching target field. It is kept here so unbind
     * can still remove the listener after the target's field has been nulled.
     */
    private View workOrderSourceView;

    private View statusTvView;

    private View themeView;

    private View timeBeginView;

    private View timeEndView;

    private View beginDeleteView;

    private View endDeleteView;

    private View confirmView;

    private View cancelView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Reused for each clickable lookup. It holds the uncast view that gets both the listener and
      // the stored reference.
      View view;
      // findRequiredViewAsType finds and casts in one call. ButterKnife throws with the quoted
      // description if the id is not in the layout or the view has the wrong type.
      target.workOrderNum = finder.findRequiredViewAsType(source, R.id.workOrderNum, "field 'workOrderNum'", EditText.class);
      target.roomNum = finder.findRequiredViewAsType(source, R.id.roomNum, "field 'roomNum'", EditText.class);
      // Clickable views are found and cast in two steps because the plain View is also needed for
      // the listener and for unbind.
      view = finder.findRequiredView(source, R.id.workOrderSource, "field 'workOrderSource' and method 'onClickView'");
      target.workOrderSource = (TextView) finder.castView(view, R.id.workOrderSource, "field 'workOrderSource'");
      workOrderSourceView = view;
      // ButterKnife's debouncing listener ignores a click that comes right after another one, so a
      // double tap does not run onClickView twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          // All nine listeners call the same onClickView, which decides what to do by switching on
          // the view id.
          target.onClickView(view);
        }
      });
      target.roomName = finder.findRequiredViewAsType(source, R.id.roomName, "field 'roomName'", EditText.class);
      view = finder.findRequiredView(source, R.id.statusTv, "field 'statusTv' and method 'onClickView'");
      target.statusTv = (TextView) finder.castView(view, R.id.statusTv, "field 'statusTv'");
      statusTvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClickView(view);
        }
      });
      view = finder.findRequiredView(source, R.id.theme, "field 'theme' and method 'onClickView'");
      target.theme = (EditText) finder.castView(view, R.id.theme, "field 'theme'");
      themeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClickView(view);
        }
      });
      view = finder.findRequiredView(source, R.id.timeBegin, "field 'timeBegin' and method 'onClickView'");
      target.timeBegin = (TextView) finder.castView(view, R.id.timeBegin, "field 'timeBegin'");
      timeBeginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClickView(view);
        }
      });
      view = finder.findRequiredView(source, R.id.timeEnd, "field 'timeEnd' and method 'onClickView'");
      target.timeEnd = (TextView) finder.castView(view, R.id.timeEnd, "field 'timeEnd'");
      timeEndView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClickView(view);
        }
      });
      view = finder.findRequiredView(source, R.id.beginDelete, "field 'beginDelete' and method 'onClickView'");
      target.beginDelete = (Button) finder.castView(view, R.id.beginDelete, "field 'beginDelete'");
      beginDeleteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClickView(view);
        }
      });
      view = finder.findRequiredView(source, R.id.endDelete, "field 'endDelete' and method 'onClickView'");
      target.endDelete = (Button) finder.castView(view, R.id.endDelete, "field 'endDelete'");
      endDeleteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClickView(view);
        }
      });
      view = finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClickView'");
      target.confirm = (TextView) finder.castView(view, R.id.confirm, "field 'confirm'");
      confirmView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClickView(view);
        }
      });
      view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClickView'");
      target.cancel = (Button) finder.castView(view, R.id.cancel, "field 'cancel'");
      cancelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClickView(view);
        }
      });
      // The remaining views are only assigned to fields. They get no listener and no stored
      // reference.
      target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
      target.mainLayout = finder.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
      target.roomNameLayout = finder.findRequiredViewAsType(source, R.id.roomNameLayout, "field 'roomNameLayout'", LinearLayout.class);
      target.roomNumLayout = finder.findRequiredViewAsType(source, R.id.roomNumLayout, "field 'roomNumLayout'", LinearLayout.class);
      target.dialogTitle = finder.findRequiredViewAsType(source, R.id.dialogTitle, "field 'dialogTitle'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind, or any unbind after the target is cleared, fails here instead of
      // dereferencing null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Target fields are cleared first. Listener removal below does not use them, only the stored
      // *View fields.
      target.workOrderNum = null;
      target.roomNum = null;
      target.workOrderSource = null;
      target.roomName = null;
      target.statusTv = null;
      target.theme = null;
      target.timeBegin = null;
      target.timeEnd = null;
      target.beginDelete = null;
      target.endDelete = null;
      target.confirm = null;
      target.cancel = null;
      target.layout = null;
      target.mainLayout = null;
      target.roomNameLayout = null;
      target.roomNumLayout = null;
      target.dialogTitle = null;

      // setOnClickListener(null) removes the listener that holds a reference to the target. Each
      // stored view is then dropped.
      workOrderSourceView.setOnClickListener(null);
      workOrderSourceView = null;
      statusTvView.setOnClickListener(null);
      statusTvView = null;
      themeView.setOnClickListener(null);
      themeView = null;
      timeBeginView.setOnClickListener(null);
      timeBeginView = null;
      timeEndView.setOnClickListener(null);
      timeEndView = null;
      beginDeleteView.setOnClickListener(null);
      beginDeleteView = null;
      endDeleteView.setOnClickListener(null);
      endDeleteView = null;
      confirmView.setOnClickListener(null);
      confirmView = null;
      cancelView.setOnClickListener(null);
      cancelView = null;

      // Cleared last, so the guard above fires on any later call.
      this.target = null;
    }
  }
}
