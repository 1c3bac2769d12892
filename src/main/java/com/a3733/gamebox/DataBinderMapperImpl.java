package com.a3733.gamebox;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.databinding.ActivityCloudPlayBindingImpl;
import com.a3733.gamebox.databinding.ActivityCommonGameDetail2BindingImpl;
import com.a3733.gamebox.databinding.ActivityCommonGameDetailBindingImpl;
import com.a3733.gamebox.databinding.ActivityFeedbackBindingImpl;
import com.a3733.gamebox.databinding.ActivityForceBindEmailBindingImpl;
import com.a3733.gamebox.databinding.ActivityGameAccelerateBindingImpl;
import com.a3733.gamebox.databinding.ActivityGameDetailOpenAccountBindingImpl;
import com.a3733.gamebox.databinding.ActivityGameDetailOpenAccountBuyBindingImpl;
import com.a3733.gamebox.databinding.ActivityGameDetailOpenAccountBuyDoneBindingImpl;
import com.a3733.gamebox.databinding.ActivityGameDetailOpenAccountRuleBindingImpl;
import com.a3733.gamebox.databinding.ActivityGameDetailSignDetailBindingImpl;
import com.a3733.gamebox.databinding.ActivityGameIntroBindingImpl;
import com.a3733.gamebox.databinding.ActivityGift648BindingImpl;
import com.a3733.gamebox.databinding.ActivityHwForgetPwdCheckAccountBindingImpl;
import com.a3733.gamebox.databinding.ActivityHwLoginBindingImpl;
import com.a3733.gamebox.databinding.ActivityMainPlayBindingImpl;
import com.a3733.gamebox.databinding.ActivityMoreGameSignInBinding;
import com.a3733.gamebox.databinding.ActivityNewGameFilterBinding;
import com.a3733.gamebox.databinding.ActivitySandboxScreenRecordBinding;
import com.a3733.gamebox.databinding.ActivitySandboxSplashBinding;
import com.a3733.gamebox.databinding.ActivitySdkLaunchBinding;
import com.a3733.gamebox.databinding.ActivitySecondClassifyBinding;
import com.a3733.gamebox.databinding.ActivitySetSecurityBindingImpl;
import com.a3733.gamebox.databinding.ActivitySimulatorGameDetailBindingImpl;
import com.a3733.gamebox.databinding.ActivitySimulatorZoneBindingImpl;
import com.a3733.gamebox.databinding.ActivityToolboxBindingImpl;
import com.a3733.gamebox.databinding.ActivityTransparentThemeBinding;
import com.a3733.gamebox.databinding.ActivityUpCollectionBindingImpl;
import com.a3733.gamebox.databinding.ActivityUpCollectionDetailsBindingImpl;
import com.a3733.gamebox.databinding.ActivityUpCommentDetails2BindingImpl;
import com.a3733.gamebox.databinding.ActivityUpGameTabBinding;
import com.a3733.gamebox.databinding.ActivityUpRecycleBinding;
import com.a3733.gamebox.databinding.DialogGameDetailGiftBinding;
import com.a3733.gamebox.databinding.DialogHmyQueueBinding;
import com.a3733.gamebox.databinding.DialogHmyServerSelectBinding;
import com.a3733.gamebox.databinding.DialogHmyShortOfTimeBinding;
import com.a3733.gamebox.databinding.DialogHomeIndexAdBinding;
import com.a3733.gamebox.databinding.DialogImageViewerSaveBinding;
import com.a3733.gamebox.databinding.DialogMiuiDownloadTipBinding;
import com.a3733.gamebox.databinding.FragmentCommonGameDetail2BindingImpl;
import com.a3733.gamebox.databinding.FragmentCommonGameDetailAlbumBindingImpl;
import com.a3733.gamebox.databinding.FragmentCommonGameDetailBindingImpl;
import com.a3733.gamebox.databinding.FragmentCommonGameDetailSimpleBindingImpl;
import com.a3733.gamebox.databinding.FragmentGameDetailGiftDialogBindingImpl;
import com.a3733.gamebox.databinding.FragmentGameDetailGiftGiftBindingImpl;
import com.a3733.gamebox.databinding.FragmentGameDetailGiftRebatesBindingImpl;
import com.a3733.gamebox.databinding.FragmentGameDetailGiftVoucherBindingImpl;
import com.a3733.gamebox.databinding.FragmentGift648BindingImpl;
import com.a3733.gamebox.databinding.FragmentHomeTabNewGameConBindingImpl;
import com.a3733.gamebox.databinding.FragmentInstantPlayBindingImpl;
import com.a3733.gamebox.databinding.FragmentMainClassifyBindingImpl;
import com.a3733.gamebox.databinding.FragmentMainHomeRankTabBindingImpl;
import com.a3733.gamebox.databinding.FragmentMainMySelfNewBindingImpl;
import com.a3733.gamebox.databinding.FragmentMainUpHomeBinding;
import com.a3733.gamebox.databinding.FragmentNewGameFilterReuseBinding;
import com.a3733.gamebox.databinding.FragmentUpCommentBinding;
import com.a3733.gamebox.databinding.FragmentUpHomeTabNewGameBinding;
import com.a3733.gamebox.databinding.FragmentUpRankBinding;
import com.a3733.gamebox.databinding.FragmentUpRecyclerBinding;
import com.a3733.gamebox.databinding.FragmentUpRecyclerIndexBinding;
import com.a3733.gamebox.databinding.FragmentWhaleCloudGameDetailBinding;
import com.a3733.gamebox.databinding.IncludeMyItBoBinding;
import com.a3733.gamebox.databinding.IncludeUpHomeTabSearchNewBinding;
import com.a3733.gamebox.databinding.IncludeWelfareCenterIndexItemBottomBinding;
import com.a3733.gamebox.databinding.IncludeWelfareCenterIndexItemTopBinding;
import com.a3733.gamebox.databinding.Item648WelfareBinding;
import com.a3733.gamebox.databinding.ItemCloudGameBinding;
import com.a3733.gamebox.databinding.ItemCoinExchangePropBinding;
import com.a3733.gamebox.databinding.ItemCoinExchangePropGameNBinding;
import com.a3733.gamebox.databinding.ItemCoinExchangePropGamePBinding;
import com.a3733.gamebox.databinding.ItemFocusUpResGameListBinding;
import com.a3733.gamebox.databinding.ItemGameDetailGiftNewBinding;
import com.a3733.gamebox.databinding.ItemGameDetailToolBoxBinding;
import com.a3733.gamebox.databinding.ItemGameImageAndTextBinding;
import com.a3733.gamebox.databinding.ItemGameSignDetailBinding;
import com.a3733.gamebox.databinding.ItemImageTextTabActionBinding;
import com.a3733.gamebox.databinding.ItemMyGameBtTabBinding;
import com.a3733.gamebox.databinding.ItemMyGameEmptyBinding;
import com.a3733.gamebox.databinding.ItemMyGameFanliBinding;
import com.a3733.gamebox.databinding.ItemMyGameInstructionsSpBinding;
import com.a3733.gamebox.databinding.ItemMyGameListNewBinding;
import com.a3733.gamebox.databinding.ItemMyGameMoreOperateBinding;
import com.a3733.gamebox.databinding.ItemMyGameOnHookSpBinding;
import com.a3733.gamebox.databinding.ItemMyGamePlaySpBinding;
import com.a3733.gamebox.databinding.ItemMyGameRecommendSpBinding;
import com.a3733.gamebox.databinding.ItemMyGameSandboxEmptyBinding;
import com.a3733.gamebox.databinding.ItemMyGameSubscrubeTipsBinding;
import com.a3733.gamebox.databinding.ItemNewMyGameExclusiveBinding;
import com.a3733.gamebox.databinding.ItemNewMyGameTabBinding;
import com.a3733.gamebox.databinding.ItemPcCloudGameMoreListBinding;
import com.a3733.gamebox.databinding.ItemSandboxAdBinding;
import com.a3733.gamebox.databinding.ItemSimulatorCommentReplyBinding;
import com.a3733.gamebox.databinding.ItemSimulatorGameDetailInfoBinding;
import com.a3733.gamebox.databinding.ItemSimulatorGameListBinding;
import com.a3733.gamebox.databinding.ItemSimulatorRecentPlayBinding;
import com.a3733.gamebox.databinding.ItemSimulatorSaveBinding;
import com.a3733.gamebox.databinding.ItemSimulatorTagBinding;
import com.a3733.gamebox.databinding.ItemSingleGamePushBinding;
import com.a3733.gamebox.databinding.ItemSpSandboxAdBinding;
import com.a3733.gamebox.databinding.ItemTopicGameBannerBinding;
import com.a3733.gamebox.databinding.ItemUpBannerBinding;
import com.a3733.gamebox.databinding.ItemUpBigGameListBinding;
import com.a3733.gamebox.databinding.ItemUpComment2Binding;
import com.a3733.gamebox.databinding.ItemUpGameListBinding;
import com.a3733.gamebox.databinding.ItemUpGameRankListBinding;
import com.a3733.gamebox.databinding.ItemUpGridViewpageBinding;
import com.a3733.gamebox.databinding.ItemUpMiniGameListBinding;
import com.a3733.gamebox.databinding.ItemUpNewGameListBinding;
import com.a3733.gamebox.databinding.ItemUpResDetailsGameListBinding;
import com.a3733.gamebox.databinding.ItemUpResGameListBinding;
import com.a3733.gamebox.databinding.ItemUpSearchListBinding;
import com.a3733.gamebox.databinding.ItemUpTransverseListBinding;
import com.a3733.gamebox.databinding.ItemUpWelfareCenter0yscListBinding;
import com.a3733.gamebox.databinding.ItemUpWelfareCenterIndexTopBinding;
import com.a3733.gamebox.databinding.ItemUpWelfareCenterListBinding;
import com.a3733.gamebox.databinding.LayoutCommonDetail648Binding;
import com.a3733.gamebox.databinding.LayoutMyselfAssetsBindingImpl;
import com.a3733.gamebox.databinding.LayoutMyselfEmptyBindingImpl;
import com.a3733.gamebox.databinding.LayoutNewGameTopResBindingImpl;
import com.a3733.gamebox.databinding.LayoutSandboxImportBindingImpl;
import com.a3733.gamebox.databinding.LayoutUpIndexBottomBindingImpl;
import com.a3733.gamebox.databinding.LayoutUpIndexTopBindingImpl;
import com.a3733.gamebox.databinding.LoadSearchBeforeBindingImpl;
import com.a3733.gamebox.databinding.ViewCommentBinding;
import com.a3733.gamebox.databinding.ViewCommentReply2Binding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYCLOUDPLAY = 1;

  private static final int LAYOUT_ACTIVITYCOMMONGAMEDETAIL = 2;

  private static final int LAYOUT_ACTIVITYCOMMONGAMEDETAIL2 = 3;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 4;

  private static final int LAYOUT_ACTIVITYFORCEBINDEMAIL = 5;

  private static final int LAYOUT_ACTIVITYGAMEACCELERATE = 6;

  private static final int LAYOUT_ACTIVITYGAMEDETAILOPENACCOUNT = 7;

  private static final int LAYOUT_ACTIVITYGAMEDETAILOPENACCOUNTBUY = 8;

  private static final int LAYOUT_ACTIVITYGAMEDETAILOPENACCOUNTBUYDONE = 9;

  private static final int LAYOUT_ACTIVITYGAMEDETAILOPENACCOUNTRULE = 10;

  private static final int LAYOUT_ACTIVITYGAMEDETAILSIGNDETAIL = 11;

  private static final int LAYOUT_ACTIVITYGAMEINTRO = 12;

  private static final int LAYOUT_ACTIVITYGIFT648 = 13;

  private static final int LAYOUT_ACTIVITYHWFORGETPWDCHECKACCOUNT = 14;

  private static final int LAYOUT_ACTIVITYHWLOGIN = 15;

  private static final int LAYOUT_ACTIVITYMAINPLAY = 16;

  private static final int LAYOUT_ACTIVITYMOREGAMESIGNIN = 17;

  private static final int LAYOUT_ACTIVITYNEWGAMEFILTER = 18;

  private static final int LAYOUT_ACTIVITYSANDBOXSCREENRECORD = 19;

  private static final int LAYOUT_ACTIVITYSANDBOXSPLASH = 20;

  private static final int LAYOUT_ACTIVITYSDKLAUNCH = 21;

  private static final int LAYOUT_ACTIVITYSECONDCLASSIFY = 22;

  private static final int LAYOUT_ACTIVITYSETSECURITY = 23;

  private static final int LAYOUT_ACTIVITYSIMULATORGAMEDETAIL = 24;

  private static final int LAYOUT_ACTIVITYSIMULATORZONE = 25;

  private static final int LAYOUT_ACTIVITYTOOLBOX = 26;

  private static final int LAYOUT_ACTIVITYTRANSPARENTTHEME = 27;

  private static final int LAYOUT_ACTIVITYUPCOLLECTION = 28;

  private static final int LAYOUT_ACTIVITYUPCOLLECTIONDETAILS = 29;

  private static final int LAYOUT_ACTIVITYUPCOMMENTDETAILS2 = 30;

  private static final int LAYOUT_ACTIVITYUPGAMETAB = 31;

  private static final int LAYOUT_ACTIVITYUPRECYCLE = 32;

  private static final int LAYOUT_DIALOGGAMEDETAILGIFT = 33;

  private static final int LAYOUT_DIALOGHMYQUEUE = 34;

  private static final int LAYOUT_DIALOGHMYSERVERSELECT = 35;

  private static final int LAYOUT_DIALOGHMYSHORTOFTIME = 36;

  private static final int LAYOUT_DIALOGHOMEINDEXAD = 37;

  private static final int LAYOUT_DIALOGIMAGEVIEWERSAVE = 38;

  private static final int LAYOUT_DIALOGMIUIDOWNLOADTIP = 39;

  private static final int LAYOUT_FRAGMENTCOMMONGAMEDETAIL = 40;

  private static final int LAYOUT_FRAGMENTCOMMONGAMEDETAIL2 = 41;

  private static final int LAYOUT_FRAGMENTCOMMONGAMEDETAILALBUM = 42;

  private static final int LAYOUT_FRAGMENTCOMMONGAMEDETAILSIMPLE = 43;

  private static final int LAYOUT_FRAGMENTGAMEDETAILGIFTDIALOG = 44;

  private static final int LAYOUT_FRAGMENTGAMEDETAILGIFTGIFT = 45;

  private static final int LAYOUT_FRAGMENTGAMEDETAILGIFTREBATES = 46;

  private static final int LAYOUT_FRAGMENTGAMEDETAILGIFTVOUCHER = 47;

  private static final int LAYOUT_FRAGMENTGIFT648 = 48;

  private static final int LAYOUT_FRAGMENTHOMETABNEWGAMECON = 49;

  private static final int LAYOUT_FRAGMENTINSTANTPLAY = 50;

  private static final int LAYOUT_FRAGMENTMAINCLASSIFY = 51;

  private static final int LAYOUT_FRAGMENTMAINHOMERANKTAB = 52;

  private static final int LAYOUT_FRAGMENTMAINMYSELFNEW = 53;

  private static final int LAYOUT_FRAGMENTMAINUPHOME = 54;

  private static final int LAYOUT_FRAGMENTNEWGAMEFILTERREUSE = 55;

  private static final int LAYOUT_FRAGMENTUPCOMMENT = 56;

  private static final int LAYOUT_FRAGMENTUPHOMETABNEWGAME = 57;

  private static final int LAYOUT_FRAGMENTUPRANK = 58;

  private static final int LAYOUT_FRAGMENTUPRECYCLER = 59;

  private static final int LAYOUT_FRAGMENTUPRECYCLERINDEX = 60;

  private static final int LAYOUT_FRAGMENTWHALECLOUDGAMEDETAIL = 61;

  private static final int LAYOUT_INCLUDEMYITBO = 62;

  private static final int LAYOUT_INCLUDEUPHOMETABSEARCHNEW = 63;

  private static final int LAYOUT_INCLUDEWELFARECENTERINDEXITEMBOTTOM = 64;

  private static final int LAYOUT_INCLUDEWELFARECENTERINDEXITEMTOP = 65;

  private static final int LAYOUT_ITEM648WELFARE = 66;

  private static final int LAYOUT_ITEMCLOUDGAME = 67;

  private static final int LAYOUT_ITEMCOINEXCHANGEPROP = 68;

  private static final int LAYOUT_ITEMCOINEXCHANGEPROPGAMEN = 69;

  private static final int LAYOUT_ITEMCOINEXCHANGEPROPGAMEP = 70;

  private static final int LAYOUT_ITEMFOCUSUPRESGAMELIST = 71;

  private static final int LAYOUT_ITEMGAMEDETAILGIFTNEW = 72;

  private static final int LAYOUT_ITEMGAMEDETAILTOOLBOX = 73;

  private static final int LAYOUT_ITEMGAMEIMAGEANDTEXT = 74;

  private static final int LAYOUT_ITEMGAMESIGNDETAIL = 75;

  private static final int LAYOUT_ITEMIMAGETEXTTABACTION = 76;

  private static final int LAYOUT_ITEMMYGAMEBTTAB = 77;

  private static final int LAYOUT_ITEMMYGAMEEMPTY = 78;

  private static final int LAYOUT_ITEMMYGAMEFANLI = 79;

  private static final int LAYOUT_ITEMMYGAMEINSTRUCTIONSSP = 80;

  private static final int LAYOUT_ITEMMYGAMELISTNEW = 81;

  private static final int LAYOUT_ITEMMYGAMEMOREOPERATE = 82;

  private static final int LAYOUT_ITEMMYGAMEONHOOKSP = 83;

  private static final int LAYOUT_ITEMMYGAMEPLAYSP = 84;

  private static final int LAYOUT_ITEMMYGAMERECOMMENDSP = 85;

  private static final int LAYOUT_ITEMMYGAMESANDBOXEMPTY = 86;

  private static final int LAYOUT_ITEMMYGAMESUBSCRUBETIPS = 87;

  private static final int LAYOUT_ITEMNEWMYGAMEEXCLUSIVE = 88;

  private static final int LAYOUT_ITEMNEWMYGAMETAB = 89;

  private static final int LAYOUT_ITEMPCCLOUDGAMEMORELIST = 90;

  private static final int LAYOUT_ITEMSANDBOXAD = 91;

  private static final int LAYOUT_ITEMSIMULATORCOMMENTREPLY = 92;

  private static final int LAYOUT_ITEMSIMULATORGAMEDETAILINFO = 93;

  private static final int LAYOUT_ITEMSIMULATORGAMELIST = 94;

  private static final int LAYOUT_ITEMSIMULATORRECENTPLAY = 95;

  private static final int LAYOUT_ITEMSIMULATORSAVE = 96;

  private static final int LAYOUT_ITEMSIMULATORTAG = 97;

  private static final int LAYOUT_ITEMSINGLEGAMEPUSH = 98;

  private static final int LAYOUT_ITEMSPSANDBOXAD = 99;

  private static final int LAYOUT_ITEMTOPICGAMEBANNER = 100;

  private static final int LAYOUT_ITEMUPBANNER = 101;

  private static final int LAYOUT_ITEMUPBIGGAMELIST = 102;

  private static final int LAYOUT_ITEMUPCOMMENT2 = 103;

  private static final int LAYOUT_ITEMUPGAMELIST = 104;

  private static final int LAYOUT_ITEMUPGAMERANKLIST = 105;

  private static final int LAYOUT_ITEMUPGRIDVIEWPAGE = 106;

  private static final int LAYOUT_ITEMUPMINIGAMELIST = 107;

  private static final int LAYOUT_ITEMUPNEWGAMELIST = 108;

  private static final int LAYOUT_ITEMUPRESDETAILSGAMELIST = 109;

  private static final int LAYOUT_ITEMUPRESGAMELIST = 110;

  private static final int LAYOUT_ITEMUPSEARCHLIST = 111;

  private static final int LAYOUT_ITEMUPTRANSVERSELIST = 112;

  private static final int LAYOUT_ITEMUPWELFARECENTER0YSCLIST = 113;

  private static final int LAYOUT_ITEMUPWELFARECENTERINDEXTOP = 114;

  private static final int LAYOUT_ITEMUPWELFARECENTERLIST = 115;

  private static final int LAYOUT_LAYOUTCOMMONDETAIL648 = 116;

  private static final int LAYOUT_LAYOUTMYSELFASSETS = 117;

  private static final int LAYOUT_LAYOUTMYSELFEMPTY = 118;

  private static final int LAYOUT_LAYOUTNEWGAMETOPRES = 119;

  private static final int LAYOUT_LAYOUTSANDBOXIMPORT = 120;

  private static final int LAYOUT_LAYOUTUPINDEXBOTTOM = 121;

  private static final int LAYOUT_LAYOUTUPINDEXTOP = 122;

  private static final int LAYOUT_LOADSEARCHBEFORE = 123;

  private static final int LAYOUT_VIEWCOMMENT = 124;

  private static final int LAYOUT_VIEWCOMMENTREPLY2 = 125;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(125);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.activity_cloud_play, LAYOUT_ACTIVITYCLOUDPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.activity_common_game_detail, LAYOUT_ACTIVITYCOMMONGAMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.activity_common_game_detail2, LAYOUT_ACTIVITYCOMMONGAMEDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.activity_force_bind_email, LAYOUT_ACTIVITYFORCEBINDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.activity_game_accelerate, LAYOUT_ACTIVITYGAMEACCELERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.activity_game_detail_open_account, LAYOUT_ACTIVITYGAMEDETAILOPENACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.activity_game_detail_open_account_buy, LAYOUT_ACTIVITYGAMEDETAILOPENACCOUNTBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.activity_game_detail_open_account_buy_done, LAYOUT_ACTIVITYGAMEDETAILOPENACCOUNTBUYDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.activity_game_detail_open_account_rule, LAYOUT_ACTIVITYGAMEDETAILOPENACCOUNTRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.activity_game_detail_sign_detail, LAYOUT_ACTIVITYGAMEDETAILSIGNDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.activity_game_intro, LAYOUT_ACTIVITYGAMEINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.activity_gift_648, LAYOUT_ACTIVITYGIFT648);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.activity_hw_forget_pwd_check_account, LAYOUT_ACTIVITYHWFORGETPWDCHECKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.activity_hw_login, LAYOUT_ACTIVITYHWLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.activity_main_play, LAYOUT_ACTIVITYMAINPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.activity_more_game_sign_in, LAYOUT_ACTIVITYMOREGAMESIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.activity_new_game_filter, LAYOUT_ACTIVITYNEWGAMEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.activity_sandbox_screen_record, LAYOUT_ACTIVITYSANDBOXSCREENRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.activity_sandbox_splash, LAYOUT_ACTIVITYSANDBOXSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.activity_sdk_launch, LAYOUT_ACTIVITYSDKLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.activity_second_classify, LAYOUT_ACTIVITYSECONDCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.activity_set_security, LAYOUT_ACTIVITYSETSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.activity_simulator_game_detail, LAYOUT_ACTIVITYSIMULATORGAMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.activity_simulator_zone, LAYOUT_ACTIVITYSIMULATORZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.activity_toolbox, LAYOUT_ACTIVITYTOOLBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.activity_transparent_theme, LAYOUT_ACTIVITYTRANSPARENTTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.activity_up_collection, LAYOUT_ACTIVITYUPCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.activity_up_collection_details, LAYOUT_ACTIVITYUPCOLLECTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.activity_up_comment_details2, LAYOUT_ACTIVITYUPCOMMENTDETAILS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.activity_up_game_tab, LAYOUT_ACTIVITYUPGAMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.activity_up_recycle, LAYOUT_ACTIVITYUPRECYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.dialog_game_detail_gift, LAYOUT_DIALOGGAMEDETAILGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.dialog_hmy_queue, LAYOUT_DIALOGHMYQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.dialog_hmy_server_select, LAYOUT_DIALOGHMYSERVERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.dialog_hmy_short_of_time, LAYOUT_DIALOGHMYSHORTOFTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.dialog_home_index_ad, LAYOUT_DIALOGHOMEINDEXAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.dialog_image_viewer_save, LAYOUT_DIALOGIMAGEVIEWERSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.dialog_miui_download_tip, LAYOUT_DIALOGMIUIDOWNLOADTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.fragment_common_game_detail, LAYOUT_FRAGMENTCOMMONGAMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.fragment_common_game_detail2, LAYOUT_FRAGMENTCOMMONGAMEDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.fragment_common_game_detail_album, LAYOUT_FRAGMENTCOMMONGAMEDETAILALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.fragment_common_game_detail_simple, LAYOUT_FRAGMENTCOMMONGAMEDETAILSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.fragment_game_detail_gift_dialog, LAYOUT_FRAGMENTGAMEDETAILGIFTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.fragment_game_detail_gift_gift, LAYOUT_FRAGMENTGAMEDETAILGIFTGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.fragment_game_detail_gift_rebates, LAYOUT_FRAGMENTGAMEDETAILGIFTREBATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.fragment_game_detail_gift_voucher, LAYOUT_FRAGMENTGAMEDETAILGIFTVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.fragment_gift_648, LAYOUT_FRAGMENTGIFT648);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.fragment_home_tab_new_game_con, LAYOUT_FRAGMENTHOMETABNEWGAMECON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.fragment_instant_play, LAYOUT_FRAGMENTINSTANTPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.fragment_main_classify, LAYOUT_FRAGMENTMAINCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.fragment_main_home_rank_tab, LAYOUT_FRAGMENTMAINHOMERANKTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.fragment_main_my_self_new, LAYOUT_FRAGMENTMAINMYSELFNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.fragment_main_up_home, LAYOUT_FRAGMENTMAINUPHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.fragment_new_game_filter_reuse, LAYOUT_FRAGMENTNEWGAMEFILTERREUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.fragment_up_comment, LAYOUT_FRAGMENTUPCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.fragment_up_home_tab_new_game, LAYOUT_FRAGMENTUPHOMETABNEWGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.fragment_up_rank, LAYOUT_FRAGMENTUPRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.fragment_up_recycler, LAYOUT_FRAGMENTUPRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.fragment_up_recycler_index, LAYOUT_FRAGMENTUPRECYCLERINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.fragment_whale_cloud_game_detail, LAYOUT_FRAGMENTWHALECLOUDGAMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.include_my_it_bo, LAYOUT_INCLUDEMYITBO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.include_up_home_tab_search_new, LAYOUT_INCLUDEUPHOMETABSEARCHNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.include_welfare_center_index_item_bottom, LAYOUT_INCLUDEWELFARECENTERINDEXITEMBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.include_welfare_center_index_item_top, LAYOUT_INCLUDEWELFARECENTERINDEXITEMTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_648_welfare, LAYOUT_ITEM648WELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_cloud_game, LAYOUT_ITEMCLOUDGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_coin_exchange_prop, LAYOUT_ITEMCOINEXCHANGEPROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_coin_exchange_prop_game_n, LAYOUT_ITEMCOINEXCHANGEPROPGAMEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_coin_exchange_prop_game_p, LAYOUT_ITEMCOINEXCHANGEPROPGAMEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_focus_up_res_game_list, LAYOUT_ITEMFOCUSUPRESGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_game_detail_gift_new, LAYOUT_ITEMGAMEDETAILGIFTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_game_detail_tool_box, LAYOUT_ITEMGAMEDETAILTOOLBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_game_image_and_text, LAYOUT_ITEMGAMEIMAGEANDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_game_sign_detail, LAYOUT_ITEMGAMESIGNDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_image_text_tab_action, LAYOUT_ITEMIMAGETEXTTABACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_my_game_bt_tab, LAYOUT_ITEMMYGAMEBTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_my_game_empty, LAYOUT_ITEMMYGAMEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_my_game_fanli, LAYOUT_ITEMMYGAMEFANLI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_my_game_instructions_sp, LAYOUT_ITEMMYGAMEINSTRUCTIONSSP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_my_game_list_new, LAYOUT_ITEMMYGAMELISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_my_game_more_operate, LAYOUT_ITEMMYGAMEMOREOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_my_game_on_hook_sp, LAYOUT_ITEMMYGAMEONHOOKSP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_my_game_play_sp, LAYOUT_ITEMMYGAMEPLAYSP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_my_game_recommend_sp, LAYOUT_ITEMMYGAMERECOMMENDSP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_my_game_sandbox_empty, LAYOUT_ITEMMYGAMESANDBOXEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_my_game_subscrube_tips, LAYOUT_ITEMMYGAMESUBSCRUBETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_new_my_game_exclusive, LAYOUT_ITEMNEWMYGAMEEXCLUSIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_new_my_game_tab, LAYOUT_ITEMNEWMYGAMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_pc_cloud_game_more_list, LAYOUT_ITEMPCCLOUDGAMEMORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_sandbox_ad, LAYOUT_ITEMSANDBOXAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_simulator_comment_reply, LAYOUT_ITEMSIMULATORCOMMENTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_simulator_game_detail_info, LAYOUT_ITEMSIMULATORGAMEDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_simulator_game_list, LAYOUT_ITEMSIMULATORGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_simulator_recent_play, LAYOUT_ITEMSIMULATORRECENTPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_simulator_save, LAYOUT_ITEMSIMULATORSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_simulator_tag, LAYOUT_ITEMSIMULATORTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_single_game_push, LAYOUT_ITEMSINGLEGAMEPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_sp_sandbox_ad, LAYOUT_ITEMSPSANDBOXAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_topic_game_banner, LAYOUT_ITEMTOPICGAMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_up_banner, LAYOUT_ITEMUPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_up_big_game_list, LAYOUT_ITEMUPBIGGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_up_comment2, LAYOUT_ITEMUPCOMMENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_up_game_list, LAYOUT_ITEMUPGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_up_game_rank_list, LAYOUT_ITEMUPGAMERANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_up_grid_viewpage, LAYOUT_ITEMUPGRIDVIEWPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_up_mini_game_list, LAYOUT_ITEMUPMINIGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_up_new_game_list, LAYOUT_ITEMUPNEWGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_up_res_details_game_list, LAYOUT_ITEMUPRESDETAILSGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_up_res_game_list, LAYOUT_ITEMUPRESGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_up_search_list, LAYOUT_ITEMUPSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_up_transverse_list, LAYOUT_ITEMUPTRANSVERSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_up_welfare_center_0ysc_list, LAYOUT_ITEMUPWELFARECENTER0YSCLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_up_welfare_center_index_top, LAYOUT_ITEMUPWELFARECENTERINDEXTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.item_up_welfare_center_list, LAYOUT_ITEMUPWELFARECENTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.layout_common_detail_648, LAYOUT_LAYOUTCOMMONDETAIL648);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.layout_myself_assets, LAYOUT_LAYOUTMYSELFASSETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.layout_myself_empty, LAYOUT_LAYOUTMYSELFEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.layout_new_game_top_res, LAYOUT_LAYOUTNEWGAMETOPRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.layout_sandbox_import, LAYOUT_LAYOUTSANDBOXIMPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.layout_up_index_bottom, LAYOUT_LAYOUTUPINDEXBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.layout_up_index_top, LAYOUT_LAYOUTUPINDEXTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.load_search_before, LAYOUT_LOADSEARCHBEFORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.view_comment, LAYOUT_VIEWCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.a3733.gamebox.R.layout.view_comment_reply2, LAYOUT_VIEWCOMMENTREPLY2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYCLOUDPLAY: {
          if ("layout/activity_cloud_play_0".equals(tag)) {
            return new ActivityCloudPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cloud_play is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYCOMMONGAMEDETAIL: {
          if ("layout/activity_common_game_detail_0".equals(tag)) {
            return new ActivityCommonGameDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_game_detail is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYCOMMONGAMEDETAIL2: {
          if ("layout/activity_common_game_detail2_0".equals(tag)) {
            return new ActivityCommonGameDetail2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_game_detail2 is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYFORCEBINDEMAIL: {
          if ("layout/activity_force_bind_email_0".equals(tag)) {
            return new ActivityForceBindEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_force_bind_email is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYGAMEACCELERATE: {
          if ("layout/activity_game_accelerate_0".equals(tag)) {
            return new ActivityGameAccelerateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_accelerate is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYGAMEDETAILOPENACCOUNT: {
          if ("layout/activity_game_detail_open_account_0".equals(tag)) {
            return new ActivityGameDetailOpenAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_detail_open_account is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYGAMEDETAILOPENACCOUNTBUY: {
          if ("layout/activity_game_detail_open_account_buy_0".equals(tag)) {
            return new ActivityGameDetailOpenAccountBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_detail_open_account_buy is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYGAMEDETAILOPENACCOUNTBUYDONE: {
          if ("layout/activity_game_detail_open_account_buy_done_0".equals(tag)) {
            return new ActivityGameDetailOpenAccountBuyDoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_detail_open_account_buy_done is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYGAMEDETAILOPENACCOUNTRULE: {
          if ("layout/activity_game_detail_open_account_rule_0".equals(tag)) {
            return new ActivityGameDetailOpenAccountRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_detail_open_account_rule is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYGAMEDETAILSIGNDETAIL: {
          if ("layout/activity_game_detail_sign_detail_0".equals(tag)) {
            return new ActivityGameDetailSignDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_detail_sign_detail is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYGAMEINTRO: {
          if ("layout/activity_game_intro_0".equals(tag)) {
            return new ActivityGameIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_intro is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYGIFT648: {
          if ("layout/activity_gift_648_0".equals(tag)) {
            return new ActivityGift648BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gift_648 is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYHWFORGETPWDCHECKACCOUNT: {
          if ("layout/activity_hw_forget_pwd_check_account_0".equals(tag)) {
            return new ActivityHwForgetPwdCheckAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hw_forget_pwd_check_account is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYHWLOGIN: {
          if ("layout/activity_hw_login_0".equals(tag)) {
            return new ActivityHwLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hw_login is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYMAINPLAY: {
          if ("layout/activity_main_play_0".equals(tag)) {
            return new ActivityMainPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_play is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYMOREGAMESIGNIN: {
          if ("layout/activity_more_game_sign_in_0".equals(tag)) {
            return new ActivityMoreGameSignInBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_game_sign_in is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYNEWGAMEFILTER: {
          if ("layout/activity_new_game_filter_0".equals(tag)) {
            return new ActivityNewGameFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_game_filter is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSANDBOXSCREENRECORD: {
          if ("layout/activity_sandbox_screen_record_0".equals(tag)) {
            return new ActivitySandboxScreenRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sandbox_screen_record is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSANDBOXSPLASH: {
          if ("layout/activity_sandbox_splash_0".equals(tag)) {
            return new ActivitySandboxSplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sandbox_splash is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSDKLAUNCH: {
          if ("layout/activity_sdk_launch_0".equals(tag)) {
            return new ActivitySdkLaunchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sdk_launch is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSECONDCLASSIFY: {
          if ("layout/activity_second_classify_0".equals(tag)) {
            return new ActivitySecondClassifyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_second_classify is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSETSECURITY: {
          if ("layout/activity_set_security_0".equals(tag)) {
            return new ActivitySetSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_security is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSIMULATORGAMEDETAIL: {
          if ("layout/activity_simulator_game_detail_0".equals(tag)) {
            return new ActivitySimulatorGameDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_simulator_game_detail is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSIMULATORZONE: {
          if ("layout/activity_simulator_zone_0".equals(tag)) {
            return new ActivitySimulatorZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_simulator_zone is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYTOOLBOX: {
          if ("layout/activity_toolbox_0".equals(tag)) {
            return new ActivityToolboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_toolbox is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYTRANSPARENTTHEME: {
          if ("layout/activity_transparent_theme_0".equals(tag)) {
            return new ActivityTransparentThemeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transparent_theme is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYUPCOLLECTION: {
          if ("layout/activity_up_collection_0".equals(tag)) {
            return new ActivityUpCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_up_collection is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYUPCOLLECTIONDETAILS: {
          if ("layout/activity_up_collection_details_0".equals(tag)) {
            return new ActivityUpCollectionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_up_collection_details is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYUPCOMMENTDETAILS2: {
          if ("layout/activity_up_comment_details2_0".equals(tag)) {
            return new ActivityUpCommentDetails2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_up_comment_details2 is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYUPGAMETAB: {
          if ("layout/activity_up_game_tab_0".equals(tag)) {
            return new ActivityUpGameTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_up_game_tab is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYUPRECYCLE: {
          if ("layout/activity_up_recycle_0".equals(tag)) {
            return new ActivityUpRecycleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_up_recycle is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGGAMEDETAILGIFT: {
          if ("layout/dialog_game_detail_gift_0".equals(tag)) {
            return new DialogGameDetailGiftBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_detail_gift is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGHMYQUEUE: {
          if ("layout/dialog_hmy_queue_0".equals(tag)) {
            return new DialogHmyQueueBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hmy_queue is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGHMYSERVERSELECT: {
          if ("layout/dialog_hmy_server_select_0".equals(tag)) {
            return new DialogHmyServerSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hmy_server_select is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGHMYSHORTOFTIME: {
          if ("layout/dialog_hmy_short_of_time_0".equals(tag)) {
            return new DialogHmyShortOfTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hmy_short_of_time is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGHOMEINDEXAD: {
          if ("layout/dialog_home_index_ad_0".equals(tag)) {
            return new DialogHomeIndexAdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_index_ad is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGIMAGEVIEWERSAVE: {
          if ("layout/dialog_image_viewer_save_0".equals(tag)) {
            return new DialogImageViewerSaveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image_viewer_save is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGMIUIDOWNLOADTIP: {
          if ("layout/dialog_miui_download_tip_0".equals(tag)) {
            return new DialogMiuiDownloadTipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_miui_download_tip is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTCOMMONGAMEDETAIL: {
          if ("layout/fragment_common_game_detail_0".equals(tag)) {
            return new FragmentCommonGameDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_game_detail is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTCOMMONGAMEDETAIL2: {
          if ("layout/fragment_common_game_detail2_0".equals(tag)) {
            return new FragmentCommonGameDetail2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_game_detail2 is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTCOMMONGAMEDETAILALBUM: {
          if ("layout/fragment_common_game_detail_album_0".equals(tag)) {
            return new FragmentCommonGameDetailAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_game_detail_album is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTCOMMONGAMEDETAILSIMPLE: {
          if ("layout/fragment_common_game_detail_simple_0".equals(tag)) {
            return new FragmentCommonGameDetailSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_game_detail_simple is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTGAMEDETAILGIFTDIALOG: {
          if ("layout/fragment_game_detail_gift_dialog_0".equals(tag)) {
            return new FragmentGameDetailGiftDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_detail_gift_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTGAMEDETAILGIFTGIFT: {
          if ("layout/fragment_game_detail_gift_gift_0".equals(tag)) {
            return new FragmentGameDetailGiftGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_detail_gift_gift is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTGAMEDETAILGIFTREBATES: {
          if ("layout/fragment_game_detail_gift_rebates_0".equals(tag)) {
            return new FragmentGameDetailGiftRebatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_detail_gift_rebates is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTGAMEDETAILGIFTVOUCHER: {
          if ("layout/fragment_game_detail_gift_voucher_0".equals(tag)) {
            return new FragmentGameDetailGiftVoucherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_detail_gift_voucher is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTGIFT648: {
          if ("layout/fragment_gift_648_0".equals(tag)) {
            return new FragmentGift648BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_648 is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTHOMETABNEWGAMECON: {
          if ("layout/fragment_home_tab_new_game_con_0".equals(tag)) {
            return new FragmentHomeTabNewGameConBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_tab_new_game_con is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTINSTANTPLAY: {
          if ("layout/fragment_instant_play_0".equals(tag)) {
            return new FragmentInstantPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_instant_play is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTMAINCLASSIFY: {
          if ("layout/fragment_main_classify_0".equals(tag)) {
            return new FragmentMainClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_classify is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTMAINHOMERANKTAB: {
          if ("layout/fragment_main_home_rank_tab_0".equals(tag)) {
            return new FragmentMainHomeRankTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_home_rank_tab is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTMAINMYSELFNEW: {
          if ("layout/fragment_main_my_self_new_0".equals(tag)) {
            return new FragmentMainMySelfNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_my_self_new is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTMAINUPHOME: {
          if ("layout/fragment_main_up_home_0".equals(tag)) {
            return new FragmentMainUpHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_up_home is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTNEWGAMEFILTERREUSE: {
          if ("layout/fragment_new_game_filter_reuse_0".equals(tag)) {
            return new FragmentNewGameFilterReuseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_game_filter_reuse is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTUPCOMMENT: {
          if ("layout/fragment_up_comment_0".equals(tag)) {
            return new FragmentUpCommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_up_comment is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTUPHOMETABNEWGAME: {
          if ("layout/fragment_up_home_tab_new_game_0".equals(tag)) {
            return new FragmentUpHomeTabNewGameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_up_home_tab_new_game is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTUPRANK: {
          if ("layout/fragment_up_rank_0".equals(tag)) {
            return new FragmentUpRankBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_up_rank is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTUPRECYCLER: {
          if ("layout/fragment_up_recycler_0".equals(tag)) {
            return new FragmentUpRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_up_recycler is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTUPRECYCLERINDEX: {
          if ("layout/fragment_up_recycler_index_0".equals(tag)) {
            return new FragmentUpRecyclerIndexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_up_recycler_index is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTWHALECLOUDGAMEDETAIL: {
          if ("layout/fragment_whale_cloud_game_detail_0".equals(tag)) {
            return new FragmentWhaleCloudGameDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_whale_cloud_game_detail is invalid. Received: " + tag);
        }
        case LAYOUT_INCLUDEMYITBO: {
          if ("layout/include_my_it_bo_0".equals(tag)) {
            return new IncludeMyItBoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_my_it_bo is invalid. Received: " + tag);
        }
        case LAYOUT_INCLUDEUPHOMETABSEARCHNEW: {
          if ("layout/include_up_home_tab_search_new_0".equals(tag)) {
            return new IncludeUpHomeTabSearchNewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_up_home_tab_search_new is invalid. Received: " + tag);
        }
        case LAYOUT_INCLUDEWELFARECENTERINDEXITEMBOTTOM: {
          if ("layout/include_welfare_center_index_item_bottom_0".equals(tag)) {
            return new IncludeWelfareCenterIndexItemBottomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_welfare_center_index_item_bottom is invalid. Received: " + tag);
        }
        case LAYOUT_INCLUDEWELFARECENTERINDEXITEMTOP: {
          if ("layout/include_welfare_center_index_item_top_0".equals(tag)) {
            return new IncludeWelfareCenterIndexItemTopBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_welfare_center_index_item_top is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM648WELFARE: {
          if ("layout/item_648_welfare_0".equals(tag)) {
            return new Item648WelfareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_648_welfare is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCLOUDGAME: {
          if ("layout/item_cloud_game_0".equals(tag)) {
            return new ItemCloudGameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cloud_game is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCOINEXCHANGEPROP: {
          if ("layout/item_coin_exchange_prop_0".equals(tag)) {
            return new ItemCoinExchangePropBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coin_exchange_prop is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCOINEXCHANGEPROPGAMEN: {
          if ("layout/item_coin_exchange_prop_game_n_0".equals(tag)) {
            return new ItemCoinExchangePropGameNBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coin_exchange_prop_game_n is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCOINEXCHANGEPROPGAMEP: {
          if ("layout/item_coin_exchange_prop_game_p_0".equals(tag)) {
            return new ItemCoinExchangePropGamePBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coin_exchange_prop_game_p is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMFOCUSUPRESGAMELIST: {
          if ("layout/item_focus_up_res_game_list_0".equals(tag)) {
            return new ItemFocusUpResGameListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_focus_up_res_game_list is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMGAMEDETAILGIFTNEW: {
          if ("layout/item_game_detail_gift_new_0".equals(tag)) {
            return new ItemGameDetailGiftNewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_detail_gift_new is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMGAMEDETAILTOOLBOX: {
          if ("layout/item_game_detail_tool_box_0".equals(tag)) {
            return new ItemGameDetailToolBoxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_detail_tool_box is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMGAMEIMAGEANDTEXT: {
          if ("layout/item_game_image_and_text_0".equals(tag)) {
            return new ItemGameImageAndTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_image_and_text is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMGAMESIGNDETAIL: {
          if ("layout/item_game_sign_detail_0".equals(tag)) {
            return new ItemGameSignDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_sign_detail is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMIMAGETEXTTABACTION: {
          if ("layout/item_image_text_tab_action_0".equals(tag)) {
            return new ItemImageTextTabActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_text_tab_action is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMMYGAMEBTTAB: {
          if ("layout/item_my_game_bt_tab_0".equals(tag)) {
            return new ItemMyGameBtTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_game_bt_tab is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMMYGAMEEMPTY: {
          if ("layout/item_my_game_empty_0".equals(tag)) {
            return new ItemMyGameEmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_game_empty is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMMYGAMEFANLI: {
          if ("layout/item_my_game_fanli_0".equals(tag)) {
            return new ItemMyGameFanliBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_game_fanli is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMMYGAMEINSTRUCTIONSSP: {
          if ("layout/item_my_game_instructions_sp_0".equals(tag)) {
            return new ItemMyGameInstructionsSpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_game_instructions_sp is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMMYGAMELISTNEW: {
          if ("layout/item_my_game_list_new_0".equals(tag)) {
            return new ItemMyGameListNewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_game_list_new is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMMYGAMEMOREOPERATE: {
          if ("layout/item_my_game_more_operate_0".equals(tag)) {
            return new ItemMyGameMoreOperateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_game_more_operate is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMMYGAMEONHOOKSP: {
          if ("layout/item_my_game_on_hook_sp_0".equals(tag)) {
            return new ItemMyGameOnHookSpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_game_on_hook_sp is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMMYGAMEPLAYSP: {
          if ("layout/item_my_game_play_sp_0".equals(tag)) {
            return new ItemMyGamePlaySpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_game_play_sp is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMMYGAMERECOMMENDSP: {
          if ("layout/item_my_game_recommend_sp_0".equals(tag)) {
            return new ItemMyGameRecommendSpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_game_recommend_sp is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMMYGAMESANDBOXEMPTY: {
          if ("layout/item_my_game_sandbox_empty_0".equals(tag)) {
            return new ItemMyGameSandboxEmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_game_sandbox_empty is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMMYGAMESUBSCRUBETIPS: {
          if ("layout/item_my_game_subscrube_tips_0".equals(tag)) {
            return new ItemMyGameSubscrubeTipsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_game_subscrube_tips is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMNEWMYGAMEEXCLUSIVE: {
          if ("layout/item_new_my_game_exclusive_0".equals(tag)) {
            return new ItemNewMyGameExclusiveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_my_game_exclusive is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMNEWMYGAMETAB: {
          if ("layout/item_new_my_game_tab_0".equals(tag)) {
            return new ItemNewMyGameTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_my_game_tab is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPCCLOUDGAMEMORELIST: {
          if ("layout/item_pc_cloud_game_more_list_0".equals(tag)) {
            return new ItemPcCloudGameMoreListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pc_cloud_game_more_list is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSANDBOXAD: {
          if ("layout/item_sandbox_ad_0".equals(tag)) {
            return new ItemSandboxAdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sandbox_ad is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSIMULATORCOMMENTREPLY: {
          if ("layout/item_simulator_comment_reply_0".equals(tag)) {
            return new ItemSimulatorCommentReplyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_simulator_comment_reply is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSIMULATORGAMEDETAILINFO: {
          if ("layout/item_simulator_game_detail_info_0".equals(tag)) {
            return new ItemSimulatorGameDetailInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_simulator_game_detail_info is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSIMULATORGAMELIST: {
          if ("layout/item_simulator_game_list_0".equals(tag)) {
            return new ItemSimulatorGameListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_simulator_game_list is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSIMULATORRECENTPLAY: {
          if ("layout/item_simulator_recent_play_0".equals(tag)) {
            return new ItemSimulatorRecentPlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_simulator_recent_play is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSIMULATORSAVE: {
          if ("layout/item_simulator_save_0".equals(tag)) {
            return new ItemSimulatorSaveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_simulator_save is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSIMULATORTAG: {
          if ("layout/item_simulator_tag_0".equals(tag)) {
            return new ItemSimulatorTagBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_simulator_tag is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSINGLEGAMEPUSH: {
          if ("layout/item_single_game_push_0".equals(tag)) {
            return new ItemSingleGamePushBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_game_push is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSPSANDBOXAD: {
          if ("layout/item_sp_sandbox_ad_0".equals(tag)) {
            return new ItemSpSandboxAdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sp_sandbox_ad is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMTOPICGAMEBANNER: {
          if ("layout/item_topic_game_banner_0".equals(tag)) {
            return new ItemTopicGameBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_game_banner is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMUPBANNER: {
          if ("layout/item_up_banner_0".equals(tag)) {
            return new ItemUpBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_up_banner is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMUPBIGGAMELIST: {
          if ("layout/item_up_big_game_list_0".equals(tag)) {
            return new ItemUpBigGameListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_up_big_game_list is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMUPCOMMENT2: {
          if ("layout/item_up_comment2_0".equals(tag)) {
            return new ItemUpComment2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_up_comment2 is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMUPGAMELIST: {
          if ("layout/item_up_game_list_0".equals(tag)) {
            return new ItemUpGameListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_up_game_list is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMUPGAMERANKLIST: {
          if ("layout/item_up_game_rank_list_0".equals(tag)) {
            return new ItemUpGameRankListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_up_game_rank_list is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMUPGRIDVIEWPAGE: {
          if ("layout/item_up_grid_viewpage_0".equals(tag)) {
            return new ItemUpGridViewpageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_up_grid_viewpage is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMUPMINIGAMELIST: {
          if ("layout/item_up_mini_game_list_0".equals(tag)) {
            return new ItemUpMiniGameListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_up_mini_game_list is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMUPNEWGAMELIST: {
          if ("layout/item_up_new_game_list_0".equals(tag)) {
            return new ItemUpNewGameListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_up_new_game_list is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMUPRESDETAILSGAMELIST: {
          if ("layout/item_up_res_details_game_list_0".equals(tag)) {
            return new ItemUpResDetailsGameListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_up_res_details_game_list is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMUPRESGAMELIST: {
          if ("layout/item_up_res_game_list_0".equals(tag)) {
            return new ItemUpResGameListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_up_res_game_list is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMUPSEARCHLIST: {
          if ("layout/item_up_search_list_0".equals(tag)) {
            return new ItemUpSearchListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_up_search_list is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMUPTRANSVERSELIST: {
          if ("layout/item_up_transverse_list_0".equals(tag)) {
            return new ItemUpTransverseListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_up_transverse_list is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMUPWELFARECENTER0YSCLIST: {
          if ("layout/item_up_welfare_center_0ysc_list_0".equals(tag)) {
            return new ItemUpWelfareCenter0yscListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_up_welfare_center_0ysc_list is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMUPWELFARECENTERINDEXTOP: {
          if ("layout/item_up_welfare_center_index_top_0".equals(tag)) {
            return new ItemUpWelfareCenterIndexTopBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_up_welfare_center_index_top is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMUPWELFARECENTERLIST: {
          if ("layout/item_up_welfare_center_list_0".equals(tag)) {
            return new ItemUpWelfareCenterListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_up_welfare_center_list is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTCOMMONDETAIL648: {
          if ("layout/layout_common_detail_648_0".equals(tag)) {
            return new LayoutCommonDetail648Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_detail_648 is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTMYSELFASSETS: {
          if ("layout/layout_myself_assets_0".equals(tag)) {
            return new LayoutMyselfAssetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_myself_assets is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTMYSELFEMPTY: {
          if ("layout/layout_myself_empty_0".equals(tag)) {
            return new LayoutMyselfEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_myself_empty is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTNEWGAMETOPRES: {
          if ("layout/layout_new_game_top_res_0".equals(tag)) {
            return new LayoutNewGameTopResBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_game_top_res is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTSANDBOXIMPORT: {
          if ("layout/layout_sandbox_import_0".equals(tag)) {
            return new LayoutSandboxImportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sandbox_import is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTUPINDEXBOTTOM: {
          if ("layout/layout_up_index_bottom_0".equals(tag)) {
            return new LayoutUpIndexBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_up_index_bottom is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTUPINDEXTOP: {
          if ("layout/layout_up_index_top_0".equals(tag)) {
            return new LayoutUpIndexTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_up_index_top is invalid. Received: " + tag);
        }
        case LAYOUT_LOADSEARCHBEFORE: {
          if ("layout/load_search_before_0".equals(tag)) {
            return new LoadSearchBeforeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for load_search_before is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWCOMMENT: {
          if ("layout/view_comment_0".equals(tag)) {
            return new ViewCommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_comment is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWCOMMENTREPLY2: {
          if ("layout/view_comment_reply2_0".equals(tag)) {
            return new ViewCommentReply2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_comment_reply2 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.activity, "activity");
      sKeys.put(BR.game, "game");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(125);

    static {
      sKeys.put("layout/activity_cloud_play_0", com.a3733.gamebox.R.layout.activity_cloud_play);
      sKeys.put("layout/activity_common_game_detail_0", com.a3733.gamebox.R.layout.activity_common_game_detail);
      sKeys.put("layout/activity_common_game_detail2_0", com.a3733.gamebox.R.layout.activity_common_game_detail2);
      sKeys.put("layout/activity_feedback_0", com.a3733.gamebox.R.layout.activity_feedback);
      sKeys.put("layout/activity_force_bind_email_0", com.a3733.gamebox.R.layout.activity_force_bind_email);
      sKeys.put("layout/activity_game_accelerate_0", com.a3733.gamebox.R.layout.activity_game_accelerate);
      sKeys.put("layout/activity_game_detail_open_account_0", com.a3733.gamebox.R.layout.activity_game_detail_open_account);
      sKeys.put("layout/activity_game_detail_open_account_buy_0", com.a3733.gamebox.R.layout.activity_game_detail_open_account_buy);
      sKeys.put("layout/activity_game_detail_open_account_buy_done_0", com.a3733.gamebox.R.layout.activity_game_detail_open_account_buy_done);
      sKeys.put("layout/activity_game_detail_open_account_rule_0", com.a3733.gamebox.R.layout.activity_game_detail_open_account_rule);
      sKeys.put("layout/activity_game_detail_sign_detail_0", com.a3733.gamebox.R.layout.activity_game_detail_sign_detail);
      sKeys.put("layout/activity_game_intro_0", com.a3733.gamebox.R.layout.activity_game_intro);
      sKeys.put("layout/activity_gift_648_0", com.a3733.gamebox.R.layout.activity_gift_648);
      sKeys.put("layout/activity_hw_forget_pwd_check_account_0", com.a3733.gamebox.R.layout.activity_hw_forget_pwd_check_account);
      sKeys.put("layout/activity_hw_login_0", com.a3733.gamebox.R.layout.activity_hw_login);
      sKeys.put("layout/activity_main_play_0", com.a3733.gamebox.R.layout.activity_main_play);
      sKeys.put("layout/activity_more_game_sign_in_0", com.a3733.gamebox.R.layout.activity_more_game_sign_in);
      sKeys.put("layout/activity_new_game_filter_0", com.a3733.gamebox.R.layout.activity_new_game_filter);
      sKeys.put("layout/activity_sandbox_screen_record_0", com.a3733.gamebox.R.layout.activity_sandbox_screen_record);
      sKeys.put("layout/activity_sandbox_splash_0", com.a3733.gamebox.R.layout.activity_sandbox_splash);
      sKeys.put("layout/activity_sdk_launch_0", com.a3733.gamebox.R.layout.activity_sdk_launch);
      sKeys.put("layout/activity_second_classify_0", com.a3733.gamebox.R.layout.activity_second_classify);
      sKeys.put("layout/activity_set_security_0", com.a3733.gamebox.R.layout.activity_set_security);
      sKeys.put("layout/activity_simulator_game_detail_0", com.a3733.gamebox.R.layout.activity_simulator_game_detail);
      sKeys.put("layout/activity_simulator_zone_0", com.a3733.gamebox.R.layout.activity_simulator_zone);
      sKeys.put("layout/activity_toolbox_0", com.a3733.gamebox.R.layout.activity_toolbox);
      sKeys.put("layout/activity_transparent_theme_0", com.a3733.gamebox.R.layout.activity_transparent_theme);
      sKeys.put("layout/activity_up_collection_0", com.a3733.gamebox.R.layout.activity_up_collection);
      sKeys.put("layout/activity_up_collection_details_0", com.a3733.gamebox.R.layout.activity_up_collection_details);
      sKeys.put("layout/activity_up_comment_details2_0", com.a3733.gamebox.R.layout.activity_up_comment_details2);
      sKeys.put("layout/activity_up_game_tab_0", com.a3733.gamebox.R.layout.activity_up_game_tab);
      sKeys.put("layout/activity_up_recycle_0", com.a3733.gamebox.R.layout.activity_up_recycle);
      sKeys.put("layout/dialog_game_detail_gift_0", com.a3733.gamebox.R.layout.dialog_game_detail_gift);
      sKeys.put("layout/dialog_hmy_queue_0", com.a3733.gamebox.R.layout.dialog_hmy_queue);
      sKeys.put("layout/dialog_hmy_server_select_0", com.a3733.gamebox.R.layout.dialog_hmy_server_select);
      sKeys.put("layout/dialog_hmy_short_of_time_0", com.a3733.gamebox.R.layout.dialog_hmy_short_of_time);
      sKeys.put("layout/dialog_home_index_ad_0", com.a3733.gamebox.R.layout.dialog_home_index_ad);
      sKeys.put("layout/dialog_image_viewer_save_0", com.a3733.gamebox.R.layout.dialog_image_viewer_save);
      sKeys.put("layout/dialog_miui_download_tip_0", com.a3733.gamebox.R.layout.dialog_miui_download_tip);
      sKeys.put("layout/fragment_common_game_detail_0", com.a3733.gamebox.R.layout.fragment_common_game_detail);
      sKeys.put("layout/fragment_common_game_detail2_0", com.a3733.gamebox.R.layout.fragment_common_game_detail2);
      sKeys.put("layout/fragment_common_game_detail_album_0", com.a3733.gamebox.R.layout.fragment_common_game_detail_album);
      sKeys.put("layout/fragment_common_game_detail_simple_0", com.a3733.gamebox.R.layout.fragment_common_game_detail_simple);
      sKeys.put("layout/fragment_game_detail_gift_dialog_0", com.a3733.gamebox.R.layout.fragment_game_detail_gift_dialog);
      sKeys.put("layout/fragment_game_detail_gift_gift_0", com.a3733.gamebox.R.layout.fragment_game_detail_gift_gift);
      sKeys.put("layout/fragment_game_detail_gift_rebates_0", com.a3733.gamebox.R.layout.fragment_game_detail_gift_rebates);
      sKeys.put("layout/fragment_game_detail_gift_voucher_0", com.a3733.gamebox.R.layout.fragment_game_detail_gift_voucher);
      sKeys.put("layout/fragment_gift_648_0", com.a3733.gamebox.R.layout.fragment_gift_648);
      sKeys.put("layout/fragment_home_tab_new_game_con_0", com.a3733.gamebox.R.layout.fragment_home_tab_new_game_con);
      sKeys.put("layout/fragment_instant_play_0", com.a3733.gamebox.R.layout.fragment_instant_play);
      sKeys.put("layout/fragment_main_classify_0", com.a3733.gamebox.R.layout.fragment_main_classify);
      sKeys.put("layout/fragment_main_home_rank_tab_0", com.a3733.gamebox.R.layout.fragment_main_home_rank_tab);
      sKeys.put("layout/fragment_main_my_self_new_0", com.a3733.gamebox.R.layout.fragment_main_my_self_new);
      sKeys.put("layout/fragment_main_up_home_0", com.a3733.gamebox.R.layout.fragment_main_up_home);
      sKeys.put("layout/fragment_new_game_filter_reuse_0", com.a3733.gamebox.R.layout.fragment_new_game_filter_reuse);
      sKeys.put("layout/fragment_up_comment_0", com.a3733.gamebox.R.layout.fragment_up_comment);
      sKeys.put("layout/fragment_up_home_tab_new_game_0", com.a3733.gamebox.R.layout.fragment_up_home_tab_new_game);
      sKeys.put("layout/fragment_up_rank_0", com.a3733.gamebox.R.layout.fragment_up_rank);
      sKeys.put("layout/fragment_up_recycler_0", com.a3733.gamebox.R.layout.fragment_up_recycler);
      sKeys.put("layout/fragment_up_recycler_index_0", com.a3733.gamebox.R.layout.fragment_up_recycler_index);
      sKeys.put("layout/fragment_whale_cloud_game_detail_0", com.a3733.gamebox.R.layout.fragment_whale_cloud_game_detail);
      sKeys.put("layout/include_my_it_bo_0", com.a3733.gamebox.R.layout.include_my_it_bo);
      sKeys.put("layout/include_up_home_tab_search_new_0", com.a3733.gamebox.R.layout.include_up_home_tab_search_new);
      sKeys.put("layout/include_welfare_center_index_item_bottom_0", com.a3733.gamebox.R.layout.include_welfare_center_index_item_bottom);
      sKeys.put("layout/include_welfare_center_index_item_top_0", com.a3733.gamebox.R.layout.include_welfare_center_index_item_top);
      sKeys.put("layout/item_648_welfare_0", com.a3733.gamebox.R.layout.item_648_welfare);
      sKeys.put("layout/item_cloud_game_0", com.a3733.gamebox.R.layout.item_cloud_game);
      sKeys.put("layout/item_coin_exchange_prop_0", com.a3733.gamebox.R.layout.item_coin_exchange_prop);
      sKeys.put("layout/item_coin_exchange_prop_game_n_0", com.a3733.gamebox.R.layout.item_coin_exchange_prop_game_n);
      sKeys.put("layout/item_coin_exchange_prop_game_p_0", com.a3733.gamebox.R.layout.item_coin_exchange_prop_game_p);
      sKeys.put("layout/item_focus_up_res_game_list_0", com.a3733.gamebox.R.layout.item_focus_up_res_game_list);
      sKeys.put("layout/item_game_detail_gift_new_0", com.a3733.gamebox.R.layout.item_game_detail_gift_new);
      sKeys.put("layout/item_game_detail_tool_box_0", com.a3733.gamebox.R.layout.item_game_detail_tool_box);
      sKeys.put("layout/item_game_image_and_text_0", com.a3733.gamebox.R.layout.item_game_image_and_text);
      sKeys.put("layout/item_game_sign_detail_0", com.a3733.gamebox.R.layout.item_game_sign_detail);
      sKeys.put("layout/item_image_text_tab_action_0", com.a3733.gamebox.R.layout.item_image_text_tab_action);
      sKeys.put("layout/item_my_game_bt_tab_0", com.a3733.gamebox.R.layout.item_my_game_bt_tab);
      sKeys.put("layout/item_my_game_empty_0", com.a3733.gamebox.R.layout.item_my_game_empty);
      sKeys.put("layout/item_my_game_fanli_0", com.a3733.gamebox.R.layout.item_my_game_fanli);
      sKeys.put("layout/item_my_game_instructions_sp_0", com.a3733.gamebox.R.layout.item_my_game_instructions_sp);
      sKeys.put("layout/item_my_game_list_new_0", com.a3733.gamebox.R.layout.item_my_game_list_new);
      sKeys.put("layout/item_my_game_more_operate_0", com.a3733.gamebox.R.layout.item_my_game_more_operate);
      sKeys.put("layout/item_my_game_on_hook_sp_0", com.a3733.gamebox.R.layout.item_my_game_on_hook_sp);
      sKeys.put("layout/item_my_game_play_sp_0", com.a3733.gamebox.R.layout.item_my_game_play_sp);
      sKeys.put("layout/item_my_game_recommend_sp_0", com.a3733.gamebox.R.layout.item_my_game_recommend_sp);
      sKeys.put("layout/item_my_game_sandbox_empty_0", com.a3733.gamebox.R.layout.item_my_game_sandbox_empty);
      sKeys.put("layout/item_my_game_subscrube_tips_0", com.a3733.gamebox.R.layout.item_my_game_subscrube_tips);
      sKeys.put("layout/item_new_my_game_exclusive_0", com.a3733.gamebox.R.layout.item_new_my_game_exclusive);
      sKeys.put("layout/item_new_my_game_tab_0", com.a3733.gamebox.R.layout.item_new_my_game_tab);
      sKeys.put("layout/item_pc_cloud_game_more_list_0", com.a3733.gamebox.R.layout.item_pc_cloud_game_more_list);
      sKeys.put("layout/item_sandbox_ad_0", com.a3733.gamebox.R.layout.item_sandbox_ad);
      sKeys.put("layout/item_simulator_comment_reply_0", com.a3733.gamebox.R.layout.item_simulator_comment_reply);
      sKeys.put("layout/item_simulator_game_detail_info_0", com.a3733.gamebox.R.layout.item_simulator_game_detail_info);
      sKeys.put("layout/item_simulator_game_list_0", com.a3733.gamebox.R.layout.item_simulator_game_list);
      sKeys.put("layout/item_simulator_recent_play_0", com.a3733.gamebox.R.layout.item_simulator_recent_play);
      sKeys.put("layout/item_simulator_save_0", com.a3733.gamebox.R.layout.item_simulator_save);
      sKeys.put("layout/item_simulator_tag_0", com.a3733.gamebox.R.layout.item_simulator_tag);
      sKeys.put("layout/item_single_game_push_0", com.a3733.gamebox.R.layout.item_single_game_push);
      sKeys.put("layout/item_sp_sandbox_ad_0", com.a3733.gamebox.R.layout.item_sp_sandbox_ad);
      sKeys.put("layout/item_topic_game_banner_0", com.a3733.gamebox.R.layout.item_topic_game_banner);
      sKeys.put("layout/item_up_banner_0", com.a3733.gamebox.R.layout.item_up_banner);
      sKeys.put("layout/item_up_big_game_list_0", com.a3733.gamebox.R.layout.item_up_big_game_list);
      sKeys.put("layout/item_up_comment2_0", com.a3733.gamebox.R.layout.item_up_comment2);
      sKeys.put("layout/item_up_game_list_0", com.a3733.gamebox.R.layout.item_up_game_list);
      sKeys.put("layout/item_up_game_rank_list_0", com.a3733.gamebox.R.layout.item_up_game_rank_list);
      sKeys.put("layout/item_up_grid_viewpage_0", com.a3733.gamebox.R.layout.item_up_grid_viewpage);
      sKeys.put("layout/item_up_mini_game_list_0", com.a3733.gamebox.R.layout.item_up_mini_game_list);
      sKeys.put("layout/item_up_new_game_list_0", com.a3733.gamebox.R.layout.item_up_new_game_list);
      sKeys.put("layout/item_up_res_details_game_list_0", com.a3733.gamebox.R.layout.item_up_res_details_game_list);
      sKeys.put("layout/item_up_res_game_list_0", com.a3733.gamebox.R.layout.item_up_res_game_list);
      sKeys.put("layout/item_up_search_list_0", com.a3733.gamebox.R.layout.item_up_search_list);
      sKeys.put("layout/item_up_transverse_list_0", com.a3733.gamebox.R.layout.item_up_transverse_list);
      sKeys.put("layout/item_up_welfare_center_0ysc_list_0", com.a3733.gamebox.R.layout.item_up_welfare_center_0ysc_list);
      sKeys.put("layout/item_up_welfare_center_index_top_0", com.a3733.gamebox.R.layout.item_up_welfare_center_index_top);
      sKeys.put("layout/item_up_welfare_center_list_0", com.a3733.gamebox.R.layout.item_up_welfare_center_list);
      sKeys.put("layout/layout_common_detail_648_0", com.a3733.gamebox.R.layout.layout_common_detail_648);
      sKeys.put("layout/layout_myself_assets_0", com.a3733.gamebox.R.layout.layout_myself_assets);
      sKeys.put("layout/layout_myself_empty_0", com.a3733.gamebox.R.layout.layout_myself_empty);
      sKeys.put("layout/layout_new_game_top_res_0", com.a3733.gamebox.R.layout.layout_new_game_top_res);
      sKeys.put("layout/layout_sandbox_import_0", com.a3733.gamebox.R.layout.layout_sandbox_import);
      sKeys.put("layout/layout_up_index_bottom_0", com.a3733.gamebox.R.layout.layout_up_index_bottom);
      sKeys.put("layout/layout_up_index_top_0", com.a3733.gamebox.R.layout.layout_up_index_top);
      sKeys.put("layout/load_search_before_0", com.a3733.gamebox.R.layout.load_search_before);
      sKeys.put("layout/view_comment_0", com.a3733.gamebox.R.layout.view_comment);
      sKeys.put("layout/view_comment_reply2_0", com.a3733.gamebox.R.layout.view_comment_reply2);
    }
  }
}
