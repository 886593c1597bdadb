package app.ads;

/**
 * <p>
 * Holds list of ids of resource style, that used by ad
 * </p>
 */
public final class AdStyle {
    /**
     * Apply a style id through setTheme or a dialog constructor, and do it before any content is
     * inflated.
     */
    public final static int theme_full_screen_native_ad_dialog_activity = R.style.theme_full_screen_native_ad_dialog_activity;
    public final static int dialog_animation = R.style.dialog_animation;
    public final static int full_screen_dialog = R.style.full_screen_dialog;
    public final static int rating_bar_theme = R.style.rating_bar_theme;
    public final static int rating_bar_theme_main = R.style.rating_bar_theme_main;



}
