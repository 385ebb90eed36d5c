/*
 * Subclasses pass a binding factory here. The binding is inflated lazily on first access, which
 * onCreate triggers when it sets the root as the content view.
 */
package com.ralberex.calendar.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * 视图绑定
 */
open class BaseBindingActivity<VB : ViewBinding>(
    private val viewBindingFactory: (LayoutInflater) -> VB
) : BaseActivity() {
    val binding: VB by lazy { viewBindingFactory(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
