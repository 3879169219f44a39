/*
 * Pairs a style node with the name it is stored under.
 */
package document.model;

public final class  NamedStyle
{
	public AbstractNode style;
	public String name;
}
