/*
 * Tests one element against an attribute selector: an active but unsatisfied attribute test, an
 * empty selector value or an absent attribute each reject the element before any value comparison
 * runs.
 */
package document.model;

import app.io.StringUtils;

// Matches elements whose attribute value matches the selector value
public final class AttributeSelector extends SimpleSelector
{
    public AttributeSelector(AttributeTest attributeTest, String name, String operator, String value)
    {
        super(attributeTest, name, operator, value);
    }

    @Override
    public final boolean matches(Element element, int pseudoClass)
    {
        AttributeTest test = this.attributeTest;
        if (test.isActive() && !test.isSatisfied())
            return false;

        // no match when the selector value is empty
        if (selectorValue.length() == 0)
            return false;

        String attributeValue = element.getAttribute(selectorName);
        if (attributeValue == null)
            return false;

        // Case sensitivity is chosen from the selector's attribute name, not from the element.
        return StringUtils.matchesAttribute(attributeValue, selectorValue, Fragment.isCaseInsensitive(selectorName));
    }

}
