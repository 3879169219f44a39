/*
 * Keeps the user's ordered language list, read once from SharedPreferences as JSON into the shared
 * cachedList. It offers the first three entries as top picks, and every LanCode not in
 * excludedCodes as a selectable choice.
 */
package com.valtaza.translator.util;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.LinkedList;

import stark.common.other.LanCode;

public abstract class LanCodeStore {

    public static final ArrayList<LanCode> excludedCodes = new ArrayList<>();

    static {
        excludedCodes.add(LanCode.AUTO);
    }

    public static LinkedList<LanCode> cachedList;

    public static LinkedList<LanCode> loadLanCodes() {
        // Every later call returns this same list object, so edits made by any caller are seen by
        // all callers.
        if (cachedList != null) return cachedList;
        String json = SPUtils.getInstance("LanCode").getString("lanCodeList");
        cachedList = GsonUtils.fromJson(json, new LanCodeListType().getType());
        // A stored non-empty list is used unchanged; a missing or empty list is filled with EN, ZH
        // and CHT in that order.
        if (cachedList != null) {
            if (cachedList.size() > 0) return cachedList;
        } else {
            cachedList = new LinkedList<>();
        }
        cachedList.addLast(LanCode.EN);
        cachedList.addLast(LanCode.ZH);
        cachedList.addLast(LanCode.CHT);
        return cachedList;
    }

    public static ArrayList<LanCode> getTopLanCodes() {
        LinkedList<LanCode> lanCodes = loadLanCodes();
        if (lanCodes == null || lanCodes.size() == 0) return null;
        ArrayList<LanCode> list = new ArrayList<>();
        // Bounded by both 3 and the list size, so a list of two entries yields two.
        for (int i = 0; i < 3 && i < lanCodes.size(); i++) {
            list.add(lanCodes.get(i));
        }
        return list;
    }

    public static ArrayList<LanCode> getSelectableLanCodes() {
        LanCode[] codes = LanCode.values();
        ArrayList<LanCode> list = new ArrayList<>();
        for (LanCode code : codes) {
            if (excludedCodes.contains(code)) {
                continue;
            }
            list.add(code);
        }
        return list;
    }

}
