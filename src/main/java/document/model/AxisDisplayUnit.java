/*
 * Holds an axis display unit: a numeric unit code, a custom scale factor, an optional number
 * format and an optional title, all tied to an owning PortBox. setUnitType checks a new code
 * against the owner's chart type before storing it. getUnitFactor maps the code to a divisor, and
 * getUnitLabel turns the code, or that divisor, into label text when the title carries none.
 * Visibility depends only on whether a title is present, and copyUnit builds a copy whose title
 * points back at the copy.
 */
package document.model;

import app.io.FormatSpec;
import app.io.NumberFormatter;
import app.io.StringUtils;

public final class AxisDisplayUnit implements DisplayUnitSource, Cloneable {
    /**
     * getDocument and getDisplayKind dereference this without a null check, so it must be set
     * before either is called.
     */
    public PortBox unitOwner;
    public int unitType;
    /**
     * Read only when unitType is 1; it starts at 1.0, so an unchanged custom unit scales by one.
     */
    public double customFactor;
    public FormatSpec numberFormat;
    public AxisTitle title;

    /**
     * Unit code 0 has no case in getUnitFactor, so a new instance scales by the fallback factor
     * 1.0.
     */
    public AxisDisplayUnit() {
        this.unitType = 0;
        this.customFactor = 1.0;
    }

    /**
     * Validation is skipped when there is no owner or the owner has no chart, so a detached unit
     * accepts any code. Code 1 is refused for chart type 16, and code 11 is refused for every
     * other chart type. After a refusal the stored code is unchanged.
     */
    public void setUnitType(final int axisBuiltInUnit) {
        if (null != this.unitOwner) {
            final ChartContext chart = this.unitOwner.chart;
            if (null != chart) {
                final int chartType = chart.getChartType();
                if (axisBuiltInUnit == 1 && chartType == 16) {
                    throw new IllegalArgumentException("The AxisBuiltInUnit.Custom value is not allowed in MS Office 2016 new charts.");
                }
                if (axisBuiltInUnit == 11 && chartType != 16) {
                    throw new IllegalArgumentException(StringUtils.format("The AxisBuiltInUnit.Percentage value is not supported by the {0} chart type.", chartType));
                }
            }
        }
        this.unitType = axisBuiltInUnit;
    }

    @Override
    public TextElement getUnitLabel() {
        TextElement text = null;
        if (null == this.title) {
            return null;
        }
        text = this.title.labelText;
        if (null == text) {
            String customText = null;
            final int unitType = this.unitType;
            switch (unitType) {
                case 6: {
                    customText = "Millions";
                    break;
                }
                case 4: {
                    customText = "Hundreds";
                    break;
                }
                case 9: {
                    customText = "Thousands";
                    break;
                }
                case 2: {
                    customText = "Billions";
                    break;
                }
                case 10: {
                    customText = "Trillions";
                    break;
                }
                // Codes without a fixed word, such as 0, 1, 3, 5, 7, 8 and 11, show the factor
                // after an x. For example, code 8 gives 10000.0, written in fixed form. Factors
                // below 1e-9 or above about 1e11 use exponent form instead.
                default: {
                    double customFactor = this.getUnitFactor();
                    String customFactorData;
                    if (customFactor < 1.0E-9 || customFactor > 9.9999999999E10) {
                        customFactorData = NumberFormatter.formatExponent(customFactor);
                    }
                    else {
                        customFactorData = NumberFormatter.formatFixed(customFactor);
                    }
                    customText = StringUtils.format("x {0}", customFactorData);
                    break;
                }
            }
            text = BoxMeasurer.createTextElement(customText);
        }
        return text;
    }

    @Override
    public Document2 getDocument() {
        return this.unitOwner.getDocument();
    }

    @Override
    public TitleElement getTitle() {
        return this.title;
    }

    @Override
    public boolean isVisible() {
        return null != this.title;
    }

    @Override
    public int getDisplayKind() {
        switch (this.unitOwner.getAxisType()) {
            case 0: {
                return 5;
            }
            case 1: {
                return 6;
            }
            case 2: {
                return 7;
            }
            default: {
                return 4;
            }
        }
    }

    /**
     * Codes 2 through 10 give fixed powers of ten, code 1 gives the stored customFactor, and any
     * other code, such as 0 or 11, keeps 1.0.
     */
    public double getUnitFactor() {
        double customFactor = 1.0;
        switch (this.unitType) {
            case 2: {
                customFactor = 1.0E9;
                break;
            }
            case 3: {
                customFactor = 1.0E8;
                break;
            }
            case 4: {
                customFactor = 100.0;
                break;
            }
            case 5: {
                customFactor = 100000.0;
                break;
            }
            case 6: {
                customFactor = 1000000.0;
                break;
            }
            case 7: {
                customFactor = 1.0E7;
                break;
            }
            case 8: {
                customFactor = 10000.0;
                break;
            }
            case 9: {
                customFactor = 1000.0;
                break;
            }
            case 10: {
                customFactor = 1.0E12;
                break;
            }
            case 1: {
                customFactor = this.customFactor;
                break;
            }
        }
        return customFactor;
    }

    /**
     * Starts from a shallow clone, then replaces the title and the number format with copies so
     * the result shares neither with the source. The copied title's owner is rewired to the
     * result, while unitOwner stays shared.
     */
    public AxisDisplayUnit copyUnit() {
        AxisDisplayUnit result;
        try {
            result = (AxisDisplayUnit)this.clone();
        }
        catch (CloneNotSupportedException exception) {
            // The class implements Cloneable, so this path is not expected; the checked exception
            // is rethrown unchecked.
            throw new IllegalStateException(exception);
        }
        final AxisTitle srcTitle = this.title;
        if (null != srcTitle) {
            (result.title = (AxisTitle)srcTitle.deepClone()).owner = result;
        }
        final FormatSpec srcFormat;
        if (null != (srcFormat = this.numberFormat)) {
            result.numberFormat = AbstractNode.copyFormat(srcFormat);
        }
        return result;
    }
}
