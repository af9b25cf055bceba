/*
 * Base class with empty hooks, so subclasses override only the recording events they need.
 */
package recorder

import java.io.File

/**
 * 录像回调
 */
open class VideoRecordCallback {
    open fun onFileSaved(file: File?) {}

    open fun onRecordStart() {}

    open fun onRecordStop(path: String?) {}

    open fun onRecordError() {}
}
