/*
 * Hands ActivityPyqLikesBinding's inflate to BaseBindingActivity, so PYQLikesActivity builds its
 * view binding from a LayoutInflater.
 */
package com.ralberex.calendar.ui.pyq

import android.view.LayoutInflater
import com.ralberex.calendar.databinding.ActivityPyqLikesBinding

typealias PYQLikesActivityBindingFactory = (LayoutInflater) -> ActivityPyqLikesBinding
val PYQLikesActivityBindingInflater: PYQLikesActivityBindingFactory = ActivityPyqLikesBinding::inflate
