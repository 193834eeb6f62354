/*
 * An EditText that takes its font from a file under the app's assets/font folder. Both attribute
 * constructors read a no-namespace "typefaceName" attribute, which may be a string resource
 * reference or a literal file name, and load that file as the typeface. setTypefaceName swaps the
 * font later, using the context kept from construction to reach the assets.
 */
package com.miririo.mod_base.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class FontEditTextView extends AppCompatEditText {

    public Context context;
    public String typefaceName="";

    public FontEditTextView(Context context) {
        super(context);
        this.context=context;
        // Both sides of this test are the same empty literal, so the condition is never true. A
        // view built in code keeps the default font until setTypefaceName is called.
        if(!"".equals(""))
            this.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/" + typefaceName));
    }

    public FontEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        // This returns 0 unless the attribute is a resource reference. For example, "@string/x"
        // yields the resource id, while "a.ttf" yields 0 and is read as raw text below.
        int id=attrs.getAttributeResourceValue(null,"typefaceName",0);
        if(id!=0)
            typefaceName=context.getResources().getString(id);
        else
            typefaceName=attrs.getAttributeValue(null,"typefaceName");
        // If the attribute is absent, getAttributeValue gives null and the default font is kept.
        if(typefaceName!=null&&!"".equals(typefaceName))
            this.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/" + typefaceName));
    }

    public FontEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
        // This uses the same resource-or-literal lookup as the two-argument constructor.
        int id=attrs.getAttributeResourceValue(null,"typefaceName",0);
        if(id!=0)
            typefaceName=context.getResources().getString(id);
        else
            typefaceName=attrs.getAttributeValue(null,"typefaceName");
        if(typefaceName!=null&&!"".equals(typefaceName))
            this.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/" + typefaceName));
    }

    public String getTypefaceName() {
        return typefaceName;
    }

    public void setTypefaceName(String typefaceName) {
        this.typefaceName = typefaceName;
        // For example, "a.ttf" loads "font/a.ttf". createFromAsset throws if no such asset exists,
        // and unlike the constructors there is no null or empty check here.
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/" + typefaceName));
        System.gc();
    }
}
