/*
 * Collects the view ids the ad code looks up in its layouts as public static final ints, each
 * copied from the R.id field of the same name in this package; an id only finds a view inside a
 * layout that declares it, so a findViewById with one of these against another layout returns
 * null.
 */
package app.ads;

/**
 * <p>
 * Holds list of Ids of resource ids, that used by ad.
 * </p>
 */
public final class AdViewId {

    /**
     * The ad_ ids name the parts of a native ad view such as icon, advertiser, headline, body,
     * media, call to action, price, stars and store.
     */
    public final static int ad_app_icon = R.id.ad_app_icon;
    public final static int ad_advertiser = R.id.ad_advertiser;
    public final static int ad_body = R.id.ad_body;
    public final static int ad_call_to_action = R.id.ad_call_to_action;
    public final static int ad_call_to_close = R.id.ad_call_to_close;
    public final static int ad_headline = R.id.ad_headline;
    public final static int ad_media = R.id.ad_media;
    public final static int iv_close_ad = R.id.iv_close_ad;
    public final static int ad_price = R.id.ad_price;
    public final static int ad_stars = R.id.ad_stars;
    public final static int ad_store = R.id.ad_store;
    public final static int txt_rating = R.id.txt_rating;
    public final static int cl_ad_price_store = R.id.cl_ad_price_store;
    public final static int iv_play_logo = R.id.iv_play_logo;
    public final static int native_ad_view = R.id.native_ad_view;
    public final static int fl_native_ad_place_holder = R.id.fl_native_ad_place_holder;
    public final static int iv_progress = R.id.iv_progress;
    public final static int iv_bg_main_image = R.id.iv_bg_main_image;
    /**
     * clMain and cl_main are two distinct R.id entries, so they are not interchangeable; use
     * whichever the target layout declares.
     */
    public final static int clMain = R.id.clMain;
    public final static int blur_view = R.id.blur_view;
    public final static int cl_main = R.id.cl_main;
    public final static int cv_app_icon = R.id.cv_app_icon;
    public final static int cv_main_image = R.id.cv_main_image;
    /**
     * The gl_ ids and the txt_..._title ids below follow the same pattern as the rest: one int per
     * R.id field, with no grouping or logic.
     */
    public final static int gl_end_data = R.id.gl_end_data;
    public final static int gl_end_title = R.id.gl_end_title;
    public final static int gl_horizontal_center = R.id.gl_horizontal_center;
    public final static int gl_start_data = R.id.gl_start_data;
    public final static int gl_start_title = R.id.gl_start_title;
    public final static int ll_extra_item = R.id.ll_extra_item;
    public final static int ll_star = R.id.ll_star;
    /**
     * progress here and iv_progress above are separate ids.
     */
    public final static int progress = R.id.progress;
    public final static int shimmerViewContainer = R.id.shimmerViewContainer;
    public final static int test_icon_view = R.id.test_icon_view;
    public final static int txt_ad = R.id.txt_ad;
    public final static int txt_advertiser_title = R.id.txt_advertiser_title;
    public final static int txt_body_title = R.id.txt_body_title;
    public final static int txt_call_to_action_title = R.id.txt_call_to_action_title;
    public final static int txt_headline_title = R.id.txt_headline_title;
    public final static int txt_icon_title = R.id.txt_icon_title;
    public final static int txt_media_content_title = R.id.txt_media_content_title;
    public final static int txt_price_title = R.id.txt_price_title;
    public final static int txt_star_rating_title = R.id.txt_star_rating_title;
    public final static int txt_store_title = R.id.txt_store_title;



}
