/*
 * Holds two ImageViews under a rounded layout root from the app's widget package. There is no
 * inflate or bind method, so the caller finds the views and passes them to the constructor.
 */
package com.ralberex.calendar.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralberex.calendar.widget.RoundSquareCornerRelativeLayout;

/**
 * All three fields are final and marked non-null, so each one must be supplied at construction.
 */
public final class ItemImageSelectorBinding implements ViewBinding {
  @NonNull
  public final RoundSquareCornerRelativeLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  public ItemImageSelectorBinding(@NonNull RoundSquareCornerRelativeLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
