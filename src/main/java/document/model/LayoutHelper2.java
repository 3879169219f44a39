/*
 * A formula field that picks between a true text source and a false one. readProps parses the
 * field's arguments into a FieldChoice, and ChoiceEvaluator turns that into cachedChoice.
 * getFlags, resetCache and createRenderer share that cache. createRenderer renders either the
 * evaluated string or a cursor over the chosen branch, then drops the cache.
 */
package document.model;

public final class LayoutHelper2 extends FormulaField {

	public ValueBase cachedChoice;

	@Override
	public final boolean isNotLast() {
		return !isLast();
	}

	@Override
	public final int getFlags(TextSource i_field) {
		// definition.mode must be 0 or 1; any other value throws IllegalArgumentException.
		switch (definition.mode) {
			case 0 : {
				if (i_field == readProps().options.trueValue
						|| i_field == readProps().options.falseValue) {
					return 1;
				}
				break;
			}
			case 1 : {

				if (((i_field != readProps().options.trueValue)
						&& (i_field != readProps().options.falseValue))) {
					return 1;
				}

				// The evaluation is cached across calls until resetCache or createRenderer clears
				// it.
				if (cachedChoice == null) {
					cachedChoice = ChoiceEvaluator.evaluate(this, readProps());
				}

				// Example: if the choice evaluates to true, the false-branch source gets 3 and the
				// true-branch source gets 0. A type-seven result gives 3 for both branches.
				if (cachedChoice.isTypeSeven()
						|| ((i_field != (cachedChoice.getBoolean() ? readProps().options.trueValue
								: readProps().options.falseValue)))) {
					return 3;
				}
				break;
			}
			default: {
				throw new IllegalArgumentException ();
			}
		}

		return 0;
	}

	/**
	 * Only a change to the condition or comparison source invalidates the cached evaluation.
	 * Changes to the branch sources keep it.
	 */
	@Override
	public final void resetCache(TextSource i_field) {
		FieldChoice fieldProps;

		fieldProps = readProps();

		if ((i_field == fieldProps.options.condition)
				|| (i_field == fieldProps.options.comparison)) {
			cachedChoice = null;
		}
	}

	/**
	 * Each call runs ensureParsed and builds a fresh FieldChoice from argument slots 0 to 4, so
	 * callers get no shared instance.
	 */
	public final FieldChoice readProps() {
		ChoiceFields marker;

		final Object delegate = FieldChoice.DEFAULT;

		ensureParsed();

		final FieldChoice fields;
		ArgumentList properties = this.arguments;

		fields = new FieldChoice();

		final LazyText condition = properties.getText(0);
		final String primary = properties.getString(0, false, false);
		final String secondary = properties.getString(1, false, false);
		final LazyText comparison = properties.getText(2);
		final String comparisonText = properties.getString(2, false, false);
		final LazyText trueText = properties.getText(3);
		final LazyText falseText = properties.getText(4);

		ChoiceFields choice = new ChoiceFields(condition, primary, secondary, comparison,
				comparisonText, trueText, falseText);

		// resolve is tried first, and resolveFallback only when resolve returns null. A non-null
		// result replaces the choice built from the raw arguments.
		marker = FieldChoice.resolve(properties, choice);

		if (marker == null) {
			marker = FieldChoice.resolveFallback(properties, choice);
		}

		if (marker != null) {
			marker = FieldChoice.resolve(properties, choice);

			if (marker == null) {
				marker = FieldChoice.resolveFallback(properties, choice);
			}

			choice = marker;
		}

		fields.options = choice;

		return fields;
	}

	@Override
	public final void finish() {
		// The field is marked finished before the base finish runs.
		setFinished(true);

		super.finish();
	}

	@Override
	public final AbstractNode createRenderer() {
		AbstractNode node;

		if (cachedChoice == null) {
			cachedChoice = ChoiceEvaluator.evaluate(this, readProps());
		}

		if (cachedChoice.isTypeSeven()) {
			node = new TextRenderer(this, cachedChoice
					.getString());
		} else {
			node = new Cursor2(this,
					cachedChoice.getBoolean() ? readProps().options.trueValue
							: readProps().options.falseValue,
					true);
		}

		// Clearing the cache after each render makes the next getFlags or createRenderer evaluate
		// again.
		cachedChoice = null;

		return node;
	}
}
