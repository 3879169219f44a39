/*
 * Forwards property writes to an Output. Booleans are encoded as "t" or "f", ByteState values go
 * through ByteFormat, and all other values go to writeObject. The no-argument constructor leaves
 * outputHandler null, so it must be assigned before any write.
 */
package document.model;

import app.io.ByteState;

public final class PropertyWriter2 {
    public Output outputHandler;

    public PropertyWriter2(Output output) {
        this.outputHandler = output;
    }

    public void clearFlag(String name) {
        // The name is ignored, and only the output's flag is cleared.
        this.outputHandler.setFlag(false);
    }

    public void addText(String text) {
        this.outputHandler.writeText(text);
    }

    public void setLabel(String label) {
        this.outputHandler.writeLabel(label, null);
    }

    public void setValue(Object value, String name) {
        if (value instanceof Boolean) {
            this.outputHandler.setAttribute(name, ((Boolean) value).booleanValue() ? "t" : "f");
        } else if (value instanceof ByteState) {
            this.outputHandler.setAttribute(name, ByteFormat.format((ByteState) value, true, false));
        } else {
            this.outputHandler.writeObject(value, name);
        }
    }

    /**
     * Writes nothing when the value equals its default, so only changed flags are written.
     */
    public void setBoolIfChanged(String name, boolean value, boolean defaultValue) {
        if (value != defaultValue) {
            this.outputHandler.putAttribute(name, value ? "t" : "f");
        }
    }

    public void setString(String name, String value) {
        this.outputHandler.putAttribute(name, value);
    }

    public void setTag(String tag) {
        this.outputHandler.writeTag(tag);
    }

    public PropertyWriter2() {
    }
}
