/*
 * Base for paint processors that own an Android Paint with its shader and an optional bitmap. The
 * constructor makes a fill-style Paint, setShader keeps the field and the Paint in step, and close
 * or dispose recycle the bitmap and drop all three references, after which setShader fails on the
 * null paint.
 */
package app.io;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.Shader;

public abstract class ShaderPaint implements Processor, AutoCloseable {

    public static final BitmapShader TILE_SHADER;

    static {
        BitmapShader shader = new BitmapShader(DefaultTextures.DEFAULT_BITMAP, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(shader);

        // Shared static shader that mirrors the default bitmap in both directions.
        TILE_SHADER = new BitmapShader(DefaultTextures.DEFAULT_BITMAP, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);

        // Any failure from emptyPng is swallowed so it cannot abort class initialization.
        try {
            ImageSupport.emptyPng();
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Sets the shader and applies it to the paint
     *
     * @param shader new shader
     */
    public final void setShader(Shader shader) {
        this.shader = shader;
        paint.setShader(shader);
    }

    public Shader shader;
    public Paint paint;
    public Bitmap bitmap;

    public ShaderPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void close() {
        dispose();
    }

    @Override
    public final void dispose() {
        if (shader != null) {
            shader = null;
        }
        if (bitmap != null) {
            // Clearing each reference after release lets dispose run again without recycling the
            // bitmap twice.
            bitmap.recycle();
            bitmap = null;
        }
        if (paint != null) {
            paint = null;
        }
    }
}
