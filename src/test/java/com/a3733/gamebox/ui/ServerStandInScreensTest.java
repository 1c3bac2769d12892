/*
 * Drives screens under Robolectric against the local ApiServer, which computes its answers,
 * reaching each screen as a user would: through the splash, a home-grid entry, an action code, a
 * JS bridge call or a tap on a row. signedIn registers a user by a direct POST, logs in and
 * returns MainActivity; started taps a view and returns the intent it starts, open also builds
 * that activity, and fromHomeGrid joins them for a home-grid title. The tests wait with idleUntil
 * on visible text, counts and dialogs, then assert on text, sizes and intent extras, and save
 * screenshots through WelfareScreenTest and DialogShots. setUp clears static tap and login
 * timestamps and points ApiEndpoints at the server; tearDown settles requests both before and
 * after stopping it.
 */
package com.a3733.gamebox.ui;

import static com.a3733.gamebox.ui.AppStartTest.findText;
import static com.a3733.gamebox.ui.AppStartTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.adpopup.ActionRouter2;
import app.api.ApiEndpoints;

import com.a3733.cwbgamebox.ui.home.cdetail.CommonGameDetailActivity;
import com.a3733.cwbgamebox.widget.dialog.HmyQueueDialog;
import com.a3733.cwbgamebox.widget.dialog.HmyServerSelectDialog;
import com.a3733.cwbgamebox.ui.mine.cloudOnHook.CloudOnHookActivity;
import com.a3733.cwbgamebox.ui.mine.cloudOnHook.CloudPlayActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.game.GameDetailServerActivity;
import com.a3733.gamebox.ui.game.GameGiftDetailActivity;
import com.a3733.gamebox.ui.etc.GoldTurnTableActivity;
import com.a3733.gamebox.ui.pickup.PickUpHomeActivity;
import com.a3733.gamebox.ui.xiaohao.BargainDynamicFragment;
import com.a3733.gamebox.ui.xiaohao.trade.TransactionDynamicActivity;
import com.a3733.gamebox.widget.dialog.GoldRaffleDialog;
import com.a3733.gamebox.widget.dialog.GoldTrunMyPrizeDialog;
import com.a3733.gamebox.widget.dialog.DialogShots;
import com.a3733.gamebox.widget.dialog.PickUpTipDialog;
import com.a3733.gamebox.adapter.GoldRaffleResultAdapter;
import com.a3733.gamebox.bean.BeanGoldRaffle;
import com.a3733.gamebox.bean.BeanGoldWon;
import com.a3733.gamebox.ui.video.VideoRecommendActivity;
import com.a3733.gamebox.adapter.viewholder.video.VideoRecommendRecyclerItemHolder;
import com.a3733.gamebox.widget.dialog.InputTextMsgDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.a3733.gamebox.ui.question.mine.MyQuestionActivityTest;
import com.a3733.gamebox.ui.zhuanyou.tab.GameTransFormExChangeActivity;
import com.blankj.utilcode.util.Utils;

import hmy.cloud.HmyCloudManager;
import jsbridge.JsBridge;
import manager.UserManager;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Screens whose answers the stand-in server (stubs/server) computes, each reached the way a user reaches it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServerStandInScreensTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // The tap guards and the one-key login time are static and outlive a test, so both are
        // cleared before this test's first tap.
        WelfareScreenTest.resetTapGuards();
        LoginActivity.lastOneKeyLoginTime = 0;
        // Utils is given the application before any screen calls into that utility library.
        Utils.init(RuntimeEnvironment.getApplication());
        server = ApiServer.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url());
        // The guide flag makes the splash in signedIn go straight to MainActivity.
        RuntimeEnvironment.getApplication().getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(SplashActivity.KEY_GUIDE_SHOWN, true).commit();
    }

    @After
    public void tearDown() throws Exception {
        // Requests still in flight are answered before the user logs out and the server stops.
        WelfareScreenTest.settleRequests();
        UserManager.getInstance().logout(null);
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.stop();
        WelfareScreenTest.settleRequests(); // a request the last idle made fails within this test
    }

    /** The app's start up to MainActivity, with a user registered at the server and signed in. */
    private MainActivity signedIn() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peek leaves the intent in place, so the next line can still take it with
        // getNextStartedActivity.
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().visible().get();
        // The account is created on the server first, so the password login below finds it.
        MyQuestionActivityTest.post(server, "api/user/register", "username", "player01", "password", "player123");
        UserManager.getInstance().loginByPassword(null, "player01", "player123", true, null);
        // The login answer arrives through idling, so the wait polls isLogin instead of reading it
        // once.
        idleUntil(() -> UserManager.getInstance().isLogin());
        return main;
    }

    /** Taps the view and builds the activity it starts. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity from, View tap) throws Exception {
        android.content.Intent intent = started(from, tap);
        // The unchecked cast trusts the caller's type parameter; a wrong T surfaces as a
        // ClassCastException where the caller assigns the result.
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().visible().get();
    }

    /** Taps the view and answers the intent of the activity it starts. */
    private static android.content.Intent started(Activity from, View tap) throws Exception {
        // Resetting the guards before each tap keeps quick taps made in a row by one test from
        // being dropped.
        WelfareScreenTest.resetTapGuards();
        tap.performClick();
        // The wait peeks so the intent stays queued until the next line takes it.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Signed in, the screen that the home grid's entry of that title opens. */
    private <T extends Activity> T fromHomeGrid(String title) throws Exception {
        MainActivity main = signedIn();
        View home = main.getWindow().getDecorView();
        // The home page fills only after its request, so the entry is waited for by its text
        // before it is tapped.
        idleUntil(() -> findText(home, title) != null);
        return open(main, findText(home, title));
    }

    /** A game's servers: the one opening in 2 hours counts down and takes a reminder; the open one can't. */
    @Test
    public void serverOpeningLaterCountsDownToItsReminder() throws Exception {
        MainActivity main = signedIn();
        GameDetailActivity.start(main, "101", "1");
        // GameDetailActivity.start is expected to start CommonGameDetailActivity, which is built
        // from that started intent and cast to it.
        CommonGameDetailActivity detail = (CommonGameDetailActivity) Robolectric.buildActivity(CommonGameDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().visible().get();
        idleUntil(() -> "星辰传说".equals(detail.binding.tvGameName.getText().toString()));
        // The open-server entry lives on the detail fragment's view, not on the activity's own
        // layout.
        GameDetailServerActivity servers = open(detail, detail.getDetailFragment().getView().findViewById(R.id.tvOpenServerDy));
        // Both the item count and the child count are awaited, so the second row exists as a view
        // before it is read.
        idleUntil(() -> servers.adapter.getItemCount() >= 2 && servers.recyclerView.getChildCount() >= 2);
        View root = servers.getWindow().getDecorView();
        WelfareScreenTest.report(servers, "StandInServers");
        assertTrue(findText(root, "已开服") != null);
        TextView remind = (TextView) servers.recyclerView.getChildAt(1).findViewById(R.id.btnRemindMe);
        // The pattern takes an hour field of 01 or 02, so a countdown read just after the server
        // set a two-hour gap, such as 01:59:58, still matches; on failure the message shows the
        // text.
        assertTrue(remind.getText().toString(), remind.getText().toString().matches("提醒我 0[12]:\\d\\d:\\d\\d"));
        remind.performClick();
        // Only the open server's row was read above; the toast shows that the reminder tap on the
        // later one was accepted.
        idleUntil(() -> "已设置开服提醒".equals(ShadowToast.getTextOfLatestToast()));
    }
    /** Home grid → 在线玩 lists the games played online (the H5/cloud 云端帝国), not the ones to download. */
    @Test
    public void onlinePlayListsOnlyOnlineGames() throws Exception {
        Activity online = fromHomeGrid("在线玩");
        View root = online.getWindow().getDecorView();
        // Waiting for the online game first ensures the list has loaded, so the absence checks
        // below are not passing on an empty screen.
        idleUntil(() -> findText(root, "云端帝国") != null);
        WelfareScreenTest.report(online, "StandInOnlinePlay");
        assertNull(findText(root, "星辰传说"));
        assertNull(findText(root, "龙城霸业"));
    }

    /** Home grid → 捡漏: newest first; 价格最低 the cheapest first, 价格最高 the dearest first; its tip icon tells the rules. */
    @Test
    public void pickUpSortsByTheChosenOrder() throws Exception {
        PickUpHomeActivity pickUp = fromHomeGrid("捡漏");
        View root = pickUp.getWindow().getDecorView();
        // Each price is followed by a space, so two rows read as '￥45.5 ￥88.0 '; the newest-first
        // start gives the same string as the cheapest order, so the loop goes to dearest and back
        // to show each tap changing the order.
        idleUntil(() -> prices(pickUp).equals("￥45.5 ￥88.0 "));
        for (String[] order : new String[][] {{"价格最高", "￥88.0 ￥45.5 "}, {"价格最低", "￥45.5 ￥88.0 "}}) {
            // The sort labels are found by their text and tapped as a user would.
            findText(root, order[0]).performClick();
            idleUntil(() -> prices(pickUp).equals(order[1]));
        }
        WelfareScreenTest.report(pickUp, "StandInPickUpCheapest");
        pickUp.findViewById(R.id.ivKnow).performClick();
        // The tip icon opens a PickUpTipDialog, awaited as the latest dialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PickUpTipDialog);
        PickUpTipDialog tip = (PickUpTipDialog) ShadowDialog.getLatestDialog();
        String rules = ((TextView) tip.findViewById(R.id.tvContent)).getText().toString();
        assertTrue(rules, rules.startsWith("捡漏规则\n1. "));
        TextView close = tip.findViewById(R.id.tvClose);
        // The screenshot waits until the close button's grandparent is 300 dp wide in pixels; for
        // example, density 2.0 gives 600 and density 1.5 gives 450.
        idleUntil(() -> ((View) close.getParent().getParent()).getWidth() == Math.round(300 * pickUp.getResources().getDisplayMetrics().density));
        DialogShots.save(pickUp, tip, "StandInPickUpTip");
        assertEquals("知道了", close.getText().toString());
    }

    /** Home grid → 账号交易 → 交易动态 lists the trades sold (消消乐园, 龙城霸业) at their 成交时间, not the trades on sale. */
    @Test
    public void tradeDynamicsListTheSoldTradeAtItsTime() throws Exception {
        Activity trades = fromHomeGrid("账号交易");
        // The llDynamic view on the trade screen opens the sold-trades list.
        TransactionDynamicActivity dynamics = open(trades, trades.findViewById(R.id.llDynamic));
        // The list is the fragment in flContent of the dynamics screen.
        BargainDynamicFragment list = (BargainDynamicFragment) dynamics.getSupportFragmentManager().findFragmentById(R.id.flContent);
        idleUntil(() -> list.adapter.getItems().size() > 0);
        // The wait is for any rows and the count is checked afterwards, so a list of more than two
        // fails instead of waiting on.
        assertEquals(2, list.adapter.getItems().size());
        View row = WelfareScreenTest.row(list.recyclerView, list.adapter, 0);
        assertTrue(((TextView) row.findViewById(R.id.tvGameName)).getText().toString().startsWith("消消乐园"));
        String time = ((TextView) row.findViewById(R.id.tvPutOnDays)).getText().toString();
        // The first row's time label starts with the 成交时间 prefix followed by the sale date.
        assertTrue(time, time.startsWith("成交时间：2025-12-1"));
        View picture = row.findViewById(R.id.ivImgPic), column = (View) row.findViewById(R.id.tvGameName).getParent();
        // The picture is 80 dp wide, and the edge checks below keep the name column between the
        // picture and the price column with no overlap.
        assertEquals(Math.round(80 * dynamics.getResources().getDisplayMetrics().density), picture.getWidth());
        assertTrue(picture.getRight() <= column.getLeft() && column.getRight() <= ((View) row.findViewById(R.id.tvPrice).getParent()).getLeft());
        // Sold trades show no selection checkbox.
        assertEquals(View.GONE, row.findViewById(R.id.cbCheck).getVisibility());
        WelfareScreenTest.report(dynamics, "StandInTradeDynamics");
    }

    /** Welfare → 金币转盘 → 抽十次; 我的奖品 then lists the prizes won, the latest first. */
    @Test
    public void myPrizesStartWithTheLatest() throws Exception {
        MainActivity main = signedIn();
        // The JS bridge opens the wheel by its key, as a web page would, and the started intent
        // builds the wheel activity.
        new JsBridge(main).showActivity("jbzp");
        GoldTurnTableActivity wheel = Robolectric.buildActivity(GoldTurnTableActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        // dial is set once the wheel has its data, so taps before this could find nothing to spin.
        idleUntil(() -> wheel.dial != null);
        wheel.tvRaffleTen.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GoldRaffleDialog);
        java.util.List<String> won = new java.util.ArrayList<>();
        // Every prize but 谢谢参与 is put at the front of won, so it ends in reverse draw order; draws
        // A, 谢谢参与, B give [B, A], matching the latest-first list.
        for (BeanGoldRaffle.ListBean p : ((GoldRaffleResultAdapter) ((RecyclerView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.recyclerView)).getAdapter()).getItems()) if (!"谢谢参与".equals(p.getGoodsName())) won.add(0, p.getGoodsName());
        // Dismissing the result dialog lets the prize dialog be the latest one awaited below.
        ShadowDialog.getLatestDialog().dismiss();
        wheel.findViewById(R.id.tvMyPrize).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GoldTrunMyPrizeDialog);
        GoldTrunMyPrizeDialog prizes = (GoldTrunMyPrizeDialog) ShadowDialog.getLatestDialog();
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (BeanGoldWon.ListBean w : prizes.adapter.getItems()) shown.add(w.getShowGoodsName());
        // The prize list must match the won names in both content and order.
        assertEquals(won, shown);
        DialogShots.save(wheel, prizes, "StandInMyPrizesLatestFirst");
    }

    /**
     * Lays out the decor view first so the recycler has child rows, then joins each row's tvPrice
     * text plus a space, skipping rows without a price view.
     */
    private static String prices(PickUpHomeActivity pickUp) {
        StringBuilder shown = new StringBuilder();
        android.view.ViewGroup list = pickUp.fragment.recyclerView;
        WelfareScreenTest.layout(pickUp.getWindow().getDecorView());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView price = list.getChildAt(i).findViewById(R.id.tvPrice);
            if (price != null) shown.append(price.getText()).append(' ');
        }
        return shown.toString();
    }

    /** 转游 → a card (50 left) not exchanged refuses 领取 with why; once exchanged for points its detail shows its code, 49 left. */
    @Test
    public void transferCardGivesItsCodeOnlyOnceExchanged() throws Exception {
        MainActivity main = signedIn();
        BeanGame game = new BeanGame();
        // Game 103 is built by hand with only an id and title, which is all the card list's start
        // method is given.
        game.setId("103");
        game.setTitle("三国策略");
        GameTransFormExChangeActivity.start(main, game);
        GameTransFormExChangeActivity cards = (GameTransFormExChangeActivity) Robolectric.buildActivity(GameTransFormExChangeActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().visible().get();
        // Row 1 is the card that the detail title check below expects to be 转游礼包C.
        idleUntil(() -> cards.adapter.getItems().size() >= 2);
        GameGiftDetailActivity gift = open(cards, WelfareScreenTest.row(cards.recyclerView, cards.adapter, 1));
        idleUntil(() -> "转游礼包C".contentEquals(((TextView) gift.findViewById(R.id.tvTitle)).getText()));
        gift.findViewById(R.id.btnGet).performClick();
        // Before the exchange, 领取 is refused with a toast, the code stays hidden and the remaining
        // count is still 50.
        idleUntil(() -> "请先用转游点兑换该礼包".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, gift.findViewById(R.id.tvCode).getVisibility());
        assertEquals("剩余 50", ((TextView) gift.findViewById(R.id.tvRemain)).getText().toString());

        WelfareScreenTest.resetTapGuards();
        // The row is looked up again, since the view bound to position 1 can change after the list
        // refreshes.
        TextView exchange = WelfareScreenTest.row(cards.recyclerView, cards.adapter, 1).findViewById(R.id.tvExChange);
        exchange.performClick();
        // The wait reads the row anew on each poll until its exchange button shows the redeemed
        // label.
        idleUntil(() -> cards.getString(R.string.redeemed).contentEquals(
                ((TextView) WelfareScreenTest.row(cards.recyclerView, cards.adapter, 1).findViewById(R.id.tvExChange)).getText()));
        // The exchange request is settled before the detail opens, so the detail fetch sees the
        // exchanged card.
        WelfareScreenTest.settleRequests();
        Thread.sleep(1000); // a row takes one tap a second
        // Opening the card again fetches its detail anew, now with its code and one fewer left.
        GameGiftDetailActivity exchanged = open(cards, WelfareScreenTest.row(cards.recyclerView, cards.adapter, 1));
        TextView code = exchanged.findViewById(R.id.tvCode);
        idleUntil(() -> code.getText().toString().contains("ZY-1303-"));
        assertEquals("剩余 49", ((TextView) exchanged.findViewById(R.id.tvRemain)).getText().toString());
        WelfareScreenTest.report(exchanged, "StandInTransferCardCode");
    }
    /**
     * 我的游戏 → 在玩 → ⋯ → 添加到云挂机 → 云设备2 puts the game on that device, which the 云挂机 list then shows (挂机中);
     * adding another game to that device asks first (设备挂机中) and frees it for the new one.
     */
    @Test
    public void gameAddedToACloudDeviceShowsOnIt() throws Exception {
        MainActivity main = signedIn();
        // The my-games icon must be present and shown before it can be tapped.
        idleUntil(() -> main.findViewById(R.id.ivMyGame) != null && main.findViewById(R.id.ivMyGame).isShown());
        Activity myGames = open(main, main.findViewById(R.id.ivMyGame));
        View games = myGames.getWindow().getDecorView();
        idleUntil(() -> findText(games, "龙城霸业") != null);
        WelfareScreenTest.report(myGames, "StandInMyGamesPlaying");
        // Adding 星辰传说 to device 2 starts CloudPlayActivity, built with a controller kept so it can
        // be torn down.
        ActivityController<CloudPlayActivity> phone = Robolectric.buildActivity(CloudPlayActivity.class,
                started(myGames, addToCloudDevice2(myGames, "星辰传说"))).setup();
        idleUntil(() -> phone.get().isClouding());
        // Once it reports clouding, the play screen is finished and taken through pause, stop and
        // destroy before the device list opens.
        phone.get().finish();
        phone.pause().stop().destroy();

        main.findViewById(R.id.tab_view_mine).performClick();
        idleUntil(() -> findText(main.getWindow().getDecorView(), "云挂机") != null);
        CloudOnHookActivity devices = open(main, findText(main.getWindow().getDecorView(), "云挂机"));
        // currentEquipment is set once the first device has loaded, and tvInfo then reads that
        // device's state.
        idleUntil(() -> devices.fragment.currentEquipment != null);
        TextView info = devices.fragment.tvInfo;
        assertEquals("挂机中", info.getText().toString()); // 云设备1 holds its first game
        // Tab 1 is 云设备2; the same tvInfo view now shows that device's state once its game appears.
        devices.fragment.tabLayout.getTabAt(1).select();
        idleUntil(() -> findText(devices.getWindow().getDecorView(), "星辰传说") != null);
        assertEquals("挂机中", info.getText().toString());
        WelfareScreenTest.report(devices, "StandInCloudDevice2");

        WelfareScreenTest.resetTapGuards();
        // Adding a second game to the busy device brings up the 设备挂机中 dialog instead of starting
        // play at once.
        addToCloudDevice2(myGames, "龙城霸业").performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "设备挂机中") != null);
        android.app.Dialog busy = ShadowDialog.getLatestDialog();
        WelfareScreenTest.report(busy.getWindow(), "StandInCloudDeviceBusy");
        // Confirming with the sure button frees the device and starts play for the new game.
        android.content.Intent second = started(myGames, findText(busy.getWindow().getDecorView(), main.getString(R.string.sure)));
        assertEquals(CloudPlayActivity.class.getName(), second.getComponent().getClassName());
        // currentEquipment still holds device 2, selected above, so the started intent must carry
        // that device's id and game 102.
        assertEquals(devices.fragment.currentEquipment.getId(), second.getStringExtra("id"));
        assertEquals("102", ((BeanGame) second.getSerializableExtra("game")).getId());
    }

    /** On 我的游戏, the game row's ⋯ → 添加到云挂机, answering the device picker's 云设备2 row. */
    private static View addToCloudDevice2(Activity myGames, String game) throws Exception {
        // Climbs from the game's name to the first ancestor holding an ivMore button, which is
        // that game's row.
        View row = findText(myGames.getWindow().getDecorView(), game);
        while (row.findViewById(R.id.ivMore) == null) row = (View) row.getParent();
        row.findViewById(R.id.ivMore).performClick();
        // The more menu is a dialog; its 添加到云挂机 entry is awaited, then tapped to open the device
        // picker.
        idleUntil(() -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "添加到云挂机") != null);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "添加到云挂机").performClick();
        // The device row's text only starts with 云设备2, so the match is on a prefix.
        idleUntil(() -> findWhere(ShadowDialog.getLatestDialog().getWindow().getDecorView(), t -> t.startsWith("云设备2")) != null);
        return findWhere(ShadowDialog.getLatestDialog().getWindow().getDecorView(), t -> t.startsWith("云设备2"));
    }

    /** The clickable view whose text is such. */
    private static View findWhere(View view, java.util.function.Predicate<String> text) {
        // On a match, findText is run from this view with its full text and its result is
        // returned.
        if (view instanceof TextView && text.test(((TextView) view).getText().toString())) {
            return AppStartTest.findText(view, ((TextView) view).getText().toString());
        }
        // The search is depth-first in child order, so the first match in that order wins.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = findWhere(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
    /** Cloud play (action 58) queues behind its channel's players: 4 on 普通通道, 1 on 会员高速通道 (for a member). */
    @Test
    public void cloudQueueWaitsBehindItsChannelsPlayers() throws Exception {
        MainActivity main = signedIn();
        BeanGame game = new BeanGame();
        game.setId("106");
        BeanAction action = new BeanAction();
        // Action 58 with game 106 is dispatched through ActionRouter2, which brings up the queue
        // dialog.
        action.setActionCode(58);
        action.setGame(game);
        ActionRouter2.dispatchAction(main, action);
        // The first queue shows rank 4 on the 普通通道 channel.
        idleUntil(() -> queue() != null && "4".contentEquals(queue().getBinding().tvRank.getText()));
        assertEquals("普通通道", queue().getBinding().tvServer.getText().toString());
        WelfareScreenTest.report(queue().getWindow(), "StandInCloudQueueNormal");

        UserManager.getInstance().getUser().setIsSvip(true); // a member may take the members' channel
        // tvChange opens the channel picker, where a channel is chosen by its text and confirmed
        // with tvSure.
        queue().getBinding().tvChange.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof HmyServerSelectDialog);
        HmyServerSelectDialog channels = (HmyServerSelectDialog) ShadowDialog.getLatestDialog();
        WelfareScreenTest.layout(channels.getWindow().getDecorView());
        findText(channels.getWindow().getDecorView(), "会员高速通道").performClick();
        channels.getBinding().tvSure.performClick();
        // Both the channel name and rank 1 are awaited, since the dialog can show the new channel
        // before its rank arrives.
        idleUntil(() -> queue() != null && "会员高速通道".contentEquals(queue().getBinding().tvServer.getText())
                && "1".contentEquals(queue().getBinding().tvRank.getText()));
        WelfareScreenTest.report(queue().getWindow(), "StandInCloudQueueMembers");
        // The test ends only once HmyCloudManager reports idle after the background tap.
        queue().getBinding().tvBackground.performClick();
        idleUntil(() -> HmyCloudManager.getInstance().isIdle());
    }

    /**
     * Searches every shown dialog, not only the latest, since the channel picker can be the latest
     * while the queue stays open; returns null while no queue dialog is showing.
     */
    private static HmyQueueDialog queue() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof HmyQueueDialog && d.isShowing()) return (HmyQueueDialog) d;
        }
        return null;
    }
    /** Video feed (action 1021) → 评论 → a comment → a reply; opened again, the comment unfolds (展开1条回复) to it. */
    @Test
    public void replyToAVideoCommentShowsWhenTheCommentsOpenAgain() throws Exception {
        MainActivity main = signedIn();
        BeanAction action = new BeanAction();
        action.setActionCode(1021);
        // Action 1021 starts the video feed, built from the started intent.
        ActionRouter2.dispatchAction(main, action);
        VideoRecommendActivity feed = (VideoRecommendActivity) Robolectric.buildActivity(VideoRecommendActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().visible().get();
        // ViewPager2 keeps its pages in an inner RecyclerView, its child 0, so page holders are
        // found through it.
        RecyclerView pages = (RecyclerView) ((android.view.ViewGroup) feed.findViewById(R.id.view_pager2)).getChildAt(0);
        idleUntil(() -> pages.findViewHolderForAdapterPosition(0) != null);
        VideoRecommendRecyclerItemHolder video = (VideoRecommendRecyclerItemHolder) pages.findViewHolderForAdapterPosition(0);
        // The comment count reads 2 once the video's data is in.
        idleUntil(() -> "2".contentEquals(((TextView) video.itemView.findViewById(R.id.tvMessage)).getText()));
        View comments = openComments(video);
        // Tapping the first comment's group opens the reply input dialog.
        comments.findViewById(R.id.rl_group).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof InputTextMsgDialog);
        View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) findEditText(input)).setText("同感，福利真多");
        findText(input, "发送").performClick();
        // The reply request is settled before the sheet closes, so the server holds it when the
        // comments are fetched again.
        WelfareScreenTest.settleRequests();
        video.bottomSheetDialog.dismiss();

        // Opening the sheet again fetches the comments anew, and the first now offers to unfold
        // one reply.
        View again = openComments(video);
        idleUntil(() -> findText(again, "展开1条回复") != null);
        findText(again, "展开1条回复").performClick();
        // The reply line ends with a full-width colon and the reply text.
        idleUntil(() -> findWhere(again, t -> t.endsWith("：同感，福利真多")) != null);
        WelfareScreenTest.report(video.bottomSheetDialog.getWindow(), "StandInVideoCommentReply");
    }

    /** Taps the video's comment count and answers the comment sheet once its first comment is in. */
    private static View openComments(VideoRecommendRecyclerItemHolder video) throws Exception {
        Thread.sleep(1000); // the count takes one tap a second
        video.itemView.findViewById(R.id.tvMessage).performClick();
        // The sheet's views are laid out on each poll, so its recycler rows exist when rl_group is
        // looked for.
        View sheet = video.bottomSheetDialog.getWindow().getDecorView();
        idleUntil(() -> {
            WelfareScreenTest.layout(sheet);
            return sheet.findViewById(R.id.rl_group) != null;
        });
        return sheet;
    }

    /**
     * Depth-first in child order, returning the first EditText found, or null if there is none.
     */
    private static View findEditText(View view) {
        if (view instanceof android.widget.EditText) return view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = findEditText(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
