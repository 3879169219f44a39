/*
 * Carries one public, mutable text field, which toString returns unchanged, null included.
 */
package document.model;

/**
 * Holds a string value.
 */
public final class StringValue extends ReferenceTable
{
	public String text;

	public StringValue()
	{
	}

	public StringValue(String text)
	{
		this.text = text;
	}

	@Override
	public final String toString()
	{
		return text;
	}
}
