/*
 * Evaluates a conditional field test of the form left operator right. Missing parts give error
 * values, a missing operator gives true and an unknown operator an error. Operands become formula
 * results, bookmark text or raw strings; when either side ends up a string, the trimmed strings
 * are compared by a wildcard regex for = and <> or by collation, otherwise the numbers are
 * compared.
 */
package document.model;

import app.io.Collation;
import app.io.KeywordMap;
import app.io.NameIndex;
import app.io.NumberFormatter;
import app.io.StringUtils;

public final class ConditionEvaluator {
  /**
   * Index order matters: compareNumbers and isOperator use 0 for =, 1 for <>, 2 for >, 3 for <, 4
   * for >= and 5 for <=.
   */
  public static final NameIndex OPERATORS = new NameIndex(new String[]{"=", "<>", ">", "<", ">=", "<="});

  public AutoTextHandler context;
  public SpanContainer condition;

  public static ValueBase evaluate(FormulaField field, SpanContainer condition) {
    ConditionEvaluator evaluator = new ConditionEvaluator();
    evaluator.condition = condition;
    evaluator.context = new AutoTextHandler(field);

    ((FieldBlock) field.run.source).getMainDocument().getParagraph();

    // Checks run in this order: left text, operator presence, operator validity, right text.
    if (condition.getLeftText() == null)
      return new ErrorValue("Error! Missing test condition.");
    if (condition.getStartText() == null)
      return new BoolValue(true);
    if (!isOperator(condition.getStartText()))
      return new ErrorValue("Error! Unknown op code for conditional.");
    if (condition.getRightText() == null) {
      return new ErrorValue("Error! Missing second part of test condition.");
    }

    ValueBase fA;
    ValueBase fB;

    // An operand counts as a number when CharUtils.isNumeric or StringUtils.looksNumeric accepts
    // it.
    boolean isFirstParamNumber = CharUtils.isNumeric(condition.getLeftText()) || StringUtils.looksNumeric(condition.getLeftText());
    boolean isSecondParamNumber = CharUtils.isNumeric(condition.getRightText()) || StringUtils.looksNumeric(condition.getRightText());

    // Two numeric operands are parsed as formulas, so they are compared numerically below.
    if (isFirstParamNumber && isSecondParamNumber) {
      fA = NodeFactory.parseFormulaNode(evaluator.context, condition.getLeftText());
      fB = NodeFactory.parseFormulaNode(evaluator.context, condition.getRightText());
    }
    else if (isFirstParamNumber) {
      // Number on the left and a name on the right: the right side is resolved by resolveStyle and
      // replaced by the text of its range, or left null when it does not resolve.
      fA = new StringValue(condition.getLeftText());

        String fieldName = condition.getRightText();
        Anchor bookmark = FieldUtils.resolveStyle(evaluator.context.field, fieldName);
        if (bookmark != null) {
          String s = "";
          Position first = bookmark.getEdge(true);
          Position last = bookmark.getEdge(false);
          if (first != null && last != null) {
            AxisFlags flags = new AxisFlags();
            flags.enabled = true;
            Box range = new Box(first.node, first.inclusive, last.node, last.inclusive, null);
            s = TextExtractor.extractText(range, flags);
          }
          fB = new StringValue(s);
        }
        else {
          fB = null;
        }
    }
    else if (isSecondParamNumber) {
      // Name on the left: when it resolves, its range text is compared with the raw right string;
      // otherwise both sides are parsed as formulas with quotes stripped.
      fA = null;
      String fieldName = condition.getLeftText();
      Anchor bookmark = FieldUtils.resolveStyle(evaluator.context.field, fieldName);
      if (bookmark != null) {
        String s = "";
        Position first = bookmark.getEdge(true);
        Position last = bookmark.getEdge(false);
        if (first != null && last != null) {
          AxisFlags flags = new AxisFlags();
          flags.enabled = true;
          Box range = new Box(first.node, first.inclusive, last.node, last.inclusive, null);
          s = TextExtractor.extractText(range, flags);
        }
        fA = new StringValue(s);
      }

      if (fA != null) {
        fB = new StringValue(condition.getRightText());
      }
      else {
        LinkedListHolder parsed = FormulaParser.parse(evaluator.context, StringUtils.strip('"', condition.getLeftText()), new NameResolutionFilter(false, false, false));
        fA = (parsed == null) ? ErrorValue.getEmpty() : NodeFactory.parseFormula(parsed);
        fB = NodeFactory.parseFormulaNode(evaluator.context, StringUtils.strip('"', condition.getRightText()));
      }
    }
    else {
      // Neither side numeric: both are parsed as formulas after stripping quotes, and a failed
      // parse gives ErrorValue.getEmpty().
      LinkedListHolder parsed = FormulaParser.parse(evaluator.context, StringUtils.strip('"', condition.getLeftText()), new NameResolutionFilter(false, true, false));
      fA = (parsed == null) ? ErrorValue.getEmpty() : NodeFactory.parseFormula(parsed);
      parsed = FormulaParser.parse(evaluator.context, StringUtils.strip('"', condition.getRightText()), new NameResolutionFilter(false, true, false));
      fB = (parsed == null) ? ErrorValue.getEmpty() : NodeFactory.parseFormula(parsed);
    }

    String strA = condition.getLeftText();
    // Null, isTypeSeven and BoolValue results fall back to the raw operand text.
    if (fA == null || fA.isTypeSeven() || (fA instanceof BoolValue)) {
      fA = new StringValue(strA);
    }
    String strB = condition.getRightText();
    if (fB == null || fB.isTypeSeven() || (fB instanceof BoolValue)) {
      fB = new StringValue(strB);
    }
    if ((fA instanceof StringValue) || (fB instanceof StringValue)) {
      String a = fA.getString();
      String b = fB.getString();
      // Characters in CharUtils.NBSP_CHARS are trimmed from both ends of each string.
      a = StringUtils.trimEnd(StringUtils.trimStart(a, CharUtils.NBSP_CHARS), CharUtils.NBSP_CHARS);
      b = StringUtils.trimEnd(StringUtils.trimStart(b, CharUtils.NBSP_CHARS), CharUtils.NBSP_CHARS);

      // NOTE: basic support for wildcards:
      boolean wcEligible = "=".equals(evaluator.condition.getStartText()) || "<>".equals(condition.getStartText());
      // Wildcards apply only for = and <> when the right side holds ? or *.
      boolean wcSpecified = (b.indexOf('?') != -1 || b.indexOf('*') != -1);

      boolean result;

      if (wcEligible && wcSpecified) {
        StringBuilder expression = new StringBuilder("\\A");

        int starPosition = b.indexOf('*');
        int nmlen = b.length();
        // A * strictly inside the pattern rewrites b before the regex is built, depending on where
        // it sits relative to the length of a.
        if (starPosition > 0 && starPosition < nmlen - 1) {
          boolean asPrefix = (a.length() == starPosition);
          if (asPrefix) {
            b = b.replace('*', '?');
          }
          else {
            boolean asSuffix = (starPosition == nmlen - 2);
            if (asSuffix) {
              b = StringUtils.substringFrom(nmlen - 1, b);
            }
            else {
              asSuffix = (starPosition == a.length() - 1);
              if (asSuffix) {
                b = StringUtils.substringFrom(starPosition + 1, b);
              }
              else {
                if (starPosition > 1) {
                  int count = b.length() - 1 - starPosition;
                  if (count > starPosition) {
                    count = starPosition;
                  }
                  b = StringUtils.substringRange(starPosition + 1, count, b);
                }
                else {
                  int count = a.length() - starPosition - 1;
                  count = b.length() - starPosition - 1 - count;
                  if (count <= 0) {
                    count = 1;
                  }
                  b = StringUtils.substringRange(starPosition + 1, count, b);
                }
              }
            }
          }
        }

        boolean multiWc = false;
        boolean pendingSingleWc = true;
        for (int i = 0, len = b.length(); i < len; i++) {
          char ch = b.charAt(i);
          if (ch == '*') {
            if (pendingSingleWc) {
              expression.append(".*");
              pendingSingleWc = false;
            }
            else {
              // escape:
              expression.append('\\').append('u').append(String.valueOf(NumberFormatter.toHex(ch)));
            }
            // compared against the pattern length before it was shortened
            multiWc = i == nmlen - 1;
          }
          else if (ch == '?') {
            expression.append('.');
          }
          else {
            // escape:
            expression.append('\\').append('u').append(String.valueOf(NumberFormatter.toHex(ch)));
          }

          if (multiWc) {
            break;
          }
        }
        expression.append("\\z");

        KeywordMap regEx = new KeywordMap(expression.toString(), 3, (byte) 0);
        // The match is compared with whether the operator is =, so a match gives true for = and
        // false for <>.
        result = (regEx.matches(a) == "=".equals(evaluator.condition.getStartText()));
      }
      else {
        // Without wildcards the collation result is compared with 0 through the operator; -1 with
        // < gives true.
        result = evaluator.compareNumbers(Collation.getComparator().compare(a, b), 0);
      }

      return new BoolValue(result);
    }
    // Both sides are numeric values here, compared through the operator.
    boolean result = evaluator.compareNumbers(fA.getNumber(), fB.getNumber());

    return new BoolValue(result);
  }

  /**
   * Maps the operator text to its index and applies it; any other text throws
   * IllegalArgumentException.
   */
  public final boolean compareNumbers(double a, double b) {
    String operator = condition.getStartText();
    switch (OPERATORS.lookup(operator)) {
      case 0:
        return a == b;
      case 1:
        return a != b;
      case 2:
        return a > b;
      case 3:
        return a < b;
      case 4:
        return a >= b;
      case 5:
        return a <= b;
      default:
        throw new IllegalArgumentException();
    }
  }

  /**
   * True only for indexes 0 to 5, the six entries of OPERATORS.
   */
  public static boolean isOperator(String operator) {
    int index = OPERATORS.lookup(operator);
    return index == 0 || index == 1 || index == 2 || index == 3 || index == 4 || index == 5;
  }
}
