/*
 * Holds one int id constant per name as a public static final field of a final class that has no
 * methods and no other state. Each value is 0x7f0a0000 plus the field's zero-based position in the
 * list, so ALT is 0x7f0a0000 and the last field, x_right, is 0x7f0a08eb, which gives 2284 distinct
 * values with no gaps. Other code reads the ids by name, as R$id.btn_save. Every initializer is a
 * constant expression, so Java copies the number into each class that uses it, and a changed value
 * reaches those callers only after they are recompiled.
 */
package com.pelnelia.saleapp;

/**
 * The class is final and has only a private constructor, so it cannot be subclassed or created
 * from outside, and its fields are always read statically. The trailing comment on each field
 * repeats the field name after an "id:" prefix. Because the fields are constant variables, callers
 * can use them as case labels in a switch on an int id.
 */
public final class R$id {
  /**
   * ALT is at position 0, so its value is the base 0x7f0a0000 itself. Each later field is one
   * higher; for example, SHOW_ALL is the fifteenth field (position 14), which gives 0x7f0a0000 +
   * 0xe = 0x7f0a000e.
   */
  public static final int ALT = 0x7f0a0000; // id:ALT

  /**
   * All (0x7f0a0001) and the lowercase all (0x7f0a0064) are separate fields because Java
   * identifiers are case-sensitive. Bottom/bottom, Center/center, Left/left, Right/right and
   * Top/top pair up the same way, so using the wrong case compiles without error but gives a
   * different id.
   */
  public static final int All = 0x7f0a0001; // id:All

  public static final int BOTTOM_END = 0x7f0a0002; // id:BOTTOM_END

  public static final int BOTTOM_START = 0x7f0a0003; // id:BOTTOM_START

  public static final int Bottom = 0x7f0a0004; // id:Bottom

  public static final int CTRL = 0x7f0a0005; // id:CTRL

  public static final int Center = 0x7f0a0006; // id:Center

  public static final int FUNCTION = 0x7f0a0007; // id:FUNCTION

  public static final int Left = 0x7f0a0008; // id:Left

  public static final int META = 0x7f0a0009; // id:META

  /**
   * The values count in hexadecimal, so the field after META (0x7f0a0009) is NO_DEBUG at
   * 0x7f0a000a, not 0x7f0a0010. Position 10 in decimal is 0xa.
   */
  public static final int NO_DEBUG = 0x7f0a000a; // id:NO_DEBUG

  /**
   * Null is an ordinary identifier and is not the null literal. R$id.Null is the int 0x7f0a000b
   * and can never be a null reference.
   */
  public static final int Null = 0x7f0a000b; // id:Null

  public static final int Right = 0x7f0a000c; // id:Right

  public static final int SHIFT = 0x7f0a000d; // id:SHIFT

  public static final int SHOW_ALL = 0x7f0a000e; // id:SHOW_ALL

  public static final int SHOW_PATH = 0x7f0a000f; // id:SHOW_PATH

  public static final int SHOW_PROGRESS = 0x7f0a0010; // id:SHOW_PROGRESS

  public static final int SYM = 0x7f0a0011; // id:SYM

  public static final int TOP_END = 0x7f0a0012; // id:TOP_END

  public static final int TOP_START = 0x7f0a0013; // id:TOP_START

  /**
   * Top, at position 20 (0x14), ends the run of names that start with an uppercase letter. The
   * list is ordered by character code, and 'T' (0x54) comes before 'a' (0x61), so above follows at
   * 0x15.
   */
  public static final int Top = 0x7f0a0014; // id:Top

  public static final int above = 0x7f0a0015; // id:above

  public static final int accelerate = 0x7f0a0016; // id:accelerate

  public static final int accessibility_action_clickable_span = 0x7f0a0017; // id:accessibility_action_clickable_span

  /**
   * The order goes by character, not by number. accessibility_custom_action_10 through _19 (0x1a
   * to 0x23) sit between _1 (0x19) and _2 (0x24), because after the shared "_1" the shorter name
   * sorts first. Code that needs action n must look it up by name; adding n to the value of _0
   * (0x18) fails from n = 2 on, since 0x18 + 2 = 0x1a is _10.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0018; // id:accessibility_custom_action_0

  public static final int accessibility_custom_action_1 = 0x7f0a0019; // id:accessibility_custom_action_1

  public static final int accessibility_custom_action_10 = 0x7f0a001a; // id:accessibility_custom_action_10

  public static final int accessibility_custom_action_11 = 0x7f0a001b; // id:accessibility_custom_action_11

  public static final int accessibility_custom_action_12 = 0x7f0a001c; // id:accessibility_custom_action_12

  public static final int accessibility_custom_action_13 = 0x7f0a001d; // id:accessibility_custom_action_13

  public static final int accessibility_custom_action_14 = 0x7f0a001e; // id:accessibility_custom_action_14

  public static final int accessibility_custom_action_15 = 0x7f0a001f; // id:accessibility_custom_action_15

  public static final int accessibility_custom_action_16 = 0x7f0a0020; // id:accessibility_custom_action_16

  public static final int accessibility_custom_action_17 = 0x7f0a0021; // id:accessibility_custom_action_17

  public static final int accessibility_custom_action_18 = 0x7f0a0022; // id:accessibility_custom_action_18

  public static final int accessibility_custom_action_19 = 0x7f0a0023; // id:accessibility_custom_action_19

  public static final int accessibility_custom_action_2 = 0x7f0a0024; // id:accessibility_custom_action_2

  public static final int accessibility_custom_action_20 = 0x7f0a0025; // id:accessibility_custom_action_20

  public static final int accessibility_custom_action_21 = 0x7f0a0026; // id:accessibility_custom_action_21

  public static final int accessibility_custom_action_22 = 0x7f0a0027; // id:accessibility_custom_action_22

  public static final int accessibility_custom_action_23 = 0x7f0a0028; // id:accessibility_custom_action_23

  public static final int accessibility_custom_action_24 = 0x7f0a0029; // id:accessibility_custom_action_24

  public static final int accessibility_custom_action_25 = 0x7f0a002a; // id:accessibility_custom_action_25

  public static final int accessibility_custom_action_26 = 0x7f0a002b; // id:accessibility_custom_action_26

  public static final int accessibility_custom_action_27 = 0x7f0a002c; // id:accessibility_custom_action_27

  public static final int accessibility_custom_action_28 = 0x7f0a002d; // id:accessibility_custom_action_28

  public static final int accessibility_custom_action_29 = 0x7f0a002e; // id:accessibility_custom_action_29

  public static final int accessibility_custom_action_3 = 0x7f0a002f; // id:accessibility_custom_action_3

  public static final int accessibility_custom_action_30 = 0x7f0a0030; // id:accessibility_custom_action_30

  public static final int accessibility_custom_action_31 = 0x7f0a0031; // id:accessibility_custom_action_31

  public static final int accessibility_custom_action_4 = 0x7f0a0032; // id:accessibility_custom_action_4

  public static final int accessibility_custom_action_5 = 0x7f0a0033; // id:accessibility_custom_action_5

  public static final int accessibility_custom_action_6 = 0x7f0a0034; // id:accessibility_custom_action_6

  public static final int accessibility_custom_action_7 = 0x7f0a0035; // id:accessibility_custom_action_7

  public static final int accessibility_custom_action_8 = 0x7f0a0036; // id:accessibility_custom_action_8

  public static final int accessibility_custom_action_9 = 0x7f0a0037; // id:accessibility_custom_action_9

  /**
   * action0 (0x38) comes before actionDown (0x39) because the digit '0' (0x30) has a lower code
   * than the letter 'D' (0x44).
   */
  public static final int action0 = 0x7f0a0038; // id:action0

  public static final int actionDown = 0x7f0a0039; // id:actionDown

  public static final int actionDownUp = 0x7f0a003a; // id:actionDownUp

  public static final int actionUp = 0x7f0a003b; // id:actionUp

  /**
   * The underscore (0x5f) sorts after every uppercase letter and before every lowercase one. So
   * action_bar (0x3c) follows actionUp (0x3b), and the whole run of action_ names ends before
   * actions at 0x58.
   */
  public static final int action_bar = 0x7f0a003c; // id:action_bar

  public static final int action_bar_activity_content = 0x7f0a003d; // id:action_bar_activity_content

  public static final int action_bar_container = 0x7f0a003e; // id:action_bar_container

  public static final int action_bar_root = 0x7f0a003f; // id:action_bar_root

  public static final int action_bar_spinner = 0x7f0a0040; // id:action_bar_spinner

  public static final int action_bar_subtitle = 0x7f0a0041; // id:action_bar_subtitle

  public static final int action_bar_title = 0x7f0a0042; // id:action_bar_title

  public static final int action_checkVerCodeFragment_to_resetPasswordFragment = 0x7f0a0043; // id:action_checkVerCodeFragment_to_resetPasswordFragment

  public static final int action_container = 0x7f0a0044; // id:action_container

  public static final int action_context_bar = 0x7f0a0045; // id:action_context_bar

  public static final int action_divider = 0x7f0a0046; // id:action_divider

  public static final int action_forgotPasswordFragment_to_checkEmailFragment = 0x7f0a0047; // id:action_forgotPasswordFragment_to_checkEmailFragment

  public static final int action_forgotPasswordFragment_to_checkVerCodeFragment = 0x7f0a0048; // id:action_forgotPasswordFragment_to_checkVerCodeFragment

  public static final int action_image = 0x7f0a0049; // id:action_image

  public static final int action_menu_divider = 0x7f0a004a; // id:action_menu_divider

  public static final int action_menu_presenter = 0x7f0a004b; // id:action_menu_presenter

  public static final int action_mergeEmailAndPhoneFragment_to_checkBindEmailAndPhoneVerCodeFragment = 0x7f0a004c; // id:action_mergeEmailAndPhoneFragment_to_checkBindEmailAndPhoneVerCodeFragment

  public static final int action_mergeEmailAndPhoneFragment_to_sendBindPhoneVerCodeFragment = 0x7f0a004d; // id:action_mergeEmailAndPhoneFragment_to_sendBindPhoneVerCodeFragment

  public static final int action_mode_bar = 0x7f0a004e; // id:action_mode_bar

  public static final int action_mode_bar_stub = 0x7f0a004f; // id:action_mode_bar_stub

  public static final int action_mode_close_button = 0x7f0a0050; // id:action_mode_close_button

  public static final int action_resetPasswordFragment_to_signInFragment = 0x7f0a0051; // id:action_resetPasswordFragment_to_signInFragment

  public static final int action_sendBindPhoneVerCodeFragment_to_checkVerCodeFragment2 = 0x7f0a0052; // id:action_sendBindPhoneVerCodeFragment_to_checkVerCodeFragment2

  public static final int action_sendBindPhoneVerCodeFragment_to_mergeEmailAndPhoneFragment = 0x7f0a0053; // id:action_sendBindPhoneVerCodeFragment_to_mergeEmailAndPhoneFragment

  public static final int action_signInFragment_to_createAccountFragment = 0x7f0a0054; // id:action_signInFragment_to_createAccountFragment

  public static final int action_signInFragment_to_forgotPasswordFragment = 0x7f0a0055; // id:action_signInFragment_to_forgotPasswordFragment

  public static final int action_signInFragment_to_sendVerCodeFragment = 0x7f0a0056; // id:action_signInFragment_to_sendVerCodeFragment

  public static final int action_text = 0x7f0a0057; // id:action_text

  /**
   * actions follows the last action_ name, action_text at 0x57, because 's' (0x73) is greater than
   * '_' (0x5f). A shorter name only sorts first when it is an exact prefix of the longer one.
   */
  public static final int actions = 0x7f0a0058; // id:actions

  public static final int activity_chooser_view_content = 0x7f0a0059; // id:activity_chooser_view_content

  public static final int add = 0x7f0a005a; // id:add

  public static final int adjust_height = 0x7f0a005b; // id:adjust_height

  public static final int adjust_width = 0x7f0a005c; // id:adjust_width

  public static final int aicgv_ca = 0x7f0a005d; // id:aicgv_ca

  public static final int aicgv_us = 0x7f0a005e; // id:aicgv_us

  public static final int alertTitle = 0x7f0a005f; // id:alertTitle

  public static final int align = 0x7f0a0060; // id:align

  public static final int alignBounds = 0x7f0a0061; // id:alignBounds

  public static final int alignMargins = 0x7f0a0062; // id:alignMargins

  public static final int aligned = 0x7f0a0063; // id:aligned

  public static final int all = 0x7f0a0064; // id:all

  public static final int allStates = 0x7f0a0065; // id:allStates

  public static final int always = 0x7f0a0066; // id:always

  public static final int anbv_bar = 0x7f0a0067; // id:anbv_bar

  public static final int android_pay = 0x7f0a0068; // id:android_pay

  public static final int android_pay_dark = 0x7f0a0069; // id:android_pay_dark

  public static final int android_pay_light = 0x7f0a006a; // id:android_pay_light

  public static final int android_pay_light_with_border = 0x7f0a006b; // id:android_pay_light_with_border

  public static final int androidx_window_activity_scope = 0x7f0a006c; // id:androidx_window_activity_scope

  public static final int animateToEnd = 0x7f0a006d; // id:animateToEnd

  public static final int animateToStart = 0x7f0a006e; // id:animateToStart

  public static final int antiClockwise = 0x7f0a006f; // id:antiClockwise

  public static final int anticipate = 0x7f0a0070; // id:anticipate

  public static final int apb_privilege_progress = 0x7f0a0071; // id:apb_privilege_progress

  public static final int arc = 0x7f0a0072; // id:arc

  public static final int asConfigured = 0x7f0a0073; // id:asConfigured

  public static final int async = 0x7f0a0074; // id:async

  public static final int attachment_alert_dialog_list_item_tv = 0x7f0a0075; // id:attachment_alert_dialog_list_item_tv

  public static final int auto = 0x7f0a0076; // id:auto

  public static final int autoComplete = 0x7f0a0077; // id:autoComplete

  public static final int autoCompleteToEnd = 0x7f0a0078; // id:autoCompleteToEnd

  public static final int autoCompleteToStart = 0x7f0a0079; // id:autoCompleteToStart

  public static final int automatic = 0x7f0a007a; // id:automatic

  public static final int axisRelative = 0x7f0a007b; // id:axisRelative

  /**
   * The b_ names run from 0x7c to 0x8a and all come before barrier at 0x8b, because '_' is lower
   * than 'a'. The same rule puts the cl_ run before classic and the rl_ run before rounded.
   */
  public static final int b_bottom_layout = 0x7f0a007c; // id:b_bottom_layout

  public static final int b_btn_1 = 0x7f0a007d; // id:b_btn_1

  public static final int b_content = 0x7f0a007e; // id:b_content

  public static final int b_coupon_discount = 0x7f0a007f; // id:b_coupon_discount

  public static final int b_ehf = 0x7f0a0080; // id:b_ehf

  public static final int b_gift_info = 0x7f0a0081; // id:b_gift_info

  public static final int b_plus_content = 0x7f0a0082; // id:b_plus_content

  public static final int b_plus_discount = 0x7f0a0083; // id:b_plus_discount

  public static final int b_product_img = 0x7f0a0084; // id:b_product_img

  public static final int b_shipping_cost = 0x7f0a0085; // id:b_shipping_cost

  public static final int b_store_credits = 0x7f0a0086; // id:b_store_credits

  public static final int b_subtotal = 0x7f0a0087; // id:b_subtotal

  public static final int b_tex_1 = 0x7f0a0088; // id:b_tex_1

  public static final int b_tex_2 = 0x7f0a0089; // id:b_tex_2

  public static final int b_total = 0x7f0a008a; // id:b_total

  public static final int barrier = 0x7f0a008b; // id:barrier

  public static final int barrier_price_cart = 0x7f0a008c; // id:barrier_price_cart

  public static final int barrier_title = 0x7f0a008d; // id:barrier_title

  public static final int baseline = 0x7f0a008e; // id:baseline

  public static final int beginOnFirstDraw = 0x7f0a008f; // id:beginOnFirstDraw

  public static final int beginning = 0x7f0a0090; // id:beginning

  public static final int below = 0x7f0a0091; // id:below

  public static final int bestChoice = 0x7f0a0092; // id:bestChoice

  public static final int big_fragment_layout = 0x7f0a0093; // id:big_fragment_layout

  public static final int blocking = 0x7f0a0094; // id:blocking

  public static final int book_now = 0x7f0a0095; // id:book_now

  public static final int botFeedBackThanksMessage = 0x7f0a0096; // id:botFeedBackThanksMessage

  public static final int bot_invalid_input_alert_layout = 0x7f0a0097; // id:bot_invalid_input_alert_layout

  public static final int bot_invalid_input_alert_text = 0x7f0a0098; // id:bot_invalid_input_alert_text

  public static final int bottom = 0x7f0a0099; // id:bottom

  public static final int bottomLeft = 0x7f0a009a; // id:bottomLeft

  public static final int bottomRight = 0x7f0a009b; // id:bottomRight

  public static final int bottom_sort_by_view = 0x7f0a009c; // id:bottom_sort_by_view

  public static final int bounce = 0x7f0a009d; // id:bounce

  public static final int bounceBoth = 0x7f0a009e; // id:bounceBoth

  public static final int bounceEnd = 0x7f0a009f; // id:bounceEnd

  public static final int bounceStart = 0x7f0a00a0; // id:bounceStart

  public static final int box_count = 0x7f0a00a1; // id:box_count

  public static final int browser_actions_header_text = 0x7f0a00a2; // id:browser_actions_header_text

  public static final int browser_actions_menu_item_icon = 0x7f0a00a3; // id:browser_actions_menu_item_icon

  public static final int browser_actions_menu_item_text = 0x7f0a00a4; // id:browser_actions_menu_item_text

  public static final int browser_actions_menu_items = 0x7f0a00a5; // id:browser_actions_menu_items

  public static final int browser_actions_menu_view = 0x7f0a00a6; // id:browser_actions_menu_view

  /**
   * The btn_ names fill 64 consecutive values, from btn_activate at 0x7f0a00a7 to btn_yesterday at
   * 0x7f0a00e6 (0xe6 - 0xa7 + 1 = 64). button comes next at 0xe7 because 't' (0x74) sorts just
   * below 'u' (0x75).
   */
  public static final int btn_activate = 0x7f0a00a7; // id:btn_activate

  public static final int btn_add_email = 0x7f0a00a8; // id:btn_add_email

  public static final int btn_add_new = 0x7f0a00a9; // id:btn_add_new

  public static final int btn_add_new_card = 0x7f0a00aa; // id:btn_add_new_card

  public static final int btn_add_new_number = 0x7f0a00ab; // id:btn_add_new_number

  public static final int btn_add_to_cart = 0x7f0a00ac; // id:btn_add_to_cart

  public static final int btn_apply = 0x7f0a00ad; // id:btn_apply

  public static final int btn_cancel = 0x7f0a00ae; // id:btn_cancel

  public static final int btn_change_lan = 0x7f0a00af; // id:btn_change_lan

  public static final int btn_checkout = 0x7f0a00b0; // id:btn_checkout

  public static final int btn_claim_now = 0x7f0a00b1; // id:btn_claim_now

  public static final int btn_clear = 0x7f0a00b2; // id:btn_clear

  public static final int btn_clear_all = 0x7f0a00b3; // id:btn_clear_all

  public static final int btn_combine = 0x7f0a00b4; // id:btn_combine

  public static final int btn_confirm = 0x7f0a00b5; // id:btn_confirm

  public static final int btn_continue_shopping = 0x7f0a00b6; // id:btn_continue_shopping

  public static final int btn_create_account = 0x7f0a00b7; // id:btn_create_account

  public static final int btn_del_account = 0x7f0a00b8; // id:btn_del_account

  public static final int btn_done = 0x7f0a00b9; // id:btn_done

  public static final int btn_edit_card = 0x7f0a00ba; // id:btn_edit_card

  public static final int btn_enter = 0x7f0a00bb; // id:btn_enter

  public static final int btn_find_similar_products = 0x7f0a00bc; // id:btn_find_similar_products

  public static final int btn_finder_search = 0x7f0a00bd; // id:btn_finder_search

  public static final int btn_go_to_gppgle_pay = 0x7f0a00be; // id:btn_go_to_gppgle_pay

  public static final int btn_got_it = 0x7f0a00bf; // id:btn_got_it

  public static final int btn_gpay_place_order = 0x7f0a00c0; // id:btn_gpay_place_order

  public static final int btn_load_more = 0x7f0a00c1; // id:btn_load_more

  public static final int btn_negative = 0x7f0a00c2; // id:btn_negative

  public static final int btn_next = 0x7f0a00c3; // id:btn_next

  public static final int btn_next_day = 0x7f0a00c4; // id:btn_next_day

  public static final int btn_no = 0x7f0a00c5; // id:btn_no

  public static final int btn_notify_me = 0x7f0a00c6; // id:btn_notify_me

  public static final int btn_place_order = 0x7f0a00c7; // id:btn_place_order

  public static final int btn_redeem = 0x7f0a00c8; // id:btn_redeem

  public static final int btn_remove = 0x7f0a00c9; // id:btn_remove

  public static final int btn_resend_email = 0x7f0a00ca; // id:btn_resend_email

  public static final int btn_reset_daily_bonus = 0x7f0a00cb; // id:btn_reset_daily_bonus

  public static final int btn_return_to_cart = 0x7f0a00cc; // id:btn_return_to_cart

  public static final int btn_save = 0x7f0a00cd; // id:btn_save

  public static final int btn_save_for_later = 0x7f0a00ce; // id:btn_save_for_later

  public static final int btn_scan_card = 0x7f0a00cf; // id:btn_scan_card

  public static final int btn_search = 0x7f0a00d0; // id:btn_search

  public static final int btn_see_all = 0x7f0a00d1; // id:btn_see_all

  public static final int btn_select = 0x7f0a00d2; // id:btn_select

  public static final int btn_send_code = 0x7f0a00d3; // id:btn_send_code

  public static final int btn_send_ver_code = 0x7f0a00d4; // id:btn_send_ver_code

  public static final int btn_set_default = 0x7f0a00d5; // id:btn_set_default

  public static final int btn_share = 0x7f0a00d6; // id:btn_share

  public static final int btn_shop_now = 0x7f0a00d7; // id:btn_shop_now

  public static final int btn_show_items = 0x7f0a00d8; // id:btn_show_items

  public static final int btn_sign_in = 0x7f0a00d9; // id:btn_sign_in

  public static final int btn_street_name_search_key_save = 0x7f0a00da; // id:btn_street_name_search_key_save

  public static final int btn_submit = 0x7f0a00db; // id:btn_submit

  public static final int btn_test_url = 0x7f0a00dc; // id:btn_test_url

  public static final int btn_try_again = 0x7f0a00dd; // id:btn_try_again

  public static final int btn_update = 0x7f0a00de; // id:btn_update

  public static final int btn_use = 0x7f0a00df; // id:btn_use

  public static final int btn_use_address = 0x7f0a00e0; // id:btn_use_address

  public static final int btn_use_another_card = 0x7f0a00e1; // id:btn_use_another_card

  public static final int btn_use_card = 0x7f0a00e2; // id:btn_use_card

  public static final int btn_use_it_now = 0x7f0a00e3; // id:btn_use_it_now

  public static final int btn_use_now = 0x7f0a00e4; // id:btn_use_now

  public static final int btn_yes = 0x7f0a00e5; // id:btn_yes

  public static final int btn_yesterday = 0x7f0a00e6; // id:btn_yesterday

  /**
   * button (0xe7) comes before buttonPanel (0xe8) because a name that is an exact prefix of
   * another sorts first.
   */
  public static final int button = 0x7f0a00e7; // id:button

  public static final int buttonPanel = 0x7f0a00e8; // id:buttonPanel

  public static final int buyButton = 0x7f0a00e9; // id:buyButton

  public static final int buy_now = 0x7f0a00ea; // id:buy_now

  public static final int buy_with = 0x7f0a00eb; // id:buy_with

  public static final int buy_with_google = 0x7f0a00ec; // id:buy_with_google

  public static final int cache_measures = 0x7f0a00ed; // id:cache_measures

  public static final int callMeasure = 0x7f0a00ee; // id:callMeasure

  public static final int cancel_action = 0x7f0a00ef; // id:cancel_action

  public static final int cancel_button = 0x7f0a00f0; // id:cancel_button

  public static final int carousel_banner = 0x7f0a00f1; // id:carousel_banner

  public static final int carryVelocity = 0x7f0a00f2; // id:carryVelocity

  public static final int cb_agree_tips = 0x7f0a00f3; // id:cb_agree_tips

  public static final int cb_anonymity = 0x7f0a00f4; // id:cb_anonymity

  public static final int cb_banner = 0x7f0a00f5; // id:cb_banner

  public static final int cb_item = 0x7f0a00f6; // id:cb_item

  public static final int cb_show_data_col_toast = 0x7f0a00f7; // id:cb_show_data_col_toast

  public static final int cb_tag = 0x7f0a00f8; // id:cb_tag

  public static final int cb_test_step_checkout = 0x7f0a00f9; // id:cb_test_step_checkout

  public static final int center = 0x7f0a00fa; // id:center

  public static final int centerCrop = 0x7f0a00fb; // id:centerCrop

  public static final int centerInside = 0x7f0a00fc; // id:centerInside

  public static final int center_horizontal = 0x7f0a00fd; // id:center_horizontal

  public static final int center_vertical = 0x7f0a00fe; // id:center_vertical

  public static final int cfsv_country = 0x7f0a00ff; // id:cfsv_country

  public static final int cfsv_expiration_date = 0x7f0a0100; // id:cfsv_expiration_date

  public static final int cfsv_province = 0x7f0a0101; // id:cfsv_province

  /**
   * chain2 (0x103) falls between chain (0x102) and chains (0x104). chain is a prefix of both, so
   * it comes first, and after it '2' (0x32) sorts below 's' (0x73).
   */
  public static final int chain = 0x7f0a0102; // id:chain

  public static final int chain2 = 0x7f0a0103; // id:chain2

  public static final int chains = 0x7f0a0104; // id:chains

  public static final int checkBindEmailAndPhoneVerCodeFragment = 0x7f0a0105; // id:checkBindEmailAndPhoneVerCodeFragment

  public static final int checkEmailFragment = 0x7f0a0106; // id:checkEmailFragment

  public static final int checkVerCodeFragment = 0x7f0a0107; // id:checkVerCodeFragment

  public static final int checkVerCodeFragment2 = 0x7f0a0108; // id:checkVerCodeFragment2

  public static final int checkbox = 0x7f0a0109; // id:checkbox

  public static final int checked = 0x7f0a010a; // id:checked

  public static final int chronometer = 0x7f0a010b; // id:chronometer

  public static final int circle_center = 0x7f0a010c; // id:circle_center

  public static final int civ_coupon = 0x7f0a010d; // id:civ_coupon

  /**
   * The cl_ names occupy 0x10e through 0x122, 21 values, and classic follows at 0x123 because '_'
   * precedes 'a'.
   */
  public static final int cl_banner = 0x7f0a010e; // id:cl_banner

  public static final int cl_banner_group = 0x7f0a010f; // id:cl_banner_group

  public static final int cl_cash = 0x7f0a0110; // id:cl_cash

  public static final int cl_clash_per_item = 0x7f0a0111; // id:cl_clash_per_item

  public static final int cl_code_img_group = 0x7f0a0112; // id:cl_code_img_group

  public static final int cl_content = 0x7f0a0113; // id:cl_content

  public static final int cl_coupon = 0x7f0a0114; // id:cl_coupon

  public static final int cl_error_layout = 0x7f0a0115; // id:cl_error_layout

  public static final int cl_float_view_group = 0x7f0a0116; // id:cl_float_view_group

  public static final int cl_item_info = 0x7f0a0117; // id:cl_item_info

  public static final int cl_main_tab = 0x7f0a0118; // id:cl_main_tab

  public static final int cl_percent = 0x7f0a0119; // id:cl_percent

  public static final int cl_plus_item = 0x7f0a011a; // id:cl_plus_item

  public static final int cl_plus_price = 0x7f0a011b; // id:cl_plus_price

  public static final int cl_price = 0x7f0a011c; // id:cl_price

  public static final int cl_price_detail_group = 0x7f0a011d; // id:cl_price_detail_group

  public static final int cl_product_detail = 0x7f0a011e; // id:cl_product_detail

  public static final int cl_qty_group = 0x7f0a011f; // id:cl_qty_group

  public static final int cl_remote_location_tips = 0x7f0a0120; // id:cl_remote_location_tips

  public static final int cl_select_free_shipping_tips = 0x7f0a0121; // id:cl_select_free_shipping_tips

  public static final int cl_step_group = 0x7f0a0122; // id:cl_step_group

  public static final int classic = 0x7f0a0123; // id:classic

  public static final int clear_text = 0x7f0a0124; // id:clear_text

  public static final int clip_horizontal = 0x7f0a0125; // id:clip_horizontal

  public static final int clip_vertical = 0x7f0a0126; // id:clip_vertical

  public static final int clockwise = 0x7f0a0127; // id:clockwise

  public static final int closest = 0x7f0a0128; // id:closest

  public static final int collapseActionView = 0x7f0a0129; // id:collapseActionView

  /**
   * column (0x12a) is followed by column_detail_head_view (0x12b) and column_reverse (0x12c).
   * After the shared prefix the shorter name goes first, and then 'd' sorts before 'r'.
   */
  public static final int column = 0x7f0a012a; // id:column

  public static final int column_detail_head_view = 0x7f0a012b; // id:column_detail_head_view

  public static final int column_reverse = 0x7f0a012c; // id:column_reverse

  /**
   * The ten names from 0x12d to 0x136 share a three-letter prefix followed by an underscore. They
   * sort before compress (0x137) because '_' is lower than the 'p' that follows "com" in compress.
   */
  public static final int com_facebook_body_frame = 0x7f0a012d; // id:com_facebook_body_frame

  public static final int com_facebook_button_xout = 0x7f0a012e; // id:com_facebook_button_xout

  public static final int com_facebook_device_auth_instructions = 0x7f0a012f; // id:com_facebook_device_auth_instructions

  public static final int com_facebook_fragment_container = 0x7f0a0130; // id:com_facebook_fragment_container

  public static final int com_facebook_login_fragment_progress_bar = 0x7f0a0131; // id:com_facebook_login_fragment_progress_bar

  public static final int com_facebook_smart_instructions_0 = 0x7f0a0132; // id:com_facebook_smart_instructions_0

  public static final int com_facebook_smart_instructions_or = 0x7f0a0133; // id:com_facebook_smart_instructions_or

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0a0134; // id:com_facebook_tooltip_bubble_view_bottom_pointer

  public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0a0135; // id:com_facebook_tooltip_bubble_view_text_body

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0a0136; // id:com_facebook_tooltip_bubble_view_top_pointer

  public static final int compress = 0x7f0a0137; // id:compress

  public static final int confirm_account_button = 0x7f0a0138; // id:confirm_account_button

  public static final int confirm_account_message1 = 0x7f0a0139; // id:confirm_account_message1

  public static final int confirm_account_message2 = 0x7f0a013a; // id:confirm_account_message2

  public static final int confirm_account_title = 0x7f0a013b; // id:confirm_account_title

  public static final int confirm_button = 0x7f0a013c; // id:confirm_button

  public static final int confirmation_code = 0x7f0a013d; // id:confirmation_code

  public static final int constraint = 0x7f0a013e; // id:constraint

  public static final int container = 0x7f0a013f; // id:container

  public static final int content = 0x7f0a0140; // id:content

  public static final int contentPanel = 0x7f0a0141; // id:contentPanel

  public static final int contiguous = 0x7f0a0142; // id:contiguous

  public static final int continuousVelocity = 0x7f0a0143; // id:continuousVelocity

  public static final int coordinator = 0x7f0a0144; // id:coordinator

  public static final int cos = 0x7f0a0145; // id:cos

  public static final int count_textView = 0x7f0a0146; // id:count_textView

  public static final int counter_container = 0x7f0a0147; // id:counter_container

  public static final int counterclockwise = 0x7f0a0148; // id:counterclockwise

  public static final int cpfv_price_filter_view = 0x7f0a0149; // id:cpfv_price_filter_view

  public static final int cradle = 0x7f0a014a; // id:cradle

  public static final int createAccountFragment = 0x7f0a014b; // id:createAccountFragment

  public static final int crrv_coupon = 0x7f0a014c; // id:crrv_coupon

  public static final int currentState = 0x7f0a014d; // id:currentState

  public static final int custom = 0x7f0a014e; // id:custom

  public static final int customPanel = 0x7f0a014f; // id:customPanel

  public static final int cut = 0x7f0a0150; // id:cut

  public static final int dark = 0x7f0a0151; // id:dark

  public static final int date_picker_actions = 0x7f0a0152; // id:date_picker_actions

  public static final int dbcv_calendar = 0x7f0a0153; // id:dbcv_calendar

  public static final int decelerate = 0x7f0a0154; // id:decelerate

  public static final int decelerateAndComplete = 0x7f0a0155; // id:decelerateAndComplete

  public static final int decor_content_parent = 0x7f0a0156; // id:decor_content_parent

  public static final int default_activity_button = 0x7f0a0157; // id:default_activity_button

  public static final int deltaRelative = 0x7f0a0158; // id:deltaRelative

  public static final int dependency_ordering = 0x7f0a0159; // id:dependency_ordering

  public static final int design_bottom_sheet = 0x7f0a015a; // id:design_bottom_sheet

  public static final int design_menu_item_action_area = 0x7f0a015b; // id:design_menu_item_action_area

  public static final int design_menu_item_action_area_stub = 0x7f0a015c; // id:design_menu_item_action_area_stub

  public static final int design_menu_item_text = 0x7f0a015d; // id:design_menu_item_text

  public static final int design_navigation_view = 0x7f0a015e; // id:design_navigation_view

  /**
   * dfd55 is a name made of letters and digits like any other. Its place at 0x15f between
   * design_navigation_view and dialog_button comes only from character order: "df" sorts after
   * "de" and before "di".
   */
  public static final int dfd55 = 0x7f0a015f; // id:dfd55

  public static final int dialog_button = 0x7f0a0160; // id:dialog_button

  public static final int dimensions = 0x7f0a0161; // id:dimensions

  public static final int direct = 0x7f0a0162; // id:direct

  public static final int disableHome = 0x7f0a0163; // id:disableHome

  public static final int disableIntraAutoTransition = 0x7f0a0164; // id:disableIntraAutoTransition

  public static final int disablePostScroll = 0x7f0a0165; // id:disablePostScroll

  public static final int disableScroll = 0x7f0a0166; // id:disableScroll

  public static final int disjoint = 0x7f0a0167; // id:disjoint

  public static final int dismiss = 0x7f0a0168; // id:dismiss

  public static final int display_always = 0x7f0a0169; // id:display_always

  public static final int dividing_line = 0x7f0a016a; // id:dividing_line

  public static final int dl_filter_group = 0x7f0a016b; // id:dl_filter_group

  public static final int dl_search_layout = 0x7f0a016c; // id:dl_search_layout

  public static final int donate_with = 0x7f0a016d; // id:donate_with

  public static final int donate_with_google = 0x7f0a016e; // id:donate_with_google

  public static final int dotted_line = 0x7f0a016f; // id:dotted_line

  public static final int dragAnticlockwise = 0x7f0a0170; // id:dragAnticlockwise

  public static final int dragClockwise = 0x7f0a0171; // id:dragClockwise

  public static final int dragDown = 0x7f0a0172; // id:dragDown

  public static final int dragEnd = 0x7f0a0173; // id:dragEnd

  public static final int dragLeft = 0x7f0a0174; // id:dragLeft

  public static final int dragRight = 0x7f0a0175; // id:dragRight

  public static final int dragStart = 0x7f0a0176; // id:dragStart

  public static final int dragUp = 0x7f0a0177; // id:dragUp

  public static final int drawer_cart_num_point = 0x7f0a0178; // id:drawer_cart_num_point

  public static final int drawer_layout = 0x7f0a0179; // id:drawer_layout

  public static final int drop_down_list_item_text = 0x7f0a017a; // id:drop_down_list_item_text

  public static final int dropdown_menu = 0x7f0a017b; // id:dropdown_menu

  public static final int easeIn = 0x7f0a017c; // id:easeIn

  public static final int easeInOut = 0x7f0a017d; // id:easeInOut

  public static final int easeOut = 0x7f0a017e; // id:easeOut

  public static final int east = 0x7f0a017f; // id:east

  public static final int edge = 0x7f0a0180; // id:edge

  public static final int edit_query = 0x7f0a0181; // id:edit_query

  public static final int edit_text_id = 0x7f0a0182; // id:edit_text_id

  public static final int elastic = 0x7f0a0183; // id:elastic

  public static final int elv_filter = 0x7f0a0184; // id:elv_filter

  public static final int email = 0x7f0a0185; // id:email

  public static final int embed = 0x7f0a0186; // id:embed

  public static final int empty = 0x7f0a0187; // id:empty

  public static final int end = 0x7f0a0188; // id:end

  public static final int endToStart = 0x7f0a0189; // id:endToStart

  public static final int end_padder = 0x7f0a018a; // id:end_padder

  public static final int enterAlways = 0x7f0a018b; // id:enterAlways

  public static final int enterAlwaysCollapsed = 0x7f0a018c; // id:enterAlwaysCollapsed

  public static final int error_console = 0x7f0a018d; // id:error_console

  public static final int escape = 0x7f0a018e; // id:escape

  /**
   * et_Mon (0x18f) is the first et_ name, ahead of et_account_input (0x190), because uppercase 'M'
   * (0x4d) sorts below lowercase 'a' (0x61).
   */
  public static final int et_Mon = 0x7f0a018f; // id:et_Mon

  public static final int et_account_input = 0x7f0a0190; // id:et_account_input

  public static final int et_api_url = 0x7f0a0191; // id:et_api_url

  public static final int et_comment = 0x7f0a0192; // id:et_comment

  public static final int et_company_organization = 0x7f0a0193; // id:et_company_organization

  public static final int et_content = 0x7f0a0194; // id:et_content

  public static final int et_coupon_code_input = 0x7f0a0195; // id:et_coupon_code_input

  public static final int et_current_account = 0x7f0a0196; // id:et_current_account

  public static final int et_current_password = 0x7f0a0197; // id:et_current_password

  public static final int et_day = 0x7f0a0198; // id:et_day

  public static final int et_email = 0x7f0a0199; // id:et_email

  public static final int et_email_confirm = 0x7f0a019a; // id:et_email_confirm

  public static final int et_email_input = 0x7f0a019b; // id:et_email_input

  public static final int et_first_name = 0x7f0a019c; // id:et_first_name

  public static final int et_input = 0x7f0a019d; // id:et_input

  public static final int et_input_mobile = 0x7f0a019e; // id:et_input_mobile

  public static final int et_input_ver = 0x7f0a019f; // id:et_input_ver

  public static final int et_last_name = 0x7f0a01a0; // id:et_last_name

  public static final int et_mobile_num = 0x7f0a01a1; // id:et_mobile_num

  public static final int et_new_email = 0x7f0a01a2; // id:et_new_email

  public static final int et_num = 0x7f0a01a3; // id:et_num

  public static final int et_postal_code = 0x7f0a01a4; // id:et_postal_code

  public static final int et_qty_input = 0x7f0a01a5; // id:et_qty_input

  public static final int et_quantity = 0x7f0a01a6; // id:et_quantity

  public static final int et_search_input = 0x7f0a01a7; // id:et_search_input

  public static final int et_street_name_search_key = 0x7f0a01a8; // id:et_street_name_search_key

  public static final int et_test_url = 0x7f0a01a9; // id:et_test_url

  public static final int et_ver_code = 0x7f0a01aa; // id:et_ver_code

  public static final int et_writeReview = 0x7f0a01ab; // id:et_writeReview

  public static final int exitUntilCollapsed = 0x7f0a01ac; // id:exitUntilCollapsed

  public static final int expand_activities_button = 0x7f0a01ad; // id:expand_activities_button

  public static final int expanded_menu = 0x7f0a01ae; // id:expanded_menu

  public static final int fade = 0x7f0a01af; // id:fade

  public static final int faq_empty = 0x7f0a01b0; // id:faq_empty

  public static final int faq_empty_description = 0x7f0a01b1; // id:faq_empty_description

  public static final int faq_error = 0x7f0a01b2; // id:faq_error

  public static final int faq_loading = 0x7f0a01b3; // id:faq_loading

  public static final int faq_no_internet = 0x7f0a01b4; // id:faq_no_internet

  public static final int faq_retry = 0x7f0a01b5; // id:faq_retry

  public static final int fiilv_imgs = 0x7f0a01b6; // id:fiilv_imgs

  public static final int fill = 0x7f0a01b7; // id:fill

  public static final int fill_horizontal = 0x7f0a01b8; // id:fill_horizontal

  public static final int fill_vertical = 0x7f0a01b9; // id:fill_vertical

  public static final int filled = 0x7f0a01ba; // id:filled

  public static final int filter_bottom_bar = 0x7f0a01bb; // id:filter_bottom_bar

  public static final int filter_drawer_view = 0x7f0a01bc; // id:filter_drawer_view

  public static final int filter_view = 0x7f0a01bd; // id:filter_view

  public static final int fitCenter = 0x7f0a01be; // id:fitCenter

  public static final int fitEnd = 0x7f0a01bf; // id:fitEnd

  public static final int fitStart = 0x7f0a01c0; // id:fitStart

  public static final int fitToContents = 0x7f0a01c1; // id:fitToContents

  public static final int fitXY = 0x7f0a01c2; // id:fitXY

  public static final int fixed = 0x7f0a01c3; // id:fixed

  public static final int fl_banner = 0x7f0a01c4; // id:fl_banner

  public static final int fl_bg = 0x7f0a01c5; // id:fl_bg

  public static final int fl_border = 0x7f0a01c6; // id:fl_border

  public static final int fl_content = 0x7f0a01c7; // id:fl_content

  public static final int fl_coupon_bg_group = 0x7f0a01c8; // id:fl_coupon_bg_group

  public static final int fl_filter_select = 0x7f0a01c9; // id:fl_filter_select

  public static final int fl_fragment_content = 0x7f0a01ca; // id:fl_fragment_content

  public static final int fl_full_screen = 0x7f0a01cb; // id:fl_full_screen

  public static final int fl_img = 0x7f0a01cc; // id:fl_img

  public static final int fl_item = 0x7f0a01cd; // id:fl_item

  public static final int fl_item_2 = 0x7f0a01ce; // id:fl_item_2

  public static final int fl_label_group = 0x7f0a01cf; // id:fl_label_group

  public static final int fl_news_arrivals_single_hor = 0x7f0a01d0; // id:fl_news_arrivals_single_hor

  public static final int fl_on_sales_single_hor = 0x7f0a01d1; // id:fl_on_sales_single_hor

  public static final int fl_plus_price = 0x7f0a01d2; // id:fl_plus_price

  public static final int fl_product_img = 0x7f0a01d3; // id:fl_product_img

  public static final int fl_single_banner = 0x7f0a01d4; // id:fl_single_banner

  public static final int fl_tab = 0x7f0a01d5; // id:fl_tab

  public static final int fl_tag_group = 0x7f0a01d6; // id:fl_tag_group

  public static final int fl_up_down_move = 0x7f0a01d7; // id:fl_up_down_move

  public static final int flex_end = 0x7f0a01d8; // id:flex_end

  public static final int flex_start = 0x7f0a01d9; // id:flex_start

  public static final int flip = 0x7f0a01da; // id:flip

  public static final int floating = 0x7f0a01db; // id:floating

  public static final int foev_apartment = 0x7f0a01dc; // id:foev_apartment

  public static final int foev_company_name = 0x7f0a01dd; // id:foev_company_name

  public static final int force_change_password_button = 0x7f0a01de; // id:force_change_password_button

  public static final int force_change_password_form = 0x7f0a01df; // id:force_change_password_form

  public static final int force_change_password_message = 0x7f0a01e0; // id:force_change_password_message

  public static final int force_change_password_title = 0x7f0a01e1; // id:force_change_password_title

  public static final int force_change_password_view = 0x7f0a01e2; // id:force_change_password_view

  public static final int forever = 0x7f0a01e3; // id:forever

  public static final int forgotPasswordFragment = 0x7f0a01e4; // id:forgotPasswordFragment

  public static final int forgot_password_button = 0x7f0a01e5; // id:forgot_password_button

  public static final int forgot_password_form = 0x7f0a01e6; // id:forgot_password_form

  public static final int forgot_password_message = 0x7f0a01e7; // id:forgot_password_message

  public static final int forgot_password_title = 0x7f0a01e8; // id:forgot_password_title

  public static final int forgot_password_view = 0x7f0a01e9; // id:forgot_password_view

  public static final int fragment_container = 0x7f0a01ea; // id:fragment_container

  public static final int fragment_container_view_tag = 0x7f0a01eb; // id:fragment_container_view_tag

  public static final int fragment_layout = 0x7f0a01ec; // id:fragment_layout

  /**
   * The four entries at 0x1ed to 0x1f0 differ from the long run that starts at 0x1f2 in their
   * fifth letter ('c' against 'h'), so they sort ahead of it. The entry at 0x1f1 matches the long
   * run for five letters and then has '_' where the run has 'c', so it lands between the two
   * groups.
   */
  public static final int freschat_bot_faq_item_root_layout = 0x7f0a01ed; // id:freschat_bot_faq_item_root_layout

  public static final int freschat_bottomsheet_clear_search_button = 0x7f0a01ee; // id:freschat_bottomsheet_clear_search_button

  public static final int freschat_calendar_no_timeslots_found_view = 0x7f0a01ef; // id:freschat_calendar_no_timeslots_found_view

  public static final int freschat_calendar_something_went_wrong_label = 0x7f0a01f0; // id:freschat_calendar_something_went_wrong_label

  public static final int fresh_chat_opinion_feedback_recycler_view = 0x7f0a01f1; // id:fresh_chat_opinion_feedback_recycler_view

  /**
   * The run that starts here and ends at 0x2c4 holds 211 values (0x2c4 - 0x1f2 + 1). It is the
   * longest block in this class with one shared prefix.
   */
  public static final int freshchat_activity_category_list_progressbar = 0x7f0a01f2; // id:freshchat_activity_category_list_progressbar

  public static final int freshchat_activity_category_list_recycler_view = 0x7f0a01f3; // id:freshchat_activity_category_list_recycler_view

  public static final int freshchat_activity_channel_list_empty_view = 0x7f0a01f4; // id:freshchat_activity_channel_list_empty_view

  public static final int freshchat_activity_channel_list_listview = 0x7f0a01f5; // id:freshchat_activity_channel_list_listview

  public static final int freshchat_activity_channel_list_progressbar = 0x7f0a01f6; // id:freshchat_activity_channel_list_progressbar

  public static final int freshchat_activity_conversation_detail_content = 0x7f0a01f7; // id:freshchat_activity_conversation_detail_content

  public static final int freshchat_activity_conversation_detail_progressbar = 0x7f0a01f8; // id:freshchat_activity_conversation_detail_progressbar

  public static final int freshchat_all_timeslots_recycler_view = 0x7f0a01f9; // id:freshchat_all_timeslots_recycler_view

  public static final int freshchat_article_list_cl_progressbar = 0x7f0a01fa; // id:freshchat_article_list_cl_progressbar

  public static final int freshchat_article_listitem_title = 0x7f0a01fb; // id:freshchat_article_listitem_title

  public static final int freshchat_attach_or_country_code_layout = 0x7f0a01fc; // id:freshchat_attach_or_country_code_layout

  public static final int freshchat_bot_calendar_layout = 0x7f0a01fd; // id:freshchat_bot_calendar_layout

  public static final int freshchat_bot_faq_root_layout = 0x7f0a01fe; // id:freshchat_bot_faq_root_layout

  public static final int freshchat_bot_input_alert_divider = 0x7f0a01ff; // id:freshchat_bot_input_alert_divider

  public static final int freshchat_bot_list_view_divider = 0x7f0a0200; // id:freshchat_bot_list_view_divider

  public static final int freshchat_bot_time_picker_layout = 0x7f0a0201; // id:freshchat_bot_time_picker_layout

  public static final int freshchat_bottomsheet_close = 0x7f0a0202; // id:freshchat_bottomsheet_close

  public static final int freshchat_bottomsheet_counter = 0x7f0a0203; // id:freshchat_bottomsheet_counter

  public static final int freshchat_bottomsheet_drag_to_close_line = 0x7f0a0204; // id:freshchat_bottomsheet_drag_to_close_line

  public static final int freshchat_bottomsheet_header = 0x7f0a0205; // id:freshchat_bottomsheet_header

  public static final int freshchat_bottomsheet_layout = 0x7f0a0206; // id:freshchat_bottomsheet_layout

  public static final int freshchat_bottomsheet_recyclerview = 0x7f0a0207; // id:freshchat_bottomsheet_recyclerview

  public static final int freshchat_bottomsheet_scroll_divider = 0x7f0a0208; // id:freshchat_bottomsheet_scroll_divider

  public static final int freshchat_bottomsheet_search_edittext = 0x7f0a0209; // id:freshchat_bottomsheet_search_edittext

  public static final int freshchat_bottomsheet_search_layout = 0x7f0a020a; // id:freshchat_bottomsheet_search_layout

  public static final int freshchat_bottomsheet_send_button = 0x7f0a020b; // id:freshchat_bottomsheet_send_button

  public static final int freshchat_bottomsheet_title_textView = 0x7f0a020c; // id:freshchat_bottomsheet_title_textView

  public static final int freshchat_bottomsheet_unselect_button = 0x7f0a020d; // id:freshchat_bottomsheet_unselect_button

  public static final int freshchat_button = 0x7f0a020e; // id:freshchat_button

  public static final int freshchat_calendar_agent_avatar = 0x7f0a020f; // id:freshchat_calendar_agent_avatar

  public static final int freshchat_calendar_avatars_container = 0x7f0a0210; // id:freshchat_calendar_avatars_container

  public static final int freshchat_calendar_bottomsheet_title_layout = 0x7f0a0211; // id:freshchat_calendar_bottomsheet_title_layout

  public static final int freshchat_calendar_cancel_invite_button = 0x7f0a0212; // id:freshchat_calendar_cancel_invite_button

  public static final int freshchat_calendar_cancel_invite_imageview = 0x7f0a0213; // id:freshchat_calendar_cancel_invite_imageview

  public static final int freshchat_calendar_change_slot_button = 0x7f0a0214; // id:freshchat_calendar_change_slot_button

  public static final int freshchat_calendar_child_fragment_container = 0x7f0a0215; // id:freshchat_calendar_child_fragment_container

  public static final int freshchat_calendar_confirm_button = 0x7f0a0216; // id:freshchat_calendar_confirm_button

  public static final int freshchat_calendar_day_header = 0x7f0a0217; // id:freshchat_calendar_day_header

  public static final int freshchat_calendar_day_label = 0x7f0a0218; // id:freshchat_calendar_day_label

  public static final int freshchat_calendar_dialog_duration_textview = 0x7f0a0219; // id:freshchat_calendar_dialog_duration_textview

  public static final int freshchat_calendar_dialog_title_textview = 0x7f0a021a; // id:freshchat_calendar_dialog_title_textview

  public static final int freshchat_calendar_email_edittext = 0x7f0a021b; // id:freshchat_calendar_email_edittext

  public static final int freshchat_calendar_event = 0x7f0a021c; // id:freshchat_calendar_event

  public static final int freshchat_calendar_event_card_confirmation = 0x7f0a021d; // id:freshchat_calendar_event_card_confirmation

  public static final int freshchat_calendar_event_card_duration = 0x7f0a021e; // id:freshchat_calendar_event_card_duration

  public static final int freshchat_calendar_find_slot_button = 0x7f0a021f; // id:freshchat_calendar_find_slot_button

  public static final int freshchat_calendar_next_button = 0x7f0a0220; // id:freshchat_calendar_next_button

  public static final int freshchat_calendar_no_timeslots_layout = 0x7f0a0221; // id:freshchat_calendar_no_timeslots_layout

  public static final int freshchat_calendar_not_interested_textview = 0x7f0a0222; // id:freshchat_calendar_not_interested_textview

  public static final int freshchat_calendar_part_of_day_header = 0x7f0a0223; // id:freshchat_calendar_part_of_day_header

  public static final int freshchat_calendar_retry_button = 0x7f0a0224; // id:freshchat_calendar_retry_button

  public static final int freshchat_calendar_retry_option_layout = 0x7f0a0225; // id:freshchat_calendar_retry_option_layout

  public static final int freshchat_calendar_show_more_time_slots_button = 0x7f0a0226; // id:freshchat_calendar_show_more_time_slots_button

  public static final int freshchat_calendar_timeslot_button = 0x7f0a0227; // id:freshchat_calendar_timeslot_button

  public static final int freshchat_calendar_timeslot_confirmation_scrollbar = 0x7f0a0228; // id:freshchat_calendar_timeslot_confirmation_scrollbar

  public static final int freshchat_calendar_timeslot_view = 0x7f0a0229; // id:freshchat_calendar_timeslot_view

  public static final int freshchat_calendar_timeslots_data_layout = 0x7f0a022a; // id:freshchat_calendar_timeslots_data_layout

  public static final int freshchat_calendar_timeslots_grid_view = 0x7f0a022b; // id:freshchat_calendar_timeslots_grid_view

  public static final int freshchat_calendar_title_bar_icon = 0x7f0a022c; // id:freshchat_calendar_title_bar_icon

  public static final int freshchat_calendar_user_avatar = 0x7f0a022d; // id:freshchat_calendar_user_avatar

  public static final int freshchat_carousel_btn_container = 0x7f0a022e; // id:freshchat_carousel_btn_container

  public static final int freshchat_carousel_card_callback_btn = 0x7f0a022f; // id:freshchat_carousel_card_callback_btn

  public static final int freshchat_carousel_card_callback_btn_background = 0x7f0a0230; // id:freshchat_carousel_card_callback_btn_background

  public static final int freshchat_carousel_card_description = 0x7f0a0231; // id:freshchat_carousel_card_description

  public static final int freshchat_carousel_card_hero_image = 0x7f0a0232; // id:freshchat_carousel_card_hero_image

  public static final int freshchat_carousel_card_message_upload_status = 0x7f0a0233; // id:freshchat_carousel_card_message_upload_status

  public static final int freshchat_carousel_card_sub_title = 0x7f0a0234; // id:freshchat_carousel_card_sub_title

  public static final int freshchat_carousel_card_title = 0x7f0a0235; // id:freshchat_carousel_card_title

  public static final int freshchat_carousel_card_view_btn = 0x7f0a0236; // id:freshchat_carousel_card_view_btn

  public static final int freshchat_carousel_card_view_btn_background = 0x7f0a0237; // id:freshchat_carousel_card_view_btn_background

  public static final int freshchat_carousel_card_view_id = 0x7f0a0238; // id:freshchat_carousel_card_view_id

  public static final int freshchat_carousel_checkbox_id = 0x7f0a0239; // id:freshchat_carousel_checkbox_id

  public static final int freshchat_carousel_counter_text = 0x7f0a023a; // id:freshchat_carousel_counter_text

  public static final int freshchat_carousel_placeholder = 0x7f0a023b; // id:freshchat_carousel_placeholder

  public static final int freshchat_carousel_primary_text = 0x7f0a023c; // id:freshchat_carousel_primary_text

  public static final int freshchat_carousel_progress_bar = 0x7f0a023d; // id:freshchat_carousel_progress_bar

  public static final int freshchat_carousel_submit_button = 0x7f0a023e; // id:freshchat_carousel_submit_button

  public static final int freshchat_categories_menu_item_contact_us = 0x7f0a023f; // id:freshchat_categories_menu_item_contact_us

  public static final int freshchat_categories_menu_item_search_solutions = 0x7f0a0240; // id:freshchat_categories_menu_item_search_solutions

  public static final int freshchat_category_icon = 0x7f0a0241; // id:freshchat_category_icon

  public static final int freshchat_category_icon_alt_text = 0x7f0a0242; // id:freshchat_category_icon_alt_text

  public static final int freshchat_category_name = 0x7f0a0243; // id:freshchat_category_name

  public static final int freshchat_channel_desc = 0x7f0a0244; // id:freshchat_channel_desc

  public static final int freshchat_channel_icon = 0x7f0a0245; // id:freshchat_channel_icon

  public static final int freshchat_channel_icon_alt_text = 0x7f0a0246; // id:freshchat_channel_icon_alt_text

  public static final int freshchat_channel_last_updated = 0x7f0a0247; // id:freshchat_channel_last_updated

  public static final int freshchat_channel_name = 0x7f0a0248; // id:freshchat_channel_name

  public static final int freshchat_channel_unread_count = 0x7f0a0249; // id:freshchat_channel_unread_count

  public static final int freshchat_chat_resolution_confirmation_layout = 0x7f0a024a; // id:freshchat_chat_resolution_confirmation_layout

  public static final int freshchat_chat_resolution_negative_btn = 0x7f0a024b; // id:freshchat_chat_resolution_negative_btn

  public static final int freshchat_chat_resolution_positive_btn = 0x7f0a024c; // id:freshchat_chat_resolution_positive_btn

  public static final int freshchat_chat_resolution_prompt_divider = 0x7f0a024d; // id:freshchat_chat_resolution_prompt_divider

  public static final int freshchat_chat_resolution_prompt_tv = 0x7f0a024e; // id:freshchat_chat_resolution_prompt_tv

  public static final int freshchat_chips_flowlayout = 0x7f0a024f; // id:freshchat_chips_flowlayout

  public static final int freshchat_contact_us_btn = 0x7f0a0250; // id:freshchat_contact_us_btn

  public static final int freshchat_contact_us_group = 0x7f0a0251; // id:freshchat_contact_us_group

  public static final int freshchat_contact_us_stub = 0x7f0a0252; // id:freshchat_contact_us_stub

  public static final int freshchat_conv_bot_list = 0x7f0a0253; // id:freshchat_conv_bot_list

  public static final int freshchat_conv_detail_attach_image = 0x7f0a0254; // id:freshchat_conv_detail_attach_image

  public static final int freshchat_conv_detail_bot_list = 0x7f0a0255; // id:freshchat_conv_detail_bot_list

  public static final int freshchat_conv_detail_divider = 0x7f0a0256; // id:freshchat_conv_detail_divider

  public static final int freshchat_conv_detail_list = 0x7f0a0257; // id:freshchat_conv_detail_list

  public static final int freshchat_conv_detail_record_voice_reply_button = 0x7f0a0258; // id:freshchat_conv_detail_record_voice_reply_button

  public static final int freshchat_conv_detail_reply_text = 0x7f0a0259; // id:freshchat_conv_detail_reply_text

  public static final int freshchat_conv_detail_root_layout = 0x7f0a025a; // id:freshchat_conv_detail_root_layout

  public static final int freshchat_conv_detail_send_reply_button = 0x7f0a025b; // id:freshchat_conv_detail_send_reply_button

  public static final int freshchat_conv_detail_text_reply_layout = 0x7f0a025c; // id:freshchat_conv_detail_text_reply_layout

  public static final int freshchat_conv_detail_upload_attachment_layout = 0x7f0a025d; // id:freshchat_conv_detail_upload_attachment_layout

  public static final int freshchat_conv_detail_voice_reply_layout = 0x7f0a025e; // id:freshchat_conv_detail_voice_reply_layout

  public static final int freshchat_conv_detail_voice_reply_progressbar = 0x7f0a025f; // id:freshchat_conv_detail_voice_reply_progressbar

  public static final int freshchat_conv_detail_voice_reply_send_button = 0x7f0a0260; // id:freshchat_conv_detail_voice_reply_send_button

  public static final int freshchat_conv_detail_voice_reply_time_elapsed_text = 0x7f0a0261; // id:freshchat_conv_detail_voice_reply_time_elapsed_text

  public static final int freshchat_conversation_banner_message_text = 0x7f0a0262; // id:freshchat_conversation_banner_message_text

  public static final int freshchat_conversation_meeting_banner = 0x7f0a0263; // id:freshchat_conversation_meeting_banner

  public static final int freshchat_conversations_pagination_alert_view = 0x7f0a0264; // id:freshchat_conversations_pagination_alert_view

  public static final int freshchat_count_tracker_container = 0x7f0a0265; // id:freshchat_count_tracker_container

  public static final int freshchat_count_tracket_divider = 0x7f0a0266; // id:freshchat_count_tracket_divider

  public static final int freshchat_country_code = 0x7f0a0267; // id:freshchat_country_code

  public static final int freshchat_country_code_flag = 0x7f0a0268; // id:freshchat_country_code_flag

  public static final int freshchat_country_code_flag_layout = 0x7f0a0269; // id:freshchat_country_code_flag_layout

  public static final int freshchat_country_code_item_layout = 0x7f0a026a; // id:freshchat_country_code_item_layout

  public static final int freshchat_country_code_scroll_divider = 0x7f0a026b; // id:freshchat_country_code_scroll_divider

  public static final int freshchat_country_name = 0x7f0a026c; // id:freshchat_country_name

  public static final int freshchat_custsurvey_question_text = 0x7f0a026d; // id:freshchat_custsurvey_question_text

  public static final int freshchat_custsurvey_rating_bar = 0x7f0a026e; // id:freshchat_custsurvey_rating_bar

  public static final int freshchat_custsurvey_user_comment = 0x7f0a026f; // id:freshchat_custsurvey_user_comment

  public static final int freshchat_downvote = 0x7f0a0270; // id:freshchat_downvote

  public static final int freshchat_drop_down_input_frame = 0x7f0a0271; // id:freshchat_drop_down_input_frame

  public static final int freshchat_drop_down_input_frame_text = 0x7f0a0272; // id:freshchat_drop_down_input_frame_text

  public static final int freshchat_drop_down_recycler_view = 0x7f0a0273; // id:freshchat_drop_down_recycler_view

  public static final int freshchat_drop_down_recycler_view_container = 0x7f0a0274; // id:freshchat_drop_down_recycler_view_container

  public static final int freshchat_empty_image = 0x7f0a0275; // id:freshchat_empty_image

  public static final int freshchat_error_image = 0x7f0a0276; // id:freshchat_error_image

  public static final int freshchat_file_attachment_placeholder = 0x7f0a0277; // id:freshchat_file_attachment_placeholder

  public static final int freshchat_file_attachment_preview_container = 0x7f0a0278; // id:freshchat_file_attachment_preview_container

  public static final int freshchat_file_attachment_preview_send_btn_background = 0x7f0a0279; // id:freshchat_file_attachment_preview_send_btn_background

  public static final int freshchat_file_attachment_preview_text = 0x7f0a027a; // id:freshchat_file_attachment_preview_text

  public static final int freshchat_file_attachment_send_btn = 0x7f0a027b; // id:freshchat_file_attachment_send_btn

  public static final int freshchat_fragment_calendar_limited_time_slots_progressbar = 0x7f0a027c; // id:freshchat_fragment_calendar_limited_time_slots_progressbar

  public static final int freshchat_image = 0x7f0a027d; // id:freshchat_image

  public static final int freshchat_invalid_input_message = 0x7f0a027e; // id:freshchat_invalid_input_message

  public static final int freshchat_label_text = 0x7f0a027f; // id:freshchat_label_text

  public static final int freshchat_limited_time_slots_view_content = 0x7f0a0280; // id:freshchat_limited_time_slots_view_content

  public static final int freshchat_load_messages_text = 0x7f0a0281; // id:freshchat_load_messages_text

  public static final int freshchat_loading_background = 0x7f0a0282; // id:freshchat_loading_background

  public static final int freshchat_material_toolbar = 0x7f0a0283; // id:freshchat_material_toolbar

  public static final int freshchat_meeting_banner_date_text = 0x7f0a0284; // id:freshchat_meeting_banner_date_text

  public static final int freshchat_menu_item_contact_us = 0x7f0a0285; // id:freshchat_menu_item_contact_us

  public static final int freshchat_menu_item_search_faq = 0x7f0a0286; // id:freshchat_menu_item_search_faq

  public static final int freshchat_menu_item_search_solutions = 0x7f0a0287; // id:freshchat_menu_item_search_solutions

  public static final int freshchat_menu_item_toggle_speakerphone = 0x7f0a0288; // id:freshchat_menu_item_toggle_speakerphone

  public static final int freshchat_message_avatar = 0x7f0a0289; // id:freshchat_message_avatar

  public static final int freshchat_message_carousel_recycler_view = 0x7f0a028a; // id:freshchat_message_carousel_recycler_view

  public static final int freshchat_message_carousel_selected_recycler_view = 0x7f0a028b; // id:freshchat_message_carousel_selected_recycler_view

  public static final int freshchat_message_container = 0x7f0a028c; // id:freshchat_message_container

  public static final int freshchat_message_content_wrapper = 0x7f0a028d; // id:freshchat_message_content_wrapper

  public static final int freshchat_message_duration = 0x7f0a028e; // id:freshchat_message_duration

  public static final int freshchat_message_file_fragment_extention = 0x7f0a028f; // id:freshchat_message_file_fragment_extention

  public static final int freshchat_message_file_fragment_size = 0x7f0a0290; // id:freshchat_message_file_fragment_size

  public static final int freshchat_message_file_fragment_text = 0x7f0a0291; // id:freshchat_message_file_fragment_text

  public static final int freshchat_message_file_icon_iv = 0x7f0a0292; // id:freshchat_message_file_icon_iv

  public static final int freshchat_message_fragment_wrapper = 0x7f0a0293; // id:freshchat_message_fragment_wrapper

  public static final int freshchat_message_image = 0x7f0a0294; // id:freshchat_message_image

  public static final int freshchat_message_play = 0x7f0a0295; // id:freshchat_message_play

  public static final int freshchat_message_root = 0x7f0a0296; // id:freshchat_message_root

  public static final int freshchat_message_seekbar = 0x7f0a0297; // id:freshchat_message_seekbar

  public static final int freshchat_message_time = 0x7f0a0298; // id:freshchat_message_time

  public static final int freshchat_message_upload_status = 0x7f0a0299; // id:freshchat_message_upload_status

  public static final int freshchat_message_user_name = 0x7f0a029a; // id:freshchat_message_user_name

  public static final int freshchat_message_voice_container = 0x7f0a029b; // id:freshchat_message_voice_container

  public static final int freshchat_multi_select_carousel_card_callback_btn_background = 0x7f0a029c; // id:freshchat_multi_select_carousel_card_callback_btn_background

  public static final int freshchat_multi_select_carousel_card_view_btn_background = 0x7f0a029d; // id:freshchat_multi_select_carousel_card_view_btn_background

  public static final int freshchat_multi_selectcarousel_card_view_btn = 0x7f0a029e; // id:freshchat_multi_selectcarousel_card_view_btn

  public static final int freshchat_multiselect_carousel_card_callback_btn = 0x7f0a029f; // id:freshchat_multiselect_carousel_card_callback_btn

  public static final int freshchat_multiselect_carousel_frame = 0x7f0a02a0; // id:freshchat_multiselect_carousel_frame

  public static final int freshchat_new_messages_count_btn = 0x7f0a02a1; // id:freshchat_new_messages_count_btn

  public static final int freshchat_new_messages_divider_layout = 0x7f0a02a2; // id:freshchat_new_messages_divider_layout

  public static final int freshchat_no_internet_image = 0x7f0a02a3; // id:freshchat_no_internet_image

  public static final int freshchat_original_message_container = 0x7f0a02a4; // id:freshchat_original_message_container

  public static final int freshchat_phone_country_code = 0x7f0a02a5; // id:freshchat_phone_country_code

  public static final int freshchat_phone_country_code_layout = 0x7f0a02a6; // id:freshchat_phone_country_code_layout

  public static final int freshchat_phone_country_flag = 0x7f0a02a7; // id:freshchat_phone_country_flag

  public static final int freshchat_picture_attachment_imageview = 0x7f0a02a8; // id:freshchat_picture_attachment_imageview

  public static final int freshchat_picture_attachment_progress_bar = 0x7f0a02a9; // id:freshchat_picture_attachment_progress_bar

  public static final int freshchat_quick_action_button = 0x7f0a02aa; // id:freshchat_quick_action_button

  public static final int freshchat_quick_action_button_parent_view = 0x7f0a02ab; // id:freshchat_quick_action_button_parent_view

  public static final int freshchat_quick_action_button_scroll = 0x7f0a02ac; // id:freshchat_quick_action_button_scroll

  public static final int freshchat_quick_action_divider = 0x7f0a02ad; // id:freshchat_quick_action_divider

  public static final int freshchat_quick_action_menu = 0x7f0a02ae; // id:freshchat_quick_action_menu

  public static final int freshchat_quick_actions_button_layout = 0x7f0a02af; // id:freshchat_quick_actions_button_layout

  public static final int freshchat_quick_actions_button_recycler_view = 0x7f0a02b0; // id:freshchat_quick_actions_button_recycler_view

  public static final int freshchat_quick_reply_container = 0x7f0a02b1; // id:freshchat_quick_reply_container

  public static final int freshchat_resend_otp_button = 0x7f0a02b2; // id:freshchat_resend_otp_button

  public static final int freshchat_resend_otp_text = 0x7f0a02b3; // id:freshchat_resend_otp_text

  public static final int freshchat_select_all_button = 0x7f0a02b4; // id:freshchat_select_all_button

  public static final int freshchat_selected_country_code = 0x7f0a02b5; // id:freshchat_selected_country_code

  public static final int freshchat_selection_checkbox = 0x7f0a02b6; // id:freshchat_selection_checkbox

  public static final int freshchat_selection_layout = 0x7f0a02b7; // id:freshchat_selection_layout

  public static final int freshchat_show_original_content_btn = 0x7f0a02b8; // id:freshchat_show_original_content_btn

  public static final int freshchat_slash_command_actions = 0x7f0a02b9; // id:freshchat_slash_command_actions

  public static final int freshchat_solution_article_root_layout = 0x7f0a02ba; // id:freshchat_solution_article_root_layout

  public static final int freshchat_solution_progress_bar = 0x7f0a02bb; // id:freshchat_solution_progress_bar

  public static final int freshchat_text = 0x7f0a02bc; // id:freshchat_text

  public static final int freshchat_time_status_view = 0x7f0a02bd; // id:freshchat_time_status_view

  public static final int freshchat_unknown_fragment_text = 0x7f0a02be; // id:freshchat_unknown_fragment_text

  public static final int freshchat_upload_attachment_icon = 0x7f0a02bf; // id:freshchat_upload_attachment_icon

  public static final int freshchat_upload_attachment_tv = 0x7f0a02c0; // id:freshchat_upload_attachment_tv

  public static final int freshchat_upvote = 0x7f0a02c1; // id:freshchat_upvote

  public static final int freshchat_voting_prompt = 0x7f0a02c2; // id:freshchat_voting_prompt

  public static final int freshchat_voting_view = 0x7f0a02c3; // id:freshchat_voting_view

  public static final int freshchat_voting_view_divider = 0x7f0a02c4; // id:freshchat_voting_view_divider

  /**
   * The frev_ names start at 0x2c5, right after the long run, because at the fourth letter 'v'
   * sorts above 's'.
   */
  public static final int frev_address = 0x7f0a02c5; // id:frev_address

  public static final int frev_card_number = 0x7f0a02c6; // id:frev_card_number

  public static final int frev_cardholder_name = 0x7f0a02c7; // id:frev_cardholder_name

  public static final int frev_ccv = 0x7f0a02c8; // id:frev_ccv

  public static final int frev_city = 0x7f0a02c9; // id:frev_city

  public static final int frev_first_name = 0x7f0a02ca; // id:frev_first_name

  public static final int frev_last_name = 0x7f0a02cb; // id:frev_last_name

  public static final int frev_phone = 0x7f0a02cc; // id:frev_phone

  public static final int frev_postal_code = 0x7f0a02cd; // id:frev_postal_code

  public static final int frev_verification_input = 0x7f0a02ce; // id:frev_verification_input

  public static final int frost = 0x7f0a02cf; // id:frost

  public static final int fullscreen_custom_content = 0x7f0a02d0; // id:fullscreen_custom_content

  public static final int fullscreen_header = 0x7f0a02d1; // id:fullscreen_header

  public static final int ghost_view = 0x7f0a02d2; // id:ghost_view

  public static final int ghost_view_holder = 0x7f0a02d3; // id:ghost_view_holder

  public static final int gl_button_group = 0x7f0a02d4; // id:gl_button_group

  public static final int gl_content = 0x7f0a02d5; // id:gl_content

  public static final int gl_hour_2_start = 0x7f0a02d6; // id:gl_hour_2_start

  public static final int gl_item_1_bottom = 0x7f0a02d7; // id:gl_item_1_bottom

  public static final int gl_item_2_top = 0x7f0a02d8; // id:gl_item_2_top

  public static final int gl_min_2_start = 0x7f0a02d9; // id:gl_min_2_start

  public static final int gl_sec_2_start = 0x7f0a02da; // id:gl_sec_2_start

  public static final int glide_custom_view_target_tag = 0x7f0a02db; // id:glide_custom_view_target_tag

  public static final int gone = 0x7f0a02dc; // id:gone

  public static final int googleMaterial2 = 0x7f0a02dd; // id:googleMaterial2

  public static final int google_wallet_classic = 0x7f0a02de; // id:google_wallet_classic

  public static final int google_wallet_grayscale = 0x7f0a02df; // id:google_wallet_grayscale

  public static final int google_wallet_monochrome = 0x7f0a02e0; // id:google_wallet_monochrome

  public static final int graph = 0x7f0a02e1; // id:graph

  public static final int graph_wrap = 0x7f0a02e2; // id:graph_wrap

  public static final int gray_fl = 0x7f0a02e3; // id:gray_fl

  public static final int grayscale = 0x7f0a02e4; // id:grayscale

  public static final int group_coupon_discount = 0x7f0a02e5; // id:group_coupon_discount

  public static final int group_discount = 0x7f0a02e6; // id:group_discount

  public static final int group_divider = 0x7f0a02e7; // id:group_divider

  public static final int group_ehf = 0x7f0a02e8; // id:group_ehf

  public static final int group_gift = 0x7f0a02e9; // id:group_gift

  public static final int group_plus_save = 0x7f0a02ea; // id:group_plus_save

  public static final int group_product_item = 0x7f0a02eb; // id:group_product_item

  public static final int group_search_item = 0x7f0a02ec; // id:group_search_item

  public static final int group_shipping_cost = 0x7f0a02ed; // id:group_shipping_cost

  public static final int group_store_credits = 0x7f0a02ee; // id:group_store_credits

  public static final int group_tax1 = 0x7f0a02ef; // id:group_tax1

  public static final int group_tax2 = 0x7f0a02f0; // id:group_tax2

  public static final int group_tex_1 = 0x7f0a02f1; // id:group_tex_1

  public static final int group_tex_2 = 0x7f0a02f2; // id:group_tex_2

  public static final int group_title = 0x7f0a02f3; // id:group_title

  public static final int grouping = 0x7f0a02f4; // id:grouping

  public static final int groups = 0x7f0a02f5; // id:groups

  public static final int guideline_info_group_bottom = 0x7f0a02f6; // id:guideline_info_group_bottom

  public static final int guideline_info_group_right = 0x7f0a02f7; // id:guideline_info_group_right

  public static final int guideline_price_top = 0x7f0a02f8; // id:guideline_price_top

  public static final int guideline_product_left = 0x7f0a02f9; // id:guideline_product_left

  public static final int header_title = 0x7f0a02fa; // id:header_title

  public static final int hide_ime_id = 0x7f0a02fb; // id:hide_ime_id

  public static final int hideable = 0x7f0a02fc; // id:hideable

  public static final int holo_dark = 0x7f0a02fd; // id:holo_dark

  public static final int holo_light = 0x7f0a02fe; // id:holo_light

  public static final int home = 0x7f0a02ff; // id:home

  public static final int homeAsUp = 0x7f0a0300; // id:homeAsUp

  public static final int honorRequest = 0x7f0a0301; // id:honorRequest

  public static final int horizontal = 0x7f0a0302; // id:horizontal

  public static final int horizontal_only = 0x7f0a0303; // id:horizontal_only

  public static final int hsv_content = 0x7f0a0304; // id:hsv_content

  public static final int hsv_img_list = 0x7f0a0305; // id:hsv_img_list

  public static final int hybrid = 0x7f0a0306; // id:hybrid

  public static final int ib_back = 0x7f0a0307; // id:ib_back

  public static final int ib_close = 0x7f0a0308; // id:ib_close

  public static final int ib_featured_to_global = 0x7f0a0309; // id:ib_featured_to_global

  public static final int ib_global_to_featured = 0x7f0a030a; // id:ib_global_to_featured

  public static final int ib_list_back = 0x7f0a030b; // id:ib_list_back

  public static final int ibtn_refresh_ver = 0x7f0a030c; // id:ibtn_refresh_ver

  public static final int icon = 0x7f0a030d; // id:icon

  public static final int icon_group = 0x7f0a030e; // id:icon_group

  public static final int icon_only = 0x7f0a030f; // id:icon_only

  public static final int ifRoom = 0x7f0a0310; // id:ifRoom

  public static final int ignore = 0x7f0a0311; // id:ignore

  public static final int ignoreRequest = 0x7f0a0312; // id:ignoreRequest

  public static final int image = 0x7f0a0313; // id:image

  public static final int img = 0x7f0a0314; // id:img

  public static final int img_internet_error = 0x7f0a0315; // id:img_internet_error

  public static final int immediateStop = 0x7f0a0316; // id:immediateStop

  public static final int include_bottom_btn_group = 0x7f0a0317; // id:include_bottom_btn_group

  public static final int include_bottom_pop_page_title = 0x7f0a0318; // id:include_bottom_pop_page_title

  public static final int include_checkout_form_title = 0x7f0a0319; // id:include_checkout_form_title

  public static final int include_checkout_list_title = 0x7f0a031a; // id:include_checkout_list_title

  public static final int include_colon = 0x7f0a031b; // id:include_colon

  public static final int include_colon_2 = 0x7f0a031c; // id:include_colon_2

  public static final int include_countdown = 0x7f0a031d; // id:include_countdown

  public static final int include_coupon_type = 0x7f0a031e; // id:include_coupon_type

  public static final int include_credit_card = 0x7f0a031f; // id:include_credit_card

  public static final int include_error_text = 0x7f0a0320; // id:include_error_text

  public static final int include_filter_item0 = 0x7f0a0321; // id:include_filter_item0

  public static final int include_filter_item1 = 0x7f0a0322; // id:include_filter_item1

  public static final int include_filter_item2 = 0x7f0a0323; // id:include_filter_item2

  public static final int include_global_price = 0x7f0a0324; // id:include_global_price

  public static final int include_google_pay = 0x7f0a0325; // id:include_google_pay

  public static final int include_image_upload = 0x7f0a0326; // id:include_image_upload

  public static final int include_login_error_layout = 0x7f0a0327; // id:include_login_error_layout

  public static final int include_login_title = 0x7f0a0328; // id:include_login_title

  public static final int include_paypal = 0x7f0a0329; // id:include_paypal

  public static final int include_plus_logo = 0x7f0a032a; // id:include_plus_logo

  public static final int include_product_detail_toolbar = 0x7f0a032b; // id:include_product_detail_toolbar

  public static final int include_redeem_group_tabs = 0x7f0a032c; // id:include_redeem_group_tabs

  public static final int include_return_comment_input = 0x7f0a032d; // id:include_return_comment_input

  public static final int include_return_product_item = 0x7f0a032e; // id:include_return_product_item

  public static final int include_rewards_item1 = 0x7f0a032f; // id:include_rewards_item1

  public static final int include_rewards_item2 = 0x7f0a0330; // id:include_rewards_item2

  public static final int include_rewards_item3 = 0x7f0a0331; // id:include_rewards_item3

  public static final int include_rewards_item4 = 0x7f0a0332; // id:include_rewards_item4

  public static final int include_rewards_item5 = 0x7f0a0333; // id:include_rewards_item5

  public static final int include_search_bar = 0x7f0a0334; // id:include_search_bar

  public static final int include_search_bar_anim = 0x7f0a0335; // id:include_search_bar_anim

  public static final int include_season_product = 0x7f0a0336; // id:include_season_product

  public static final int include_sign_in_tips = 0x7f0a0337; // id:include_sign_in_tips

  public static final int include_sort_plus_logo = 0x7f0a0338; // id:include_sort_plus_logo

  public static final int include_text_hour_1 = 0x7f0a0339; // id:include_text_hour_1

  public static final int include_text_hour_2 = 0x7f0a033a; // id:include_text_hour_2

  public static final int include_text_min_1 = 0x7f0a033b; // id:include_text_min_1

  public static final int include_text_min_2 = 0x7f0a033c; // id:include_text_min_2

  public static final int include_text_sec_1 = 0x7f0a033d; // id:include_text_sec_1

  public static final int include_text_sec_2 = 0x7f0a033e; // id:include_text_sec_2

  public static final int include_toolbar = 0x7f0a033f; // id:include_toolbar

  public static final int include_toolbar_group = 0x7f0a0340; // id:include_toolbar_group

  public static final int include_trial_product = 0x7f0a0341; // id:include_trial_product

  public static final int include_user_privilege_item_1 = 0x7f0a0342; // id:include_user_privilege_item_1

  public static final int include_user_privilege_item_2 = 0x7f0a0343; // id:include_user_privilege_item_2

  public static final int include_user_privilege_item_3 = 0x7f0a0344; // id:include_user_privilege_item_3

  public static final int include_warning_text = 0x7f0a0345; // id:include_warning_text

  public static final int include_webview = 0x7f0a0346; // id:include_webview

  public static final int include_year_product = 0x7f0a0347; // id:include_year_product

  public static final int included = 0x7f0a0348; // id:included

  public static final int indeterminate = 0x7f0a0349; // id:indeterminate

  public static final int info = 0x7f0a034a; // id:info

  public static final int inline = 0x7f0a034b; // id:inline

  public static final int invisible = 0x7f0a034c; // id:invisible

  public static final int inward = 0x7f0a034d; // id:inward

  public static final int is_pooling_container_tag = 0x7f0a034e; // id:is_pooling_container_tag

  public static final int italic = 0x7f0a034f; // id:italic

  public static final int item_layout = 0x7f0a0350; // id:item_layout

  public static final int item_touch_helper_previous_elevation = 0x7f0a0351; // id:item_touch_helper_previous_elevation

  /**
   * The iv_ names cover 0x352 to 0x3db, 138 values. Mixed case inside a name, as in iv_wishList,
   * is part of the identifier, so iv_wishlist would not compile rather than resolving to this id.
   */
  public static final int iv_account = 0x7f0a0352; // id:iv_account

  public static final int iv_account_name_right = 0x7f0a0353; // id:iv_account_name_right

  public static final int iv_add_wish_list = 0x7f0a0354; // id:iv_add_wish_list

  public static final int iv_american_express_ic = 0x7f0a0355; // id:iv_american_express_ic

  public static final int iv_apple_pay_ic = 0x7f0a0356; // id:iv_apple_pay_ic

  public static final int iv_approved = 0x7f0a0357; // id:iv_approved

  public static final int iv_arrow = 0x7f0a0358; // id:iv_arrow

  public static final int iv_back = 0x7f0a0359; // id:iv_back

  public static final int iv_background = 0x7f0a035a; // id:iv_background

  public static final int iv_background_1 = 0x7f0a035b; // id:iv_background_1

  public static final int iv_background_2 = 0x7f0a035c; // id:iv_background_2

  public static final int iv_banner = 0x7f0a035d; // id:iv_banner

  public static final int iv_banner_round_background = 0x7f0a035e; // id:iv_banner_round_background

  public static final int iv_bg_bottom_microphone = 0x7f0a035f; // id:iv_bg_bottom_microphone

  public static final int iv_bg_daily_bonus = 0x7f0a0360; // id:iv_bg_daily_bonus

  public static final int iv_bg_scissor = 0x7f0a0361; // id:iv_bg_scissor

  public static final int iv_bottom_microphone = 0x7f0a0362; // id:iv_bottom_microphone

  public static final int iv_brand_logo = 0x7f0a0363; // id:iv_brand_logo

  public static final int iv_btn_add = 0x7f0a0364; // id:iv_btn_add

  public static final int iv_btn_back = 0x7f0a0365; // id:iv_btn_back

  public static final int iv_btn_cart = 0x7f0a0366; // id:iv_btn_cart

  public static final int iv_btn_close = 0x7f0a0367; // id:iv_btn_close

  public static final int iv_btn_edit_address = 0x7f0a0368; // id:iv_btn_edit_address

  public static final int iv_btn_edit_credit_cart = 0x7f0a0369; // id:iv_btn_edit_credit_cart

  public static final int iv_btn_edit_delivery_method = 0x7f0a036a; // id:iv_btn_edit_delivery_method

  public static final int iv_btn_menu = 0x7f0a036b; // id:iv_btn_menu

  public static final int iv_btn_play = 0x7f0a036c; // id:iv_btn_play

  public static final int iv_btn_sub = 0x7f0a036d; // id:iv_btn_sub

  public static final int iv_btn_test = 0x7f0a036e; // id:iv_btn_test

  public static final int iv_cad_english_selected = 0x7f0a036f; // id:iv_cad_english_selected

  public static final int iv_cad_french_selected = 0x7f0a0370; // id:iv_cad_french_selected

  public static final int iv_cart = 0x7f0a0371; // id:iv_cart

  public static final int iv_cart_img = 0x7f0a0372; // id:iv_cart_img

  public static final int iv_cart_type = 0x7f0a0373; // id:iv_cart_type

  public static final int iv_catalog = 0x7f0a0374; // id:iv_catalog

  public static final int iv_category = 0x7f0a0375; // id:iv_category

  public static final int iv_change_email_right = 0x7f0a0376; // id:iv_change_email_right

  public static final int iv_change_password_right = 0x7f0a0377; // id:iv_change_password_right

  public static final int iv_close = 0x7f0a0378; // id:iv_close

  public static final int iv_close_red = 0x7f0a0379; // id:iv_close_red

  public static final int iv_company_organization_right = 0x7f0a037a; // id:iv_company_organization_right

  public static final int iv_content = 0x7f0a037b; // id:iv_content

  public static final int iv_country = 0x7f0a037c; // id:iv_country

  public static final int iv_coupon_recommend = 0x7f0a037d; // id:iv_coupon_recommend

  public static final int iv_credit_cart_unchecked_logo = 0x7f0a037e; // id:iv_credit_cart_unchecked_logo

  public static final int iv_customer_vip = 0x7f0a037f; // id:iv_customer_vip

  public static final int iv_daily_bonus = 0x7f0a0380; // id:iv_daily_bonus

  public static final int iv_delete = 0x7f0a0381; // id:iv_delete

  public static final int iv_disable_tag = 0x7f0a0382; // id:iv_disable_tag

  public static final int iv_dot_gray = 0x7f0a0383; // id:iv_dot_gray

  public static final int iv_dot_red = 0x7f0a0384; // id:iv_dot_red

  public static final int iv_email_send = 0x7f0a0385; // id:iv_email_send

  public static final int iv_featured_picture = 0x7f0a0386; // id:iv_featured_picture

  public static final int iv_filter_check = 0x7f0a0387; // id:iv_filter_check

  public static final int iv_gift_img = 0x7f0a0388; // id:iv_gift_img

  public static final int iv_gift_product_img = 0x7f0a0389; // id:iv_gift_product_img

  public static final int iv_gift_reward = 0x7f0a038a; // id:iv_gift_reward

  public static final int iv_global_small_logo = 0x7f0a038b; // id:iv_global_small_logo

  public static final int iv_google_pay_ic = 0x7f0a038c; // id:iv_google_pay_ic

  public static final int iv_heart = 0x7f0a038d; // id:iv_heart

  public static final int iv_home = 0x7f0a038e; // id:iv_home

  public static final int iv_ic_arrow = 0x7f0a038f; // id:iv_ic_arrow

  public static final int iv_ic_error = 0x7f0a0390; // id:iv_ic_error

  public static final int iv_ic_free_shipping = 0x7f0a0391; // id:iv_ic_free_shipping

  public static final int iv_ic_gift = 0x7f0a0392; // id:iv_ic_gift

  public static final int iv_ic_remote_location_tips = 0x7f0a0393; // id:iv_ic_remote_location_tips

  public static final int iv_ic_rewards = 0x7f0a0394; // id:iv_ic_rewards

  public static final int iv_img = 0x7f0a0395; // id:iv_img

  public static final int iv_img_brand = 0x7f0a0396; // id:iv_img_brand

  public static final int iv_img_desc = 0x7f0a0397; // id:iv_img_desc

  public static final int iv_item_img = 0x7f0a0398; // id:iv_item_img

  public static final int iv_item_num_decrease = 0x7f0a0399; // id:iv_item_num_decrease

  public static final int iv_item_num_increase = 0x7f0a039a; // id:iv_item_num_increase

  public static final int iv_just_for_you = 0x7f0a039b; // id:iv_just_for_you

  public static final int iv_line_1 = 0x7f0a039c; // id:iv_line_1

  public static final int iv_line_2 = 0x7f0a039d; // id:iv_line_2

  public static final int iv_line_3 = 0x7f0a039e; // id:iv_line_3

  public static final int iv_loading_failed = 0x7f0a039f; // id:iv_loading_failed

  public static final int iv_logo = 0x7f0a03a0; // id:iv_logo

  public static final int iv_mastercard_ic = 0x7f0a03a1; // id:iv_mastercard_ic

  public static final int iv_new = 0x7f0a03a2; // id:iv_new

  public static final int iv_new_notifications = 0x7f0a03a3; // id:iv_new_notifications

  public static final int iv_no_items = 0x7f0a03a4; // id:iv_no_items

  public static final int iv_notifications = 0x7f0a03a5; // id:iv_notifications

  public static final int iv_num_decrease = 0x7f0a03a6; // id:iv_num_decrease

  public static final int iv_num_increase = 0x7f0a03a7; // id:iv_num_increase

  public static final int iv_open_icon = 0x7f0a03a8; // id:iv_open_icon

  public static final int iv_order_product_img = 0x7f0a03a9; // id:iv_order_product_img

  public static final int iv_other_payment = 0x7f0a03aa; // id:iv_other_payment

  public static final int iv_paypal_ic = 0x7f0a03ab; // id:iv_paypal_ic

  public static final int iv_pdf = 0x7f0a03ac; // id:iv_pdf

  public static final int iv_plus_logo = 0x7f0a03ad; // id:iv_plus_logo

  public static final int iv_plus_product_img = 0x7f0a03ae; // id:iv_plus_product_img

  public static final int iv_plus_query = 0x7f0a03af; // id:iv_plus_query

  public static final int iv_prepare_package = 0x7f0a03b0; // id:iv_prepare_package

  public static final int iv_privilege_logo = 0x7f0a03b1; // id:iv_privilege_logo

  public static final int iv_product = 0x7f0a03b2; // id:iv_product

  public static final int iv_product_img = 0x7f0a03b3; // id:iv_product_img

  public static final int iv_progress_end_point = 0x7f0a03b4; // id:iv_progress_end_point

  public static final int iv_quit = 0x7f0a03b5; // id:iv_quit

  public static final int iv_recommend_tag = 0x7f0a03b6; // id:iv_recommend_tag

  public static final int iv_red_point = 0x7f0a03b7; // id:iv_red_point

  public static final int iv_redeem_item = 0x7f0a03b8; // id:iv_redeem_item

  public static final int iv_review_reply = 0x7f0a03b9; // id:iv_review_reply

  public static final int iv_scissor = 0x7f0a03ba; // id:iv_scissor

  public static final int iv_search_item_img = 0x7f0a03bb; // id:iv_search_item_img

  public static final int iv_see_all = 0x7f0a03bc; // id:iv_see_all

  public static final int iv_see_more = 0x7f0a03bd; // id:iv_see_more

  public static final int iv_select = 0x7f0a03be; // id:iv_select

  public static final int iv_select_state = 0x7f0a03bf; // id:iv_select_state

  public static final int iv_share = 0x7f0a03c0; // id:iv_share

  public static final int iv_ship_it = 0x7f0a03c1; // id:iv_ship_it

  public static final int iv_single_banner = 0x7f0a03c2; // id:iv_single_banner

  public static final int iv_sort_by = 0x7f0a03c3; // id:iv_sort_by

  public static final int iv_spu_img = 0x7f0a03c4; // id:iv_spu_img

  public static final int iv_start = 0x7f0a03c5; // id:iv_start

  public static final int iv_store_head_bg = 0x7f0a03c6; // id:iv_store_head_bg

  public static final int iv_store_logo = 0x7f0a03c7; // id:iv_store_logo

  public static final int iv_store_toolbar_back = 0x7f0a03c8; // id:iv_store_toolbar_back

  public static final int iv_submit_online = 0x7f0a03c9; // id:iv_submit_online

  public static final int iv_tab_question = 0x7f0a03ca; // id:iv_tab_question

  public static final int iv_title = 0x7f0a03cb; // id:iv_title

  public static final int iv_toolbar_back = 0x7f0a03cc; // id:iv_toolbar_back

  public static final int iv_toolbar_backimg = 0x7f0a03cd; // id:iv_toolbar_backimg

  public static final int iv_toolbar_cart = 0x7f0a03ce; // id:iv_toolbar_cart

  public static final int iv_toolbar_clear = 0x7f0a03cf; // id:iv_toolbar_clear

  public static final int iv_toolbar_menu = 0x7f0a03d0; // id:iv_toolbar_menu

  public static final int iv_toolbar_search_left = 0x7f0a03d1; // id:iv_toolbar_search_left

  public static final int iv_top = 0x7f0a03d2; // id:iv_top

  public static final int iv_top_bg_img = 0x7f0a03d3; // id:iv_top_bg_img

  public static final int iv_top_logo = 0x7f0a03d4; // id:iv_top_logo

  public static final int iv_topic_img = 0x7f0a03d5; // id:iv_topic_img

  public static final int iv_usd_english_selected = 0x7f0a03d6; // id:iv_usd_english_selected

  public static final int iv_used = 0x7f0a03d7; // id:iv_used

  public static final int iv_value = 0x7f0a03d8; // id:iv_value

  public static final int iv_verification_code = 0x7f0a03d9; // id:iv_verification_code

  public static final int iv_visa_ic = 0x7f0a03da; // id:iv_visa_ic

  public static final int iv_wishList = 0x7f0a03db; // id:iv_wishList

  public static final int jumpToEnd = 0x7f0a03dc; // id:jumpToEnd

  public static final int jumpToStart = 0x7f0a03dd; // id:jumpToStart

  public static final int keysearch_tv = 0x7f0a03de; // id:keysearch_tv

  public static final int labeled = 0x7f0a03df; // id:labeled

  public static final int large = 0x7f0a03e0; // id:large

  public static final int layout = 0x7f0a03e1; // id:layout

  public static final int left = 0x7f0a03e2; // id:left

  public static final int leftToRight = 0x7f0a03e3; // id:leftToRight

  public static final int legacy = 0x7f0a03e4; // id:legacy

  public static final int light = 0x7f0a03e5; // id:light

  public static final int line = 0x7f0a03e6; // id:line

  public static final int line1 = 0x7f0a03e7; // id:line1

  public static final int line3 = 0x7f0a03e8; // id:line3

  public static final int line_product_info_group = 0x7f0a03e9; // id:line_product_info_group

  public static final int linear = 0x7f0a03ea; // id:linear

  public static final int linearLayout = 0x7f0a03eb; // id:linearLayout

  public static final int list = 0x7f0a03ec; // id:list

  public static final int listMode = 0x7f0a03ed; // id:listMode

  public static final int listView = 0x7f0a03ee; // id:listView

  public static final int list_item = 0x7f0a03ef; // id:list_item

  /**
   * The ll_ names run from 0x3f0 to 0x470, 129 values. The list... names before them, such as
   * linear and list, sort first because "li" is lower than "ll".
   */
  public static final int ll_account_coupon_code_group = 0x7f0a03f0; // id:ll_account_coupon_code_group

  public static final int ll_add_image = 0x7f0a03f1; // id:ll_add_image

  public static final int ll_attach_file = 0x7f0a03f2; // id:ll_attach_file

  public static final int ll_billing_address = 0x7f0a03f3; // id:ll_billing_address

  public static final int ll_bottom = 0x7f0a03f4; // id:ll_bottom

  public static final int ll_bottom_bar = 0x7f0a03f5; // id:ll_bottom_bar

  public static final int ll_bottom_btn = 0x7f0a03f6; // id:ll_bottom_btn

  public static final int ll_btn_call_us = 0x7f0a03f7; // id:ll_btn_call_us

  public static final int ll_btn_check_in = 0x7f0a03f8; // id:ll_btn_check_in

  public static final int ll_btn_filter = 0x7f0a03f9; // id:ll_btn_filter

  public static final int ll_btn_group = 0x7f0a03fa; // id:ll_btn_group

  public static final int ll_btn_live_chat = 0x7f0a03fb; // id:ll_btn_live_chat

  public static final int ll_button_group = 0x7f0a03fc; // id:ll_button_group

  public static final int ll_ca_region_input_group = 0x7f0a03fd; // id:ll_ca_region_input_group

  public static final int ll_calendar_group = 0x7f0a03fe; // id:ll_calendar_group

  public static final int ll_cart_payment = 0x7f0a03ff; // id:ll_cart_payment

  public static final int ll_catalog = 0x7f0a0400; // id:ll_catalog

  public static final int ll_category = 0x7f0a0401; // id:ll_category

  public static final int ll_check_in_gift_rewards = 0x7f0a0402; // id:ll_check_in_gift_rewards

  public static final int ll_check_in_rewards = 0x7f0a0403; // id:ll_check_in_rewards

  public static final int ll_checkout = 0x7f0a0404; // id:ll_checkout

  public static final int ll_contact_us_group = 0x7f0a0405; // id:ll_contact_us_group

  public static final int ll_content = 0x7f0a0406; // id:ll_content

  public static final int ll_content_view = 0x7f0a0407; // id:ll_content_view

  public static final int ll_countdown_time = 0x7f0a0408; // id:ll_countdown_time

  public static final int ll_country_group = 0x7f0a0409; // id:ll_country_group

  public static final int ll_coupon_group_layout = 0x7f0a040a; // id:ll_coupon_group_layout

  public static final int ll_coupon_groups = 0x7f0a040b; // id:ll_coupon_groups

  public static final int ll_credit_card_group = 0x7f0a040c; // id:ll_credit_card_group

  public static final int ll_daily_bonus_tips = 0x7f0a040d; // id:ll_daily_bonus_tips

  public static final int ll_date = 0x7f0a040e; // id:ll_date

  public static final int ll_day_control_group = 0x7f0a040f; // id:ll_day_control_group

  public static final int ll_digital_content = 0x7f0a0410; // id:ll_digital_content

  public static final int ll_email_input = 0x7f0a0411; // id:ll_email_input

  public static final int ll_error_content = 0x7f0a0412; // id:ll_error_content

  public static final int ll_error_group = 0x7f0a0413; // id:ll_error_group

  public static final int ll_featured_product_group_list = 0x7f0a0414; // id:ll_featured_product_group_list

  public static final int ll_filter_bottom_bar_btn = 0x7f0a0415; // id:ll_filter_bottom_bar_btn

  public static final int ll_form_group = 0x7f0a0416; // id:ll_form_group

  public static final int ll_gift_group = 0x7f0a0417; // id:ll_gift_group

  public static final int ll_gift_info = 0x7f0a0418; // id:ll_gift_info

  public static final int ll_global_discount = 0x7f0a0419; // id:ll_global_discount

  public static final int ll_highlights_group = 0x7f0a041a; // id:ll_highlights_group

  public static final int ll_history_title = 0x7f0a041b; // id:ll_history_title

  public static final int ll_home = 0x7f0a041c; // id:ll_home

  public static final int ll_hsv_content = 0x7f0a041d; // id:ll_hsv_content

  public static final int ll_img_and_price = 0x7f0a041e; // id:ll_img_and_price

  public static final int ll_img_list = 0x7f0a041f; // id:ll_img_list

  public static final int ll_in_stock = 0x7f0a0420; // id:ll_in_stock

  public static final int ll_input_account_title = 0x7f0a0421; // id:ll_input_account_title

  public static final int ll_input_ver = 0x7f0a0422; // id:ll_input_ver

  public static final int ll_invoice = 0x7f0a0423; // id:ll_invoice

  public static final int ll_item_group = 0x7f0a0424; // id:ll_item_group

  public static final int ll_item_group_1 = 0x7f0a0425; // id:ll_item_group_1

  public static final int ll_item_group_2 = 0x7f0a0426; // id:ll_item_group_2

  public static final int ll_item_group_3 = 0x7f0a0427; // id:ll_item_group_3

  public static final int ll_item_order_product_group = 0x7f0a0428; // id:ll_item_order_product_group

  public static final int ll_just_for_you = 0x7f0a0429; // id:ll_just_for_you

  public static final int ll_label = 0x7f0a042a; // id:ll_label

  public static final int ll_load_more = 0x7f0a042b; // id:ll_load_more

  public static final int ll_local_environment_input = 0x7f0a042c; // id:ll_local_environment_input

  public static final int ll_main_content = 0x7f0a042d; // id:ll_main_content

  public static final int ll_menu_group = 0x7f0a042e; // id:ll_menu_group

  public static final int ll_message_group = 0x7f0a042f; // id:ll_message_group

  public static final int ll_minor_group = 0x7f0a0430; // id:ll_minor_group

  public static final int ll_nav_bar = 0x7f0a0431; // id:ll_nav_bar

  public static final int ll_new_customer = 0x7f0a0432; // id:ll_new_customer

  public static final int ll_new_try_it_logo = 0x7f0a0433; // id:ll_new_try_it_logo

  public static final int ll_notification_system_tips = 0x7f0a0434; // id:ll_notification_system_tips

  public static final int ll_order_items = 0x7f0a0435; // id:ll_order_items

  public static final int ll_payment_radio_group = 0x7f0a0436; // id:ll_payment_radio_group

  public static final int ll_plus_price_group = 0x7f0a0437; // id:ll_plus_price_group

  public static final int ll_plus_recommend_bottom_bar = 0x7f0a0438; // id:ll_plus_recommend_bottom_bar

  public static final int ll_postal_code_group = 0x7f0a0439; // id:ll_postal_code_group

  public static final int ll_price = 0x7f0a043a; // id:ll_price

  public static final int ll_price_content = 0x7f0a043b; // id:ll_price_content

  public static final int ll_price_filter = 0x7f0a043c; // id:ll_price_filter

  public static final int ll_price_group = 0x7f0a043d; // id:ll_price_group

  public static final int ll_product_group_list = 0x7f0a043e; // id:ll_product_group_list

  public static final int ll_product_highlights = 0x7f0a043f; // id:ll_product_highlights

  public static final int ll_product_img = 0x7f0a0440; // id:ll_product_img

  public static final int ll_product_info = 0x7f0a0441; // id:ll_product_info

  public static final int ll_product_info_group = 0x7f0a0442; // id:ll_product_info_group

  public static final int ll_promotion_title = 0x7f0a0443; // id:ll_promotion_title

  public static final int ll_qty_input = 0x7f0a0444; // id:ll_qty_input

  public static final int ll_quantity = 0x7f0a0445; // id:ll_quantity

  public static final int ll_rating = 0x7f0a0446; // id:ll_rating

  public static final int ll_rating_group = 0x7f0a0447; // id:ll_rating_group

  public static final int ll_rating_title = 0x7f0a0448; // id:ll_rating_title

  public static final int ll_recommend_coupon = 0x7f0a0449; // id:ll_recommend_coupon

  public static final int ll_recommend_tag = 0x7f0a044a; // id:ll_recommend_tag

  public static final int ll_redeem = 0x7f0a044b; // id:ll_redeem

  public static final int ll_redeem_item = 0x7f0a044c; // id:ll_redeem_item

  public static final int ll_redeem_warning = 0x7f0a044d; // id:ll_redeem_warning

  public static final int ll_resend_email = 0x7f0a044e; // id:ll_resend_email

  public static final int ll_review = 0x7f0a044f; // id:ll_review

  public static final int ll_review_progress_group = 0x7f0a0450; // id:ll_review_progress_group

  public static final int ll_rewards_group = 0x7f0a0451; // id:ll_rewards_group

  public static final int ll_search_empty = 0x7f0a0452; // id:ll_search_empty

  public static final int ll_search_tips_group = 0x7f0a0453; // id:ll_search_tips_group

  public static final int ll_see_more = 0x7f0a0454; // id:ll_see_more

  public static final int ll_send_code = 0x7f0a0455; // id:ll_send_code

  public static final int ll_service_info = 0x7f0a0456; // id:ll_service_info

  public static final int ll_shipment_details_content = 0x7f0a0457; // id:ll_shipment_details_content

  public static final int ll_shipping_address_info = 0x7f0a0458; // id:ll_shipping_address_info

  public static final int ll_shipping_info = 0x7f0a0459; // id:ll_shipping_info

  public static final int ll_shop_by_brands = 0x7f0a045a; // id:ll_shop_by_brands

  public static final int ll_sign_in_tips = 0x7f0a045b; // id:ll_sign_in_tips

  public static final int ll_spoint_login = 0x7f0a045c; // id:ll_spoint_login

  public static final int ll_spoint_logout = 0x7f0a045d; // id:ll_spoint_logout

  public static final int ll_step = 0x7f0a045e; // id:ll_step

  public static final int ll_store_credits = 0x7f0a045f; // id:ll_store_credits

  public static final int ll_text_group = 0x7f0a0460; // id:ll_text_group

  public static final int ll_time_and_star = 0x7f0a0461; // id:ll_time_and_star

  public static final int ll_time_content = 0x7f0a0462; // id:ll_time_content

  public static final int ll_title = 0x7f0a0463; // id:ll_title

  public static final int ll_title_group = 0x7f0a0464; // id:ll_title_group

  public static final int ll_toolbar = 0x7f0a0465; // id:ll_toolbar

  public static final int ll_toolbar_backimg = 0x7f0a0466; // id:ll_toolbar_backimg

  public static final int ll_toolbar_cart = 0x7f0a0467; // id:ll_toolbar_cart

  public static final int ll_top_bg = 0x7f0a0468; // id:ll_top_bg

  public static final int ll_topic = 0x7f0a0469; // id:ll_topic

  public static final int ll_touch_tips = 0x7f0a046a; // id:ll_touch_tips

  public static final int ll_tracking_info = 0x7f0a046b; // id:ll_tracking_info

  public static final int ll_user_account_wallet = 0x7f0a046c; // id:ll_user_account_wallet

  public static final int ll_variant_content = 0x7f0a046d; // id:ll_variant_content

  public static final int ll_warehouse_pickup_info = 0x7f0a046e; // id:ll_warehouse_pickup_info

  public static final int ll_warranty = 0x7f0a046f; // id:ll_warranty

  public static final int ll_wheel_group = 0x7f0a0470; // id:ll_wheel_group

  /**
   * locale sits at 0x7f0a0471. Its low part, 0x471, is 1137, so it is the 1138th field.
   * Subtracting the base from any value gives its zero-based position the same way.
   */
  public static final int locale = 0x7f0a0471; // id:locale

  public static final int logo_only = 0x7f0a0472; // id:logo_only

  public static final int ltr = 0x7f0a0473; // id:ltr

  public static final int lv_autocomplete = 0x7f0a0474; // id:lv_autocomplete

  public static final int lv_toolbar_cart = 0x7f0a0475; // id:lv_toolbar_cart

  public static final int m3_side_sheet = 0x7f0a0476; // id:m3_side_sheet

  public static final int main_content = 0x7f0a0477; // id:main_content

  public static final int marquee = 0x7f0a0478; // id:marquee

  public static final int masked = 0x7f0a0479; // id:masked

  public static final int match_constraint = 0x7f0a047a; // id:match_constraint

  public static final int match_parent = 0x7f0a047b; // id:match_parent

  public static final int material = 0x7f0a047c; // id:material

  public static final int material_clock_display = 0x7f0a047d; // id:material_clock_display

  public static final int material_clock_display_and_toggle = 0x7f0a047e; // id:material_clock_display_and_toggle

  public static final int material_clock_face = 0x7f0a047f; // id:material_clock_face

  public static final int material_clock_hand = 0x7f0a0480; // id:material_clock_hand

  public static final int material_clock_level = 0x7f0a0481; // id:material_clock_level

  public static final int material_clock_period_am_button = 0x7f0a0482; // id:material_clock_period_am_button

  public static final int material_clock_period_pm_button = 0x7f0a0483; // id:material_clock_period_pm_button

  public static final int material_clock_period_toggle = 0x7f0a0484; // id:material_clock_period_toggle

  public static final int material_hour_text_input = 0x7f0a0485; // id:material_hour_text_input

  public static final int material_hour_tv = 0x7f0a0486; // id:material_hour_tv

  public static final int material_label = 0x7f0a0487; // id:material_label

  public static final int material_minute_text_input = 0x7f0a0488; // id:material_minute_text_input

  public static final int material_minute_tv = 0x7f0a0489; // id:material_minute_tv

  public static final int material_textinput_timepicker = 0x7f0a048a; // id:material_textinput_timepicker

  public static final int material_timepicker_cancel_button = 0x7f0a048b; // id:material_timepicker_cancel_button

  public static final int material_timepicker_container = 0x7f0a048c; // id:material_timepicker_container

  public static final int material_timepicker_mode_button = 0x7f0a048d; // id:material_timepicker_mode_button

  public static final int material_timepicker_ok_button = 0x7f0a048e; // id:material_timepicker_ok_button

  public static final int material_timepicker_view = 0x7f0a048f; // id:material_timepicker_view

  public static final int material_value_index = 0x7f0a0490; // id:material_value_index

  public static final int matrix = 0x7f0a0491; // id:matrix

  public static final int media_actions = 0x7f0a0492; // id:media_actions

  public static final int mergeEmailAndPhoneFragment = 0x7f0a0493; // id:mergeEmailAndPhoneFragment

  public static final int message = 0x7f0a0494; // id:message

  public static final int messenger_send_button = 0x7f0a0495; // id:messenger_send_button

  public static final int mfa_button = 0x7f0a0496; // id:mfa_button

  public static final int mfa_form = 0x7f0a0497; // id:mfa_form

  public static final int mfa_message = 0x7f0a0498; // id:mfa_message

  public static final int mfa_title = 0x7f0a0499; // id:mfa_title

  public static final int mfa_view = 0x7f0a049a; // id:mfa_view

  public static final int middle = 0x7f0a049b; // id:middle

  public static final int mini = 0x7f0a049c; // id:mini

  public static final int monochrome = 0x7f0a049d; // id:monochrome

  public static final int month_grid = 0x7f0a049e; // id:month_grid

  public static final int month_navigation_bar = 0x7f0a049f; // id:month_navigation_bar

  public static final int month_navigation_fragment_toggle = 0x7f0a04a0; // id:month_navigation_fragment_toggle

  public static final int month_navigation_next = 0x7f0a04a1; // id:month_navigation_next

  public static final int month_navigation_previous = 0x7f0a04a2; // id:month_navigation_previous

  public static final int month_title = 0x7f0a04a3; // id:month_title

  public static final int motion_base = 0x7f0a04a4; // id:motion_base

  public static final int mtrl_anchor_parent = 0x7f0a04a5; // id:mtrl_anchor_parent

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a04a6; // id:mtrl_calendar_day_selector_frame

  public static final int mtrl_calendar_days_of_week = 0x7f0a04a7; // id:mtrl_calendar_days_of_week

  public static final int mtrl_calendar_frame = 0x7f0a04a8; // id:mtrl_calendar_frame

  public static final int mtrl_calendar_main_pane = 0x7f0a04a9; // id:mtrl_calendar_main_pane

  public static final int mtrl_calendar_months = 0x7f0a04aa; // id:mtrl_calendar_months

  public static final int mtrl_calendar_selection_frame = 0x7f0a04ab; // id:mtrl_calendar_selection_frame

  public static final int mtrl_calendar_text_input_frame = 0x7f0a04ac; // id:mtrl_calendar_text_input_frame

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a04ad; // id:mtrl_calendar_year_selector_frame

  public static final int mtrl_card_checked_layer_id = 0x7f0a04ae; // id:mtrl_card_checked_layer_id

  public static final int mtrl_child_content_container = 0x7f0a04af; // id:mtrl_child_content_container

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a04b0; // id:mtrl_internal_children_alpha_tag

  public static final int mtrl_motion_snapshot_view = 0x7f0a04b1; // id:mtrl_motion_snapshot_view

  public static final int mtrl_picker_fullscreen = 0x7f0a04b2; // id:mtrl_picker_fullscreen

  public static final int mtrl_picker_header = 0x7f0a04b3; // id:mtrl_picker_header

  public static final int mtrl_picker_header_selection_text = 0x7f0a04b4; // id:mtrl_picker_header_selection_text

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a04b5; // id:mtrl_picker_header_title_and_selection

  public static final int mtrl_picker_header_toggle = 0x7f0a04b6; // id:mtrl_picker_header_toggle

  public static final int mtrl_picker_text_input_date = 0x7f0a04b7; // id:mtrl_picker_text_input_date

  public static final int mtrl_picker_text_input_range_end = 0x7f0a04b8; // id:mtrl_picker_text_input_range_end

  public static final int mtrl_picker_text_input_range_start = 0x7f0a04b9; // id:mtrl_picker_text_input_range_start

  public static final int mtrl_picker_title_text = 0x7f0a04ba; // id:mtrl_picker_title_text

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a04bb; // id:mtrl_view_tag_bottom_padding

  public static final int multiply = 0x7f0a04bc; // id:multiply

  public static final int myWebView = 0x7f0a04bd; // id:myWebView

  public static final int nav_controller_view_tag = 0x7f0a04be; // id:nav_controller_view_tag

  public static final int nav_host_fragment = 0x7f0a04bf; // id:nav_host_fragment

  public static final int nav_host_fragment_container = 0x7f0a04c0; // id:nav_host_fragment_container

  public static final int navigation_bar_item_active_indicator_view = 0x7f0a04c1; // id:navigation_bar_item_active_indicator_view

  public static final int navigation_bar_item_icon_container = 0x7f0a04c2; // id:navigation_bar_item_icon_container

  public static final int navigation_bar_item_icon_view = 0x7f0a04c3; // id:navigation_bar_item_icon_view

  public static final int navigation_bar_item_labels_group = 0x7f0a04c4; // id:navigation_bar_item_labels_group

  public static final int navigation_bar_item_large_label_view = 0x7f0a04c5; // id:navigation_bar_item_large_label_view

  public static final int navigation_bar_item_small_label_view = 0x7f0a04c6; // id:navigation_bar_item_small_label_view

  public static final int navigation_header_container = 0x7f0a04c7; // id:navigation_header_container

  public static final int never = 0x7f0a04c8; // id:never

  public static final int neverCompleteToEnd = 0x7f0a04c9; // id:neverCompleteToEnd

  public static final int neverCompleteToStart = 0x7f0a04ca; // id:neverCompleteToStart

  public static final int never_display = 0x7f0a04cb; // id:never_display

  public static final int no = 0x7f0a04cc; // id:no

  public static final int noScroll = 0x7f0a04cd; // id:noScroll

  public static final int noState = 0x7f0a04ce; // id:noState

  public static final int no_search_result_text_view = 0x7f0a04cf; // id:no_search_result_text_view

  public static final int none = 0x7f0a04d0; // id:none

  public static final int normal = 0x7f0a04d1; // id:normal

  public static final int north = 0x7f0a04d2; // id:north

  public static final int notification_background = 0x7f0a04d3; // id:notification_background

  public static final int notification_main_column = 0x7f0a04d4; // id:notification_main_column

  public static final int notification_main_column_container = 0x7f0a04d5; // id:notification_main_column_container

  public static final int nowrap = 0x7f0a04d6; // id:nowrap

  public static final int off = 0x7f0a04d7; // id:off

  public static final int on = 0x7f0a04d8; // id:on

  public static final int onInterceptTouchReturnSwipe = 0x7f0a04d9; // id:onInterceptTouchReturnSwipe

  public static final int open_graph = 0x7f0a04da; // id:open_graph

  public static final int open_search_bar_text_view = 0x7f0a04db; // id:open_search_bar_text_view

  public static final int open_search_view_background = 0x7f0a04dc; // id:open_search_view_background

  public static final int open_search_view_clear_button = 0x7f0a04dd; // id:open_search_view_clear_button

  public static final int open_search_view_content_container = 0x7f0a04de; // id:open_search_view_content_container

  public static final int open_search_view_divider = 0x7f0a04df; // id:open_search_view_divider

  public static final int open_search_view_dummy_toolbar = 0x7f0a04e0; // id:open_search_view_dummy_toolbar

  public static final int open_search_view_edit_text = 0x7f0a04e1; // id:open_search_view_edit_text

  public static final int open_search_view_header_container = 0x7f0a04e2; // id:open_search_view_header_container

  public static final int open_search_view_root = 0x7f0a04e3; // id:open_search_view_root

  public static final int open_search_view_scrim = 0x7f0a04e4; // id:open_search_view_scrim

  public static final int open_search_view_search_prefix = 0x7f0a04e5; // id:open_search_view_search_prefix

  public static final int open_search_view_status_bar_spacer = 0x7f0a04e6; // id:open_search_view_status_bar_spacer

  public static final int open_search_view_toolbar = 0x7f0a04e7; // id:open_search_view_toolbar

  public static final int open_search_view_toolbar_container = 0x7f0a04e8; // id:open_search_view_toolbar_container

  public static final int opinion_feedback = 0x7f0a04e9; // id:opinion_feedback

  public static final int opinion_feedback_parent = 0x7f0a04ea; // id:opinion_feedback_parent

  public static final int opinion_feedback_select = 0x7f0a04eb; // id:opinion_feedback_select

  public static final int opinion_feedback_text = 0x7f0a04ec; // id:opinion_feedback_text

  public static final int order_list_view = 0x7f0a04ed; // id:order_list_view

  public static final int outline = 0x7f0a04ee; // id:outline

  public static final int outward = 0x7f0a04ef; // id:outward

  public static final int overshoot = 0x7f0a04f0; // id:overshoot

  public static final int packed = 0x7f0a04f1; // id:packed

  public static final int page = 0x7f0a04f2; // id:page

  public static final int page_load_fail_layout = 0x7f0a04f3; // id:page_load_fail_layout

  public static final int paginationWithRetry = 0x7f0a04f4; // id:paginationWithRetry

  public static final int parallax = 0x7f0a04f5; // id:parallax

  public static final int parent = 0x7f0a04f6; // id:parent

  public static final int parentPanel = 0x7f0a04f7; // id:parentPanel

  public static final int parentRelative = 0x7f0a04f8; // id:parentRelative

  public static final int parent_matrix = 0x7f0a04f9; // id:parent_matrix

  public static final int password_toggle = 0x7f0a04fa; // id:password_toggle

  public static final int path = 0x7f0a04fb; // id:path

  public static final int pathRelative = 0x7f0a04fc; // id:pathRelative

  public static final int pay_button_logo = 0x7f0a04fd; // id:pay_button_logo

  public static final int pay_button_view = 0x7f0a04fe; // id:pay_button_view

  public static final int pb_coupons = 0x7f0a04ff; // id:pb_coupons

  public static final int pb_customer_service = 0x7f0a0500; // id:pb_customer_service

  public static final int pb_email = 0x7f0a0501; // id:pb_email

  public static final int pb_free_ship = 0x7f0a0502; // id:pb_free_ship

  public static final int pb_load_more = 0x7f0a0503; // id:pb_load_more

  public static final int pb_logistic = 0x7f0a0504; // id:pb_logistic

  public static final int pb_num_limited = 0x7f0a0505; // id:pb_num_limited

  public static final int pb_percent = 0x7f0a0506; // id:pb_percent

  public static final int pb_progress = 0x7f0a0507; // id:pb_progress

  public static final int pb_promotion_and_sales = 0x7f0a0508; // id:pb_promotion_and_sales

  public static final int pb_shopping_cart = 0x7f0a0509; // id:pb_shopping_cart

  public static final int pb_sms = 0x7f0a050a; // id:pb_sms

  public static final int pdppv_plus_price = 0x7f0a050b; // id:pdppv_plus_price

  public static final int peekHeight = 0x7f0a050c; // id:peekHeight

  public static final int percent = 0x7f0a050d; // id:percent

  public static final int photo_bt_del = 0x7f0a050e; // id:photo_bt_del

  public static final int photo_bt_exit = 0x7f0a050f; // id:photo_bt_exit

  public static final int photo_relativeLayout = 0x7f0a0510; // id:photo_relativeLayout

  public static final int pin = 0x7f0a0511; // id:pin

  public static final int piv_confirm_password = 0x7f0a0512; // id:piv_confirm_password

  public static final int piv_current_password = 0x7f0a0513; // id:piv_current_password

  public static final int piv_new_password = 0x7f0a0514; // id:piv_new_password

  public static final int pooling_container_listener_holder_tag = 0x7f0a0515; // id:pooling_container_listener_holder_tag

  public static final int poqv_option = 0x7f0a0516; // id:poqv_option

  public static final int position = 0x7f0a0517; // id:position

  public static final int posov_special_offer = 0x7f0a0518; // id:posov_special_offer

  public static final int postLayout = 0x7f0a0519; // id:postLayout

  public static final int ppv_img = 0x7f0a051a; // id:ppv_img

  public static final int pressed = 0x7f0a051b; // id:pressed

  public static final int production = 0x7f0a051c; // id:production

  public static final int progress_bar = 0x7f0a051d; // id:progress_bar

  public static final int progress_circular = 0x7f0a051e; // id:progress_circular

  public static final int progress_horizontal = 0x7f0a051f; // id:progress_horizontal

  public static final int progress_indicator = 0x7f0a0520; // id:progress_indicator

  public static final int pv_point = 0x7f0a0521; // id:pv_point

  public static final int pwd_input1 = 0x7f0a0522; // id:pwd_input1

  public static final int pwd_input2 = 0x7f0a0523; // id:pwd_input2

  public static final int pwd_input_view = 0x7f0a0524; // id:pwd_input_view

  public static final int quick_action_title_textView = 0x7f0a0525; // id:quick_action_title_textView

  public static final int radio = 0x7f0a0526; // id:radio

  public static final int rating_bar = 0x7f0a0527; // id:rating_bar

  public static final int rating_bar_button = 0x7f0a0528; // id:rating_bar_button

  public static final int rating_bar_label = 0x7f0a0529; // id:rating_bar_label

  public static final int rating_feedback = 0x7f0a052a; // id:rating_feedback

  public static final int ratio = 0x7f0a052b; // id:ratio

  public static final int rb_btn = 0x7f0a052c; // id:rb_btn

  public static final int rb_credit_name = 0x7f0a052d; // id:rb_credit_name

  public static final int rb_for_coupon = 0x7f0a052e; // id:rb_for_coupon

  public static final int rb_for_gift_reward = 0x7f0a052f; // id:rb_for_gift_reward

  public static final int rb_google_pay_name = 0x7f0a0530; // id:rb_google_pay_name

  public static final int rb_img = 0x7f0a0531; // id:rb_img

  public static final int rb_name = 0x7f0a0532; // id:rb_name

  public static final int rb_paypal_name = 0x7f0a0533; // id:rb_paypal_name

  public static final int rb_review = 0x7f0a0534; // id:rb_review

  public static final int rb_select = 0x7f0a0535; // id:rb_select

  public static final int rb_tab_available = 0x7f0a0536; // id:rb_tab_available

  public static final int rb_tab_claimed = 0x7f0a0537; // id:rb_tab_claimed

  public static final int rb_tab_coupon = 0x7f0a0538; // id:rb_tab_coupon

  public static final int rb_tab_expired = 0x7f0a0539; // id:rb_tab_expired

  public static final int rb_tab_gift_cards = 0x7f0a053a; // id:rb_tab_gift_cards

  public static final int rb_tab_gift_products = 0x7f0a053b; // id:rb_tab_gift_products

  public static final int rb_tab_gift_rewards = 0x7f0a053c; // id:rb_tab_gift_rewards

  public static final int rb_tab_store_credit = 0x7f0a053d; // id:rb_tab_store_credit

  public static final int rb_tab_used = 0x7f0a053e; // id:rb_tab_used

  public static final int rb_video = 0x7f0a053f; // id:rb_video

  public static final int rectangles = 0x7f0a0540; // id:rectangles

  /**
   * recyclerView (0x541) and recycler_view (0x542) are two separate ids that differ only in
   * spelling. 'V' (0x56) sorts below '_' (0x5f), so the camel-case name comes first.
   */
  public static final int recyclerView = 0x7f0a0541; // id:recyclerView

  public static final int recycler_view = 0x7f0a0542; // id:recycler_view

  public static final int report_drawn = 0x7f0a0543; // id:report_drawn

  public static final int resetPasswordFragment = 0x7f0a0544; // id:resetPasswordFragment

  public static final int reverseSawtooth = 0x7f0a0545; // id:reverseSawtooth

  public static final int reviewRatingbar = 0x7f0a0546; // id:reviewRatingbar

  public static final int rg_display_type = 0x7f0a0547; // id:rg_display_type

  public static final int rg_tab_group = 0x7f0a0548; // id:rg_tab_group

  public static final int right = 0x7f0a0549; // id:right

  public static final int rightToLeft = 0x7f0a054a; // id:rightToLeft

  public static final int right_icon = 0x7f0a054b; // id:right_icon

  public static final int right_side = 0x7f0a054c; // id:right_side

  /**
   * The rl_ names run from 0x54d to 0x5d1, 133 values.
   */
  public static final int rl_account = 0x7f0a054d; // id:rl_account

  public static final int rl_account_name = 0x7f0a054e; // id:rl_account_name

  public static final int rl_account_style = 0x7f0a054f; // id:rl_account_style

  public static final int rl_ad_background = 0x7f0a0550; // id:rl_ad_background

  public static final int rl_ad_tips = 0x7f0a0551; // id:rl_ad_tips

  public static final int rl_bg = 0x7f0a0552; // id:rl_bg

  public static final int rl_billing_address_group = 0x7f0a0553; // id:rl_billing_address_group

  public static final int rl_border = 0x7f0a0554; // id:rl_border

  public static final int rl_bottom_bar_auto = 0x7f0a0555; // id:rl_bottom_bar_auto

  public static final int rl_bottom_bar_lock = 0x7f0a0556; // id:rl_bottom_bar_lock

  public static final int rl_bottom_content = 0x7f0a0557; // id:rl_bottom_content

  public static final int rl_bottom_group = 0x7f0a0558; // id:rl_bottom_group

  public static final int rl_bottom_microphone_group = 0x7f0a0559; // id:rl_bottom_microphone_group

  public static final int rl_btn_call_us = 0x7f0a055a; // id:rl_btn_call_us

  public static final int rl_btn_edit_cart = 0x7f0a055b; // id:rl_btn_edit_cart

  public static final int rl_btn_email_us = 0x7f0a055c; // id:rl_btn_email_us

  public static final int rl_btn_group = 0x7f0a055d; // id:rl_btn_group

  public static final int rl_cad_language_english = 0x7f0a055e; // id:rl_cad_language_english

  public static final int rl_cad_language_french = 0x7f0a055f; // id:rl_cad_language_french

  public static final int rl_cant_get_sms_code_tips = 0x7f0a0560; // id:rl_cant_get_sms_code_tips

  public static final int rl_cart = 0x7f0a0561; // id:rl_cart

  public static final int rl_cart_btn = 0x7f0a0562; // id:rl_cart_btn

  public static final int rl_cart_style = 0x7f0a0563; // id:rl_cart_style

  public static final int rl_change_email = 0x7f0a0564; // id:rl_change_email

  public static final int rl_change_email_page = 0x7f0a0565; // id:rl_change_email_page

  public static final int rl_change_password = 0x7f0a0566; // id:rl_change_password

  public static final int rl_company_organization = 0x7f0a0567; // id:rl_company_organization

  public static final int rl_content = 0x7f0a0568; // id:rl_content

  public static final int rl_copied_successfully = 0x7f0a0569; // id:rl_copied_successfully

  public static final int rl_coupon_received = 0x7f0a056a; // id:rl_coupon_received

  public static final int rl_coupon_top_group = 0x7f0a056b; // id:rl_coupon_top_group

  public static final int rl_coupon_unable = 0x7f0a056c; // id:rl_coupon_unable

  public static final int rl_coupons = 0x7f0a056d; // id:rl_coupons

  public static final int rl_customer_service = 0x7f0a056e; // id:rl_customer_service

  public static final int rl_desc_group = 0x7f0a056f; // id:rl_desc_group

  public static final int rl_dialog_content = 0x7f0a0570; // id:rl_dialog_content

  public static final int rl_discount = 0x7f0a0571; // id:rl_discount

  public static final int rl_dot_group = 0x7f0a0572; // id:rl_dot_group

  public static final int rl_download_content = 0x7f0a0573; // id:rl_download_content

  public static final int rl_email_methods = 0x7f0a0574; // id:rl_email_methods

  public static final int rl_filter = 0x7f0a0575; // id:rl_filter

  public static final int rl_finder_group = 0x7f0a0576; // id:rl_finder_group

  public static final int rl_first_name = 0x7f0a0577; // id:rl_first_name

  public static final int rl_fold_content = 0x7f0a0578; // id:rl_fold_content

  public static final int rl_free_ship = 0x7f0a0579; // id:rl_free_ship

  public static final int rl_gift = 0x7f0a057a; // id:rl_gift

  public static final int rl_gift_check_in_group = 0x7f0a057b; // id:rl_gift_check_in_group

  public static final int rl_gift_item = 0x7f0a057c; // id:rl_gift_item

  public static final int rl_gift_product = 0x7f0a057d; // id:rl_gift_product

  public static final int rl_global_discount_group = 0x7f0a057e; // id:rl_global_discount_group

  public static final int rl_gpay_place_order = 0x7f0a057f; // id:rl_gpay_place_order

  public static final int rl_has_result_group = 0x7f0a0580; // id:rl_has_result_group

  public static final int rl_history_group = 0x7f0a0581; // id:rl_history_group

  public static final int rl_img = 0x7f0a0582; // id:rl_img

  public static final int rl_input_group = 0x7f0a0583; // id:rl_input_group

  public static final int rl_input_mobile_num = 0x7f0a0584; // id:rl_input_mobile_num

  public static final int rl_input_ver_pwd = 0x7f0a0585; // id:rl_input_ver_pwd

  public static final int rl_item_content = 0x7f0a0586; // id:rl_item_content

  public static final int rl_item_num_layout = 0x7f0a0587; // id:rl_item_num_layout

  public static final int rl_last_name = 0x7f0a0588; // id:rl_last_name

  public static final int rl_list = 0x7f0a0589; // id:rl_list

  /**
   * rl_list_Price follows rl_list (0x589) because rl_list is an exact prefix of it. No field named
   * rl_list_price exists, so the capital P must be kept when referring to it.
   */
  public static final int rl_list_Price = 0x7f0a058a; // id:rl_list_Price

  public static final int rl_logistic = 0x7f0a058b; // id:rl_logistic

  public static final int rl_main = 0x7f0a058c; // id:rl_main

  public static final int rl_main_content = 0x7f0a058d; // id:rl_main_content

  public static final int rl_main_group = 0x7f0a058e; // id:rl_main_group

  public static final int rl_module_content = 0x7f0a058f; // id:rl_module_content

  public static final int rl_more_content = 0x7f0a0590; // id:rl_more_content

  public static final int rl_new_ic = 0x7f0a0591; // id:rl_new_ic

  public static final int rl_new_try_it_group = 0x7f0a0592; // id:rl_new_try_it_group

  public static final int rl_no_result_group = 0x7f0a0593; // id:rl_no_result_group

  public static final int rl_normal_check_in_group = 0x7f0a0594; // id:rl_normal_check_in_group

  public static final int rl_num_select = 0x7f0a0595; // id:rl_num_select

  public static final int rl_order_id_info = 0x7f0a0596; // id:rl_order_id_info

  public static final int rl_other_payment_place_order = 0x7f0a0597; // id:rl_other_payment_place_order

  public static final int rl_other_pickup_info = 0x7f0a0598; // id:rl_other_pickup_info

  public static final int rl_other_price = 0x7f0a0599; // id:rl_other_price

  public static final int rl_paypal_express_account = 0x7f0a059a; // id:rl_paypal_express_account

  public static final int rl_plus_qty_price = 0x7f0a059b; // id:rl_plus_qty_price

  public static final int rl_preview = 0x7f0a059c; // id:rl_preview

  public static final int rl_preview_btn_group = 0x7f0a059d; // id:rl_preview_btn_group

  public static final int rl_price = 0x7f0a059e; // id:rl_price

  public static final int rl_price_content = 0x7f0a059f; // id:rl_price_content

  public static final int rl_price_filter_holder = 0x7f0a05a0; // id:rl_price_filter_holder

  public static final int rl_price_filter_list_group = 0x7f0a05a1; // id:rl_price_filter_list_group

  public static final int rl_price_group = 0x7f0a05a2; // id:rl_price_group

  public static final int rl_privilege_member = 0x7f0a05a3; // id:rl_privilege_member

  public static final int rl_product_info_group = 0x7f0a05a4; // id:rl_product_info_group

  public static final int rl_progress = 0x7f0a05a5; // id:rl_progress

  public static final int rl_promotion_and_sales = 0x7f0a05a6; // id:rl_promotion_and_sales

  public static final int rl_qty_price = 0x7f0a05a7; // id:rl_qty_price

  public static final int rl_rating_group = 0x7f0a05a8; // id:rl_rating_group

  public static final int rl_read_more = 0x7f0a05a9; // id:rl_read_more

  public static final int rl_recycler_layout = 0x7f0a05aa; // id:rl_recycler_layout

  public static final int rl_recyclerview = 0x7f0a05ab; // id:rl_recyclerview

  public static final int rl_reply_layout = 0x7f0a05ac; // id:rl_reply_layout

  public static final int rl_review_content = 0x7f0a05ad; // id:rl_review_content

  public static final int rl_review_group = 0x7f0a05ae; // id:rl_review_group

  public static final int rl_review_img = 0x7f0a05af; // id:rl_review_img

  public static final int rl_reviews_group = 0x7f0a05b0; // id:rl_reviews_group

  public static final int rl_scroll_content = 0x7f0a05b1; // id:rl_scroll_content

  public static final int rl_search_bar = 0x7f0a05b2; // id:rl_search_bar

  public static final int rl_search_bar_anim = 0x7f0a05b3; // id:rl_search_bar_anim

  public static final int rl_search_group = 0x7f0a05b4; // id:rl_search_group

  public static final int rl_search_result_title = 0x7f0a05b5; // id:rl_search_result_title

  public static final int rl_select = 0x7f0a05b6; // id:rl_select

  public static final int rl_shopping_cart = 0x7f0a05b7; // id:rl_shopping_cart

  public static final int rl_sms_methods = 0x7f0a05b8; // id:rl_sms_methods

  public static final int rl_sort_by_group = 0x7f0a05b9; // id:rl_sort_by_group

  public static final int rl_spu_img = 0x7f0a05ba; // id:rl_spu_img

  public static final int rl_step = 0x7f0a05bb; // id:rl_step

  public static final int rl_street_name_search_key = 0x7f0a05bc; // id:rl_street_name_search_key

  public static final int rl_style_group = 0x7f0a05bd; // id:rl_style_group

  public static final int rl_tab = 0x7f0a05be; // id:rl_tab

  public static final int rl_test_url = 0x7f0a05bf; // id:rl_test_url

  public static final int rl_title = 0x7f0a05c0; // id:rl_title

  public static final int rl_title_bar = 0x7f0a05c1; // id:rl_title_bar

  public static final int rl_title_group = 0x7f0a05c2; // id:rl_title_group

  public static final int rl_toolbar = 0x7f0a05c3; // id:rl_toolbar

  public static final int rl_toolbar_2 = 0x7f0a05c4; // id:rl_toolbar_2

  public static final int rl_toolbar_cart_group = 0x7f0a05c5; // id:rl_toolbar_cart_group

  public static final int rl_toolbar_group = 0x7f0a05c6; // id:rl_toolbar_group

  public static final int rl_toolbar_menu = 0x7f0a05c7; // id:rl_toolbar_menu

  public static final int rl_top_content = 0x7f0a05c8; // id:rl_top_content

  public static final int rl_top_holder_group = 0x7f0a05c9; // id:rl_top_holder_group

  public static final int rl_topic_group = 0x7f0a05ca; // id:rl_topic_group

  public static final int rl_total_content = 0x7f0a05cb; // id:rl_total_content

  public static final int rl_usd_language_english = 0x7f0a05cc; // id:rl_usd_language_english

  public static final int rl_wallet_coupons = 0x7f0a05cd; // id:rl_wallet_coupons

  public static final int rl_wallet_gift_rewards = 0x7f0a05ce; // id:rl_wallet_gift_rewards

  public static final int rl_wallet_spoints = 0x7f0a05cf; // id:rl_wallet_spoints

  public static final int rl_wallet_store_credit = 0x7f0a05d0; // id:rl_wallet_store_credit

  public static final int rl_writeReview = 0x7f0a05d1; // id:rl_writeReview

  public static final int rounded = 0x7f0a05d2; // id:rounded

  public static final int row = 0x7f0a05d3; // id:row

  public static final int row_index_key = 0x7f0a05d4; // id:row_index_key

  public static final int row_reverse = 0x7f0a05d5; // id:row_reverse

  public static final int rtl = 0x7f0a05d6; // id:rtl

  public static final int rtv_total_spoint = 0x7f0a05d7; // id:rtv_total_spoint

  public static final int rv_address_list = 0x7f0a05d8; // id:rv_address_list

  public static final int rv_attach_file = 0x7f0a05d9; // id:rv_attach_file

  public static final int rv_brand = 0x7f0a05da; // id:rv_brand

  public static final int rv_calendar = 0x7f0a05db; // id:rv_calendar

  public static final int rv_content = 0x7f0a05dc; // id:rv_content

  public static final int rv_feature_brands = 0x7f0a05dd; // id:rv_feature_brands

  public static final int rv_image = 0x7f0a05de; // id:rv_image

  public static final int rv_img = 0x7f0a05df; // id:rv_img

  public static final int rv_img_list = 0x7f0a05e0; // id:rv_img_list

  public static final int rv_list = 0x7f0a05e1; // id:rv_list

  public static final int rv_recyclerView_group = 0x7f0a05e2; // id:rv_recyclerView_group

  public static final int rv_tag_list = 0x7f0a05e3; // id:rv_tag_list

  public static final int rv_upload = 0x7f0a05e4; // id:rv_upload

  public static final int s_per_item = 0x7f0a05e5; // id:s_per_item

  public static final int s_per_item_value = 0x7f0a05e6; // id:s_per_item_value

  public static final int s_tv_off = 0x7f0a05e7; // id:s_tv_off

  public static final int s_tv_percent_value = 0x7f0a05e8; // id:s_tv_percent_value

  public static final int sandbox = 0x7f0a05e9; // id:sandbox

  public static final int satellite = 0x7f0a05ea; // id:satellite

  public static final int save_non_transition_alpha = 0x7f0a05eb; // id:save_non_transition_alpha

  public static final int save_overlay_view = 0x7f0a05ec; // id:save_overlay_view

  public static final int sawtooth = 0x7f0a05ed; // id:sawtooth

  public static final int sb_switch = 0x7f0a05ee; // id:sb_switch

  public static final int scale = 0x7f0a05ef; // id:scale

  public static final int screen = 0x7f0a05f0; // id:screen

  public static final int scroll = 0x7f0a05f1; // id:scroll

  public static final int scrollIndicatorDown = 0x7f0a05f2; // id:scrollIndicatorDown

  public static final int scrollIndicatorUp = 0x7f0a05f3; // id:scrollIndicatorUp

  public static final int scrollView = 0x7f0a05f4; // id:scrollView

  public static final int scrollable = 0x7f0a05f5; // id:scrollable

  public static final int search_badge = 0x7f0a05f6; // id:search_badge

  public static final int search_bar = 0x7f0a05f7; // id:search_bar

  public static final int search_button = 0x7f0a05f8; // id:search_button

  public static final int search_close_btn = 0x7f0a05f9; // id:search_close_btn

  public static final int search_description = 0x7f0a05fa; // id:search_description

  public static final int search_description_view = 0x7f0a05fb; // id:search_description_view

  public static final int search_edit_frame = 0x7f0a05fc; // id:search_edit_frame

  public static final int search_faq_recycler_view = 0x7f0a05fd; // id:search_faq_recycler_view

  public static final int search_go_btn = 0x7f0a05fe; // id:search_go_btn

  public static final int search_group = 0x7f0a05ff; // id:search_group

  public static final int search_mag_icon = 0x7f0a0600; // id:search_mag_icon

  public static final int search_plate = 0x7f0a0601; // id:search_plate

  public static final int search_result_view = 0x7f0a0602; // id:search_result_view

  public static final int search_src_text = 0x7f0a0603; // id:search_src_text

  public static final int search_tool_bar = 0x7f0a0604; // id:search_tool_bar

  public static final int search_view = 0x7f0a0605; // id:search_view

  public static final int search_voice_btn = 0x7f0a0606; // id:search_voice_btn

  public static final int select_brand_view = 0x7f0a0607; // id:select_brand_view

  public static final int select_dialog_listview = 0x7f0a0608; // id:select_dialog_listview

  public static final int select_model_view = 0x7f0a0609; // id:select_model_view

  public static final int selected = 0x7f0a060a; // id:selected

  public static final int selectionDetails = 0x7f0a060b; // id:selectionDetails

  public static final int selection_type = 0x7f0a060c; // id:selection_type

  public static final int sendBindPhoneVerCodeFragment = 0x7f0a060d; // id:sendBindPhoneVerCodeFragment

  public static final int sent_it_again = 0x7f0a060e; // id:sent_it_again

  public static final int sfl_plus_member = 0x7f0a060f; // id:sfl_plus_member

  public static final int sgl_banner_product_bg1 = 0x7f0a0610; // id:sgl_banner_product_bg1

  public static final int sgl_banner_product_bg2 = 0x7f0a0611; // id:sgl_banner_product_bg2

  public static final int shader = 0x7f0a0612; // id:shader

  public static final int sharedValueSet = 0x7f0a0613; // id:sharedValueSet

  public static final int sharedValueUnset = 0x7f0a0614; // id:sharedValueUnset

  public static final int shortcut = 0x7f0a0615; // id:shortcut

  public static final int showCustom = 0x7f0a0616; // id:showCustom

  public static final int showHome = 0x7f0a0617; // id:showHome

  public static final int showTitle = 0x7f0a0618; // id:showTitle

  public static final int signInFragment = 0x7f0a0619; // id:signInFragment

  public static final int signup_button = 0x7f0a061a; // id:signup_button

  public static final int signup_confirm_form = 0x7f0a061b; // id:signup_confirm_form

  public static final int signup_confirm_view = 0x7f0a061c; // id:signup_confirm_view

  public static final int signup_form = 0x7f0a061d; // id:signup_form

  public static final int signup_layout = 0x7f0a061e; // id:signup_layout

  public static final int signup_message = 0x7f0a061f; // id:signup_message

  public static final int signup_view = 0x7f0a0620; // id:signup_view

  public static final int sin = 0x7f0a0621; // id:sin

  public static final int skipCollapsed = 0x7f0a0622; // id:skipCollapsed

  public static final int skipped = 0x7f0a0623; // id:skipped

  public static final int slide = 0x7f0a0624; // id:slide

  public static final int sliding_pane_detail_container = 0x7f0a0625; // id:sliding_pane_detail_container

  public static final int sliding_pane_layout = 0x7f0a0626; // id:sliding_pane_layout

  public static final int small = 0x7f0a0627; // id:small

  public static final int snackbar_action = 0x7f0a0628; // id:snackbar_action

  public static final int snackbar_text = 0x7f0a0629; // id:snackbar_text

  public static final int snap = 0x7f0a062a; // id:snap

  public static final int snapMargins = 0x7f0a062b; // id:snapMargins

  public static final int south = 0x7f0a062c; // id:south

  public static final int sp_return_method = 0x7f0a062d; // id:sp_return_method

  public static final int sp_return_reason = 0x7f0a062e; // id:sp_return_reason

  public static final int space_around = 0x7f0a062f; // id:space_around

  public static final int space_between = 0x7f0a0630; // id:space_between

  public static final int space_evenly = 0x7f0a0631; // id:space_evenly

  public static final int spacer = 0x7f0a0632; // id:spacer

  public static final int special_effects_controller_view_tag = 0x7f0a0633; // id:special_effects_controller_view_tag

  public static final int spline = 0x7f0a0634; // id:spline

  public static final int split_action_bar = 0x7f0a0635; // id:split_action_bar

  public static final int spread = 0x7f0a0636; // id:spread

  public static final int spread_inside = 0x7f0a0637; // id:spread_inside

  public static final int spring = 0x7f0a0638; // id:spring

  public static final int square = 0x7f0a0639; // id:square

  public static final int src_atop = 0x7f0a063a; // id:src_atop

  public static final int src_in = 0x7f0a063b; // id:src_in

  public static final int src_over = 0x7f0a063c; // id:src_over

  public static final int srl_img = 0x7f0a063d; // id:srl_img

  public static final int standard = 0x7f0a063e; // id:standard

  public static final int start = 0x7f0a063f; // id:start

  public static final int startHorizontal = 0x7f0a0640; // id:startHorizontal

  public static final int startToEnd = 0x7f0a0641; // id:startToEnd

  public static final int startVertical = 0x7f0a0642; // id:startVertical

  public static final int staticLayout = 0x7f0a0643; // id:staticLayout

  public static final int staticPostLayout = 0x7f0a0644; // id:staticPostLayout

  public static final int status_bar_latest_event_content = 0x7f0a0645; // id:status_bar_latest_event_content

  public static final int stop = 0x7f0a0646; // id:stop

  public static final int stretch = 0x7f0a0647; // id:stretch

  public static final int strict_sandbox = 0x7f0a0648; // id:strict_sandbox

  public static final int stv_discover_more = 0x7f0a0649; // id:stv_discover_more

  public static final int stv_search_history = 0x7f0a064a; // id:stv_search_history

  public static final int submenuarrow = 0x7f0a064b; // id:submenuarrow

  public static final int submit_area = 0x7f0a064c; // id:submit_area

  public static final int submit_button = 0x7f0a064d; // id:submit_button

  public static final int supportScrollUp = 0x7f0a064e; // id:supportScrollUp

  public static final int sv_content = 0x7f0a064f; // id:sv_content

  public static final int sw_coupons = 0x7f0a0650; // id:sw_coupons

  public static final int sw_customer_service = 0x7f0a0651; // id:sw_customer_service

  public static final int sw_email_methods = 0x7f0a0652; // id:sw_email_methods

  public static final int sw_logistic = 0x7f0a0653; // id:sw_logistic

  public static final int sw_package_opened = 0x7f0a0654; // id:sw_package_opened

  public static final int sw_promotion_and_sales = 0x7f0a0655; // id:sw_promotion_and_sales

  public static final int sw_same_as_shipping_address = 0x7f0a0656; // id:sw_same_as_shipping_address

  public static final int sw_save_next_payment = 0x7f0a0657; // id:sw_save_next_payment

  public static final int sw_set_default = 0x7f0a0658; // id:sw_set_default

  public static final int sw_shopping_cart = 0x7f0a0659; // id:sw_shopping_cart

  public static final int sw_sms_methods = 0x7f0a065a; // id:sw_sms_methods

  public static final int sw_use_store_credits = 0x7f0a065b; // id:sw_use_store_credits

  public static final int swipeRefreshLayout = 0x7f0a065c; // id:swipeRefreshLayout

  public static final int tabMode = 0x7f0a065d; // id:tabMode

  public static final int tab_layout = 0x7f0a065e; // id:tab_layout

  public static final int tag_accessibility_actions = 0x7f0a065f; // id:tag_accessibility_actions

  public static final int tag_accessibility_clickable_spans = 0x7f0a0660; // id:tag_accessibility_clickable_spans

  public static final int tag_accessibility_heading = 0x7f0a0661; // id:tag_accessibility_heading

  public static final int tag_accessibility_pane_title = 0x7f0a0662; // id:tag_accessibility_pane_title

  public static final int tag_on_apply_window_listener = 0x7f0a0663; // id:tag_on_apply_window_listener

  public static final int tag_on_receive_content_listener = 0x7f0a0664; // id:tag_on_receive_content_listener

  public static final int tag_on_receive_content_mime_types = 0x7f0a0665; // id:tag_on_receive_content_mime_types

  public static final int tag_screen_reader_focusable = 0x7f0a0666; // id:tag_screen_reader_focusable

  public static final int tag_state_description = 0x7f0a0667; // id:tag_state_description

  public static final int tag_text = 0x7f0a0668; // id:tag_text

  public static final int tag_transition_group = 0x7f0a0669; // id:tag_transition_group

  public static final int tag_unhandled_key_event_manager = 0x7f0a066a; // id:tag_unhandled_key_event_manager

  public static final int tag_unhandled_key_listeners = 0x7f0a066b; // id:tag_unhandled_key_listeners

  public static final int tag_window_insets_animation_callback = 0x7f0a066c; // id:tag_window_insets_animation_callback

  public static final int tb_brands_group = 0x7f0a066d; // id:tb_brands_group

  public static final int terrain = 0x7f0a066e; // id:terrain

  public static final int test = 0x7f0a066f; // id:test

  public static final int test_link = 0x7f0a0670; // id:test_link

  public static final int text = 0x7f0a0671; // id:text

  public static final int text2 = 0x7f0a0672; // id:text2

  public static final int textEnd = 0x7f0a0673; // id:textEnd

  public static final int textSpacerNoButtons = 0x7f0a0674; // id:textSpacerNoButtons

  public static final int textSpacerNoTitle = 0x7f0a0675; // id:textSpacerNoTitle

  public static final int textStart = 0x7f0a0676; // id:textStart

  public static final int textTop = 0x7f0a0677; // id:textTop

  public static final int text_input_end_icon = 0x7f0a0678; // id:text_input_end_icon

  public static final int text_input_error_icon = 0x7f0a0679; // id:text_input_error_icon

  public static final int text_input_start_icon = 0x7f0a067a; // id:text_input_start_icon

  public static final int textinput_counter = 0x7f0a067b; // id:textinput_counter

  public static final int textinput_error = 0x7f0a067c; // id:textinput_error

  public static final int textinput_helper_text = 0x7f0a067d; // id:textinput_helper_text

  public static final int textinput_placeholder = 0x7f0a067e; // id:textinput_placeholder

  public static final int textinput_prefix_text = 0x7f0a067f; // id:textinput_prefix_text

  public static final int textinput_suffix_text = 0x7f0a0680; // id:textinput_suffix_text

  public static final int time = 0x7f0a0681; // id:time

  public static final int title = 0x7f0a0682; // id:title

  public static final int titleDividerNoCustom = 0x7f0a0683; // id:titleDividerNoCustom

  public static final int title_template = 0x7f0a0684; // id:title_template

  public static final int tl_tab = 0x7f0a0685; // id:tl_tab

  public static final int toggle = 0x7f0a0686; // id:toggle

  public static final int toolbar = 0x7f0a0687; // id:toolbar

  public static final int toolbar_backimg = 0x7f0a0688; // id:toolbar_backimg

  public static final int toolbar_search_et_input = 0x7f0a0689; // id:toolbar_search_et_input

  public static final int top = 0x7f0a068a; // id:top

  public static final int topLeft = 0x7f0a068b; // id:topLeft

  public static final int topPanel = 0x7f0a068c; // id:topPanel

  public static final int topRight = 0x7f0a068d; // id:topRight

  public static final int touch_outside = 0x7f0a068e; // id:touch_outside

  public static final int transitionToEnd = 0x7f0a068f; // id:transitionToEnd

  public static final int transitionToStart = 0x7f0a0690; // id:transitionToStart

  public static final int transition_clip = 0x7f0a0691; // id:transition_clip

  public static final int transition_current_scene = 0x7f0a0692; // id:transition_current_scene

  public static final int transition_image_transform = 0x7f0a0693; // id:transition_image_transform

  public static final int transition_layout_save = 0x7f0a0694; // id:transition_layout_save

  public static final int transition_pause_alpha = 0x7f0a0695; // id:transition_pause_alpha

  public static final int transition_position = 0x7f0a0696; // id:transition_position

  public static final int transition_scene_layoutid_cache = 0x7f0a0697; // id:transition_scene_layoutid_cache

  public static final int transition_transform = 0x7f0a0698; // id:transition_transform

  public static final int triangle = 0x7f0a0699; // id:triangle

  /**
   * The tv_ names form the largest block by shared prefix, from tv_account at 0x69a to
   * tv_your_transaction_history at 0x872. That is 473 values (0x872 - 0x69a + 1).
   */
  public static final int tv_account = 0x7f0a069a; // id:tv_account

  public static final int tv_account_desc = 0x7f0a069b; // id:tv_account_desc

  public static final int tv_account_information = 0x7f0a069c; // id:tv_account_information

  public static final int tv_account_name = 0x7f0a069d; // id:tv_account_name

  public static final int tv_account_setting = 0x7f0a069e; // id:tv_account_setting

  public static final int tv_active_time = 0x7f0a069f; // id:tv_active_time

  public static final int tv_ad_content = 0x7f0a06a0; // id:tv_ad_content

  public static final int tv_add = 0x7f0a06a1; // id:tv_add

  public static final int tv_address = 0x7f0a06a2; // id:tv_address

  public static final int tv_address_book = 0x7f0a06a3; // id:tv_address_book

  public static final int tv_after_coupon_discount_title = 0x7f0a06a4; // id:tv_after_coupon_discount_title

  public static final int tv_after_coupon_discount_value = 0x7f0a06a5; // id:tv_after_coupon_discount_value

  public static final int tv_agree_error = 0x7f0a06a6; // id:tv_agree_error

  public static final int tv_agreement_tips = 0x7f0a06a7; // id:tv_agreement_tips

  public static final int tv_air_stage_offices_list = 0x7f0a06a8; // id:tv_air_stage_offices_list

  public static final int tv_alert_tips = 0x7f0a06a9; // id:tv_alert_tips

  public static final int tv_amount = 0x7f0a06aa; // id:tv_amount

  public static final int tv_answer = 0x7f0a06ab; // id:tv_answer

  public static final int tv_attach_file_title = 0x7f0a06ac; // id:tv_attach_file_title

  public static final int tv_best_sellers = 0x7f0a06ad; // id:tv_best_sellers

  public static final int tv_best_value_label = 0x7f0a06ae; // id:tv_best_value_label

  public static final int tv_billing_address = 0x7f0a06af; // id:tv_billing_address

  public static final int tv_billing_address_name = 0x7f0a06b0; // id:tv_billing_address_name

  public static final int tv_bold_content = 0x7f0a06b1; // id:tv_bold_content

  public static final int tv_bottom_notice = 0x7f0a06b2; // id:tv_bottom_notice

  public static final int tv_brand_desc = 0x7f0a06b3; // id:tv_brand_desc

  public static final int tv_brand_name = 0x7f0a06b4; // id:tv_brand_name

  public static final int tv_brand_select = 0x7f0a06b5; // id:tv_brand_select

  public static final int tv_brands_groups_title = 0x7f0a06b6; // id:tv_brands_groups_title

  public static final int tv_btn_add_to_cart = 0x7f0a06b7; // id:tv_btn_add_to_cart

  public static final int tv_btn_check_in = 0x7f0a06b8; // id:tv_btn_check_in

  public static final int tv_btn_check_in_bonus = 0x7f0a06b9; // id:tv_btn_check_in_bonus

  public static final int tv_btn_edit = 0x7f0a06ba; // id:tv_btn_edit

  public static final int tv_btn_join_plus = 0x7f0a06bb; // id:tv_btn_join_plus

  public static final int tv_btn_remove = 0x7f0a06bc; // id:tv_btn_remove

  public static final int tv_btn_resend = 0x7f0a06bd; // id:tv_btn_resend

  public static final int tv_btn_send_code = 0x7f0a06be; // id:tv_btn_send_code

  public static final int tv_btn_shop_now = 0x7f0a06bf; // id:tv_btn_shop_now

  public static final int tv_btn_sign_in = 0x7f0a06c0; // id:tv_btn_sign_in

  public static final int tv_btn_view_cart = 0x7f0a06c1; // id:tv_btn_view_cart

  public static final int tv_cad = 0x7f0a06c2; // id:tv_cad

  public static final int tv_cad_english = 0x7f0a06c3; // id:tv_cad_english

  public static final int tv_cad_french = 0x7f0a06c4; // id:tv_cad_french

  public static final int tv_call_us = 0x7f0a06c5; // id:tv_call_us

  public static final int tv_can_get_tips = 0x7f0a06c6; // id:tv_can_get_tips

  public static final int tv_cancel = 0x7f0a06c7; // id:tv_cancel

  public static final int tv_cancel_order_id = 0x7f0a06c8; // id:tv_cancel_order_id

  public static final int tv_cancel_order_tips = 0x7f0a06c9; // id:tv_cancel_order_tips

  public static final int tv_cart_btn_learn_more = 0x7f0a06ca; // id:tv_cart_btn_learn_more

  public static final int tv_cart_desc = 0x7f0a06cb; // id:tv_cart_desc

  public static final int tv_cart_empty_desc = 0x7f0a06cc; // id:tv_cart_empty_desc

  public static final int tv_cart_empty_title = 0x7f0a06cd; // id:tv_cart_empty_title

  public static final int tv_cart_error = 0x7f0a06ce; // id:tv_cart_error

  public static final int tv_cart_num = 0x7f0a06cf; // id:tv_cart_num

  public static final int tv_cash_logo = 0x7f0a06d0; // id:tv_cash_logo

  public static final int tv_cash_value = 0x7f0a06d1; // id:tv_cash_value

  public static final int tv_catalog_name = 0x7f0a06d2; // id:tv_catalog_name

  public static final int tv_category = 0x7f0a06d3; // id:tv_category

  public static final int tv_category_title = 0x7f0a06d4; // id:tv_category_title

  public static final int tv_change_email = 0x7f0a06d5; // id:tv_change_email

  public static final int tv_change_password = 0x7f0a06d6; // id:tv_change_password

  public static final int tv_change_shipping_address = 0x7f0a06d7; // id:tv_change_shipping_address

  public static final int tv_check_email_desc = 0x7f0a06d8; // id:tv_check_email_desc

  public static final int tv_clash_per_item_logo = 0x7f0a06d9; // id:tv_clash_per_item_logo

  public static final int tv_clash_per_item_value = 0x7f0a06da; // id:tv_clash_per_item_value

  public static final int tv_comments = 0x7f0a06db; // id:tv_comments

  public static final int tv_comments_title = 0x7f0a06dc; // id:tv_comments_title

  public static final int tv_company_organization = 0x7f0a06dd; // id:tv_company_organization

  public static final int tv_competitive_factors = 0x7f0a06de; // id:tv_competitive_factors

  public static final int tv_confirm = 0x7f0a06df; // id:tv_confirm

  public static final int tv_congratulations = 0x7f0a06e0; // id:tv_congratulations

  public static final int tv_contact_us = 0x7f0a06e1; // id:tv_contact_us

  public static final int tv_contact_us_title = 0x7f0a06e2; // id:tv_contact_us_title

  public static final int tv_content = 0x7f0a06e3; // id:tv_content

  public static final int tv_coupon_apply_tips = 0x7f0a06e4; // id:tv_coupon_apply_tips

  public static final int tv_coupon_code_account = 0x7f0a06e5; // id:tv_coupon_code_account

  public static final int tv_coupon_discount_title = 0x7f0a06e6; // id:tv_coupon_discount_title

  public static final int tv_coupon_discount_value = 0x7f0a06e7; // id:tv_coupon_discount_value

  public static final int tv_coupon_received = 0x7f0a06e8; // id:tv_coupon_received

  public static final int tv_coupon_recommend = 0x7f0a06e9; // id:tv_coupon_recommend

  public static final int tv_coupon_save = 0x7f0a06ea; // id:tv_coupon_save

  public static final int tv_coupon_title = 0x7f0a06eb; // id:tv_coupon_title

  public static final int tv_coupon_value = 0x7f0a06ec; // id:tv_coupon_value

  public static final int tv_coupons = 0x7f0a06ed; // id:tv_coupons

  public static final int tv_coupons_tips = 0x7f0a06ee; // id:tv_coupons_tips

  public static final int tv_create_account = 0x7f0a06ef; // id:tv_create_account

  public static final int tv_customer_name = 0x7f0a06f0; // id:tv_customer_name

  public static final int tv_customer_service = 0x7f0a06f1; // id:tv_customer_service

  public static final int tv_customer_service_tips = 0x7f0a06f2; // id:tv_customer_service_tips

  public static final int tv_daily_bonus_tips = 0x7f0a06f3; // id:tv_daily_bonus_tips

  public static final int tv_daily_title = 0x7f0a06f4; // id:tv_daily_title

  public static final int tv_date = 0x7f0a06f5; // id:tv_date

  public static final int tv_day = 0x7f0a06f6; // id:tv_day

  public static final int tv_day_of_the_week = 0x7f0a06f7; // id:tv_day_of_the_week

  public static final int tv_deliver_method = 0x7f0a06f8; // id:tv_deliver_method

  public static final int tv_deliver_time = 0x7f0a06f9; // id:tv_deliver_time

  public static final int tv_deposit_title = 0x7f0a06fa; // id:tv_deposit_title

  public static final int tv_deposit_value = 0x7f0a06fb; // id:tv_deposit_value

  public static final int tv_desc = 0x7f0a06fc; // id:tv_desc

  public static final int tv_desc_content = 0x7f0a06fd; // id:tv_desc_content

  public static final int tv_desc_title = 0x7f0a06fe; // id:tv_desc_title

  public static final int tv_description = 0x7f0a06ff; // id:tv_description

  public static final int tv_detail = 0x7f0a0700; // id:tv_detail

  public static final int tv_disable_tips = 0x7f0a0701; // id:tv_disable_tips

  public static final int tv_discount = 0x7f0a0702; // id:tv_discount

  public static final int tv_discount_tag = 0x7f0a0703; // id:tv_discount_tag

  public static final int tv_discount_title = 0x7f0a0704; // id:tv_discount_title

  public static final int tv_discount_value = 0x7f0a0705; // id:tv_discount_value

  public static final int tv_divide = 0x7f0a0706; // id:tv_divide

  public static final int tv_download_refund_receipt = 0x7f0a0707; // id:tv_download_refund_receipt

  public static final int tv_earn_spoint_tips = 0x7f0a0708; // id:tv_earn_spoint_tips

  public static final int tv_ehf_detail = 0x7f0a0709; // id:tv_ehf_detail

  public static final int tv_ehf_title = 0x7f0a070a; // id:tv_ehf_title

  public static final int tv_ehf_value = 0x7f0a070b; // id:tv_ehf_value

  public static final int tv_email = 0x7f0a070c; // id:tv_email

  public static final int tv_email_error = 0x7f0a070d; // id:tv_email_error

  public static final int tv_email_tips = 0x7f0a070e; // id:tv_email_tips

  public static final int tv_email_title = 0x7f0a070f; // id:tv_email_title

  public static final int tv_email_us = 0x7f0a0710; // id:tv_email_us

  public static final int tv_error = 0x7f0a0711; // id:tv_error

  public static final int tv_error_content = 0x7f0a0712; // id:tv_error_content

  public static final int tv_every_day_tips = 0x7f0a0713; // id:tv_every_day_tips

  public static final int tv_every_monday_tips = 0x7f0a0714; // id:tv_every_monday_tips

  public static final int tv_expired_date = 0x7f0a0715; // id:tv_expired_date

  public static final int tv_expired_tips = 0x7f0a0716; // id:tv_expired_tips

  public static final int tv_feature_brands_title = 0x7f0a0717; // id:tv_feature_brands_title

  public static final int tv_filter = 0x7f0a0718; // id:tv_filter

  public static final int tv_filter_name = 0x7f0a0719; // id:tv_filter_name

  public static final int tv_filter_title = 0x7f0a071a; // id:tv_filter_title

  public static final int tv_finder_no_result = 0x7f0a071b; // id:tv_finder_no_result

  public static final int tv_first_name = 0x7f0a071c; // id:tv_first_name

  public static final int tv_first_name_hint = 0x7f0a071d; // id:tv_first_name_hint

  public static final int tv_forgot_pwd = 0x7f0a071e; // id:tv_forgot_pwd

  public static final int tv_free_shipping_add = 0x7f0a071f; // id:tv_free_shipping_add

  public static final int tv_gift_content = 0x7f0a0720; // id:tv_gift_content

  public static final int tv_gift_desc = 0x7f0a0721; // id:tv_gift_desc

  public static final int tv_gift_name = 0x7f0a0722; // id:tv_gift_name

  public static final int tv_gift_product_name = 0x7f0a0723; // id:tv_gift_product_name

  public static final int tv_gift_product_status = 0x7f0a0724; // id:tv_gift_product_status

  public static final int tv_gift_qty = 0x7f0a0725; // id:tv_gift_qty

  public static final int tv_gift_reward_desc = 0x7f0a0726; // id:tv_gift_reward_desc

  public static final int tv_gift_rewards_title = 0x7f0a0727; // id:tv_gift_rewards_title

  public static final int tv_gift_rewards_value = 0x7f0a0728; // id:tv_gift_rewards_value

  public static final int tv_gift_title = 0x7f0a0729; // id:tv_gift_title

  public static final int tv_global = 0x7f0a072a; // id:tv_global

  public static final int tv_global_discount = 0x7f0a072b; // id:tv_global_discount

  public static final int tv_group_title = 0x7f0a072c; // id:tv_group_title

  public static final int tv_help_center = 0x7f0a072d; // id:tv_help_center

  public static final int tv_helpful = 0x7f0a072e; // id:tv_helpful

  public static final int tv_highlight_item = 0x7f0a072f; // id:tv_highlight_item

  public static final int tv_highlights_title = 0x7f0a0730; // id:tv_highlights_title

  public static final int tv_hint = 0x7f0a0731; // id:tv_hint

  public static final int tv_historical_price = 0x7f0a0732; // id:tv_historical_price

  public static final int tv_historical_price_horizontal = 0x7f0a0733; // id:tv_historical_price_horizontal

  public static final int tv_history = 0x7f0a0734; // id:tv_history

  public static final int tv_home = 0x7f0a0735; // id:tv_home

  public static final int tv_hour_title = 0x7f0a0736; // id:tv_hour_title

  public static final int tv_img_num = 0x7f0a0737; // id:tv_img_num

  public static final int tv_img_title = 0x7f0a0738; // id:tv_img_title

  public static final int tv_img_title_2 = 0x7f0a0739; // id:tv_img_title_2

  public static final int tv_in_stock = 0x7f0a073a; // id:tv_in_stock

  public static final int tv_info = 0x7f0a073b; // id:tv_info

  public static final int tv_input_desc = 0x7f0a073c; // id:tv_input_desc

  public static final int tv_input_title = 0x7f0a073d; // id:tv_input_title

  public static final int tv_is_default = 0x7f0a073e; // id:tv_is_default

  public static final int tv_item = 0x7f0a073f; // id:tv_item

  public static final int tv_item_name = 0x7f0a0740; // id:tv_item_name

  public static final int tv_item_num = 0x7f0a0741; // id:tv_item_num

  public static final int tv_item_redeem_point = 0x7f0a0742; // id:tv_item_redeem_point

  public static final int tv_item_total = 0x7f0a0743; // id:tv_item_total

  public static final int tv_items = 0x7f0a0744; // id:tv_items

  public static final int tv_label_1 = 0x7f0a0745; // id:tv_label_1

  public static final int tv_label_2 = 0x7f0a0746; // id:tv_label_2

  public static final int tv_language = 0x7f0a0747; // id:tv_language

  public static final int tv_last_name = 0x7f0a0748; // id:tv_last_name

  public static final int tv_last_name_hint = 0x7f0a0749; // id:tv_last_name_hint

  public static final int tv_latest_update = 0x7f0a074a; // id:tv_latest_update

  public static final int tv_leaf_name = 0x7f0a074b; // id:tv_leaf_name

  public static final int tv_learn_more = 0x7f0a074c; // id:tv_learn_more

  public static final int tv_limited = 0x7f0a074d; // id:tv_limited

  public static final int tv_list_price = 0x7f0a074e; // id:tv_list_price

  public static final int tv_list_price_2 = 0x7f0a074f; // id:tv_list_price_2

  public static final int tv_list_title = 0x7f0a0750; // id:tv_list_title

  public static final int tv_load_more_tips = 0x7f0a0751; // id:tv_load_more_tips

  public static final int tv_loading_result_tips = 0x7f0a0752; // id:tv_loading_result_tips

  public static final int tv_local = 0x7f0a0753; // id:tv_local

  public static final int tv_logistic = 0x7f0a0754; // id:tv_logistic

  public static final int tv_logistic_tips = 0x7f0a0755; // id:tv_logistic_tips

  public static final int tv_logout_privilege_title = 0x7f0a0756; // id:tv_logout_privilege_title

  public static final int tv_market_price = 0x7f0a0757; // id:tv_market_price

  public static final int tv_max_qty = 0x7f0a0758; // id:tv_max_qty

  public static final int tv_max_text = 0x7f0a0759; // id:tv_max_text

  public static final int tv_menu_item = 0x7f0a075a; // id:tv_menu_item

  public static final int tv_merge_tips = 0x7f0a075b; // id:tv_merge_tips

  public static final int tv_merge_tips_attention = 0x7f0a075c; // id:tv_merge_tips_attention

  public static final int tv_merge_title = 0x7f0a075d; // id:tv_merge_title

  public static final int tv_merge_wrong_number_tips = 0x7f0a075e; // id:tv_merge_wrong_number_tips

  public static final int tv_min_title = 0x7f0a075f; // id:tv_min_title

  public static final int tv_model = 0x7f0a0760; // id:tv_model

  public static final int tv_money = 0x7f0a0761; // id:tv_money

  public static final int tv_money_limited = 0x7f0a0762; // id:tv_money_limited

  public static final int tv_money_logo = 0x7f0a0763; // id:tv_money_logo

  public static final int tv_money_save_tips = 0x7f0a0764; // id:tv_money_save_tips

  public static final int tv_my_benefits = 0x7f0a0765; // id:tv_my_benefits

  public static final int tv_my_coupon = 0x7f0a0766; // id:tv_my_coupon

  public static final int tv_my_favorite = 0x7f0a0767; // id:tv_my_favorite

  public static final int tv_name = 0x7f0a0768; // id:tv_name

  public static final int tv_new_arrivals = 0x7f0a0769; // id:tv_new_arrivals

  public static final int tv_new_tag = 0x7f0a076a; // id:tv_new_tag

  public static final int tv_new_try_it_discount = 0x7f0a076b; // id:tv_new_try_it_discount

  public static final int tv_no_result_search_key = 0x7f0a076c; // id:tv_no_result_search_key

  public static final int tv_notice1 = 0x7f0a076d; // id:tv_notice1

  public static final int tv_notice2 = 0x7f0a076e; // id:tv_notice2

  public static final int tv_notifications = 0x7f0a076f; // id:tv_notifications

  public static final int tv_now_environment = 0x7f0a0770; // id:tv_now_environment

  public static final int tv_num_in_stock = 0x7f0a0771; // id:tv_num_in_stock

  public static final int tv_num_limited_text = 0x7f0a0772; // id:tv_num_limited_text

  public static final int tv_number = 0x7f0a0773; // id:tv_number

  public static final int tv_off = 0x7f0a0774; // id:tv_off

  public static final int tv_on_sale = 0x7f0a0775; // id:tv_on_sale

  public static final int tv_optional = 0x7f0a0776; // id:tv_optional

  public static final int tv_options_tips = 0x7f0a0777; // id:tv_options_tips

  public static final int tv_order = 0x7f0a0778; // id:tv_order

  public static final int tv_order_date = 0x7f0a0779; // id:tv_order_date

  public static final int tv_order_details = 0x7f0a077a; // id:tv_order_details

  public static final int tv_order_history = 0x7f0a077b; // id:tv_order_history

  public static final int tv_order_num = 0x7f0a077c; // id:tv_order_num

  public static final int tv_order_number = 0x7f0a077d; // id:tv_order_number

  public static final int tv_order_place = 0x7f0a077e; // id:tv_order_place

  public static final int tv_order_place_date = 0x7f0a077f; // id:tv_order_place_date

  public static final int tv_order_product_model = 0x7f0a0780; // id:tv_order_product_model

  public static final int tv_order_product_name = 0x7f0a0781; // id:tv_order_product_name

  public static final int tv_order_product_price = 0x7f0a0782; // id:tv_order_product_price

  public static final int tv_order_product_quantity = 0x7f0a0783; // id:tv_order_product_quantity

  public static final int tv_order_status = 0x7f0a0784; // id:tv_order_status

  public static final int tv_other_pickup_person_name_title = 0x7f0a0785; // id:tv_other_pickup_person_name_title

  public static final int tv_other_pickup_person_name_value = 0x7f0a0786; // id:tv_other_pickup_person_name_value

  public static final int tv_other_pickup_pickup_at_title = 0x7f0a0787; // id:tv_other_pickup_pickup_at_title

  public static final int tv_other_pickup_pickup_at_value = 0x7f0a0788; // id:tv_other_pickup_pickup_at_value

  public static final int tv_other_pickup_pickup_at_value2 = 0x7f0a0789; // id:tv_other_pickup_pickup_at_value2

  public static final int tv_other_pickup_point_name = 0x7f0a078a; // id:tv_other_pickup_point_name

  public static final int tv_other_pickup_second_person_name_title = 0x7f0a078b; // id:tv_other_pickup_second_person_name_title

  public static final int tv_other_pickup_second_person_name_value = 0x7f0a078c; // id:tv_other_pickup_second_person_name_value

  public static final int tv_out_of_stock = 0x7f0a078d; // id:tv_out_of_stock

  public static final int tv_package_opened = 0x7f0a078e; // id:tv_package_opened

  public static final int tv_package_opened_title = 0x7f0a078f; // id:tv_package_opened_title

  public static final int tv_pay_by_other = 0x7f0a0790; // id:tv_pay_by_other

  public static final int tv_payment = 0x7f0a0791; // id:tv_payment

  public static final int tv_paypal_account = 0x7f0a0792; // id:tv_paypal_account

  public static final int tv_per_item = 0x7f0a0793; // id:tv_per_item

  public static final int tv_percent_logo = 0x7f0a0794; // id:tv_percent_logo

  public static final int tv_percent_value = 0x7f0a0795; // id:tv_percent_value

  public static final int tv_phone_num = 0x7f0a0796; // id:tv_phone_num

  public static final int tv_photo_num = 0x7f0a0797; // id:tv_photo_num

  public static final int tv_pickup_person = 0x7f0a0798; // id:tv_pickup_person

  public static final int tv_pickup_person_value = 0x7f0a0799; // id:tv_pickup_person_value

  public static final int tv_pickup_time = 0x7f0a079a; // id:tv_pickup_time

  public static final int tv_pickup_time_title = 0x7f0a079b; // id:tv_pickup_time_title

  public static final int tv_plus_countdown = 0x7f0a079c; // id:tv_plus_countdown

  public static final int tv_plus_discount_title = 0x7f0a079d; // id:tv_plus_discount_title

  public static final int tv_plus_discount_value = 0x7f0a079e; // id:tv_plus_discount_value

  public static final int tv_plus_expired_date = 0x7f0a079f; // id:tv_plus_expired_date

  public static final int tv_plus_help = 0x7f0a07a0; // id:tv_plus_help

  public static final int tv_plus_item_total = 0x7f0a07a1; // id:tv_plus_item_total

  public static final int tv_plus_price = 0x7f0a07a2; // id:tv_plus_price

  public static final int tv_plus_product_name = 0x7f0a07a3; // id:tv_plus_product_name

  public static final int tv_plus_product_price = 0x7f0a07a4; // id:tv_plus_product_price

  public static final int tv_plus_product_quantity = 0x7f0a07a5; // id:tv_plus_product_quantity

  public static final int tv_plus_recommend_bottom_bar = 0x7f0a07a6; // id:tv_plus_recommend_bottom_bar

  public static final int tv_plus_save = 0x7f0a07a7; // id:tv_plus_save

  public static final int tv_plus_save_value = 0x7f0a07a8; // id:tv_plus_save_value

  public static final int tv_plus_tips = 0x7f0a07a9; // id:tv_plus_tips

  public static final int tv_plus_title = 0x7f0a07aa; // id:tv_plus_title

  public static final int tv_policy = 0x7f0a07ab; // id:tv_policy

  public static final int tv_posted_time = 0x7f0a07ac; // id:tv_posted_time

  public static final int tv_price = 0x7f0a07ad; // id:tv_price

  public static final int tv_price_desc = 0x7f0a07ae; // id:tv_price_desc

  public static final int tv_price_detail = 0x7f0a07af; // id:tv_price_detail

  public static final int tv_price_horizontal = 0x7f0a07b0; // id:tv_price_horizontal

  public static final int tv_printer_brand_title = 0x7f0a07b1; // id:tv_printer_brand_title

  public static final int tv_printer_brand_value = 0x7f0a07b2; // id:tv_printer_brand_value

  public static final int tv_printer_model_title = 0x7f0a07b3; // id:tv_printer_model_title

  public static final int tv_printer_model_value = 0x7f0a07b4; // id:tv_printer_model_value

  public static final int tv_privilege_expired_date = 0x7f0a07b5; // id:tv_privilege_expired_date

  public static final int tv_privilege_tips = 0x7f0a07b6; // id:tv_privilege_tips

  public static final int tv_privilege_title = 0x7f0a07b7; // id:tv_privilege_title

  public static final int tv_product_model = 0x7f0a07b8; // id:tv_product_model

  public static final int tv_product_name = 0x7f0a07b9; // id:tv_product_name

  public static final int tv_product_quantity = 0x7f0a07ba; // id:tv_product_quantity

  public static final int tv_progress_tips = 0x7f0a07bb; // id:tv_progress_tips

  public static final int tv_promotion_and_sales = 0x7f0a07bc; // id:tv_promotion_and_sales

  public static final int tv_promotion_and_sales_tips = 0x7f0a07bd; // id:tv_promotion_and_sales_tips

  public static final int tv_promotion_info = 0x7f0a07be; // id:tv_promotion_info

  public static final int tv_promotion_title = 0x7f0a07bf; // id:tv_promotion_title

  public static final int tv_qty = 0x7f0a07c0; // id:tv_qty

  public static final int tv_qty_input = 0x7f0a07c1; // id:tv_qty_input

  public static final int tv_quantity = 0x7f0a07c2; // id:tv_quantity

  public static final int tv_quantity_title = 0x7f0a07c3; // id:tv_quantity_title

  public static final int tv_question = 0x7f0a07c4; // id:tv_question

  public static final int tv_rating = 0x7f0a07c5; // id:tv_rating

  public static final int tv_rating_num = 0x7f0a07c6; // id:tv_rating_num

  public static final int tv_rating_tips = 0x7f0a07c7; // id:tv_rating_tips

  public static final int tv_rating_value = 0x7f0a07c8; // id:tv_rating_value

  public static final int tv_read_more = 0x7f0a07c9; // id:tv_read_more

  public static final int tv_reason = 0x7f0a07ca; // id:tv_reason

  public static final int tv_reason_title = 0x7f0a07cb; // id:tv_reason_title

  public static final int tv_recently_view_items = 0x7f0a07cc; // id:tv_recently_view_items

  public static final int tv_redeem_gift_num = 0x7f0a07cd; // id:tv_redeem_gift_num

  public static final int tv_redeem_information_tips = 0x7f0a07ce; // id:tv_redeem_information_tips

  public static final int tv_redeem_next = 0x7f0a07cf; // id:tv_redeem_next

  public static final int tv_redeem_now = 0x7f0a07d0; // id:tv_redeem_now

  public static final int tv_redeem_spoints = 0x7f0a07d1; // id:tv_redeem_spoints

  public static final int tv_refresh_tips = 0x7f0a07d2; // id:tv_refresh_tips

  public static final int tv_refund = 0x7f0a07d3; // id:tv_refund

  public static final int tv_refund_total_title = 0x7f0a07d4; // id:tv_refund_total_title

  public static final int tv_refund_total_value = 0x7f0a07d5; // id:tv_refund_total_value

  public static final int tv_release = 0x7f0a07d6; // id:tv_release

  public static final int tv_remote_location_tips = 0x7f0a07d7; // id:tv_remote_location_tips

  public static final int tv_remove_all = 0x7f0a07d8; // id:tv_remove_all

  public static final int tv_remove_items = 0x7f0a07d9; // id:tv_remove_items

  public static final int tv_reply = 0x7f0a07da; // id:tv_reply

  public static final int tv_reply_title = 0x7f0a07db; // id:tv_reply_title

  public static final int tv_result_title = 0x7f0a07dc; // id:tv_result_title

  public static final int tv_return_method = 0x7f0a07dd; // id:tv_return_method

  public static final int tv_return_method_title = 0x7f0a07de; // id:tv_return_method_title

  public static final int tv_return_reason_title = 0x7f0a07df; // id:tv_return_reason_title

  public static final int tv_review_content = 0x7f0a07e0; // id:tv_review_content

  public static final int tv_review_date = 0x7f0a07e1; // id:tv_review_date

  public static final int tv_review_filter_title = 0x7f0a07e2; // id:tv_review_filter_title

  public static final int tv_review_num = 0x7f0a07e3; // id:tv_review_num

  public static final int tv_review_rule_1 = 0x7f0a07e4; // id:tv_review_rule_1

  public static final int tv_review_rule_2 = 0x7f0a07e5; // id:tv_review_rule_2

  public static final int tv_review_rule_3 = 0x7f0a07e6; // id:tv_review_rule_3

  public static final int tv_review_rule_4 = 0x7f0a07e7; // id:tv_review_rule_4

  public static final int tv_review_rule_title = 0x7f0a07e8; // id:tv_review_rule_title

  public static final int tv_review_score = 0x7f0a07e9; // id:tv_review_score

  public static final int tv_review_thanks = 0x7f0a07ea; // id:tv_review_thanks

  public static final int tv_review_your_purchases = 0x7f0a07eb; // id:tv_review_your_purchases

  public static final int tv_reward_desc = 0x7f0a07ec; // id:tv_reward_desc

  public static final int tv_reward_title = 0x7f0a07ed; // id:tv_reward_title

  public static final int tv_rewards_tips = 0x7f0a07ee; // id:tv_rewards_tips

  public static final int tv_right_btn = 0x7f0a07ef; // id:tv_right_btn

  public static final int tv_sale_end_time = 0x7f0a07f0; // id:tv_sale_end_time

  public static final int tv_save_discount = 0x7f0a07f1; // id:tv_save_discount

  public static final int tv_search_item_name = 0x7f0a07f2; // id:tv_search_item_name

  public static final int tv_search_item_title = 0x7f0a07f3; // id:tv_search_item_title

  public static final int tv_search_result_title = 0x7f0a07f4; // id:tv_search_result_title

  public static final int tv_sec_title = 0x7f0a07f5; // id:tv_sec_title

  public static final int tv_see_all = 0x7f0a07f6; // id:tv_see_all

  public static final int tv_see_more = 0x7f0a07f7; // id:tv_see_more

  public static final int tv_select_coupon = 0x7f0a07f8; // id:tv_select_coupon

  public static final int tv_select_free_shipping_tips = 0x7f0a07f9; // id:tv_select_free_shipping_tips

  public static final int tv_select_name = 0x7f0a07fa; // id:tv_select_name

  public static final int tv_sell_price = 0x7f0a07fb; // id:tv_sell_price

  public static final int tv_sell_price_2 = 0x7f0a07fc; // id:tv_sell_price_2

  public static final int tv_sender_name = 0x7f0a07fd; // id:tv_sender_name

  public static final int tv_ship_time = 0x7f0a07fe; // id:tv_ship_time

  public static final int tv_shipment_details = 0x7f0a07ff; // id:tv_shipment_details

  public static final int tv_shipping_address = 0x7f0a0800; // id:tv_shipping_address

  public static final int tv_shipping_address_title = 0x7f0a0801; // id:tv_shipping_address_title

  public static final int tv_shipping_cost = 0x7f0a0802; // id:tv_shipping_cost

  public static final int tv_shipping_cost_title = 0x7f0a0803; // id:tv_shipping_cost_title

  public static final int tv_shipping_cost_value = 0x7f0a0804; // id:tv_shipping_cost_value

  public static final int tv_shipping_info = 0x7f0a0805; // id:tv_shipping_info

  public static final int tv_shipping_method = 0x7f0a0806; // id:tv_shipping_method

  public static final int tv_shipping_method_title = 0x7f0a0807; // id:tv_shipping_method_title

  public static final int tv_shipping_person_name = 0x7f0a0808; // id:tv_shipping_person_name

  public static final int tv_shipping_time = 0x7f0a0809; // id:tv_shipping_time

  public static final int tv_shipping_tips = 0x7f0a080a; // id:tv_shipping_tips

  public static final int tv_shipping_title = 0x7f0a080b; // id:tv_shipping_title

  public static final int tv_shop_by_department = 0x7f0a080c; // id:tv_shop_by_department

  public static final int tv_pelnelia_choice = 0x7f0a080d; // id:tv_pelnelia_choice

  public static final int tv_shopping_cart = 0x7f0a080e; // id:tv_shopping_cart

  public static final int tv_shopping_cart_tips = 0x7f0a080f; // id:tv_shopping_cart_tips

  public static final int tv_sign_in_tips = 0x7f0a0810; // id:tv_sign_in_tips

  public static final int tv_sign_out = 0x7f0a0811; // id:tv_sign_out

  public static final int tv_site = 0x7f0a0812; // id:tv_site

  public static final int tv_sms = 0x7f0a0813; // id:tv_sms

  public static final int tv_sms_tips = 0x7f0a0814; // id:tv_sms_tips

  public static final int tv_sort_by = 0x7f0a0815; // id:tv_sort_by

  public static final int tv_special_offer_title = 0x7f0a0816; // id:tv_special_offer_title

  public static final int tv_specification_content = 0x7f0a0817; // id:tv_specification_content

  public static final int tv_specification_title = 0x7f0a0818; // id:tv_specification_title

  public static final int tv_spoint_reduce = 0x7f0a0819; // id:tv_spoint_reduce

  public static final int tv_spoint_rewards = 0x7f0a081a; // id:tv_spoint_rewards

  public static final int tv_spoint_text = 0x7f0a081b; // id:tv_spoint_text

  public static final int tv_spoints_balance = 0x7f0a081c; // id:tv_spoints_balance

  public static final int tv_spoints_date = 0x7f0a081d; // id:tv_spoints_date

  public static final int tv_spoints_desc = 0x7f0a081e; // id:tv_spoints_desc

  public static final int tv_spoints_title = 0x7f0a081f; // id:tv_spoints_title

  public static final int tv_spoints_value = 0x7f0a0820; // id:tv_spoints_value

  public static final int tv_stars = 0x7f0a0821; // id:tv_stars

  public static final int tv_start_point_1 = 0x7f0a0822; // id:tv_start_point_1

  public static final int tv_start_point_2 = 0x7f0a0823; // id:tv_start_point_2

  public static final int tv_start_point_3 = 0x7f0a0824; // id:tv_start_point_3

  public static final int tv_state = 0x7f0a0825; // id:tv_state

  public static final int tv_status = 0x7f0a0826; // id:tv_status

  public static final int tv_step_1 = 0x7f0a0827; // id:tv_step_1

  public static final int tv_step_2 = 0x7f0a0828; // id:tv_step_2

  public static final int tv_step_3 = 0x7f0a0829; // id:tv_step_3

  public static final int tv_step_4 = 0x7f0a082a; // id:tv_step_4

  public static final int tv_stock_limit = 0x7f0a082b; // id:tv_stock_limit

  /**
   * tv_storeCredit (0x82c) comes before tv_store_credit_title (0x82d) because 'C' (0x43) sorts
   * below '_' (0x5f). These are separate ids even though both names read alike.
   */
  public static final int tv_storeCredit = 0x7f0a082c; // id:tv_storeCredit

  public static final int tv_store_credit_title = 0x7f0a082d; // id:tv_store_credit_title

  public static final int tv_store_credit_value = 0x7f0a082e; // id:tv_store_credit_value

  public static final int tv_store_credits_remaining = 0x7f0a082f; // id:tv_store_credits_remaining

  public static final int tv_store_credits_tips = 0x7f0a0830; // id:tv_store_credits_tips

  public static final int tv_store_credits_title = 0x7f0a0831; // id:tv_store_credits_title

  public static final int tv_store_credits_value = 0x7f0a0832; // id:tv_store_credits_value

  public static final int tv_store_title = 0x7f0a0833; // id:tv_store_title

  public static final int tv_street_name_search_key_title = 0x7f0a0834; // id:tv_street_name_search_key_title

  public static final int tv_subtitle = 0x7f0a0835; // id:tv_subtitle

  public static final int tv_subtotal_title = 0x7f0a0836; // id:tv_subtotal_title

  public static final int tv_subtotal_value = 0x7f0a0837; // id:tv_subtotal_value

  public static final int tv_success = 0x7f0a0838; // id:tv_success

  public static final int tv_success_desc = 0x7f0a0839; // id:tv_success_desc

  public static final int tv_tag = 0x7f0a083a; // id:tv_tag

  public static final int tv_tag_select = 0x7f0a083b; // id:tv_tag_select

  public static final int tv_tag_unselect = 0x7f0a083c; // id:tv_tag_unselect

  public static final int tv_tax = 0x7f0a083d; // id:tv_tax

  public static final int tv_tax1_title = 0x7f0a083e; // id:tv_tax1_title

  public static final int tv_tax1_value = 0x7f0a083f; // id:tv_tax1_value

  public static final int tv_tax2_title = 0x7f0a0840; // id:tv_tax2_title

  public static final int tv_tax2_value = 0x7f0a0841; // id:tv_tax2_value

  public static final int tv_tax_other_line = 0x7f0a0842; // id:tv_tax_other_line

  public static final int tv_tax_price_line = 0x7f0a0843; // id:tv_tax_price_line

  public static final int tv_test = 0x7f0a0844; // id:tv_test

  public static final int tv_test_url_title = 0x7f0a0845; // id:tv_test_url_title

  public static final int tv_tex_1_title = 0x7f0a0846; // id:tv_tex_1_title

  public static final int tv_tex_1_value = 0x7f0a0847; // id:tv_tex_1_value

  public static final int tv_tex_2_title = 0x7f0a0848; // id:tv_tex_2_title

  public static final int tv_tex_2_value = 0x7f0a0849; // id:tv_tex_2_value

  public static final int tv_text = 0x7f0a084a; // id:tv_text

  public static final int tv_thank_tips = 0x7f0a084b; // id:tv_thank_tips

  public static final int tv_time = 0x7f0a084c; // id:tv_time

  public static final int tv_tips = 0x7f0a084d; // id:tv_tips

  public static final int tv_tips1 = 0x7f0a084e; // id:tv_tips1

  public static final int tv_tips2 = 0x7f0a084f; // id:tv_tips2

  public static final int tv_tips3 = 0x7f0a0850; // id:tv_tips3

  /**
   * tv_title (0x851) is followed by tv_title1, tv_title2, tv_title_1 and tv_title_2 (0x852 to
   * 0x855). After the shared prefix, digits (0x31, 0x32) sort below '_' (0x5f), so the forms
   * without an underscore come first.
   */
  public static final int tv_title = 0x7f0a0851; // id:tv_title

  public static final int tv_title1 = 0x7f0a0852; // id:tv_title1

  public static final int tv_title2 = 0x7f0a0853; // id:tv_title2

  public static final int tv_title_1 = 0x7f0a0854; // id:tv_title_1

  public static final int tv_title_2 = 0x7f0a0855; // id:tv_title_2

  public static final int tv_title_sec = 0x7f0a0856; // id:tv_title_sec

  public static final int tv_to_wish_list = 0x7f0a0857; // id:tv_to_wish_list

  public static final int tv_toolbar_cart_num_point = 0x7f0a0858; // id:tv_toolbar_cart_num_point

  public static final int tv_toolbar_search_tips = 0x7f0a0859; // id:tv_toolbar_search_tips

  public static final int tv_toolbar_title = 0x7f0a085a; // id:tv_toolbar_title

  public static final int tv_total = 0x7f0a085b; // id:tv_total

  public static final int tv_total_dol_type = 0x7f0a085c; // id:tv_total_dol_type

  public static final int tv_total_title = 0x7f0a085d; // id:tv_total_title

  public static final int tv_total_value = 0x7f0a085e; // id:tv_total_value

  public static final int tv_touch_tips = 0x7f0a085f; // id:tv_touch_tips

  public static final int tv_transaction = 0x7f0a0860; // id:tv_transaction

  public static final int tv_usd_english = 0x7f0a0861; // id:tv_usd_english

  public static final int tv_user_name = 0x7f0a0862; // id:tv_user_name

  public static final int tv_valid_time = 0x7f0a0863; // id:tv_valid_time

  public static final int tv_validity = 0x7f0a0864; // id:tv_validity

  public static final int tv_validity_account = 0x7f0a0865; // id:tv_validity_account

  public static final int tv_view_all = 0x7f0a0866; // id:tv_view_all

  public static final int tv_view_exclusive_event = 0x7f0a0867; // id:tv_view_exclusive_event

  public static final int tv_view_tips = 0x7f0a0868; // id:tv_view_tips

  public static final int tv_warehouse_address = 0x7f0a0869; // id:tv_warehouse_address

  public static final int tv_warehouse_pickup_payment = 0x7f0a086a; // id:tv_warehouse_pickup_payment

  public static final int tv_warehouse_pickup_title = 0x7f0a086b; // id:tv_warehouse_pickup_title

  public static final int tv_warranty = 0x7f0a086c; // id:tv_warranty

  public static final int tv_warranty_tips = 0x7f0a086d; // id:tv_warranty_tips

  public static final int tv_year = 0x7f0a086e; // id:tv_year

  public static final int tv_you_may_like = 0x7f0a086f; // id:tv_you_may_like

  public static final int tv_you_may_like_title = 0x7f0a0870; // id:tv_you_may_like_title

  public static final int tv_your_email = 0x7f0a0871; // id:tv_your_email

  public static final int tv_your_transaction_history = 0x7f0a0872; // id:tv_your_transaction_history

  public static final int typeCircel = 0x7f0a0873; // id:typeCircel

  public static final int typeRectangle = 0x7f0a0874; // id:typeRectangle

  public static final int unchecked = 0x7f0a0875; // id:unchecked

  public static final int uniform = 0x7f0a0876; // id:uniform

  public static final int unknown = 0x7f0a0877; // id:unknown

  public static final int unlabeled = 0x7f0a0878; // id:unlabeled

  public static final int up = 0x7f0a0879; // id:up

  public static final int useLogo = 0x7f0a087a; // id:useLogo

  public static final int user_pool_sign_in_view_id = 0x7f0a087b; // id:user_pool_sign_in_view_id

  /**
   * vProductWaterFall (0x87c) sorts before every v_ name because 'P' is lower than '_'. It is a
   * different id from v_product_water_fall at 0x8b7, 59 positions later.
   */
  public static final int vProductWaterFall = 0x7f0a087c; // id:vProductWaterFall

  public static final int v_above_checkout_line = 0x7f0a087d; // id:v_above_checkout_line

  public static final int v_add_credit_card_group = 0x7f0a087e; // id:v_add_credit_card_group

  public static final int v_address_input_group = 0x7f0a087f; // id:v_address_input_group

  public static final int v_banner_bg_bottom = 0x7f0a0880; // id:v_banner_bg_bottom

  public static final int v_best_sellers_list = 0x7f0a0881; // id:v_best_sellers_list

  public static final int v_bg_bottom = 0x7f0a0882; // id:v_bg_bottom

  public static final int v_bg_content = 0x7f0a0883; // id:v_bg_content

  public static final int v_bg_printer_brand = 0x7f0a0884; // id:v_bg_printer_brand

  public static final int v_bg_printer_model = 0x7f0a0885; // id:v_bg_printer_model

  public static final int v_billing_address_input_group = 0x7f0a0886; // id:v_billing_address_input_group

  public static final int v_billing_address_line = 0x7f0a0887; // id:v_billing_address_line

  public static final int v_billing_information = 0x7f0a0888; // id:v_billing_information

  public static final int v_bottom_group_line = 0x7f0a0889; // id:v_bottom_group_line

  public static final int v_bottom_line = 0x7f0a088a; // id:v_bottom_line

  public static final int v_btn_divider = 0x7f0a088b; // id:v_btn_divider

  public static final int v_carousel_banner_place_holder = 0x7f0a088c; // id:v_carousel_banner_place_holder

  public static final int v_center_indicator = 0x7f0a088d; // id:v_center_indicator

  public static final int v_checkout_title = 0x7f0a088e; // id:v_checkout_title

  public static final int v_choose_credit_card_group = 0x7f0a088f; // id:v_choose_credit_card_group

  public static final int v_choose_delivery_group = 0x7f0a0890; // id:v_choose_delivery_group

  public static final int v_choose_shipping_address_group = 0x7f0a0891; // id:v_choose_shipping_address_group

  public static final int v_click_coupon_receive = 0x7f0a0892; // id:v_click_coupon_receive

  public static final int v_discount_tag = 0x7f0a0893; // id:v_discount_tag

  public static final int v_div = 0x7f0a0894; // id:v_div

  public static final int v_divider = 0x7f0a0895; // id:v_divider

  public static final int v_divider_bottom = 0x7f0a0896; // id:v_divider_bottom

  public static final int v_divider_top = 0x7f0a0897; // id:v_divider_top

  public static final int v_dotted = 0x7f0a0898; // id:v_dotted

  public static final int v_edit_text_bottom_line = 0x7f0a0899; // id:v_edit_text_bottom_line

  public static final int v_expired_label = 0x7f0a089a; // id:v_expired_label

  public static final int v_featured_space = 0x7f0a089b; // id:v_featured_space

  public static final int v_filter_title_divider = 0x7f0a089c; // id:v_filter_title_divider

  public static final int v_fold_bg = 0x7f0a089d; // id:v_fold_bg

  public static final int v_grid_line_1 = 0x7f0a089e; // id:v_grid_line_1

  public static final int v_grid_line_discount = 0x7f0a089f; // id:v_grid_line_discount

  public static final int v_grid_line_tax_bottom = 0x7f0a08a0; // id:v_grid_line_tax_bottom

  public static final int v_highlights = 0x7f0a08a1; // id:v_highlights

  public static final int v_indicator = 0x7f0a08a2; // id:v_indicator

  public static final int v_ink_toner_finder = 0x7f0a08a3; // id:v_ink_toner_finder

  public static final int v_item_divider = 0x7f0a08a4; // id:v_item_divider

  public static final int v_last_order = 0x7f0a08a5; // id:v_last_order

  public static final int v_line = 0x7f0a08a6; // id:v_line

  public static final int v_line_discount = 0x7f0a08a7; // id:v_line_discount

  public static final int v_line_ehf = 0x7f0a08a8; // id:v_line_ehf

  public static final int v_line_store_credits = 0x7f0a08a9; // id:v_line_store_credits

  public static final int v_line_tax = 0x7f0a08aa; // id:v_line_tax

  public static final int v_list_price_line = 0x7f0a08ab; // id:v_list_price_line

  public static final int v_member = 0x7f0a08ac; // id:v_member

  public static final int v_model_bottom_line = 0x7f0a08ad; // id:v_model_bottom_line

  public static final int v_new_arrivals_list = 0x7f0a08ae; // id:v_new_arrivals_list

  public static final int v_order_detail_function_btn = 0x7f0a08af; // id:v_order_detail_function_btn

  public static final int v_order_item_divider = 0x7f0a08b0; // id:v_order_item_divider

  public static final int v_order_summary = 0x7f0a08b1; // id:v_order_summary

  public static final int v_plus_item_top_line = 0x7f0a08b2; // id:v_plus_item_top_line

  public static final int v_plus_item_top_line_2 = 0x7f0a08b3; // id:v_plus_item_top_line_2

  public static final int v_plus_recommend = 0x7f0a08b4; // id:v_plus_recommend

  public static final int v_price_filter_indicator = 0x7f0a08b5; // id:v_price_filter_indicator

  public static final int v_product_options = 0x7f0a08b6; // id:v_product_options

  public static final int v_product_water_fall = 0x7f0a08b7; // id:v_product_water_fall

  public static final int v_review_head = 0x7f0a08b8; // id:v_review_head

  public static final int v_scene_channel_bar = 0x7f0a08b9; // id:v_scene_channel_bar

  public static final int v_shipping = 0x7f0a08ba; // id:v_shipping

  public static final int v_special_offer = 0x7f0a08bb; // id:v_special_offer

  public static final int v_store_credits_bottom_line = 0x7f0a08bc; // id:v_store_credits_bottom_line

  public static final int v_tab_bottom_line = 0x7f0a08bd; // id:v_tab_bottom_line

  public static final int v_title_bottom_line = 0x7f0a08be; // id:v_title_bottom_line

  public static final int v_top_bg = 0x7f0a08bf; // id:v_top_bg

  public static final int v_top_line = 0x7f0a08c0; // id:v_top_line

  public static final int v_top_list_margin = 0x7f0a08c1; // id:v_top_list_margin

  public static final int v_type_divider = 0x7f0a08c2; // id:v_type_divider

  public static final int v_verify_code_input = 0x7f0a08c3; // id:v_verify_code_input

  public static final int vertical = 0x7f0a08c4; // id:vertical

  public static final int vertical_only = 0x7f0a08c5; // id:vertical_only

  public static final int video_preview_view = 0x7f0a08c6; // id:video_preview_view

  public static final int view_account_user_info = 0x7f0a08c7; // id:view_account_user_info

  public static final int view_banner_product_group_background = 0x7f0a08c8; // id:view_banner_product_group_background

  public static final int view_banner_product_item_0 = 0x7f0a08c9; // id:view_banner_product_item_0

  public static final int view_banner_product_item_1 = 0x7f0a08ca; // id:view_banner_product_item_1

  public static final int view_banner_product_item_2 = 0x7f0a08cb; // id:view_banner_product_item_2

  public static final int view_banner_product_item_3 = 0x7f0a08cc; // id:view_banner_product_item_3

  public static final int view_coupons = 0x7f0a08cd; // id:view_coupons

  public static final int view_line = 0x7f0a08ce; // id:view_line

  public static final int view_line_1 = 0x7f0a08cf; // id:view_line_1

  public static final int view_line_2 = 0x7f0a08d0; // id:view_line_2

  public static final int view_offset_helper = 0x7f0a08d1; // id:view_offset_helper

  public static final int view_pager = 0x7f0a08d2; // id:view_pager

  public static final int view_return_input = 0x7f0a08d3; // id:view_return_input

  public static final int view_space = 0x7f0a08d4; // id:view_space

  public static final int view_spoint_item = 0x7f0a08d5; // id:view_spoint_item

  public static final int view_top_category_list = 0x7f0a08d6; // id:view_top_category_list

  public static final int view_transition = 0x7f0a08d7; // id:view_transition

  public static final int view_tree_disjoint_parent = 0x7f0a08d8; // id:view_tree_disjoint_parent

  public static final int view_tree_lifecycle_owner = 0x7f0a08d9; // id:view_tree_lifecycle_owner

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a08da; // id:view_tree_on_back_pressed_dispatcher_owner

  public static final int view_tree_saved_state_registry_owner = 0x7f0a08db; // id:view_tree_saved_state_registry_owner

  public static final int view_tree_view_model_store_owner = 0x7f0a08dc; // id:view_tree_view_model_store_owner

  public static final int view_weekly_hot_deal = 0x7f0a08dd; // id:view_weekly_hot_deal

  public static final int visible = 0x7f0a08de; // id:visible

  public static final int visible_removing_fragment_view_tag = 0x7f0a08df; // id:visible_removing_fragment_view_tag

  public static final int webview = 0x7f0a08e0; // id:webview

  public static final int west = 0x7f0a08e1; // id:west

  public static final int wide = 0x7f0a08e2; // id:wide

  public static final int withText = 0x7f0a08e3; // id:withText

  public static final int with_icon = 0x7f0a08e4; // id:with_icon

  public static final int withinBounds = 0x7f0a08e5; // id:withinBounds

  public static final int wrap = 0x7f0a08e6; // id:wrap

  public static final int wrap_content = 0x7f0a08e7; // id:wrap_content

  public static final int wrap_content_constrained = 0x7f0a08e8; // id:wrap_content_constrained

  public static final int wrap_reverse = 0x7f0a08e9; // id:wrap_reverse

  public static final int x_left = 0x7f0a08ea; // id:x_left

  /**
   * x_right is the last field at 0x7f0a08eb. Its low part, 0x8eb = 2283, is its zero-based
   * position, so the class declares 2284 ids. Every value lies between 0x7f0a0000 and 0x7f0a08eb,
   * below Integer.MAX_VALUE (0x7fffffff), so all of them are positive ints.
   */
  public static final int x_right = 0x7f0a08eb; // id:x_right

  /**
   * The only constructor is private and empty, and nothing in the class calls it, so no instance
   * is ever created.
   */
  private R$id() {}
}
