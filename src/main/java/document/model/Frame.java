package document.model;

public abstract class Frame implements Cloneable {
    public Container3 owner;
    public ParagraphProps settings;

    // A frame of a frameset page: its name, source, margins, size and the frames it splits into.
    public String name;
    public String source;
    public String title;
    public boolean frameset;
    public int layout;
    public FrameList children;
    public int sizeType;
    public double size;
    public int borderMode;
    public int borderWidth;
    public int marginWidth;
    public int marginHeight;
    public boolean scrolling;
    public int frameSpacing;

    public String getName() {
        return this.name;
    }

    public String getSource() {
        return this.source;
    }

    public boolean isFrameset() {
        return this.frameset;
    }

    public void attach(final Container3 owner) {
        this.owner = owner;
        // Settings are created on demand and overwritten from the owner's primary props.
        this.getProps().copyFrom(owner.getPrimary());
    }

    public Frame copyFrame() {
        Frame copy = null;
        try {
            copy = (Frame) this.clone();
            if (this.settings != null) {
                // Settings are cloned so the copy never shares them; a null stays null and is
                // created lazily by getProps.
                copy.settings = this.settings.clonedCopy();
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public final ParagraphProps getProps() {
        if (this.settings == null) {
            this.settings = new ParagraphProps();
        }
        return this.settings;
    }
}
