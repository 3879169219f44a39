/*
 * Pass getType() of an instance to Gson; the public constructor is needed because TypeToken's own
 * is protected.
 */
package com.valtaza.translator.util;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

import stark.common.other.LanCode;

/**
 * Captures LinkedList<LanCode> for Gson, so the cached list keeps its LinkedList type.
 */
class LanCodeListType extends TypeToken<LinkedList<LanCode>> {
    public LanCodeListType() {
    }
}
