/*
 * Decodes XML character and entity references in an element's raw text and cuts the result at the
 * first '?'. The loop is a small state machine: outside a reference it copies characters, '&'
 * switches it to collecting a name, and ';' ends the name. Numeric references are parsed as
 * decimal or hexadecimal, and named ones are looked up in a shared hash table of entity names. A
 * reference that cannot be decoded is written back as it was read.
 */
package document.model;

import app.io.EntityTable;
import app.io.NameIndex;
import app.io.NumberParser;
import app.io.StringUtils;

public final class EntityUnescaper {

    public static final NameIndex SIGNATURE_ELEMENTS = new NameIndex(new String[]
        {
            "DigestValue",
            "DigestMethod",
            "Transforms"
        });

    public SignedInfo owner;

    public String rawText;

    public String id;

    public String type;

    /**
     * Decodes the character and entity references in the raw text and
     * returns the part in front of the first '?'.
     */
    public final String unescape() {
        EntityTable entityTable = XmlEntities.ENTITIES;
        String text = this.rawText;
        // A null or empty raw text skips decoding and goes straight to the split below.
        if (text != null && text.length() != 0) {
            StringBuilder result = new StringBuilder(text.length());
            StringBuilder entity = new StringBuilder(10);
            boolean inEntity = false;
            for (int pos = 0; pos < text.length(); pos++) {
                if (!inEntity) {
                    if (text.charAt(pos) != '&') {
                        result.append(text.charAt(pos));
                    } else {
                        inEntity = true;
                    }
                } else {
                    char ch = text.charAt(pos);
                    if (ch != '&') {
                        if (ch != ';') {
                            entity.append(text.charAt(pos));
                            // Up to nine name characters are collected. The tenth flushes '&' and
                            // the name as plain text, and the machine stays in reference mode, so
                            // the characters after it are collected as a new name without a
                            // leading '&'.
                            if (entity.length() <= 9) {
                                continue;
                            }
                            // Too long for a reference: keep it as plain text.
                            result.append('&');
                            result.append((Object) entity);
                            entity.setLength(0);
                        } else if (entity.length() == 0) {
                            result.append("&;");
                        } else {
                            // "#" starts a decimal reference and "#x" or "#X" a hexadecimal one:
                            // "&#65;" gives parseInt("65") and "&#x41;" gives parseHex("41"), both
                            // 'A'. The cast to char keeps the low 16 bits. A parse failure, or
                            // "&#;" where charAt(1) throws, writes the reference back unchanged.
                            if (entity.charAt(0) == '#') {
                                try {
                                    if (entity.charAt(1) != 'x' && entity.charAt(1) != 'X') {
                                        result.append((char) NumberParser.parseInt(entity.substring(1, entity.length())));
                                    } else {
                                        result.append((char) NumberParser.parseHex(entity.substring(2, entity.length())));
                                    }
                                } catch (Exception e) {
                                    result.append('&');
                                    result.append((Object) entity);
                                    result.append(';');
                                }
                            } else {
                                String name = entity.toString();
                                EntityTable table = XmlEntities.ENTITIES;
                                if (name == null) {
                                    throw new NullPointerException("key");
                                }
                                int slot;
                                // The hash is masked to be non-negative and selects a bucket. The
                                // chain is then followed through next until a slot matches on both
                                // hash and key. A missing bucket array or an exhausted chain
                                // leaves slot at -1.
                                lookup: {
                                    if (table.buckets != null) {
                                        int hash = name.hashCode() & 0x7fffffff;
                                        int[] buckets = table.buckets;
                                        for (slot = buckets[hash % buckets.length]; slot >= 0; slot = table.next[slot]) {
                                            if (table.hashes[slot] == hash && StringUtils.areEqual(5, (String) table.keys.get(slot), name)) {
                                                break lookup;
                                            }
                                        }
                                    }
                                    slot = -1;
                                }
                                char value;
                                if (slot >= 0) {
                                    value = table.values[slot];
                                } else {
                                    value = '\uffff';
                                }
                                if (value == '\uffff') {
                                    result.append('&');
                                    result.append((Object) entity);
                                    result.append(';');
                                } else {
                                    result.append(value);
                                }
                            }
                            entity.delete(0, entity.length());
                        }
                        // After ';' the machine returns to copying plain text.
                        inEntity = false;
                    } else {
                        // A second '&' inside a reference flushes the first reference as text and
                        // starts collecting a new one.
                        result.append('&');
                        result.append((Object) entity);
                        entity.setLength(0);
                    }
                }
            }
            // A reference still open at the end of the text is flushed without a ';'.
            if (inEntity) {
                result.append('&');
                result.append((Object) entity);
            }
            text = result.toString();
        }
        // Only the part before the first '?' is returned; for "a&amp;b?x" that is "a&b", given the
        // table maps "amp".
        return StringUtils.splitBy('?',
            text)[0];
    }

}
