/*
 * Gives typed access to an already inflated fragment_index tree: the caller inflates the layout
 * and passes its root to bind. bind checks ten child ids in order, from calendar_layout to
 * tv_year, wraps the included views layout1 and layout2 with ViewCalender1Binding.bind and
 * ViewCalender2Binding.bind, and hands everything to the constructor; getRoot returns the root as
 * a LinearLayoutCompat. The first id not found ends bind with a NullPointerException naming it,
 * before either header is bound.
 */
package com.ralberex.calendar.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberex.luckcalendar.R;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.hjq.shape.view.ShapeTextView;

/**
 * 首页Fragment
 */
public final class FragmentIndexBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;

    /**
     * From calendar_layout.
     */
    @NonNull
    public final CalendarLayout calendarLayout;

    /**
     * From calendar_view.
     */
    @NonNull
    public final CalendarView calendarView;

    /**
     * From feed_container_index.
     */
    @NonNull
    public final FrameLayout feedContainerIndex;

    /**
     * From iv_current.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Made by ViewCalender1Binding.bind from the view with id layout1.
     */
    @NonNull
    public final ViewCalender1Binding layout1;

    /**
     * Made by ViewCalender2Binding.bind from the view with id layout2.
     */
    @NonNull
    public final ViewCalender2Binding layout2;

    /**
     * From stv_ad_avoid.
     */
    @NonNull
    public final ShapeTextView shapeTextView;

    /**
     * From tv_month_day.
     */
    @NonNull
    public final TextView tvMonthDay;

    /**
     * From tv_lunar.
     */
    @NonNull
    public final TextView tvLunar;

    /**
     * From tv_year.
     */
    @NonNull
    public final TextView tvYear;

    /**
     * Parameter names differ from the fields: frameContainer fills feedContainerIndex, the two
     * header bindings fill layout1 and layout2, and titleText, dateText and yearText fill
     * tvMonthDay, tvLunar and tvYear.
     */
    public FragmentIndexBinding(@NonNull LinearLayoutCompat rootLayout,
            @NonNull CalendarLayout calendarLayout,
            @NonNull CalendarView calendarView,
            @NonNull FrameLayout frameContainer,
            @NonNull ImageView imageView,
            @NonNull ViewCalender1Binding firstCalendarHeader,
            @NonNull ViewCalender2Binding secondCalendarHeader,
            @NonNull ShapeTextView shapeTextView,
            @NonNull TextView titleText,
            @NonNull TextView dateText,
            @NonNull TextView yearText) {
        this.rootLayout = rootLayout;
        this.calendarLayout = calendarLayout;
        this.calendarView = calendarView;
        this.feedContainerIndex = frameContainer;
        this.imageView = imageView;
        this.layout1 = firstCalendarHeader;
        this.layout2 = secondCalendarHeader;
        this.shapeTextView = shapeTextView;
        this.tvMonthDay = titleText;
        this.tvLunar = dateText;
        this.tvYear = yearText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Binds an inflated fragment_index, with its two included headers; a missing view throws,
     * naming its id.
     */
    @NonNull
    public static FragmentIndexBinding bind(@NonNull View root) {
        // id names the lookup in progress, so a break reports the first absent child; e.g. with
        // only tv_lunar missing, eight checks pass and the message names tv_lunar.
        int id;
        missingId: {
            id = R.id.calendar_layout;
            CalendarLayout calendarLayout = ViewBindings.findChildViewById(root, id);
            if (calendarLayout == null) {
                break missingId;
            }
            id = R.id.calendar_view;
            CalendarView calendarView = ViewBindings.findChildViewById(root, id);
            if (calendarView == null) {
                break missingId;
            }
            id = R.id.feed_container_index;
            FrameLayout feedContainer = ViewBindings.findChildViewById(root, id);
            if (feedContainer == null) {
                break missingId;
            }
            id = R.id.iv_current;
            ImageView current = ViewBindings.findChildViewById(root, id);
            if (current == null) {
                break missingId;
            }
            // The included layouts are fetched as plain View; only their presence is checked here.
            id = R.id.layout1;
            View layout1 = ViewBindings.findChildViewById(root, id);
            if (layout1 == null) {
                break missingId;
            }
            id = R.id.layout2;
            View layout2 = ViewBindings.findChildViewById(root, id);
            if (layout2 == null) {
                break missingId;
            }
            id = R.id.stv_ad_avoid;
            ShapeTextView adAvoid = ViewBindings.findChildViewById(root, id);
            if (adAvoid == null) {
                break missingId;
            }
            id = R.id.tv_month_day;
            TextView monthDay = ViewBindings.findChildViewById(root, id);
            if (monthDay == null) {
                break missingId;
            }
            id = R.id.tv_lunar;
            TextView lunar = ViewBindings.findChildViewById(root, id);
            if (lunar == null) {
                break missingId;
            }
            id = R.id.tv_year;
            TextView year = ViewBindings.findChildViewById(root, id);
            if (year == null) {
                break missingId;
            }
            // root must be a LinearLayoutCompat for the cast; the two header binds run only once
            // all ten lookups have passed.
            return new FragmentIndexBinding((LinearLayoutCompat) root, calendarLayout, calendarView,
                    feedContainer, current, ViewCalender1Binding.bind(layout1),
                    ViewCalender2Binding.bind(layout2), adAvoid, monthDay, lunar, year);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
