package com.ralberex.calendar.ui.pyq

import android.view.LayoutInflater
import com.ralberex.calendar.databinding.ActivityPyqLikesBinding

typealias PYQLikesActivityBindingInflater = (LayoutInflater) -> ActivityPyqLikesBinding
val PYQLikesActivityBindingInflater: PYQLikesActivityBindingInflater = ActivityPyqLikesBinding::inflate
