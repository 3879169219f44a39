package document.model;

import app.io.RawSource;
import app.io.StringUtils;

public final class LinkRecord extends DocxWriterBase
{
    public String url, target;

    @Override public String getElementName() { return "\u0003LinkInfo"; }

    @Override public void writeBytes(RawSource s)
    {
        FormulaUtil.writeTextField(s, !StringUtils.notEmpty(url) ? "" : url, 1251, true);
        FormulaUtil.writeTextField(s, StringUtils.notEmpty(target) ? target : "", 1251, true);
    }
}
