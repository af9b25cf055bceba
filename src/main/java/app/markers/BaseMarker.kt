package app.markers

/**
 * Root of the marker interface hierarchy.
 */
interface BaseMarker
