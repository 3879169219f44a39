/*
 * Base box for a shape that wraps an inset inner box and measures it together with a frame and a
 * text frame. Both frames are built lazily from the story table: a story type from a subclass,
 * minus 12, indexes the table's entries, and the resulting box is attached to this shape and kept
 * in a field. The width measures add the frame's width, when it is shown, to the inner box plus
 * its inset.
 */
package document.model;

public abstract class PositionedShape extends ContainerBox {
    public BoxRow frame;
    public ContainerBox cachedFrame;
    public Context2 anchor;

    @Override
    public final int getMinWidth() {
	LayoutElement inner = this.inner;
	int inset = ((InsetBox) inner).inset;
	int width = ((InsetBox) inner).getMinWidth() + inset;
	// The result is also stored in minWidth.
	return minWidth = getLeftOffset() + width;
    }

    @Override
    public final int getMaxWidth() {
        return 0;
    }

    public final int getLeftOffset() {
	int offset = 0;
	// The frame counts only when invisible content is not hidden or the frame is visible;
	// otherwise the offset stays 0.
	if (getFrame() != null) {
	    if (!getOptions().hideInvisible() ||
		getFrame().isVisible()) {
		offset = getFrame().getMinWidth();
	    }
	}
	return offset;
    }

    public final int getRightEdge() {
        return getTextFrame().getMinWidth() + getLeftOffset();
    }

    public final BoxRow getFrame() {
	// Built on the first call only; story type 12 gives slot 0 and type 15 gives slot 3. A missing
	// entry yields an EmptyStoryBox. That box is cached, but the instanceof check returns null
	// unless it is a BoxRow.
	if (cachedFrame == null) {
	    StoryTable stories = getStoryHost().getStories();
	    int anchorId = getAnchorType();
	    // Story entries are stored from story type 12 on.
	    int slot = anchorId - 12;
	    if (slot >= 0) {
		Story[] entries = stories.entries;
		if (slot <= entries.length) {
		    StoryEntry entry = entries[slot];
		    Story story;
		    if (entry == null) {
			story = null;
		    } else {
			story = new Story(anchorId, entry.source);
			StoryUtil.copyInto(entry, story);
		    }
		    ContainerBox frame;
		    if (story != null) {
			frame = (BoxRow) story.box;
			frame.storyOwner = getStoryOwner();
		    } else {
			frame = new EmptyStoryBox();
		    }
		    frame.attach(this);
		    cachedFrame = frame;
		    return (cachedFrame instanceof BoxRow ?
			(BoxRow) cachedFrame :
			null);
		}
	    }
	    // Reached when the story type is below 12.
	    throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: storyType");
	}
	return (cachedFrame instanceof BoxRow ?
	    (BoxRow) cachedFrame :
	    null);
    }

    public final BoxRow getTextFrame() {
	if (frame == null) {
	    // The story type is the default size, unless the shape is anchored to the page and either
	    // invisible content is not hidden or the wrap mode is 16.
	    int wrapMode = getDefaultSize();
	    if (isAnchoredToPage() &&
		(!getOptions().hideInvisible() || getWrapMode() == 16)) {
		wrapMode = getWrapMode();
	    }
	    StoryTable stories = getStoryHost().getStories();
	    int slot = wrapMode - 12;
	    if (slot >= 0) {
		Story[] entries = stories.entries;
		if (slot <= entries.length) {
		    StoryEntry entry = entries[slot];
		    Story story;
		    if (entry == null) {
			story = null;
		    } else {
			story = new Story(wrapMode, entry.source);
			StoryUtil.copyInto(entry, story);
		    }
		    (frame = (BoxRow) story.box).storyOwner = getStoryOwner();
		    frame.attach(this);
		    return frame;
		}
	    }
	    throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: storyType");
	}
	return frame;
    }

    @Override
    public final int trailingEdge() {
	LayoutElement inner = this.inner;
	int inset = ((InsetBox) inner).inset;
	int edge = inner.trailingEdge() + inset;
	return getLeftOffset() + edge;
    }

    @Override
    public final void detach() {
	// When there is a parent box, the owner lays that box out again and cachedBox is cleared
	// before the shape is removed from its owner.
	if (getParentBox() != null) {
	    ((FlowContainer) (FlowNode) this.owner).layoutBlock((LayoutBox) getParentBox());
	    cachedBox = null;
	}
	FlowNode owner = (FlowNode) this.owner;
	if (owner != null) {
	    owner.removeChild(this);
	}
    }

    public abstract boolean isAnchoredToPage();

    public abstract int getAnchorType();

    public abstract int getWrapMode();

    public abstract int getDefaultSize();

}
