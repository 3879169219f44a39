package app.baidu.api;

import stark.common.apis.baidu.BaseBdAiApiHelper;

/**
 * 百度人像识别API助手.
 */
public final class BdAiHumanApiHelper extends BaseBdAiApiHelper {

}
