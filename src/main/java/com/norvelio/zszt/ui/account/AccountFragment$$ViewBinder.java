/*
 * Connects the account screen's views to an AccountFragment. The InnerUnbinder constructor finds
 * each required view by id in source and assigns it to the fragment's field. Clicks on seven of
 * those views go through a debouncing listener to the fragment's onClickView. bind only creates
 * the unbinder, so all binding happens in that constructor, after the base class binds its own
 * views. unbind reverses the work: it clears the fragment's fields, removes every listener that
 * was set, and nulls the unbinder's own view references.
 */
package com.norvelio.zszt.ui.account;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class AccountFragment$$ViewBinder<T extends AccountFragment> extends MyBaseFragment$$ViewBinder<T> {
  /**
   * The returned Unbinder is the only handle for undoing this binding, because the views and
   * listeners are attached inside its constructor.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AccountFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    /**
     * These hold the views that received click listeners, so unbind can remove the listeners even
     * after the fragment's fields are nulled. userName and version get no listener, so they have
     * no field here.
     */
    private View contactView;
    private View cacheSizeView;
    private View aboutView;
    private View passwordView;
    private View feebackView;
    private View logoutView;
    private View versionLayoutView;

    /**
     * super runs first so base-class views are bound before these. Each findRequired call throws
     * with the given description if source lacks the id.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      target.userName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
      // One lookup serves the field, the stored reference and the listener, so the same view
      // instance is used for all three.
      View view = finder.findRequiredView(source, R.id.contact, "field 'contact' and method 'onClickView'");
      target.contact = finder.castView(view, R.id.contact, "field 'contact'");
      contactView = view;
      // DebouncingOnClickListener ignores repeat clicks that arrive before the current one has
      // been handled on the main thread. This keeps a quick double tap from opening two dialogs or
      // screens.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.cache_size, "field 'cache' and method 'onClickView'");
      target.cache = finder.castView(view, R.id.cache_size, "field 'cache'");
      cacheSizeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.about, "field 'about' and method 'onClickView'");
      // about, passwordUpdate, feeback and logout are declared as plain View, so no castView is
      // needed for them.
      target.about = view;
      aboutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.password, "field 'passwordUpdate' and method 'onClickView'");
      target.passwordUpdate = view;
      passwordView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.feeback, "field 'feeback' and method 'onClickView'");
      target.feeback = view;
      feebackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.logout, "field 'logout' and method 'onClickView'");
      target.logout = view;
      logoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      // version is bound for display only and gets no click listener.
      target.version = finder.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
      view = finder.findRequiredView(source, R.id.versionLayout, "field 'versionLayout' and method 'onClickView'");
      target.versionLayout = finder.castView(view, R.id.versionLayout, "field 'versionLayout'");
      versionLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
    }

    @Override public void unbind() {
      // target is kept in a local so the fields below can still be cleared after super.unbind()
      // has run.
      T target = this.target;

      super.unbind();

      target.userName = null;
      target.contact = null;
      target.cache = null;
      target.about = null;
      target.passwordUpdate = null;
      target.feeback = null;
      target.logout = null;
      target.version = null;
      target.versionLayout = null;

      // Removing the listeners breaks the view-to-listener link, and each listener holds the
      // fragment; the stored views are then dropped.
      contactView.setOnClickListener(null);
      contactView = null;
      cacheSizeView.setOnClickListener(null);
      cacheSizeView = null;
      aboutView.setOnClickListener(null);
      aboutView = null;
      passwordView.setOnClickListener(null);
      passwordView = null;
      feebackView.setOnClickListener(null);
      feebackView = null;
      logoutView.setOnClickListener(null);
      logoutView = null;
      versionLayoutView.setOnClickListener(null);
      versionLayoutView = null;
    }
  }
}
