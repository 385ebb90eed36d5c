package com.ralberex.calendar.ui.pyq

import android.view.LayoutInflater
import com.ralberex.calendar.databinding.ActivityPyqBinding

typealias PYQActivityBindingInflater = (LayoutInflater) -> ActivityPyqBinding
/**
 * Lets the base activity inflate ActivityPyqBinding through a plain function value.
 */
val PYQActivityBindingInflater: PYQActivityBindingInflater = ActivityPyqBinding::inflate
