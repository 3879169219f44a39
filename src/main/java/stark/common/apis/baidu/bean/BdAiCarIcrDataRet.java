/*
 * BdAiImgService.identifyCar returns a list of these inside the result of a BdAiImgRet.
 */
package stark.common.apis.baidu.bean;

import androidx.annotation.Keep;

import stark.common.basic.bean.BaseBean;

/**
 * One candidate of a car recognition: its model name and score (0 to 1).
 */
@Keep
public class BdAiCarIcrDataRet extends BaseBean {

    public String name;
    public double score;
}
