/*
 * Binds item_calender_2, a FrameLayout holding one ShapeTextView. inflate inflates it detached,
 * finds tv_lucky, and throws with the id's resource name when that view is absent.
 */
package com.ralberex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberex.luckcalendar.R;
import com.hjq.shape.view.ShapeTextView;

public final class ItemCalender2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ShapeTextView luckyText;

  public ItemCalender2Binding(@NonNull FrameLayout rootView, @NonNull ShapeTextView luckyText) {
    this.rootFrame = rootView;
    this.luckyText = luckyText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootFrame;
  }

  @NonNull
  public static ItemCalender2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Attach is always false here, so parent only supplies layout parameters and the caller has to
    // add getRoot() to a container itself.
    View rootView = inflater.inflate(R.layout.item_calender_2, parent, false);
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.tv_lucky;
      ShapeTextView luckyText = ViewBindings.findChildViewById(rootView, id);
      if (luckyText == null) {
        break missingId;
      }

      // Reached only when tv_lucky was found; the root must be a FrameLayout or this cast throws
      // ClassCastException.
      return new ItemCalender2Binding((FrameLayout) rootView, luckyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
