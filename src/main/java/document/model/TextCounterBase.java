/*
 * Container element whose accept method decides, by the type of the incoming element, whether to
 * take it in; its render methods return empty strings. Type 11 adds a closed placeholder, type 16
 * groups are kept only when they have members, type 12 can be merged into a preceding run, type 20
 * is accepted but not stored, and any other type is appended only in state 3. matchAt can lengthen
 * a base match by one mark character. countTrailingBreaks counts a chain of findNext hops.
 */
package document.model;

import app.io.Bits;
import app.io.ListUtil;
import app.io.StringUtils;

public abstract class  TextCounterBase extends Container
{
	public abstract int getLevel();
	
    public int startIndex;
    public int endIndex;

    @Override
    public final int getCategory()
    {
        return 3;
    }

	@Override
	public final boolean accept(Element e)
	{
        switch (e.getType())
        {
            case 11:
                if (!isEmpty())
                {
                    // The incoming element itself is not stored. When the first child is not type
                    // 12, a new PlaceholderNode(3) is appended and closed instead.
                    final byte eType = getAt(0).getType();
                    if (eType != 12)
                    {
                        Element mlt = new PlaceholderNode(3);
                        append(mlt);
                        mlt.close();
                        return true;
                    }
                    else
                        return false;
                }
                else
                    return false;

			case 16:
				// Empty groups are dropped but still return true.
				if (((ElementGroup)e).members.size() > 0)
					append(e);
				// else ignore
				return true;
				
            case 12:
            {
            	// when empty, extend the preceding run instead
                if (isEmpty())
                {
                    // The previous sibling sits at indexInParent()-1 in container. At index 0
                    // there is none, so n is null and e is appended.
                    final Element n =
                    	((indexInParent()-1 < 0)? null : container.getAt(indexInParent()-1));
                    
                	ContentRun sbr = null;
                	
                	if (ContentRun.class.isInstance(n))
                		sbr = (ContentRun)n;
                    
                    if (sbr != null)
                    {
                        // The run is flagged as merged and takes this container's element field
                        // rather than e, and state becomes 1.
                        sbr.merged = true;
                        ListUtil.add(sbr.items, element);
                        state=1;
                        return true;
                    }
                    else
                    {
                        append(e);
                        return true;
                    }
                }
                else
                {
                	append(e);
                    return true;
                }
            }

            case 20:
				return true;
            default:
            {
				// for all other cases insert, if open
                if (state == 3)
                {
					// Any state other than 3 refuses the element by returning false. In state 3,
					// close runs before the append.
					close();
					append(e);
            		return true;
                }
                else
                	return false;
            }
        }
    }

	@Override
	public final String render(int headSize, int headDepth, String text)
	{
		return "";
	}

	@Override
	public final String matchBefore(String text, int index)
	{
		return "";
	}

	@Override
	public final String matchAt(String text, int index)
	{
		// A non-empty base match is extended by the next character when Bits.isMarkChar accepts
		// it. For example, a 2-character match at index 3 checks the character at 5.
		String ret = super.matchAt(text, index);
		if (ret.length()>0)
		{
			int after = ret.length() + index;
			if (after<text.length())
			{
				char nextchar = text.charAt(after);
				if (Bits.isMarkChar(nextchar))
					return StringUtils
							.format("{0}{1}", ret, nextchar);
			}
		}
		return ret;
	}

	@Override
	public final String renderAt(String text, int index, int headDepth)
	{
		return "";
	}
	
    public final int countTrailingBreaks()
    {
		int count=0;
    	// Counts how many successive findNext hops over types 24 and 25 succeed, stopping at the
    	// first null. The result is 0 when none succeeds.
    	Element at = findNext((byte)24,(byte)25);
    	while(at!=null)
    	{
    		count++;
    		at = at.findNext((byte)24,(byte)25);
    	}
    	return count;
    }


}
