/*
 * Adds lifecycle hooks on top of BaseFragment. initEvent runs from onCreate, and onViewReady runs
 * after each view creation. onFirstShow and then onLazyLoad run only on the first resume.
 */
package com.ralberex.calendar.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * 共用事件
 */
abstract class LazyV2Fragment<T : ViewBinding> : BaseFragment<T>() {
    private var firstResume = true
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initEvent()
    }

    override fun onResume() {
        super.onResume()
        // firstResume is an instance field, so a recreated view does not run these again, but a
        // new fragment instance does.
        if (firstResume) {
            onFirstShow()
            onLazyLoad()
            firstResume = false
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
    }

    // --- Hook 方法 ---
    open fun onViewReady() {
    }

    open fun onFirstShow() {
    }

    open fun onLazyLoad() {
    }

    /** Runs once per fragment, from onCreate: event subscriptions. */
    open fun initEvent() {
    }
}
