// A small stand-in for youth Banner 1.4 (com.youth.banner), written for this project: the banner styles and
// indicator gravities the callers pass.
package com.youth.banner;

public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int RIGHT = 7;
}
