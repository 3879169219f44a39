/*
 * Constraint tied to one slot of a SlotSet, picked by kind: 0 is the first value, 1 the second, 2
 * the repeat plus offset, 3 the cached count, and any other kind the repeat plus offset minus one.
 * matches and apply skip slots already handled in the opposite state, so the two methods form a
 * check-or-fill pair.
 */
package document.model;

public final class SlotCheck implements SlotConstraint
{
	public final int kind;
	public int count;

	public SlotCheck(int kind)
	{
		this.kind = kind;
	}

	/**
	 * A slot whose has-flag is false always matches, so only slots that are already set can reject
	 * count.
	 */
	@Override
	public boolean matches(SlotSet trySet)
	{
		switch (kind)
		{
			case 0:
			{
				if (trySet.hasFirst)
				{
					int i = trySet.target.getFirst();
					if (count != i)
					{
						return false;
					}
				}
			}
			break;
			case 1:
			{
				if (trySet.hasSecond)
				{
					int i = trySet.target.getSecond();
					if (count != i)
					{
						return false;
					}
				}
			}
			break;
			case 2:
			{
				if (trySet.hasRepeat)
				{
					int collection = trySet.target.getRepeat() + trySet.offset;
					if (count != collection)
					{
						return false;
					}
				}
			}
			break;
			case 3:
			{
				if (trySet.hasCached)
				{
					int cachedCount = trySet.cachedCount;
					if (count != cachedCount)
					{
						return false;
					}
				}
			}
			break;
			default:
			{
				// For example, repeat 4 and offset 2 require a count of 5.
				if (trySet.hasRepeat && count != trySet.target.getRepeat() + trySet.offset - 1)
				{
					return false;
				}
			}
			break;
		}
		return true;
	}

	/**
	 * Fills only slots not yet set and marks them set, so the first constraint to apply a slot
	 * wins.
	 */
	@Override
	public void apply(SlotSet oset)
	{
		switch (kind)
		{
			case 0:
			{
				if (!oset.hasFirst)
				{
					oset.target.setFirst(count);
					oset.hasFirst = true;
				}
			}
			break;
			case 1:
			{
				if (!oset.hasSecond)
				{
					oset.target.setSecond(count);
					oset.hasSecond = true;
				}
			}
			break;
			case 2:
			{
				if (!oset.hasRepeat)
				{
					// Inverts the match rule, e.g. count 5 with offset 2 gives repeat 3;
					// widths that fail validation leave the slot unset.
					int newRepeated = count - oset.offset;
					if (StyleRun.isValidWidth(newRepeated))
					{
						oset.target.setRepeat(newRepeated);
						oset.hasRepeat = true;
					}
				}
			}
			break;
			case 3:
			{
				if (!oset.hasCached)
				{
					oset.cachedCount = count;
					oset.hasCached = true;
				}
			}
			break;
			default:
			{
				if (!oset.hasRepeat)
				{
					// Inverts this branch's matching rule, so its repeat is one above kind 2's for
					// the same count.
					int newR = count - oset.offset + 1;
					if (StyleRun.isValidWidth(newR))
					{
						oset.target.setRepeat(newR);
						oset.hasRepeat = true;
					}
				}
			}
			break;
		}
	}
}
