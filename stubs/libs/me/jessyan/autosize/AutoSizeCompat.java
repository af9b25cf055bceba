// Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan.autosize), not served by any registry here:
// rewrites the display metrics so that the design width, in the units switched on, spans the screen width.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        UnitsManager units = config.getUnitsManager();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float pxPerUnit = (float) metrics.widthPixels / config.getDesignWidthInDp();
        if (units.isSupportDP()) {
            metrics.density = pxPerUnit;
            metrics.densityDpi = (int) (pxPerUnit * DisplayMetrics.DENSITY_DEFAULT);
        }
        if (units.isSupportSP()) {
            metrics.scaledDensity = pxPerUnit * (system.scaledDensity / system.density);
        }
        switch (units.getSupportSubunits()) {
            case PT:
                metrics.xdpi = pxPerUnit * 72f;
                break;
            case IN:
                metrics.xdpi = pxPerUnit;
                break;
            case MM:
                metrics.xdpi = pxPerUnit * 25.4f;
                break;
            default:
                break;
        }
    }
}
