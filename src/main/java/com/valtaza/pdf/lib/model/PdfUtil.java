/*
 * Converts between image files and PDFs on one shared single-thread executor, so conversions run
 * one at a time in submission order. Each public method calls onStart on the caller's thread,
 * queues the work, and posts onEnd through a main-looper Handler. createPdf and renderPdf do the
 * file work and report failure as null or 0 instead of throwing. dir and newFile create output
 * folders on demand and name files by the current time.
 */
package com.valtaza.pdf.lib.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Images to PDF and PDF to images. The work runs on a background thread; the listeners are called
 * on the main thread. Output files go to the app's files dir, under pdf/ and pdfImg/.
 */
public class PdfUtil {
    /**
     * A single worker thread: concurrent calls queue behind each other, so two conversions never
     * write files at the same time.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper; every onEnd goes through it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Builds one PDF with a page per image, each page the size of its image. Images that can't be
     * decoded are skipped; with none left the result is a failure.
     */
    public static void img2Pdf(List<String> imgPaths, IPdfCreateListener listener) {
        if (listener != null) {
            listener.onStart();
        }
        EXECUTOR.execute(() -> {
            String pdfPath = createPdf(imgPaths);
            if (listener != null) {
                // success is derived from the path: non-null means written.
                MAIN.post(() -> listener.onEnd(pdfPath != null, pdfPath));
            }
        });
    }

    /**
     * Renders every page of the PDF at uri to a PNG file, at twice the page's point size.
     */
    public static void pdf2Img(Uri pdfUri, IPdf2ImgListener listener) {
        if (listener != null) {
            listener.onStart();
        }
        EXECUTOR.execute(() -> {
            List<String> imgPaths = new ArrayList<>();
            // imgPaths is filled on the worker thread and handed to the main thread only after
            // rendering has ended.
            int pageCount = renderPdf(pdfUri, imgPaths);
            if (listener != null) {
                MAIN.post(() -> listener.onEnd(pageCount, imgPaths));
            }
        });
    }

    private static String createPdf(List<String> imgPaths) {
        // Null or empty input returns null before any document is opened.
        if (imgPaths == null || imgPaths.isEmpty()) {
            return null;
        }
        PdfDocument document = new PdfDocument();
        try {
            int pageNumber = 0;
            for (String path : imgPaths) {
                // A null entry or an undecodable file gives a null bitmap. It is skipped without
                // using up a page number.
                Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    continue;
                }
                // Counts only the pages actually added. For example, paths [a, broken, c] give
                // pages 1 and 2.
                pageNumber++;
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(
                        bitmap.getWidth(), bitmap.getHeight(), pageNumber).create();
                PdfDocument.Page page = document.startPage(pageInfo);
                // Drawn at the origin, unscaled and with no paint, so the image exactly covers its
                // page.
                page.getCanvas().drawBitmap(bitmap, 0f, 0f, null);
                document.finishPage(page);
                // Freed as soon as its page is finished, so only one decoded image is held at a
                // time.
                bitmap.recycle();
            }
            // Every path failed to decode, so no output file is created.
            if (pageNumber == 0) {
                return null;
            }
            File file = newFile("pdf", ".pdf");
            // Try-with-resources closes the stream before the path is returned.
            try (OutputStream out = new FileOutputStream(file)) {
                document.writeTo(out);
            }
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every exit, including the early null returns.
            document.close();
        }
    }

    /**
     * Fills imgPaths and returns the page count, or 0 when the PDF can't be read.
     */
    private static int renderPdf(Uri pdfUri, List<String> imgPaths) {
        // A null uri gives 0 without touching the content resolver or any files.
        if (pdfUri == null) {
            return 0;
        }
        Context context = Utils.getApp();
        // The descriptor is opened read-only. The nested try closes the renderer first, then the
        // descriptor.
        try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(pdfUri, "r")) {
            if (fd == null) {
                return 0;
            }
            try (PdfRenderer renderer = new PdfRenderer(fd)) {
                int pageCount = renderer.getPageCount();
                // One timestamp per call, shared by all pages: the files of one PDF share a prefix
                // and differ by 1-based page number, as stamp_1.png, stamp_2.png.
                long stamp = System.currentTimeMillis();
                for (int i = 0; i < pageCount; i++) {
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        // Twice the point size on each side. For example, a 612 by 792 page
                        // becomes a 1224 by 1584 bitmap, four times the pixels.
                        Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2,
                                Bitmap.Config.ARGB_8888);
                        // Pages are rendered over white, as they look on paper.
                        new Canvas(bitmap).drawColor(Color.WHITE);
                        // With no clip and no transform, the page is scaled to fill the whole
                        // bitmap.
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        // dir is called for each page and creates the folder only if it is
                        // missing.
                        File file = new File(dir("pdfImg"), stamp + "_" + (i + 1) + ".png");
                        try (OutputStream out = new FileOutputStream(file)) {
                            // PNG is lossless, so the quality argument of 100 has no effect on the
                            // output.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        }
                        bitmap.recycle();
                        imgPaths.add(file.getAbsolutePath());
                    }
                }
                // Returned only after every page has been written and added to imgPaths.
                return pageCount;
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // Paths of pages written before the failure are dropped from the list, so the listener
            // sees 0 pages and an empty list.
            imgPaths.clear();
            return 0;
        }
    }

    private static File dir(String name) {
        // Inside the app-private files directory, under the given subfolder name.
        File dir = new File(Utils.getApp().getFilesDir(), name);
        if (!dir.exists()) {
            // Created with any missing parent folders on first use.
            dir.mkdirs();
        }
        return dir;
    }

    private static File newFile(String dirName, String ext) {
        // Named by the current millisecond plus the extension, as pdf/<millis>.pdf.
        return new File(dir(dirName), System.currentTimeMillis() + ext);
    }
}
