/*
 * Text view that sets its typeface from the custom font attribute in its XML, choosing bold, light
 * or regular from FontUtil.
 */
package com.dalberia.pps.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalberia.pps.R;
import com.dalberia.pps.util.FontUtil;

public class CustomTextView extends AppCompatTextView {

    public String cFont = "";
    public CustomTextView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);

        // Skipped in the layout editor's preview, where the styled attribute and FontUtil are not
        // used and the default typeface stays.
        if(!isInEditMode()) {
            TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            // Index 0 is the first attribute of the CustomTextView styleable, and getString
            // returns null when it is absent. Matching ignores case, so "bold" and "BOLD" both
            // pick the bold face.
            cFont = a.getString(0);
            // The TypedArray is recycled before any typeface work because nothing more is read
            // from it.
            a.recycle();

            // A missing font attribute falls back to the regular typeface
            if("Bold".equalsIgnoreCase(cFont)){
                this.setTypeface(FontUtil.getBoldTypeFace(ctx));
            } else if ("Light".equalsIgnoreCase(cFont)){
                this.setTypeface(FontUtil.getLightTypeFace(ctx));
            }
            else if ("Regular".equalsIgnoreCase(cFont)){
                this.setTypeface(FontUtil.getRegularTypeFace(ctx));
            } else {
                this.setTypeface(FontUtil.getRegularTypeFace(ctx));
            }
        }
    }

}
