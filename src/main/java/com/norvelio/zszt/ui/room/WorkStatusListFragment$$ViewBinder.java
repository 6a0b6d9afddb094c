/*
 * Connects a WorkStatusListFragment to its inflated layout through ButterKnife. bind hands the
 * work to InnerUnbinder, whose constructor first lets the base binder bind its own views. It then
 * looks up each required view and stores it in the matching fragment field. Six of those views
 * also get a debouncing click listener that forwards to onClickView. Those six views are kept in
 * the view fields so that unbind can detach their listeners after it has nulled every fragment
 * field.
 */
package com.norvelio.zszt.ui.room;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class WorkStatusListFragment$$ViewBinder<T extends WorkStatusListFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WorkStatusListFragment>
      extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    /**
     * Views that carry click listeners, kept only so unbind can remove those listeners; each is
     * set once in the constructor and cleared in unbind.
     */
    private View view2131690062;
    private View view2131690063;
    private View view2131690064;
    private View view2131690065;
    private View view2131690048;
    private View view2131690047;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      // findRequiredViewAsType fails when the id is missing from the layout or the view has a
      // different type; the quoted text names the field in that error.
      target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
      target.baseLayout = finder.findRequiredViewAsType(source, R.id.baseLayout, "field 'baseLayout'", RelativeLayout.class);
      target.controlLayout = finder.findRequiredViewAsType(source, R.id.controlLayout, "field 'controlLayout'", RelativeLayout.class);
      target.energyLayout = finder.findRequiredViewAsType(source, R.id.energyLayout, "field 'energyLayout'", RelativeLayout.class);
      target.airDetailLayout = finder.findRequiredViewAsType(source, R.id.airDetailLayout, "field 'airDetailLayout'", LinearLayout.class);
      View view;
      // One view serves as both the backBtn field and a click target, so it is found untyped once
      // and then cast to the field's type.
      view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClickView'");
      target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
      view2131690062 = view;
      // DebouncingOnClickListener drops clicks that arrive right after an earlier one, so a rapid
      // double tap reaches onClickView once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.airDevice, "field 'airDevice' and method 'onClickView'");
      target.airDevice = finder.castView(view, R.id.airDevice, "field 'airDevice'");
      view2131690063 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.controlBtn, "field 'controlBtn' and method 'onClickView'");
      target.controlBtn = finder.castView(view, R.id.controlBtn, "field 'controlBtn'");
      view2131690064 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.settingBtn, "field 'settingBtn' and method 'onClickView'");
      target.settingBtn = finder.castView(view, R.id.settingBtn, "field 'settingBtn'");
      view2131690065 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      target.textLayout = finder.findRequiredViewAsType(source, R.id.textLayout, "field 'textLayout'", LinearLayout.class);
      target.headerText = finder.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
      target.hintLayout = finder.findRequiredViewAsType(source, R.id.hintLayout, "field 'hintLayout'", RelativeLayout.class);
      // The two temperature text views are clickable too; onClickView treats inTemperature as an
      // open command and outTemperature as a close command.
      view = finder.findRequiredView(source, R.id.inTemperature, "field 'inTemperature' and method 'onClickView'");
      target.inTemperature = finder.castView(view, R.id.inTemperature, "field 'inTemperature'");
      view2131690048 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.outTemperature, "field 'outTemperature' and method 'onClickView'");
      target.outTemperature = finder.castView(view, R.id.outTemperature, "field 'outTemperature'");
      view2131690047 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // The target is held in a local before the base unbind runs, so the fields below are always
      // cleared on this fragment whatever the base class does with its own reference.
      T target = this.target;
      super.unbind();

      // Nulling the fields lets the old views be collected once the fragment's view is destroyed,
      // even though the fragment instance itself stays alive.
      target.listView = null;
      target.baseLayout = null;
      target.controlLayout = null;
      target.energyLayout = null;
      target.airDetailLayout = null;
      target.backBtn = null;
      target.airDevice = null;
      target.controlBtn = null;
      target.settingBtn = null;
      target.textLayout = null;
      target.headerText = null;
      target.hintLayout = null;
      target.inTemperature = null;
      target.outTemperature = null;

      // Each anonymous listener captures the fragment, so it is detached from its view before the
      // reference is dropped.
      view2131690062.setOnClickListener(null);
      view2131690062 = null;
      view2131690063.setOnClickListener(null);
      view2131690063 = null;
      view2131690064.setOnClickListener(null);
      view2131690064 = null;
      view2131690065.setOnClickListener(null);
      view2131690065 = null;
      view2131690048.setOnClickListener(null);
      view2131690048 = null;
      view2131690047.setOnClickListener(null);
      view2131690047 = null;
    }
  }
}
