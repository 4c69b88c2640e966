/*
 * An ImageView that sizes its height from its drawable's aspect ratio at the width it is given, or
 * to that width in square mode; setToNormalImageView(true) hands measuring back to ImageView. Both
 * flags are read on the next measure pass, and the setters do not request a new layout themselves.
 */
package com.calsalor.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DynamicImageView extends ImageView {
    private boolean isSquare = false;
    private boolean isNormalImage = false;

    public DynamicImageView(Context context) {
        super(context);
    }

    public DynamicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        Drawable d = getDrawable();
        if (d != null&&!isNormalImage) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The width is taken from the spec whatever its mode. For example, width 300 and a
            // 400×200 drawable give ceil(300 × 200 / 400) = 150, or 300×300 when square.
            int height = (int) Math.ceil((float) width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
            setMeasuredDimension(width, isSquare ? width : height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    public void setSquare(boolean isSquare) {
        this.isSquare = isSquare;
    }

    public void setToNormalImageView(boolean isNormalImage){
        this.isNormalImage = isNormalImage;
    }
}
