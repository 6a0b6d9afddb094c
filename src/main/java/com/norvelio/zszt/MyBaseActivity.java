/*
 * Gives subclasses a fixed startup order: layout from inFlateView, binding of the optional toolbar
 * views, the activity reference, then onInitView. Left and right toolbar clicks arrive in
 * onClickToolBar and go to onClickLeft or onClickRight, which subclasses override. The helpers set
 * toolbar texts or swap fragments in the container.
 */
package com.norvelio.zszt;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

/**
 * Base for activities that set their own layout, bind optional toolbar views and host fragments
 * in R.id.fragment_container. The activity counterpart of MyBaseFragment.
 */
public abstract class MyBaseActivity extends AppCompatActivity {
    protected Activity activity;
    @Nullable
    @BindView(R.id.toolbar_right)
    View rightView;
    @Nullable
    @BindView(R.id.toolbar_center)
    View centerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because binding searches the inflated views.
        setContentView(inFlateView());
        // Each toolbar field stays null when the layout lacks its id.
        ButterKnife.bind(this);
        // Set before onInitView so subclasses can already use activity there and in newInstance.
        activity = this;
        onInitView();
    }

    protected abstract int inFlateView();

    protected abstract void onInitView();

    @OnClick({R.id.toolbar_left, R.id.toolbar_right})
    @Optional
    protected void onClickToolBar(View v) {
        // Dispatches by id, so a subclass only overrides onClickLeft or onClickRight and needs no
        // click wiring of its own.
        int id = v.getId();
        if (id == R.id.toolbar_left) {
            onClickLeft(v);
        } else if (id == R.id.toolbar_right) {
            onClickRight(v);
        }
    }

    protected void onClickView(View v) {

    }

    /**
     * Pops one entry from the back stack, or finishes the activity when the stack is empty.
     */
    protected void onClickLeft(View v) {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            finish();
        }
    }

    /**
     * Does nothing by default; subclasses that have a right toolbar action override it.
     */
    protected void onClickRight(View v) {
    }

    /**
     * The center view must be present and a TextView.
     */
    protected void setCenterViewText(String text) {
        ((TextView) centerView).setText(text);
    }

    /**
     * Requires toolbar_right to exist and be a TextView. Otherwise the field is null or the cast
     * fails.
     */
    protected void setRightViewText(String text) {
        ((TextView) rightView).setText(text);
    }

    /**
     * Sets the drawable as the right view's background, not as its content.
     */
    protected void setRightViewIcon(int id) {
        Drawable img = getResources().getDrawable(id);
        rightView.setBackgroundDrawable(img);
    }

    protected void hindRightIcon() {
        rightView.setVisibility(View.GONE);
    }

    protected void showRightIcon() {
        rightView.setVisibility(View.VISIBLE);
    }

    //在fragment_container中显示一个fragment,替换原有的,不加入返回栈
    protected void addFragment(Fragment fragment) {
        // commit schedules the replacement instead of running it at once.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, fragment.getTag())
                .commit();
    }

    //按类名新建一个fragment,bundle作为它的arguments
    protected Fragment newInstance(String fragmentClassName, Bundle bundle) {
        return Fragment.instantiate(activity, fragmentClassName, bundle);
    }
}
