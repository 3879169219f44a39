// Stand-in for the app's cloud services (Baidu AI token, OCR, plant and body segmentation APIs; the app server's translation), not to be had here: one HTTP server on loopback.
package cloudservice;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import javax.imageio.ImageIO;

/**
 * Answers the paths the app calls, in the shapes their callers parse, on a free port of this
 * machine's loopback address. The answers come from the requests: OCR from tesseract
 * ({@link TesseractOcr}), the others from plain stand-ins ({@link PlantStandIn},
 * {@link BodySegStandIn}, {@link TranslateStandIn}). A request that can't be served gets the
 * service's error shape.
 */
public final class CloudService {

    private static String sBaseUrl;

    private CloudService() {
    }

    /**
     * Starts the server, once, and gives its base URL (scheme, host and port).
     */
    public static synchronized String start() throws IOException {
        if (sBaseUrl == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/oauth/2.0/token", exchange -> answer(exchange, CloudService::token));
            server.createContext("/rest/2.0/ocr/v1/general_basic", exchange -> answer(exchange, fields -> ai(fields, TesseractOcr::answer)));
            server.createContext("/rest/2.0/image-classify/v1/plant", exchange -> answer(exchange, fields -> ai(fields, PlantStandIn::answer)));
            server.createContext("/rest/2.0/image-classify/v1/body_seg", exchange -> answer(exchange, fields -> ai(fields, BodySegStandIn::answer)));
            server.createContext("/api/trans/vip/translate", exchange -> answer(exchange, TranslateStandIn::answer));
            server.start();
            sBaseUrl = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
        }
        return sBaseUrl;
    }

    /**
     * The token service: a token for any client that names itself, lasting 30 days.
     */
    private static Map<String, Object> token(Map<String, String> fields) {
        Map<String, Object> ret = new LinkedHashMap<>();
        if (!"client_credentials".equals(fields.get("grant_type"))) {
            ret.put("error", "unsupported_grant_type");
            ret.put("error_description", "unsupported grant type");
        } else if (isEmpty(fields.get("client_id")) || isEmpty(fields.get("client_secret"))) {
            ret.put("error", "invalid_client");
            ret.put("error_description", "unknown client id");
        } else {
            // Baidu checks the id and secret, and its answer also carries refresh_token, scope and
            // session fields; here any non-empty pair passes and only these two fields come back.
            ret.put("access_token", "stand-in." + fields.get("client_id"));
            ret.put("expires_in", 2592000);
        }
        return ret;
    }

    /**
     * An AI service: the request needs a token and a picture (the Base64 "image" field).
     */
    private static Map<String, Object> ai(Map<String, String> fields, Function<BufferedImage, Map<String, Object>> service) {
        // Any non-empty token passes here, whereas Baidu rejects a token it did not issue or one
        // that has expired.
        if (isEmpty(fields.get("access_token"))) {
            return error(110, "Access token invalid or no longer valid");
        }
        if (isEmpty(fields.get("image"))) {
            return error(216200, "empty image");
        }
        BufferedImage picture;
        try {
            picture = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(fields.get("image"))));
        } catch (IOException | IllegalArgumentException e) {
            picture = null;
        }
        if (picture == null) {
            return error(216201, "image format error");
        }
        Map<String, Object> ret = service.apply(picture);
        if (ret == null) {
            return error(216630, "recognize error");
        }
        return ret;
    }

    /**
     * The error shape of the AI services.
     */
    static Map<String, Object> error(Object code, String msg) {
        // Baidu's answers, errors included, also carry a log_id; none of the answers made here
        // have one.
        Map<String, Object> ret = new LinkedHashMap<>();
        ret.put("error_code", code);
        ret.put("error_msg", msg);
        return ret;
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * Answers the exchange with the JSON of what the service makes of the query and form fields.
     */
    private static void answer(HttpExchange exchange, Function<Map<String, String>, Map<String, Object>> service) throws IOException {
        Map<String, String> fields = form(exchange.getRequestURI().getRawQuery());
        fields.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        byte[] json = new Gson().toJson(service.apply(fields)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, json.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(json);
        }
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (isEmpty(encoded)) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }
}
