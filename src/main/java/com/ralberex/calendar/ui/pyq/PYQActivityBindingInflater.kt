/*
 * Hands ActivityPyqBinding's inflate to BaseBindingActivity, so PYQActivity builds its view
 * binding from a LayoutInflater.
 */
package com.ralberex.calendar.ui.pyq

import android.view.LayoutInflater
import com.ralberex.calendar.databinding.ActivityPyqBinding

typealias PYQActivityBindingFactory = (LayoutInflater) -> ActivityPyqBinding
val PYQActivityBindingInflater: PYQActivityBindingFactory = ActivityPyqBinding::inflate
