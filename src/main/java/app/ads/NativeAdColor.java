package app.ads;

/**
 * <p>
 * Holds list of ids of resource attributes, that decide color on different types of ad
 * </p>
 */

public final class NativeAdColor {

    /**
     * These are attribute ids, not colors; resolve them against the current theme before drawing
     * with them.
     */
    public final static int native_ads_main_color = R.attr.native_ads_main_color;
    public final static int native_ads_label_text_color = R.attr.native_ads_label_text_color;
    public final static int native_ads_body_text_color = R.attr.native_ads_body_text_color;
    public final static int native_ads_background_color = R.attr.native_ads_background_color;

}
