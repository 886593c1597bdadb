/*
 * Maps names to int ID values for other code to read instead of raw numbers. Most fields are
 * compile-time constants set where they are declared. The other 109 are blank finals that get
 * their values in the static initializer at the end of the class. Across all 1148 fields the
 * values climb by one per field in declaration order, from ALT at 2131361792 to x_right at
 * 2131362939, so the blank finals fill the gaps the inline ones leave. After class initialization
 * nothing here changes.
 */
package app.res;

/**
 * Final, with only static fields and no methods, so every use is a static field read. Declaration
 * order follows the character codes of the names. Uppercase names such as ALT through ZoomOutSlide
 * come before lowercase ones such as accelerate. Digits and underscores compare as text too, so a
 * suffix of 10 sorts before 2. Because values rise with that order, a field's value depends on its
 * name's place in the sort, not on any number inside the name.
 */
public final class ResourceIds {
  /**
   * This is the lowest value in the class. Accordion is one higher at 2131361793, so a field's
   * offset from ALT equals its place in the list. ALT is a compile-time constant, and javac copies
   * such values into the classes that read them. If this value is edited, callers that were
   * already compiled keep the old number until they are recompiled.
   */
  public static final int ALT = 2131361792;

  public static final int Accordion = 2131361793;

  public static final int Apk_Name = 2131361794;

  public static final int Apk_Package_Name = 2131361795;

  public static final int BOTTOM_END = 2131361796;

  public static final int BOTTOM_START = 2131361797;

  /**
   * Background2Foreground (2131361798) and Foreground2Background (2131361809) are not neighbours
   * by value. Ten fields sort between them, so adding or subtracting one from either never reaches
   * the other.
   */
  public static final int Background2Foreground = 2131361798;

  /**
   * CIRCLE and the lowercase circle field are two separate fields, because Java names are
   * case-sensitive. Their values are 2131361799 and 2131362041, so using one where the other was
   * meant still compiles but yields a different ID.
   */
  public static final int CIRCLE = 2131361799;

  public static final int CTRL = 2131361800;

  public static final int CubeIn = 2131361801;

  public static final int Default = 2131361802;

  public static final int DepthPage = 2131361803;

  public static final int FLOWER = 2131361804;

  public static final int FUNCTION = 2131361805;

  /**
   * Fade (2131361806) and the lowercase fade field (2131362221) are likewise distinct, as are
   * Default and the lowercase names nearby. Pick by exact spelling.
   */
  public static final int Fade = 2131361806;

  public static final int FlipHorizontal = 2131361807;

  public static final int FlipPage = 2131361808;

  public static final int Foreground2Background = 2131361809;

  /**
   * Lay3, Lay4 and Lay5 hold 2131361810, 2131361811 and 2131361812, so Lay3 plus 1 or plus 2 gives
   * the other two. No Lay1 or Lay2 field exists, so stepping down from Lay3 lands on
   * Foreground2Background instead.
   */
  public static final int Lay3 = 2131361810;

  public static final int Lay4 = 2131361811;

  public static final int Lay5 = 2131361812;

  /**
   * META, SHIFT, SYM, ALT, CTRL and FUNCTION are scattered by spelling rather than grouped. For
   * example, CTRL is 2131361800 while META is 2131361813, so their values tell nothing about how
   * the names relate.
   */
  public static final int META = 2131361813;

  public static final int NO_DEBUG = 2131361814;

  public static final int RotateDown = 2131361815;

  public static final int RotateUp = 2131361816;

  public static final int SHIFT = 2131361817;

  public static final int SHOW_ALL = 2131361818;

  public static final int SHOW_PATH = 2131361819;

  public static final int SHOW_PROGRESS = 2131361820;

  public static final int SYM = 2131361821;

  public static final int Stack = 2131361822;

  public static final int TOP_END = 2131361823;

  public static final int TOP_START = 2131361824;

  public static final int Tablet = 2131361825;

  /**
   * ThemeDialogGuideline1 to ThemeDialogGuideline3 run 2131361826, 2131361827, 2131361828. Their
   * single-digit suffixes keep text order equal to numeric order, so the suffix minus one is the
   * offset from ThemeDialogGuideline1.
   */
  public static final int ThemeDialogGuideline1 = 2131361826;

  public static final int ThemeDialogGuideline2 = 2131361827;

  public static final int ThemeDialogGuideline3 = 2131361828;

  public static final int ZoomIn = 2131361829;

  public static final int ZoomOut = 2131361830;

  public static final int ZoomOutSlide = 2131361831;

  public static final int accelerate = 2131361832;

  public static final int accessibility_action_clickable_span = 2131361833;

  /**
   * The accessibility_custom_action_ fields do not follow their numeric suffixes. _0 is 2131361834
   * and _1 is 2131361835, but _10 through _19 come next at 2131361836 to 2131361845, because "10"
   * sorts before "2" as text. Adding an index to _0 therefore matches the suffix only for 0 and 1.
   */
  public static final int accessibility_custom_action_0 = 2131361834;

  public static final int accessibility_custom_action_1 = 2131361835;

  public static final int accessibility_custom_action_10 = 2131361836;

  public static final int accessibility_custom_action_11 = 2131361837;

  public static final int accessibility_custom_action_12 = 2131361838;

  public static final int accessibility_custom_action_13 = 2131361839;

  public static final int accessibility_custom_action_14 = 2131361840;

  public static final int accessibility_custom_action_15 = 2131361841;

  public static final int accessibility_custom_action_16 = 2131361842;

  public static final int accessibility_custom_action_17 = 2131361843;

  public static final int accessibility_custom_action_18 = 2131361844;

  public static final int accessibility_custom_action_19 = 2131361845;

  /**
   * _2 is 2131361846, eleven above _1, because the ten fields _10 to _19 sit between them.
   * Likewise _3 (2131361857) is followed by _30 and _31 before _4 at 2131361860.
   */
  public static final int accessibility_custom_action_2 = 2131361846;

  public static final int accessibility_custom_action_20 = 2131361847;

  public static final int accessibility_custom_action_21 = 2131361848;

  public static final int accessibility_custom_action_22 = 2131361849;

  public static final int accessibility_custom_action_23 = 2131361850;

  public static final int accessibility_custom_action_24 = 2131361851;

  public static final int accessibility_custom_action_25 = 2131361852;

  public static final int accessibility_custom_action_26 = 2131361853;

  public static final int accessibility_custom_action_27 = 2131361854;

  public static final int accessibility_custom_action_28 = 2131361855;

  public static final int accessibility_custom_action_29 = 2131361856;

  public static final int accessibility_custom_action_3 = 2131361857;

  public static final int accessibility_custom_action_30 = 2131361858;

  /**
   * _31, at 2131361859, has the highest suffix in the group but is not the highest value. _4
   * through _9 follow it up to 2131361865, so the group's value range, 2131361834 to 2131361865,
   * is 32 wide but ordered by text.
   */
  public static final int accessibility_custom_action_31 = 2131361859;

  public static final int accessibility_custom_action_4 = 2131361860;

  public static final int accessibility_custom_action_5 = 2131361861;

  public static final int accessibility_custom_action_6 = 2131361862;

  public static final int accessibility_custom_action_7 = 2131361863;

  public static final int accessibility_custom_action_8 = 2131361864;

  public static final int accessibility_custom_action_9 = 2131361865;

  /**
   * action0 sorts after accessibility_custom_action_9 and before actionDown. The digit 0 (code 48)
   * precedes uppercase D (code 68), which gives action0 2131361866 and actionDown 2131361867.
   */
  public static final int action0 = 2131361866;

  public static final int actionDown = 2131361867;

  public static final int actionDownUp = 2131361868;

  public static final int actionUp = 2131361869;

  /**
   * The action_ fields follow the actionUp field. An underscore (code 95) sorts after uppercase U
   * (code 85), so actionUp is 2131361869 and action_bar is 2131361870.
   */
  public static final int action_bar = 2131361870;

  public static final int action_bar_activity_content = 2131361871;

  public static final int action_bar_container = 2131361872;

  public static final int action_bar_root = 2131361873;

  public static final int action_bar_spinner = 2131361874;

  public static final int action_bar_subtitle = 2131361875;

  public static final int action_bar_title = 2131361876;

  public static final int action_container = 2131361877;

  public static final int action_context_bar = 2131361878;

  public static final int action_divider = 2131361879;

  public static final int action_image = 2131361880;

  public static final int action_menu_divider = 2131361881;

  public static final int action_menu_presenter = 2131361882;

  public static final int action_mode_bar = 2131361883;

  public static final int action_mode_bar_stub = 2131361884;

  public static final int action_mode_close_button = 2131361885;

  public static final int action_text = 2131361886;

  public static final int actions = 2131361887;

  public static final int activity_chooser_view_content = 2131361888;

  public static final int activity_crop_image = 2131361889;

  public static final int ad_advertiser = 2131361890;

  public static final int ad_app_icon = 2131361891;

  public static final int ad_body = 2131361892;

  public static final int ad_call_to_action = 2131361893;

  public static final int ad_call_to_close = 2131361894;

  public static final int ad_headline = 2131361895;

  public static final int ad_image = 2131361896;

  public static final int ad_media = 2131361897;

  public static final int ad_price = 2131361898;

  public static final int ad_stars = 2131361899;

  public static final int ad_store = 2131361900;

  public static final int ad_view_container = 2131361901;

  public static final int add = 2131361902;

  public static final int adjust_height = 2131361903;

  public static final int adjust_width = 2131361904;

  public static final int album_cover = 2131361905;

  public static final int album_media_count = 2131361906;

  public static final int album_name = 2131361907;

  public static final int alertTitle = 2131361908;

  public static final int aligned = 2131361909;

  public static final int all = 2131361910;

  public static final int allStates = 2131361911;

  /**
   * allow has no initializer. It is a blank final that gets 2131361912 in the static block, which
   * places it between all (2131361911) and always (2131361913). A blank final is not a constant
   * variable, so it can't be a switch case label or an annotation value. Each read stays a
   * run-time field access instead of being copied into the caller.
   */
  public static final int allow;

  public static final int always = 2131361913;

  public static final int animateToEnd = 2131361914;

  public static final int animateToStart = 2131361915;

  public static final int antiClockwise = 2131361916;

  public static final int anticipate = 2131361917;

  /**
   * apps_border, apps_checkbox and apps_edit are blank finals set to 2131361918, 2131361919 and
   * 2131361920. apps_guideline1, which follows, is inline at 2131361921. The apps_ group mixes
   * both forms yet its values stay consecutive.
   */
  public static final int apps_border;

  public static final int apps_checkbox;

  public static final int apps_edit;

  public static final int apps_guideline1 = 2131361921;

  /**
   * apps_layout is blank again (2131361922), between the inline apps_guideline1 and
   * appslayoutcolor. appslayoutcolor sorts after every apps_ name because the letter l (108)
   * follows the underscore (95).
   */
  public static final int apps_layout;

  public static final int appslayoutcolor = 2131361923;

  public static final int arc = 2131361924;

  public static final int asConfigured = 2131361925;

  public static final int async = 2131361926;

  public static final int auto = 2131361927;

  public static final int autoComplete = 2131361928;

  public static final int autoCompleteToEnd = 2131361929;

  public static final int autoCompleteToStart = 2131361930;

  public static final int automatic = 2131361931;

  public static final int background = 2131361932;

  public static final int barrier = 2131361933;

  public static final int baseline = 2131361934;

  public static final int beginOnFirstDraw = 2131361935;

  public static final int beginning = 2131361936;

  public static final int bestChoice = 2131361937;

  public static final int bgimage = 2131361938;

  public static final int blocking = 2131361939;

  public static final int blur_view = 2131361940;

  public static final int both = 2131361941;

  public static final int bottom = 2131361942;

  public static final int bottom_to_top = 2131361943;

  public static final int bottom_toolbar = 2131361944;

  public static final int bottomsheet = 2131361945;

  public static final int bounce = 2131361946;

  public static final int bounceBoth = 2131361947;

  public static final int bounceEnd = 2131361948;

  public static final int bounceStart = 2131361949;

  public static final int box_count = 2131361950;

  public static final int browser_actions_header_text = 2131361951;

  public static final int browser_actions_menu_item_icon = 2131361952;

  public static final int browser_actions_menu_item_text = 2131361953;

  public static final int browser_actions_menu_items = 2131361954;

  public static final int browser_actions_menu_view = 2131361955;

  public static final int btnSave = 2131361956;

  /**
   * btn_3Day_trail is a blank final set to 2131361957. It sorts after btnSave (2131361956) because
   * uppercase S (83) precedes the underscore (95). It sorts before btn_all_clear (2131361958)
   * because the digit 3 precedes the letter a.
   */
  public static final int btn_3Day_trail;

  public static final int btn_all_clear = 2131361958;

  public static final int btn_cancel = 2131361959;

  public static final int btn_devide = 2131361960;

  public static final int btn_dismiss = 2131361961;

  /**
   * The digit buttons follow their spelled names, not their numbers: btn_eight 2131361962,
   * btn_five 2131361965, btn_four 2131361966, btn_nine 2131361969, btn_one 2131361971, btn_seven
   * 2131361974, btn_six 2131361975, btn_three 2131361978, btn_two 2131361979 and btn_zero
   * 2131361982. Because of this, btn_zero plus a digit does not give that digit's button.
   */
  public static final int btn_eight = 2131361962;

  public static final int btn_equals = 2131361963;

  public static final int btn_exit = 2131361964;

  public static final int btn_five = 2131361965;

  public static final int btn_four = 2131361966;

  public static final int btn_minus = 2131361967;

  public static final int btn_multiply = 2131361968;

  public static final int btn_nine = 2131361969;

  public static final int btn_no = 2131361970;

  public static final int btn_one = 2131361971;

  public static final int btn_plus = 2131361972;

  public static final int btn_point = 2131361973;

  public static final int btn_seven = 2131361974;

  public static final int btn_six = 2131361975;

  /**
   * btn_sub_tnx and btn_submit are blank finals (2131361976 and 2131361977) between the inline
   * btn_six and btn_three. btn_sub_tnx comes first because the underscore (95) sorts before the
   * letter m (109).
   */
  public static final int btn_sub_tnx;

  public static final int btn_submit;

  public static final int btn_three = 2131361978;

  public static final int btn_two = 2131361979;

  public static final int btn_update = 2131361980;

  public static final int btn_yes = 2131361981;

  public static final int btn_zero = 2131361982;

  /**
   * btncalendar (2131361983) and btnmusic follow every btn_ name because lowercase letters sort
   * after the underscore. They are therefore not next to btnSave, which sorts before the
   * underscore.
   */
  public static final int btncalendar = 2131361983;

  public static final int btnmusic = 2131361984;

  public static final int button = 2131361985;

  /**
   * button16_9 through button9_16 take 2131361986 to 2131361990 in text order: 16_9, 1_1, 3_4,
   * 4_3, 9_16. button1_1 comes after button16_9 because 6 (54) precedes the underscore. The value
   * order says nothing about the ratio itself.
   */
  public static final int button16_9 = 2131361986;

  public static final int button1_1 = 2131361987;

  public static final int button3_4 = 2131361988;

  public static final int button4_3 = 2131361989;

  public static final int button9_16 = 2131361990;

  public static final int buttonBack = 2131361991;

  public static final int buttonCircle = 2131361992;

  public static final int buttonCustom = 2131361993;

  public static final int buttonDone = 2131361994;

  public static final int buttonFitImage = 2131361995;

  public static final int buttonFree = 2131361996;

  public static final int buttonPanel = 2131361997;

  public static final int buttonRotateLeft = 2131361998;

  public static final int buttonRotateRight = 2131361999;

  public static final int buttonShowCircleButCropAsSquare = 2131362000;

  public static final int button_apply = 2131362001;

  public static final int button_back = 2131362002;

  public static final int button_preview = 2131362003;

  public static final int cache_measures = 2131362004;

  public static final int cal_guideline1 = 2131362005;

  public static final int calc = 2131362006;

  /**
   * calc_border and calc_checkbox are blank finals (2131362007 and 2131362008). calc_guideline1
   * between them and calculator_layout is inline at 2131362009, matching the pattern of the other
   * _guideline1 fields, which are all declared inline.
   */
  public static final int calc_border;

  public static final int calc_checkbox;

  public static final int calc_guideline1 = 2131362009;

  /**
   * calculator_layout (2131362010) and the calendar_ border, checkbox and layout fields
   * (2131362011 to 2131362013) are blank finals with consecutive values. cal_guideline1 is far
   * earlier, at 2131362005, because the underscore after "cal" sorts before "calc".
   */
  public static final int calculator_layout;

  public static final int calendar_border;

  public static final int calendar_checkbox;

  public static final int calendar_layout;

  public static final int callMeasure = 2131362014;

  public static final int calligraphy_tag_id = 2131362015;

  public static final int cancel_action = 2131362016;

  public static final int cancel_button = 2131362017;

  /**
   * cardOne, cardThree and cardTwo hold 2131362018, 2131362019 and 2131362020, so cardTwo is the
   * highest of the three. Stepping from cardOne by one reaches cardThree.
   */
  public static final int cardOne = 2131362018;

  public static final int cardThree = 2131362019;

  public static final int cardTwo = 2131362020;

  public static final int card_email_detail = 2131362021;

  public static final int card_issue_detail = 2131362022;

  public static final int card_upload_image = 2131362023;

  public static final int card_view = 2131362024;

  public static final int carryVelocity = 2131362025;

  public static final int cb_select = 2131362026;

  public static final int center = 2131362027;

  public static final int centerCrop = 2131362028;

  public static final int centerInside = 2131362029;

  public static final int center_horizontal = 2131362030;

  public static final int center_vertical = 2131362031;

  public static final int chain = 2131362032;

  public static final int chain2 = 2131362033;

  public static final int chains = 2131362034;

  /**
   * check_box is a blank final (2131362035). It is distinct from the inline checkbox (2131362038)
   * and cb_select, and the names differ by only one underscore, so check the exact spelling when
   * reading one.
   */
  public static final int check_box;

  public static final int check_layout = 2131362036;

  public static final int check_view = 2131362037;

  public static final int checkbox = 2131362038;

  public static final int checked = 2131362039;

  public static final int chronometer = 2131362040;

  public static final int circle = 2131362041;

  public static final int circle_center = 2131362042;

  public static final int circle_square = 2131362043;

  /**
   * clMain (2131362044) and cl_main (2131362052) are separate fields, eight values apart.
   * Uppercase M sorts before the underscore, which in turn sorts before the cl_ad, cl_gift and
   * cl_headre names placed between them.
   */
  public static final int clMain = 2131362044;

  public static final int clPreview = 2131362045;

  public static final int clSeekbar = 2131362046;

  public static final int clShimmerAdView = 2131362047;

  public static final int cl_ad_price_store = 2131362048;

  /**
   * cl_edgescreenservice is a blank final set to 2131362049. The inline cl_ad_price_store
   * (2131362048) sits just before it and cl_gift (2131362050) just after.
   */
  public static final int cl_edgescreenservice;

  public static final int cl_gift = 2131362050;

  public static final int cl_headre = 2131362051;

  public static final int cl_main = 2131362052;

  public static final int clamp = 2131362053;

  /**
   * cldoubletap is a blank final (2131362054). The cl-prefixed names without an underscore that
   * follow are blank as well: clfullscreen, cliconshape, cllanguage, clmoreapps, clnumcolumn,
   * clposition, clprivacy, clrateus, cltheme and clvibrate. The exception is clversion, which is
   * inline. Inline neighbours such as clear_text, clip_horizontal, clockwise and closest are
   * interleaved by spelling.
   */
  public static final int cldoubletap;

  public static final int clear_text = 2131362055;

  public static final int clfullscreen;

  public static final int cliconshape;

  public static final int clip_horizontal = 2131362058;

  public static final int clip_vertical = 2131362059;

  public static final int cllanguage;

  public static final int clmoreapps;

  public static final int clnumcolumn;

  public static final int clockwise = 2131362063;

  public static final int close_1 = 2131362064;

  public static final int closest = 2131362065;

  public static final int clposition;

  public static final int clprivacy;

  public static final int clrateus;

  public static final int cltheme;

  /**
   * clversion is initialized inline to 2131362070, unlike the blank-final cltheme (2131362069) and
   * clvibrate (2131362071) on either side. It is a constant variable and may appear as a switch
   * case label; those neighbours may not.
   */
  public static final int clversion = 2131362070;

  public static final int clvibrate;

  public static final int collapseActionView = 2131362072;

  public static final int color_indicator = 2131362073;

  /**
   * The com_facebook_ fields run consecutively from 2131362074 to 2131362083 and are all inline.
   * Their values follow their text order, for example _smart_instructions_0 (2131362079) before
   * _smart_instructions_or (2131362080).
   */
  public static final int com_facebook_body_frame = 2131362074;

  public static final int com_facebook_button_xout = 2131362075;

  public static final int com_facebook_device_auth_instructions = 2131362076;

  public static final int com_facebook_fragment_container = 2131362077;

  public static final int com_facebook_login_fragment_progress_bar = 2131362078;

  public static final int com_facebook_smart_instructions_0 = 2131362079;

  public static final int com_facebook_smart_instructions_or = 2131362080;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362081;

  public static final int com_facebook_tooltip_bubble_view_text_body = 2131362082;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362083;

  public static final int compress = 2131362084;

  public static final int con_header = 2131362085;

  /**
   * con_month_tv_des, con_start_trial and con_year_tv_des are blank finals set to 2131362086,
   * 2131362087 and 2131362088. They sit between the inline con_header and confirm_button.
   */
  public static final int con_month_tv_des;

  public static final int con_start_trial;

  public static final int con_year_tv_des;

  public static final int confirm_button = 2131362089;

  public static final int confirmation_code = 2131362090;

  public static final int constraint = 2131362091;

  /**
   * constraintAds (2131362092) and constraintMain (2131362094) are blank finals on either side of
   * the inline constraintLayout (2131362093). Uppercase letters after "constraint" sort before any
   * lowercase continuation.
   */
  public static final int constraintAds;

  public static final int constraintLayout = 2131362093;

  public static final int constraintMain;

  public static final int contact_letter = 2131362095;

  public static final int contact_name = 2131362096;

  /**
   * contacts_border, contacts_checkbox and contacts_edit are blank finals at 2131362097 to
   * 2131362099. contacts_guideline1 and contacts_imageview that follow are inline, and
   * contacts_layout after them is blank again at 2131362102.
   */
  public static final int contacts_border;

  public static final int contacts_checkbox;

  public static final int contacts_edit;

  public static final int contacts_guideline1 = 2131362100;

  public static final int contacts_imageview = 2131362101;

  public static final int contacts_layout;

  public static final int contacts_main_layout = 2131362103;

  public static final int container = 2131362104;

  public static final int content = 2131362105;

  public static final int contentPanel = 2131362106;

  public static final int contiguous = 2131362107;

  public static final int continuousVelocity = 2131362108;

  public static final int coordinator = 2131362109;

  public static final int cos = 2131362110;

  public static final int counter = 2131362111;

  public static final int counter_image = 2131362112;

  public static final int counterclockwise = 2131362113;

  public static final int cradle = 2131362114;

  public static final int crash_reporting_present = 2131362115;

  public static final int cropImageView = 2131362116;

  public static final int currentState = 2131362117;

  public static final int custom = 2131362118;

  public static final int customPanel = 2131362119;

  public static final int cut = 2131362120;

  public static final int cv_Manual_mode = 2131362121;

  public static final int cv_Vibration_mode = 2131362122;

  public static final int cv_app_icon = 2131362123;

  public static final int cv_auto_mode = 2131362124;

  public static final int cv_benifits = 2131362125;

  public static final int cv_main_image = 2131362126;

  /**
   * cv_month and cv_month_border are blank finals (2131362127 and 2131362128). The cv_year pair is
   * blank too (2131362131 and 2131362132). The inline cv_no_more_ads and cv_submit sit between the
   * two pairs.
   */
  public static final int cv_month;

  public static final int cv_month_border;

  public static final int cv_no_more_ads = 2131362129;

  public static final int cv_submit = 2131362130;

  public static final int cv_year;

  public static final int cv_year_border;

  public static final int daimajia_indicator_wrapper = 2131362133;

  public static final int daimajia_slider_image = 2131362134;

  public static final int daimajia_slider_viewpager = 2131362135;

  public static final int dark = 2131362136;

  public static final int data_layout = 2131362137;

  public static final int date_picker_actions = 2131362138;

  public static final int decelerate = 2131362139;

  public static final int decelerateAndComplete = 2131362140;

  public static final int decor_content_parent = 2131362141;

  public static final int default_activity_button = 2131362142;

  public static final int default_bottom_left_indicator = 2131362143;

  public static final int default_bottom_right_indicator = 2131362144;

  public static final int default_center_bottom_indicator = 2131362145;

  public static final int default_center_top_indicator = 2131362146;

  public static final int default_center_top_left_indicator = 2131362147;

  public static final int default_center_top_right_indicator = 2131362148;

  public static final int deltaRelative = 2131362149;

  /**
   * deny is a blank final set to 2131362150. It falls between deltaRelative (2131362149) and
   * dependency_ordering (2131362151) because n (110) precedes p (112) in "den" versus "dep".
   */
  public static final int deny;

  public static final int dependency_ordering = 2131362151;

  public static final int description = 2131362152;

  public static final int description_layout = 2131362153;

  public static final int design_bottom_sheet = 2131362154;

  public static final int design_menu_item_action_area = 2131362155;

  public static final int design_menu_item_action_area_stub = 2131362156;

  public static final int design_menu_item_text = 2131362157;

  public static final int design_navigation_view = 2131362158;

  public static final int details_label = 2131362159;

  public static final int dialog = 2131362160;

  public static final int dialogButtonClose = 2131362161;

  public static final int dialogButtonok = 2131362162;

  public static final int dialog_button = 2131362163;

  public static final int dimensions = 2131362164;

  public static final int direct = 2131362165;

  public static final int disableHome = 2131362166;

  public static final int disableIntraAutoTransition = 2131362167;

  public static final int disablePostScroll = 2131362168;

  public static final int disableScroll = 2131362169;

  public static final int disabled = 2131362170;

  public static final int disjoint = 2131362171;

  public static final int display_always = 2131362172;

  /**
   * dot1 through dot6 are consecutive (2131362173 to 2131362178) with single-digit suffixes, so
   * dot1 plus n minus 1 gives dotn for n from 1 to 6. dots_layout follows at 2131362179.
   */
  public static final int dot1 = 2131362173;

  public static final int dot2 = 2131362174;

  public static final int dot3 = 2131362175;

  public static final int dot4 = 2131362176;

  public static final int dot5 = 2131362177;

  public static final int dot6 = 2131362178;

  public static final int dots_layout = 2131362179;

  /**
   * doubletap_switch is a blank final (2131362180). The other _switch fields with blank
   * declarations are fullscreen_switch, numclcolumn_switch, position_switch, service_switch and
   * vibrate_switch. iconshape_switch, privacy_switch, rateus_switch and theme_switch are inline,
   * so only those four can serve as case labels.
   */
  public static final int doubletap_switch;

  public static final int dragAnticlockwise = 2131362181;

  public static final int dragClockwise = 2131362182;

  public static final int dragDown = 2131362183;

  public static final int dragEnd = 2131362184;

  public static final int dragLeft = 2131362185;

  public static final int dragRight = 2131362186;

  public static final int dragStart = 2131362187;

  public static final int dragUp = 2131362188;

  public static final int dropdown = 2131362189;

  public static final int dropdown_menu = 2131362190;

  public static final int easeIn = 2131362191;

  public static final int easeInOut = 2131362192;

  public static final int easeOut = 2131362193;

  public static final int east = 2131362194;

  public static final int edge = 2131362195;

  public static final int edit_Layout1 = 2131362196;

  public static final int edit_Layout2 = 2131362197;

  public static final int edit_Layout3 = 2131362198;

  public static final int edit_query = 2131362199;

  /**
   * edt_details and edt_email are blank finals (2131362200 and 2131362201). They come between the
   * inline edit_query and elastic.
   */
  public static final int edt_details;

  public static final int edt_email;

  public static final int elastic = 2131362202;

  public static final int embed = 2131362203;

  public static final int empty_view = 2131362204;

  public static final int empty_view_content = 2131362205;

  public static final int enabled = 2131362206;

  public static final int end = 2131362207;

  public static final int endToStart = 2131362208;

  public static final int end_padder = 2131362209;

  public static final int enterAlways = 2131362210;

  public static final int enterAlwaysCollapsed = 2131362211;

  public static final int exitUntilCollapsed = 2131362212;

  public static final int exit_btn_no = 2131362213;

  public static final int exit_btn_yes = 2131362214;

  public static final int exit_card_no = 2131362215;

  public static final int exit_card_yes = 2131362216;

  public static final int exit_tv_desc = 2131362217;

  public static final int exit_tv_title = 2131362218;

  public static final int expand_activities_button = 2131362219;

  public static final int expanded_menu = 2131362220;

  public static final int fade = 2131362221;

  public static final int fill = 2131362222;

  public static final int fill_horizontal = 2131362223;

  public static final int fill_vertical = 2131362224;

  public static final int filled = 2131362225;

  public static final int fitCenter = 2131362226;

  public static final int fitEnd = 2131362227;

  public static final int fitStart = 2131362228;

  public static final int fitToContents = 2131362229;

  public static final int fitXY = 2131362230;

  public static final int fit_image = 2131362231;

  public static final int fixed = 2131362232;

  public static final int fl_ad_image = 2131362233;

  public static final int fl_adplaceholder = 2131362234;

  public static final int fl_native_ad_place_holder = 2131362235;

  public static final int flip = 2131362236;

  public static final int floating = 2131362237;

  public static final int forever = 2131362238;

  public static final int fragment_container_view_tag = 2131362239;

  public static final int frame_gift = 2131362240;

  public static final int free = 2131362241;

  public static final int frost = 2131362242;

  public static final int fullscreen_header = 2131362243;

  /**
   * fullscreen_switch is a blank final set to 2131362244, between fullscreen_header and
   * ghost_view, both inline.
   */
  public static final int fullscreen_switch;

  public static final int ghost_view = 2131362245;

  public static final int ghost_view_holder = 2131362246;

  public static final int gif = 2131362247;

  public static final int give_us_a_review_landmine_button = 2131362248;

  public static final int give_us_a_review_landmine_main_layout = 2131362249;

  public static final int give_us_a_review_landmine_text_1 = 2131362250;

  public static final int give_us_a_review_landmine_text_2 = 2131362251;

  public static final int gl_end_data = 2131362252;

  public static final int gl_end_title = 2131362253;

  public static final int gl_horizontal_center = 2131362254;

  public static final int gl_start_data = 2131362255;

  public static final int gl_start_title = 2131362256;

  public static final int glide_custom_view_target_tag = 2131362257;

  public static final int gone = 2131362258;

  public static final int graph = 2131362259;

  public static final int graph_wrap = 2131362260;

  public static final int group_divider = 2131362261;

  public static final int grouping = 2131362262;

  public static final int groups = 2131362263;

  public static final int guide_06 = 2131362264;

  public static final int guide_08 = 2131362265;

  public static final int guide_main_6 = 2131362266;

  public static final int guide_main_8 = 2131362267;

  public static final int guideline2 = 2131362268;

  public static final int guideline3 = 2131362269;

  public static final int guideline4 = 2131362270;

  public static final int hardware = 2131362271;

  public static final int header_title = 2131362272;

  public static final int hideable = 2131362273;

  public static final int hint = 2131362274;

  public static final int home = 2131362275;

  public static final int homeAsUp = 2131362276;

  public static final int honorRequest = 2131362277;

  public static final int horizontal_only = 2131362278;

  public static final int icon = 2131362279;

  public static final int icon_group = 2131362280;

  public static final int icon_only = 2131362281;

  public static final int iconshape_switch = 2131362282;

  public static final int ifRoom = 2131362283;

  public static final int ignore = 2131362284;

  public static final int ignoreRequest = 2131362285;

  public static final int image = 2131362286;

  /**
   * The imageView family follows text order: imageView 2131362287, imageView2 2131362288,
   * imageView20 2131362289, imageView3 2131362290. There is no imageView5, so imageView4
   * (2131362291) is followed by imageView6. Separately, image_view (2131362294) and the lowercase
   * imageview (2131362295) are different fields.
   */
  public static final int imageView = 2131362287;

  public static final int imageView2 = 2131362288;

  public static final int imageView20 = 2131362289;

  public static final int imageView3 = 2131362290;

  public static final int imageView4 = 2131362291;

  public static final int imageView6 = 2131362292;

  public static final int image_preview = 2131362293;

  public static final int image_view = 2131362294;

  public static final int imageview = 2131362295;

  public static final int imageview_add = 2131362296;

  public static final int imageview_remove = 2131362297;

  public static final int imageview_widget = 2131362298;

  public static final int img_music_pro = 2131362299;

  public static final int img_theme_pro = 2131362300;

  public static final int img_video_pro = 2131362301;

  public static final int immediateStop = 2131362302;

  public static final int include = 2131362303;

  public static final int included = 2131362304;

  public static final int indeterminate = 2131362305;

  public static final int info = 2131362306;

  public static final int inline = 2131362307;

  public static final int inst = 2131362308;

  public static final int invisible = 2131362309;

  public static final int inward = 2131362310;

  public static final int is_pooling_container_tag = 2131362311;

  public static final int italic = 2131362312;

  public static final int item_touch_helper_previous_elevation = 2131362313;

  public static final int ivFullBackground = 2131362314;

  public static final int ivHalfBackground = 2131362315;

  public static final int ivPickColor = 2131362316;

  public static final int ivPickImage = 2131362317;

  public static final int ivSeekbarLeft = 2131362318;

  public static final int ivSeekbarRight = 2131362319;

  /**
   * The ivSelectedColor fields pair each digit with its doubled form: 1 at 2131362320, 11 at
   * 2131362321, 2 at 2131362322, 22 at 2131362323, and so on up to 44 at 2131362327. The
   * single-digit ones are therefore two apart, not one.
   */
  public static final int ivSelectedColor1 = 2131362320;

  public static final int ivSelectedColor11 = 2131362321;

  public static final int ivSelectedColor2 = 2131362322;

  public static final int ivSelectedColor22 = 2131362323;

  public static final int ivSelectedColor3 = 2131362324;

  public static final int ivSelectedColor33 = 2131362325;

  public static final int ivSelectedColor4 = 2131362326;

  public static final int ivSelectedColor44 = 2131362327;

  public static final int ivService = 2131362328;

  public static final int ivShapeDialogTop = 2131362329;

  public static final int ivThemeDialogTop = 2131362330;

  public static final int iv_Auto_free_user = 2131362331;

  public static final int iv_Vibration_free_user = 2131362332;

  public static final int iv_ad = 2131362333;

  public static final int iv_ad_image = 2131362334;

  /**
   * iv_add is a blank final (2131362335). The other blank iv_ fields are iv_back, iv_close,
   * iv_remove_ads, iv_settings and iv_sub_close, and the rest of the iv_ names are inline.
   */
  public static final int iv_add;

  public static final int iv_ads = 2131362336;

  public static final int iv_album_image = 2131362337;

  public static final int iv_apptext = 2131362338;

  public static final int iv_back;

  public static final int iv_bg_img = 2131362340;

  public static final int iv_bg_main_image = 2131362341;

  public static final int iv_close;

  public static final int iv_close_ad = 2131362343;

  public static final int iv_contacts_icon = 2131362344;

  public static final int iv_corner_ad = 2131362345;

  public static final int iv_currpt_image = 2131362346;

  public static final int iv_delete = 2131362347;

  public static final int iv_done = 2131362348;

  public static final int iv_gift = 2131362349;

  public static final int iv_gift_blast = 2131362350;

  public static final int iv_item_suit = 2131362351;

  public static final int iv_month = 2131362352;

  public static final int iv_more_apps = 2131362353;

  public static final int iv_more_apps_icon = 2131362354;

  public static final int iv_no_more_ads = 2131362355;

  public static final int iv_no_photo = 2131362356;

  public static final int iv_play_logo = 2131362357;

  public static final int iv_preview = 2131362358;

  public static final int iv_progress = 2131362359;

  /**
   * iv_remove_ad (2131362360, inline) and iv_remove_ads (2131362361, blank final) differ only by
   * the trailing s. They are neighbours by value but separate fields.
   */
  public static final int iv_remove_ad = 2131362360;

  public static final int iv_remove_ads;

  public static final int iv_settings;

  public static final int iv_share_app = 2131362363;

  public static final int iv_sub_close;

  public static final int iv_trial = 2131362365;

  public static final int iv_year = 2131362366;

  public static final int iv_you = 2131362367;

  /**
   * ivdoubletap, ivfullscreen, iviconshape, ivlanguage and the other iv-prefixed settings names
   * without an underscore are all inline, from 2131362368 to 2131362379. Their cl- and
   * txt_-prefixed counterparts are mostly blank finals.
   */
  public static final int ivdoubletap = 2131362368;

  public static final int ivfullscreen = 2131362369;

  public static final int ivhome = 2131362370;

  public static final int iviconshape = 2131362371;

  public static final int ivlanguage = 2131362372;

  public static final int ivnumcolumn = 2131362373;

  public static final int ivposition = 2131362374;

  public static final int ivprivacy = 2131362375;

  public static final int ivrateus = 2131362376;

  public static final int ivtheme = 2131362377;

  public static final int ivversion = 2131362378;

  public static final int ivvibrate = 2131362379;

  public static final int jumpToEnd = 2131362380;

  public static final int jumpToStart = 2131362381;

  public static final int label = 2131362382;

  public static final int labeled = 2131362383;

  public static final int large = 2131362384;

  public static final int layout = 2131362385;

  /**
   * layout1 to layout6 run 2131362386 to 2131362391 right after layout (2131362385). So layout
   * plus n gives layoutn for n from 1 to 6.
   */
  public static final int layout1 = 2131362386;

  public static final int layout2 = 2131362387;

  public static final int layout3 = 2131362388;

  public static final int layout4 = 2131362389;

  public static final int layout5 = 2131362390;

  public static final int layout6 = 2131362391;

  public static final int layout_root = 2131362392;

  public static final int left = 2131362393;

  public static final int leftToRight = 2131362394;

  public static final int left_to_right = 2131362395;

  public static final int legacy = 2131362396;

  public static final int light = 2131362397;

  public static final int line1 = 2131362398;

  public static final int line3 = 2131362399;

  public static final int linear = 2131362400;

  public static final int linear3 = 2131362401;

  public static final int listMode = 2131362402;

  public static final int list_item = 2131362403;

  public static final int llLeft = 2131362404;

  public static final int llRight = 2131362405;

  public static final int ll_extra_item = 2131362406;

  public static final int ll_gift = 2131362407;

  public static final int ll_main = 2131362408;

  public static final int ll_rating_view = 2131362409;

  public static final int ll_star = 2131362410;

  public static final int loading_bar = 2131362411;

  public static final int lotti_view = 2131362412;

  public static final int lottie_layer_name = 2131362413;

  public static final int ly_progress = 2131362414;

  public static final int m3_side_sheet = 2131362415;

  public static final int main_Constraint_Layout = 2131362416;

  public static final int main_activity_layout = 2131362417;

  public static final int main_guideline = 2131362418;

  public static final int main_la_gift = 2131362419;

  public static final int main_la_gift_blast = 2131362420;

  public static final int marquee = 2131362421;

  public static final int masked = 2131362422;

  public static final int match_constraint = 2131362423;

  public static final int match_parent = 2131362424;

  public static final int material_clock_display = 2131362425;

  public static final int material_clock_display_and_toggle = 2131362426;

  public static final int material_clock_face = 2131362427;

  public static final int material_clock_hand = 2131362428;

  public static final int material_clock_level = 2131362429;

  public static final int material_clock_period_am_button = 2131362430;

  public static final int material_clock_period_pm_button = 2131362431;

  public static final int material_clock_period_toggle = 2131362432;

  public static final int material_hour_text_input = 2131362433;

  public static final int material_hour_tv = 2131362434;

  public static final int material_label = 2131362435;

  public static final int material_minute_text_input = 2131362436;

  public static final int material_minute_tv = 2131362437;

  public static final int material_textinput_timepicker = 2131362438;

  public static final int material_timepicker_cancel_button = 2131362439;

  public static final int material_timepicker_container = 2131362440;

  public static final int material_timepicker_mode_button = 2131362441;

  public static final int material_timepicker_ok_button = 2131362442;

  public static final int material_timepicker_view = 2131362443;

  public static final int material_value_index = 2131362444;

  public static final int matrix = 2131362445;

  public static final int media_actions = 2131362446;

  public static final int media_thumbnail = 2131362447;

  public static final int message = 2131362448;

  public static final int messenger_send_button = 2131362449;

  public static final int middle = 2131362450;

  public static final int mini = 2131362451;

  public static final int mirror = 2131362452;

  public static final int month_grid = 2131362453;

  public static final int month_navigation_bar = 2131362454;

  public static final int month_navigation_fragment_toggle = 2131362455;

  public static final int month_navigation_next = 2131362456;

  public static final int month_navigation_previous = 2131362457;

  public static final int month_title = 2131362458;

  public static final int motion_base = 2131362459;

  public static final int mtrl_anchor_parent = 2131362460;

  public static final int mtrl_calendar_day_selector_frame = 2131362461;

  public static final int mtrl_calendar_days_of_week = 2131362462;

  public static final int mtrl_calendar_frame = 2131362463;

  public static final int mtrl_calendar_main_pane = 2131362464;

  public static final int mtrl_calendar_months = 2131362465;

  public static final int mtrl_calendar_selection_frame = 2131362466;

  public static final int mtrl_calendar_text_input_frame = 2131362467;

  public static final int mtrl_calendar_year_selector_frame = 2131362468;

  public static final int mtrl_card_checked_layer_id = 2131362469;

  public static final int mtrl_child_content_container = 2131362470;

  public static final int mtrl_internal_children_alpha_tag = 2131362471;

  public static final int mtrl_motion_snapshot_view = 2131362472;

  public static final int mtrl_picker_fullscreen = 2131362473;

  public static final int mtrl_picker_header = 2131362474;

  public static final int mtrl_picker_header_selection_text = 2131362475;

  public static final int mtrl_picker_header_title_and_selection = 2131362476;

  public static final int mtrl_picker_header_toggle = 2131362477;

  public static final int mtrl_picker_text_input_date = 2131362478;

  public static final int mtrl_picker_text_input_range_end = 2131362479;

  public static final int mtrl_picker_text_input_range_start = 2131362480;

  public static final int mtrl_picker_title_text = 2131362481;

  public static final int mtrl_view_tag_bottom_padding = 2131362482;

  public static final int multiply = 2131362483;

  /**
   * music_border and music_checkbox are blank finals (2131362484 and 2131362485). music_guideline1
   * is inline (2131362486), and music_layout is blank (2131362487).
   */
  public static final int music_border;

  public static final int music_checkbox;

  public static final int music_guideline1 = 2131362486;

  public static final int music_layout;

  public static final int native_ad_view = 2131362488;

  public static final int navigation_bar_item_active_indicator_view = 2131362489;

  public static final int navigation_bar_item_icon_container = 2131362490;

  public static final int navigation_bar_item_icon_view = 2131362491;

  public static final int navigation_bar_item_labels_group = 2131362492;

  public static final int navigation_bar_item_large_label_view = 2131362493;

  public static final int navigation_bar_item_small_label_view = 2131362494;

  public static final int navigation_header_container = 2131362495;

  public static final int never = 2131362496;

  public static final int neverCompleteToEnd = 2131362497;

  public static final int neverCompleteToStart = 2131362498;

  public static final int never_display = 2131362499;

  public static final int noScroll = 2131362500;

  public static final int noState = 2131362501;

  public static final int none = 2131362502;

  public static final int normal = 2131362503;

  public static final int north = 2131362504;

  public static final int not_show = 2131362505;

  public static final int notification_background = 2131362506;

  public static final int notification_main_column = 2131362507;

  public static final int notification_main_column_container = 2131362508;

  public static final int nsv_bg_list = 2131362509;

  /**
   * numclcolumn_switch is a blank final at 2131362510, between the inline nsv_bg_list and off. Its
   * name is used exactly as spelled.
   */
  public static final int numclcolumn_switch;

  public static final int off = 2131362511;

  public static final int on = 2131362512;

  public static final int onInterceptTouchReturnSwipe = 2131362513;

  public static final int open_graph = 2131362514;

  public static final int original = 2131362515;

  public static final int originalLayout = 2131362516;

  public static final int outline = 2131362517;

  public static final int outward = 2131362518;

  public static final int oval = 2131362519;

  public static final int overshoot = 2131362520;

  public static final int packed = 2131362521;

  public static final int page = 2131362522;

  public static final int pager = 2131362523;

  public static final int parallax = 2131362524;

  public static final int parent = 2131362525;

  public static final int parentPanel = 2131362526;

  public static final int parentRelative = 2131362527;

  public static final int parent_matrix = 2131362528;

  public static final int parentconstraint = 2131362529;

  public static final int password_toggle = 2131362530;

  public static final int path = 2131362531;

  public static final int pathRelative = 2131362532;

  public static final int peekHeight = 2131362533;

  public static final int percent = 2131362534;

  public static final int permission = 2131362535;

  public static final int pin = 2131362536;

  public static final int plannerLayoutEdit = 2131362537;

  public static final int policy_toolbar = 2131362538;

  public static final int pooling_container_listener_holder_tag = 2131362539;

  public static final int position = 2131362540;

  /**
   * position_switch (2131362541) and privacy_btn_back (2131362544) are blank finals.
   * privacy_switch (2131362546), close by, is inline.
   */
  public static final int position_switch;

  public static final int postLayout = 2131362542;

  public static final int pressed = 2131362543;

  public static final int privacy_btn_back;

  public static final int privacy_scrollview = 2131362545;

  public static final int privacy_switch = 2131362546;

  public static final int progress = 2131362547;

  public static final int progressBar = 2131362548;

  public static final int progress_bar = 2131362549;

  public static final int progress_circular = 2131362550;

  public static final int progress_horizontal = 2131362551;

  /**
   * quick_edit and the quicksettings_ border, checkbox, layout, recycler and recycler2 fields are
   * blank finals from 2131362552 to 2131362558. quicksettings_guideline1 is the one inline member,
   * at 2131362555.
   */
  public static final int quick_edit;

  public static final int quicksettings_border;

  public static final int quicksettings_checkbox;

  public static final int quicksettings_guideline1 = 2131362555;

  public static final int quicksettings_layout;

  public static final int quicksettings_recycler;

  public static final int quicksettings_recycler2;

  public static final int radial = 2131362559;

  public static final int radio = 2131362560;

  public static final int rate_smile_rating = 2131362561;

  public static final int rateus_switch = 2131362562;

  public static final int ratio = 2131362563;

  public static final int ratio_16_9 = 2131362564;

  public static final int ratio_3_4 = 2131362565;

  public static final int ratio_4_3 = 2131362566;

  public static final int ratio_9_16 = 2131362567;

  public static final int rcv_album = 2131362568;

  public static final int rcv_album_images = 2131362569;

  public static final int rect = 2131362570;

  public static final int rectangles = 2131362571;

  /**
   * recycler, recycler2, recyclerView and recyclerview are four distinct fields with values
   * 2131362572 to 2131362575. recyclerView and recyclerview differ only in case, and progressBar
   * and progress_bar likewise differ only in spelling.
   */
  public static final int recycler = 2131362572;

  public static final int recycler2 = 2131362573;

  public static final int recyclerView = 2131362574;

  public static final int recyclerview = 2131362575;

  /**
   * relative_img_1 is a blank final set to 2131362576, between the inline recyclerview and repeat.
   */
  public static final int relative_img_1;

  public static final int repeat = 2131362577;

  public static final int restart = 2131362578;

  public static final int result_image = 2131362579;

  public static final int reverse = 2131362580;

  public static final int reverseSawtooth = 2131362581;

  public static final int right = 2131362582;

  public static final int rightToLeft = 2131362583;

  public static final int right_icon = 2131362584;

  public static final int right_side = 2131362585;

  public static final int right_to_left = 2131362586;

  public static final int rll_ad_image = 2131362587;

  public static final int root = 2131362588;

  public static final int root_layout = 2131362589;

  public static final int rounded = 2131362590;

  public static final int row_index_key = 2131362591;

  public static final int rv_bg_view = 2131362592;

  public static final int rv_load_ads = 2131362593;

  /**
   * rv_media is a blank final (2131362594), between the inline rv_load_ads and rv_option.
   */
  public static final int rv_media;

  public static final int rv_option = 2131362595;

  public static final int save_non_transition_alpha = 2131362596;

  public static final int save_overlay_view = 2131362597;

  public static final int sawtooth = 2131362598;

  public static final int scale = 2131362599;

  public static final int screen = 2131362600;

  public static final int scroll = 2131362601;

  public static final int scrollIndicatorDown = 2131362602;

  public static final int scrollIndicatorUp = 2131362603;

  public static final int scrollView = 2131362604;

  public static final int scrollable = 2131362605;

  public static final int search_badge = 2131362606;

  public static final int search_bar = 2131362607;

  public static final int search_bar_text_view = 2131362608;

  public static final int search_button = 2131362609;

  public static final int search_close_btn = 2131362610;

  public static final int search_edit_frame = 2131362611;

  public static final int search_go_btn = 2131362612;

  public static final int search_mag_icon = 2131362613;

  public static final int search_plate = 2131362614;

  public static final int search_src_text = 2131362615;

  public static final int search_view_background = 2131362616;

  public static final int search_view_clear_button = 2131362617;

  public static final int search_view_content_container = 2131362618;

  public static final int search_view_divider = 2131362619;

  public static final int search_view_dummy_toolbar = 2131362620;

  public static final int search_view_edit_text = 2131362621;

  public static final int search_view_header_container = 2131362622;

  public static final int search_view_root = 2131362623;

  public static final int search_view_scrim = 2131362624;

  public static final int search_view_search_prefix = 2131362625;

  public static final int search_view_status_bar_spacer = 2131362626;

  public static final int search_view_toolbar = 2131362627;

  public static final int search_view_toolbar_container = 2131362628;

  public static final int search_voice_btn = 2131362629;

  public static final int seekBarTransparency = 2131362630;

  public static final int select_dialog_listview = 2131362631;

  public static final int selected = 2131362632;

  public static final int selected_album = 2131362633;

  public static final int selection_type = 2131362634;

  /**
   * service_switch and setting_btn_back are blank finals (2131362635 and 2131362636).
   * setting_toolbar, which follows, is inline.
   */
  public static final int service_switch;

  public static final int setting_btn_back;

  public static final int setting_toolbar = 2131362637;

  public static final int settings_scrollView = 2131362638;

  public static final int sfl_main = 2131362639;

  public static final int sguideline2 = 2131362640;

  public static final int sguideline3 = 2131362641;

  /**
   * The shape fields interleave single, doubled and Sub names. shape1 is 2131362642, shape11
   * 2131362643, shape1Sub 2131362644 and shape2 2131362645. shape1Sub comes after shape11 because
   * uppercase S (83) follows the digit 1 (49). Consecutive single-digit shapes are three apart up
   * to shape3, then two apart.
   */
  public static final int shape1 = 2131362642;

  public static final int shape11 = 2131362643;

  public static final int shape1Sub = 2131362644;

  public static final int shape2 = 2131362645;

  public static final int shape22 = 2131362646;

  public static final int shape2Sub = 2131362647;

  public static final int shape3 = 2131362648;

  public static final int shape33 = 2131362649;

  public static final int shape4 = 2131362650;

  public static final int shape44 = 2131362651;

  public static final int shape5 = 2131362652;

  public static final int shape55 = 2131362653;

  public static final int sharedValueSet = 2131362654;

  public static final int sharedValueUnset = 2131362655;

  public static final int shimmerViewContainer = 2131362656;

  public static final int shortcut = 2131362657;

  public static final int showCustom = 2131362658;

  public static final int showHome = 2131362659;

  public static final int showTitle = 2131362660;

  public static final int show_always = 2131362661;

  public static final int show_on_touch = 2131362662;

  public static final int simpleFrameLayout = 2131362663;

  public static final int sin = 2131362664;

  public static final int size = 2131362665;

  public static final int skipCollapsed = 2131362666;

  public static final int skipped = 2131362667;

  public static final int slide = 2131362668;

  public static final int small = 2131362669;

  public static final int smile_rating = 2131362670;

  public static final int snackbar_action = 2131362671;

  public static final int snackbar_text = 2131362672;

  public static final int snap = 2131362673;

  public static final int snapMargins = 2131362674;

  public static final int software = 2131362675;

  public static final int south = 2131362676;

  public static final int spacer = 2131362677;

  public static final int sparentconstraint = 2131362678;

  public static final int special_effects_controller_view_tag = 2131362679;

  public static final int splash_animation = 2131362680;

  public static final int spline = 2131362681;

  public static final int split_action_bar = 2131362682;

  public static final int spread = 2131362683;

  public static final int spread_inside = 2131362684;

  public static final int spring = 2131362685;

  public static final int square = 2131362686;

  public static final int src_atop = 2131362687;

  public static final int src_in = 2131362688;

  public static final int src_over = 2131362689;

  public static final int srecycler2 = 2131362690;

  public static final int srecycler3 = 2131362691;

  public static final int standard = 2131362692;

  public static final int start = 2131362693;

  public static final int startHorizontal = 2131362694;

  public static final int startToEnd = 2131362695;

  public static final int startVertical = 2131362696;

  public static final int staticLayout = 2131362697;

  public static final int staticPostLayout = 2131362698;

  public static final int status_bar_latest_event_content = 2131362699;

  public static final int statusbarutil_fake_status_bar_view = 2131362700;

  public static final int statusbarutil_translucent_view = 2131362701;

  public static final int stop = 2131362702;

  public static final int stretch = 2131362703;

  public static final int submenuarrow = 2131362704;

  public static final int submit_area = 2131362705;

  public static final int supportScrollUp = 2131362706;

  public static final int svertguide1 = 2131362707;

  public static final int svertguide2 = 2131362708;

  public static final int tabMode = 2131362709;

  public static final int tab_bar = 2131362710;

  public static final int tab_layout = 2131362711;

  public static final int tag_accessibility_actions = 2131362712;

  public static final int tag_accessibility_clickable_spans = 2131362713;

  public static final int tag_accessibility_heading = 2131362714;

  public static final int tag_accessibility_pane_title = 2131362715;

  public static final int tag_on_apply_window_listener = 2131362716;

  public static final int tag_on_receive_content_listener = 2131362717;

  public static final int tag_on_receive_content_mime_types = 2131362718;

  public static final int tag_screen_reader_focusable = 2131362719;

  public static final int tag_state_description = 2131362720;

  public static final int tag_transition_group = 2131362721;

  public static final int tag_unhandled_key_event_manager = 2131362722;

  public static final int tag_unhandled_key_listeners = 2131362723;

  public static final int tag_window_insets_animation_callback = 2131362724;

  public static final int test_icon_view = 2131362725;

  public static final int text = 2131362726;

  public static final int text1 = 2131362727;

  public static final int text2 = 2131362728;

  public static final int textEnd = 2131362729;

  public static final int textSpacerNoButtons = 2131362730;

  public static final int textSpacerNoTitle = 2131362731;

  public static final int textStart = 2131362732;

  public static final int textTop = 2131362733;

  public static final int textView35 = 2131362734;

  public static final int textView7 = 2131362735;

  public static final int text_input_end_icon = 2131362736;

  public static final int text_input_error_icon = 2131362737;

  public static final int text_input_start_icon = 2131362738;

  public static final int textinput_counter = 2131362739;

  public static final int textinput_error = 2131362740;

  public static final int textinput_helper_text = 2131362741;

  public static final int textinput_placeholder = 2131362742;

  public static final int textinput_prefix_text = 2131362743;

  public static final int textinput_suffix_text = 2131362744;

  public static final int tguideline2 = 2131362745;

  public static final int tguideline3 = 2131362746;

  public static final int theme_btnSave = 2131362747;

  public static final int theme_switch = 2131362748;

  public static final int time = 2131362749;

  public static final int title = 2131362750;

  public static final int titleDividerNoCustom = 2131362751;

  /**
   * title_Layout1 through title_Layout6 run 2131362752 to 2131362757 with no gaps, so offsets from
   * title_Layout1 match the suffix minus one.
   */
  public static final int title_Layout1 = 2131362752;

  public static final int title_Layout2 = 2131362753;

  public static final int title_Layout3 = 2131362754;

  public static final int title_Layout4 = 2131362755;

  public static final int title_Layout5 = 2131362756;

  public static final int title_Layout6 = 2131362757;

  public static final int title_template = 2131362758;

  public static final int toggle = 2131362759;

  public static final int toolbar = 2131362760;

  /**
   * toolbar_title is a blank final (2131362761). It sits between the inline toolbar (2131362760)
   * and top (2131362762).
   */
  public static final int toolbar_title;

  public static final int top = 2131362762;

  public static final int topPanel = 2131362763;

  public static final int top_title = 2131362764;

  public static final int top_to_bottom = 2131362765;

  public static final int top_toolbar = 2131362766;

  public static final int touch_outside = 2131362767;

  public static final int tparentconstraint = 2131362768;

  public static final int transitionToEnd = 2131362769;

  public static final int transitionToStart = 2131362770;

  public static final int transition_current_scene = 2131362771;

  public static final int transition_layout_save = 2131362772;

  public static final int transition_position = 2131362773;

  public static final int transition_scene_layoutid_cache = 2131362774;

  public static final int transition_transform = 2131362775;

  public static final int transparent_background = 2131362776;

  public static final int triangle = 2131362777;

  public static final int tvDoubleTap = 2131362778;

  public static final int tvMsg = 2131362779;

  public static final int tvOtherSetting = 2131362780;

  public static final int tv_Auto_mode = 2131362781;

  public static final int tv_Free_user = 2131362782;

  public static final int tv_Manual_mode = 2131362783;

  /**
   * tv_Month_price is a blank final set to 2131362784. The uppercase tv_ names, tv_Auto_mode
   * through tv_Vibration_mode, all come before tv_album_name because uppercase letters sort before
   * lowercase.
   */
  public static final int tv_Month_price;

  public static final int tv_Vibration_mode = 2131362785;

  public static final int tv_album_name = 2131362786;

  public static final int tv_album_title = 2131362787;

  public static final int tv_app_name = 2131362788;

  public static final int tv_appname = 2131362789;

  public static final int tv_back = 2131362790;

  public static final int tv_benifit = 2131362791;

  public static final int tv_cancel_anytime = 2131362792;

  public static final int tv_choose_your_sub = 2131362793;

  /**
   * tv_current_image and tv_current_length are blank finals (2131362794 and 2131362795). The
   * matching tv_total_image and tv_total_length are inline (2131362815 and 2131362816), so only
   * the total pair is usable as case labels.
   */
  public static final int tv_current_image;

  public static final int tv_current_length;

  public static final int tv_details_label = 2131362796;

  public static final int tv_details_label_star = 2131362797;

  public static final int tv_enter_email_hint = 2131362798;

  public static final int tv_enter_email_star = 2131362799;

  /**
   * tv_free_trial, tv_limited, tv_month_discount and tv_month_trial are blank finals (2131362800,
   * 2131362802, 2131362803 and 2131362804). tv_include_feature, which sorts between them, is
   * inline at 2131362801.
   */
  public static final int tv_free_trial;

  public static final int tv_include_feature = 2131362801;

  public static final int tv_limited;

  public static final int tv_month_discount;

  public static final int tv_month_trial;

  /**
   * tv_mothly_plan is inline at 2131362805 and keeps its spelling as written. It follows
   * tv_month_trial because t (116) sorts after n (110) at the fifth letter.
   */
  public static final int tv_mothly_plan = 2131362805;

  public static final int tv_no_more_ads = 2131362806;

  public static final int tv_policy;

  public static final int tv_premium = 2131362808;

  public static final int tv_retry = 2131362809;

  public static final int tv_setValue1 = 2131362810;

  public static final int tv_setValue2 = 2131362811;

  public static final int tv_start_like = 2131362812;

  /**
   * tv_terms_service, tv_year_discount and tv_year_price are blank finals (2131362813, 2131362818
   * and 2131362820). tv_year_plan is inline at 2131362819 between the last two.
   */
  public static final int tv_terms_service;

  public static final int tv_title = 2131362814;

  public static final int tv_total_image = 2131362815;

  public static final int tv_total_length = 2131362816;

  public static final int tv_unlock_all = 2131362817;

  public static final int tv_year_discount;

  public static final int tv_year_plan = 2131362819;

  public static final int tv_year_price;

  public static final int tvertguide1 = 2131362821;

  public static final int tvertguide2 = 2131362822;

  public static final int tvertguide4 = 2131362823;

  public static final int tvertguide5 = 2131362824;

  public static final int tvertguide6 = 2131362825;

  public static final int txr_enjoi = 2131362826;

  public static final int txtPreview = 2131362827;

  public static final int txtShapeDialogHead = 2131362828;

  public static final int txtThemeDialogHead = 2131362829;

  /**
   * txt_1st through txt_6st run 2131362830 to 2131362835 consecutively, so txt_1st plus n minus 1
   * reaches the nth one for n up to 6.
   */
  public static final int txt_1st = 2131362830;

  public static final int txt_2st = 2131362831;

  public static final int txt_3st = 2131362832;

  public static final int txt_4st = 2131362833;

  public static final int txt_5st = 2131362834;

  public static final int txt_6st = 2131362835;

  public static final int txt_ad = 2131362836;

  public static final int txt_advertiser_title = 2131362837;

  /**
   * txt_apps is a blank final (2131362838). Most of the txt_ settings labels that follow are also
   * blank finals: contacts, doubleTap, edgeScreenService, fullScreen, iconShape, language,
   * more_apps and others. txt_music, txt_calendar and the ad-related txt_ names stay inline.
   */
  public static final int txt_apps;

  public static final int txt_body_title = 2131362839;

  public static final int txt_calendar = 2131362840;

  public static final int txt_call_to_action_title = 2131362841;

  public static final int txt_contacts;

  public static final int txt_doubleTap;

  public static final int txt_edgeScreenService;

  public static final int txt_edit_one = 2131362845;

  public static final int txt_edit_three = 2131362846;

  public static final int txt_edit_two = 2131362847;

  public static final int txt_fullScreen;

  public static final int txt_headline_title = 2131362849;

  public static final int txt_iconShape;

  public static final int txt_icon_title = 2131362851;

  public static final int txt_language;

  public static final int txt_media_content_title = 2131362853;

  public static final int txt_more_apps;

  public static final int txt_music = 2131362855;

  public static final int txt_noOfColumn;

  public static final int txt_nocontacts;

  public static final int txt_position;

  public static final int txt_price_title = 2131362859;

  /**
   * The txt_privacy fields split by suffix. Odd suffixes (1, 3, 5, 7, 9, 11, 13, 15, 17) are blank
   * finals, and even ones are inline. Values follow text order: txt_privacy1 is 2131362860,
   * txt_privacy10 to txt_privacy17 are 2131362861 to 2131362868, and txt_privacy2 is 2131362869.
   * txt_privacy1 plus a number therefore does not give that numbered field.
   */
  public static final int txt_privacy1;

  public static final int txt_privacy10 = 2131362861;

  public static final int txt_privacy11;

  public static final int txt_privacy12 = 2131362863;

  public static final int txt_privacy13;

  public static final int txt_privacy14 = 2131362865;

  public static final int txt_privacy15;

  public static final int txt_privacy16 = 2131362867;

  public static final int txt_privacy17;

  public static final int txt_privacy2 = 2131362869;

  public static final int txt_privacy3;

  public static final int txt_privacy4 = 2131362871;

  public static final int txt_privacy5;

  public static final int txt_privacy6 = 2131362873;

  public static final int txt_privacy7;

  public static final int txt_privacy8 = 2131362875;

  public static final int txt_privacy9;

  /**
   * txt_privacyPolicy, txt_quicksettings and txt_rateUs are blank finals at 2131362877 to
   * 2131362879. txt_privacyPolicy comes after txt_privacy9 because uppercase P (80) follows the
   * digit 9 (57).
   */
  public static final int txt_privacyPolicy;

  public static final int txt_quicksettings;

  public static final int txt_rateUs;

  public static final int txt_rating = 2131362880;

  public static final int txt_selected_language;

  public static final int txt_star_rating_title = 2131362882;

  public static final int txt_store_title = 2131362883;

  public static final int txt_theme;

  public static final int txt_toolbar;

  public static final int txt_top = 2131362886;

  /**
   * txt_version, txt_version_code and txt_vibrate are blank finals (2131362887 to 2131362889).
   * They end the txt_ run before the inline unchecked at 2131362890.
   */
  public static final int txt_version;

  public static final int txt_version_code;

  public static final int txt_vibrate;

  public static final int unchecked = 2131362890;

  public static final int uniform = 2131362891;

  public static final int unknown = 2131362892;

  public static final int unlabeled = 2131362893;

  public static final int up = 2131362894;

  public static final int upload_image = 2131362895;

  public static final int useLogo = 2131362896;

  public static final int vertguide1 = 2131362897;

  public static final int vertguide2 = 2131362898;

  public static final int vertical_only = 2131362899;

  /**
   * vibrate_switch is the last blank final declared (2131362900), between the inline vertical_only
   * and videoView.
   */
  public static final int vibrate_switch;

  public static final int videoView = 2131362901;

  public static final int video_duration = 2131362902;

  public static final int video_play_button = 2131362903;

  /**
   * The view family follows text order: view 2131362904, view1 2131362905, view10 2131362906,
   * view11 2131362907, view2 2131362908. view2 is therefore four above view1, not one.
   */
  public static final int view = 2131362904;

  public static final int view1 = 2131362905;

  public static final int view10 = 2131362906;

  public static final int view11 = 2131362907;

  public static final int view2 = 2131362908;

  public static final int view3 = 2131362909;

  public static final int view4 = 2131362910;

  public static final int viewD1 = 2131362911;

  public static final int viewD2 = 2131362912;

  public static final int viewD3 = 2131362913;

  public static final int viewO1 = 2131362914;

  public static final int viewO2 = 2131362915;

  public static final int viewO3 = 2131362916;

  public static final int view_offset_helper = 2131362917;

  public static final int view_one = 2131362918;

  public static final int view_transition = 2131362919;

  public static final int view_tree_lifecycle_owner = 2131362920;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131362921;

  public static final int view_tree_saved_state_registry_owner = 2131362922;

  public static final int view_tree_view_model_store_owner = 2131362923;

  public static final int view_two = 2131362924;

  public static final int viewpump_layout_res = 2131362925;

  public static final int viewpump_tag_id = 2131362926;

  public static final int visible = 2131362927;

  public static final int visible_removing_fragment_view_tag = 2131362928;

  public static final int west = 2131362929;

  public static final int wide = 2131362930;

  public static final int widget_name = 2131362931;

  public static final int withText = 2131362932;

  public static final int with_icon = 2131362933;

  public static final int withinBounds = 2131362934;

  public static final int wrap = 2131362935;

  public static final int wrap_content = 2131362936;

  public static final int wrap_content_constrained = 2131362937;

  public static final int x_left = 2131362938;

  /**
   * x_right holds the highest value, 2131362939, which is 1147 above ALT. It is positive and about
   * 16 million below Integer.MAX_VALUE (2147483647), so int arithmetic within this range cannot
   * wrap.
   */
  public static final int x_right = 2131362939;

  static {
    // The static initializer runs once, when the class is initialized, and assigns each blank
    // final declared above. Java requires every blank final to be assigned exactly once here, so
    // removing or repeating one of these lines is a compile error. Reading an inline constant from
    // another class does not trigger this block, but reading any field assigned here does.
    allow = 2131361912;
    apps_border = 2131361918;
    apps_checkbox = 2131361919;
    apps_edit = 2131361920;
    apps_layout = 2131361922;
    btn_3Day_trail = 2131361957;
    btn_sub_tnx = 2131361976;
    btn_submit = 2131361977;
    calc_border = 2131362007;
    calc_checkbox = 2131362008;
    calculator_layout = 2131362010;
    calendar_border = 2131362011;
    calendar_checkbox = 2131362012;
    calendar_layout = 2131362013;
    check_box = 2131362035;
    cl_edgescreenservice = 2131362049;
    cldoubletap = 2131362054;
    clfullscreen = 2131362056;
    cliconshape = 2131362057;
    cllanguage = 2131362060;
    clmoreapps = 2131362061;
    clnumcolumn = 2131362062;
    clposition = 2131362066;
    clprivacy = 2131362067;
    clrateus = 2131362068;
    cltheme = 2131362069;
    clvibrate = 2131362071;
    con_month_tv_des = 2131362086;
    con_start_trial = 2131362087;
    con_year_tv_des = 2131362088;
    constraintAds = 2131362092;
    constraintMain = 2131362094;
    contacts_border = 2131362097;
    contacts_checkbox = 2131362098;
    contacts_edit = 2131362099;
    contacts_layout = 2131362102;
    cv_month = 2131362127;
    cv_month_border = 2131362128;
    cv_year = 2131362131;
    cv_year_border = 2131362132;
    // deny is set here to 2131362150, which fills the gap between deltaRelative and
    // dependency_ordering. The assignments follow declaration order, so each value here is higher
    // than the one on the line before.
    deny = 2131362150;
    doubletap_switch = 2131362180;
    edt_details = 2131362200;
    edt_email = 2131362201;
    fullscreen_switch = 2131362244;
    iv_add = 2131362335;
    iv_back = 2131362339;
    iv_close = 2131362342;
    iv_remove_ads = 2131362361;
    iv_settings = 2131362362;
    iv_sub_close = 2131362364;
    music_border = 2131362484;
    music_checkbox = 2131362485;
    music_layout = 2131362487;
    numclcolumn_switch = 2131362510;
    position_switch = 2131362541;
    privacy_btn_back = 2131362544;
    // quick_edit is assigned 2131362552, and the six lines after it cover 2131362553 to
    // 2131362558. They skip 2131362555, the inline quicksettings_guideline1.
    quick_edit = 2131362552;
    quicksettings_border = 2131362553;
    quicksettings_checkbox = 2131362554;
    quicksettings_layout = 2131362556;
    quicksettings_recycler = 2131362557;
    quicksettings_recycler2 = 2131362558;
    relative_img_1 = 2131362576;
    rv_media = 2131362594;
    service_switch = 2131362635;
    setting_btn_back = 2131362636;
    toolbar_title = 2131362761;
    tv_Month_price = 2131362784;
    tv_current_image = 2131362794;
    tv_current_length = 2131362795;
    tv_free_trial = 2131362800;
    tv_limited = 2131362802;
    tv_month_discount = 2131362803;
    tv_month_trial = 2131362804;
    tv_policy = 2131362807;
    tv_terms_service = 2131362813;
    tv_year_discount = 2131362818;
    tv_year_price = 2131362820;
    txt_apps = 2131362838;
    txt_contacts = 2131362842;
    txt_doubleTap = 2131362843;
    txt_edgeScreenService = 2131362844;
    txt_fullScreen = 2131362848;
    txt_iconShape = 2131362850;
    txt_language = 2131362852;
    txt_more_apps = 2131362854;
    txt_noOfColumn = 2131362856;
    txt_nocontacts = 2131362857;
    txt_position = 2131362858;
    // Only the odd-suffix txt_privacy fields are assigned here. The even ones, such as
    // txt_privacy10 at 2131362861, were set inline, which is why these values step by two.
    txt_privacy1 = 2131362860;
    txt_privacy11 = 2131362862;
    txt_privacy13 = 2131362864;
    txt_privacy15 = 2131362866;
    txt_privacy17 = 2131362868;
    txt_privacy3 = 2131362870;
    txt_privacy5 = 2131362872;
    txt_privacy7 = 2131362874;
    txt_privacy9 = 2131362876;
    txt_privacyPolicy = 2131362877;
    txt_quicksettings = 2131362878;
    txt_rateUs = 2131362879;
    txt_selected_language = 2131362881;
    txt_theme = 2131362884;
    txt_toolbar = 2131362885;
    txt_version = 2131362887;
    txt_version_code = 2131362888;
    txt_vibrate = 2131362889;
    // vibrate_switch is the last assignment. After this statement completes, every blank final in
    // the class holds its value and nothing changes them again.
    vibrate_switch = 2131362900;
  }
}
