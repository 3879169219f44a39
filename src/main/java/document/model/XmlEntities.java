/*
 * Maps double quote, ampersand, apostrophe, less-than and greater-than to their entity names in a
 * static map.
 */
package document.model;

import util.EntityMap;

// The predefined XML character entities.
public abstract class XmlEntities
{
    public static final EntityMap ENTITIES;

    static
    {
        ENTITIES = new EntityMap(0);

        ENTITIES.put('"', "quot", true);
        ENTITIES.put('&', "amp", true);
        ENTITIES.put('\'', "apos", true);
        ENTITIES.put('<', "lt", true);
        ENTITIES.put('>', "gt", true);
    }
}
