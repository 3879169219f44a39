/*
 * A FontSpec pairing attribute ids with resolver functions, plus a scale. The convenience
 * constructors wrap single values into one-element arrays and all pass a scale of 0.
 */
package document.model;

import app.format.FontSpec;

public final class SpacingRule extends FontSpec {

    public SpacingRule(int authorAttrs, DoubleAttributeNode resolveFn) {
        this(new int[] { authorAttrs }, new Context22[]{resolveFn}, 0);
    }

    public SpacingRule(int[] spacingAttrs, Context22[] correctionFns) {
        this(spacingAttrs, correctionFns, 0);
    }

    public SpacingRule(int[] spacingAttrs, ColorModifier correctionFns) {
        this(spacingAttrs, new Context22[]{correctionFns}, 0);
    }

    public SpacingRule(int attribute, ColorModifier correctionFn) {
        this(new int[] { attribute }, new Context22[]{correctionFn}, 0);
    }

    /**
     * Only this constructor sets the scale; the super call always receives 0 as its first
     * argument.
     */
    public SpacingRule(int[] authorAttrs, Context22[] resolveFns, double scale) {
        super(0, authorAttrs, resolveFns);
        this.scale = scale;
    }

    public final double scale;
}
