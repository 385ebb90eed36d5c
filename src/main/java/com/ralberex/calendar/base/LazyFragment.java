/*
 * Defers loading until the fragment is first resumed while visible, then loads only once until its
 * view is destroyed.
 */
package com.ralberex.calendar.base;

import androidx.viewbinding.ViewBinding;

// 懒加载碎片
public abstract class LazyFragment<T extends ViewBinding> extends BaseFragment<T> {

    // 是否已经加载过数据
    public boolean loaded;

    // 加载数据方法
    public abstract void loadData();

    @Override
    public final void onResume() {
        super.onResume();
        if (!loaded && !isHidden()) {
            loadData();
            loaded = true;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Reset so that a recreated view loads its data again.
        loaded = false;
    }
}
