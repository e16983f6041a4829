/*
 * Gives the library's resource ids to code through one nested class per resource kind, so callers
 * can write AppRes.Layout.loading or AppRes.Color.white instead of naming R. Each nested class
 * holds only int constants, with no methods and no other state. Each constant takes its value from
 * R when its nested class is first loaded, so it always equals the id the build assigned to that
 * resource. A resource that is renamed or removed in R must be changed or dropped here, or this
 * file no longer compiles. A resource that is added to R can be used through AppRes only after a
 * line for it is added here.
 */
package in.kaka.lib;

/**
 * The library's resources by kind; each field equals its {@link R} field.
 */
public final class AppRes {

    /**
     * Layout resource ids, the values an inflater takes as its layout argument.
     * ItemDataSource.createItemView and MultiStateView.setViewForState both inflate from such an
     * id.
     */
    public static final class Layout {
        /**
         * Each constant has the same name as its R field, letter for letter, so a resource has one
         * name whether it is reached through AppRes or through R.
         */
        public static final int about_main = R.layout.about_main;
        public static final int assessment_list = R.layout.assessment_list;
        public static final int assessment_list_item = R.layout.assessment_list_item;
        public static final int banner_item = R.layout.banner_item;
        public static final int dialog_loading = R.layout.dialog_loading;
        public static final int expand_choose_item = R.layout.expand_choose_item;
        public static final int expand_tab_button = R.layout.expand_tab_button;
        public static final int expand_tab_view = R.layout.expand_tab_view;
        public static final int feedback_main = R.layout.feedback_main;
        public static final int fragment_banner = R.layout.fragment_banner;
        public static final int load_empty_view = R.layout.load_empty_view;
        public static final int load_error_view = R.layout.load_error_view;
        public static final int loading = R.layout.loading;
        public static final int message_list = R.layout.message_list;
        public static final int message_list_item = R.layout.message_list_item;
        public static final int teacher_detail_main = R.layout.teacher_detail_main;
        public static final int trade_password_update = R.layout.trade_password_update;
        /**
         * traing_area_list and training_area_list_item are spelled differently from each other,
         * and each matches its own R field. A correction made on one side only, here or in R,
         * stops this file from compiling.
         */
        public static final int traing_area_list = R.layout.traing_area_list;
        public static final int training_area_list_item = R.layout.training_area_list_item;
        public static final int view_header = R.layout.view_header;
        public static final int webview_toolbar_view = R.layout.webview_toolbar_view;
        public static final int withdraw_confirm_main = R.layout.withdraw_confirm_main;
        public static final int withdraw_list = R.layout.withdraw_list;
        public static final int withdraw_list_item = R.layout.withdraw_list_item;
        public static final int withdraw_main = R.layout.withdraw_main;
    }

    /**
     * View ids declared in the library's layouts, for finding views by id. A name here does not
     * say which layout declares it, and a view found by one of these ids still has to be cast to
     * its real widget type.
     */
    public static final class Id {
        public static final int appNavTitleBar = R.id.appNavTitleBar;
        public static final int bannerLayout = R.id.bannerLayout;
        public static final int btn_forward = R.id.btn_forward;
        public static final int btn_goback = R.id.btn_goback;
        public static final int btn_refresh = R.id.btn_refresh;
        public static final int btn_submit = R.id.btn_submit;
        public static final int editCardNo = R.id.editCardNo;
        public static final int editConfirmNewPsw = R.id.editConfirmNewPsw;
        public static final int editContent = R.id.editContent;
        public static final int editNewPsw = R.id.editNewPsw;
        public static final int editOldPsw = R.id.editOldPsw;
        public static final int evaluateLLayout = R.id.evaluateLLayout;
        public static final int expanded_menu = R.id.expanded_menu;
        public static final int homeSiteRLayout = R.id.homeSiteRLayout;
        public static final int hotlineLayout = R.id.hotlineLayout;
        public static final int imageClose = R.id.imageClose;
        public static final int imageView = R.id.imageView;
        public static final int indicator_circle = R.id.indicator_circle;
        public static final int itemCall = R.id.itemCall;
        public static final int itemDelete = R.id.itemDelete;
        public static final int listView = R.id.listView;
        /**
         * listView and listView2 are separate ids, so a layout can hold two lists that are found
         * apart.
         */
        public static final int listView2 = R.id.listView2;
        public static final int multiStateView = R.id.multiStateView;
        public static final int predefine_divider1 = R.id.predefine_divider1;
        public static final int ratingBar = R.id.ratingBar;
        public static final int recyclerview_swipe = R.id.recyclerview_swipe;
        public static final int retry = R.id.retry;
        public static final int rl_recyclerview_refresh = R.id.rl_recyclerview_refresh;
        public static final int rv_recyclerview_data = R.id.rv_recyclerview_data;
        /**
         * seprateLine is spelled exactly as its R field, like every other name in this class.
         */
        public static final int seprateLine = R.id.seprateLine;
        public static final int swipeFrontView = R.id.swipeFrontView;
        public static final int tabButton = R.id.tabButton;
        public static final int title_text = R.id.title_text;
        public static final int txtAddress = R.id.txtAddress;
        public static final int txtAge = R.id.txtAge;
        public static final int txtAmount = R.id.txtAmount;
        public static final int txtBankName = R.id.txtBankName;
        public static final int txtBankNo = R.id.txtBankNo;
        public static final int txtContent = R.id.txtContent;
        public static final int txtCurrentTrainer = R.id.txtCurrentTrainer;
        public static final int txtEvaluate = R.id.txtEvaluate;
        public static final int txtExperience = R.id.txtExperience;
        public static final int txtHotline = R.id.txtHotline;
        public static final int txtIndexPosition = R.id.txtIndexPosition;
        public static final int txtLoading = R.id.txtLoading;
        public static final int txtMoreEvaluate = R.id.txtMoreEvaluate;
        public static final int txtName = R.id.txtName;
        public static final int txtOwnerName = R.id.txtOwnerName;
        public static final int txtPlan1 = R.id.txtPlan1;
        public static final int txtPlan2 = R.id.txtPlan2;
        public static final int txtPlan3 = R.id.txtPlan3;
        public static final int txtPriceDetail = R.id.txtPriceDetail;
        public static final int txtSite = R.id.txtSite;
        public static final int txtStatus = R.id.txtStatus;
        public static final int txtTime = R.id.txtTime;
        public static final int txtTotalEvaluate = R.id.txtTotalEvaluate;
        public static final int txtTotalTrainer = R.id.txtTotalTrainer;
        public static final int txtTradePsw = R.id.txtTradePsw;
        public static final int txtWeiXinId = R.id.txtWeiXinId;
        public static final int txtWeiboId = R.id.txtWeiboId;
        public static final int viewpager = R.id.viewpager;
    }

    /**
     * String resource ids. Each must be resolved through a Context before it is shown as text;
     * DensityUtil.showToast does this with getString on the application.
     */
    public static final class StringResources {
        public static final int age_format = R.string.age_format;
        public static final int approve_not_yet = R.string.approve_not_yet;
        public static final int approved = R.string.approved;
        public static final int conceal = R.string.conceal;
        public static final int confirm = R.string.confirm;
        public static final int enroll_person_format = R.string.enroll_person_format;
        public static final int exit_app_title = R.string.exit_app_title;
        public static final int experience_format = R.string.experience_format;
        public static final int feedback_success = R.string.feedback_success;
        public static final int indicator_format = R.string.indicator_format;
        public static final int loading_message = R.string.loading_message;
        public static final int message = R.string.message;
        public static final int notify_ticker = R.string.notify_ticker;
        public static final int password_min_length_hint = R.string.password_min_length_hint;
        public static final int product_name = R.string.product_name;
        public static final int request_saved_success = R.string.request_saved_success;
        public static final int retry_sms_title = R.string.retry_sms_title;
        public static final int score_format = R.string.score_format;
        public static final int send_sms_code_success = R.string.send_sms_code_success;
        public static final int send_sms_title = R.string.send_sms_title;
        public static final int tag_need_login = R.string.tag_need_login;
        public static final int trainer_evaluate_format = R.string.trainer_evaluate_format;
        public static final int withdraw_amount_format = R.string.withdraw_amount_format;
    }

    /**
     * Drawable resource ids. A setter that takes an int, such as AppNavTitleBar.setRightDrawable,
     * resolves one of these ids through getResources().getDrawable.
     */
    public static final class Drawable {
        public static final int app_logout_icon = R.drawable.app_logout_icon;
        public static final int bg_default_teacher_detail = R.drawable.bg_default_teacher_detail;
        public static final int bg_top_bottom_border = R.drawable.bg_top_bottom_border;
        public static final int btn_app_disable = R.drawable.btn_app_disable;
        public static final int btn_primary_cornor_selector = R.drawable.btn_primary_cornor_selector;
        public static final int common_selected_drawable = R.drawable.common_selected_drawable;
        public static final int expand_item_selector = R.drawable.expand_item_selector;
        public static final int female_pure_icon = R.drawable.female_pure_icon;
        public static final int kaka_product_logo = R.drawable.kaka_product_logo;
        public static final int male_pure_icon = R.drawable.male_pure_icon;
        public static final int refresh_logo = R.drawable.refresh_logo;
        public static final int share_to_wx_icon = R.drawable.share_to_wx_icon;
    }

    /**
     * Color resource ids, which are not colors themselves. Passing one straight to
     * setBackgroundColor or setTextColor paints whatever the id's number means as a color. Resolve
     * it first with getResources().getColor, as AppNavTitleBar does for theme_color.
     */
    public static final class Color {
        public static final int divide_color = R.color.divide_color;
        public static final int popup_main_background = R.color.popup_main_background;
        public static final int theme_color = R.color.theme_color;
        public static final int theme_txt_color = R.color.theme_txt_color;
        public static final int txt_color = R.color.txt_color;
        public static final int txt_color_grey = R.color.txt_color_grey;
        public static final int txt_color_pink = R.color.txt_color_pink;
        public static final int txt_color_red = R.color.txt_color_red;
        public static final int txt_color_yellow = R.color.txt_color_yellow;
        public static final int white = R.color.white;
    }

    /**
     * The one style id this class exposes. Other styles in R can be reached through R alone until
     * a line for them is added here.
     */
    public static final class Style {
        public static final int PopupWindowAnimation = R.style.PopupWindowAnimation;
    }
}
