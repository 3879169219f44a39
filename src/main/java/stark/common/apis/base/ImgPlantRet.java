/*
 * A plant counterpart of BdAiIcrDataRet that is not tied to one service. It keeps the same field
 * names and nested entry, so the data carries over field by field.
 */
package stark.common.apis.base;

import androidx.annotation.Keep;

import stark.common.basic.bean.BaseBean;

/**
 * One candidate of a plant recognition: its name, score (0 to 1) and encyclopedia entry, which
 * may be missing.
 */
@Keep
public class ImgPlantRet extends BaseBean {

    public String name;
    public double score;
    public BaikeInfo baike_info;

    /**
     * The encyclopedia entry of a candidate.
     */
    @Keep
    public static class BaikeInfo extends BaseBean {
        public String description;
    }
}
