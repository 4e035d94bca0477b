/*
 * onDraw does not call super, so only what it paints appears: the picture through a bitmap shader,
 * then the border as a stroke; setBorderWidth and setBorderColor change the border paint and
 * redraw.
 */
package yt.DeepHost.Custom_ListView.libs.volley.toolbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.android.volley.toolbox.NetworkImageView;

/** A NetworkImageView drawn as a circle (its picture centre-cropped) inside a coloured border. */
public class CircleImageView extends NetworkImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderWidth;

    public CircleImageView(Context context) {
        super(context);
        // Stroke style makes the border paint draw a ring, not a filled disc.
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        borderPaint.setStrokeWidth(borderWidth);
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        borderPaint.setColor(borderColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The circle fits the smaller side: a 100 by 60 view gives radius 30.
        float radius = Math.min(cx, cy);
        Drawable drawable = getDrawable();
        // Drawables that are not bitmaps, or that hold no bitmap yet, draw no picture, only the
        // border.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // The larger ratio makes the picture cover the view: a 200 by 100 bitmap in a 100 by
            // 100 view gets scale 1 and is shifted by -50 in x, cropping equal parts from both
            // sides.
            float scale = Math.max(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shader.setLocalMatrix(matrix);
            bitmapPaint.setShader(shader);
            canvas.drawCircle(cx, cy, radius - borderWidth, bitmapPaint);
        }
        if (borderWidth > 0) {
            // The stroke is centred on its path, so radius minus half the width puts its outer
            // edge at the view's edge: radius 50 and border 4 give a ring from 46 to 50, where the
            // picture ends.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
