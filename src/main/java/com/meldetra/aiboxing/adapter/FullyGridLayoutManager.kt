/*
 * Lets a RecyclerView grid take the size of its content instead of its parent's. onMeasure
 * measures every adapter item in turn through measureScrapChild, which borrows the item's view
 * from the recycler, measures it, stores its size plus margins in the shared measuredChildSize
 * array and hands the view back. onMeasure reads that array right after each call, so the two
 * steps must stay paired within one pass.
 */
package com.meldetra.aiboxing.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FullyGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {
    /**
     * Scratch buffer shared by both methods: index 0 holds the child width plus left and right
     * margins, index 1 the height plus top and bottom margins.
     */
    private val measuredChildSize = IntArray(2)

    // Sizes the grid from its children unless the measure spec is exact
    override fun onMeasure(recycler: RecyclerView.Recycler,
                           state: RecyclerView.State, widthSpec: Int,
                           heightSpec: Int
    ) {
        val widthMode = View.MeasureSpec.getMode(widthSpec)
        val heightMode = View.MeasureSpec.getMode(heightSpec)
        val widthSize = View.MeasureSpec.getSize(widthSpec)
        val heightSize = View.MeasureSpec.getSize(heightSpec)
        var width = 0
        var height = 0
        val count = state.itemCount
        val span = spanCount
        if (count > 0) {
            for (i in 0 until count) {
                // Children get an UNSPECIFIED mode so each one reports its natural size, while the
                // parent's size value is passed along.
                val unspecifiedWidthSpec = View.MeasureSpec.makeMeasureSpec(widthSize,
                    View.MeasureSpec.UNSPECIFIED)
                val unspecifiedHeightSpec = View.MeasureSpec.makeMeasureSpec(heightSize,
                    View.MeasureSpec.UNSPECIFIED)
                measureScrapChild(recycler, i, unspecifiedWidthSpec, unspecifiedHeightSpec, measuredChildSize)
                if (orientation == RecyclerView.HORIZONTAL) {
                    // Only the first item of each row (vertical) or column (horizontal) adds to
                    // the running length. For example, vertical with span 3 and seven items sums
                    // the heights of items 0, 3 and 6.
                    if (i % span == 0) {
                        width = width + measuredChildSize[0]
                    }
                    // The cross-axis size comes from item 0 alone.
                    if (i == 0) {
                        height = measuredChildSize[1]
                    }
                } else {
                    if (i % span == 0) {
                        height = height + measuredChildSize[1]
                    }
                    if (i == 0) {
                        width = measuredChildSize[0]
                    }
                }
            }
        }
        // An EXACTLY spec replaces the summed size. AT_MOST and UNSPECIFIED keep the sum as it is,
        // and with no items the sum is 0.
        width =
            if (widthMode != View.MeasureSpec.EXACTLY) width else widthSize
        height =
            if (heightMode != View.MeasureSpec.EXACTLY) height else heightSize
        setMeasuredDimension(width, height)
    }

    /**
     * 得到childView的宽高，如果是margin则加上margin
     */
    private fun measureScrapChild(recycler: RecyclerView.Recycler,
                                  position: Int,
                                  widthSpec: Int,
                                  heightSpec: Int,
                                  measuredDimension: IntArray) {
        // Positions at or past itemCount leave measuredDimension unchanged.
        if (position < itemCount) {
            try {
                val view = recycler.getViewForPosition(position)
                val params = view.layoutParams as RecyclerView.LayoutParams
                // Padding is taken off the available space, and params.width (MATCH_PARENT,
                // WRAP_CONTENT or pixels) decides the child's spec.
                val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                    paddingLeft + paddingRight, params.width)
                val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                    paddingTop + paddingBottom, params.height)
                view.measure(childWidthSpec, childHeightSpec)
                measuredDimension[0] = view.measuredWidth + params.leftMargin + params.rightMargin
                measuredDimension[1] = view.measuredHeight + params.bottomMargin + params.topMargin
                // Gives the view back so the recycler can reuse it during real layout.
                recycler.recycleView(view)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
