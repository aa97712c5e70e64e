/*
 * Draws its image as a circle with an optional ring border, using a BitmapShader scaled
 * center-crop style into the area inside the border. Every image setter turns its input into a
 * bitmap and calls setup, which builds the paints and geometry from the current size and border.
 * onSizeChanged and setBorderWidth call setup again. Setup is deferred until the constructor has
 * finished, and onDraw only paints the two circles from the precomputed radii.
 */
package com.daltezo.ahead.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.daltezo.ahead.R;

public class CircleImageView extends AppCompatImageView {

    public static final ScaleType SCALE_TYPE = ScaleType.CENTER_CROP;
    public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    public final RectF imageRect = new RectF();
    public final RectF viewRect = new RectF();
    public final Matrix shaderMatrix = new Matrix();
    public final Paint imagePaint = new Paint();
    public final Paint borderPaint = new Paint();

    public Bitmap bitmap;
    public BitmapShader shader;
    public int borderColor = Color.BLACK;
    public int borderWidth = 0;
    public float borderRadius;
    public float imageRadius;
    public int bitmapWidth;
    public int bitmapHeight;
    public boolean isInitialized;
    /**
     * Has no initializer, so a true value written by setup during the superclass constructor
     * survives field initialization and is handled at the end of this constructor.
     */
    public boolean pendingSetup;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Calls super directly, because this class's setScaleType applies nothing; it only rejects
        // types other than CENTER_CROP.
        super.setScaleType(SCALE_TYPE);

        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0);
        int borderWidth = styledAttributes.getDimensionPixelSize(R.styleable.CircleImageView_civ_border_width, 0);
        int borderColor = styledAttributes.getColor(R.styleable.CircleImageView_civ_border_color, Color.BLACK);
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        styledAttributes.recycle();

        this.isInitialized = true;

        // The superclass constructor may already have called an image setter. That setup request
        // waited in pendingSetup and runs now that the border values have been read.
        if (this.pendingSetup) {
            this.setup();
            this.pendingSetup = false;
        }
    }

    public final void setup() {

        // Until construction completes, the final Rect and Paint fields are not yet assigned, so
        // setup only records that it is needed.
        if (!this.isInitialized) {
            this.pendingSetup = true;
            return;
        }

        // Without a bitmap there is nothing to shade; geometry is computed on the next call that
        // supplies one.
        if (this.bitmap == null) {
            return;
        }

        this.shader = new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        this.imagePaint.setAntiAlias(true);
        this.imagePaint.setShader(shader);

        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setColor(this.borderColor);
        this.borderPaint.setStrokeWidth(this.borderWidth);

        this.bitmapHeight = this.bitmap.getHeight();
        this.bitmapWidth = this.bitmap.getWidth();

        this.viewRect.set(0, 0, this.getWidth(), this.getHeight());
        // The stroke is centred on its radius, so subtracting the width keeps the ring inside the
        // view. For example, a 100x100 view with width 4 gives border radius 48, an image rect of
        // 4..96 and image radius 46.
        this.borderRadius = Math.min((this.viewRect.height() - this.borderWidth) / 2, (this.viewRect.width() - this.borderWidth) / 2);
        this.imageRect.set(this.borderWidth, this.borderWidth, this.viewRect.width() - this.borderWidth, this.viewRect.height() - this.borderWidth);
        this.imageRadius = Math.min(this.imageRect.height() / 2, this.imageRect.width() / 2);

        this.updateShaderMatrix();
        this.invalidate();
    }

    public final void updateShaderMatrix() {
        float scale;
        float dx = 0;
        float dy = 0;

        this.shaderMatrix.set(null);

        // Compares aspect ratios without dividing. It is true when the bitmap is relatively wider
        // than the image rect; the bitmap is then scaled to fill the height and centred
        // horizontally, otherwise scaled to the width and centred vertically. For example, a
        // 200x100 bitmap in a 92x92 rect scales by 0.92 to 184 wide, and dx of -46 crops equal
        // amounts from both sides.
        if (this.bitmapWidth * this.imageRect.height() > this.imageRect.width() * this.bitmapHeight) {
            scale = this.imageRect.height() / (float) this.bitmapHeight;
            dx += (this.imageRect.width() - this.bitmapWidth * scale) * 0.5f;
        } else {
            scale = this.imageRect.width() / (float) this.bitmapWidth;
            dy += (this.imageRect.height() - this.bitmapHeight * scale) * 0.5f;
        }

        this.shaderMatrix.setScale(scale, scale);
        // Offsets are rounded to whole pixels and shifted by the border width, so the image starts
        // inside the ring.
        this.shaderMatrix.postTranslate((int) (dx + 0.5f) + this.borderWidth, (int) (dy + 0.5f) + this.borderWidth);

        this.shader.setLocalMatrix(this.shaderMatrix);
    }

    @Override
    public ScaleType getScaleType() {
        return SCALE_TYPE;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Any other type throws. CENTER_CROP is accepted but changes nothing, since the shader
        // matrix already crops.
        if (scaleType != SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    @Override
    public void onDraw(Canvas canvas) {

        // With no drawable, nothing is drawn. The image circle is drawn first so the border paints
        // over its edge.
        if (this.getDrawable() == null) {
            return;
        }

        canvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2, this.imageRadius, this.imagePaint);
        canvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2, this.borderRadius, this.borderPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.setup();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.bitmap = bitmap;
        this.setup();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        this.bitmap = this.drawableToBitmap(drawable);
        this.setup();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        this.bitmap = this.drawableToBitmap(this.getDrawable());
        this.setup();
    }

    public final Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable's bitmap is returned as is.
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            // A colour drawable becomes a 1x1 bitmap; scaling and CLAMP tiling then spread that
            // pixel over the whole circle.
            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    public int getBorderColor() {
        return this.borderColor;
    }

    public void setBorderColor(int borderColor) {
        // Colour affects only the paint, so no geometry rebuild is needed; an equal value returns
        // early.
        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        this.borderPaint.setColor(this.borderColor);
        this.invalidate();
    }

    public int getBorderWidth() {
        return this.borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }

        // Width changes the radii and the image rect, so setup runs again.
        this.borderWidth = borderWidth;
        this.setup();
    }
}
