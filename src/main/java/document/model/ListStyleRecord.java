/*
 * Holds a list style's name together with its level, text, numbering and bullet data.
 */
package document.model;

public final  class  ListStyleRecord extends AbstractNode
{
	public String name;

	public LevelProperties levelProperties;

	public TextProperties textProperties;

	public Anchor numbering;

	public PropertySet2 bulletStyle;

}
