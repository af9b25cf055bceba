// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize), not served by any registry here:
// the design size the layouts are drawn for and the units that are converted to it.
package me.jessyan.autosize;

import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final UnitsManager unitsManager = new UnitsManager();
    // The app's manifest names no design size: the layouts are taken as drawn 375 wide.
    private int designWidthInDp = 375;
    private int designHeightInDp = 667;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }

    /**
     * Zero or less is kept; AndroidAutoSize rejects it with an exception.
     */
    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        this.designWidthInDp = designWidthInDp;
        return this;
    }

    public int getDesignHeightInDp() {
        return designHeightInDp;
    }

    public AutoSizeConfig setDesignHeightInDp(int designHeightInDp) {
        this.designHeightInDp = designHeightInDp;
        return this;
    }
}
