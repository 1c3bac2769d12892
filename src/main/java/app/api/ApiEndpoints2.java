/*
 * Defines the relative server paths the app requests as string constants, and builds full web page
 * addresses from base URLs. The constants hold only the path part, because nothing in this
 * interface joins them to a host. Three nested classes each read a base URL through
 * ApiEndpoints.getInstance() and add a fixed path to it by plain string concatenation. They read
 * the base again on every call rather than storing it. MainPageUrls also checks AppSettings, so a
 * configured customer service address can replace the built-in page. No state is kept here, and
 * the shown methods have no required call order.
 */
package app.api;

import android.text.TextUtils;
import manager.AppSettings;

/**
 * Every field here is implicitly public, static and final, and each is a compile-time constant, so
 * Java copies its value into every class that reads it. After a path changes, callers compiled
 * against the old value keep the old string until they are rebuilt. The nested classes are
 * implicitly public and static, so they are used as ApiEndpoints2.H5PageUrls and so on, without an
 * instance.
 */
public interface ApiEndpoints2 {
    /**
     * The first segment groups the paths. Most use "api/", and others use "v2024/", "v2025/",
     * "cwb/", "cloud/", "uapi/", "pay/api/", "web/" or "h5/". Most entries have no leading slash.
     * The prefix is part of each literal, so moving an endpoint to another group means editing its
     * string here.
     */
    String shareInfo = "api/common/shareInfo";
    String deleteAvatar = "api/admin/delAvatar";
    String getGameSp = "api/game/getGameSp";
    String recommendGame = "api/game/recommend";
    String newGames = "api/game/newList";
    String readGame = "api/game/read";
    /**
     * The "v2024/" entries are separate strings, not aliases of the "api/" ones. For example
     * gameDetailV2024 and readGame are different paths, so swapping one constant for the other
     * changes the request that is built.
     */
    String gameDetailV2024 = "v2024/game/detail";
    String gameDetailRecommend = "v2024/game/detailRecommendGame";
    /**
     * Letter case is part of the string. This entry and cloudGameIndex use "cloud/Game/", while
     * cloudHotList and cloudNewList use "cloud/game/". Copy the case exactly when adding paths
     * next to these.
     */
    String cloudGameDetail = "cloud/Game/detail";
    String upRead = "api/game/upRead";
    String speedUpList = "api/game/speedUpList";
    String submitCrackWish = "api/game/submitCrackWish";
    String subscribeGame = "api/game/subscribe";
    String putTaobaoIpInfo = "api/common/putTaobaoIpInfo";
    String coupon = "api/coupon/coupon";
    String takeCoupon = "api/coupon/take";
    String takeCouponByGameId = "api/coupon/takeByGameId";
    String myCoupon = "api/coupon/mine";
    String pushCoupon = "api/coupon/push";
    String getPushCoupon = "api/coupon/getPush";
    String couponList = "api/coupon/couponList";
    String isReceiveFirstCoupon = "api/coupon/isReceiveFirstC";
    String gameCoupons = "api/coupon/gameCoupons";
    String specialOrderCouponList = "api/coupon/getSpecialOrderCouponList";
    String checkCoupon = "api/coupon/checkCoupon";
    String checkDown = "api/game/checkDown";
    String dynamicDetail = "api/dynamic/detail";
    String dynamicFind = "api/dynamic/find";
    String dynamicSubmit = "api/dynamic/submit";
    String eventDebug = "api/event/debug";
    String gameCate = "api/game/cate";
    String gameClassList = "api/game/getGameClassList";
    String cateTheme = "api/game/getCateTheme";
    String downloadAdded = "api/game/downloadAdded";
    String downloadDone = "api/game/downloadDone";
    String h5Games = "api/game/h5Games";
    /**
     * gameIndex and gameIndexV1 differ only by the "_v1" suffix in the last segment. They are two
     * separate strings, and a change to one leaves the other as it is.
     */
    String gameIndex = "api/game/index";
    String gameIndexV1 = "api/game/index_v1";
    String gameRanking = "api/game/ranking";
    String delComment = "api/admin/delComment";
    String adAndCoupon = "api/index/adAndCoupon";
    String indexNew = "api/index/indexNew";
    String indexV2 = "api/index/indexV2";
    String toutiao = "api/index/toutiao";
    String downActivity = "api/index/getDownActivity";
    String downActivityInfo = "api/index/getDownActivityInfo";
    String getAd = "api/index/getAd";
    /**
     * Controller segments such as week_welfare, trial_play, gold_dial, info_package and
     * cloud_mounted use snake_case, while the action after them is usually camelCase. Both parts
     * are kept exactly as written.
     */
    String weekWelfareIndex = "api/week_welfare/index";
    String weekWelfareItem = "api/week_welfare/item";
    String weekWelfareTake = "api/week_welfare/take";
    String receiveRrize = "api/index/receiveRrize";
    String subscribeGames = "api/game/subscribeGames";
    String titleHints = "api/game/titleHints";
    String tpList = "api/game/tpList";
    String tuijian = "api/game/tuijian";
    String upgradeGame = "api/game/upgrade";
    String clickHotWord = "api/game/clickHotWord";
    String tweetsGame = "api/game/tweetsGame";
    String cateForTrade = "api/game/cateForTrade";
    String newGameList = "api/game/newGameList";
    /**
     * A version suffix in the last segment, as in newGameListV2, myModularV2 and myModularV3,
     * gives a separate path. Each of these constants remains defined beside its unsuffixed form.
     */
    String newGameListV2 = "api/game/newGameListV2";
    String addGameQa = "api/game/addGameQA";
    String gameQaList = "api/game/gameQaList";
    String gameQaDetail = "api/game/gameQaDetail";
    String myGameQa = "api/game/myGameQa";
    String cateBySearch = "api/game/getCateBySearch";
    String modGameList = "api/game/modGameList";
    String btUpList = "api/game/btUpList";
    String permissionInfo = "api/game/getPermissionInfo";
    String indexAdBanner = "api/index/ad";
    String adInfo = "api/index/adInfo";
    /**
     * settingInit and settingExtra are the only "v2025/" paths in this interface. Their controller
     * segment is the capitalised "Setting".
     */
    String settingInit = "v2025/Setting/init";
    String settingExtra = "v2025/Setting/extra";
    String indexPage = "api/index/index";
    String rsaKey = "api/index/rsaKey";
    String onlineList = "api/index/onlineList";
    String cardGet = "api/card/get";
    String videoList = "api/game/videoList";
    String serverIndex = "api/server/index";
    String serverRemind = "api/server/remind";
    String serverMyList = "api/server/myList";
    String smsSend = "api/sms/send";
    String mailSend = "api/mail/send";
    String subjectIndex = "api/subject/index";
    String subjectItems = "api/subject/items";
    String updateCheck = "api/update/check";
    String logDownload = "api/update/logDownload";
    String logInstall = "api/update/logInstall";
    String integralApps = "api/integral/apps";
    String installedApps = "api/integral/installedApps";
    String missionReward = "api/mission/reward";
    String newsHotList = "api/news/hotList";
    String newsIndex = "api/news/index";
    String newsMessage = "api/news/message";
    String newsRead = "api/news/read";
    String gameNewsList = "api/news/gameNewsList";
    String myDayPay = "api/rebate/myDayPay";
    String rebateGameList = "api/rebate/gameList";
    String rebateMine = "api/rebate/mine";
    String rebateSubmit = "api/rebate/submit";
    String rebateObtainAward = "api/rebate/obtainAward";
    String rebateList = "api/rebate/getList";
    String rebateInfo = "api/rebate/getRebateInfo";
    String userPaySum = "api/rebate/getUserPaySum";
    String submitRebate = "api/rebate/submitRebate";
    /**
     * feedbackSubmit, feedbackProblems and ancillarySpaceSubmit share the capitalised "Feedback"
     * segment under "v2024/". webInform and feedbackRead sit under the lowercase "web/feedback/".
     */
    String feedbackSubmit = "v2024/Feedback/submit";
    /**
     * This is the only path under the "uapi/" prefix.
     */
    String payRecordList = "uapi/h5_sdk/payRecordList";
    /**
     * cancelOrder and getPayUrl are the only two paths under the two-segment prefix "pay/api/".
     */
    String cancelOrder = "pay/api/cancelOrder";
    String resourceSupport = "api/resource/support";
    String searchIndex = "v2024/search/index";
    String searchSug = "v2024/search/sug";
    String searchYouLike = "v2024/search/youLike";
    String getAllCate = "v2024/game_cate/getAllCate";
    String getVideoList = "api/game/getVideoList";
    String cardIndex = "api/card/index";
    String userHomepage = "api/user/homepage";
    String userInfo = "api/user/info";
    String dayGoldTotal = "api/user/getUserDayGoldTotal";
    String submitUserInfo = "api/user/submitUserInfo";
    String myModular = "api/user/myModular";
    String myModularV2 = "api/user/myModularV2";
    String myModularV3 = "api/user/myModularV3";
    String userInfoEx = "api/user/infoEx";
    String goldTask = "api/user/goldTask";
    String memIsSvip = "api/user/memIsSvip";
    String commentReadStatus = "api/comment/commentReadStatus";
    String balance = "api/user/balance";
    String bindPhone = "api/user/bindPhone";
    String certification = "api/user/certification";
    String changeAvatar = "api/user/changeAvatar";
    String changeInfo = "api/user/changeInfo";
    String changeInfoEx = "api/user/changeInfoEx";
    String changePassword = "api/user/changePassword";
    String clockIn = "api/user/clockIn";
    String activeSign = "api/user/activeSign";
    String checkBirthday = "api/user/checkBirthday";
    String repairDeductGold = "api/user/repairDeductGold";
    String repairSign = "api/user/repairSign";
    String downloadedGame = "api/user/downloadedGame";
    String expRecord = "api/user/expRecord";
    String favoriteGame = "api/user/favoriteGame";
    String videoViewRecord = "api/game/videoViewRecord";
    String gameRecordList = "api/resource/gameRecordList";
    String gameRecordDel = "api/resource/gameRecordDel";
    String collStatus = "api/resource/collStatus";
    String collect = "api/resource/collect";
    String favoriteGameList = "api/user/favoriteGameList";
    String collection = "api/resource/collection";
    String cardLogToRecovery = "api/card/logToRecovery";
    String follow = "api/user/follow";
    String followed = "api/user/followed";
    String goldRecord = "api/user/goldRecord";
    String cardMine = "api/card/mine";
    String wxUnbind = "api/user/wxUnbind";
    String hasPwd = "api/user/hasPwd";
    String imgCertification = "api/user/imgCertification";
    String userSearchLike = "api/game/userSearchLike";
    String hotKey = "api/search/getHotKey";
    String isPlayGame = "api/game/isPlayGame";
    /**
     * The "api/xiaohao/" endpoints are spread through the file rather than kept together. Search
     * by that prefix to find every related constant before renaming or moving one.
     */
    String xiaohaoCreate = "api/xiaohao/create";
    String xiaohaoTradeIndex = "api/xiaohao/tradeIndex";
    String allPayerList = "api/xiaohao/allPayerList";
    String changeRecycleStatus = "api/xiaohao/changeRecycleStatus";
    String changeTradeStatus = "api/xiaohao/changeTradeStatus";
    String inviteCount = "api/user/inviteCount";
    String inviteList = "api/user/inviteList";
    String inviteUsers = "api/user/inviteUsers";
    String login = "api/user/login";
    String registerNew = "api/user/registerNew";
    String getUsername = "api/user/getUsername";
    String userMessage = "api/user/message";
    String payRecord = "api/user/payRecord";
    String ptbRecord = "api/user/ptbRecord";
    String ratingGame = "api/user/ratingGame";
    String getGoldBox = "api/user/getGoldBox";
    String setPassword = "api/user/setPassword";
    String register = "api/user/register";
    String resetPassword = "api/user/resetPassword";
    String hasMobile = "api/user/hasMobile";
    String restPasswordBySecurity = "api/user/restPasswordBySecurity";
    /**
     * This has the same last segment as subscribeGames, but it sits under "api/user/" instead of
     * "api/game/", so the two constants hold different paths.
     */
    String subscribeGamesUser = "api/user/subscribeGames";
    String unbindPhone = "api/user/unbindPhone";
    String uploadAvatar = "api/user/uploadAvatar";
    /**
     * Like pushMsgRead, this starts with a slash, unlike most entries. If a base ending in "/" is
     * joined to it by plain concatenation, the result contains "//", so code that joins these
     * paths must cope with both forms.
     */
    String informUser = "/api/user/inform";
    String pushMsgRead = "/api/user/pushMsgRead";
    String cancelTip = "api/user/cancelTip";
    String cancelUser = "api/user/cancelUser";
    String wxLogin = "api/user/wxLogin";
    String wxLoginBindMob = "api/user/wxLoginBindMob";
    String wxBind = "api/user/wxBind";
    String cardRead = "api/card/read";
    String xiaohaoManage = "api/xiaohao/manage";
    String changeNickName = "api/xiaohao/changeNickName";
    String bargainList = "api/xiaohao/bargainList";
    String submitBargain = "api/xiaohao/submitBargain";
    String appointUser = "api/xiaohao/appointUser";
    String cancelBargain = "api/xiaohao/cancelBargain";
    String myBargain = "api/xiaohao/myBargain";
    String checkBargain = "api/xiaohao/checkBargain";
    String jianlouList = "api/xiaohao/jianlouList";
    String jianlouItem = "api/xiaohao/jianlouItem";
    /**
     * The constant name ends in "Jl", but the path ends in uppercase "JL". The value, not the
     * name, is the string used, and the same holds for myOrderListJl and changeOrderStatusJl.
     */
    String createOrderJl = "api/xiaohao/createOrderJL";
    String createOrder = "api/xiaohao/createOrder";
    String createTrade = "api/xiaohao/createTrade";
    String editTrade = "api/xiaohao/editTrade";
    String editTradePrice = "api/xiaohao/editTradePrice";
    String xiaohaoGameList = "api/xiaohao/gameList";
    String getGameList = "api/xiaohao/getGameList";
    String getXhList = "api/xiaohao/getXhList";
    String myList = "api/xiaohao/myList";
    String myOrderList = "api/xiaohao/myOrderList";
    String xiaohaoPayUrl = "api/xiaohao/payUrl";
    String myRecycleList = "api/xiaohao/myRecycleList";
    String myTradeList = "api/xiaohao/myTradeList";
    String changeOrderStatus = "api/xiaohao/changeOrderStatus";
    String paySum = "api/xiaohao/paySum";
    String checkUserInfo = "api/user/checkUserInfo";
    String recycle = "api/xiaohao/recycle";
    String redeem = "api/xiaohao/redeem";
    String tradeList = "api/xiaohao/tradeList";
    String tradeItem = "api/xiaohao/tradeItem";
    String tradeStatus = "api/xiaohao/tradeStatus";
    String myListByCard = "api/xiaohao/myListByCard";
    String myListByGameId = "api/xiaohao/myListByGameId";
    String xiaohaoVideo = "api/xiaohao/getXiaoHaoVideo";
    String orderIndex = "api/order/index";
    String orderClose = "api/order/close";
    String delOrder = "api/order/delOrder";
    String cardTaohao = "api/card/taohao";
    String recommendInfo = "api/game/getRecommendInfo";
    String recommendDraft = "api/game/getRecommendDraft";
    String recommendThumb = "api/game/recommendThumb";
    String internalTestList = "api/internal_test/getList";
    String testMemList = "api/internal_test/getTestMemList";
    String participateTest = "api/internal_test/participateTest";
    String testTextCoupon = "api/internal_test/getTextCoupon";
    String trialPlayIndex = "api/trial_play/index";
    String trialPlayDetail = "api/trial_play/detail";
    String trialPlayTake = "api/trial_play/take";
    String trialPlayReward = "api/trial_play/takeReward";
    String myOrderListJl = "api/xiaohao/myOrderListJL";
    String changeOrderStatusJl = "api/xiaohao/changeOrderStatusJL";
    String zhuanyouBalance = "api/zhuanyou/getBalance";
    String zhuanyouGameList = "api/zhuanyou/gameList";
    String zhuanyouGameListNew = "api/zhuanyou/gameListNew";
    String zhuanyouBal = "api/zhuanyou/getBal";
    String zhuanyouIndex = "api/zhuanyou/index";
    String zhuanyouRecord = "api/zhuanyou/record";
    String zhuanyouRecordRmb = "api/zhuanyou/recordRmb";
    String zhuanyouRules = "api/zhuanyou/rules";
    String zhuanyouSubmit = "api/zhuanyou/submit";
    String zhuanyouCoupon = "api/zhuanyou/zyCoupon";
    String zydExchange = "api/zhuanyou/zydExchange";
    /**
     * The action segment "GameCard" starts with a capital letter, unlike the other "api/zhuanyou/"
     * paths around it.
     */
    String zhuanyouGameCard = "api/zhuanyou/GameCard";
    String addWatchLog = "api/watch_log/addWatchLog";
    String signWatchAddPoints = "api/watch_log/signWatchAddPoints";
    String goldDialList = "api/gold_dial/goldDialList";
    String goldDialRaffle = "api/gold_dial/raffle";
    String goldDialWonList = "api/gold_dial/myWonList";
    String goldExchangeList = "api/gold_exchange/exchangeList";
    String goldExchangeRaffle = "api/gold_exchange/raffle";
    String qqLogin = "api/user/qqLogin";
    String userGameCollect = "api/collect/gameCollect";
    String zeroGame = "api/game/zeroGame";
    String recommendList = "api/game/getRecommendList";
    String addGameRecommend = "api/game/addGameRecommend";
    String cardList = "api/card/cardList";
    String focusUpList = "api/user/getFocusUp";
    String focusUpGame = "api/user/getFocusUpGame";
    String changeOpenIndex = "api/user/changeOpenIndex";
    /**
     * This holds the same string as submitCrackWish. Both names yield an identical path, but each
     * is a separate constant, so editing one does not change the other.
     */
    String submitCrackWishAlt = "api/game/submitCrackWish";
    /**
     * This is the only constant under "h5/". Its last segment is spelled "upAPk" in mixed case,
     * and it is used exactly as written.
     */
    String upApk = "h5/apk/upAPk";
    String upGame = "api/user/upGame";
    String collectionUpGame = "api/game/collectionUpGame";
    String selfUpGame = "api/user/getSelfUpGame";
    String upCate = "api/game/getUpCate";
    String upGameEvaluate = "api/game/upGameEvaluate";
    String upGameIndex = "api/game/upGameIndex";
    String statisticsBanner = "api/statistics/banner";
    String statisticsToutiao = "api/statistics/toutiao";
    String newUser = "api/user/newUser";
    String infoPackageCate = "api/info_package/cate";
    String infoPackageNewsList = "api/info_package/newsList";
    String infoPackageList = "api/info_package/infoList";
    String infoPackageDetail = "api/info_package/infoDetail";
    String infoPackageNewsDetail = "api/info_package/newsDetail";
    String mainGameIndex = "api/main_game/index";
    String mainGameInfo = "api/main_game/gameInfo";
    String mainGameDetail = "api/main_game/detail";
    String mainGameTagSet = "api/main_game/tagSet";
    String mainGameNewsList = "api/main_game/newsList";
    String mainGameWelfare = "api/main_game/welfare";
    String mainGameAddGold = "api/main_game/addGold";
    String polishXiaohao = "api/xiaohao/polish";
    String firstCouponAjax = "web/coupon/getFirstCouponAjax";
    String takeFirstCoupon = "web/coupon/takeByFirstCoupon";
    String webInform = "web/feedback/inform";
    String feedbackRead = "web/feedback/feedbackRead";
    String isRegressionV1 = "api/user/isRegressionV1";
    String takeRegressionV1 = "api/user/takeRegressionV1";
    String userIndexInfo = "api/user/indexInfo";
    String upComment = "api/user/getUpComment";
    String upGameList = "api/user/getUpGameList";
    String focusUser = "api/user/focusUser";
    String getCardGameList = "api/game/getCardGameList";
    /**
     * The "cwb/" paths are grouped by controller segments such as index, online_game, bt_game,
     * speed_game, zxw and up. Some neighbouring entries still use "api/", so the prefix must be
     * checked per constant.
     */
    String gameScreenList = "cwb/index/gameScreenList";
    String onlineSubscribeGames = "cwb/online_game/subscribeGames";
    String zxwTopList = "cwb/zxw/topList";
    String playedCardList = "api/card/getPlayedCardList";
    String onlineCard = "cwb/online_game/card";
    String onlineCardList = "cwb/online_game/cardList";
    String onlineCoupon = "cwb/online_game/coupon";
    String collectGameList = "api/collect/getGameList";
    String gameLibrary = "cwb/index/gameLibrary";
    String upTabList = "cwb/up/tabList";
    String upList = "cwb/up/upList";
    String upCollectList = "api/collect/getUpCollectList";
    String upCollectInfo = "api/collect/getUpCollectInfo";
    String upSpMore = "api/game/upSpMore";
    String tabUpRanking = "api/game/tabUpRanking";
    String tabUpRankingV2024 = "v2024/game/tabUpRanking";
    String webRanking = "api/game/webRanking";
    /**
     * This has a leading slash, while tabUpRankingV2024 just above uses "v2024/" without one. The
     * two forms are different strings and are not interchangeable.
     */
    String webRankingV2024 = "/v2024/game/webRanking";
    String unreadCount = "api/comment/getUnreadCount";
    String setCommentRead = "api/comment/setCommentRead";
    String gameBenefitsList = "api/game/getGameBenefitsList";
    String topTab = "v2024/index/getTopTab";
    String cwbIndex = "cwb/index/index";
    String itemSp = "cwb/index/getItemSp";
    String btGameIndex = "cwb/bt_game/index";
    String featuredCollect = "cwb/index/getFeaturedCollect";
    String collectionGame = "api/collect/collectionGame";
    String speedGameIndex = "cwb/speed_game/index";
    String zxwIndex = "cwb/zxw/index";
    String btRankTab = "cwb/bt_game/rankTab";
    String btRankList = "cwb/bt_game/rankList";
    String onlineGameIndex = "cwb/online_game/index";
    String onlineNew = "cwb/online_game/onlineNew";
    String cwbNewGameList = "cwb/index/newGameList";
    String cwbGameList = "cwb/index/gameList";
    String cwbGameListNew = "cwb/index/gameListNew";
    String getGameCardList = "api/game/getGameCardList";
    String searchHotList = "v2024/search/hotList";
    String gamePlayTime = "v2024/playing/gamePlayTime";
    String cateList = "v2024/cate/getCateList";
    String cpOtherGame = "api/game/getCPOtherGame";
    String gameCollect = "api/game/getGameCollect";
    String gameAlbum = "api/game/getGameAlbum";
    String buyGameInfo = "api/game/buyGameInfo";
    String createBuyGameOrder = "api/game/createBuyGameOrder";
    String getPayUrl = "pay/api/getPayUrl";
    /**
     * This sits under "web/game_pay/", while the neighbouring purchase entries use "api/game/" and
     * "pay/api/". Each constant keeps its own prefix.
     */
    String orderStatus = "web/game_pay/getOrderStatus";
    String openingAccountCate = "api/xiaohao/getOpeningAccountCate";
    String upOwnerGame = "api/game/getUpOwnerGame";
    String sameNameGame = "api/game/getSameNameGame";
    String frequentGames = "cwb/index/getFrequentGames";
    String blockUser = "api/user/blockUser";
    String saveDraft = "api/comment/saveDraft";
    String draftList = "api/comment/getDraftList";
    String delDraft = "api/comment/delDraft";
    String welfareCenter = "cwb/index/welfareCenter";
    /**
     * lastSdk and floatWindowSdk use the capitalised controller segment "Sandbox".
     */
    String lastSdk = "api/Sandbox/getLastSdk";
    String floatWindowSdk = "api/Sandbox/getFloatWindowSdk";
    String adPackage = "/v2024/index/getAdPackage";
    String lastAddon = "/v2024/index/getLastAddon";
    String qqGame = "cwb/index/qqGame";
    String qqGameFcm = "api/game/qqGameFCM";
    String qqGameRecommend = "cwb/index/qqGameRecommend";
    String upQqMiniGameAuthKey = "api/game/upQQMiniGameAuthKey";
    String boutiqueOnlineGames = "cwb/index/boutiqueOnlineGames";
    String submitTrackingDevice = "api/user/submitTrackingDevice";
    String cateClass = "cwb/index/getCateClass";
    String cwbCateList = "cwb/index/getCateList";
    String allCate = "cwb/index/getAllCate";
    String cateOtherCate = "cwb/index/getCateOtherCate";
    String cateGame = "cwb/index/getCateGame";
    String newCateGame = "cwb/index/newCateGame";
    String v2024CateGameList = "v2024/cate/getGameList";
    String search = "cwb/index/search";
    String commentAction = "api/comment/action";
    /**
     * The "api/cloud_mounted/" group continues further down with cloudList and cloudUninstallApp.
     * A search by prefix finds every entry of that group.
     */
    String cloudBuyFree = "api/cloud_mounted/buyFree";
    String cloudFaq = "api/cloud_mounted/faq";
    String cloudEquipList = "api/cloud_mounted/equipList";
    String cloudEquipDetail = "api/cloud_mounted/equipDetail";
    String cloudChooseGame = "api/cloud_mounted/chooseGame";
    String cloudUpdateName = "api/cloud_mounted/updateName";
    String cloudOutLine = "api/cloud_mounted/outLine";
    String cloudLoadPage = "api/cloud_mounted/loadPage";
    String cloudAppOperate = "api/cloud_mounted/appOperate";
    String cloudUpdateGameVer = "api/cloud_mounted/updateGameVer";
    String cloudScreenshot = "api/cloud_mounted/screenshot";
    String openingAccount = "api/xiaohao/getOpeningAccount";
    String bountyTask = "api/bounty_task/getTask";
    String bountyTaskReward = "api/bounty_task/getTaskReward";
    String openingAccountLog = "api/xiaohao/getOpeningAccountLog";
    String purchaseOpeningAccount = "api/xiaohao/purchaseOpeningAccount";
    String signInList = "api/game_sign_in/getSignInList";
    String signInIndex = "api/game_sign_in/index";
    String memGet648CardLog = "api/card/getMemGet648CardLog";
    String game648List = "v2024/game/getGame648List";
    String my648GameList = "v2024/game/getMy648GameList";
    String game648 = "v2024/game/getGame648";
    String signInPrize = "api/game_sign_in/getSignInPrize";
    String supplySign = "api/game_sign_in/supplySign";
    String setSecurity = "api/user/setSecurity";
    String submitMediumActivity = "api/medium/submitMediumActivity";
    String submitHwMedium = "api/medium/submitHwMedium";
    String onlineToolCate = "cwb/online_game/getToolCate";
    String miniGame = "cwb/index/getMiniGame";
    String spIndexData = "cwb/index/getSpIndexData";
    String hideDiscounts = "web/svip/hideDiscounts";
    String bindEmail = "api/user/bindEmail";
    String replaceEmail = "api/user/replaceEmail";
    String gameAct = "api/game/getGameAct";
    String repeatCheck = "api/update/repeatCheck";
    String regByEmailInfo = "api/user/regByEmailInfo";
    String cloudList = "api/cloud_mounted/list";
    String commentsNew = "api/comment/commentsNew";
    String deleteSimulatorArchive = "/v2024/simulator/deleteSimulatorArchive";
    String playingPopUp = "/v2024/playing/popUp";
    String recodePlayTime = "v2024/playing/recodePlayTime";
    String gameClassId = "api/game/getGameClassId";
    String cloudSdkInit = "cloud/sdk/init";
    String cloudPriorityList = "cloud/sdk/getPriorityList";
    String cloudReportPlay = "cloud/sdk/reportPlay";
    String cloudUserInfo = "cloud/user/info";
    String cloudTaskIndex = "cloud/cloud_task/getIndex";
    String cloudDaySign = "cloud/cloud_task/daySign";
    String cloudTaskTake = "cloud/cloud_task/take";
    String cloudUninstallApp = "api/cloud_mounted/uninstallApp";
    String weChatReportClick = "api/game/getWeChatGameReportClick";
    String toolBox = "api/game/toolBox";
    String popOrder = "v2024/index/getPopOrder";
    String beginnerPopUpIndex = "v2024/beginner/popUpIndex";
    String beginnerPopCoupList = "v2024/beginner/popUpCoupList";
    String beginnerPopExpansion = "v2024/beginner/popUpExpansion";
    String beginnerReceiveCoupon = "v2024/beginner/receiveNewCoupon";
    String beginnerActiveSign = "v2024/beginner/activeSign";
    String beginnerActiveSignSeven = "v2024/beginner/activeSignSeven";
    String popcloseLog = "v2024/index/popcloseLog";
    String beginnerPopUp648 = "v2024/beginner/popUp648Game";
    String beginnerTaskCollection = "v2024/beginner/taskCollection";
    String simulatorIndex = "v2024/simulator/index";
    String simulatorCateGameList = "v2024/simulator/getCateGameList";
    String simulatorNewGameList = "v2024/simulator/getNewGameList";
    String simulatorInit = "v2024/simulator/init";
    String gameInfoV2024 = "v2024/game/getGameInfo";
    String splitCouponLog = "api/coupon/getSplitCouponLog";
    String saveCheatCode = "v2024/simulator/saveCheatCode";
    String delCheatCode = "v2024/simulator/delCheatCode";
    /**
     * Simulator paths mix both forms. deleteSimulatorArchive, simulatorArchive, levelArchiveList,
     * skillList, uploadSimulatorArchive and saveSimulatorArchive start with a slash.
     * simulatorIndex, simulatorInit, saveCheatCode and delCheatCode do not.
     */
    String simulatorArchive = "/v2024/simulator/getSimulatorArchive";
    String levelArchiveList = "/v2024/simulator/levelArchiveList";
    String skillList = "/v2024/simulator/getSkillList";
    String uploadSimulatorArchive = "/v2024/simulator/uploadSimulatorArchive";
    String saveSimulatorArchive = "/v2024/simulator/saveSimulatorArchive";
    String commentHots = "api/comment/hots";
    String cloudTaskReward = "cloud/cloud_task/reward";
    String cloudGameIndex = "cloud/Game/index";
    String cloudHotList = "cloud/game/getHotList";
    String cloudNewList = "cloud/game/getNewList";
    String playingTabList = "v2024/playing/tabList";
    String playingMyGame = "v2024/playing/myGame";
    String playingTabSpList = "v2024/playing/tabSpList";
    String recommendedGames = "v2024/playing/getRecommendedGames";
    String gameBenefits = "api/game/getGameBenefits";
    String playingGameDelete = "v2024/playing/gameDelete";
    String cloudDeviceList = "v2024/playing/cloudDeviceList";
    String openGame = "v2024/playing/openGame";
    String recordedCid = "v2024/index/recordedCid";
    String setXhDefault = "api/xiaohao/setXhDefault";
    String newGameV2024 = "/v2024/game/newGame";
    String topic = "v2024/index/getTopic";
    String gameListByKey = "cwb/index/getGameListByKey";
    String singleWealth = "api/user/getSingleWealth";
    /**
     * This is one of the few "api/" paths with a leading slash; the others are informUser and
     * pushMsgRead.
     */
    String toolBoxFzkj = "/api/tool_box/toolBox4BoxFzkj";
    String feedbackProblems = "/v2024/Feedback/problems";
    String ancillarySpaceSubmit = "v2024/Feedback/ancillarySpaceSubmit";
    String sdkUserLogin = "api/user/sdkUserLogin";
    /**
     * The controller segment "Transaction" is capitalised, as "Feedback" is in the other "v2024/"
     * entries.
     */
    String transactionCenter = "v2024/Transaction/center";
    String getPopUp = "v2024/index/getPopUp";
    String commentMine = "api/comment/mine";
    String commentQuickList = "api/comment/quickList";
    String commentReplies = "api/comment/repliesNew";
    String commentReplyMe = "api/comment/replyMe";
    String commentRead = "api/comment/commentRead";
    String commentSomeone = "api/comment/someone";
    String commentSubmit = "api/comment/submit";
    String commentClick = "api/comment/clickComment";
    String fastCommentList = "api/comment/getFastCommentList";
    String exurl = "api/common/exurl";
    String aboutUs = "api/common/aboutUs";
    String report = "api/common/report";
    /**
     * This is the last path constant. Field order has no effect in an interface, because constants
     * are read by name, so new entries can be added anywhere.
     */
    String reportCate = "api/common/reportCate";

    /**
     * Builds addresses of web pages under the H5 base. Most methods return h5BaseUrl() plus a
     * fixed relative path with no separator added, so the base decides whether a slash sits
     * between them. With a base B, reportUrl() returns B + "h5/comment/report". Three methods
     * ignore this base: hjgfUrl and agreementApkUrl use getBaseUrl(), and thirdSdkUrl returns a
     * fixed absolute address.
     */
    class H5PageUrls {
        /**
         * This looks the base up on every call instead of caching it. Each page address therefore
         * uses whatever ApiEndpoints.getInstance() returns at that moment.
         */
        public static String h5BaseUrl() {
            return ApiEndpoints.getInstance().getH5BaseUrl();
        }

        /**
         * Returns a fixed string that starts with a slash and is added after a page path. For
         * example, agreementUrl yields h5BaseUrl() + "html/agreement/c/glgkv". Six methods use it:
         * agreementUrl, weixinUrl, licenseUrl, disclaimerUrl, privacyUrl and custodyUrl.
         */
        public static String querySuffix() {
            return "/c/glgkv";
        }

        /**
         * Pages of the same base fall under several path prefixes, such as "h5/comment/",
         * "h5/html/", "html/" and "api/html/". The prefix is part of each literal, so changing
         * where one page lives means editing only that method.
         */
        public static String reportUrl() {
            return h5BaseUrl() + "h5/comment/report";
        }

        public static String tradeExplainUrl() {
            return h5BaseUrl() + "h5/html/tradeexplain";
        }

        public static String requiteUrl() {
            return h5BaseUrl() + "h5/requite/index";
        }

        public static String couponExplainUrl() {
            return h5BaseUrl() + "h5/html/couponExplain";
        }

        public static String gameCardUrl() {
            return h5BaseUrl() + "h5/game_card/index";
        }

        public static String firstChargeUrl() {
            return h5BaseUrl() + "h5/firstcharge/index";
        }

        public static String zyShowUrl() {
            return h5BaseUrl() + "h5/zhuanyou/zyShow";
        }

        public static String zyDetailUrl() {
            return h5BaseUrl() + "h5/zhuanyou/zyDetail";
        }

        public static String apkIndexUrl() {
            return h5BaseUrl() + "h5/apk/index";
        }

        public static String zyExplainUrl() {
            return h5BaseUrl() + "h5/zhuanyou/zyExplain";
        }

        public static String agreementUrl() {
            return h5BaseUrl() + "html/agreement" + querySuffix();
        }

        /**
         * Unlike the methods around it, this uses getBaseUrl() rather than the H5 base. The
         * resulting address differs from its neighbours' root whenever those two configured bases
         * differ.
         */
        public static String hjgfUrl() {
            return ApiEndpoints.getInstance().getBaseUrl() + "html/hjgf";
        }

        /**
         * This is also built from getBaseUrl(), the same base that hjgfUrl and
         * MainPageUrls.captchaUrl use, rather than h5BaseUrl().
         */
        public static String agreementApkUrl() {
            return ApiEndpoints.getInstance().getBaseUrl() + "h5/apk/upAgreement";
        }

        public static String gameRecommendUrl() {
            return h5BaseUrl() + "h5/game_recommend/index";
        }

        public static String newcomerUrl() {
            return h5BaseUrl() + "h5/mission/newcomer";
        }

        public static String dailyMissionUrl() {
            return h5BaseUrl() + "h5/mission/daily";
        }

        public static String achievementUrl() {
            return h5BaseUrl() + "h5/mission/achievement";
        }

        public static String missionIndexUrl() {
            return h5BaseUrl() + "h5/mission/index";
        }

        /**
         * The four help pages, goldHelpUrl, ptbHelpUrl, payHelpUrl and expHelpUrl, sit under
         * "api/html/". The other static pages use "h5/html/" or "html/".
         */
        public static String goldHelpUrl() {
            return h5BaseUrl() + "api/html/gold_help";
        }

        public static String ptbHelpUrl() {
            return h5BaseUrl() + "api/html/ptb_help";
        }

        public static String payHelpUrl() {
            return h5BaseUrl() + "api/html/payHelp";
        }

        public static String expHelpUrl() {
            return h5BaseUrl() + "api/html/expHelp";
        }

        public static String shareActivityUrl() {
            return h5BaseUrl() + "h5/html/shareActivity";
        }

        public static String gameQuestionUrl() {
            return h5BaseUrl() + "h5/html/gameQuestion";
        }

        public static String complainFeedbackUrl() {
            return h5BaseUrl() + "h5/html/complainfeedback";
        }

        /**
         * This is the only page outside "html/" that gets querySuffix(), giving h5BaseUrl() +
         * "h5/weixin/index/c/glgkv".
         */
        public static String weixinUrl() {
            return h5BaseUrl() + "h5/weixin/index" + querySuffix();
        }

        public static String licenseUrl() {
            return h5BaseUrl() + "html/license" + querySuffix();
        }

        public static String disclaimerUrl() {
            return h5BaseUrl() + "html/disclaimer" + querySuffix();
        }

        public static String privacyUrl() {
            return h5BaseUrl() + "html/privacy" + querySuffix();
        }

        public static String custodyUrl() {
            return h5BaseUrl() + "html/custody" + querySuffix();
        }

        public static String feedbackPageUrl() {
            return h5BaseUrl() + "h5/html/feedback";
        }

        /**
         * Returns a fixed absolute address and never calls h5BaseUrl(). Changing the configured
         * bases leaves this page unchanged.
         */
        public static String thirdSdkUrl() {
            return "https://h5.portal.example/html/thirdSdk";
        }

        public static String useGuideUrl() {
            return h5BaseUrl() + "h5/html/useGuide";
        }

        /**
         * Shares the "h5/comment/" prefix with reportUrl, and is built from the same H5 base read
         * at call time.
         */
        public static String standardUrl() {
            return h5BaseUrl() + "h5/comment/standard";
        }
    }

    /**
     * Builds pages under the float base. Every path starts with "float.php/float/box/". All of
     * them except inviteRegisterUrl include ".html", and the result is floatBaseUrl() joined
     * directly to that path.
     */
    class FloatBoxUrls {
        public static String floatBaseUrl() {
            // Like h5BaseUrl(), this reads the base from ApiEndpoints.getInstance() on every call,
            // so no value is kept in this class.
            return ApiEndpoints.getInstance().getFloatBaseUrl();
        }

        /**
         * The path has no ".html" extension, unlike the other float pages, and it is returned
         * exactly as written.
         */
        public static String inviteRegisterUrl() {
            return floatBaseUrl() + "float.php/float/box/app_invite_register";
        }

        public static String goldCoinDetailUrl() {
            return floatBaseUrl() + "float.php/float/box/goldcoin_detail.html";
        }

        /**
         * The address already carries the query "?isNew=1". A caller adding more parameters must
         * join them with "&" rather than "?"; for example, adding x=1 gives
         * "...platcoin.html?isNew=1&x=1".
         */
        public static String platCoinUrl() {
            return floatBaseUrl() + "float.php/float/box/platcoin.html?isNew=1";
        }

        public static String platCoinDetailUrl() {
            return floatBaseUrl() + "float.php/float/box/platcoin_detail.html";
        }

        public static String rebateGuideUrl() {
            return floatBaseUrl() + "float.php/float/box/rebate_guide.html";
        }

        public static String svipUrl() {
            return floatBaseUrl() + "float.php/float/box/svip.html";
        }

        public static String svipPayUrl() {
            return floatBaseUrl() + "float.php/float/box/svipPay.html";
        }

        public static String renewUrl() {
            return floatBaseUrl() + "float.php/float/box/renew.html";
        }
    }

    /**
     * Most addresses here are webAppBaseUrl() + "#/route", so the route sits in the URL fragment.
     * A fragment is not sent in the HTTP request; only the page itself reads it. Two methods
     * differ: customerServiceUrl may return a configured address instead, and captchaUrl uses
     * getBaseUrl() with a plain path.
     */
    class MainPageUrls {
        /**
         * This is read on every call, so each route reflects the base that
         * ApiEndpoints.getInstance() returns at that moment.
         */
        public static String webAppBaseUrl() {
            return ApiEndpoints.getInstance().getWebAppBaseUrl();
        }

        /**
         * With a base W, this returns W + "#/gold_coin". Because "#" starts the fragment directly,
         * the route is appended the same way whether or not W ends in a slash.
         */
        public static String goldCoinUrl() {
            return webAppBaseUrl() + "#/gold_coin";
        }

        public static String feedbackUrl() {
            return webAppBaseUrl() + "#/feedback";
        }

        // A configured customer service URL takes precedence over the built-in page.
        public static String customerServiceUrl() {
            // TextUtils.isEmpty treats both null and a zero-length string as empty, so either
            // falls through to the built-in page. A string of spaces is not empty and is returned
            // unchanged.
            String capture_server = AppSettings.getInstance().getCustomerServiceUrl();
            if (!TextUtils.isEmpty(capture_server)) {
                return capture_server;
            }
            // The fallback is built from the web app base at call time. It follows any later
            // change to that base even when no customer service setting exists.
            return webAppBaseUrl() + "#/kefu";
        }

        public static String welfareUrl() {
            return webAppBaseUrl() + "#/welfare";
        }

        public static String myComplaintUrl() {
            return webAppBaseUrl() + "#/my_complaint";
        }

        /**
         * This uses getBaseUrl() and a plain path rather than the web app base and a "#/" route.
         * Its address shares a root with the other pages in this class only when the two bases
         * match.
         */
        public static String captchaUrl() {
            return ApiEndpoints.getInstance().getBaseUrl() + "h5/html/captcha";
        }
    }

}
