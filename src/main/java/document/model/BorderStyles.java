package document.model;

import app.io.KeywordMap;
import app.io.NameIndex;

public abstract class BorderStyles {
  /**
   * Maps border style codes to their RTF control words. The codes are not in order and must stay
   * as they are.
   */
  public static final KeywordMap borderKeywords = new KeywordMap(true);
  public static final KeywordMap sizeCodes = new KeywordMap(true);

  static {
    // element borders
    borderKeywords.add(1, "\\brdrs"); // standard
    borderKeywords.add(2, "\\brdrth"); // thick
    borderKeywords.add(3, "\\brdrdb"); // double
    borderKeywords.add(6, "\\brdrdot"); // dotted
    borderKeywords.add(7, "\\brdrdash"); // dashed
    borderKeywords.add(5, "\\brdrhair"); // hairline
    borderKeywords.add(27, "\\brdrinset"); // inset
    borderKeywords.add(22, "\\brdrdashsm"); // small dashes
    borderKeywords.add(8, "\\brdrdashd"); // dash dot
    borderKeywords.add(9, "\\brdrdashdd"); // dash dot dot
    borderKeywords.add(26, "\\brdroutset"); // outset
    borderKeywords.add(10, "\\brdrtriple"); // triple
    borderKeywords.add(11, "\\brdrtnthsg"); // thin thick small gap
    borderKeywords.add(12, "\\brdrthtnsg"); // thick thin small gap
    borderKeywords.add(13, "\\brdrtnthtnsg"); // thin thick thin small gap
    borderKeywords.add(14, "\\brdrtnthmg"); // thin thick medium gap
    borderKeywords.add(15, "\\brdrthtnmg"); // thick thin medium gap
    borderKeywords.add(16, "\\brdrtnthtnmg"); // thin thick thin medium gap
    borderKeywords.add(17, "\\brdrtnthlg"); // thin thick large gap
    borderKeywords.add(18, "\\brdrthtnlg"); // thick thin large gap
    borderKeywords.add(19, "\\brdrtnthtnlg"); // thin thick thin large gap
    borderKeywords.add(20, "\\brdrwavy"); // wavy
    borderKeywords.add(21, "\\brdrwavydb"); // double wavy
    borderKeywords.add(23, "\\brdrdashdotstr"); // striped
    borderKeywords.add(24, "\\brdremboss"); // embossed
    borderKeywords.add(25, "\\brdrengrave"); // engraved

    // Size codes are paired with string values. The numbers are kept exactly as given.
    sizeCodes.add(3, "3");
    sizeCodes.add(2, "5");
    sizeCodes.add(1, "64");
    sizeCodes.add(0, "11");
    sizeCodes.add(4, "30");

  new NameIndex(new String[] {"\\header", "\\headerl", "\\footer", "\\footerl", "\\headerr", "\\headerf", "\\footerr", "\\footerf"});
  }
}
