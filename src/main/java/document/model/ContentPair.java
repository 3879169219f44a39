/*
 * Plain holder pairing a Matrix2 style reference with a Path2 settings value.
 */
package document.model;

import app.io.Path2;

import app.io.Matrix2;

public final class ContentPair {
    public Matrix2 styleRef;
    public Path2 settings;
}
