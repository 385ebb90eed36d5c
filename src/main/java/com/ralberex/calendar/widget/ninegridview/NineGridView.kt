/*
 * setAdapter() rebuilds the children as centre-cropped ImageViews filled by the adapter. onMeasure
 * and onLayout then place them on a grid whose column count and cell size depend only on the child
 * count and the width.
 */
package com.ralberex.calendar.widget.ninegridview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import gallery.GalleryImageAdapter

/**
 * Moments-style grid of up to nine images: one image large, four in two columns, otherwise three
 * columns of square cells.
 */
class NineGridView(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {
    /**
     * 4 dp in pixels, used between cells in both directions.
     */
    private val gap = (4 * resources.displayMetrics.density).toInt()

    fun setAdapter(adapter: GalleryImageAdapter) {
        removeAllViews()
        // Images past the ninth are ignored; removeAllViews runs first, so a new adapter replaces
        // the old images.
        for (i in 0 until minOf(adapter.images.size, 9)) {
            val view = ImageView(context)
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            adapter.loadImage(view, i)
            addView(view)
        }
        requestLayout()
    }

    private val columns get() = if (childCount == 4) 2 else 3

    private fun cellSize(width: Int) =
        if (childCount == 1) width * 2 / 3 else (width - gap * 2) / 3

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val cell = cellSize(width)
        val rows = (childCount + columns - 1) / columns
        val spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) getChildAt(i).measure(spec, spec)
        // For example, width 300, gap 8 and five images give cell 94, two rows and height 196; no
        // images give 0.
        setMeasuredDimension(width, if (rows == 0) 0 else rows * cell + (rows - 1) * gap)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Four images use two columns of third-width cells, so the right third stays empty.
        val cell = cellSize(r - l)
        for (i in 0 until childCount) {
            val left = (i % columns) * (cell + gap)
            val top = (i / columns) * (cell + gap)
            getChildAt(i).layout(left, top, left + cell, top + cell)
        }
    }
}
