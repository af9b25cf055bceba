/*
 * Member-less marker extending ChainMarker; AltChainMarker and FinalChainMarker both extend it.
 */
package app.markers

interface ChainedMarker : ChainMarker
