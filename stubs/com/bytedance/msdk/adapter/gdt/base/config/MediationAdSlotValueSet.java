// Stand-in for the GDT mediation adapter ad SDK: only what the app's code calls; shows no ad.
package com.bytedance.msdk.adapter.gdt.base.config;

public class MediationAdSlotValueSet {
}
