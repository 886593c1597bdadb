/*
 * Exposes string resource ids from this package's R.string as public static final ints, mostly the
 * test_admob_ ids for each ad format plus app_name.
 */
package app.ads;

/**
 * <p>
 * Holds list of ids of resource string, that used by ad
 * </p>
 */

public final class AdStringResource {
    public final static int test_admob_app_id = R.string.test_admob_app_id;
    public final static int test_admob_banner_ad_id = R.string.test_admob_banner_ad_id;
    public final static int test_admob_interstitial_ad_id = R.string.test_admob_interstitial_ad_id;
    public final static int test_admob_interstitial_ad_reward_id = R.string.test_admob_interstitial_ad_reward_id;
    public final static int test_admob_native_advanced_ad_id = R.string.test_admob_native_advanced_ad_id;
    public final static int test_admob_open_ad_id = R.string.test_admob_open_ad_id;
    public final static int test_admob_reward_video_ad_id = R.string.test_admob_reward_video_ad_id;
    /**
     * app_name sits apart from the admob ids but is read the same way, straight from R.string.
     */
    public final static int app_name = R.string.app_name;
}
