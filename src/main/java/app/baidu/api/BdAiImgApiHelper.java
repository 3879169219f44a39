/*
 * Empty final subclass of BaseBdAiApiHelper; it declares no members of its own.
 */
package app.baidu.api;

import stark.common.apis.baidu.BaseBdAiApiHelper;

public final class BdAiImgApiHelper extends BaseBdAiApiHelper {
}
