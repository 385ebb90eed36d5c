/*
 * Gives typed access to four TextViews of view_calender_1 through bind(), which works on a view
 * that is already inflated. Each id is looked up in turn. If all four are found they go to the
 * constructor; otherwise a NullPointerException names the first missing one. getRoot() returns the
 * LinearLayout passed in.
 */
package com.ralberex.calendar.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberex.luckcalendar.R;

/**
 * 首页日历头部：干支、农历日期、宜、忌
 */
public final class ViewCalender1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCalenderDay;

  @NonNull
  public final TextView tvCalenderTime;

  @NonNull
  public final TextView tvCalenderSuitable;

  @NonNull
  public final TextView tvCalenderAvoid;

  public ViewCalender1Binding(@NonNull LinearLayout rootView, @NonNull TextView tvCalenderDay,
      @NonNull TextView tvCalenderTime, @NonNull TextView tvCalenderSuitable,
      @NonNull TextView tvCalenderAvoid) {
    this.rootView = rootView;
    this.tvCalenderDay = tvCalenderDay;
    this.tvCalenderTime = tvCalenderTime;
    this.tvCalenderSuitable = tvCalenderSuitable;
    this.tvCalenderAvoid = tvCalenderAvoid;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Binds an inflated view_calender_1 (included in fragment_index); a missing view throws, naming
   * its id.
   */
  @NonNull
  public static ViewCalender1Binding bind(@NonNull View root) {
    // Set before every lookup, so the message names the failing id.
    int id;
    missingId: {
      // The four lookups run in field order, so with two views missing the error names the earlier
      // one.
      id = R.id.tv_calender_day;
      TextView day = ViewBindings.findChildViewById(root, id);
      if (day == null) {
        break missingId;
      }
      id = R.id.tv_calender_time;
      TextView time = ViewBindings.findChildViewById(root, id);
      if (time == null) {
        break missingId;
      }
      id = R.id.tv_calender_suitable;
      TextView suitable = ViewBindings.findChildViewById(root, id);
      if (suitable == null) {
        break missingId;
      }
      id = R.id.tv_calender_avoid;
      TextView avoid = ViewBindings.findChildViewById(root, id);
      if (avoid == null) {
        break missingId;
      }
      // Needs root to be a LinearLayout, or the cast throws ClassCastException.
      return new ViewCalender1Binding((LinearLayout) root, day, time, suitable, avoid);
    }
    // Only a break reaches here; the id is resolved to its resource name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
