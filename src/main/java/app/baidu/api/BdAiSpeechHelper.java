/*
 * Declares an empty final subclass of the shared Baidu AI API helper base.
 */
package app.baidu.api;

import stark.common.apis.baidu.BaseBdAiApiHelper;

public final class BdAiSpeechHelper extends BaseBdAiApiHelper {
}
