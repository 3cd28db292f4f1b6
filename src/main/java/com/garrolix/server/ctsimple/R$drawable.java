/*
 * Maps drawable names to fixed int identifiers through public static final int fields; the class
 * has no methods, no mutable state and no instances. Values start at 0x7f070006 and rise by
 * exactly one per declaration to 0x7f070317, so the 786 fields hold 786 distinct ints. Callers
 * read the fields statically. Every initializer is a constant expression, so Java treats each
 * field as a constant variable. Classes compiled against it carry the values themselves and must
 * be recompiled whenever a value here changes.
 */
package com.garrolix.server.ctsimple;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor instantiated
 * and serves purely as a namespace of constants. The dollar sign is an ordinary identifier
 * character here, so code in this package spells the class exactly as R$drawable and reads a field
 * as R$drawable.avatar. Because the fields are constant variables they can also be case labels in
 * a switch on an int, and since no two values are equal such labels never collide.
 */
public final class R$drawable {
  /**
   * First field and lowest value in the class. In decimal, 0x7f070006 is 2131165190: 0x7f070000 is
   * 127 × 16777216 + 7 × 65536 = 2131165184, plus 6. That decimal form is what a log or debugger
   * prints. The top byte 0x7f leaves the sign bit clear, so every value here is positive. The
   * largest, 0x7f070317 (2131165975), is still below Integer.MAX_VALUE.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;

  /**
   * Each field is one above the field declared before it. To find a field's position from its
   * value, subtract 0x7f070006 and add one; this value gives 0x7f070007 − 0x7f070006 + 1 = 2. To
   * go the other way, add the position minus one to 0x7f070006. Both rules hold across the whole
   * class only while no value is skipped or repeated.
   */
  public static final int abc_action_bar_item_background_material = 0x7f070007;

  public static final int abc_btn_borderless_material = 0x7f070008;

  public static final int abc_btn_check_material = 0x7f070009;

  public static final int abc_btn_check_material_anim = 0x7f07000a;

  /**
   * Names with numeric suffixes order as text, so _000 precedes _015 and gets the lower value:
   * 0x7f07000b here against 0x7f07000c on the next field. Both share the abc_btn_check_ prefix
   * with the two fields just above, so those four sit on consecutive values 0x7f070009 to
   * 0x7f07000c.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;

  public static final int abc_btn_colored_material = 0x7f07000d;

  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;

  public static final int abc_btn_radio_material = 0x7f07000f;

  public static final int abc_btn_radio_material_anim = 0x7f070010;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;

  /**
   * The five-digit suffixes 00001 and 00012 take 0x7f070013 and 0x7f070014. The zero padding makes
   * text order agree with numeric order. Without it, 12 would compare before 2 character by
   * character.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;

  public static final int abc_cab_background_internal_bg = 0x7f070015;

  public static final int abc_cab_background_top_material = 0x7f070016;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;

  public static final int abc_control_background_material = 0x7f070018;

  public static final int abc_dialog_material_background = 0x7f070019;

  public static final int abc_edit_text_material = 0x7f07001a;

  public static final int abc_ic_ab_back_material = 0x7f07001b;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;

  public static final int abc_ic_clear_material = 0x7f07001d;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;

  public static final int abc_ic_go_search_api_material = 0x7f07001f;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;

  public static final int abc_ic_menu_overflow_material = 0x7f070022;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;

  public static final int abc_ic_search_api_material = 0x7f070026;

  /**
   * The star entries form two runs of three sizes each: full stars at 0x7f070027 to 0x7f070029 and
   * half stars at 0x7f07002a to 0x7f07002c. As a result, each half-star value is exactly three
   * above the full-star value of the same size. For example, 16dp is 0x27 against 0x2a, and 48dp
   * is 0x29 against 0x2c.
   */
  public static final int abc_ic_star_black_16dp = 0x7f070027;

  public static final int abc_ic_star_black_36dp = 0x7f070028;

  public static final int abc_ic_star_black_48dp = 0x7f070029;

  public static final int abc_ic_star_half_black_16dp = 0x7f07002a;

  public static final int abc_ic_star_half_black_36dp = 0x7f07002b;

  public static final int abc_ic_star_half_black_48dp = 0x7f07002c;

  public static final int abc_ic_voice_search_api_material = 0x7f07002d;

  /**
   * The holo item backgrounds form a dark/light pair at 0x7f07002e and 0x7f07002f, with light one
   * above dark. The list selector pairs further down follow the same pattern.
   */
  public static final int abc_item_background_holo_dark = 0x7f07002e;

  public static final int abc_item_background_holo_light = 0x7f07002f;

  public static final int abc_list_divider_material = 0x7f070030;

  public static final int abc_list_divider_mtrl_alpha = 0x7f070031;

  public static final int abc_list_focused_holo = 0x7f070032;

  public static final int abc_list_longpressed_holo = 0x7f070033;

  /**
   * The four list pairs from here to 0x7f07003b each place the light variant directly above the
   * dark one: pressed 0x34/0x35, transition 0x36/0x37, disabled 0x38/0x39 and selector 0x3a/0x3b.
   * Focused (0x32) and longpressed (0x33) just above have no dark/light split.
   */
  public static final int abc_list_pressed_holo_dark = 0x7f070034;

  public static final int abc_list_pressed_holo_light = 0x7f070035;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070039;

  public static final int abc_list_selector_holo_dark = 0x7f07003a;

  public static final int abc_list_selector_holo_light = 0x7f07003b;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;

  public static final int abc_popup_background_mtrl_mult = 0x7f07003d;

  public static final int abc_ratingbar_indicator_material = 0x7f07003e;

  public static final int abc_ratingbar_material = 0x7f07003f;

  public static final int abc_ratingbar_small_material = 0x7f070040;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;

  public static final int abc_seekbar_thumb_material = 0x7f070046;

  public static final int abc_seekbar_tick_mark_material = 0x7f070047;

  public static final int abc_seekbar_track_material = 0x7f070048;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;

  public static final int abc_spinner_textfield_background_material = 0x7f07004a;

  public static final int abc_switch_thumb_material = 0x7f07004b;

  public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;

  public static final int abc_tab_indicator_material = 0x7f07004d;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;

  public static final int abc_text_cursor_material = 0x7f07004f;

  /**
   * The six text-select handle entries run from 0x7f070050 to 0x7f070055 in left, middle, right
   * order. Each side has dark then light, so a side's light value is its dark value plus one, and
   * each side is two above the previous one.
   */
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;

  public static final int abc_textfield_search_material = 0x7f07005a;

  /**
   * Last member of the abc_ block, which spans 0x7f070006 to 0x7f07005b: 0x5b − 0x06 + 1 = 86
   * fields. The field at this line is therefore position 86 of 786.
   */
  public static final int abc_vector_test = 0x7f07005b;

  /**
   * Sixteen fields from 0x7f07005c to 0x7f07006b sit between the abc_ and common_ blocks. They run
   * from this one through btn_small_bg and include the four-member btn_checkbox and btn_radio
   * groups.
   */
  public static final int arrow_left_black = 0x7f07005c;

  public static final int avatar = 0x7f07005d;

  public static final int avd_hide_password = 0x7f07005e;

  public static final int avd_show_password = 0x7f07005f;

  public static final int bg_title_bar = 0x7f070060;

  public static final int btn_big_bg = 0x7f070061;

  public static final int btn_big_gray = 0x7f070062;

  /**
   * The four btn_checkbox entries interleave because of text order. The checked state is
   * 0x7f070063, its transition 0x7f070064, and the unchecked state 0x7f070065. So the two state
   * values differ by two, not one.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f070063;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070064;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f070065;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070066;

  /**
   * The btn_radio group repeats the checkbox pattern on 0x7f070067 to 0x7f07006a: off, off_to_on,
   * on, on_to_off. The off and on states are again two apart, with a transition entry between
   * them.
   */
  public static final int btn_radio_off_mtrl = 0x7f070067;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070068;

  public static final int btn_radio_on_mtrl = 0x7f070069;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07006a;

  public static final int btn_small_bg = 0x7f07006b;

  /**
   * The common_ block covers 0x7f07006c to 0x7f07007e, 19 fields: this one plus 18 signin entries.
   * Those 18 split into icon and text halves. Each half has dark and light sets of four (plain,
   * focused, normal, normal_background) and one disabled entry that sorts between dark and light.
   */
  public static final int common_full_open_on_phone = 0x7f07006c;

  public static final int common_google_signin_btn_icon_dark = 0x7f07006d;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f07006e;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f07006f;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f070070;

  public static final int common_google_signin_btn_icon_disabled = 0x7f070071;

  public static final int common_google_signin_btn_icon_light = 0x7f070072;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f070073;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f070074;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f070075;

  public static final int common_google_signin_btn_text_dark = 0x7f070076;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f070077;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f070078;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f070079;

  public static final int common_google_signin_btn_text_disabled = 0x7f07007a;

  public static final int common_google_signin_btn_text_light = 0x7f07007b;

  public static final int common_google_signin_btn_text_light_focused = 0x7f07007c;

  public static final int common_google_signin_btn_text_light_normal = 0x7f07007d;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f07007e;

  /**
   * The design_ block holds six fields, 0x7f07007f to 0x7f070084. The low byte passes from 0x7f to
   * 0x80 inside it; the int values stay plain consecutive positives.
   */
  public static final int design_bottom_navigation_item_background = 0x7f07007f;

  public static final int design_fab_background = 0x7f070080;

  public static final int design_ic_visibility = 0x7f070081;

  public static final int design_ic_visibility_off = 0x7f070082;

  public static final int design_password_eye = 0x7f070083;

  public static final int design_snackbar_background = 0x7f070084;

  /**
   * Three unprefixed fields, 0x7f070085 to 0x7f070087, separate design_ from the ic_ block. The
   * two googleg entries take the upper two.
   */
  public static final int dialog_loading = 0x7f070085;

  public static final int googleg_disabled_color_18 = 0x7f070086;

  public static final int googleg_standard_color_18 = 0x7f070087;

  /**
   * The ic_ block spans 0x7f070088 to 0x7f0700a5, 30 fields. This first one is position 0x88 −
   * 0x06 + 1 = 131 in the class. The five ic_action_ entries take 0x88 to 0x8c.
   */
  public static final int ic_action_album = 0x7f070088;

  public static final int ic_action_camera = 0x7f070089;

  public static final int ic_action_pick_file = 0x7f07008a;

  public static final int ic_action_select_video = 0x7f07008b;

  public static final int ic_action_take_video = 0x7f07008c;

  public static final int ic_calendar_black_24dp = 0x7f07008d;

  public static final int ic_check_chosen = 0x7f07008e;

  public static final int ic_check_default = 0x7f07008f;

  public static final int ic_clear_black_24dp = 0x7f070090;

  public static final int ic_edit_black_24dp = 0x7f070091;

  public static final int ic_emoji_empty = 0x7f070092;

  public static final int ic_expression = 0x7f070093;

  public static final int ic_head_bj = 0x7f070094;

  public static final int ic_image = 0x7f070095;

  public static final int ic_keyboard_arrow_left_black_24dp = 0x7f070096;

  public static final int ic_keyboard_arrow_right_black_24dp = 0x7f070097;

  public static final int ic_menu_arrow_down_black_24dp = 0x7f070098;

  public static final int ic_menu_arrow_up_black_24dp = 0x7f070099;

  public static final int ic_menu_selected = 0x7f07009a;

  public static final int ic_mtrl_checked_circle = 0x7f07009b;

  public static final int ic_mtrl_chip_checked_black = 0x7f07009c;

  public static final int ic_mtrl_chip_checked_circle = 0x7f07009d;

  public static final int ic_mtrl_chip_close_circle = 0x7f07009e;

  public static final int ic_multiply = 0x7f07009f;

  public static final int ic_order = 0x7f0700a0;

  public static final int ic_plus = 0x7f0700a1;

  public static final int ic_return_white = 0x7f0700a2;

  public static final int ic_video = 0x7f0700a3;

  public static final int ic_voice = 0x7f0700a4;

  public static final int ic_wechat = 0x7f0700a5;

  /**
   * The images_ block is the second largest in the class: 0x7f0700a6 to 0x7f070190, 400 − 166 + 1
   * = 235 fields, about 30% of all 786. Its first group, images_address_, takes ten of them, 0xa6
   * to 0xaf.
   */
  public static final int images_address_bth_big_bj = 0x7f0700a6;

  public static final int images_address_ic_choose_default = 0x7f0700a7;

  public static final int images_address_ic_chosen = 0x7f0700a8;

  public static final int images_address_ic_close = 0x7f0700a9;

  public static final int images_address_ic_delete = 0x7f0700aa;

  public static final int images_address_ic_edit = 0x7f0700ab;

  public static final int images_address_ic_empty = 0x7f0700ac;

  public static final int images_address_ic_more_black = 0x7f0700ad;

  public static final int images_address_ic_open = 0x7f0700ae;

  public static final int images_address_ic_site = 0x7f0700af;

  /**
   * images_buy_ takes six values, 0x7f0700b0 to 0x7f0700b5. It is followed by images_charge_
   * (two), images_collect_ (one) and images_common_ (three), which carry the run to 0x7f0700bb.
   */
  public static final int images_buy_bth_blue_bj = 0x7f0700b0;

  public static final int images_buy_bth_pop_small = 0x7f0700b1;

  public static final int images_buy_ic_light = 0x7f0700b2;

  public static final int images_buy_ic_return_black = 0x7f0700b3;

  public static final int images_buy_img_no_network = 0x7f0700b4;

  public static final int images_buy_img_succeed = 0x7f0700b5;

  public static final int images_charge_ic_alipay = 0x7f0700b6;

  public static final int images_charge_ic_wechat = 0x7f0700b7;

  public static final int images_collect_ic_navigation_bj = 0x7f0700b8;

  public static final int images_common_btn_close_white = 0x7f0700b9;

  public static final int images_common_ic_navigation_bj = 0x7f0700ba;

  public static final int images_common_ic_return_white = 0x7f0700bb;

  /**
   * images_coupon_ holds twelve fields, 0x7f0700bc to 0x7f0700c7. The three ic_pop_btn_ entries
   * sit together at 0xc3 to 0xc5, ordered get, use, used.
   */
  public static final int images_coupon_ic_close = 0x7f0700bc;

  public static final int images_coupon_ic_coupon_bg = 0x7f0700bd;

  public static final int images_coupon_ic_coupon_bg_gray = 0x7f0700be;

  public static final int images_coupon_ic_coupon_item = 0x7f0700bf;

  public static final int images_coupon_ic_coupon_pop_title = 0x7f0700c0;

  public static final int images_coupon_ic_label_past = 0x7f0700c1;

  public static final int images_coupon_ic_list_bg = 0x7f0700c2;

  public static final int images_coupon_ic_pop_btn_get = 0x7f0700c3;

  public static final int images_coupon_ic_pop_btn_use = 0x7f0700c4;

  public static final int images_coupon_ic_pop_btn_used = 0x7f0700c5;

  public static final int images_coupon_ic_use_bth = 0x7f0700c6;

  public static final int images_coupon_ic_used = 0x7f0700c7;

  /**
   * images_details2_ (seven fields, 0xc8 to 0xce) comes before images_download_ (five fields, 0xcf
   * to 0xd3). The names compare as de before do.
   */
  public static final int images_details2_bg_box = 0x7f0700c8;

  public static final int images_details2_bg_change = 0x7f0700c9;

  public static final int images_details2_ic_freeplay = 0x7f0700ca;

  public static final int images_details2_ic_up = 0x7f0700cb;

  public static final int images_details2_img_change_down = 0x7f0700cc;

  public static final int images_details2_img_change_up = 0x7f0700cd;

  public static final int images_details2_img_shadow = 0x7f0700ce;

  public static final int images_download_btn_default = 0x7f0700cf;

  public static final int images_download_btn_update = 0x7f0700d0;

  public static final int images_download_icon_dot = 0x7f0700d1;

  public static final int images_download_img_progressbar = 0x7f0700d2;

  public static final int images_download_img_update = 0x7f0700d3;

  /**
   * images_goodsdetail_ spans 0x7f0700d4 to 0x7f0700dd, ten fields. Inside it, icon_stone_16
   * (0xdb) precedes icon_stone_2020 (0xdc) because the first differing characters are 1 and 2.
   */
  public static final int images_goodsdetail_bth_pop_purchase = 0x7f0700d4;

  public static final int images_goodsdetail_btn_buy_a = 0x7f0700d5;

  public static final int images_goodsdetail_ic_decorate = 0x7f0700d6;

  public static final int images_goodsdetail_ic_pop_close_grey = 0x7f0700d7;

  public static final int images_goodsdetail_ic_return_bj_black = 0x7f0700d8;

  public static final int images_goodsdetail_icon_collect = 0x7f0700d9;

  public static final int images_goodsdetail_icon_collect_s = 0x7f0700da;

  public static final int images_goodsdetail_icon_stone_16 = 0x7f0700db;

  public static final int images_goodsdetail_icon_stone_2020 = 0x7f0700dc;

  public static final int images_goodsdetail_img_price = 0x7f0700dd;

  /**
   * images_home2_ (twelve fields, 0xde to 0xe9) comes before images_home_ (six fields, 0xea to
   * 0xef). The character 2 (0x32) sorts below the underscore (0x5f). The single
   * images_icon_back_black follows at 0xf0.
   */
  public static final int images_home2_bg_home_bottom = 0x7f0700de;

  public static final int images_home2_bg_home_down = 0x7f0700df;

  public static final int images_home2_bg_home_up = 0x7f0700e0;

  public static final int images_home2_ic_arrows_left = 0x7f0700e1;

  public static final int images_home2_ic_arrows_right = 0x7f0700e2;

  public static final int images_home2_ic_label = 0x7f0700e3;

  public static final int images_home2_ic_name_bj_a = 0x7f0700e4;

  public static final int images_home2_ic_name_bj_b = 0x7f0700e5;

  public static final int images_home2_icon_play = 0x7f0700e6;

  public static final int images_home2_icon_service = 0x7f0700e7;

  public static final int images_home2_icon_storehouse = 0x7f0700e8;

  public static final int images_home2_img_finger = 0x7f0700e9;

  public static final int images_home_bth_check = 0x7f0700ea;

  public static final int images_home_ic_launcher = 0x7f0700eb;

  public static final int images_home_ic_minus = 0x7f0700ec;

  public static final int images_home_ic_plus_sign = 0x7f0700ed;

  public static final int images_home_ic_stone = 0x7f0700ee;

  public static final int images_home_pic_bj = 0x7f0700ef;

  public static final int images_icon_back_black = 0x7f0700f0;

  /**
   * images_login_ occupies 0x7f0700f1 to 0x7f0700f7, seven fields. images_logistic_ follows with
   * six, 0xf8 to 0xfd, because login compares before logistic at the third letter.
   */
  public static final int images_login_bth_big_lucency_bj = 0x7f0700f1;

  public static final int images_login_default = 0x7f0700f2;

  public static final int images_login_ic_bj = 0x7f0700f3;

  public static final int images_login_ic_chosen = 0x7f0700f4;

  public static final int images_login_ic_coupon = 0x7f0700f5;

  public static final int images_login_ic_return_black = 0x7f0700f6;

  public static final int images_login_ic_wechat = 0x7f0700f7;

  public static final int images_logistic_icon_sign = 0x7f0700f8;

  public static final int images_logistic_icon_transport = 0x7f0700f9;

  public static final int images_logistic_img_empty_folder = 0x7f0700fa;

  public static final int images_logistic_img_finish = 0x7f0700fb;

  public static final int images_logistic_img_nocommodity = 0x7f0700fc;

  public static final int images_logistic_img_progress = 0x7f0700fd;

  /**
   * images_luckypay_ is 21 fields, 0x7f0700fe to 0x7f070112. Its number words are ordered as text,
   * not by value: eight is 0xff, five 0x100, ten 0x103 and three 0x104. The pop_small pair lies
   * between them at 0x101 and 0x102.
   */
  public static final int images_luckypay_bth_big_bg = 0x7f0700fe;

  public static final int images_luckypay_bth_eight_bj = 0x7f0700ff;

  public static final int images_luckypay_bth_five_bj = 0x7f070100;

  public static final int images_luckypay_bth_pop_small = 0x7f070101;

  public static final int images_luckypay_bth_pop_small_gray = 0x7f070102;

  public static final int images_luckypay_bth_ten_bj = 0x7f070103;

  public static final int images_luckypay_bth_three_bj = 0x7f070104;

  public static final int images_luckypay_default = 0x7f070105;

  public static final int images_luckypay_ic_add_bj = 0x7f070106;

  public static final int images_luckypay_ic_add_plus = 0x7f070107;

  public static final int images_luckypay_ic_add_subtract = 0x7f070108;

  public static final int images_luckypay_ic_box = 0x7f070109;

  public static final int images_luckypay_ic_chosen = 0x7f07010a;

  public static final int images_luckypay_ic_close = 0x7f07010b;

  public static final int images_luckypay_ic_discount_bj = 0x7f07010c;

  public static final int images_luckypay_ic_discount_bj_b = 0x7f07010d;

  public static final int images_luckypay_ic_label = 0x7f07010e;

  public static final int images_luckypay_ic_shadow = 0x7f07010f;

  public static final int images_luckypay_ic_stone_bj = 0x7f070110;

  public static final int images_luckypay_ic_stone_bj_b = 0x7f070111;

  public static final int images_luckypay_icon_stone = 0x7f070112;

  /**
   * images_market_ spans 0x7f070113 to 0x7f070120, fourteen fields. The three order icons are
   * consecutive at 0x119 to 0x11b: plain, then down, then up.
   */
  public static final int images_market_ic_head_bj = 0x7f070113;

  public static final int images_market_ic_head_bj_a = 0x7f070114;

  public static final int images_market_ic_head_bj_lower = 0x7f070115;

  public static final int images_market_ic_head_bj_upper = 0x7f070116;

  public static final int images_market_icon_close = 0x7f070117;

  public static final int images_market_icon_delete = 0x7f070118;

  public static final int images_market_icon_order = 0x7f070119;

  public static final int images_market_icon_order_down = 0x7f07011a;

  public static final int images_market_icon_order_up = 0x7f07011b;

  public static final int images_market_icon_search = 0x7f07011c;

  public static final int images_market_img_bg = 0x7f07011d;

  public static final int images_market_markethome_ic_head_more = 0x7f07011e;

  public static final int images_market_markethome_icon_stone_1 = 0x7f07011f;

  public static final int images_market_markethome_img_side = 0x7f070120;

  /**
   * images_mine_ is 26 fields, 0x7f070121 to 0x7f07013a. The ic_me_more_ down/up pair sits at
   * 0x129 and 0x12a.
   */
  public static final int images_mine_bg_mine = 0x7f070121;

  public static final int images_mine_bth_pop_bj = 0x7f070122;

  public static final int images_mine_btn_log = 0x7f070123;

  public static final int images_mine_ic_box_b = 0x7f070124;

  public static final int images_mine_ic_box_fuli = 0x7f070125;

  public static final int images_mine_ic_close = 0x7f070126;

  public static final int images_mine_ic_intersperse = 0x7f070127;

  public static final int images_mine_ic_me_coupon = 0x7f070128;

  public static final int images_mine_ic_me_more_down = 0x7f070129;

  public static final int images_mine_ic_me_more_up = 0x7f07012a;

  public static final int images_mine_ic_me_record = 0x7f07012b;

  public static final int images_mine_ic_title = 0x7f07012c;

  public static final int images_mine_icon_about = 0x7f07012d;

  public static final int images_mine_icon_back = 0x7f07012e;

  public static final int images_mine_icon_box = 0x7f07012f;

  public static final int images_mine_icon_code = 0x7f070130;

  public static final int images_mine_icon_collect = 0x7f070131;

  public static final int images_mine_icon_commodity = 0x7f070132;

  public static final int images_mine_icon_complete = 0x7f070133;

  public static final int images_mine_icon_position = 0x7f070134;

  public static final int images_mine_icon_problem = 0x7f070135;

  public static final int images_mine_icon_service = 0x7f070136;

  public static final int images_mine_icon_setting = 0x7f070137;

  public static final int images_mine_icon_stone = 0x7f070138;

  public static final int images_mine_icon_truck = 0x7f070139;

  public static final int images_mine_img_avatar = 0x7f07013a;

  /**
   * images_open_ is the largest images_ group: 39 fields from 0x7f07013b to 0x7f070161. Each
   * ic_bj_ name has a _w partner one above it: 0x140/0x141, 0x142/0x143, 0x145/0x146, 0x147/0x148
   * and 0x149/0x14a. ic_bj_white at 0x144 breaks the run between the second and third pairs.
   */
  public static final int images_open_bg_prize = 0x7f07013b;

  public static final int images_open_bg_result = 0x7f07013c;

  public static final int images_open_bth_big_bj = 0x7f07013d;

  public static final int images_open_btn_open = 0x7f07013e;

  public static final int images_open_btn_sell = 0x7f07013f;

  public static final int images_open_ic_bj_chuanqi = 0x7f070140;

  public static final int images_open_ic_bj_chuanqi_w = 0x7f070141;

  public static final int images_open_ic_bj_shishi = 0x7f070142;

  public static final int images_open_ic_bj_shishi_w = 0x7f070143;

  public static final int images_open_ic_bj_white = 0x7f070144;

  public static final int images_open_ic_bj_xingyun = 0x7f070145;

  public static final int images_open_ic_bj_xingyun_w = 0x7f070146;

  public static final int images_open_ic_bj_xiyou = 0x7f070147;

  public static final int images_open_ic_bj_xiyou_w = 0x7f070148;

  public static final int images_open_ic_bj_zungui = 0x7f070149;

  public static final int images_open_ic_bj_zungui_w = 0x7f07014a;

  public static final int images_open_ic_close = 0x7f07014b;

  public static final int images_open_ic_close_gray = 0x7f07014c;

  public static final int images_open_ic_congratulation = 0x7f07014d;

  public static final int images_open_img_light = 0x7f07014e;

  public static final int images_open_img_lottery_placeholder1 = 0x7f07014f;

  public static final int images_open_img_mask = 0x7f070150;

  /**
   * slot_machine_up_s (0x7f070151) precedes slotmachine_down (0x7f070152). At the first
   * difference, the underscore (0x5f) sorts below m (0x6d).
   */
  public static final int images_open_img_slot_machine_up_s = 0x7f070151;

  public static final int images_open_img_slotmachine_down = 0x7f070152;

  public static final int images_open_img_slotmachine_mid = 0x7f070153;

  public static final int images_open_img_text_hongyunchangzai = 0x7f070154;

  public static final int images_open_lottery_placeholder_2 = 0x7f070155;

  public static final int images_open_lottery_placeholder_3 = 0x7f070156;

  /**
   * The eleven images_open_test_ fields run from 0x7f070157 to 0x7f070161. The level numbers
   * inside their names appear as 4, 2, 3, 5, 1 because whole names are compared as text.
   */
  public static final int images_open_test_bi_b_level4_blu = 0x7f070157;

  public static final int images_open_test_bi_card_level2_blu = 0x7f070158;

  public static final int images_open_test_bj_card_level3blu = 0x7f070159;

  public static final int images_open_test_bj_level5_blu = 0x7f07015a;

  public static final int images_open_test_ic_card_bj_level1_blu = 0x7f07015b;

  public static final int images_open_test_ic_chuanqi_blu = 0x7f07015c;

  public static final int images_open_test_ic_price_blu = 0x7f07015d;

  public static final int images_open_test_ic_shishi_blu = 0x7f07015e;

  public static final int images_open_test_ic_xingyun_blu = 0x7f07015f;

  public static final int images_open_test_ic_xiyou_blu = 0x7f070160;

  public static final int images_open_test_ic_zungui_blu = 0x7f070161;

  /**
   * images_order_ has six fields (0x162 to 0x167) and sits ahead of images_orders_, which has
   * three (0x168 to 0x16a). The underscore (0x5f) sorts below s (0x73).
   */
  public static final int images_order_btn_pay = 0x7f070162;

  public static final int images_order_ic_remind = 0x7f070163;

  public static final int images_order_icon_back_white = 0x7f070164;

  public static final int images_order_icon_choose = 0x7f070165;

  public static final int images_order_icon_circle = 0x7f070166;

  public static final int images_order_icon_stone16 = 0x7f070167;

  public static final int images_orders_ic_head_bj = 0x7f070168;

  public static final int images_orders_img_side_grey = 0x7f070169;

  public static final int images_orders_img_side_orange = 0x7f07016a;

  public static final int images_setting_bth_pop_small = 0x7f07016b;

  public static final int images_setting_bth_pop_small_gray = 0x7f07016c;

  /**
   * images_sheet_ spans seven fields, 0x7f07016d to 0x7f070173. The two return_ entries at 0x16e
   * and 0x16f fall between the first name and the other four, following c < r < s.
   */
  public static final int images_sheet_ic_chuanqi = 0x7f07016d;

  public static final int images_sheet_ic_return_black = 0x7f07016e;

  public static final int images_sheet_ic_return_white = 0x7f07016f;

  public static final int images_sheet_ic_shishi = 0x7f070170;

  public static final int images_sheet_ic_xingyun = 0x7f070171;

  public static final int images_sheet_ic_xiyou = 0x7f070172;

  public static final int images_sheet_ic_zungui = 0x7f070173;

  /**
   * images_store_ holds ten fields, 0x7f070174 to 0x7f07017d. The pop_small and pop_small_gray
   * pair sits at 0x176 and 0x177.
   */
  public static final int images_store_bth_big_bj = 0x7f070174;

  public static final int images_store_bth_blue_small_bj = 0x7f070175;

  public static final int images_store_bth_pop_small = 0x7f070176;

  public static final int images_store_bth_pop_small_gray = 0x7f070177;

  public static final int images_store_ic_chosen = 0x7f070178;

  public static final int images_store_ic_close = 0x7f070179;

  public static final int images_store_ic_more_white = 0x7f07017a;

  public static final int images_store_ic_stone = 0x7f07017b;

  public static final int images_store_img_no_network = 0x7f07017c;

  public static final int images_store_radio_default = 0x7f07017d;

  /**
   * images_tab_ is six fields in three _d/_s pairs, with each _s value one above its _d value. The
   * pairs are box 0x17e/0x17f, mine 0x180/0x181 and shop 0x182/0x183.
   */
  public static final int images_tab_icon_box_d = 0x7f07017e;

  public static final int images_tab_icon_box_s = 0x7f07017f;

  public static final int images_tab_icon_mine_d = 0x7f070180;

  public static final int images_tab_icon_mine_s = 0x7f070181;

  public static final int images_tab_icon_shop_d = 0x7f070182;

  public static final int images_tab_icon_shop_s = 0x7f070183;

  /**
   * images_trade_ spans ten fields, 0x7f070184 to 0x7f07018d. It is followed by the one userinfo
   * field and the two writeoff fields, which close the images_ block.
   */
  public static final int images_trade_ic_box = 0x7f070184;

  public static final int images_trade_ic_buy = 0x7f070185;

  public static final int images_trade_ic_lose_bj = 0x7f070186;

  public static final int images_trade_ic_recharge = 0x7f070187;

  public static final int images_trade_ic_recycle = 0x7f070188;

  public static final int images_trade_ic_stone = 0x7f070189;

  public static final int images_trade_ic_succeed_bj = 0x7f07018a;

  public static final int images_trade_ic_take = 0x7f07018b;

  public static final int images_trade_ic_transfer_bj = 0x7f07018c;

  public static final int images_trade_ic_wait_bj = 0x7f07018d;

  public static final int images_userinfo_bth_big_bj = 0x7f07018e;

  public static final int images_writeoff_default = 0x7f07018f;

  /**
   * Last images_ entry. Its index within the block is 0x190 − 0xa6 + 1 = 235, which matches the
   * block size.
   */
  public static final int images_writeoff_ic_chosen = 0x7f070190;

  /**
   * img_ entries sort after every images_ entry because at the third character a (images) comes
   * before g (img). These two fields take 0x7f070191 and 0x7f070192.
   */
  public static final int img_red2x = 0x7f070191;

  public static final int img_white2x = 0x7f070192;

  public static final int loading = 0x7f070193;

  public static final int login_bg = 0x7f070194;

  /**
   * mtrl_ covers nine fields, 0x7f070195 to 0x7f07019d. The two popupmenu_background entries are
   * adjacent at 0x19b and 0x19c.
   */
  public static final int mtrl_dialog_background = 0x7f070195;

  public static final int mtrl_dropdown_arrow = 0x7f070196;

  public static final int mtrl_ic_arrow_drop_down = 0x7f070197;

  public static final int mtrl_ic_arrow_drop_up = 0x7f070198;

  public static final int mtrl_ic_cancel = 0x7f070199;

  public static final int mtrl_ic_error = 0x7f07019a;

  public static final int mtrl_popupmenu_background = 0x7f07019b;

  public static final int mtrl_popupmenu_background_dark = 0x7f07019c;

  public static final int mtrl_tabs_default_indicator = 0x7f07019d;

  /**
   * The four my_ fields run from 0x7f07019e to 0x7f0701a1. The right_bg entry and its _pressed
   * form take the last two.
   */
  public static final int my_avatar_user = 0x7f07019e;

  public static final int my_message_item_right_selector = 0x7f07019f;

  public static final int my_message_right_bg = 0x7f0701a0;

  public static final int my_message_right_bg_pressed = 0x7f0701a1;

  public static final int navigation_empty_icon = 0x7f0701a2;

  /**
   * node_modules_ holds five fields, 0x7f0701a3 to 0x7f0701a7, two of them in pairs. Each backicon
   * entry is followed directly by its backiconmask entry. Name length has no bearing on the value.
   */
  public static final int node_modules_reactnative_libraries_newappscreen_components_logo = 0x7f0701a3;

  public static final int node_modules_reactnavigation_elements_src_assets_backicon = 0x7f0701a4;

  public static final int node_modules_reactnavigation_elements_src_assets_backiconmask = 0x7f0701a5;

  public static final int node_modules_reactnavigation_stack_node_modules_reactnavigation_elements_src_assets_backicon = 0x7f0701a6;

  public static final int node_modules_reactnavigation_stack_node_modules_reactnavigation_elements_src_assets_backiconmask = 0x7f0701a7;

  /**
   * notification_ covers eleven fields, 0x7f0701a8 to 0x7f0701b2.
   * notify_panel_notification_icon_bg follows at 0x1b3 because notifi compares below notify.
   */
  public static final int notification_action_background = 0x7f0701a8;

  public static final int notification_bg = 0x7f0701a9;

  public static final int notification_bg_low = 0x7f0701aa;

  public static final int notification_bg_low_normal = 0x7f0701ab;

  public static final int notification_bg_low_pressed = 0x7f0701ac;

  public static final int notification_bg_normal = 0x7f0701ad;

  public static final int notification_bg_normal_pressed = 0x7f0701ae;

  public static final int notification_icon_background = 0x7f0701af;

  public static final int notification_template_icon_bg = 0x7f0701b0;

  public static final int notification_template_icon_low_bg = 0x7f0701b1;

  public static final int notification_tile_bg = 0x7f0701b2;

  public static final int notify_panel_notification_icon_bg = 0x7f0701b3;

  /**
   * Eight fields with short or single-use prefixes fill 0x7f0701b4 to 0x7f0701bb. Among them, the
   * tooltip_frame pair (0x1b8, 0x1b9) precedes top_radius because too sorts before top.
   */
  public static final int radius_white_8 = 0x7f0701b4;

  public static final int redbox_top_border_background = 0x7f0701b5;

  public static final int send_btn = 0x7f0701b6;

  public static final int test_custom_background = 0x7f0701b7;

  public static final int tooltip_frame_dark = 0x7f0701b8;

  public static final int tooltip_frame_light = 0x7f0701b9;

  public static final int top_radius_white_18 = 0x7f0701ba;

  public static final int ts_ic_default_video_img = 0x7f0701bb;

  /**
   * umcsdk_ holds 18 fields, 0x7f0701bc to 0x7f0701cd. Its login_btn_ group (bg, normal, press,
   * unable) is 0x1c2 to 0x1c5, and its sms_ group (normal, press, unable) is 0x1c9 to 0x1cb.
   */
  public static final int umcsdk_check_image = 0x7f0701bc;

  public static final int umcsdk_exception_bg = 0x7f0701bd;

  public static final int umcsdk_exception_icon = 0x7f0701be;

  public static final int umcsdk_get_smscode_btn_bg = 0x7f0701bf;

  public static final int umcsdk_load_complete_w = 0x7f0701c0;

  public static final int umcsdk_load_dot_white = 0x7f0701c1;

  public static final int umcsdk_login_btn_bg = 0x7f0701c2;

  public static final int umcsdk_login_btn_normal = 0x7f0701c3;

  public static final int umcsdk_login_btn_press = 0x7f0701c4;

  public static final int umcsdk_login_btn_unable = 0x7f0701c5;

  public static final int umcsdk_mobile_logo = 0x7f0701c6;

  public static final int umcsdk_return_bg = 0x7f0701c7;

  public static final int umcsdk_shape_input = 0x7f0701c8;

  public static final int umcsdk_sms_normal = 0x7f0701c9;

  public static final int umcsdk_sms_press = 0x7f0701ca;

  public static final int umcsdk_sms_unable = 0x7f0701cb;

  public static final int umcsdk_toast_bg = 0x7f0701cc;

  public static final int umcsdk_uncheck_image = 0x7f0701cd;

  /**
   * upsdk_ spans four fields, 0x7f0701ce to 0x7f0701d1. It is the last block before ysf_.
   */
  public static final int upsdk_cancel_bg = 0x7f0701ce;

  public static final int upsdk_cancel_normal = 0x7f0701cf;

  public static final int upsdk_cancel_pressed_bg = 0x7f0701d0;

  public static final int upsdk_third_download_bg = 0x7f0701d1;

  /**
   * ysf_ is the largest block and runs to the end of the class: 0x7f0701d2 to 0x7f070317, 791 −
   * 466 + 1 = 326 fields, about 41% of the 786.
   */
  public static final int ysf_action_bar_icon_transparent = 0x7f0701d2;

  public static final int ysf_amplitude_1 = 0x7f0701d3;

  public static final int ysf_amplitude_2 = 0x7f0701d4;

  public static final int ysf_amplitude_3 = 0x7f0701d5;

  public static final int ysf_amplitude_4 = 0x7f0701d6;

  public static final int ysf_amplitude_5 = 0x7f0701d7;

  public static final int ysf_amplitude_6 = 0x7f0701d8;

  /**
   * amplitude_list (0x7f0701d9) follows amplitude_1 through amplitude_6 (0x1d3 to 0x1d8) because
   * digits sort below letters.
   */
  public static final int ysf_amplitude_list = 0x7f0701d9;

  /**
   * A name that is a prefix of another sorts first. So animation_list_left (0x1da) precedes left_1
   * to left_3 (0x1db to 0x1dd), and the right side repeats this at 0x1de to 0x1e1.
   */
  public static final int ysf_audio_animation_list_left = 0x7f0701da;

  public static final int ysf_audio_animation_list_left_1 = 0x7f0701db;

  public static final int ysf_audio_animation_list_left_2 = 0x7f0701dc;

  public static final int ysf_audio_animation_list_left_3 = 0x7f0701dd;

  public static final int ysf_audio_animation_list_right = 0x7f0701de;

  public static final int ysf_audio_animation_list_right_1 = 0x7f0701df;

  public static final int ysf_audio_animation_list_right_2 = 0x7f0701e0;

  public static final int ysf_audio_animation_list_right_3 = 0x7f0701e1;

  public static final int ysf_audio_record_end = 0x7f0701e2;

  public static final int ysf_back_evaluator_gradient = 0x7f0701e3;

  /**
   * The two hand entries are taken as spelled. At the second letter c sorts below o, which gives
   * 0x7f0701e4 and 0x7f0701e5.
   */
  public static final int ysf_back_evaluator_score_down_hand = 0x7f0701e4;

  public static final int ysf_back_evaluator_sorce_up_hand = 0x7f0701e5;

  public static final int ysf_back_evaluator_star = 0x7f0701e6;

  public static final int ysf_back_img_msg = 0x7f0701e7;

  public static final int ysf_back_new_message_label = 0x7f0701e8;

  public static final int ysf_bg_bot_dialog_cancel = 0x7f0701e9;

  public static final int ysf_bg_bot_product_detail_dialog = 0x7f0701ea;

  public static final int ysf_bg_product_tag_item = 0x7f0701eb;

  public static final int ysf_btn_blue_bg_selector = 0x7f0701ec;

  public static final int ysf_btn_circle_back = 0x7f0701ed;

  public static final int ysf_btn_robot_bg_selector = 0x7f0701ee;

  public static final int ysf_btn_unenable_back = 0x7f0701ef;

  public static final int ysf_btn_white_blue_bg_selector = 0x7f0701f0;

  public static final int ysf_btn_white_round_bg = 0x7f0701f1;

  public static final int ysf_circle_shape_bg = 0x7f0701f2;

  public static final int ysf_def_avatar_staff = 0x7f0701f3;

  public static final int ysf_def_avatar_user = 0x7f0701f4;

  public static final int ysf_default_shop_logo_dark = 0x7f0701f5;

  public static final int ysf_default_shop_logo_dark1 = 0x7f0701f6;

  public static final int ysf_default_shop_logo_light = 0x7f0701f7;

  public static final int ysf_dialog_bg = 0x7f0701f8;

  public static final int ysf_dialog_double_btn_left_bg_selector = 0x7f0701f9;

  public static final int ysf_dialog_double_btn_right_bg_selector = 0x7f0701fa;

  /**
   * The four dialog_item selectors (bottom, middle, single, top) take 0x7f0701fb to 0x7f0701fe in
   * text order.
   */
  public static final int ysf_dialog_item_bottom_selector = 0x7f0701fb;

  public static final int ysf_dialog_item_middle_selector = 0x7f0701fc;

  public static final int ysf_dialog_item_single_selector = 0x7f0701fd;

  public static final int ysf_dialog_item_top_selector = 0x7f0701fe;

  public static final int ysf_emoji_ck_bg = 0x7f0701ff;

  public static final int ysf_emoji_del = 0x7f070200;

  public static final int ysf_emoji_icon = 0x7f070201;

  public static final int ysf_emoji_icon_inactive = 0x7f070202;

  public static final int ysf_emoji_item_selector = 0x7f070203;

  public static final int ysf_evaluation_bubble_btn_submit_bg_selector = 0x7f070204;

  public static final int ysf_evaluation_button_bg = 0x7f070205;

  public static final int ysf_evaluation_common = 0x7f070206;

  public static final int ysf_evaluation_dialog_btn_submit_bg_selector = 0x7f070207;

  public static final int ysf_evaluation_dialog_header = 0x7f070208;

  public static final int ysf_evaluation_dialog_select_text_bg = 0x7f070209;

  public static final int ysf_evaluation_dialog_select_text_bg_selector = 0x7f07020a;

  public static final int ysf_evaluation_dissatisfied = 0x7f07020b;

  public static final int ysf_evaluation_hand_down_select = 0x7f07020c;

  public static final int ysf_evaluation_hand_down_unselect = 0x7f07020d;

  public static final int ysf_evaluation_hand_up_select = 0x7f07020e;

  public static final int ysf_evaluation_hand_up_unselect = 0x7f07020f;

  public static final int ysf_evaluation_remark_border = 0x7f070210;

  public static final int ysf_evaluation_satisfied = 0x7f070211;

  /**
   * Each evaluation_star name with a trailing 1 comes directly after the same name without it.
   * Examples are complete_dark 0x212 with complete_dark1 0x213, and enabled_dark 0x217 with
   * enabled_dark1 0x218.
   */
  public static final int ysf_evaluation_star_complete_dark = 0x7f070212;

  public static final int ysf_evaluation_star_complete_dark1 = 0x7f070213;

  public static final int ysf_evaluation_star_complete_light = 0x7f070214;

  public static final int ysf_evaluation_star_disabled_dark = 0x7f070215;

  public static final int ysf_evaluation_star_disabled_light = 0x7f070216;

  public static final int ysf_evaluation_star_enabled_dark = 0x7f070217;

  public static final int ysf_evaluation_star_enabled_dark1 = 0x7f070218;

  public static final int ysf_evaluation_star_enabled_light = 0x7f070219;

  public static final int ysf_evaluation_star_level_list_dark = 0x7f07021a;

  public static final int ysf_evaluation_star_level_list_light = 0x7f07021b;

  public static final int ysf_evaluation_star_select = 0x7f07021c;

  public static final int ysf_evaluation_star_unselect = 0x7f07021d;

  public static final int ysf_evaluation_tag_bg_selector = 0x7f07021e;

  public static final int ysf_evaluation_very_dissatisfied = 0x7f07021f;

  public static final int ysf_evaluation_very_satisfied = 0x7f070220;

  public static final int ysf_evaluator_back_solve = 0x7f070221;

  public static final int ysf_evaluator_btn_first_bg = 0x7f070222;

  public static final int ysf_file_back_bg = 0x7f070223;

  public static final int ysf_file_btn_bg = 0x7f070224;

  public static final int ysf_file_download_progress_bar = 0x7f070225;

  public static final int ysf_file_emptyimg = 0x7f070226;

  public static final int ysf_file_folder_style_new = 0x7f070227;

  public static final int ysf_file_folder_style_yellow = 0x7f070228;

  public static final int ysf_file_style_blue = 0x7f070229;

  public static final int ysf_file_up = 0x7f07022a;

  public static final int ysf_holder_event_btn_bg = 0x7f07022b;

  public static final int ysf_holder_video_shadow = 0x7f07022c;

  public static final int ysf_horizontal_refresh = 0x7f07022d;

  public static final int ysf_human_service_dark1 = 0x7f07022e;

  public static final int ysf_human_service_light = 0x7f07022f;

  /**
   * The ysf_ic_ sub-block spans 0x7f070230 to 0x7f07029a, 107 fields. ysf_icon_ entries follow it
   * because the underscore sorts below o.
   */
  public static final int ysf_ic_action_album = 0x7f070230;

  public static final int ysf_ic_action_camera = 0x7f070231;

  public static final int ysf_ic_action_evaluation = 0x7f070232;

  public static final int ysf_ic_action_pick_file = 0x7f070233;

  public static final int ysf_ic_action_query_product = 0x7f070234;

  public static final int ysf_ic_action_quit = 0x7f070235;

  public static final int ysf_ic_action_select_video = 0x7f070236;

  public static final int ysf_ic_action_take_video = 0x7f070237;

  public static final int ysf_ic_add_white = 0x7f070238;

  public static final int ysf_ic_annex_icon = 0x7f070239;

  public static final int ysf_ic_announcement_icon = 0x7f07023a;

  public static final int ysf_ic_arrow_drop_down_white_24dp = 0x7f07023b;

  public static final int ysf_ic_arrow_right = 0x7f07023c;

  public static final int ysf_ic_bot_address = 0x7f07023d;

  public static final int ysf_ic_bot_logistic = 0x7f07023e;

  public static final int ysf_ic_bot_logistic_selector = 0x7f07023f;

  public static final int ysf_ic_bot_order = 0x7f070240;

  public static final int ysf_ic_bot_shop = 0x7f070241;

  public static final int ysf_ic_bot_status = 0x7f070242;

  public static final int ysf_ic_bot_status_fail = 0x7f070243;

  public static final int ysf_ic_bot_status_success = 0x7f070244;

  public static final int ysf_ic_cameras_select = 0x7f070245;

  public static final int ysf_ic_change = 0x7f070246;

  public static final int ysf_ic_check_white_18dp = 0x7f070247;

  public static final int ysf_ic_close_orange_icon = 0x7f070248;

  public static final int ysf_ic_copy_query_product = 0x7f070249;

  public static final int ysf_ic_default_video_img = 0x7f07024a;

  public static final int ysf_ic_delete = 0x7f07024b;

  public static final int ysf_ic_delete_right_icon = 0x7f07024c;

  public static final int ysf_ic_dialog_close = 0x7f07024d;

  public static final int ysf_ic_emoji_loading = 0x7f07024e;

  public static final int ysf_ic_empty = 0x7f07024f;

  public static final int ysf_ic_evaluator_down_hand_select = 0x7f070250;

  public static final int ysf_ic_evaluator_down_hand_unselect = 0x7f070251;

  public static final int ysf_ic_evaluator_star_select = 0x7f070252;

  public static final int ysf_ic_evaluator_star_unselect = 0x7f070253;

  public static final int ysf_ic_evaluator_up_hand_select = 0x7f070254;

  public static final int ysf_ic_evaluator_up_hand_unselect = 0x7f070255;

  public static final int ysf_ic_failed = 0x7f070256;

  public static final int ysf_ic_file_download_stop = 0x7f070257;

  public static final int ysf_ic_gif = 0x7f070258;

  public static final int ysf_ic_img_msg_back = 0x7f070259;

  public static final int ysf_ic_input_bottom_add = 0x7f07025a;

  public static final int ysf_ic_input_bottom_img_and_video = 0x7f07025b;

  public static final int ysf_ic_input_emoji_back = 0x7f07025c;

  public static final int ysf_ic_input_keyboard_back = 0x7f07025d;

  public static final int ysf_ic_input_voice_back = 0x7f07025e;

  public static final int ysf_ic_leave_message_arrow = 0x7f07025f;

  public static final int ysf_ic_leave_msg_success = 0x7f070260;

  public static final int ysf_ic_menu_close_dark = 0x7f070261;

  public static final int ysf_ic_menu_close_dark1 = 0x7f070262;

  public static final int ysf_ic_menu_close_dark_disabled = 0x7f070263;

  public static final int ysf_ic_menu_close_dark_selector = 0x7f070264;

  public static final int ysf_ic_menu_close_light = 0x7f070265;

  public static final int ysf_ic_menu_close_light_disabled = 0x7f070266;

  public static final int ysf_ic_menu_close_light_selector = 0x7f070267;

  public static final int ysf_ic_menu_more_dark = 0x7f070268;

  public static final int ysf_ic_menu_more_light = 0x7f070269;

  public static final int ysf_ic_network_error = 0x7f07026a;

  public static final int ysf_ic_photo_camera_white_24dp = 0x7f07026b;

  public static final int ysf_ic_play_circle_outline_white_48dp = 0x7f07026c;

  public static final int ysf_ic_popup_video_back = 0x7f07026d;

  public static final int ysf_ic_preview_radio_off = 0x7f07026e;

  public static final int ysf_ic_preview_radio_on = 0x7f07026f;

  public static final int ysf_ic_progress_grey = 0x7f070270;

  public static final int ysf_ic_progress_white = 0x7f070271;

  public static final int ysf_ic_robot_arrow_right = 0x7f070272;

  public static final int ysf_ic_robot_check_parent_back = 0x7f070273;

  public static final int ysf_ic_robot_query_product_empty = 0x7f070274;

  /**
   * The robot quick-entry group is 20 fields, 0x7f070275 to 0x7f070288, one per suffix in text
   * order. Suffixes are used as spelled.
   */
  public static final int ysf_ic_robot_quick_entry_balance = 0x7f070275;

  public static final int ysf_ic_robot_quick_entry_bill = 0x7f070276;

  public static final int ysf_ic_robot_quick_entry_content = 0x7f070277;

  public static final int ysf_ic_robot_quick_entry_exange = 0x7f070278;

  public static final int ysf_ic_robot_quick_entry_fence = 0x7f070279;

  public static final int ysf_ic_robot_quick_entry_figure = 0x7f07027a;

  public static final int ysf_ic_robot_quick_entry_fire = 0x7f07027b;

  public static final int ysf_ic_robot_quick_entry_gift = 0x7f07027c;

  public static final int ysf_ic_robot_quick_entry_infrom = 0x7f07027d;

  public static final int ysf_ic_robot_quick_entry_location = 0x7f07027e;

  public static final int ysf_ic_robot_quick_entry_member = 0x7f07027f;

  public static final int ysf_ic_robot_quick_entry_message = 0x7f070280;

  public static final int ysf_ic_robot_quick_entry_price = 0x7f070281;

  public static final int ysf_ic_robot_quick_entry_recommend = 0x7f070282;

  public static final int ysf_ic_robot_quick_entry_return = 0x7f070283;

  public static final int ysf_ic_robot_quick_entry_search = 0x7f070284;

  public static final int ysf_ic_robot_quick_entry_setting = 0x7f070285;

  public static final int ysf_ic_robot_quick_entry_tier = 0x7f070286;

  public static final int ysf_ic_robot_quick_entry_time = 0x7f070287;

  public static final int ysf_ic_robot_quick_entry_tool = 0x7f070288;

  /**
   * Both useful and useless come as a base, _selected and _selector triple. selected sorts before
   * selector (e < o), giving 0x289 to 0x28b and 0x28c to 0x28e.
   */
  public static final int ysf_ic_robot_useful = 0x7f070289;

  public static final int ysf_ic_robot_useful_selected = 0x7f07028a;

  public static final int ysf_ic_robot_useful_selector = 0x7f07028b;

  public static final int ysf_ic_robot_useless = 0x7f07028c;

  public static final int ysf_ic_robot_useless_selected = 0x7f07028d;

  public static final int ysf_ic_robot_useless_selector = 0x7f07028e;

  public static final int ysf_ic_selected = 0x7f07028f;

  public static final int ysf_ic_tigger_btn_transparent = 0x7f070290;

  public static final int ysf_ic_urge_back = 0x7f070291;

  public static final int ysf_ic_urge_back_en = 0x7f070292;

  public static final int ysf_ic_video_pause_btn_back = 0x7f070293;

  public static final int ysf_ic_video_record_back = 0x7f070294;

  public static final int ysf_ic_video_record_send = 0x7f070295;

  public static final int ysf_ic_video_record_start = 0x7f070296;

  public static final int ysf_ic_video_record_stop = 0x7f070297;

  public static final int ysf_ic_video_start_back = 0x7f070298;

  public static final int ysf_ic_video_start_btn_back = 0x7f070299;

  public static final int ysf_ic_watch_video_finish_back = 0x7f07029a;

  public static final int ysf_icon_download_pause = 0x7f07029b;

  public static final int ysf_icon_download_resume = 0x7f07029c;

  public static final int ysf_image_placeholder_fail = 0x7f07029d;

  public static final int ysf_image_placeholder_grey = 0x7f07029e;

  public static final int ysf_image_placeholder_loading = 0x7f07029f;

  public static final int ysf_input_bg = 0x7f0702a0;

  public static final int ysf_input_bottom_add_blue = 0x7f0702a1;

  public static final int ysf_item_bg_selector = 0x7f0702a2;

  public static final int ysf_item_product_reselect_back = 0x7f0702a3;

  public static final int ysf_leave_msg_add_back = 0x7f0702a4;

  public static final int ysf_leave_msg_bg_gray = 0x7f0702a5;

  public static final int ysf_leave_msg_item_back = 0x7f0702a6;

  public static final int ysf_leave_msg_select_photo_default_back = 0x7f0702a7;

  public static final int ysf_left_circle_rectangle = 0x7f0702a8;

  public static final int ysf_list_selector = 0x7f0702a9;

  public static final int ysf_list_transparent_selector = 0x7f0702aa;

  public static final int ysf_menu_panel_background = 0x7f0702ab;

  /**
   * message_file_icon_ holds twelve fields (0x2ac to 0x2b7) and message_file_new_icon_ holds eight
   * (0x2b8 to 0x2bf). unknown_preview follows unknown directly under the prefix rule.
   */
  public static final int ysf_message_file_icon_doc = 0x7f0702ac;

  public static final int ysf_message_file_icon_jpg = 0x7f0702ad;

  public static final int ysf_message_file_icon_key = 0x7f0702ae;

  public static final int ysf_message_file_icon_mp3 = 0x7f0702af;

  public static final int ysf_message_file_icon_mp4 = 0x7f0702b0;

  public static final int ysf_message_file_icon_pdf = 0x7f0702b1;

  public static final int ysf_message_file_icon_ppt = 0x7f0702b2;

  public static final int ysf_message_file_icon_txt = 0x7f0702b3;

  public static final int ysf_message_file_icon_unknown = 0x7f0702b4;

  public static final int ysf_message_file_icon_unknown_preview = 0x7f0702b5;

  public static final int ysf_message_file_icon_xls = 0x7f0702b6;

  public static final int ysf_message_file_icon_zip = 0x7f0702b7;

  public static final int ysf_message_file_new_icon_jpg = 0x7f0702b8;

  public static final int ysf_message_file_new_icon_mp3 = 0x7f0702b9;

  public static final int ysf_message_file_new_icon_mp4 = 0x7f0702ba;

  public static final int ysf_message_file_new_icon_pdf = 0x7f0702bb;

  public static final int ysf_message_file_new_icon_ppt = 0x7f0702bc;

  public static final int ysf_message_file_new_icon_unknown = 0x7f0702bd;

  public static final int ysf_message_file_new_icon_word = 0x7f0702be;

  public static final int ysf_message_file_new_icon_xls = 0x7f0702bf;

  /**
   * Each image_cover side has a plain value and a _pressed value one above it: left 0x2c0/0x2c1,
   * right 0x2c2/0x2c3.
   */
  public static final int ysf_message_image_cover_left = 0x7f0702c0;

  public static final int ysf_message_image_cover_left_pressed = 0x7f0702c1;

  public static final int ysf_message_image_cover_right = 0x7f0702c2;

  public static final int ysf_message_image_cover_right_pressed = 0x7f0702c3;

  public static final int ysf_message_input_edit_text = 0x7f0702c4;

  public static final int ysf_message_input_edit_text_default = 0x7f0702c5;

  public static final int ysf_message_input_edit_text_disabled = 0x7f0702c6;

  public static final int ysf_message_input_emotion = 0x7f0702c7;

  public static final int ysf_message_input_emotion_pressed = 0x7f0702c8;

  public static final int ysf_message_input_keyboard = 0x7f0702c9;

  public static final int ysf_message_input_keyboard_pressed = 0x7f0702ca;

  public static final int ysf_message_input_plus = 0x7f0702cb;

  public static final int ysf_message_input_plus_pressed = 0x7f0702cc;

  public static final int ysf_message_input_record_selector = 0x7f0702cd;

  public static final int ysf_message_input_voice_normal = 0x7f0702ce;

  public static final int ysf_message_input_voice_pressed = 0x7f0702cf;

  public static final int ysf_message_item_clickable_item_indicator = 0x7f0702d0;

  public static final int ysf_message_item_round_bg = 0x7f0702d1;

  public static final int ysf_message_left_bg_no_padding_selector = 0x7f0702d2;

  public static final int ysf_message_notification_bg = 0x7f0702d3;

  public static final int ysf_message_plus_photo_normal = 0x7f0702d4;

  public static final int ysf_message_plus_photo_pressed = 0x7f0702d5;

  public static final int ysf_message_plus_photo_selector = 0x7f0702d6;

  public static final int ysf_message_quick_entry_item_bg = 0x7f0702d7;

  public static final int ysf_message_right_bg_no_padding_selector = 0x7f0702d8;

  public static final int ysf_message_robot_answer_evaluation_bg = 0x7f0702d9;

  public static final int ysf_message_separator_left = 0x7f0702da;

  public static final int ysf_message_separator_right = 0x7f0702db;

  public static final int ysf_message_unread_news_icon_normal = 0x7f0702dc;

  public static final int ysf_message_unread_news_icon_pressed = 0x7f0702dd;

  public static final int ysf_message_unread_news_icon_selector = 0x7f0702de;

  public static final int ysf_message_view_bottom = 0x7f0702df;

  public static final int ysf_moon_page_selected = 0x7f0702e0;

  public static final int ysf_moon_page_unselected = 0x7f0702e1;

  public static final int ysf_msg_back_left_selector = 0x7f0702e2;

  public static final int ysf_msg_blue_back_right = 0x7f0702e3;

  public static final int ysf_msg_blue_back_right_press = 0x7f0702e4;

  /**
   * The name is used as spelled. It follows right_press (0x2e4) at 0x2e5 because righ compares
   * below rigt.
   */
  public static final int ysf_msg_blue_back_rigth_selector = 0x7f0702e5;

  public static final int ysf_msg_white_back_left = 0x7f0702e6;

  public static final int ysf_msg_white_back_left_press = 0x7f0702e7;

  public static final int ysf_msg_white_back_no_padding_left = 0x7f0702e8;

  public static final int ysf_msg_white_back_no_padding_left_press = 0x7f0702e9;

  public static final int ysf_msg_white_back_no_padding_right = 0x7f0702ea;

  public static final int ysf_msg_white_back_no_padding_right_press = 0x7f0702eb;

  public static final int ysf_msg_white_back_right = 0x7f0702ec;

  public static final int ysf_msg_white_back_right_press = 0x7f0702ed;

  public static final int ysf_msg_white_back_right_selector = 0x7f0702ee;

  public static final int ysf_new_message_notify = 0x7f0702ef;

  public static final int ysf_photograph_close = 0x7f0702f0;

  public static final int ysf_play_audio_mode_earphone1 = 0x7f0702f1;

  public static final int ysf_play_audio_mode_speaker1 = 0x7f0702f2;

  public static final int ysf_progress_bar_grey = 0x7f0702f3;

  public static final int ysf_progress_bar_white = 0x7f0702f4;

  public static final int ysf_progress_dialog_bg = 0x7f0702f5;

  public static final int ysf_ptr_arrow_down = 0x7f0702f6;

  public static final int ysf_ptr_arrow_up = 0x7f0702f7;

  public static final int ysf_record_start = 0x7f0702f8;

  public static final int ysf_record_video = 0x7f0702f9;

  public static final int ysf_recording_alert = 0x7f0702fa;

  public static final int ysf_recording_background = 0x7f0702fb;

  public static final int ysf_recording_cancel = 0x7f0702fc;

  public static final int ysf_recording_mic = 0x7f0702fd;

  public static final int ysf_scrollbar_handle_holo_dark = 0x7f0702fe;

  public static final int ysf_session_list_entrance_left = 0x7f0702ff;

  public static final int ysf_session_list_entrance_right = 0x7f070300;

  public static final int ysf_shape_high_light_view_back = 0x7f070301;

  public static final int ysf_sticker_button_background_normal_layer_list = 0x7f070302;

  public static final int ysf_sticker_button_background_pressed_layer_list = 0x7f070303;

  public static final int ysf_tab_select_back = 0x7f070304;

  public static final int ysf_theme_button_shape = 0x7f070305;

  public static final int ysf_title_bar_back_icon = 0x7f070306;

  public static final int ysf_title_bar_back_icon_white = 0x7f070307;

  public static final int ysf_title_bar_back_selector = 0x7f070308;

  public static final int ysf_title_bar_bg = 0x7f070309;

  public static final int ysf_title_bar_bg_black = 0x7f07030a;

  public static final int ysf_unsupport_mime_type = 0x7f07030b;

  public static final int ysf_video_capture_start_btn = 0x7f07030c;

  public static final int ysf_video_capture_stop_btn = 0x7f07030d;

  public static final int ysf_video_play_icon = 0x7f07030e;

  public static final int ysf_video_play_icon_pressed = 0x7f07030f;

  public static final int ysf_video_play_icon_selector = 0x7f070310;

  public static final int ysf_video_progress_back = 0x7f070311;

  public static final int ysf_view_pager_indicator_selector = 0x7f070312;

  public static final int ysf_watch_video_download_progress_background = 0x7f070313;

  public static final int ysf_watch_video_download_progress_foreground = 0x7f070314;

  /**
   * The final three ysf_work_sheet_ fields take 0x7f070315 to 0x7f070317, in priority, priority,
   * unread order.
   */
  public static final int ysf_work_sheet_priority_urgent = 0x7f070315;

  public static final int ysf_work_sheet_priority_very_urgent = 0x7f070316;

  /**
   * Last field and highest value, position 0x317 − 0x06 + 1 = 786, decimal 2131165975. A field
   * added after it would take 0x7f070318 if the one-step run is to continue.
   */
  public static final int ysf_work_sheet_unread_indicator = 0x7f070317;

  /**
   * The only constructor, private and empty. No code outside this class, including code in this
   * package, can write new R$drawable(). Since every member is static, an instance would carry no
   * state of its own.
   */
  private R$drawable() {
  }
}
