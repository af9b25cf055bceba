/*
 * Declares inline monitorEnter and monitorExit, which always throw UnsupportedOperationException
 * when called.
 */
package app.util

inline fun monitorEnter(monitor: Any) {
    throw UnsupportedOperationException("This function can only be used privately")
}

inline fun monitorExit(monitor: Any) {
    throw UnsupportedOperationException("This function can only be used privately")
}
