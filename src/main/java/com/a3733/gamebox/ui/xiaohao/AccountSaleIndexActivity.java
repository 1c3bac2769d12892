/*
 * Runs the first screen for listing a game sub-account for sale. The seller picks a game, then a
 * sub-account and, for some games, the side the role plays on, and types a price. Picks come from
 * the intent and from activity results. They pass through updateGame and updateXiaohao, which keep
 * the id fields and the visible rows in step. An async trade-index call supplies the price hint
 * and the minimum price. A text watcher on the price shows the amount the seller would receive,
 * and submit checks every input in a fixed order before handing off to the next step.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import image.ImageLoader;

import util.ActivityNavigator;
import util.ClickUtils;
import util.DensityUtil;
import util.ToastUtils;

import app.adpopup.GameTitleBinder;
import app.adpopup.GiftCardHelper;
import app.adpopup.PriceUtil;

import app.api.ApiCallback;
import app.api.ApiManager;

import manager.UserManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanPlatform;
import com.a3733.gamebox.bean.JBeanAccountSaleChooseGameList;
import com.a3733.gamebox.bean.JBeanAccountSaleChooseXiaohaoList;
import com.a3733.gamebox.bean.JBeanXiaoHaoPaySum;
import com.a3733.gamebox.bean.JBeanXiaoHaoTradeIndex;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;

import java.text.NumberFormat;
import java.util.List;

/**
 * 卖小号 首页
 */
public class AccountSaleIndexActivity extends BaseActivity implements TextWatcher {

    /**
     * Holds the most recently created activity; it is assigned in onCreate.
     */
    public static AccountSaleIndexActivity instance;

    /**
     * Request codes matched in onActivityResult; the choose-game and choose-sub-account screens
     * must return RESULT_OK for a result to be applied.
     */
    public static final int REQUEST_CHOOSE_GAME = 1;
    public static final int REQUEST_CHOOSE_XIAOHAO = 2;

    /**
     * Extra keys: the *_BEAN keys are read from result intents, and the others are written by
     * start and read back in initView.
     */
    public static final String GAME_BEAN = "game_bean";
    public static final String GAME_ID = "game_id";
    public static final String GAME_NAME = "game_name";
    public static final String GAME_ICON = "game_icon";
    public static final String XIAOHAO_BEAN = "xiaohao_bean";
    public static final String XIAOHAO_ID = "xiaohao_id";
    public static final String XIAOHAO_NICKNAME = "xiaohao_nickname";
    public static final String XIAOHAO_PAY_SUM_BEAN = "xiaohao_pay_sum_bean";
    public static final String IS_H5 = "is_h5";

    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvGameName)
    TextView tvGameName;
    @BindView(R.id.llPlatformContainer)
    LinearLayout llPlatformContainer;
    @BindView(R.id.tvChooseXiaohao)
    TextView tvChooseXiaohao;
    @BindView(R.id.etRoleName)
    EditText etRoleName;
    @BindView(R.id.etGameArea)
    EditText etGameArea;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.tvPriceTips)
    TextView tvPriceTips;
    @BindView(R.id.llRecharge)
    LinearLayout llRecharge;
    @BindView(R.id.tvPaySum)
    TextView tvPaySum;
    @BindView(R.id.llChooseGamePlayFrom)
    LinearLayout llChooseGamePlayFrom;
    @BindView(R.id.tvGamePlatform)
    TextView tvGamePlatform; // 游戏平台
    /**
     * Selection state shared by the update methods, onClick and submit. The string fields start as
     * null and become "" once cleared, and isEmpty treats both as "not chosen".
     */
    public String gameId;
    public String gameName;
    public String gameIcon;
    public String xiaohaoId;
    public String xiaohaoNickname;
    /**
     * Non-null only while the chosen sub-account has a recharge total; the fee math, price hint
     * and minimum-price check all depend on it.
     */
    public JBeanXiaoHaoPaySum.PaySumBean paySumBean;
    public List<BeanPlatform> platforms;
    /**
     * Set asynchronously by loadTradeIndex; while it is null, no price hint or minimum price
     * applies.
     */
    public JBeanXiaoHaoTradeIndex.DataBean tradeIndex;
    /**
     * Chosen play side; submit requires it only while the play-from row is visible.
     */
    public JBeanAccountSaleChooseGameList.PlayFrom playFrom;

    /**
     * Packs every argument as an extra; initView reads the same keys back, so the screen can open
     * with a game and sub-account already chosen.
     */
    public static void start(Context context, String gameId, String gameName, String gameIcon,
                             String xiaohaoId, String xiaohaoNickname, boolean isH5, JBeanXiaoHaoPaySum.PaySumBean paySumBean) {
        Intent intent = new Intent(context, AccountSaleIndexActivity.class);
        intent.putExtra(GAME_ID, gameId);
        intent.putExtra(GAME_NAME, gameName);
        intent.putExtra(GAME_ICON, gameIcon);
        intent.putExtra(XIAOHAO_ID, xiaohaoId);
        intent.putExtra(XIAOHAO_NICKNAME, xiaohaoNickname);
        intent.putExtra(XIAOHAO_PAY_SUM_BEAN, paySumBean);
        intent.putExtra(IS_H5, isH5);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_sale_index;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // Clears the built-in title so only the custom tvTitle view inside the toolbar shows text;
        // this is done before super.setupToolbar.
        toolbar.setTitle("");
        ((TextView) toolbar.findViewById(R.id.tvTitle)).setText(getString(R.string.account_transaction));
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNavigator.setLightStatusBar(mActivity, true);
        instance = this;

        // With a translucent status bar, the spacer view is sized to the status bar height so the
        // content starts below it.
        if (translucentStatusBar) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = DensityUtil.getStatusBarHeight(getResources());
            }
            viewStatusBar.setLayoutParams(layoutParams);
        }

        // initView fills the fields from the intent first; the trade index then arrives later and
        // overrides the price hint.
        initView();
        loadTradeIndex();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a back press, leaves the current choices
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CHOOSE_GAME) {
                JBeanAccountSaleChooseGameList.GameBean gameBean = (JBeanAccountSaleChooseGameList.GameBean)
                        data.getSerializableExtra(GAME_BEAN);
                if (gameBean != null) {
                    updateGame(gameBean.getGameId(), gameBean.getGameName(), gameBean.getGameIcon(), gameBean.isH5());
                }
            } else if (requestCode == REQUEST_CHOOSE_XIAOHAO) {
                JBeanAccountSaleChooseXiaohaoList.XiaohaoBean xiaohaoBean = (JBeanAccountSaleChooseXiaohaoList.XiaohaoBean)
                        data.getSerializableExtra(XIAOHAO_BEAN);
                // The pay-sum bean may be absent; passing null to updateXiaohao hides the recharge
                // row and drops the fee tip.
                JBeanXiaoHaoPaySum.PaySumBean paySumBean = (JBeanXiaoHaoPaySum.PaySumBean)
                        data.getSerializableExtra(XIAOHAO_PAY_SUM_BEAN);
                if (xiaohaoBean != null) {
                    updateXiaohao(xiaohaoBean.getId(), xiaohaoBean.getNickname(), paySumBean, xiaohaoBean.getPlatforms());
                }
            } else if (requestCode == 17) { // 选择角色所在端
                JBeanAccountSaleChooseGameList.PlayFrom playFromBean = (JBeanAccountSaleChooseGameList.PlayFrom)
                        data.getSerializableExtra("play_from_bean");
                if (playFromBean != null) {
                    this.playFrom = playFromBean;
                    tvGamePlatform.setText(playFromBean.getName());
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String price = s.toString().trim();
        // Without a pay-sum bean there are no fee figures, so the tip is hidden.
        if (!isEmpty(price) && paySumBean != null) {
            // Text that is not a number, such as a lone "." typed first, hides the tip.
            double value;
            try {
                value = Double.parseDouble(price);
            } catch (NumberFormatException e) {
                tvPriceTips.setVisibility(View.GONE);
                return;
            }
            tvPriceTips.setVisibility(View.VISIBLE);
            // calcSellableAmount returns a whole number of platform coins without grouping, so
            // parseInt accepts it. For example, "114" becomes 114 / 10 = 11 after integer
            // division, and both numbers fill the tip.
            String availableAmount = calcSellableAmount(value);
            int amount = Integer.parseInt(availableAmount) / 10;
            String text1 = paySumBean.getText1();
            if (isEmpty(text1)) {
                text1 = getString(R.string.service_charge_1);
            }
            tvPriceTips.setText(String.format(getString(R.string.available_for_sale2), text1, amount, availableAmount));
        } else {
            tvPriceTips.setVisibility(View.GONE);
        }
    }

    public final void initView() {
        // While no sub-account is chosen, the touch is consumed so the price field never gets
        // focus and a toast asks for a sub-account. Returning false otherwise lets the EditText
        // handle the touch normally.
        etPrice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (isEmpty(xiaohaoId)) {
                    ToastUtils.show(mActivity, getString(R.string.please_select_a_small_size_first));
                    return true;
                }
                return false;
            }
        });
        etPrice.addTextChangedListener(this);

        Intent intent = getIntent();
        String gameId = intent.getStringExtra(GAME_ID);
        String gameName = intent.getStringExtra(GAME_NAME);
        String gameIcon = intent.getStringExtra(GAME_ICON);
        boolean isH5 = intent.getBooleanExtra(IS_H5, false);
        // Order matters: updateGame resets the sub-account when the id differs from the current
        // one, which is null here. Calling updateXiaohao after it is what keeps the sub-account
        // from the intent.
        updateGame(gameId, gameName, gameIcon, isH5);

        String xiaohaoId = intent.getStringExtra(XIAOHAO_ID);
        String xiaohaoNickname = intent.getStringExtra(XIAOHAO_NICKNAME);
        JBeanXiaoHaoPaySum.PaySumBean paySumBean = (JBeanXiaoHaoPaySum.PaySumBean)
                intent.getSerializableExtra(XIAOHAO_PAY_SUM_BEAN);
        // Platforms are not passed in the intent, so the platform row stays hidden until a
        // sub-account is picked from the list.
        updateXiaohao(xiaohaoId, xiaohaoNickname, paySumBean, null);
    }

    /**
     * An empty gameId clears the game fields, but it leaves the sub-account and the play-from row
     * as they are.
     */
    public final void updateGame(String gameId, String gameName, String gameIcon, boolean isH5) {
        if (!isEmpty(gameId)) {
            if (!gameId.equals(this.gameId)) {
                // 游戏变了，小号也要重置
                resetXiaohao();
            }
            // The id is stored only after the comparison above, because the comparison needs the
            // old value.
            this.gameId = gameId;

            if (!isEmpty(gameName)) {
                this.gameName = gameName;
                tvGameName.setText(gameName);
                tvGameName.setHint("");
            } else {
                this.gameName = "";
                tvGameName.setText("");
                tvGameName.setHint(R.string.please_select_the_game_for_the_transaction);
            }

            if (!isEmpty(gameIcon)) {
                this.gameIcon = gameIcon;
                ivGameIcon.setVisibility(View.VISIBLE);
                ImageLoader.load(mActivity, this.gameIcon, ivGameIcon);
            } else {
                this.gameIcon = "";
                ivGameIcon.setVisibility(View.GONE);
            }

            // The play-from row is shown only for H5 games; submit reads this visibility to decide
            // whether playFrom is required.
            setPlayFromVisible(isH5);
        } else {
            this.gameId = "";
            this.gameName = "";
            this.gameIcon = "";
            tvGameName.setText("");
            tvGameName.setHint(R.string.please_select_the_game_for_the_transaction);
            ivGameIcon.setVisibility(View.GONE);
        }
    }

    public final void setPlayFromVisible(boolean isH5) {
        llChooseGamePlayFrom.setVisibility(isH5 ? View.VISIBLE : View.GONE);
    }

    /**
     * An empty id resets the whole sub-account section. Otherwise each part (nickname, platforms,
     * pay sum) is shown or hidden on its own.
     */
    public final void updateXiaohao(String xiaohaoId, String xiaohaoNickname, JBeanXiaoHaoPaySum.PaySumBean paySumBean, List<BeanPlatform> platforms) {
        if (!isEmpty(xiaohaoId)) {
            if (!xiaohaoId.equals(this.xiaohaoId)) {
                // 清空等待更新价格
                etPrice.setText("");
            }
            this.xiaohaoId = xiaohaoId;

            if (!isEmpty(xiaohaoNickname)) {
                this.xiaohaoNickname = xiaohaoNickname;
                tvChooseXiaohao.setText(xiaohaoNickname);
                tvChooseXiaohao.setHint("");
            } else {
                this.xiaohaoNickname = "";
                tvChooseXiaohao.setText("");
                tvChooseXiaohao.setHint(R.string.please_select_the_small_size_of_the_transaction);
            }

            if (platforms != null && !platforms.isEmpty()) {
                this.platforms = platforms;
                llPlatformContainer.setVisibility(View.VISIBLE);
                GameTitleBinder.bindPlatforms(mActivity, llPlatformContainer, platforms);
            } else {
                this.platforms = null;
                llPlatformContainer.setVisibility(View.GONE);
            }

            if (paySumBean != null) {
                this.paySumBean = paySumBean;
                llRecharge.setVisibility(View.VISIBLE);
                tvPaySum.setText(String.format("%s%s", this.paySumBean.getPaySum(), getString(R.string.yuan)));
                // Hint example: a pay sum of 200 and a percentage of 30 give 200 * 30 / 100 = 60,
                // which is shown as the suggested minimum. If the trade index has not loaded yet,
                // loadTradeIndex applies the same hint later.
                if (tradeIndex != null && tradeIndex.getTradePayPercentage() > 0) {
                    double price = PriceUtil.divide(this.paySumBean.getPaySum() * tradeIndex.getTradePayPercentage(), 100.0, 0);
                    etPrice.setHint(String.format(getString(R.string.sell_xiao_hao_price_hint), String.valueOf(price)));
                }
            } else {
                this.paySumBean = null;
                llRecharge.setVisibility(View.GONE);
                if (tradeIndex != null) {
                    // Without a pay sum, the server's general price text is the hint.
                    etPrice.setHint(tradeIndex.getTradePriceText());
                }
            }

        } else {
            resetXiaohao();
        }
    }

    /**
     * Clears every sub-account field and view, and resets the price hint to the trade-index text
     * when it has loaded. The game and playFrom are left unchanged.
     */
    public final void resetXiaohao() {
        xiaohaoId = "";
        xiaohaoNickname = "";
        paySumBean = null;
        platforms = null;

        tvChooseXiaohao.setText("");
        tvChooseXiaohao.setHint(R.string.please_select_the_small_size_of_the_transaction);
        llPlatformContainer.setVisibility(View.GONE);
        llRecharge.setVisibility(View.GONE);
        etPrice.setText("");
        if (tradeIndex != null) {
            etPrice.setHint(tradeIndex.getTradePriceText());
        }
    }

    @OnClick({R.id.llChooseGame, R.id.llChooseXiaohao, R.id.btnNext, R.id.llChooseGamePlayFrom})
    public void onClick(View v) {
        // Drops taps that come too close together, on top of the binding's debouncing listener.
        if (ClickUtils.isFastClick()) return;

        switch (v.getId()) {
            case R.id.btnNext:
                submit();
                break;
            case R.id.llChooseGame:
                // Choosing a game or a sub-account needs a logged-in user. Choosing the play side
                // checks only that a game is chosen.
                if (!UserManager.getInstance().isLogin()) {
                    LoginActivity.start(mActivity);
                    return;
                }
                ActivityNavigator.startForResult(this, AccountSaleChooseGameActivity.class, REQUEST_CHOOSE_GAME);
                break;
            case R.id.llChooseXiaohao:
                if (!UserManager.getInstance().isLogin()) {
                    LoginActivity.start(mActivity);
                    return;
                }
                if (isEmpty(gameId)) {
                    ToastUtils.show(this, getString(R.string.please_select_the_game_you_want_to_sell_first));
                    return;
                }
                // The game fields are passed so the next screen can list that game's sub-accounts;
                // the result comes back under REQUEST_CHOOSE_XIAOHAO.
                AccountSaleChooseXiaohaoActivity.start(this, gameId, gameName, gameIcon, REQUEST_CHOOSE_XIAOHAO);
                break;
            case R.id.llChooseGamePlayFrom:
                if (isEmpty(gameId)) {
                    ToastUtils.show(this, getString(R.string.please_select_the_game_you_want_to_sell_first));
                    return;
                }
                GiftCardHelper.choosePlayFrom(mActivity, playFrom);
                break;
        }
    }

    public final void loadTradeIndex() {
        // Asynchronous; on failure nothing changes, so tradeIndex stays null and submit skips the
        // minimum-price check.
        ApiManager.getInstance().getXiaoHaoTradeIndex(mActivity, new ApiCallback<JBeanXiaoHaoTradeIndex>() {
            @Override
            public void onOk(JBeanXiaoHaoTradeIndex o) {
                tradeIndex = o.getData();
                if (tradeIndex != null) {
                    // Clearing the price also hides the tip through onTextChanged; the
                    // minimum-price hint below then replaces the general hint when a pay sum is
                    // already known.
                    etPrice.setText("");
                    etPrice.setHint(tradeIndex.getTradePriceText());
                    if (paySumBean != null && tradeIndex.getTradePayPercentage() > 0) {
                        double price = PriceUtil.divide(paySumBean.getPaySum() * tradeIndex.getTradePayPercentage(), 100.0, 0);
                        etPrice.setHint(String.format(getString(R.string.sell_xiao_hao_price_hint), String.valueOf(price)));
                    }
                }
            }

            @Override
            public void onNg(int code, String msg) {

            }
        });
    }

    /**
     * Prices are in yuan and fees are in platform coins at 10 per yuan. Example: a price of 12.34
     * gives ceil(123.4) = 124 coins. A fee rate of 0.05 gives floor(6.2) = 6, which is raised to a
     * minimum fee of 10, leaving 114. The result is clamped at 0, and it is "" when there is no
     * pay-sum bean.
     */
    public final String calcSellableAmount(double buyAmount) {
        if (paySumBean != null) {
            // 平台手续费比率
            double feeRate = paySumBean.getFeeRate();
            int minFeePtb = paySumBean.getMinFeePtb(); // 最低手续费
            double ceil = Math.ceil(buyAmount * 10.0); // 等价的平台币
            double platformFeePtb = Math.floor(feeRate * ceil); // 平台币 手续费
            if (platformFeePtb < minFeePtb) { // 最低手续费，比平台手续费高
                platformFeePtb = minFeePtb; // 设为最低手续费
            }
            double amount = ceil - platformFeePtb;
            if (amount < 0.0) amount = 0.0;
            // The default-locale formatter without grouping prints values such as 1140 with no
            // separator, which keeps Integer.parseInt in onTextChanged working.
            NumberFormat formatter = NumberFormat.getInstance();
            formatter.setGroupingUsed(false);//不使用分组，默认使用分组
            return formatter.format(amount);
        }
        return "";
    }

    /**
     * Checks run in order and stop at the first failure with a toast: game, play side (only when
     * that row is visible), sub-account, game area, then price. The role name is optional.
     */
    public final void submit() {
        String roleName = getInputText(etRoleName);
        String gameArea = getInputText(etGameArea);
        String price = getInputText(etPrice);

        if (isEmpty(gameId)) {
            ToastUtils.show(mActivity, getString(R.string.please_add_a_game));
            return;
        }
        boolean isShowPlayFrom = llChooseGamePlayFrom.getVisibility() == View.VISIBLE;
        if (isShowPlayFrom && playFrom == null) {
            ToastUtils.show(mActivity, getString(R.string.please_select_the_port_where_the_role_is_located));
            return;
        }
        if (isEmpty(xiaohaoId)) {
            ToastUtils.show(mActivity, getString(R.string.please_select_the_trumpet_in_the_game));
            return;
        }
        if (TextUtils.isEmpty(gameArea)) {
            ToastUtils.show(mActivity, getString(R.string.please_enter_regional_service));
            return;
        }
        // A lone "." is the only text the decimal field takes that is not a number.
        if (TextUtils.isEmpty(price) || ".".equals(price)) {
            ToastUtils.show(mActivity, getString(R.string.please_enter_the_selling_price));
            return;
        }

        // 限制价格
        if (paySumBean != null && tradeIndex != null && tradeIndex.getTradePayPercentage() > 0) {
            double minPrice = PriceUtil.divide(paySumBean.getPaySum() * tradeIndex.getTradePayPercentage(), 100.0, 0);
            if (Double.parseDouble(price) < minPrice) {
                if (!isEmpty(tradeIndex.getTradePriceText())) {
                    ToastUtils.show(mActivity, tradeIndex.getTradePriceText());
                    return;
                }
            }
        }

        // The play-from id is sent only when the row is visible, so a playFrom left over from an
        // H5 game is not passed for another game.
        AccountSaleSecActivity.start(this, xiaohaoId, gameArea, roleName, price, isShowPlayFrom ? playFrom.getId() : "");
    }

}
