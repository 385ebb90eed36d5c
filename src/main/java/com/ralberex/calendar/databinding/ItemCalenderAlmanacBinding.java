package com.ralberex.calendar.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root is itself a TextView, so both fields hold that one view.
 */
public final class ItemCalenderAlmanacBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView firstText;

  public ItemCalenderAlmanacBinding(@NonNull TextView rootView, @NonNull TextView firstText) {
    this.rootView = rootView;
    this.firstText = firstText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Binds item_calender_almanac, whose root is its only view.
   */
  @NonNull
  public static ItemCalenderAlmanacBinding bind(@NonNull View rootView) {
    return new ItemCalenderAlmanacBinding((TextView) rootView, (TextView) rootView);
  }
}
