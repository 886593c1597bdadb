package com.example.jdrodi.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class SquareLayout : RelativeLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    // The width spec is used for both dimensions to keep the layout square
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is dropped, so layout_height never affects the measured size;
        // height always follows the width constraint.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

}
