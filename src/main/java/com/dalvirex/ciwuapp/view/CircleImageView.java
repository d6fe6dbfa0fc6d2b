/*
 * Draws the image as a circle. onDraw gets a bitmap for the current drawable, scales it to cover
 * the view, centres it and paints a circle filled through a bitmap shader. Bitmap drawables are
 * used as they are. Other drawables are rendered once into cachedBitmap and reused while the same
 * drawable stays set.
 */
package com.dalvirex.ciwuapp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawing its image centre-cropped into a circle.
 */
public class CircleImageView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    /**
     * Bitmap of a non-bitmap drawable, kept until the drawable changes.
     */
    private Drawable cachedDrawable;
    private Bitmap cachedBitmap;

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        Bitmap bitmap = getBitmap(getDrawable());
        // Nothing is drawn when there is no image or before layout has given the view a size.
        if (bitmap == null || width == 0 || height == 0) {
            return;
        }
        // The larger ratio makes the bitmap cover both sides: a 200x100 bitmap in a 100x100 view
        // gets max(0.5, 1.0) = 1.0 and fills 200 wide by 100 high.
        float scale = Math.max(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        matrix.setScale(scale, scale);
        // Centres the overflow: in that example the x offset is (100 - 200) / 2 = -50, so 50 px
        // are cropped on each side.
        matrix.postTranslate((width - bitmap.getWidth() * scale) / 2, (height - bitmap.getHeight() * scale) / 2);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        // The radius is half the shorter side, so a non-square view shows a circle centred in it.
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, paint);
    }

    private Bitmap getBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        if (drawable != cachedDrawable) {
            // A drawable with no intrinsic size, such as a colour, takes the view's size instead;
            // before layout that is 0, so null is returned and nothing is cached, and a later draw
            // tries again.
            int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
            int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
            if (w <= 0 || h <= 0) {
                return null;
            }
            cachedBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(cachedBitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            cachedDrawable = drawable;
        }
        return cachedBitmap;
    }
}
