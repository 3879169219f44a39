/*
 * Evaluates to a named reference resolved in the context and then passed through a converter.
 */
package document.model;

public final class ConvertingFormula extends Formula {


  public ConvertingFormula(String[] args, Converter converter) {
    // Only the second part is read, as the reference name, so at least two parts are required.
    if (args.length < 2) {
      throw new IllegalArgumentException("Wrong number of formula parts.\r\nParameter name: formulaParts");
    }

    this.refName = args[1];
    this.converter = converter;
  }


  public final Converter converter;
  public String refName;


  @Override
  public final double evaluate(EvalContext context) {
    double rawValue = FormulaUtil.resolve(this.refName, context);
    double converted = this.converter.convert(rawValue);
    return converted;
  }
}
