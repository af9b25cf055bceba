/*
 * Declares a member-less marker type placed under ChainedMarker.
 */
package app.markers

interface AltChainMarker : ChainedMarker
