package com.daltetro.checkspelling;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class array {
        public static final int languages_keys=0x7f050000;
        public static final int languages_values=0x7f050001;
    }
    public static final class attr {
        /** 
         Indicates the RGB value in hex for the values of the ad units' background
 @attr description
         */
        public static final int backgroundColor=0x7f010000;
        /** 
         Indicates the RGB value in hex for the most common strings of the ad units
 @attr description
         */
        public static final int primaryTextColor=0x7f010001;
        /** 
         Indicates the RGB value in hex for the actions of the ad units
 @attr description
         */
        public static final int secondaryTextColor=0x7f010002;
        /** 
         Specifies specific keywords for the units.
 @attr description
         */
        public static final int keywords=0x7f010003;
        /** 
         Specifies a specific period of time before new ads are requested for the ad units.
 @attr description
         */
        public static final int refreshInterval=0x7f010004;
    }
    public static final class color {
        public static final int transparent=0x7f060000;
    }
    public static final class drawable {
        public static final int background_color=0x7f020000;
        public static final int help_button_check=0x7f020001;
        public static final int help_button_send=0x7f020002;
        public static final int help_button_shortcut=0x7f020003;
        public static final int help_sendto=0x7f020004;
        public static final int ic_btn_speak_now=0x7f020005;
        public static final int ic_menu_block=0x7f020006;
        public static final int icon=0x7f020007;
        public static final int icon_donate=0x7f020008;
        public static final int transparent=0x7f020009;
    }
    public static final class id {
        public static final int ad=0x7f090009;
        public static final int ads_holder=0x7f090008;
        public static final int copy=0x7f090003;
        public static final int help_button_buy=0x7f090000;
        public static final int help_button_ok=0x7f090001;
        public static final int paste=0x7f090004;
        public static final int remove_ad_for_today=0x7f09000a;
        public static final int send=0x7f090002;
        public static final int spinner=0x7f090007;
        public static final int spinner_text=0x7f090006;
        public static final int trial_button_full_version=0x7f090012;
        public static final int trial_button_no_full_version=0x7f090011;
        public static final int trial_section_1_text_1=0x7f09000e;
        public static final int trial_section_1_text_2=0x7f09000f;
        public static final int trial_section_1_text_3=0x7f090010;
        public static final int trial_section_1_title=0x7f09000d;
        public static final int voice_to_text=0x7f090005;
        public static final int webview=0x7f09000c;
        public static final int webviewParent=0x7f09000b;
    }
    public static final class layout {
        public static final int about_dialog=0x7f030000;
        public static final int instructions=0x7f030001;
        public static final int launchleadbolt=0x7f030002;
        public static final int main=0x7f030003;
        public static final int main_bottom=0x7f030004;
        public static final int main_donate=0x7f030005;
        public static final int main_donate_bottom=0x7f030006;
        public static final int trial_version_activity=0x7f030007;
    }
    public static final class string {
        public static final int about_dialog_button_email=0x7f070006;
        public static final int about_dialog_button_ok=0x7f070005;
        public static final int about_dialog_text=0x7f070004;
        public static final int about_dialog_title=0x7f070003;
        public static final int app_name=0x7f070000;
        public static final int check_speller_url=0x7f070001;
        public static final int check_speller_url_old=0x7f070002;
        public static final int exit_dialog_btn_exit=0x7f07000f;
        public static final int exit_dialog_btn_stay=0x7f070010;
        public static final int exit_dialog_message=0x7f07000e;
        public static final int exit_dialog_title=0x7f07000d;
        public static final int help_button_buy=0x7f07002e;
        public static final int help_button_ok=0x7f07002d;
        public static final int help_section_howto=0x7f070028;
        public static final int help_section_howto_body1=0x7f070029;
        public static final int help_section_howto_body2=0x7f07002a;
        public static final int help_section_howto_body3=0x7f07002b;
        public static final int help_section_howto_body4=0x7f07002c;
        public static final int help_section_new=0x7f07001e;
        public static final int help_section_new_body1=0x7f07001f;
        public static final int help_section_new_body2=0x7f070020;
        public static final int help_section_new_body3=0x7f070021;
        public static final int help_section_new_body4=0x7f07004a;
        public static final int help_section_tips=0x7f070022;
        public static final int help_section_tips_body1=0x7f070023;
        public static final int help_section_tips_body2=0x7f070024;
        public static final int help_section_tips_body3=0x7f070025;
        public static final int help_section_tips_body4=0x7f070026;
        public static final int help_section_tips_body5=0x7f070027;
        public static final int main_button_copy=0x7f07001b;
        public static final int main_button_send=0x7f07001c;
        public static final int main_dialog_copy_msg=0x7f070011;
        public static final int main_dialog_copy_msg_button_no=0x7f070013;
        public static final int main_dialog_copy_msg_button_ok=0x7f070012;
        public static final int main_dialog_loading=0x7f070009;
        public static final int main_dialog_not_speech_recognizer=0x7f07000a;
        public static final int main_dialog_not_speech_recognizer_button_market=0x7f07000b;
        public static final int main_dialog_not_speech_recognizer_button_no_market=0x7f07000c;
        public static final int main_languages_prompt=0x7f07001a;
        public static final int main_menu_about=0x7f070018;
        public static final int main_menu_clear=0x7f070016;
        public static final int main_menu_donate=0x7f070019;
        public static final int main_menu_help=0x7f070017;
        public static final int main_menu_paste=0x7f070015;
        public static final int main_toast_copy_success=0x7f07001d;
        public static final int main_toast_nothing_to_paste=0x7f070014;
        public static final int notification_settings_summary=0x7f070033;
        public static final int notification_settings_title=0x7f070032;
        public static final int notification_transparent_settings_summary=0x7f070035;
        public static final int notification_transparent_settings_title=0x7f070034;
        public static final int paste_auto_settings_summary=0x7f070031;
        public static final int paste_auto_settings_title=0x7f070030;
        public static final int remove_ad_for_today=0x7f070007;
        public static final int remove_ad_for_today_wait_sec=0x7f070008;
        public static final int settings=0x7f07002f;
        public static final int settings_notification=0x7f070036;
        public static final int settings_notification_toast=0x7f070037;
        public static final int trial_button_existing_user_full_version=0x7f070044;
        public static final int trial_button_existing_user_no_full_version=0x7f070045;
        public static final int trial_button_new_user_full_version=0x7f070038;
        public static final int trial_button_new_user_full_version_2time=0x7f07003e;
        public static final int trial_button_new_user_no_full_version=0x7f070039;
        public static final int trial_button_new_user_no_full_version_2time=0x7f07003f;
        public static final int trial_section_existing_user_text_1=0x7f070047;
        public static final int trial_section_existing_user_text_2=0x7f070048;
        public static final int trial_section_existing_user_text_3=0x7f070049;
        public static final int trial_section_existing_user_title_1=0x7f070046;
        public static final int trial_section_new_user_text_1_1time=0x7f07003b;
        public static final int trial_section_new_user_text_1_2time=0x7f070041;
        public static final int trial_section_new_user_text_2_1time=0x7f07003c;
        public static final int trial_section_new_user_text_2_2time=0x7f070042;
        public static final int trial_section_new_user_text_3_1time=0x7f07003d;
        public static final int trial_section_new_user_text_3_2time=0x7f070043;
        public static final int trial_section_new_user_title_1_1time=0x7f07003a;
        public static final int trial_section_new_user_title_1_2time=0x7f070040;
    }
    public static final class style {
        public static final int AlmostTranslucent=0x7f080000;
    }
    public static final class styleable {
        /** Attributes that can be used with a com_admob_android_ads_AdView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_backgroundColor com.admob.android.ads:backgroundColor}</code></td><td> Indicates the RGB value in hex for the values of the ad units' background
 @attr description</td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_primaryTextColor com.admob.android.ads:primaryTextColor}</code></td><td> Indicates the RGB value in hex for the most common strings of the ad units
 @attr description</td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_secondaryTextColor com.admob.android.ads:secondaryTextColor}</code></td><td> Indicates the RGB value in hex for the actions of the ad units
 @attr description</td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_keywords com.admob.android.ads:keywords}</code></td><td> Specifies specific keywords for the units.
 @attr description</td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_refreshInterval com.admob.android.ads:refreshInterval}</code></td><td> Specifies a specific period of time before new ads are requested for the ad units.
 @attr description</td></tr>
           </table>
           @see #com_admob_android_ads_AdView_backgroundColor
           @see #com_admob_android_ads_AdView_primaryTextColor
           @see #com_admob_android_ads_AdView_secondaryTextColor
           @see #com_admob_android_ads_AdView_keywords
           @see #com_admob_android_ads_AdView_refreshInterval
         */
        public static final int[] com_admob_android_ads_AdView={ 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004 };
        /**
          <p>This symbol is the offset where the {@link com.daltetro.checkspelling.R.attr#backgroundColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


          <p>May be an RGB value in the form "#rgb", "#argb", "#rrggbb", or "#aarrggbb".
          @attr name com.admob.android.ads:backgroundColor
        */
        public static final int com_admob_android_ads_AdView_backgroundColor=0;
        /**
          <p>This symbol is the offset where the {@link com.daltetro.checkspelling.R.attr#primaryTextColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


          <p>May be an RGB value in the form "#rgb", "#argb", "#rrggbb", or "#aarrggbb".
          @attr name com.admob.android.ads:primaryTextColor
        */
        public static final int com_admob_android_ads_AdView_primaryTextColor=1;
        /**
          <p>This symbol is the offset where the {@link com.daltetro.checkspelling.R.attr#secondaryTextColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


          <p>May be an RGB value in the form "#rgb", "#argb", "#rrggbb", or "#aarrggbb".
          @attr name com.admob.android.ads:secondaryTextColor
        */
        public static final int com_admob_android_ads_AdView_secondaryTextColor=2;
        /**
          <p>This symbol is the offset where the {@link com.daltetro.checkspelling.R.attr#keywords}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


          <p>May be a string value, such as "<code>example string</code>".
          @attr name com.admob.android.ads:keywords
        */
        public static final int com_admob_android_ads_AdView_keywords=3;
        /**
          <p>This symbol is the offset where the {@link com.daltetro.checkspelling.R.attr#refreshInterval}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


          <p>Must be an integer value, such as "<code>123</code>".
          @attr name com.admob.android.ads:refreshInterval
        */
        public static final int com_admob_android_ads_AdView_refreshInterval=4;
    };
    public static final class xml {
        public static final int settings=0x7f040000;
    }
}
