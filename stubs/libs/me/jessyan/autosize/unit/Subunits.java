// Stand-in for AndroidAutoSize's Subunits (me.jessyan.autosize.unit), not served by any registry here:
// the secondary layout unit that is scaled to the design size.
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}
