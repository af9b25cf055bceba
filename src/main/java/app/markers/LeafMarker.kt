/*
 * Member-less marker under BaseMarker, the parent of FinalLeafMarker here.
 */
package app.markers

interface LeafMarker : BaseMarker
