/*
 * Re-exports the drawable ids used by the ad code as public static final ints, each copied from
 * the R.drawable field of the same name in this package, so other code can read them through this
 * one class.
 */
package app.ads;

/**
 * <p>
 * Holds list of ids of resource drawable, that used by ad
 * </p>
 */
public final class AdDrawable {
    /**
     * Each field keeps the exact resource name, so a renamed or removed drawable breaks
     * compilation here rather than at lookup.
     */
    public final static int bg_round_rect_custom_native_ad_button = R.drawable.bg_round_rect_custom_native_ad_button;
    public final static int bordered_ad_button = R.drawable.bordered_ad_button;
    public final static int green_ad_button = R.drawable.green_ad_button;
    public final static int ic_ad_close_new = R.drawable.ic_ad_close_new;
    public final static int ic_ads_lbl_top_start_home = R.drawable.ic_ads_lbl_top_start_home;
    public final static int ic_img = R.drawable.ic_img;
    public final static int native_ad_button = R.drawable.native_ad_button;
    public final static int play_logo = R.drawable.play_logo;
    public final static int progressbar_progress_drawable = R.drawable.progressbar_progress_drawable;





}
