/*
 * Pairs a CardView root with one ImageView. There is no inflate or bind method, so the caller
 * supplies both views to the constructor.
 */
package com.ralberex.calendar.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemPyqHeadBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView avatarImage;

  public ItemPyqHeadBinding(@NonNull CardView rootView, @NonNull ImageView avatarImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
