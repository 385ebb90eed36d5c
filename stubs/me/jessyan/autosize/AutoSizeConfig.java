/*
 * Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan:autosize is not served): holds the one
 * setting the project calls.
 */
package me.jessyan.autosize;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private boolean excludeFontScale;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** When true, text sizes ignore the system font scale. */
    public AutoSizeConfig setExcludeFontScale(boolean exclude) {
        this.excludeFontScale = exclude;
        return this;
    }

    public boolean isExcludeFontScale() {
        return excludeFontScale;
    }
}
