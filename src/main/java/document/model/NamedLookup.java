package document.model;

import app.io.StringUtils;
import model.counter.CounterState;

/**
 * Selector that finds a style by searching targeted container
 * for one of four elements with specified names.
 */
public final class NamedLookup extends FilterSelector
{
/**
 * Stores first element name.
 */
public final String firstName;
/**
 * Stores second element name.
 */
public final String secondName;
/**
 * Stores third element name.
 */
public final String thirdName;
/**
 * Stores fourth element name.
 */
public final String fourthName;
/**
 * Cached parts, created on first use.
 */
public SelectorPart[] elements;
/**
 * Initializes new instance of the NamedLookup class with specified elements.
 *
 * @param target Target name value.
 * @param name1  Name of first element to search.
 * @param name2  Name of second element to search.
 * @param name3  Name of third element to search.
 * @param name4  Name of fourth element to search.
 */
public NamedLookup(String target, String name1, String name2, String name3, String name4)
{
 super(target, false);
 StringUtils.checkNotNull(name1);
 StringUtils.checkNotNull(name2);
 StringUtils.checkNotNull(name3);
 StringUtils.checkNotNull(name4);
 this.firstName = name1;
 this.secondName = name2;
 this.thirdName = name3;
 this.fourthName = name4;
}
/**
 * Gets parts are being used by this selector.
 */
@Override
public final SelectorPart[] getParts()
{
 // Parts are built once and cached in a public field; replacing the names afterwards does not
 // refresh the cache.
 SelectorPart[] parts = this.elements;
 if (parts != null)
  return parts;
 return this.elements = new SelectorPart[]{new SelectorPart(this.firstName, true), new SelectorPart(this.secondName, true), new SelectorPart(this.thirdName, true), new SelectorPart(this.fourthName, true)};
}
/**
 * Creates a filter value from current state of the selector.
 */
@Override
public final ValueList createValue(ElementStyle style)
{
 style.getCount();
 NodeProperties properties = style.properties;
 // Each name is looked up in the style's property map in order, so the filter's slots follow first
 // to fourth name.
 ValueList first = properties.get(this.firstName).value;
 ValueList second = properties.get(this.secondName).value;
 ValueList third = properties.get(this.thirdName).value;
 ValueList fourth = properties.get(this.fourthName).value;
 // The value array captures the values before evaluation, while the result fields are set after
 // evaluate() runs on each list.
 ValueArray values = new ValueArray(new CssValue[]{first.getValue(), second.getValue(), third.getValue(), fourth.getValue()});
 ExpressionList result = new ExpressionList(values);
 first.evaluate();
 second.evaluate();
 third.evaluate();
 fourth.evaluate();
 result.first = first.getValue();
 result.second = second.getValue();
 result.third = third.getValue();
 result.fourth = fourth.getValue();
 return result;
}
/**
 * Matches target node to the current selector and returns its data.
 */
@Override
public final ElementStyle selectFallback(ValueArray context, boolean recursive, boolean forceResolve)
{
 // Only contexts of one to four values are matched; an empty context or one with more than four
 // values yields no style.
 if (context.items.size() == 0 || context.items.size() > 4)
  return null;
 Options builder = new Options();
 SelectorPart[] parts = this.getParts();
 boolean deep = recursive;
 boolean enableExpressions = forceResolve;
 // Pad a copy of the context up to four values.
 ValueArray padded = new ValueArray(context);
 if (padded.items.size() == 1)
  padded.add(padded.get(0));
 if (padded.items.size() == 2)
  padded.add(padded.get(0));
 if (padded.items.size() == 3)
  padded.add(padded.get(1));
 for (int i = 0; i < 4; i++)
 {
  // Each part gets a fresh counter, so no state carries over from one part's match to the next.
  CounterState counter = new CounterState(0, 3, (byte)0);
  StyleProperty property = parts[i].matcher.match(padded, i, deep, enableExpressions, counter);
  ElementStyle style = property != null ? new ElementStyle(property) : null;
  // All four parts must match; the first miss returns null and drops any styles already added to
  // the builder.
  if (style == null)
   return null;
  builder.add(style);
 }
 ElementStyle combined = builder.build();
 return combined;
}
}
