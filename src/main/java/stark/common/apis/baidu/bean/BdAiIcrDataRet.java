/*
 * Shared by the plant and animal calls of BdAiImgService, which return a list of these inside a
 * BdAiImgRet. @Keep keeps the field names that the reply fills.
 */
package stark.common.apis.baidu.bean;

import androidx.annotation.Keep;

import stark.common.basic.bean.BaseBean;

/**
 * One candidate of a plant or animal recognition: its name, score (0 to 1) and encyclopedia entry.
 */
@Keep
public class BdAiIcrDataRet extends BaseBean {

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
