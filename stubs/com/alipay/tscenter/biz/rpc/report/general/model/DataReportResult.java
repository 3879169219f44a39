// Stand-in for a missing part of the document engine: only what its callers use.
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportResult {
}
