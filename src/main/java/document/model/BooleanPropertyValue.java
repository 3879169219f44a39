package document.model;

/**
 * A node whose property 57 holds a boolean value.
 */
public final class BooleanPropertyValue extends AbstractNode {

    public boolean getBooleanValue()  {
        // Unboxing throws if property 57 is absent or not a Boolean.
        return (boolean) getProperty(57);
    }

    public BooleanPropertyValue(Object text) {
        super(text);
    }

}
