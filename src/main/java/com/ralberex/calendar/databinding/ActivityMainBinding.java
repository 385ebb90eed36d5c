package com.ralberex.calendar.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * 首页
 */
public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * 导航视图
     */
    @NonNull
    public final PageNavigationView navigationView;

    @NonNull
    public final ViewPager2 pager;

    /**
     * All three views are required and final, and getRoot returns rootLayout. Fields cannot be
     * re-pointed after construction.
     */
    public ActivityMainBinding(@NonNull RelativeLayout rootLayout,
            @NonNull PageNavigationView navigationView,
            @NonNull ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.navigationView = navigationView;
        this.pager = pager;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
