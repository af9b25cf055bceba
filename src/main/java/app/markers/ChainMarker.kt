/*
 * Declares a member-less marker directly under BaseMarker, parent of ChainedMarker.
 */
package app.markers

interface ChainMarker : BaseMarker
