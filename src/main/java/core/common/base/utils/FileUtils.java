package core.common.base.utils;

import common.util.tools.helper.FileUtil;

/**
 * FeedbackActivity's name for FileUtil.
 */
public class FileUtils extends FileUtil {
}
