/*
 * Base for list adapters that read straight from the caller's List, so changes to that list show
 * up after notifyDataSetChanged; positions serve as item ids.
 */
package com.norvelio.zszt.util;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类. 保存调用者传入的同一个list, 子类只需实现getView.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    protected List<T> list;

    public MyBaseAdapter(List<T> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 加载更多: 追加到原list末尾并刷新.
     */
    public void onDataChange(List<T> data) {
        if (list == null || data == null) return;
        // For example, 20 shown items plus a page of 10 give getCount 30.
        list.addAll(data);
        notifyDataSetChanged();
    }
}
