package document.model;

import app.io.IdSet;
import app.io.StateFactory;

/**
 * Hyphenation dictionary cache and missing-dictionary warning.
 */
public abstract class HyphenationSupport
{
    public static final StateFactory hyphenationCache = new StateFactory(0);
    public static final Object lock = new Object();

    /**
     * Check the dictionary cache for the language and record the
     * missing-dictionary warning (once) on the given context.
     */
    public static void checkHyphenation(int language, LayoutContext properties)
    {
        // The lock covers only the cache lookup. The warning is recorded outside it.
        synchronized (lock)
        {
            if (hyphenationCache.get(language) != null)
                return;
        }
        // A null context records nothing. The containsKey check keeps the warning to one entry per
        // context.
        if (properties != null)
        {
            IdSet coll = properties.warnings;
            if (!coll.entries.containsKey("Missing hyphenation dictionary. Lines of text can wrap differently."))
                coll.add("Missing hyphenation dictionary. Lines of text can wrap differently.");
        }
    }
}
