/*
 * Binds MonitorPhotoActivity's radio group from the source after the base activity binder has
 * bound its own fields, and nulls it on unbind.
 */
package com.norvelio.zszt.ui.room;

import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseActivity$$ViewBinder;
import com.norvelio.zszt.R;

public class MonitorPhotoActivity$$ViewBinder<T extends MonitorPhotoActivity> extends MyBaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends MonitorPhotoActivity> extends MyBaseActivity$$ViewBinder.InnerUnbinder<T> {

        protected InnerUnbinder(T target, Finder finder, Object source) {
            super(target, finder, source);
            // The lookup fails with the 'radioGroup' description if the layout has no radio_group
            // view or that view is not a RadioGroup.
            target.radioGroup = finder.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        }

        @Override
        public void unbind() {
            // Kept in a local before super.unbind(), so the field can still be cleared afterwards.
            T target = this.target;
            super.unbind();
            target.radioGroup = null;
        }

    }
}
