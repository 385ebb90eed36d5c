/*
 * Implements ViewBinding with only getRoot, which returns null; it holds no view references.
 */
package com.ralberex.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 计数器控件
 */
public final class CounterViewBinding implements ViewBinding {

    @NonNull
    @Override
    public final View getRoot() {
        return null;
    }
}
