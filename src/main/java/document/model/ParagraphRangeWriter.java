/*
 * Writes a text range into the paragraph at a formula field's run position, using a WriterContext
 * built for the run's owner document at the stored level. Before writing, it looks backward for
 * the nearest preceding container that has content and the same selection state as the run's
 * block, and applies that container's formatting. The text is then written either as runs split at
 * each en space or through the space-splitting helper.
 */
package document.model;

import document.PendingRun;

import app.io.ListUtil;
import app.io.StringUtils;
import java.util.Iterator;

public final class ParagraphRangeWriter extends BaseAction {
	public final ImageResource range;

	/**
	 * Copied onto the WriterContext at the start of each writeRange call.
	 */
	public int level;

	public ParagraphRangeWriter(FormulaField formulaField, String text, boolean bl) {
    this(formulaField, new ImageResource(TextRun.parse(text), false), bl);
	}

  public ParagraphRangeWriter(FormulaField formulaField, ImageResource imageResource, boolean b2) {
    super(formulaField, b2);
    this.range = imageResource;
  }

  @Override
	public final void writeRange() {
		FormulaField formula = (FormulaField) this.target;
		Document vDoc = ((FieldBlock) formula.run.source).ownerDocument();
		WriterContext docWriter = new WriterContext(vDoc);
		docWriter.level = this.level;
		FieldBlock block;
    DocumentConverter pending =
        formula.run;
    block = (FieldBlock) pending.source;
    ParagraphNode parent = (ParagraphNode) pending.cursor;
		ContentItem currentContent = block;
		docWriter.setTarget(parent);
		FormulaField fieldCtx = (FormulaField) this.target;
		// Selection is read from the field's view when it has one, otherwise from the block
		// itself.
		boolean vBlock1 = fieldCtx.hasView() ? fieldCtx.getView().state.selection.contains(block) : block.isSelected();
		// Walk back to the nearest non-empty container with the same selection state
		ContainerNode prevContainer;
		// Starts at the block's previous sibling. When the siblings run out, prevContainer is left
		// null and no format is applied.
		do {
			currentContent = currentContent.prevSibling;
			prevContainer = currentContent instanceof ContainerNode ? (ContainerNode) currentContent : null;
			if (prevContainer != null) {
				// Nodes of type 21 count as valid when they have a non-empty name; other
				// containers count as valid only when LayoutUtils does not judge them blank.
				boolean isContainerValid = (prevContainer.nodeType() == 21) ?
						!StringUtils.isEmpty(prevContainer.getName()) :
						!LayoutUtils.isBlank(prevContainer);

				if (isContainerValid) {
					FormulaField fieldCursor = (FormulaField) this.target;
					boolean vBlock2 = fieldCursor.hasView() ? fieldCursor.getView().state.selection.contains(prevContainer) : prevContainer.isSelected();
					if (vBlock2 == vBlock1)
						break;
				}
			}
		} while (currentContent != null);

		if (prevContainer != null)
			docWriter.applyFormat(prevContainer.properties);

		ImageResource imageResource = (ImageResource) this.range;
		if (imageResource.splitOnSpaces) {
			docWriter.document.getStyles();
			StyledTextBuffer buffer = new StyledTextBuffer(0);
			// En spaces are written as separate runs
			for (Iterator iterator = imageResource.text.iterator(); iterator.hasNext(); ) {
				StyledChar run = (StyledChar) iterator.next();
				if (run.ch != '\u2002') {
					ListUtil.append(buffer.items, run);
					continue;
				}
				if (buffer.items.size() > 0) {
					LayoutHelper.writeTextWithBreaks(docWriter, buffer.snapshot());
					buffer = new StyledTextBuffer(0);
				}
				LayoutHelper.writeTextWithBreaks(docWriter, new TextRun(run));
			}
			// Writes whatever characters follow the last en space.
			if (buffer.items.size() > 0)
				LayoutHelper.writeTextWithBreaks(docWriter, buffer.snapshot());
		} else
			LayoutHelper.writeTextSplitSpaces(docWriter, imageResource.text.toPlainString());
	}

}
