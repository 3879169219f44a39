/*
 * Handles CSS shorthand properties by kind, as the longhand names in each branch show: 0 is
 * list-style, 1 is border, 2 is background and 3 is the -aw-border form. collectValues splits a
 * shorthand value list into longhand declarations, and createValue rebuilds a shorthand value from
 * the longhands in a style. mergeResult collapses four equal side properties into one shorthand.
 * getLonghands lists the longhands each kind covers and caches that list on the instance, and
 * kinds without a branch fall back to PropertyHandler.
 */
package document.model;

import model.counter.CounterState;

public final class ShorthandProperty extends PropertyHandler
{
    /**
     * Chooses the branch in every switch; it is fixed at construction.
     */
    public final int kind;
    /**
     * Filled by getLonghands on its first call and returned as the same array after that.
     */
    public Longhand[] longhandProperties;
    
    @Override
    public final ValueList createValue(final ElementStyle style) {
        switch (this.kind) {
            case 0: {
                // The list-style shorthand is rebuilt from its three longhands in the order type,
                // image, position, leaving out any the style lacks. With only list-style-type and
                // list-style-position present, the result holds two values.
                final StyleProperty listStyleType = style.properties.get("list-style-type");
                final StyleProperty listStyleImage = style.properties.get("list-style-image");
                final StyleProperty listStylePosition = style.properties.get("list-style-position");
                final CssValue type = (listStyleType == null) ? null : listStyleType.value.toCssValue();
                final CssValue image = (listStyleImage == null) ? null : listStyleImage.value.toCssValue();
                final CssValue position = (listStylePosition == null) ? null : listStylePosition.value.toCssValue();
                final ValueArray builder = new ValueArray();
                if (type != null) {
                    builder.add(type);
                }
                if (image != null) {
                    builder.add(image);
                }
                if (position != null) {
                    builder.add(position);
                }
                // finish is called after the last add and before the array is wrapped in a
                // ShorthandValue.
                builder.finish();
                return new ShorthandValue(builder);
            }
            case 1: {
                // Kind 1 has no single rebuilt value and returns null, as do kinds outside 0 to 2.
                return null;
            }
            case 2: {
                // Background passes all five parts by position, including nulls for missing
                // longhands, so the ShorthandValue constructor finds each part in a fixed slot.
                final StyleProperty backgroundColor = style.properties.get("background-color");
                final StyleProperty backgroundImage = style.properties.get("background-image");
                final StyleProperty backgroundRepeat = style.properties.get("background-repeat");
                final StyleProperty backgroundAttachment = style.properties.get("background-attachment");
                final StyleProperty backgroundPosition = style.properties.get("background-position");
                final CssValue color = (backgroundColor == null) ? null : backgroundColor.value.toCssValue();
                final CssValue image = (backgroundImage == null) ? null : backgroundImage.value.toCssValue();
                final CssValue repeat = (backgroundRepeat == null) ? null : backgroundRepeat.value.toCssValue();
                final CssValue attachment = (backgroundAttachment == null) ? null : backgroundAttachment.value.toCssValue();
                // Background position is taken as the stored PositionValue itself instead of being
                // converted with toCssValue.
                final PositionValue position = (backgroundPosition == null) ? null : ((PositionValue)backgroundPosition.value);
                return new ShorthandValue(color, image, repeat, attachment, position);
            }
            default: {
                return null;
            }
        }
    }
    
    @Override
    public final Longhand[] getLonghands() {
        // Each list is created on the first call only, and later calls return the cached array.
        // Changing an element therefore changes what every later caller sees.
        switch (this.kind) {
            case 1: {
                if (this.longhandProperties == null) {
                    // Twelve border longhands: style, width and color for top, right, bottom and
                    // left, with true only on the four style entries.
                    this.longhandProperties = new Longhand[] { new Longhand("border-top-style", true), new Longhand("border-right-style", true), new Longhand("border-bottom-style", true), new Longhand("border-left-style", true), new Longhand("border-top-width", false), new Longhand("border-right-width", false), new Longhand("border-bottom-width", false), new Longhand("border-left-width", false), new Longhand("border-top-color", false), new Longhand("border-right-color", false), new Longhand("border-bottom-color", false), new Longhand("border-left-color", false) };
                }
                return this.longhandProperties;
            }
            case 2: {
                if (this.longhandProperties == null) {
                    this.longhandProperties = new Longhand[] { new Longhand("background-color", false), new Longhand("background-image", false), new Longhand("background-repeat", false), new Longhand("background-attachment", false), new Longhand("background-position", false) };
                }
                return this.longhandProperties;
            }
            case 0: {
                if (this.longhandProperties == null) {
                    this.longhandProperties = new Longhand[] { new Longhand("list-style-type", false), new Longhand("list-style-image", false), new Longhand("list-style-position", false) };
                }
                return this.longhandProperties;
            }
            default: {
                if (this.longhandProperties == null) {
                    // The default branch, reached by kind 3, lists eight -aw-border longhands
                    // covering style and width but not color, with true only on the style entries.
                    this.longhandProperties = new Longhand[] { new Longhand("-aw-border-top-style", true), new Longhand("-aw-border-right-style", true), new Longhand("-aw-border-bottom-style", true), new Longhand("-aw-border-left-style", true), new Longhand("-aw-border-top-width", false), new Longhand("-aw-border-right-width", false), new Longhand("-aw-border-bottom-width", false), new Longhand("-aw-border-left-width", false) };
                }
                return this.longhandProperties;
            }
        }
    }
    
    @Override
    public void mergeResult(final Options block) {
        switch (this.kind) {
            case 1: {
                // The four border sides merge into one border property only when all four exist,
                // all have equal values by isEqual and all share the same important flag.
                // Otherwise the block is left as it is.
                final StyleProperty top = block.properties.get("border-top");
                final StyleProperty right = block.properties.get("border-right");
                final StyleProperty bottom = block.properties.get("border-bottom");
                final StyleProperty left = block.properties.get("border-left");
                if (top != null && right != null && bottom != null && left != null) {
                    final ValueList topV = top.value;
                    final ValueList rightV = right.value;
                    final ValueList bottomV = bottom.value;
                    final ValueList leftV = left.value;
                    if (topV.isEqual(rightV) && topV.isEqual(bottomV) && topV.isEqual(leftV)) {
                        final boolean important = top.important;
                        if (important == right.important && important == bottom.important && important == left.important) {
                            // The four sides are removed before the combined property is put under
                            // this.name, so the block holds either the sides or the shorthand.
                            block.remove(top.key());
                            block.remove(right.key());
                            block.remove(bottom.key());
                            block.remove(left.key());
                            // The top side's value is copied into a new OptionalTriple, and the
                            // cast expects the side values to be of that type.
                            final OptionalTriple replacement = new OptionalTriple((OptionalTriple)topV);
                            final Property combined = new Property(replacement, this.name, important);
                            block.put(combined);
                        }
                    }
                    break;
                }
                break;
            }
            case 3: {
                // The same merge as kind 1 runs over the -aw-border sides, with the value copied
                // as a SidesValue.
                final StyleProperty top = block.properties.get("-aw-border-top");
                final StyleProperty right = block.properties.get("-aw-border-right");
                final StyleProperty bottom = block.properties.get("-aw-border-bottom");
                final StyleProperty left = block.properties.get("-aw-border-left");
                if (top != null && right != null && bottom != null && left != null) {
                    final ValueList topV = top.value;
                    final ValueList rightV = right.value;
                    final ValueList bottomV = bottom.value;
                    final ValueList leftV = left.value;
                    if (topV.isEqual(rightV) && topV.isEqual(bottomV) && topV.isEqual(leftV)) {
                        final boolean important = top.important;
                        if (important == right.important && important == bottom.important && important == left.important) {
                            block.remove(top.key());
                            block.remove(right.key());
                            block.remove(bottom.key());
                            block.remove(left.key());
                            final SidesValue replacement = new SidesValue((SidesValue)topV);
                            final Property combined = new Property(replacement, this.name, important);
                            block.put(combined);
                        }
                    }
                    break;
                }
                break;
            }
            default: {
                super.mergeResult(block);
                break;
            }
        }
    }
    
    /**
     * Follows the same steps as mergeBorderSides; collectValues uses this version for the
     * -aw-border kind.
     */
    public static ElementStyle mergeLegacyBorderSides(final FunctionDefinition top, final FunctionDefinition right, final FunctionDefinition bottom, final FunctionDefinition left, final ValueArray valueList, final boolean isImportant, final boolean isValidAtRule) {
        final Options fallback = new Options();
        int pos = 0;
        sidesParsed: {
            // Scans forward until the top side's definition accepts a value at pos. Values it
            // rejects are skipped and stay in the list for later passes.
            while (pos < valueList.items.size()) {
                // A fresh counter is made for each attempt, and parseAt reports through
                // count.value how many values it took.
                final CounterState count = new CounterState(0, 3, (byte)0);
                final StyleProperty topStyle = top.parseAt(valueList, pos, isImportant, isValidAtRule, count);
                final int numberInSet = count.value;
                if (topStyle == null) {
                    ++pos;
                    continue;
                }
                // Move the values consumed by the first side into their own list for the remaining sides.
                final ValueArray subSet = new ValueArray();
                for (int num = numberInSet; num != 0; --num) {
                    subSet.add(valueList.get(pos));
                    valueList.removeAt(pos);
                }
                // The top result is stored first, then right, bottom and left each parse the same
                // moved values, so one value such as dotted sets all four sides alike.
                fallback.put(topStyle);
                final FunctionDefinition[] propSets = { right, bottom, left };
                for (final FunctionDefinition pset : propSets) {
                    fallback.putAll(pset.parse(subSet, isImportant, isValidAtRule));
                }
                break sidesParsed;
            }
            // Reached only when no position matched. Each side that has a default gets it, so a
            // part missing from the shorthand still yields declarations.
            final FunctionDefinition[] propSets = { top, right, bottom, left };
            for (final FunctionDefinition pset : propSets) {
                final Property sideDefault = pset.defaultProperty(isImportant);
                if (sideDefault == null) {
                    continue;
                }
                fallback.put(sideDefault);
            }
        }
        return fallback.build();
    }
    
    /**
     * Parses one group of four side properties out of valueList and removes the values it uses, so
     * the next group sees only what is left. It returns the declarations built for the four sides,
     * or the sides' defaults when no value fits the top side.
     */
    public static ElementStyle mergeBorderSides(final FunctionDefinition top, final FunctionDefinition right, final FunctionDefinition bottom, final FunctionDefinition left, final ValueArray valueList, final boolean isImportant, final boolean isValidAtRule) {
        final Options fallback = new Options();
        int pos = 0;
        sidesParsed: {
            while (pos < valueList.items.size()) {
                final CounterState count = new CounterState(0, 3, (byte)0);
                final StyleProperty topStyle = top.parseAt(valueList, pos, isImportant, isValidAtRule, count);
                final int numberInSet = count.value;
                if (topStyle == null) {
                    ++pos;
                    continue;
                }
                // Move the values consumed by the first side into their own list for the remaining sides.
                final ValueArray subSet = new ValueArray();
                for (int num = numberInSet; num != 0; --num) {
                    subSet.add(valueList.get(pos));
                    valueList.removeAt(pos);
                }
                fallback.put(topStyle);
                final FunctionDefinition[] propSets = { right, bottom, left };
                for (final FunctionDefinition pset : propSets) {
                    fallback.putAll(pset.parse(subSet, isImportant, isValidAtRule));
                }
                break sidesParsed;
            }
            final FunctionDefinition[] propSets = { top, right, bottom, left };
            for (final FunctionDefinition pset : propSets) {
                final Property sideDefault = pset.defaultProperty(isImportant);
                if (sideDefault == null) {
                    continue;
                }
                fallback.put(sideDefault);
            }
        }
        return fallback.build();
    }
    
    @Override
    public ElementStyle collectValues(final ValueArray valueList, final boolean isImportant, final boolean isValidAtRule) {
        switch (this.kind) {
            case 1: {
                // An empty border value yields null rather than an empty declaration set.
                if (valueList.items.size() == 0) {
                    return null;
                }
                final Options fallback = new Options();
                // The passes below remove what they use from temp, not from valueList.
                final ValueArray temp = new ValueArray(valueList);
                // Styles go first, then widths, then colors, and each pass sees only the values
                // the pass before it left.
                final ElementStyle styleDecl = mergeBorderSides(BorderNames.forName("border-top-style"), BorderNames.forName("border-right-style"), BorderNames.forName("border-bottom-style"), BorderNames.forName("border-left-style"), temp, isImportant, isValidAtRule);
                if (styleDecl.getCount() != 0) {
                    fallback.putAll(styleDecl);
                }
                // Widths are parsed with the same isValidAtRule as style and color.
                final ElementStyle widthDecl = mergeBorderSides(BorderNames.forName("border-top-width"), BorderNames.forName("border-right-width"), BorderNames.forName("border-bottom-width"), BorderNames.forName("border-left-width"), temp, isImportant, isValidAtRule);
                if (widthDecl.getCount() != 0) {
                    fallback.putAll(widthDecl);
                }
                final ElementStyle colorDecl = mergeBorderSides(BorderNames.forName("border-top-color"), BorderNames.forName("border-right-color"), BorderNames.forName("border-bottom-color"), BorderNames.forName("border-left-color"), temp, isImportant, isValidAtRule);
                if (colorDecl.getCount() != 0) {
                    fallback.putAll(colorDecl);
                }
                // A value still in temp was accepted by no pass, so the whole border shorthand is
                // rejected with null. For solid 2px red, the three passes take solid, 2px and red
                // in turn, temp ends empty and the side declarations are returned; a stray extra
                // token leaves temp non-empty and gives null.
                if (temp.items.size() == 0) {
                    return fallback.build();
                }
                return null;
            }
            case 3: {
                // The -aw-border form runs only a style pass and a width pass, so any value that
                // neither accepts leaves temp non-empty and makes the result null.
                if (valueList.items.size() == 0) {
                    return null;
                }
                final Options fallback = new Options();
                final ValueArray temp = new ValueArray(valueList);
                final ElementStyle styleDecl = mergeLegacyBorderSides(BorderNames.forName("-aw-border-top-style"), BorderNames.forName("-aw-border-right-style"), BorderNames.forName("-aw-border-bottom-style"), BorderNames.forName("-aw-border-left-style"), temp, isImportant, isValidAtRule);
                if (styleDecl.getCount() != 0) {
                    fallback.putAll(styleDecl);
                }
                final ElementStyle widthDecl = mergeLegacyBorderSides(BorderNames.forName("-aw-border-top-width"), BorderNames.forName("-aw-border-right-width"), BorderNames.forName("-aw-border-bottom-width"), BorderNames.forName("-aw-border-left-width"), temp, isImportant, isValidAtRule);
                if (widthDecl.getCount() != 0) {
                    fallback.putAll(widthDecl);
                }
                if (temp.items.size() == 0) {
                    return fallback.build();
                }
                return null;
            }
            default: {
                // Other kinds, including list-style and background, use the parent's splitting.
                return super.collectValues(valueList, isImportant, isValidAtRule);
            }
        }
    }
    
    public ShorthandProperty(final String name, final boolean isImportant, final int kind) {
        super(name, isImportant);
        this.kind = kind;
    }
}
