/*
 * Draws a translucent dark layer over the view's children with a clear circle cut out of its
 * centre. The circle can be shifted and resized by integer offsets read from styled attributes.
 * The overlay is rendered once into a cached bitmap on the first draw. onLayout drops the cache,
 * so the next draw rebuilds it at the current size.
 */
package com.dalberia.pps.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dalberia.pps.R;

public class CircleOverlayView extends LinearLayout {

    /**
     * Cached overlay image. When null, the next dispatchDraw rebuilds it.
     */
    private Bitmap bitmap;

    /**
     * Pixel offsets added to the circle's centre and radius. They default to 0 when no attributes
     * are given.
     */
    private Integer adjustX = 0;
    private Integer adjustY = 0;
    private Integer adjustRadius = 0;

    /**
     * Code-only constructor, so the three adjustments stay 0.
     */
    public CircleOverlayView(Context context) {
        super(context);
    }

    public CircleOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor the constructor returns before reading attributes, so the offsets
        // stay 0.
        if (isInEditMode()) return;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleOverlayView);
        // Reads styleable indices 1, 2 and 0 into the X offset, the Y offset and the radius
        // change, defaulting each missing one to 0.
        adjustX = a.getInteger(1, 0);
        adjustY = a.getInteger(2, 0);
        adjustRadius = a.getInteger(0, 0);
        a.recycle();
    }

    public CircleOverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (isInEditMode()) return;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleOverlayView);
        adjustX = a.getInteger(1, 0);
        adjustY = a.getInteger(2, 0);
        adjustRadius = a.getInteger(0, 0);
        a.recycle();
    }

    public CircleOverlayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (isInEditMode()) return;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleOverlayView);
        adjustX = a.getInteger(1, 0);
        adjustY = a.getInteger(2, 0);
        adjustRadius = a.getInteger(0, 0);
        a.recycle();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the overlay bitmap lands on top of them.
        super.dispatchDraw(canvas);
        if (bitmap == null) {
            createWindowFrame();
        }
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    protected void createWindowFrame() {
        // ARGB_8888 keeps an alpha channel, which the transparent hole needs.
        bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas osCanvas = new Canvas(bitmap);

        RectF outerRectangle = new RectF(0, 0, getWidth(), getHeight());

        Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerPaint.setColor(getResources().getColor(R.color.pps_dark_overlay));
        // Alpha 99 of 255, about 39% opacity, replaces whatever alpha the colour resource had.
        outerPaint.setAlpha(99);
        osCanvas.drawRect(outerRectangle, outerPaint);

        // Transparent source with SRC_OUT punches a clear circle out of the overlay
        Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerPaint.setColor(0);
        innerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        // The division is done on ints before widening, so a width of 301 gives 150, not 150.5.
        float centrex = getWidth()/2;
        float centrey = getHeight()/2;

        float radius = (float)getResources().getDimensionPixelSize(R.dimen.radius);

        // For example, a 400 by 600 view with a 100 px radius, adjustX 10, adjustY -20 and
        // adjustRadius 5 clears a circle of radius 105 centred at (210, 280).
        osCanvas.drawCircle(centrex + adjustX, centrey + adjustY, radius + adjustRadius, innerPaint);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Clearing the cache after every layout pass means a size change is picked up at the next
        // draw.
        bitmap = null;
    }
}
