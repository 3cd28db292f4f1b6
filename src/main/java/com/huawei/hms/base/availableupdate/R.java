package com.huawei.hms.base.availableupdate;

public final class R {
    private R() {}

    public static final class color {
        public static final int emui_color_gray_1 = 2131034236;
        public static final int emui_color_gray_10 = 2131034237;
        public static final int emui_color_gray_7 = 2131034238;
        public static final int upsdk_color_gray_1 = 2131034348;
        public static final int upsdk_color_gray_10 = 2131034349;
        public static final int upsdk_color_gray_7 = 2131034350;

        private color() {}
    }

    public static final class dimen {
        public static final int upsdk_margin_l = 2131100074;
        public static final int upsdk_margin_m = 2131100075;
        public static final int upsdk_margin_xs = 2131100076;
        public static final int upsdk_master_body_2 = 2131100077;
        public static final int upsdk_master_subtitle = 2131100078;

        private dimen() {}
    }

    public static final class drawable {
        public static final int upsdk_cancel_bg = 2131165646;
        public static final int upsdk_cancel_normal = 2131165647;
        public static final int upsdk_cancel_pressed_bg = 2131165648;
        public static final int upsdk_third_download_bg = 2131165649;

        private drawable() {}
    }

    public static final class id {
        public static final int action = 2131230774;
        public static final int allsize_textview = 2131230809;
        public static final int appsize_textview = 2131230815;
        public static final int cancel_bg = 2131230848;
        public static final int cancel_imageview = 2131230850;
        public static final int content_layout = 2131230878;
        public static final int content_textview = 2131230879;
        public static final int divider = 2131230909;
        public static final int download_info_progress = 2131230913;
        public static final int enable_service_text = 2131230936;
        public static final int hms_message_text = 2131230978;
        public static final int hms_progress_bar = 2131230979;
        public static final int hms_progress_text = 2131230980;
        public static final int name_layout = 2131231104;
        public static final int name_textview = 2131231105;
        public static final int scroll_layout = 2131231214;
        public static final int size_layout = 2131231238;
        public static final int third_app_dl_progress_text = 2131231311;
        public static final int third_app_dl_progressbar = 2131231312;
        public static final int third_app_warn_text = 2131231313;
        public static final int version_layout = 2131231354;
        public static final int version_textview = 2131231355;

        private id() {}
    }

    public static final class layout {
        public static final int activity_endisable_service = 2131427356;
        public static final int hms_download_progress = 2131427375;
        public static final int upsdk_app_dl_progress_dialog = 2131427447;
        public static final int upsdk_ota_update_view = 2131427448;

        private layout() {}
    }

    public static final class string {
        public static final int ag_sdk_cbg_root = 2131689502;
        public static final int hms_abort = 2131689649;
        public static final int hms_abort_message = 2131689650;
        public static final int hms_bindfaildlg_message = 2131689651;
        public static final int hms_bindfaildlg_title = 2131689652;
        public static final int hms_cancel = 2131689653;
        public static final int hms_cancel_after_cancel = 2131689654;
        public static final int hms_cancel_install_message = 2131689655;
        public static final int hms_check_failure = 2131689656;
        public static final int hms_checking = 2131689657;
        public static final int hms_confirm = 2131689658;
        public static final int hms_download_failure = 2131689659;
        public static final int hms_download_no_space = 2131689660;
        public static final int hms_download_retry = 2131689661;
        public static final int hms_downloading_loading = 2131689662;
        public static final int hms_install = 2131689663;
        public static final int hms_install_after_cancel = 2131689664;
        public static final int hms_install_message = 2131689665;
        public static final int hms_is_spoof = 2131689666;
        public static final int hms_retry = 2131689670;
        public static final int hms_spoof_hints = 2131689671;
        public static final int hms_update = 2131689672;
        public static final int hms_update_continue = 2131689673;
        public static final int hms_update_message = 2131689674;
        public static final int hms_update_message_new = 2131689675;
        public static final int hms_update_nettype = 2131689676;
        public static final int hms_update_title = 2131689677;
        public static final int upsdk_app_download_info_new = 2131689793;
        public static final int upsdk_app_download_installing = 2131689794;
        public static final int upsdk_app_size = 2131689795;
        public static final int upsdk_app_version = 2131689796;
        public static final int upsdk_appstore_install = 2131689797;
        public static final int upsdk_cancel = 2131689798;
        public static final int upsdk_checking_update_prompt = 2131689799;
        public static final int upsdk_choice_update = 2131689800;
        public static final int upsdk_detail = 2131689801;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131689802;
        public static final int upsdk_mobile_dld_warn = 2131689803;
        public static final int upsdk_no_available_network_prompt_toast = 2131689804;
        public static final int upsdk_ota_app_name = 2131689805;
        public static final int upsdk_ota_cancel = 2131689806;
        public static final int upsdk_ota_force_cancel_new = 2131689807;
        public static final int upsdk_ota_notify_updatebtn = 2131689808;
        public static final int upsdk_ota_title = 2131689809;
        public static final int upsdk_storage_utils = 2131689810;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131689811;
        public static final int upsdk_third_app_dl_install_failed = 2131689812;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131689813;
        public static final int upsdk_update_check_no_new_version = 2131689814;

        private string() {}
    }

    public static final class style {
        public static final int Base_Translucent = 2131755228;

        private style() {}
    }
}
