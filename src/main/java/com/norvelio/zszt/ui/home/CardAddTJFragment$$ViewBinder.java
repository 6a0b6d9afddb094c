/*
 * Binds the views of CardAddTJFragment's layout to its fields and sends clicks on the convert and
 * search-button views to the fragment's onClickView. Each lookup uses ButterKnife's
 * findRequiredView or findRequiredViewAsType, so a missing id or wrong view type fails at bind
 * time. InnerUnbinder keeps its own references to the two clickable views, so unbind can detach
 * their listeners after the fragment's fields have been nulled.
 */
package com.norvelio.zszt.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.views.CardLayoutString;
import com.norvelio.zszt.util.views.MyListView;

public class CardAddTJFragment$$ViewBinder<T extends CardAddTJFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CardAddTJFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    /**
     * Held here because unbind nulls target.convert before removing this view's click listener.
     */
    private View convertViewRef;

    private View searchButtonViewRef;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      View view;
      // The description string names the field and method, and it appears in the error raised when
      // the id is missing from the layout.
      view = finder.findRequiredView(source, R.id.convert, "field 'convert' and method 'onClickView'");
      target.convert = view;
      convertViewRef = view;
      // DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches onClickView once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      target.tjxx = finder.findRequiredViewAsType(source, R.id.tjxx, "field 'tjxx'", CardLayoutString.class);
      target.editTextContent = finder.findRequiredViewAsType(source, R.id.search_content, "field 'editTextContent'", EditText.class);
      view = finder.findRequiredView(source, R.id.search_button, "field 'buttonSearch' and method 'onClickView'");
      target.buttonSearch = view;
      searchButtonViewRef = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      target.listView_text = finder.findRequiredViewAsType(source, R.id.listview_text, "field 'listView_text'", MyListView.class);
      target.listView_search = finder.findRequiredViewAsType(source, R.id.listview_search, "field 'listView_search'", MyListView.class);
      target.cardStatus = finder.findRequiredViewAsType(source, R.id.card_status, "field 'cardStatus'", TextView.class);
      target.cardStatusLayout = finder.findRequiredView(source, R.id.card_status_layout, "field 'cardStatusLayout'");
      target.tips = finder.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    }

    @Override
    public void unbind() {
      // The target is captured in a local before super.unbind(), so the fields below are cleared
      // on the same object the base unbinder worked on.
      T target = (T) this.target;
      super.unbind();
      target.convert = null;
      target.tjxx = null;
      target.editTextContent = null;
      target.buttonSearch = null;
      target.listView_text = null;
      target.listView_search = null;
      target.cardStatus = null;
      target.cardStatusLayout = null;
      target.tips = null;

      // The held references are used here because the matching target fields were set to null
      // above.
      convertViewRef.setOnClickListener(null);
      convertViewRef = null;
      searchButtonViewRef.setOnClickListener(null);
      searchButtonViewRef = null;

    }
  }
}
