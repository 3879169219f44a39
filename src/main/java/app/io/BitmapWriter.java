/*
 * Encodes an Android Bitmap into a DataStream in one of five numbered formats and falls back along
 * the encoder chain when encoding fails. encodeBitmap is the entry point: it records the stream
 * position, sends formats 5 and 6 to Bitmap.compress, format 7 to a FrameEncoder, format 8 to
 * writeRaster and format 9 to writeGif. Any failure rewinds the stream to the recorded position
 * and replays the same format on the next BitmapWriter in the chain. The three null-bitmap paths
 * shown here write the shared empty-image placeholder instead of encoding.
 */
package app.io;

import android.graphics.Bitmap;

import common.StreamRef;

import java.io.IOException;
import java.io.OutputStream;

public final class BitmapWriter extends EncoderChain {
    /**
     * Stores the bitmap on the options first, so the options hold the last bitmap tried even when
     * it is null and only the placeholder is written.
     */
    public static void writeRaster(Bitmap bitmap, DataStream stream, EncodeOptions options) {
        options.bitmap = bitmap;
        if (options.bitmap == null) {
            byte[] placeholder = Placeholders.emptyImage();
            stream.write(placeholder, 0, placeholder.length);
        } else {
            int colorType = options.colorType;
            int compression = options.compression;
            // The image takes its size from the bitmap and its resolution from the options' x and
            // y DPI, narrowed to float; colour type, compression and mode are passed to the
            // encoder unchanged.
            RasterImage image = new RasterImage(bitmap.getWidth(), bitmap.getHeight(), (float) options.xDpi, (float) options.yDpi);
            image.pixels = bitmap;
            new RasterEncoder().encode(image, stream, colorType, compression, options.mode);
        }
    }

    /**
     * Writes a single-frame GIF. Exceptions are printed and rethrown, so a failed GIF reaches
     * the fallback chain in encodeBitmap.
     */
    public static void writeGif(Bitmap bitmap, DataStream stream, EncodeOptions options) {
        options.bitmap = bitmap;
        if (options.bitmap == null) {
            byte[] placeholder = Placeholders.emptyImage();
            stream.write(placeholder, 0, placeholder.length);
            return;
        }
        StreamOutput output = null;
        try {
            output = new StreamOutput(stream);
            GifEncoder encoder = new GifEncoder();
            // The encoder's fields are set by hand before any frame is added: a 256-entry usage
            // table, first-frame state, size not yet set, and the shared output.
            encoder.started = false;
            encoder.usedEntries = new boolean[256];
            encoder.firstFrame = true;
            encoder.sizeSet = false;
            encoder.out = output;
            // started ends up true only if all six signature bytes were written; an IOException
            // there is swallowed, and addFrame and finish still run.
            boolean headerWritten = true;
            try {
                for (int i = 0; i < 6; i++) {
                    encoder.out.write((byte) "GIF89a".charAt(i));
                }
            } catch (IOException e) {
                headerWritten = false;
            }
            encoder.started = headerWritten;
            encoder.addFrame(bitmap);
            encoder.finish();
        } catch (Exception e) {
            e.printStackTrace();
            throw sneakyThrow(e);
        } finally {
            // Flush and close each report their own IOException without rethrowing, so a close
            // failure never hides the encoding exception rethrown above.
            if (output != null) {
                try {
                    output.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A null options object is replaced by fresh defaults, and the requested format is stored on
     * the options so the catch block can replay it from there.
     */
    public final void encodeBitmap(Bitmap bitmap, DataStream stream, int format, EncodeOptions options) {
        if (options == null) {
            options = new EncodeOptions();
        }
        options.format = format;
        // The start position is what the catch block seeks back to, so a partial write from a
        // failed encoder is overwritten by the fallback.
        long start = stream.position();
        try {
            int requested = options.format;
            if (requested == 5) {
                options.bitmap = bitmap;
                StreamOutput output = new StreamOutput(stream);
                int quality = options.quality;
                if (bitmap != null) {
                    // JPEG quality comes from options.quality, while the PNG branch always passes
                    // 100.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
                } else {
                    output.write(Placeholders.emptyImage());
                }
            } else if (requested == 6) {
                options.bitmap = bitmap;
                OutputStream output = new StreamOutput(stream);
                if (bitmap != null) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                } else {
                    output.write(Placeholders.emptyImage());
                }
            } else if (requested != 7) {
                if (requested == 8) {
                    writeRaster(bitmap, stream, options);
                } else if (requested == 9) {
                    writeGif(bitmap, stream, options);
                }
            } else {
                options.bitmap = bitmap;
                if (bitmap == null) {
                    byte[] placeholder = Placeholders.emptyImage();
                    stream.write(placeholder, 0, placeholder.length);
                } else {
                    FrameEncoder encoder = new FrameEncoder();
                    try {
                        encoder.begin(stream);
                        encoder.encodeFrame(bitmap);
                    } catch (Exception e) {
                        // a failed frame is rethrown; the stream is still committed below
                        throw sneakyThrow(e);
                    } finally {
                        // The stream is committed even when the frame failed; the failure then
                        // rewinds it before the fallback writes.
                        StreamRef ref = encoder.output;
                        try {
                            ref.stream.commit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // rewind and let the next encoder in the chain try the same format
            stream.seek(start);
            EncoderChain next = this.fallback;
            if (next != null) {
                // The fallback is cast to BitmapWriter, so every link in the chain has to be one.
                // Each retry can in turn fall back to its own successor.
                BitmapWriter writer = (BitmapWriter) next;
                int retry = options.format;
                if (retry == 5) {
                    writer.encodeBitmap(bitmap, stream, 5, options);
                } else if (retry == 6) {
                    writer.encodeBitmap(bitmap, stream, 6, options);
                } else if (retry == 7) {
                    writer.encodeStreamed(bitmap, stream, options);
                } else if (retry == 8) {
                    writer.encodeBitmap(bitmap, stream, 8, options);
                } else if (retry == 9) {
                    // The GIF retry passes null options, so the next writer starts from default
                    // options rather than the caller's.
                    writer.encodeBitmap(bitmap, stream, 9, null);
                }
            } else {
                throw sneakyThrow(new Exception(th));
            }
        }
    }

    /**
     * Routes through encodeBitmap with format 7, which the fallback path uses to replay a failed
     * format-7 encode.
     */
    public final void encodeStreamed(Bitmap bitmap, DataStream stream, EncodeOptions options) {
        encodeBitmap(bitmap, stream, 7, options);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so a checked exception escapes
        // undeclared. The RuntimeException return type lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
