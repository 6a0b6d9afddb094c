/*
 * Abstract base for support-library fragments that inflate a layout chosen by the subclass and
 * bind an optional toolbar with left, right and center views. It also offers helpers that put
 * child fragments into R.id.fragment_container. onCreateView inflates inFlateView() and binds the
 * toolbar fields through ButterKnife. onViewCreated then makes the root swallow touches and calls
 * onInitView, so subclasses already see bound views there. Toolbar clicks reach onClickToolBar,
 * which routes by id to onClickLeft, onClickRight or onClickCenter. The activity cached in
 * onCreate is shared by the navigation and instantiation helpers.
 */
package com.norvelio.zszt;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

public abstract class MyBaseFragment extends Fragment implements View.OnTouchListener {
    public static final String FRAGMENT_NAME_TAG = "fragment_name_tag";
    /**
     * Set in onCreate only while still null, so a subclass may assign it earlier. onClickLeft,
     * stackBack and newInstance read it and need onCreate to have run first.
     */
    protected Activity activity;
    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Nullable
    @BindView(R.id.toolbar_left)
    View leftView;
    @Nullable
    @BindView(R.id.toolbar_right)
    View rightView;
    @Nullable
    @BindView(R.id.toolbar_center)
    View centerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (activity == null) {
            activity = getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager attaches the returned view itself;
        // attaching it here would give it a parent twice.
        View view = inflater.inflate(inFlateView(), container, false);
        ButterKnife.bind(this, view);
        if (toolbar != null) {
        }
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With onTouch always returning true, touches on blank parts of this root do not reach
        // fragments stacked beneath it by addFragment.
        view.setOnTouchListener(this);
        onInitView(view, savedInstanceState);
    }


    protected abstract int inFlateView();

    public abstract void onInitView(View view, Bundle savedInstanceState);

    @Override
    public void onResume() {
        super.onResume();
    }


    @OnClick({R.id.toolbar_left, R.id.toolbar_right, R.id.toolbar_center})
    @Optional
    protected void onClickToolBar(View v) {
        int id = v.getId();
        switch (id) {

            case R.id.toolbar_left:
                onClickLeft(v);
                break;
            case R.id.toolbar_right:
                onClickRight(v);
                break;
            case R.id.toolbar_center:
                onClickCenter(v);
                break;
            default:
                break;
        }
    }

    protected void onClickView(View v) {

    }

    protected void onClickCenter(View v) {

    }

    protected void onClickLeft(View v) {
        // This uses the activity's own manager, while stackBack uses getFragmentManager(), so a
        // nested fragment's left button pops the activity-level stack. The host must be a
        // FragmentActivity for the cast to succeed.
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        int counter = ((FragmentActivity) activity).getSupportFragmentManager().getBackStackEntryCount();

        // Example: with two entries it pops one and leaves one; with zero entries it finishes the
        // activity.
        if (counter > 0) {
            manager.popBackStack();
        } else {
            activity.finish();
        }
    }

    protected void onClickRight(View v) {
    }

    protected View getCenterView() {
        return centerView;
    }

    protected void setCenterViewText(String text) {
        ((TextView) centerView).setText(text);
    }

    protected void setRightViewText(String text) {
        ((TextView) rightView).setText(text);
    }

    protected void setLeftViewText(String text) {
        ((TextView) leftView).setText(text);
    }

    protected void setRightViewIcon(int id) {
        Drawable img = getResources().getDrawable(id);
        rightView.setBackgroundDrawable(img);
    }

    //加载一个fragment,不加入返回栈
    protected void addFragment(Fragment fragment) {
        FragmentManager manager = getFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // The fragment is placed over whatever the container already holds and gets no back-stack
        // entry, so Back does not undo it. It is tagged with whatever tag the fragment already
        // carries.
        fragmentTransaction.add(R.id.fragment_container, fragment, fragment.getTag());
        fragmentTransaction.commit();
    }

    //加载一个fragment,不加入返回栈
    protected void addFragment(Fragment fragment, int resId) {
        FragmentManager manager = getFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.add(resId, fragment, fragment.getTag());
        fragmentTransaction.commit();
    }

    //返回上一个fragment,或者关闭本身
    protected void stackBack() {
        FragmentManager manager = getFragmentManager();
        int count = manager.getBackStackEntryCount();

        if (count > 0) {
            manager.popBackStack();
        } else {
            activity.finish();
        }
    }

    //新建一个fragment
    protected Fragment newInstance(Class<?> fragmentType, Bundle bundle) {
        Fragment fragment = null;
        // Fragment.instantiate creates the class by name through reflection, so the type needs a
        // public no-argument constructor. A non-null bundle becomes its arguments.
        fragment = Fragment.instantiate(activity, fragmentType.getName(), bundle);
        return fragment;
    }

    //加载一个fragment，加入返回栈
    protected void addFragmentToStack(Fragment fragment) {
        FragmentManager manager = getFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.add(R.id.fragment_container, fragment, fragment.getTag());
        // The back-stack entry is named with the fragment's tag. One popBackStack, from stackBack
        // or onClickLeft, reverses this add.
        fragmentTransaction.addToBackStack(fragment.getTag());
        fragmentTransaction.commit();
    }


    //使用fragment1替换正在显示的fragment
    protected void replaceFragment(Fragment fragment1) {
        FragmentManager manager = getFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // replace removes every fragment currently added to fragment_container before adding
        // fragment1. Without a back-stack entry, the removed fragments cannot be brought back by
        // popping.
        fragmentTransaction.replace(R.id.fragment_container, fragment1, fragment1.getTag());
        fragmentTransaction.commit();
    }

    //消费触摸事件，不传给下层视图
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }


    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // getView() is null before onCreateView and after the view is destroyed, and then only the
        // superclass state changes. GONE also frees the root's layout space.
        if (this.getView() != null) {
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void hindToolbar() {
        toolbar.setVisibility(View.GONE);
    }

    public void showToolbar() {
        toolbar.setVisibility(View.VISIBLE);
    }
}
