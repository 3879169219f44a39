/*
 * Maps eight integer constraint types onto two axis layouts: 2, 11, 16 and 32 belong to the
 * vertical layout, and 9, 19, 24 and 61 to the horizontal one. Any other type throws
 * IllegalStateException. If the layout already holds a constraint of that type, its stored value
 * is used; otherwise computeConstraint derives a value from the layout. getSpring and
 * applyConstraint map the same types onto side springs and solver variables. updateSprings stores
 * on each layout the head and tail springs that the edge-based cases of computeConstraint read
 * back.
 */
package document.model;

/// <summary>
/// Container for simple constraints. Used to simplify handling.
/// </summary>
public final class ConstraintSet
{


	/**
	 * Returns the stored value when the owning layout has a constraint of this type, and computes
	 * a value otherwise. For example, type 19 goes to horizontalLayout, and if that layout holds
	 * no type-19 constraint the result is horizontalLayout.measureSpan().
	 */
	public float getConstraintValue(int constraintType)
	{
		DocumentWriter layout = null;

		// Resolve the layout this constraint belongs to.
		switch (constraintType)
		{
			case 2:

			case 11:

			case 16:

			case 32:
				layout = this.verticalLayout;
				break;

			case 9:

			case 19:

			case 24:

			case 61:
				layout = this.horizontalLayout;
				break;
			default:
				throw new IllegalStateException("Unexpected constraint type.");
		}

		// If the requested constraint exists, get its value.
		Constraint constraint = layout.findByType(constraintType);
		if (constraint != null)
			return constraint.value;

		// The requested constraint is not user-defined, compute its value.
		return computeConstraint(constraintType);
	}

	/**
	 * Only an existing constraint is updated and none is created, so for a missing type a later
	 * getConstraintValue still returns the computed value.
	 */
	public void setConstraintValue(float value, int constraintType)
	{
		DocumentWriter layout = null;

		// Resolve the layout this constraint belongs to.
		switch (constraintType)
		{
			case 2:

			case 11:

			case 16:

			case 32:
				layout = this.verticalLayout;
				break;

			case 9:

			case 19:

			case 24:

			case 61:
				layout = this.horizontalLayout;
				break;
			default:
				throw new IllegalStateException("Unexpected constraint type.");

		}

		// If the requested constraint exists, set its value, otherwise ignore.
		Constraint constraint = layout.findByType(constraintType);
		if (constraint != null)
			constraint.value = value;
	}

	/// <summary>
	/// Computes the system constraint value for the specified type.
	/// </summary>
	/// <param name="type">A constant that specifies one of the constraint types.</param>
	public float computeConstraint(int type)
	{
		float result;
		EdgeKind edge;
		float startAvailablePosition;
		float endAvailablePosition;
		ItemSeries startPaddingSpring;
		ItemSeries endPaddingSpring;

		// Types 2, 9, 11 and 24 build a start and an end position, each being the head or tail
		// item's value plus its padding spring's value, and pass them to the edge kind: 2 and 24
		// through span, 9 and 11 through offset. For example, a head value of 10 with spring 5 and
		// a tail value of 90 with spring -5 give 15 and 85. The head and tail items must be
		// Constraints and the springs ItemSeries, or the casts throw.
		switch (type)
		{
			case 2:
				edge = this.verticalLayout.computeEdgeKind();
				startPaddingSpring = (ItemSeries) this.verticalLayout.headSpring;
				endPaddingSpring = (ItemSeries) this.verticalLayout.tailSpring;
				startAvailablePosition = ((Constraint) this.verticalLayout.headItem).value + startPaddingSpring.getValue();
				endAvailablePosition = ((Constraint) this.verticalLayout.tailItem).value + endPaddingSpring.getValue();
				// An inverted edge kind receives the end position first, so the example above
				// passes 85 and then 15.
				if (edge.inverted)
					result = edge.span(endAvailablePosition, startAvailablePosition);
				else
					result = edge.span(startAvailablePosition, endAvailablePosition);
				break;

			case 9:
				edge = this.horizontalLayout.computeEdgeKind();
				startPaddingSpring = (ItemSeries) this.horizontalLayout.headSpring;
				endPaddingSpring = (ItemSeries) this.horizontalLayout.tailSpring;
				startAvailablePosition = ((Constraint) this.horizontalLayout.headItem).value + startPaddingSpring.getValue();
				endAvailablePosition = ((Constraint) this.horizontalLayout.tailItem).value + endPaddingSpring.getValue();
				if (edge.inverted)
					result = edge.offset(endAvailablePosition, startAvailablePosition);
				else
					result = edge.offset(startAvailablePosition, endAvailablePosition);
				break;

			case 11:
				edge = this.verticalLayout.computeEdgeKind();
				startPaddingSpring = (ItemSeries) this.verticalLayout.headSpring;
				endPaddingSpring = (ItemSeries) this.verticalLayout.tailSpring;
				startAvailablePosition = ((Constraint) this.verticalLayout.headItem).value + startPaddingSpring.getValue();
				endAvailablePosition = ((Constraint) this.verticalLayout.tailItem).value + endPaddingSpring.getValue();
				if (edge.inverted)
					result = edge.offset(endAvailablePosition, startAvailablePosition);
				else
					result = edge.offset(startAvailablePosition, endAvailablePosition);
				break;

			// Types 16, 19, 32 and 61 skip the edge kind and let the layout measure directly.
			case 16:
				result = this.verticalLayout.measureDistance();
				break;

			case 19:
				result = this.horizontalLayout.measureSpan();
				break;

			case 24:
				edge = this.horizontalLayout.computeEdgeKind();
				startPaddingSpring = (ItemSeries) this.horizontalLayout.headSpring;
				endPaddingSpring = (ItemSeries) this.horizontalLayout.tailSpring;
				startAvailablePosition = ((Constraint) this.horizontalLayout.headItem).value + startPaddingSpring.getValue();
				endAvailablePosition = ((Constraint) this.horizontalLayout.tailItem).value + endPaddingSpring.getValue();
				if (edge.inverted)
					result = edge.span(endAvailablePosition, startAvailablePosition);
				else
					result = edge.span(startAvailablePosition, endAvailablePosition);
				break;

			case 32:
				result = this.verticalLayout.measureSpan();
				break;

			case 61:
				result = this.horizontalLayout.measureDistance();
				break;
			default:
				throw new IllegalStateException("Unexpected constraint type.");
		}

		return result;
	}

	/// <summary>
	/// Returns the spring that belongs to the specified constraint type.
	/// </summary>
	public ItemSeries getSpring(int constraintType)
	{
		ItemSeries result = null;

		// Each type maps to exactly one side spring, and the field is returned as it is, so a
		// spring not yet assigned comes back null.
		switch (constraintType)
		{
			case 2:
				result = this.rightSpring;
				break;

			case 9:
				result = this.heightSpring;
				break;

			case 11:
				result = this.leftSpring;
				break;

			case 16:
				result = this.contentSpring;
				break;

			case 19:
				result = this.widthSpring;
				break;

			case 24:
				result = this.topSpring;
				break;

			case 32:
				result = this.bottomSpring;
				break;

			case 61:
				result = this.wrapSpring;
				break;
			default:
				throw new IllegalStateException("Unexpected constraint type.");
		}
		return result;
	}

	public ItemSeries createSpring(int constraintType)
	{
		// Builds a new spring on an axis tagged with the constraint type and the unit from config,
		// using the shared metrics scale.
		return new ItemSeries(new Axis(constraintType, 0, this.config.unit, 0), this.metrics);
	}

	public void applyConstraint(Constraint constraint, float multiplier)
	{
		// The stored value is scaled before it is added as a term on the solver's shared
		// expression, so repeated calls add more terms. For example, a type-16 constraint with
		// value 4 and multiplier -1 adds -4 against heightDimension.
		float value = constraint.value * multiplier;

		Drawable item = null;
		Anchor linearExpression = this.layoutSystem.expression;

		// Pick the variable the constraint applies to.
		switch (constraint.getType())
		{
			case 2:
				item = this.centerYAnchor;
				break;

			case 9:
				item = this.centerXAnchor;
				break;

			case 11:
				item = this.topAnchor;
				break;

			case 16:
				item = this.heightDimension;
				break;

			case 19:
				item = this.leftAnchor;
				break;

			case 24:
				item = this.rightAnchor;
				break;

			case 32:
				item = this.bottomAnchor;
				break;

			case 61:
				item = this.widthDimension;
				break;
			default:
				throw new IllegalStateException("Unexpected constraint type.");
		}

		linearExpression.addTerm(value, item);
	}

	public void updateSprings()
	{
		DocumentWriter axisLayout;
		DocumentWriter layout;
		// Sets the head and tail spring of each layout from the type of its head and tail item,
		// horizontal first and then vertical. Those items must be Constraints of one of the eight
		// known types, or getSpring throws.
		axisLayout = this.horizontalLayout;
		layout = axisLayout;
		layout.headSpring = getSpring(((Constraint) layout.headItem).getType());
		layout.tailSpring = getSpring(((Constraint) layout.tailItem).getType());
		axisLayout = this.verticalLayout;
		layout = axisLayout;
		layout.headSpring = getSpring(((Constraint) layout.headItem).getType());
		layout.tailSpring = getSpring(((Constraint) layout.tailItem).getType());
	}


	/**
	 * Holds the constraints of types 9, 19, 24 and 61.
	 */
	public DocumentWriter horizontalLayout;
	/**
	 * Holds the constraints of types 2, 11, 16 and 32.
	 */
	public DocumentWriter verticalLayout;
	public ItemSeries widthSpring;
	public ItemSeries heightSpring;
	public ItemSeries topSpring;
	public ItemSeries bottomSpring;
	public ItemSeries leftSpring;
	public ItemSeries rightSpring;
	public ItemSeries wrapSpring;
	public ItemSeries contentSpring;
	/**
	 * Scale passed to every spring that createSpring builds; config supplies their axis unit.
	 */
	public Scale metrics;
	public Scale config;
	/**
	 * Its expression collects the terms that applyConstraint adds.
	 */
	public LayoutSolver layoutSystem;
	public DimensionVariable widthDimension;
	public DimensionVariable heightDimension;
	public AnchorVariable leftAnchor;
	public AnchorVariable topAnchor;
	public AnchorVariable rightAnchor;
	public AnchorVariable bottomAnchor;
	public AnchorVariable centerXAnchor;
	public AnchorVariable centerYAnchor;
}
