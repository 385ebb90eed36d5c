/*
 * Gives typed access to activity_main. inflate builds the tree without a parent, finds bottom_tab
 * and vp_main_tab, and the constructor stores them with the root RelativeLayout that getRoot
 * returns. A missing id stops inflate with a NullPointerException naming it.
 */
package com.ralberex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ralberex.luckcalendar.R;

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
    public final PageNavigationView bottomTab;

    /**
     * From vp_main_tab.
     */
    @NonNull
    public final ViewPager2 vpMainTab;

    /**
     * Inflates activity_main with no parent: the tab pages above the bottom bar.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_main, null, false);
        int id;
        // id names the lookup in progress, so if bottom_tab is absent the message names it and
        // vp_main_tab is never checked.
        missingId: {
            id = R.id.bottom_tab;
            PageNavigationView bottomTab = ViewBindings.findChildViewById(root, id);
            if (bottomTab == null) {
                break missingId;
            }

            id = R.id.vp_main_tab;
            ViewPager2 vpMainTab = ViewBindings.findChildViewById(root, id);
            if (vpMainTab == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; otherwise this cast throws ClassCastException.
            return new ActivityMainBinding((RelativeLayout) root, bottomTab, vpMainTab);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * navigationView fills bottomTab and pager fills vpMainTab.
     */
    public ActivityMainBinding(@NonNull RelativeLayout rootLayout,
            @NonNull PageNavigationView navigationView,
            @NonNull ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.bottomTab = navigationView;
        this.vpMainTab = pager;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
