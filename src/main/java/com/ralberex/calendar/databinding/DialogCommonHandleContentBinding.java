/*
 * Implements ViewBinding through getRoot alone, which returns null; no view references are kept
 * here.
 */
package com.ralberex.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 内容处理弹窗
 */
public final class DialogCommonHandleContentBinding implements ViewBinding {

    @NonNull
    @Override
    public final View getRoot() {
        return null;
    }
}
