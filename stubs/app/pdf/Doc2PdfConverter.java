// Stand-in for the Alipay SDK: only what the app's code calls; never pays.
package app.pdf;

/**
 * The request body encoder of the pay SDK (the name is the decompiler's).
 */
public class Doc2PdfConverter {
}
