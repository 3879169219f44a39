// Stand-in for the Baidu body segmentation service (not to be had here): the foreground is the pixels that differ from the picture's border colour.
package cloudservice;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

final class BodySegStandIn {

    private BodySegStandIn() {
    }

    /**
     * The foreground cut out, as a Base64 PNG of the picture's size with a transparent background;
     * null when nothing differs from the border.
     */
    static Map<String, Object> answer(BufferedImage picture) {
        boolean[][] foreground = foreground(picture);
        BufferedImage cut = new BufferedImage(picture.getWidth(), picture.getHeight(), BufferedImage.TYPE_INT_ARGB);
        int count = 0;
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                if (foreground[x][y]) {
                    cut.setRGB(x, y, picture.getRGB(x, y) | 0xFF000000);
                    count++;
                }
            }
        }
        if (count == 0) {
            return null;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(cut, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Map<String, Object> ret = new LinkedHashMap<>();
        // person_num is always 1 here. Baidu counts the people it finds, lists them in
        // person_info, and also returns labelmap and scoremap unless the type field limits the
        // output.
        ret.put("person_num", 1);
        ret.put("foreground", Base64.getEncoder().encodeToString(png.toByteArray()));
        return ret;
    }

    /**
     * Which pixels differ from the border colour (the commonest colour of the edge pixels), with
     * room for the shifts of JPEG.
     */
    static boolean[][] foreground(BufferedImage picture) {
        int w = picture.getWidth();
        int h = picture.getHeight();
        Map<Integer, Integer> edge = new HashMap<>();
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                    edge.merge(picture.getRGB(x, y), 1, Integer::sum);
                }
            }
        }
        int border = edge.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
        boolean[][] foreground = new boolean[w][h];
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                int rgb = picture.getRGB(x, y);
                int diff = Math.abs((rgb >> 16 & 0xFF) - (border >> 16 & 0xFF))
                        + Math.abs((rgb >> 8 & 0xFF) - (border >> 8 & 0xFF))
                        + Math.abs((rgb & 0xFF) - (border & 0xFF));
                foreground[x][y] = diff > 60;
            }
        }
        return foreground;
    }
}
