/*
 * Abstract base for support-library fragments in the same form as MyBaseFragment: it inflates
 * inFlateView(), binds an optional toolbar and its three side views, swallows touches on its root,
 * and offers helpers for adding or replacing fragments in R.id.fragment_container. On top of that,
 * it tracks whether the user can see it. Each setUserVisibleHint call updates isVisible and calls
 * onVisible or onInvisible, and onVisible triggers the abstract lazyLoad. Toolbar clicks go
 * through onClickToolBar to the left, right and center hooks. Navigation and instantiation use the
 * activity cached in onCreate.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

public abstract class MyBaseFragment2 extends Fragment implements View.OnTouchListener {
    public static final String FRAGMENT_NAME_TAG = "fragment_name_tag";
    private static final String TAG =  "MyBaseFragment2";
    /**
     * Assigned in onCreate only when null; onClickLeft, stackBack and newInstance depend on it
     * being set by then.
     */
    protected Activity activity;
    /**
     * All four bindings are optional, so a layout lacking an id leaves its field null.
     */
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
    /**
     * fragment当前是否对用户可见，由setUserVisibleHint更新
     */
    protected boolean isVisible;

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
        // The view is not attached to container because the FragmentManager attaches the returned
        // view itself.
        View view = inflater.inflate(inFlateView(), container, false);
        ButterKnife.bind(this, view);
        if (toolbar != null) {
        }
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With onTouch always returning true, touches on blank areas stop here instead of reaching
        // fragments added beneath this one.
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
        // This reads the activity-level manager, unlike stackBack, which uses this fragment's own
        // manager; the host activity must be a FragmentActivity.
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        int counter = ((FragmentActivity) activity).getSupportFragmentManager().getBackStackEntryCount();

        // Example: one entry is popped, leaving zero; a later click with zero entries finishes the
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
        // The fragment is added over the container's current contents with no back-stack entry, so
        // popping cannot remove it.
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
        // instantiate builds the class by name via reflection, so the type needs a public
        // no-argument constructor; a non-null bundle becomes its arguments.
        fragment = Fragment.instantiate(activity, fragmentType.getName(), bundle);
        return fragment;
    }

    //加载一个fragment，加入返回栈
    protected void addFragmentToStack(Fragment fragment) {
        FragmentManager manager = getFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.add(R.id.fragment_container, fragment, fragment.getTag());
        // The entry is named with the fragment's tag, and a single popBackStack in stackBack or
        // onClickLeft reverses this add.
        fragmentTransaction.addToBackStack(fragment.getTag());
        fragmentTransaction.commit();
    }


    //使用fragment1替换正在显示的fragment
    protected void replaceFragment(Fragment fragment1) {
        FragmentManager manager = getFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // Every fragment already in fragment_container is removed, and since nothing goes on the
        // back stack, they cannot be restored.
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
        // The root view exists only between onCreateView and view destruction; outside that span
        // only the superclass flag changes.
        if (this.getView() != null) {
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * fragment 在这个方法中懒加载
     *
     * @param isVisibleToUser fragment是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Every true hint calls onVisible and so lazyLoad again. Nothing records that loading
        // already happened, so a fragment shown three times loads three times unless lazyLoad
        // guards itself. Nothing here checks that the view exists either, so lazyLoad should not
        // assume bound views.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            Log.e(TAG, "这里调用");
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * A subclass that overrides this must call super or call lazyLoad itself, or loading never
     * runs.
     */
    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {

    }

    protected abstract void lazyLoad();
}
