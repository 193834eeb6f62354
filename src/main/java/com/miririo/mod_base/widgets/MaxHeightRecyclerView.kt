/*
 * Caps the list's measured height at a pixel value taken from the limit_maxHeight XML attribute.
 * The constructors that receive attributes load it once, and onMeasure replaces the height spec
 * whenever the value is positive.
 */
package com.miririo.mod_base.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanrotro.basicmodule.R

/**
 * 支持最大高度设置
 */
class MaxHeightRecyclerView : RecyclerView {
    constructor(context:Context):super(context)
    constructor(context:Context, attributeSet: AttributeSet):super(context, attributeSet){
        loadAttributes(attributeSet)
    }
    constructor(context:Context, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr){
        loadAttributes(attrs)
    }

    /**
     * Zero means no cap. It stays zero when the view is built from code alone or the attribute is
     * absent.
     */
    private var maxHeight = 0

    fun loadAttributes(set:AttributeSet?){
        context?:return
        set?:return
        var typedArray:TypedArray?=null
        try {
            typedArray = context.obtainStyledAttributes(set, R.styleable.MaxHeightRecyclerView)
            if(typedArray.hasValue(R.styleable.MaxHeightRecyclerView_limit_maxHeight)){
                maxHeight = typedArray.getDimensionPixelOffset(R.styleable.MaxHeightRecyclerView_limit_maxHeight, -1)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }finally {
            // Runs even after an exception; typedArray is still null if obtainStyledAttributes
            // itself threw.
            typedArray?.recycle()
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // AT_MOST lets the list shrink to its content but never exceed the cap, e.g. a 300px cap
        // with 500px of items measures at 300px, while 100px of items measures at 100px.
        val realHeightSpec = if(maxHeight > 0) View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST) else heightSpec
        super.onMeasure(widthSpec, realHeightSpec)
    }
}
