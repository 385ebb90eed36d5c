/*
 * Inflates item_tool_birthday detached from parent and looks up five TextViews under its
 * FrameLayout root. It stops at the first missing view and throws with that view's resource name.
 * The constructor stores the views in the same order the lookups run.
 */
package com.ralberex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberex.luckcalendar.R;

public final class ItemToolBirthdayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView dayLaterText;

  @NonNull
  public final TextView lunarTimeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView solarTimeText;

  @NonNull
  public final TextView starSignsText;

  public ItemToolBirthdayBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dayLaterText, @NonNull TextView lunarTimeText, @NonNull TextView nameText,
      @NonNull TextView solarTimeText, @NonNull TextView starSignsText) {
    this.rootView = rootView;
    this.dayLaterText = dayLaterText;
    this.lunarTimeText = lunarTimeText;
    this.nameText = nameText;
    this.solarTimeText = solarTimeText;
    this.starSignsText = starSignsText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Attach is fixed at false, so parent may be null or a container used only for layout
    // parameters; the caller must add getRoot() itself.
    View rootView = inflater.inflate(R.layout.item_tool_birthday, parent, false);
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Lookups go day-later, lunar, name, solar, then star signs. If tv_name and tv_star_signs were
    // both missing, the block breaks at tv_name and that is the name reported.
    missingId: {
      id = R.id.tv_day_later;
      TextView dayLaterText = ViewBindings.findChildViewById(rootView, id);
      if (dayLaterText == null) {
        break missingId;
      }

      id = R.id.tv_lunar_time;
      TextView lunarTimeText = ViewBindings.findChildViewById(rootView, id);
      if (lunarTimeText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_solar_time;
      TextView solarTimeText = ViewBindings.findChildViewById(rootView, id);
      if (solarTimeText == null) {
        break missingId;
      }

      id = R.id.tv_star_signs;
      TextView starSignsText = ViewBindings.findChildViewById(rootView, id);
      if (starSignsText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new ItemToolBirthdayBinding((FrameLayout) rootView, dayLaterText, lunarTimeText,
          nameText, solarTimeText, starSignsText);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
