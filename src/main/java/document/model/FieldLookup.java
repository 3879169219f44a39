/*
 * Resolves a name through a target whose expected type depends on mode. Mode 0 treats target as a
 * Finder, asks it for candidate names with the description's options, and returns the first
 * candidate that scope resolves. Any other mode treats target as a Resolver2, tries the name, then
 * the description's alternate name when it has text, and returns null when neither resolves.
 */
package document.model;

import app.io.Finder;
import app.io.LookupResult;
import app.io.Resolver;
import app.io.Resolver2;
import app.io.SearchOptions;
import app.io.StringUtils;

public final class FieldLookup extends Context
{
    public final int mode;
    public Object target;

    public FieldLookup(Object target, int mode)
    {
        super(target);
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final LookupResult lookup(String name, int kind, PartRef description, Resolver scope)
    {
        switch (mode)
        {
            // description must be non-null here, since its options are read without a check,
            // unlike the default branch.
            case 0:
            {
                SearchOptions options = description.getOptions();
                Finder finder = (Finder)target;
                String[] matches = finder.find(name, kind, options);
                if (matches != null)
                {
                    for (int i = 0; i < matches.length; i++)
                    {
                        String candidate = matches[i];
                        LookupResult result = scope.resolve(kind, candidate);
                        if (result != null)
                            return result;
                    }
                }
                return null;
            }
            default:
            {
                Resolver2 resolver = (Resolver2)target;
                String override = description != null ? description.alternate : null;
                LookupResult result = resolver.lookup(name, kind, scope);
                if (result != null)
                    return result;
                if (StringUtils.hasText(override))
                    return resolver.lookup(override, kind, scope);
                return null;
            }
        }
    }
}
