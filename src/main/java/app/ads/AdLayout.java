/*
 * Gathers the layout ids used by the ad code into one class of public static final ints, each read
 * from the R.layout field of the same name; since no R is imported, that R is the one in this
 * package.
 */
package app.ads;

public final class AdLayout {
    /**
     * The layout_shimmer_google_ entries cover banner sizes and native variants; of the native
     * ones, big, medium, exit_full_screen_app_store and custom_sample each have a layout_google_
     * counterpart below, while the banner shimmer layouts have none in this class.
     */
    public final static int layout_shimmer_google_adaptive_banner_ad = R.layout.layout_shimmer_google_adaptive_banner_ad;
    public final static int layout_shimmer_google_banner_ad = R.layout.layout_shimmer_google_banner_ad;
    public final static int layout_shimmer_google_full_banner_ad = R.layout.layout_shimmer_google_full_banner_ad;
    public final static int layout_shimmer_google_large_banner_ad = R.layout.layout_shimmer_google_large_banner_ad;
    public final static int layout_shimmer_google_leaderboard_and_smart_banner_ad = R.layout.layout_shimmer_google_leaderboard_and_smart_banner_ad;
    public final static int layout_shimmer_google_medium_rectangle_banner_ad = R.layout.layout_shimmer_google_medium_rectangle_banner_ad;
    public final static int layout_shimmer_google_native_ad_big = R.layout.layout_shimmer_google_native_ad_big;
    public final static int layout_shimmer_google_native_ad_exit_full_screen_app_store = R.layout.layout_shimmer_google_native_ad_exit_full_screen_app_store;
    public final static int layout_shimmer_google_native_ad_medium = R.layout.layout_shimmer_google_native_ad_medium;
    public final static int layout_shimmer_google_native_ad_custom_sample = R.layout.layout_shimmer_google_native_ad_custom_sample;
    public final static int layout_google_native_ad_medium = R.layout.layout_google_native_ad_medium;
    public final static int layout_google_native_ad_exit_full_screen_website = R.layout.layout_google_native_ad_exit_full_screen_website;
    public final static int layout_google_native_ad_exit_full_screen_app_store = R.layout.layout_google_native_ad_exit_full_screen_app_store;
    public final static int layout_google_native_ad_big = R.layout.layout_google_native_ad_big;
    /**
     * The voice_gps_home layout comes in two ids, one with a _loading suffix; they are separate
     * resources, so changing one does not change the other.
     */
    public final static int layout_google_native_ad_voice_gps_home_loading = R.layout.layout_google_native_ad_voice_gps_home_loading;
    public final static int layout_google_native_ad_voice_gps_home = R.layout.layout_google_native_ad_voice_gps_home;
    public final static int dialog_full_screen_native_ad = R.layout.dialog_full_screen_native_ad;
    public final static int layout_google_native_ad_custom_sample = R.layout.layout_google_native_ad_custom_sample;



}
