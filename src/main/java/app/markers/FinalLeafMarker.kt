/*
 * Member-less marker extending LeafMarker; it adds nothing beyond the type.
 */
package app.markers

interface FinalLeafMarker : LeafMarker
