package document.model;

import app.io.KeywordMap;
import app.io.ScopeState;
import matching.PatternContext;

/**
 * Searches for field names from a set to determine whether the field should be decoded.
 */
public final class FieldNameFilter extends ElementMatcher
{
    public boolean inBlock;

    public KeywordMap includeSet;

    public KeywordMap excludeSet;

    /**
     * Gets the expression type of the current instance.
     */
    @Override
    public final int getType()
    {
        return 1;
    }

    @Override
    public final int size()
    {
        return 2;
    }
    
    /**
     * Checks whether the specified element matches the pattern.
     */
    @Override
    public final boolean matches(PatternContext context)
    {
        // After an include keyword, later calls end the block on an excluded keyword or a
        // non-empty scope. Each match raises priority by one.
        if (inBlock)
        {
            String keyword = (String)context.value;

            if (excludeSet   .contains(keyword)
             || ((ScopeState)context.context).isEmpty() == false)
            {
                ++priority;

                inBlock = false;

                return true;
            }
        }
        else
        {
            String keyword = (String)context.value;

            // The assignment sets inBlock even when the scope is empty, so an include keyword with
            // an empty scope enters the block and still returns false.
            if ((inBlock = includeSet.contains(keyword))
             && ((ScopeState)context.context).isEmpty() == false)
            {
                ++priority;
                return true;
            }
        }

        return false;
    }
}
