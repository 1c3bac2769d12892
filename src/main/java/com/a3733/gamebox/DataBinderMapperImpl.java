/*
 * The static block fills three tables through add: layout id to layout name, layout id to binding
 * class simple name, and view tag string to layout id. getDataBinder checks the root view's tag
 * against the layout name, then creates the binding class reflectively through its
 * (DataBindingComponent, View) constructor. getLayoutId goes the other way, from a tag to an id.
 * convertBrIdToString turns the ids declared in BR back into their names, and collectDependencies
 * hands over the library's base adapters mapper.
 */
package com.a3733.gamebox;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each data binding layout to its binding class. The class is looked up by name, so a
 * layout whose binding is not part of the build yields no binding instead of keeping the
 * others out.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Package of the binding classes. getDataBinder prefixes it to the simple names in
     * BINDING_CLASSES, so ActivityFeedbackBindingImpl becomes
     * com.a3733.gamebox.databinding.ActivityFeedbackBindingImpl, the full name Class.forName
     * needs.
     */
    private static final String BINDING_PACKAGE = "com.a3733.gamebox.databinding.";

    /**
     * Maps layout id to layout name and is used to rebuild the tag a root view must carry.
     * SparseArray avoids boxing the int keys. 127 is only the starting capacity; the arrays grow
     * if more entries are added.
     */
    private static final SparseArray<String> LAYOUT_NAMES = new SparseArray<>(127);

    /**
     * Maps layout id to the simple name of its binding class. An id absent here is how
     * getDataBinder recognises a layout it does not handle.
     */
    private static final SparseArray<String> BINDING_CLASSES = new SparseArray<>(127);

    /**
     * Reverse lookup from a full tag string such as "layout/view_comment_0" to its layout id, read
     * by getLayoutId. The keys are strings, hence a HashMap.
     */
    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(127);

    static {
        // Each add call registers one layout in all three tables at class load, before any lookup
        // can run. The layout name must match the resource name exactly, because the tag compared
        // later is built from it.
        add(R.layout.activity_cloud_play, "activity_cloud_play", "ActivityCloudPlayBindingImpl");
        add(R.layout.activity_common_game_detail, "activity_common_game_detail",
                "ActivityCommonGameDetailBindingImpl");
        add(R.layout.activity_common_game_detail2, "activity_common_game_detail2",
                "ActivityCommonGameDetail2BindingImpl");
        add(R.layout.activity_feedback, "activity_feedback", "ActivityFeedbackBindingImpl");
        add(R.layout.activity_force_bind_email, "activity_force_bind_email",
                "ActivityForceBindEmailBindingImpl");
        add(R.layout.activity_game_accelerate, "activity_game_accelerate",
                "ActivityGameAccelerateBindingImpl");
        add(R.layout.activity_game_detail_open_account, "activity_game_detail_open_account",
                "ActivityGameDetailOpenAccountBindingImpl");
        add(R.layout.activity_game_detail_open_account_buy, "activity_game_detail_open_account_buy",
                "ActivityGameDetailOpenAccountBuyBindingImpl");
        // The arguments are split over lines only for length; this is the same three-part
        // registration as the other calls.
        add(R.layout.activity_game_detail_open_account_buy_done,
                "activity_game_detail_open_account_buy_done",
                        "ActivityGameDetailOpenAccountBuyDoneBindingImpl");
        add(R.layout.activity_game_detail_open_account_rule,
                "activity_game_detail_open_account_rule",
                        "ActivityGameDetailOpenAccountRuleBindingImpl");
        add(R.layout.activity_game_detail_sign_detail, "activity_game_detail_sign_detail",
                "ActivityGameDetailSignDetailBindingImpl");
        add(R.layout.activity_game_intro, "activity_game_intro", "ActivityGameIntroBindingImpl");
        // Digits in a name carry into both the tag and the class name: here
        // "layout/activity_gift_648_0" and ActivityGift648BindingImpl.
        add(R.layout.activity_gift_648, "activity_gift_648", "ActivityGift648BindingImpl");
        add(R.layout.activity_hw_forget_pwd_check_account, "activity_hw_forget_pwd_check_account",
                "ActivityHwForgetPwdCheckAccountBindingImpl");
        add(R.layout.activity_hw_login, "activity_hw_login", "ActivityHwLoginBindingImpl");
        add(R.layout.activity_main_play, "activity_main_play", "ActivityMainPlayBindingImpl");
        // The class name is used exactly as written, with or without an Impl suffix. The class it
        // names must exist under BINDING_PACKAGE with a public (DataBindingComponent, View)
        // constructor; otherwise getDataBinder returns null or throws.
        add(R.layout.activity_more_game_sign_in, "activity_more_game_sign_in",
                "ActivityMoreGameSignInBinding");
        add(R.layout.activity_new_game_filter, "activity_new_game_filter",
                "ActivityNewGameFilterBinding");
        add(R.layout.activity_sandbox_screen_record, "activity_sandbox_screen_record",
                "ActivitySandboxScreenRecordBinding");
        add(R.layout.activity_sandbox_splash, "activity_sandbox_splash",
                "ActivitySandboxSplashBinding");
        add(R.layout.activity_sdk_launch, "activity_sdk_launch", "ActivitySdkLaunchBinding");
        add(R.layout.activity_second_classify, "activity_second_classify",
                "ActivitySecondClassifyBinding");
        add(R.layout.activity_set_security, "activity_set_security",
                "ActivitySetSecurityBindingImpl");
        add(R.layout.activity_simulator_game_detail, "activity_simulator_game_detail",
                "ActivitySimulatorGameDetailBindingImpl");
        add(R.layout.activity_simulator_zone, "activity_simulator_zone",
                "ActivitySimulatorZoneBindingImpl");
        add(R.layout.activity_toolbox, "activity_toolbox", "ActivityToolboxBindingImpl");
        add(R.layout.activity_transparent_theme, "activity_transparent_theme",
                "ActivityTransparentThemeBinding");
        add(R.layout.activity_up_collection, "activity_up_collection",
                "ActivityUpCollectionBindingImpl");
        add(R.layout.activity_up_collection_details, "activity_up_collection_details",
                "ActivityUpCollectionDetailsBindingImpl");
        add(R.layout.activity_up_comment_details2, "activity_up_comment_details2",
                "ActivityUpCommentDetails2BindingImpl");
        add(R.layout.activity_up_game_tab, "activity_up_game_tab", "ActivityUpGameTabBinding");
        add(R.layout.activity_up_recycle, "activity_up_recycle", "ActivityUpRecycleBinding");
        // Dialog layouts follow the same rules; the kind of screen a layout serves makes no
        // difference to the mapping.
        add(R.layout.dialog_game_detail_gift, "dialog_game_detail_gift",
                "DialogGameDetailGiftBinding");
        add(R.layout.dialog_hmy_queue, "dialog_hmy_queue", "DialogHmyQueueBinding");
        add(R.layout.dialog_hmy_server_select, "dialog_hmy_server_select",
                "DialogHmyServerSelectBinding");
        add(R.layout.dialog_hmy_short_of_time, "dialog_hmy_short_of_time",
                "DialogHmyShortOfTimeBinding");
        add(R.layout.dialog_home_index_ad, "dialog_home_index_ad", "DialogHomeIndexAdBinding");
        add(R.layout.dialog_image_viewer_save, "dialog_image_viewer_save",
                "DialogImageViewerSaveBinding");
        add(R.layout.dialog_miui_download_tip, "dialog_miui_download_tip",
                "DialogMiuiDownloadTipBinding");
        add(R.layout.fragment_common_game_detail, "fragment_common_game_detail",
                "FragmentCommonGameDetailBindingImpl");
        add(R.layout.fragment_common_game_detail2, "fragment_common_game_detail2",
                "FragmentCommonGameDetail2BindingImpl");
        add(R.layout.fragment_common_game_detail_album, "fragment_common_game_detail_album",
                "FragmentCommonGameDetailAlbumBindingImpl");
        add(R.layout.fragment_common_game_detail_simple, "fragment_common_game_detail_simple",
                "FragmentCommonGameDetailSimpleBindingImpl");
        add(R.layout.fragment_game_detail_gift_dialog, "fragment_game_detail_gift_dialog",
                "FragmentGameDetailGiftDialogBindingImpl");
        add(R.layout.fragment_game_detail_gift_gift, "fragment_game_detail_gift_gift",
                "FragmentGameDetailGiftGiftBindingImpl");
        add(R.layout.fragment_game_detail_gift_rebates, "fragment_game_detail_gift_rebates",
                "FragmentGameDetailGiftRebatesBindingImpl");
        add(R.layout.fragment_game_detail_gift_voucher, "fragment_game_detail_gift_voucher",
                "FragmentGameDetailGiftVoucherBindingImpl");
        add(R.layout.fragment_gift_648, "fragment_gift_648", "FragmentGift648BindingImpl");
        add(R.layout.fragment_home_tab_new_game_con, "fragment_home_tab_new_game_con",
                "FragmentHomeTabNewGameConBindingImpl");
        add(R.layout.fragment_instant_play, "fragment_instant_play",
                "FragmentInstantPlayBindingImpl");
        add(R.layout.fragment_main_classify, "fragment_main_classify",
                "FragmentMainClassifyBindingImpl");
        add(R.layout.fragment_main_home_rank_tab, "fragment_main_home_rank_tab",
                "FragmentMainHomeRankTabBindingImpl");
        add(R.layout.fragment_main_my_self_new, "fragment_main_my_self_new",
                "FragmentMainMySelfNewBindingImpl");
        add(R.layout.fragment_main_up_home, "fragment_main_up_home", "FragmentMainUpHomeBinding");
        add(R.layout.fragment_new_game_filter_reuse, "fragment_new_game_filter_reuse",
                "FragmentNewGameFilterReuseBinding");
        add(R.layout.fragment_up_comment, "fragment_up_comment", "FragmentUpCommentBinding");
        add(R.layout.fragment_up_home_tab_new_game, "fragment_up_home_tab_new_game",
                "FragmentUpHomeTabNewGameBinding");
        add(R.layout.fragment_up_rank, "fragment_up_rank", "FragmentUpRankBinding");
        add(R.layout.fragment_up_recycler, "fragment_up_recycler", "FragmentUpRecyclerBinding");
        add(R.layout.fragment_up_recycler_index, "fragment_up_recycler_index",
                "FragmentUpRecyclerIndexBinding");
        add(R.layout.fragment_whale_cloud_game_detail, "fragment_whale_cloud_game_detail",
                "FragmentWhaleCloudGameDetailBinding");
        // Include and item layouts go through the same lookup as screens; nothing here marks a
        // layout as nested.
        add(R.layout.include_my_it_bo, "include_my_it_bo", "IncludeMyItBoBinding");
        add(R.layout.include_up_home_tab_search_new, "include_up_home_tab_search_new",
                "IncludeUpHomeTabSearchNewBinding");
        add(R.layout.include_welfare_center_index_item_bottom,
                "include_welfare_center_index_item_bottom",
                        "IncludeWelfareCenterIndexItemBottomBinding");
        add(R.layout.include_welfare_center_index_item_top, "include_welfare_center_index_item_top",
                "IncludeWelfareCenterIndexItemTopBinding");
        add(R.layout.item_648_welfare, "item_648_welfare", "Item648WelfareBinding");
        add(R.layout.item_cloud_game, "item_cloud_game", "ItemCloudGameBinding");
        add(R.layout.item_coin_exchange_prop, "item_coin_exchange_prop",
                "ItemCoinExchangePropBinding");
        add(R.layout.item_coin_exchange_prop_game_n, "item_coin_exchange_prop_game_n",
                "ItemCoinExchangePropGameNBinding");
        add(R.layout.item_coin_exchange_prop_game_p, "item_coin_exchange_prop_game_p",
                "ItemCoinExchangePropGamePBinding");
        add(R.layout.item_focus_up_res_game_list, "item_focus_up_res_game_list",
                "ItemFocusUpResGameListBinding");
        add(R.layout.item_game_detail_gift_new, "item_game_detail_gift_new",
                "ItemGameDetailGiftNewBinding");
        add(R.layout.item_game_detail_tool_box, "item_game_detail_tool_box",
                "ItemGameDetailToolBoxBinding");
        add(R.layout.item_game_image_and_text, "item_game_image_and_text",
                "ItemGameImageAndTextBinding");
        add(R.layout.item_game_sign_detail, "item_game_sign_detail", "ItemGameSignDetailBinding");
        add(R.layout.item_image_text_tab_action, "item_image_text_tab_action",
                "ItemImageTextTabActionBinding");
        add(R.layout.item_my_game_bt_tab, "item_my_game_bt_tab", "ItemMyGameBtTabBinding");
        add(R.layout.item_my_game_empty, "item_my_game_empty", "ItemMyGameEmptyBinding");
        add(R.layout.item_my_game_fanli, "item_my_game_fanli", "ItemMyGameFanliBinding");
        add(R.layout.item_my_game_instructions_sp, "item_my_game_instructions_sp",
                "ItemMyGameInstructionsSpBinding");
        add(R.layout.item_my_game_list_new, "item_my_game_list_new", "ItemMyGameListNewBinding");
        add(R.layout.item_my_game_more_operate, "item_my_game_more_operate",
                "ItemMyGameMoreOperateBinding");
        add(R.layout.item_my_game_on_hook_sp, "item_my_game_on_hook_sp",
                "ItemMyGameOnHookSpBinding");
        add(R.layout.item_my_game_play_sp, "item_my_game_play_sp", "ItemMyGamePlaySpBinding");
        add(R.layout.item_my_game_recommend_sp, "item_my_game_recommend_sp",
                "ItemMyGameRecommendSpBinding");
        add(R.layout.item_my_game_sandbox_empty, "item_my_game_sandbox_empty",
                "ItemMyGameSandboxEmptyBinding");
        add(R.layout.item_my_game_subscrube_tips, "item_my_game_subscrube_tips",
                "ItemMyGameSubscrubeTipsBinding");
        add(R.layout.item_new_my_game_exclusive, "item_new_my_game_exclusive",
                "ItemNewMyGameExclusiveBinding");
        add(R.layout.item_new_my_game_tab, "item_new_my_game_tab", "ItemNewMyGameTabBinding");
        add(R.layout.item_pc_cloud_game_more_list, "item_pc_cloud_game_more_list",
                "ItemPcCloudGameMoreListBinding");
        add(R.layout.item_sandbox_ad, "item_sandbox_ad", "ItemSandboxAdBinding");
        add(R.layout.item_sandbox_my_app, "item_sandbox_my_app", "ItemSandboxMyAppBinding");
        add(R.layout.item_simulator_comment_reply, "item_simulator_comment_reply",
                "ItemSimulatorCommentReplyBinding");
        add(R.layout.item_simulator_game_detail_info, "item_simulator_game_detail_info",
                "ItemSimulatorGameDetailInfoBinding");
        add(R.layout.item_simulator_game_list, "item_simulator_game_list",
                "ItemSimulatorGameListBinding");
        add(R.layout.item_simulator_recent_play, "item_simulator_recent_play",
                "ItemSimulatorRecentPlayBinding");
        add(R.layout.item_simulator_save, "item_simulator_save", "ItemSimulatorSaveBinding");
        add(R.layout.item_simulator_tag, "item_simulator_tag", "ItemSimulatorTagBinding");
        add(R.layout.item_single_game_push, "item_single_game_push", "ItemSingleGamePushBinding");
        add(R.layout.item_sp_sandbox_ad, "item_sp_sandbox_ad", "ItemSpSandboxAdBinding");
        add(R.layout.item_topic_game_banner, "item_topic_game_banner",
                "ItemTopicGameBannerBinding");
        add(R.layout.item_up_banner, "item_up_banner", "ItemUpBannerBinding");
        add(R.layout.item_up_big_game_list, "item_up_big_game_list", "ItemUpBigGameListBinding");
        add(R.layout.item_up_comment2, "item_up_comment2", "ItemUpComment2Binding");
        add(R.layout.item_up_game_list, "item_up_game_list", "ItemUpGameListBinding");
        add(R.layout.item_up_game_rank_list, "item_up_game_rank_list", "ItemUpGameRankListBinding");
        add(R.layout.item_up_grid_viewpage, "item_up_grid_viewpage", "ItemUpGridViewpageBinding");
        add(R.layout.item_up_mini_game_list, "item_up_mini_game_list", "ItemUpMiniGameListBinding");
        add(R.layout.item_up_new_game_list, "item_up_new_game_list", "ItemUpNewGameListBinding");
        add(R.layout.item_up_res_details_game_list, "item_up_res_details_game_list",
                "ItemUpResDetailsGameListBinding");
        add(R.layout.item_up_res_game_list, "item_up_res_game_list", "ItemUpResGameListBinding");
        add(R.layout.item_up_search_list, "item_up_search_list", "ItemUpSearchListBinding");
        add(R.layout.item_up_transverse_list, "item_up_transverse_list",
                "ItemUpTransverseListBinding");
        add(R.layout.item_up_welfare_center_0ysc_list, "item_up_welfare_center_0ysc_list",
                "ItemUpWelfareCenter0yscListBinding");
        add(R.layout.item_up_welfare_center_index_top, "item_up_welfare_center_index_top",
                "ItemUpWelfareCenterIndexTopBinding");
        add(R.layout.item_up_welfare_center_list, "item_up_welfare_center_list",
                "ItemUpWelfareCenterListBinding");
        add(R.layout.item_welfare_center_index_game_sign_in,
                "item_welfare_center_index_game_sign_in",
                        "ItemWelfareCenterIndexGameSignInBinding");
        add(R.layout.layout_common_detail_648, "layout_common_detail_648",
                "LayoutCommonDetail648Binding");
        add(R.layout.layout_myself_assets, "layout_myself_assets", "LayoutMyselfAssetsBindingImpl");
        add(R.layout.layout_myself_empty, "layout_myself_empty", "LayoutMyselfEmptyBindingImpl");
        add(R.layout.layout_new_game_top_res, "layout_new_game_top_res",
                "LayoutNewGameTopResBindingImpl");
        add(R.layout.layout_sandbox_import, "layout_sandbox_import",
                "LayoutSandboxImportBindingImpl");
        add(R.layout.layout_up_index_bottom, "layout_up_index_bottom",
                "LayoutUpIndexBottomBindingImpl");
        add(R.layout.layout_up_index_top, "layout_up_index_top", "LayoutUpIndexTopBindingImpl");
        add(R.layout.load_search_before, "load_search_before", "LoadSearchBeforeBindingImpl");
        // If a layout were registered twice, its later add would win, since every put replaces an
        // earlier value for the same key.
        add(R.layout.view_comment, "view_comment", "ViewCommentBinding");
        add(R.layout.view_comment_reply2, "view_comment_reply2", "ViewCommentReply2Binding");
    }

    /**
     * Writes the same layout into all three tables so they stay in step. An id known to
     * BINDING_CLASSES therefore has a name in LAYOUT_NAMES, which getDataBinder relies on when it
     * builds the expected tag.
     */
    private static void add(int layoutId, String layoutName, String bindingClass) {
        LAYOUT_NAMES.put(layoutId, layoutName);
        BINDING_CLASSES.put(layoutId, bindingClass);
        // The tag takes the form "layout/" + name + "_0", so item_up_banner gives
        // "layout/item_up_banner_0". getDataBinder rebuilds the same string to check the view.
        LAYOUT_IDS.put("layout/" + layoutName + "_0", layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id with no registered binding returns null at once, before the view is examined, so
        // an unknown layout never throws here.
        String bindingClass = BINDING_CLASSES.get(layoutId);
        if (bindingClass == null) {
            return null;
        }
        Object tag = view.getTag();
        // The root of a mapped layout must carry its tag. Without one the view cannot be matched,
        // and a RuntimeException is thrown.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        String layoutName = LAYOUT_NAMES.get(layoutId);
        // The tag must equal the registered form exactly. A view tagged "layout/view_comment_0"
        // passed with the id of view_comment_reply2 fails here with an IllegalArgumentException
        // that names both. String.equals also rejects a tag that is not a string.
        if (!("layout/" + layoutName + "_0").equals(tag)) {
            throw new IllegalArgumentException(
                    "The tag for " + layoutName + " is invalid. Received: " + tag);
        }
        try {
            // getConstructor finds only a public constructor taking exactly (DataBindingComponent,
            // View). The new object is cast to ViewDataBinding and returned.
            return (ViewDataBinding) Class.forName(BINDING_PACKAGE + bindingClass)
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(component, view);
        } catch (ClassNotFoundException e) {
            // A binding class that cannot be loaded gives null for this layout instead of an
            // error, and the other layouts are unaffected.
            return null;
        } catch (ReflectiveOperationException e) {
            // Any other reflective failure, such as a missing matching constructor, denied access,
            // or an exception thrown inside the constructor, is wrapped with the class name and
            // rethrown.
            throw new IllegalStateException("Cannot create " + bindingClass, e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // This mapper binds no layout from an array of root views; the result is null for every
        // id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0 rather than throwing; only the exact strings built by add
        // match.
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Reverses the three ids in BR; any other id gives null.
        switch (localId) {
            case BR._all:
                return "_all";
            case BR.activity:
                return "activity";
            case BR.game:
                return "game";
            default:
                return null;
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new list on each call, holding the library's base adapters mapper as the only
        // dependency so that its bindings can be found alongside these.
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
