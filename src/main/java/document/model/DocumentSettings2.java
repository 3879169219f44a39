/*
 * Holds document-wide settings: a preset StyleApplier, a version fixed at 1, a chain of final
 * ByteState fields and mutable flags. getExtra creates its node lazily, and copy clones the whole
 * object.
 */
package document.model;

import java.util.HashMap;

import app.io.ByteState;

public final class DocumentSettings2 implements Cloneable {

	public final StyleApplier styleApplier;
	public final int version;
	public final ByteState fieldC = ByteState.NONE;
	/**
	 * Each of these finals is initialised from the one before, so all seven hold ByteState.NONE.
	 */
	public final ByteState fieldD = this.fieldC;
	public final ByteState fieldE = this.fieldD;
	public final ByteState fieldF = this.fieldE;
	public final ByteState fieldG = this.fieldF;
	public final ByteState fieldH = this.fieldG;
	public final ByteState fieldI = this.fieldH;
	public boolean flagA;
	public boolean flagB;
	public int counter;
	public final boolean enabled;
	public Node4 extra;
	public boolean flagM;

	public DocumentSettings2() {
		super();
		final StyleApplier applier;

		version = 1;
		applier = new StyleApplier();
		applier.rules = new PageRange[]{PageRange.FIRST, PageRange.SECOND, PageRange.THIRD,
				PageRange.FOURTH, PageRange.FIFTH};
		// The index is set to 5, the length of the rules array just built.
		applier.index = 5;
		applier.scale = 0.576F;
		applier.colorCache = new HashMap<>();
		applier.state = StyleConstants.PRIMARY;
		applier.defaults = StyleConstants.SECONDARY;
		applier.holder = StyleConstants.TERTIARY;
		styleApplier = applier;
		counter = 0;
		enabled = true;
	}

	/**
	 * Returns version, which the constructor sets to 1 and which a clone keeps.
	 */
	public final int getMode() {

		switch (version) {
			case 2 : {
				styleApplier.getClass();
				break;
			}
		}

		return version;
	}

	/**
	 * The node is created on first use and reused afterwards, so every call returns the same
	 * instance.
	 */
	public final Node4 getExtra() {
		if (extra == null) {
			extra = new BasicNode();
		}

		return extra;
	}

	/**
	 * Object.clone copies field by field, so a copy shares styleApplier and extra with this
	 * instance.
	 */
	public final DocumentSettings2 copy() {

		try {
			return (DocumentSettings2) clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

}
