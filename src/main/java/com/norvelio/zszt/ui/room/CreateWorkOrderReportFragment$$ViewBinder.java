/*
 * Binds the report-form views of a CreateWorkOrderReportFragment. After the superclass binding,
 * the InnerUnbinder constructor looks up the normal-report views (three radio groups and a
 * description box), the alert-report views (three text boxes), the photo strip and the add-photo
 * view, and assigns each to the target. Only the add-photo view gets a click listener, which
 * forwards to target.onClickView. unbind clears every field and removes that listener.
 */
package com.norvelio.zszt.ui.room;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.finalteam.galleryfinal.widget.HorizontalListView;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class CreateWorkOrderReportFragment$$ViewBinder<T extends CreateWorkOrderReportFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CreateWorkOrderReportFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    /**
     * Holds the add-photo view so unbind can detach its listener after target.imgAdd has already
     * been cleared.
     */
    private View view2131689835;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      View view;
      // Both the normal and alert groups are looked up whatever the report type, so every one of
      // these ids must exist in the inflated layout even though the fragment hides one group.
      target.normal = finder.findRequiredView(source, R.id.normal_layout, "field 'normal'");
      target.mouse = finder.findRequiredViewAsType(source, R.id.mouse_group, "field 'mouse'", RadioGroup.class);
      target.noise = finder.findRequiredViewAsType(source, R.id.noise_group, "field 'noise'", RadioGroup.class);
      target.fire = finder.findRequiredViewAsType(source, R.id.fire_group, "field 'fire'", RadioGroup.class);
      target.desc = finder.findRequiredViewAsType(source, R.id.desc, "field 'desc'", EditText.class);
      target.alert = finder.findRequiredView(source, R.id.alert_layout, "field 'alert'");
      target.gzpd = finder.findRequiredViewAsType(source, R.id.gzpd, "field 'gzpd'", EditText.class);
      target.gzcl = finder.findRequiredViewAsType(source, R.id.gzcl, "field 'gzcl'", EditText.class);
      target.ghyqj = finder.findRequiredViewAsType(source, R.id.ghyqj, "field 'ghyqj'", EditText.class);
      // The lowercase id listview is bound to the field listView.
      target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", HorizontalListView.class);
      view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onClickView'");
      target.imgAdd = view;
      view2131689835 = view;
      // Debounced, so a rapid double tap opens the gallery through onClickView only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // Captured before super.unbind() so the fields can still be cleared whatever the superclass
      // does with this.target.
      T target = this.target;
      super.unbind();
      target.normal = null;
      target.mouse = null;
      target.noise = null;
      target.fire = null;
      target.desc = null;
      target.alert = null;
      target.gzpd = null;
      target.gzcl = null;
      target.ghyqj = null;
      target.listView = null;
      target.imgAdd = null;

      view2131689835.setOnClickListener(null);
      view2131689835 = null;
    }
  }
}
