/*
 * Marker under BaseMarker that nests InnerMarker, another member-less BaseMarker subtype.
 */
package app.markers

interface MarkerHolder : BaseMarker {
    interface InnerMarker : BaseMarker
}
