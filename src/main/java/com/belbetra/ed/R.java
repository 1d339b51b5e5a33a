package com.belbetra.ed;

public final class R {
  private R() {}

  public static final class color {

    private color() {}

    public static int agree_button_color = 2131034139;

    public static int agree_button_color_dark = 2131034140;

    public static int black = 2131034147;

    public static int cdv_splashscreen_background = 2131034160;

    public static int dialog_background_blue = 2131034210;

    public static int dialog_background_dim = 2131034211;

    public static int disagree_button_color = 2131034216;

    public static int purple_200 = 2131034720;

    public static int purple_500 = 2131034721;

    public static int purple_700 = 2131034722;

    public static int teal_200 = 2131034735;

    public static int teal_700 = 2131034736;

    public static int white = 2131034739;
  }

  public static final class drawable {

    private drawable() {}

    public static int button_agree_background = 2131165307;

    public static int button_disagree_background = 2131165308;

    public static int ic_action_next_item = 2131165337;

    public static int ic_action_previous_item = 2131165338;

    public static int ic_action_remove = 2131165339;

    public static int ic_cdv_splashscreen = 2131165340;
  }

  public static final class id {

    private id() {}

    public static int btn_agree = 2131230821;

    public static int btn_disagree = 2131230822;

    public static int btn_exit = 2131230823;

    public static int btn_return_agree = 2131230824;

    public static int button_close = 2131230826;

    public static int scrollview_policy_content = 2131231090;

    public static int textview_policy_content = 2131231174;

    public static int tv_app_name = 2131231191;

    public static int tv_disagree_warning = 2131231192;

    public static int tv_full_policy_link = 2131231193;

    public static int tv_policy_statement = 2131231194;

    public static int tv_policy_title = 2131231195;

    public static int tv_warning_message = 2131231196;

    public static int tv_welcome = 2131231197;
  }

  public static final class layout {

    private layout() {}

    public static int activity_policy = 2131427356;

    public static int activity_policy_content = 2131427357;

    public static int dialog_disagree_warning = 2131427374;
  }

  public static final class mipmap {

    private mipmap() {}

    public static int ic_launcher = 2131558400;
  }

  public static final class string {

    private string() {}

    public static int activity_name = 2131755035;

    public static int agree = 2131755036;

    public static int app_name = 2131755038;

    public static int app_name_short = 2131755039;

    public static int close_button = 2131755051;

    public static int default_web_client_id = 2131755070;

    public static int disagree = 2131755071;

    public static int disagree_warning = 2131755072;

    public static int exit = 2131755075;

    public static int final_warning_message = 2131755080;

    public static int firebase_database_url = 2131755081;

    public static int full_policy_link = 2131755082;

    public static int gcm_defaultSenderId = 2131755083;

    public static int google_api_key = 2131755084;

    public static int google_app_id = 2131755085;

    public static int google_crash_reporting_api_key = 2131755086;

    public static int google_storage_bucket = 2131755087;

    public static int launcher_name = 2131755091;

    public static int policy_statement = 2131755184;

    public static int policy_title = 2131755185;

    public static int privacy_policy_content = 2131755186;

    public static int project_id = 2131755187;

    public static int terms_and_conditions_content = 2131755190;

    public static int welcome_message = 2131755191;
  }

  public static final class style {

    private style() {}

    public static int Theme_App_SplashScreen = 2131821041;

    public static int Theme_PolicyPage = 2131821141;
  }

  public static final class xml {

    private xml() {}

    public static int camera_provider_paths = 2131951616;

    public static int cdv_core_file_provider_paths = 2131951617;

    public static int config = 2131951618;

    public static int localnotification_provider_paths = 2131951619;

    public static int sharing_paths = 2131951620;
  }
}
