/*
 * Edit text that reads a font name from its styled attribute and applies the matching FontUtil
 * typeface. Unknown or missing names leave the default font.
 */
package com.dalberia.pps.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.dalberia.pps.R;
import com.dalberia.pps.util.FontUtil;

public class CustomEditText extends AppCompatEditText {

    public String cFont; // The font style

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Editor previews return before attribute reading, so cFont remains null.
        if (isInEditMode()) return;

        TypedArray customFont = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText);
        cFont = customFont.getString(0);
        customFont.recycle();


        // Comparing from the constant side means no exception on null. Any text other than these
        // three names, in any case, leaves the typeface unchanged.
        if("Bold".equalsIgnoreCase(cFont)) {
            setTypeface(FontUtil.getBoldTypeFace(context));
        }
        else if("Light".equalsIgnoreCase(cFont)) {
            setTypeface(FontUtil.getLightTypeFace(context));
        }
        else if("Regular".equalsIgnoreCase(cFont)) {
            setTypeface(FontUtil.getRegularTypeFace(context));
        }
    }
}
