// Stand-in for a renamed internal of the Alipay security SDK (its report context): only what the glue code calls.
package app.report;

public class ReportContext {
}
