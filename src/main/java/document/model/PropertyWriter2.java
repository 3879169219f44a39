package document.model;

import app.io.ByteState;

public final class PropertyWriter2 {
    public Output outputHandler;

    public PropertyWriter2(Output output) {
        this.outputHandler = output;
    }

    /**
     * The argument is ignored; this only clears the output flag.
     */
    public void clearFlag(String str) {
        this.outputHandler.setFlag(false);
    }

    public void addText(String str) {
        this.outputHandler.writeText(str);
    }

    public void setLabel(String str) {
        this.outputHandler.writeLabel(str, null);
    }

    /**
     * Booleans are written as "t"/"f" and ByteState values through ByteFormat. Anything else goes
     * to writeObject.
     */
    public void setValue(Object obj, String str) {
        if (obj instanceof Boolean) {
            this.outputHandler.setAttribute(str, ((Boolean) obj).booleanValue() ? "t" : "f");
        } else if (obj instanceof ByteState) {
            this.outputHandler.setAttribute(str, ByteFormat.format((ByteState) obj, true, false));
        } else {
            this.outputHandler.writeObject(obj, str);
        }
    }

    /**
     * The attribute is written only when the value differs from the default, so unchanged booleans
     * leave no trace.
     */
    public void setBoolIfChanged(String str, boolean z, boolean z2) {
        if (z != z2) {
            String str2 = z ? "t" : "f";
            this.outputHandler.putAttribute(str, str2);
        }
    }

    public void setString(String str, String str2) {
        this.outputHandler.putAttribute(str, str2);
    }

    public void setTag(String str) {
        this.outputHandler.writeTag(str);
    }

    /**
     * Leaves `outputHandler` null, so it must be assigned before any write.
     */
    public PropertyWriter2() {
    }
}
