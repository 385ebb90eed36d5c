/*
 * Inflates item_view_modern_child and finds its two TextViews by id under the inflated root,
 * returning a binding only when both exist and throwing with the missing id's resource name
 * otherwise.
 */
package com.ralberex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberex.luckcalendar.R;

/**
 * The LinearLayout root holds two text views.
 */
public final class ItemViewModernChildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public ItemViewModernChildBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates item_view_modern_child; a missing view throws, naming its id.
   */
  @NonNull
  public static ItemViewModernChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes straight to the inflater, unlike FragmentToolBinding.inflate, which
    // always inflates detached and calls addView itself afterwards.
    View root = inflater.inflate(R.layout.item_view_modern_child, parent, attachToParent);
    int id;
    // first_text is checked before second_text, so when both are missing the message names
    // first_text, and id is left holding that id.
    missingId: {
      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(root, id);
      if (firstText == null) {
        break missingId;
      }
      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(root, id);
      if (secondText == null) {
        break missingId;
      }
      // Reached only after both lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new ItemViewModernChildBinding((LinearLayout) root, firstText, secondText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
