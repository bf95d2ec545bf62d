/*
 * Loads typefaces from the app's bundled font assets and applies the regular one across a view
 * hierarchy.
 */
package com.dalberia.pps.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public final class FontUtil {

    //region Font Override
    public static Typeface getBoldTypeFace(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/LatoBold.ttf");
    }

    public static Typeface getLightTypeFace(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/LatoLight.ttf");
    }

    public static Typeface getRegularTypeFace(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/LatoRegular.ttf");
    }

    /**
     * Walks the view tree depth first: a ViewGroup recurses into each of its children, and a
     * TextView leaf gets the regular face. Any exception ends the walk silently, so views after
     * the failing one keep their old font.
     */
    public static void overrideFonts(final Context context, final View view) {
        try {
            if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    overrideFonts(context, child);
                }
            } else if (view instanceof TextView) {
                ((TextView) view).setTypeface(FontUtil.getRegularTypeFace(context));
            } else if (view instanceof Button) {
                ((Button) view).setTypeface(FontUtil.getRegularTypeFace(context));
            } else if (view instanceof EditText) {
                ((EditText) view).setTypeface(FontUtil.getRegularTypeFace(context));
            }
        } catch (Exception e) {

        }
    }

    //endregion
}
