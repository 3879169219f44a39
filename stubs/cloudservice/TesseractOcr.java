// Replacement for the Baidu general OCR service (not to be had here): Debian's tesseract (tesseract-ocr, with its eng and chi-sim data) reads the picture.
package cloudservice;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class TesseractOcr {

    private TesseractOcr() {
    }

    /**
     * The lines tesseract reads in the picture, top to bottom, in the service's shape; null when
     * it reads none.
     */
    static Map<String, Object> answer(BufferedImage picture) {
        List<String> lines;
        try {
            lines = read(picture);
        } catch (IOException e) {
            return CloudService.error(282000, "internal error");
        }
        if (lines.isEmpty()) {
            return null;
        }
        List<Map<String, String>> words = new ArrayList<>();
        for (String line : lines) {
            words.add(Collections.singletonMap("words", line));
        }
        Map<String, Object> ret = new LinkedHashMap<>();
        ret.put("words_result", words);
        ret.put("words_result_num", words.size());
        return ret;
    }

    private static List<String> read(BufferedImage picture) throws IOException {
        File png = File.createTempFile("ocr", ".png");
        try {
            ImageIO.write(picture, "png", png);
            // Baidu follows the request's language_type field, which defaults to Chinese and
            // English; here the languages are always English and simplified Chinese, whatever the
            // request asks.
            Process tesseract = new ProcessBuilder("tesseract", png.getPath(), "stdout", "-l", "eng+chi_sim")
                    .redirectError(ProcessBuilder.Redirect.DISCARD)
                    .start();
            String text = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (tesseract.waitFor() != 0) {
                throw new IOException("tesseract failed");
            }
            List<String> lines = new ArrayList<>();
            for (String line : text.split("\n")) {
                if (!line.trim().isEmpty()) {
                    lines.add(line.trim());
                }
            }
            return lines;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        } finally {
            png.delete();
        }
    }
}
