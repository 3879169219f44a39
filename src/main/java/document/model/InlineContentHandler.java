/*
 * An operation at index 3 that adds StringUtils.empty() in both modes. apply combines it onto the
 * left ByteState, and render appends it to the canvas builder. The right-hand context is not read
 * by either method.
 */
package document.model;

import app.io.ByteState;
import document.core.ByteStateOps;
import app.io.Canvas2;
import app.io.StringUtils;

public final class InlineContentHandler extends Operation {

	public InlineContentHandler(EvalScope script) {
		super(script);
	}

	@Override
	public final int getIndex() {
		return 3;
	}

	@Override
	public final ByteState apply(ByteState left, Context22 right) {

		return ByteStateOps.combine(left, StringUtils.empty());
	}

	@Override
	public final void render(Canvas2 output, int left, Context22 right) {

		output.builder().append(StringUtils.empty());
	}
}
