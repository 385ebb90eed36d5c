package com.ralberex.calendar.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberex.luckcalendar.R;

/**
 * The LinearLayout root holds a RecyclerView and a title; bind looks them up, and a missing one
 * throws.
 */
public final class ViewCalender2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLucky;

  @NonNull
  public final TextView titleText;

  public ViewCalender2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.rvLucky = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Binds an inflated view_calender_2 (included in fragment_index); a missing view throws, naming
   * its id.
   */
  @NonNull
  public static ViewCalender2Binding bind(@NonNull View root) {
    int id;
    missingId: {
      id = R.id.rv_lucky;
      RecyclerView list = ViewBindings.findChildViewById(root, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.tv_calender_lucky;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }
      return new ViewCalender2Binding((LinearLayout) root, list, title);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
