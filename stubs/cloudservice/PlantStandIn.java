// Stand-in for the Baidu plant identification service (not to be had here): names the colours of what stands out from the picture's border, the commonest first.
package cloudservice;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PlantStandIn {

    private static final String[] HUES = {"Red", "Yellow", "Green", "Cyan", "Blue", "Magenta"};

    private PlantStandIn() {
    }

    /**
     * One candidate a colour of the foreground (see {@link BodySegStandIn#foreground}), named
     * after it, its score its share of the foreground; the first has an encyclopedia entry. Null
     * when nothing differs from the border.
     */
    static Map<String, Object> answer(BufferedImage picture) {
        boolean[][] foreground = BodySegStandIn.foreground(picture);
        Map<String, Integer> colours = new LinkedHashMap<>();
        int total = 0;
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                if (foreground[x][y]) {
                    colours.merge(colourName(picture.getRGB(x, y)), 1, Integer::sum);
                    total++;
                }
            }
        }
        if (total == 0) {
            return null;
        }
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(colours.entrySet());
        ranked.sort(Collections.reverseOrder(Map.Entry.comparingByValue()));
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map.Entry<String, Integer> colour : ranked) {
            Map<String, Object> candidate = new LinkedHashMap<>();
            candidate.put("name", colour.getKey() + " plant");
            candidate.put("score", Math.round(10000.0 * colour.getValue() / total) / 10000.0);
            // Baidu adds baike_info only when baike_num asks for it, and then with baike_url and
            // image_url as well; here the first candidate always gets it, with the description
            // alone.
            if (result.isEmpty()) {
                candidate.put("baike_info", Collections.singletonMap("description",
                        "A plant named after the main colour of what stands out in the picture."));
            }
            result.add(candidate);
        }
        Map<String, Object> ret = new LinkedHashMap<>();
        ret.put("result", result);
        return ret;
    }

    private static String colourName(int rgb) {
        float[] hsb = Color.RGBtoHSB(rgb >> 16 & 0xFF, rgb >> 8 & 0xFF, rgb & 0xFF, null);
        if (hsb[1] < 0.25f) {
            return hsb[2] < 0.3f ? "Black" : hsb[2] > 0.8f ? "White" : "Grey";
        }
        return HUES[Math.round(hsb[0] * 6) % 6];
    }
}
