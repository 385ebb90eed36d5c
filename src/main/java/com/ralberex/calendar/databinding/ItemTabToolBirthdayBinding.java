/*
 * Wraps an already inflated view, rooted in a FrameLayout, in typed references to its five
 * TextViews. bind() inflates nothing; it searches the given view for each id in turn. It builds
 * the binding only when all five are present; otherwise it throws a NullPointerException naming
 * the first missing id. getRoot() returns the same view that was passed to bind().
 */
package com.ralberex.calendar.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberex.luckcalendar.R;

/**
 * Binding for item_tab_tool_birthday, a birthday row of the tools tab.
 */
public final class ItemTabToolBirthdayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView solarTimeText;

  @NonNull
  public final TextView lunarTimeText;

  @NonNull
  public final TextView starSignsText;

  @NonNull
  public final TextView dayLaterText;

  public ItemTabToolBirthdayBinding(@NonNull FrameLayout rootFrame, @NonNull TextView nameText,
      @NonNull TextView solarTimeText, @NonNull TextView lunarTimeText,
      @NonNull TextView starSignsText, @NonNull TextView dayLaterText) {
    this.rootFrame = rootFrame;
    this.nameText = nameText;
    this.solarTimeText = solarTimeText;
    this.lunarTimeText = lunarTimeText;
    this.starSignsText = starSignsText;
    this.dayLaterText = dayLaterText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootFrame;
  }

  /**
   * Binds an inflated item_tab_tool_birthday; a view missing from it throws, naming its id.
   */
  @NonNull
  public static ItemTabToolBirthdayBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the throw at the end names the view that failed.
    int id;
    missingId: {
      id = R.id.tv_name;
      // Searches the children under rootView; null means this layout lacks the id.
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_solar_time;
      TextView solarTimeText = ViewBindings.findChildViewById(rootView, id);
      if (solarTimeText == null) {
        break missingId;
      }

      id = R.id.tv_lunar_time;
      TextView lunarTimeText = ViewBindings.findChildViewById(rootView, id);
      if (lunarTimeText == null) {
        break missingId;
      }

      id = R.id.tv_star_signs;
      TextView starSignsText = ViewBindings.findChildViewById(rootView, id);
      if (starSignsText == null) {
        break missingId;
      }

      id = R.id.tv_day_later;
      TextView dayLaterText = ViewBindings.findChildViewById(rootView, id);
      if (dayLaterText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout, for example when bind() gets
      // one of the row's children instead of its root.
      return new ItemTabToolBirthdayBinding((FrameLayout) rootView, nameText, solarTimeText,
          lunarTimeText, starSignsText, dayLaterText);
    }
    // Reached only after a break; the name is in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
