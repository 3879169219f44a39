/*
 * Holds a fixed NameIndex of ODF attribute and element local names, from style-name references to
 * shape, animation and header or footer elements, for lookup by name.
 */
package document.model;

import app.io.NameIndex;

public abstract class OdfElementNames {
    public static final NameIndex KNOWN_ELEMENTS = new NameIndex(new String[]{"page-layout-name", "next-style-name", "style-name", "header", "header-left", "footer", "footer-left", "animate", "animateColor", "animateMotion", "animateTransform", "audio", "command", "iterate", "par", "seq", "set", "transitionFilter", "scene", "a", "caption", "circle", "connector", "control", "custom-shape", "ellipse", "frame", "g", "layer-set", "line", "measure", "page-thumbnail", "path", "polygon", "polyline", "rect", "regular-polygon", "forms", "notes", "footer-first", "header-first"});
}
