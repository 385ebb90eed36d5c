/*
 * Holds a view binding only for the fragment's view lifetime. onCreateView stores what
 * createBinding returns and returns its root, and onDestroyView clears it so the binding does not
 * outlive the view.
 */
package com.ralberex.calendar.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * 视图绑定
 */
abstract class BaseFragment<T : ViewBinding> : Fragment() {
    /**
     * Set only between onCreateView and onDestroyView, so access outside that window throws.
     */
    private var viewBinding: T? = null
    val binding: T get() = viewBinding!!

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    /**
     * Marked final so subclasses supply the binding only through createBinding.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = createBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
