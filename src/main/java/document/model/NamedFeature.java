/*
 * A FeatureBase whose name and value are given to the constructor.
 */
package document.model;

public final class NamedFeature extends FeatureBase {
    public NamedFeature(String name, int value) {
        super(name, value);
    }
}
