/**
 * Stand-in for the unserved Android-Image-Cropper library: an ImageView that shows the picture with the crop window
 * (the largest centred area of the requested aspect ratio, rectangle or oval) and dims the rest.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    public enum CropShape {
        RECTANGLE, OVAL
    }

    private CropShape cropShape = CropShape.RECTANGLE;
    private int aspectX, aspectY;
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.WHITE);
        border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setCropShape(CropShape shape) {
        this.cropShape = shape == null ? CropShape.RECTANGLE : shape;
        invalidate();
    }

    public void setAspectRatio(int x, int y) {
        this.aspectX = x;
        this.aspectY = y;
        invalidate();
    }

    /** The largest centred rect of the aspect ratio (any ratio when unset) inside width x height. */
    static RectF centredRect(float width, float height, int aspectX, int aspectY) {
        float w = width, h = height;
        if (aspectX > 0 && aspectY > 0) {
            float ratio = aspectX / (float) aspectY;
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        float l = (width - w) / 2f, t = (height - h) / 2f;
        return new RectF(l, t, l + w, t + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        RectF image = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getImageMatrix().mapRect(image);
        image.offset(getPaddingLeft(), getPaddingTop());
        RectF crop = centredRect(image.width(), image.height(), aspectX, aspectY);
        crop.offset(image.left, image.top);
        Path outside = new Path();
        outside.addRect(image, Path.Direction.CW);
        if (cropShape == CropShape.OVAL) {
            outside.addOval(crop, Path.Direction.CCW);
        } else {
            outside.addRect(crop, Path.Direction.CCW);
        }
        Paint dim = new Paint();
        dim.setColor(0x99000000);
        canvas.drawPath(outside, dim);
        if (cropShape == CropShape.OVAL) {
            canvas.drawOval(crop, border);
        } else {
            canvas.drawRect(crop, border);
        }
    }
}
