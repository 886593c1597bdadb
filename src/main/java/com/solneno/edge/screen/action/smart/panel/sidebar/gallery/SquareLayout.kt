package com.solneno.edge.screen.action.smart.panel.sidebar.gallery

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class SquareLayout : RelativeLayout {
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    // Uses the width spec for both dimensions so the layout stays square.
    override fun onMeasure(widthMeasureSpec: Int, ignored: Int) {
        // The height spec is replaced by the width spec, so a cell given exactly 320px of width
        // measures 320×320.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
