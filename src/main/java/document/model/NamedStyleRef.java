package document.model;

/**
 * Fixed name-to-style pairing. The constructor takes the style first, then the name.
 */
public final class NamedStyleRef
{
	public final String		 name;
	public final PropertyCollection style;

	public NamedStyleRef(PropertyCollection style, String name)
	{
		this.name = name;
		this.style = style;
	}
}
