package com.ralberex.calendar.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

/**
 * contentText is a library ExpandableTextView, not a plain TextView. With no inflate method, the
 * caller must pass the root and all three views.
 */
public final class ItemTabToolBookBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView contentText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  public ItemTabToolBookBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView contentText, @NonNull TextView titleText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.titleText = titleText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
