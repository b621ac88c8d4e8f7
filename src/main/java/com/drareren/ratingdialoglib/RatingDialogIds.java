/*
 * Declares int identifier constants, each named after a part of a dialog or action-bar layout, for
 * code that looks parts up by number. The class holds no state and no methods. Its fields fall
 * into two groups. The first group is set in its declarations. The last five are blank finals that
 * are filled in once by the static initializer when the class is first initialised.
 */
package com.drareren.ratingdialoglib;

/**
 * Being final with no declared constructor, the class gets Java's implicit public no-argument
 * constructor, but an instance carries nothing beyond the static fields. Code is meant to read the
 * fields through the class name.
 */
public final class RatingDialogIds {
    /**
     * Each field from here through wrap_content is a constant variable, because it is static,
     * final and initialised with a literal. The compiler copies its value into every class that
     * reads it. If a value here changes, each of those readers must be recompiled, or it keeps the
     * old number.
     */
    public static final int action0 = 2131624086;
    public static final int action_bar = 2131624012;
    public static final int action_bar_activity_content = 2131623936;
    public static final int action_bar_container = 2131624011;
    public static final int action_bar_root = 2131624007;
    public static final int action_bar_spinner = 2131623937;
    public static final int action_bar_subtitle = 2131623981;
    public static final int action_bar_title = 2131623980;
    public static final int action_context_bar = 2131624013;
    public static final int action_divider = 2131624090;
    public static final int action_menu_divider = 2131623938;
    public static final int action_menu_presenter = 2131623939;
    public static final int action_mode_bar = 2131624009;
    public static final int action_mode_bar_stub = 2131624008;
    public static final int action_mode_close_button = 2131623982;
    public static final int activity_chooser_view_content = 2131623983;
    public static final int alertTitle = 2131623995;
    /**
     * Entries such as always, ifRoom, never and withText are plain int identifiers like the rest,
     * in an order unrelated to their values. Nothing here ties them to any behaviour.
     */
    public static final int always = 2131623975;
    public static final int beginning = 2131623970;
    public static final int buttonPanel = 2131623990;
    public static final int cancel_action = 2131624087;
    public static final int checkbox = 2131624004;
    public static final int chronometer = 2131624093;
    public static final int collapseActionView = 2131623976;
    public static final int contentPanel = 2131623996;
    public static final int custom = 2131624002;
    public static final int customPanel = 2131624001;
    public static final int decor_content_parent = 2131624010;
    public static final int default_activity_button = 2131623986;
    public static final int disableHome = 2131623948;
    public static final int edit_query = 2131624014;
    public static final int end = 2131623971;
    public static final int end_padder = 2131624098;
    public static final int expand_activities_button = 2131623984;
    public static final int expanded_menu = 2131624003;
    public static final int home = 2131623940;
    public static final int homeAsUp = 2131623949;
    public static final int icon = 2131623988;
    public static final int ifRoom = 2131623977;
    public static final int image = 2131623985;
    public static final int info = 2131624097;
    public static final int line1 = 2131624091;
    public static final int line3 = 2131624095;
    public static final int listMode = 2131623945;
    public static final int list_item = 2131623987;
    public static final int media_actions = 2131624089;
    public static final int middle = 2131623972;
    public static final int multiply = 2131623960;
    public static final int never = 2131623978;
    public static final int none = 2131623950;
    public static final int normal = 2131623946;
    public static final int parentPanel = 2131623992;
    public static final int progress_circular = 2131623941;
    public static final int progress_horizontal = 2131623942;
    public static final int radio = 2131624006;
    public static final int screen = 2131623961;
    public static final int scrollIndicatorDown = 2131624000;
    public static final int scrollIndicatorUp = 2131623997;
    public static final int scrollView = 2131623998;
    public static final int search_badge = 2131624016;
    public static final int search_bar = 2131624015;
    public static final int search_button = 2131624017;
    public static final int search_close_btn = 2131624022;
    public static final int search_edit_frame = 2131624018;
    public static final int search_go_btn = 2131624024;
    public static final int search_mag_icon = 2131624019;
    public static final int search_plate = 2131624020;
    public static final int search_src_text = 2131624021;
    public static final int search_voice_btn = 2131624025;
    public static final int select_dialog_listview = 2131624026;
    public static final int shortcut = 2131624005;
    public static final int showCustom = 2131623951;
    public static final int showHome = 2131623952;
    public static final int showTitle = 2131623953;
    public static final int spacer = 2131623991;
    public static final int split_action_bar = 2131623943;
    public static final int src_atop = 2131623962;
    public static final int src_in = 2131623963;
    public static final int src_over = 2131623964;
    public static final int status_bar_latest_event_content = 2131624088;
    public static final int submit_area = 2131624023;
    public static final int tabMode = 2131623947;
    public static final int text = 2131624096;
    public static final int text2 = 2131624094;
    public static final int textSpacerNoButtons = 2131623999;
    public static final int time = 2131624092;
    public static final int title = 2131623989;
    public static final int title_template = 2131623994;
    public static final int topPanel = 2131623993;
    public static final int up = 2131623944;
    public static final int useLogo = 2131623954;
    public static final int withText = 2131623979;
    public static final int wrap_content = 2131623955;
    /**
     * These five blank finals are not constant variables, because their values come from the
     * static block rather than from their declarations. Readers therefore fetch them at run time
     * instead of inlining them. For the same reason none of them can appear as a case label in a
     * switch statement. Use the field names exactly as spelled, including txtMesage.
     */
    public static final int txtMesage;
    public static final int iconApp;
    public static final int btnLater;
    public static final int btnRateNow;
    public static final int btnNoThanks;

    static {
        // Java requires each blank final static field to be assigned exactly once before the class
        // finishes initialising, so each of the five is set here a single time. Removing an
        // assignment makes compilation fail. Moving one into its declaration would turn that field
        // into an inlined constant like the group above.
        txtMesage = 2131624036;
        iconApp = 2131624035;
        btnLater = 2131624038;
        btnRateNow = 2131624039;
        btnNoThanks = 2131624037;
    }
}
