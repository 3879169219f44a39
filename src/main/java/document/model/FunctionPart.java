/*
 * Lays out a function term as two child panes, one for the function name and one for the
 * arguments, both created in the constructor. addChild sorts each incoming pane into one of those
 * groups by token kind and rejects any other kind. layout widens the name pane by a small gap
 * unless the first argument begins with a small kind-6 token or an operator character.
 * positionChildren lays out both groups, pushes the arguments down when they are taller than the
 * name, and then runs the base positioning.
 */
package document.model;

import app.io.Bounds2;
import app.io.StateFactory;
import java.util.ArrayList;

public final  class  FunctionPart extends LayoutPane
{
	public final LayoutPane nameGroup;
	public final LayoutPane argumentGroup;

	public FunctionPart(OdtTrackedChangesWriter writer, TreeElement element)
	{
		super(writer, element);
		nameGroup = new LayoutPane(writer, element);
		argumentGroup = new LayoutPane(writer, element);
		// The base addChild is called directly here because the overridden addChild would route
		// these two panes by their token kind.
		super.addChild(nameGroup);
		super.addChild(argumentGroup);
	}

	@Override
    public final void addChild(LayoutPane box)
    {
		// Any kind other than 14 or 8 throws, so every added child ends up inside one of the two
		// groups.
		switch (box.token.symbol.getKind())
		{
			case 14: // function name
				nameGroup.addChild(box);
				return;
				
			case 8: // arguments
				argumentGroup.addChild(box);
				return;
				
			default: throw new IllegalArgumentException("Function element can have only function name and argument parts.");
		}
    }

	@Override
    public final void layout()
	{
		super.layout();
		
		Bounds2 b = nameGroup.bounds;
		// The position and height of the name pane are kept; only its width grows below.
		float min = b.x, y = b.y, fontSizeLikeWidth = b.width;
			
		// no extra gap after the name when the first argument starts with a low token or a listed operator character
		LayoutPane args = argumentGroup;
		StateFactory rules = SpacingRules.table;
		boolean afterOpWithSmallSize = false;
		// Only the first child of the first argument item is examined. When either list is empty,
		// the flag stays false and the gap is kept.
		if (args.children.size() != 0)
		{
			ArrayList items = args.children;
			if (((LayoutPane) items.get(0)).children.size() != 0)
			{
				LayoutPane firstItem = ((LayoutPane) items.get(0)).children.get(0);
				// A kind-6 token counts as small when its height is below the ascent, for example
				// a height of 4 against an ascent of 8.
				if (firstItem.getToken().symbol.getKind() == 6 && firstItem.bounds.height < firstItem.getMetrics().getAscent())
					afterOpWithSmallSize = true;
				else
				{
					// A pane that is not a TextPane becomes null here and leaves the flag false.
					TextPane textPane = (TextPane) (!TextPane.class.isInstance(firstItem) ? null : firstItem);
					if (textPane != null && textPane.content.length() > 0)
					{
						char first = textPane.content.charAt(0);
						afterOpWithSmallSize = SpacingRules.contains(SpacingRules.operatorChars, first);
					}
				}
			}
		}
		// At font size 12 the gap is 0.9, which is added to the name width. A small or operator
		// first argument gives a gap of 0.
		final float out = ((afterOpWithSmallSize)? 0.0f:0.075f) * style.getFontSize();
		nameGroup.bounds = new Bounds2(min,y,fontSizeLikeWidth+out,b.height);
	}
	
	@Override
	public final void measure()
	{
		LayoutUtils.measure(this);
	}

	@Override
	public final void arrange()
	{
		LayoutUtils.arrange(this);
	}

	@Override
	public final void positionChildren()
	{
		// The name group is placed explicitly only when the parent token has kind 0 and this
		// pane's index is 0.
		if (parent.token.symbol.getKind() == 0
			&& index == 0)
			place(nameGroup,getMetrics().getAscent(),(getMetrics().getAscent()-getMetrics().getDescent())/2);

		nameGroup. layoutChildren();
		argumentGroup. layoutChildren();

		LayoutPane nextNode=argumentGroup;
    	final float fontSize = style.getFontSize();

    	// arguments are taller than the function name
    	if (nextNode.bounds.height > nameGroup.bounds.height)
    	{
    		// The arguments move down by 0.075 times the font size. Their baseline moves by the
    		// same amount, so the baseline and the offset contents stay consistent.
    		float yPos = 0.075f*fontSize;
    		LayoutUtils.offset(nextNode, 0, yPos);
    		nextNode.baseline = nextNode.getBaseline() + yPos;
    	}

    	super.positionChildren();
	}
}
