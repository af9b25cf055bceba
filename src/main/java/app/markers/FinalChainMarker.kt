/*
 * Member-less marker extending ChainedMarker, alongside AltChainMarker in the hierarchy.
 */
package app.markers

interface FinalChainMarker : ChainedMarker
