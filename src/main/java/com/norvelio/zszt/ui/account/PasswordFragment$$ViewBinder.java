/*
 * View binder for PasswordFragment in the ButterKnife style. bind creates an InnerUnbinder whose
 * constructor first lets the base binder bind the base fields, then looks up the three password
 * EditTexts by id and assigns them to the fragment. unbind reverses this: it runs the base unbind,
 * then nulls the same three fields.
 */
package com.norvelio.zszt.ui.account;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class PasswordFragment$$ViewBinder<T extends PasswordFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PasswordFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      // Required lookups: binding fails if a view with this id is missing or is not an EditText.
      // The quoted name is used only in that failure message.
      target.passwordOld = finder.findRequiredViewAsType(source, R.id.password_old, "field 'passwordOld'", EditText.class);
      target.password = finder.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
      target.passwordAgain = finder.findRequiredViewAsType(source, R.id.password_again, "field 'passwordAgain'", EditText.class);
    }

    @Override public void unbind() {
      // The target is kept in a local first because the base unbind may clear this.target before
      // the fields below are nulled.
      T target = this.target;
      super.unbind();

      target.passwordOld = null;
      target.password = null;
      target.passwordAgain = null;
    }
  }
}
