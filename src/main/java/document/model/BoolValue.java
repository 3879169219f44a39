/*
 * Wraps a boolean as a value: true reads as "1", 1 and kind 4, and false as "0", 0.
 */
package document.model;

public final class BoolValue extends ValueBase
{
	public final boolean	value;

	public BoolValue(boolean value)
	{
		this.value = value;
	}

	@Override
	public final String getString()
	{
		return value ? "1" : "0";
	}

	@Override
	public final boolean getBoolean()
	{
		return value;
	}

	@Override
	public final double getNumber()
	{
		return value ? 1 : 0;
	}

	@Override
	public final int getKind()
	{
		return 4;
	}
}
