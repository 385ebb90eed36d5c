package com.ralberex.calendar.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.hjq.shape.view.ShapeTextView;

/**
 * 首页Fragment
 */
public final class FragmentIndexBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final CalendarLayout calendarLayout;

    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ViewCalender1Binding firstCalendarHeader;

    @NonNull
    public final ViewCalender2Binding secondCalendarHeader;

    @NonNull
    public final ShapeTextView shapeTextView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView yearText;

    /**
     * Eleven views bind by position. titleText, dateText and yearText are all TextView, so a
     * misorder among them compiles and binds the wrong views. The root is rootLayout, not
     * calendarLayout.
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
        // @NonNull is not checked at runtime here, so a null argument is stored and fails only
        // when the field is used.
        this.rootLayout = rootLayout;
        this.calendarLayout = calendarLayout;
        this.calendarView = calendarView;
        this.frameContainer = frameContainer;
        this.imageView = imageView;
        this.firstCalendarHeader = firstCalendarHeader;
        this.secondCalendarHeader = secondCalendarHeader;
        this.shapeTextView = shapeTextView;
        this.titleText = titleText;
        this.dateText = dateText;
        this.yearText = yearText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
