/*
 * Defines a formula field whose result is a fixed placeholder text and that sorts its switches by
 * their position in a static index built once when the class loads.
 */
package document.model;

import app.io.NameIndex;
import app.io.NameMap;

/**
 Implements the AddressBlock field.
 */
public final class AddressBlockField extends FormulaField implements FieldClassifier
{
    /**
     The switches of the field.
     */
    public static final NameIndex fieldCodes;

    static
    {
        NameMap nameMap = new NameMap(false);
        nameMap.add("Courtesy Title", true, "TITLE0");
        nameMap.add("Nickname", true, "NICK0");
        nameMap.add("First Name", true, "FIRST0");
        nameMap.add("Middle Name", true, "MIDDLE0");
        nameMap.add("Last Name", true, "LAST0");
        nameMap.add("Suffix", true, "SUFFIX0");
        nameMap.add("Spouse Courtesy Title", true, "TITLE1");
        nameMap.add("Spouse Nickname", true, "NICK1");
        nameMap.add("Spouse First Name", true, "FIRST1");
        nameMap.add("Spouse Middle Name", true, "MIDDLE1");
        nameMap.add("Spouse Last Name", true, "LAST1");
        nameMap.add("Spouse Suffix", true, "SUFFIX1");
        nameMap.add("Company", true, "COMPANY");
        nameMap.add("Address 1", true, "STREET1");
        nameMap.add("Address 2", true, "STREET2");
        nameMap.add("City", true, "CITY");
        nameMap.add("State", true, "STATE");
        nameMap.add("Postal Code", true, "POSTAL");
        nameMap.add("Country or Region", true, "COUNTRY");
        // The array order sets the positions that getSwitchType maps: \d is at 0, and \c, \e, \f
        // and \l are at 1 to 4.
        fieldCodes = new NameIndex(new String[] {"\\d", "\\c", "\\e", "\\f", "\\l"});
    }

    /**
     @param token The switch to classify.

     @return 1 for <code>\d</code>, 2 for the other known switches, else 0.
     */
    @Override
    public int getSwitchType(String token) {
        // Example: "\\e" is at index 2, so the method returns 2, and "\\d" returns 1. Any index
        // outside 0 to 4, as for a token not in the index, falls to the default and returns 0.
        int switchIndex = fieldCodes.indexOf(token);

        switch (switchIndex)
        {
        case 0:
            return 1;
        case 1:
            return 2;
        case 2:
            return 2;
        case 3:
            return 2;
        case 4:
            return 2;
        default:
            return 0;
        }
    }

    @Override
    public AbstractNode buildResult()
    {
        FormulaContext context = getContext();

        // The context state is refreshed before the result is built. The result text itself is
        // always the constant placeholder.
        context.state.refresh();

        return DocumentUtils.createFieldResult(this, "«AddressBlock»");
    }
}
