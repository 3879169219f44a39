/*
 * Builds breadcrumb-style labels by putting " > " before the head's start or end text, e.g. start
 * text "Body" gives " > Body".
 */
package document.model;

public final class BreadcrumbLabel extends RunPart {
    @Override
    public final String getStartLabel() {
        StringBuilder sb = new StringBuilder(" > ");
        sb.append(head.getStartText());
        return sb.toString();
    }

    @Override
    public final String getEndLabel() {
        StringBuilder sb = new StringBuilder(" > ");
        sb.append(head.getEndText());
        return sb.toString();
    }

    public BreadcrumbLabel(RunHead runHead) {
        super(runHead);
    }
}
