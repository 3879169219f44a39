package com.valtaza.pdf.lib.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * PdfUtil's failures. Its successes need a PDF engine, which Robolectric lacks: PdfRenderer
 * cannot open a file and PdfDocument refuses every page.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfUtilTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();

    /**
     * A PDF that is gone by the time it is converted gives no pages and no images.
     */
    @Test
    public void pdf2ImgOfMissingFileGivesNoPages() throws Exception {
        PdfUtil.pdf2Img(Uri.fromFile(new File(app.getFilesDir(), "gone.pdf")), new IPdf2ImgListener() {
            @Override
            public void onStart() {
                calls.add("start");
            }

            @Override
            public void onEnd(int pageCount, List<String> imgPaths) {
                calls.add("end " + pageCount + " " + imgPaths);
            }
        });
        waitForEnd();
        assertEquals(List.of("start", "end 0 []"), calls);
    }

    /**
     * A file that is not an image is left out of the PDF; with nothing left, no PDF is written.
     */
    @Test
    public void img2PdfOfNoImageWritesNothing() throws Exception {
        File notImage = new File(app.getFilesDir(), "notes.png");
        try (FileOutputStream out = new FileOutputStream(notImage)) {
            out.write("not an image".getBytes());
        }
        PdfUtil.img2Pdf(Collections.singletonList(notImage.getPath()), new IPdfCreateListener() {
            @Override
            public void onStart() {
                calls.add("start");
            }

            @Override
            public void onEnd(boolean success, String pdfPath) {
                calls.add("end " + success + " " + pdfPath);
            }
        });
        waitForEnd();
        assertEquals(List.of("start", "end false null"), calls);
        File pdfDir = new File(app.getFilesDir(), "pdf");
        assertFalse(pdfDir.exists() && pdfDir.list().length > 0);
    }

    private void waitForEnd() throws InterruptedException {
        for (int i = 0; i < 500 && calls.size() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
