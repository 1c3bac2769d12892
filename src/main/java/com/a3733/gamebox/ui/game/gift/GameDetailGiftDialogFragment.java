/*
 * Builds the tabs of the gift dialog and keeps the chosen xiaohao account in step with them.
 * setGameData uses pagerAdapter and binding, so they must already be set up. It rebuilds the tabs,
 * wires the account row and calls loadAccounts. loadAccounts asks getXiaoHaoAccounts for this game
 * and either selects the first account or shows a tip and clears the id. Either way, setXiaohaoId
 * pushes the result to the voucher and gift tabs. A pick in XiaohaoCouponSelectDialog does the
 * same through setSelectedAccount.
 */
package com.a3733.gamebox.ui.game.gift;

import android.view.View;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.cwbgamebox.ui.base.BaseVBTabFragment;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount;
import com.a3733.gamebox.databinding.FragmentGameDetailGiftDialogBinding;
import com.a3733.gamebox.widget.dialog.XiaohaoCouponSelectDialog;

import java.util.List;

/**
 * The content of GameDetailGiftDialog: the tabs voucher, gift (when the game has gifts) and rebate
 * (when it has rebates), above which the player picks the trumpet that vouchers and gifts go to.
 */
public class GameDetailGiftDialogFragment extends BaseVBTabFragment<FragmentGameDetailGiftDialogBinding> {

    public BeanGame game;
    /**
     * Flags from the caller; hasGift and hasRebate decide which of the optional tabs are created.
     */
    public boolean hasGift, hasVoucher, hasRebate;

    public GameDetailGiftVoucherFragment voucherFragment;
    public GameDetailGiftGiftFragment giftFragment;
    public GameDetailGiftRebatesFragment rebatesFragment;

    /**
     * Null until loadAccounts succeeds; showAccountDialog does nothing while it is null or empty.
     */
    public List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> accountList;
    public JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean selectedAccount;
    public XiaohaoCouponSelectDialog selectDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_detail_gift_dialog;
    }

    public void setGameData(BeanGame game, boolean hasGift, boolean hasVoucher, boolean hasRebate) {
        this.game = game;
        this.hasGift = hasGift;
        this.hasVoucher = hasVoucher;
        this.hasRebate = hasRebate;

        // Clearing first lets repeated calls rebuild the tabs without duplicates.
        pagerAdapter.clear();
        // The voucher tab is always index 0, the gift tab follows when present, and the rebate tab
        // comes last. For example, with hasGift false and hasRebate true, the rebate tab is index
        // 1.
        voucherFragment = GameDetailGiftVoucherFragment.newInstance(game);
        pagerAdapter.addItem(voucherFragment, getString(R.string.cash_coupon));
        if (hasGift) {
            giftFragment = new GameDetailGiftGiftFragment();
            giftFragment.setmGame(game);
            pagerAdapter.addItem(giftFragment, getString(R.string.tab_gift));
        }
        if (hasRebate) {
            rebatesFragment = GameDetailGiftRebatesFragment.newInstance(game);
            pagerAdapter.addItem(rebatesFragment, getString(R.string.tab_rebate));
        }
        setupViewPager();

        binding.rlXiaoHao.setOnClickListener(v -> showAccountDialog());
        loadAccounts();
    }

    public void setCurrentItem(int index) {
        // Ignores an index outside the current tabs; for example, index 2 with only voucher and
        // rebate tabs does nothing. The false argument switches pages without animation.
        if (viewPager != null && index >= 0 && index < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(index, false);
        }
    }

    public void loadAccounts() {
        // Without a game no request is sent, and the tabs keep whatever id they already had.
        if (game == null) return;
        ApiManager.getInstance().getXiaoHaoAccounts(mActivity, game.getId(), new ApiCallback<JBeanXiaoHaoChooseAccount>() {
            @Override
            public void onOk(JBeanXiaoHaoChooseAccount jo) {
                JBeanXiaoHaoChooseAccount.DataBean data = jo == null ? null : jo.getData();
                accountList = data == null ? null : data.getList();
                if (isEmptyList(accountList)) {
                    binding.rlXiaoHao.setVisibility(View.GONE);
                    binding.tvTip.setVisibility(View.VISIBLE);
                    // The server's text is used when present; otherwise a built-in fallback
                    // message is shown.
                    binding.tvTip.setText(data != null && !isTextEmpty(data.getText()) ? data.getText() : "请先创建游戏账号，再领取福利哦");
                    setXiaohaoId(null);
                } else {
                    binding.tvTip.setVisibility(View.GONE);
                    binding.rlXiaoHao.setVisibility(View.VISIBLE);
                    // The first account is preselected, and its id goes to the tabs at once.
                    setSelectedAccount(accountList.get(0));
                }
            }

            @Override
            public void onNg(int code, String msg) {
                // A failure clears the tabs' id but leaves the account row and tip as they were.
                setXiaohaoId(null);
            }
        });
    }

    public void showAccountDialog() {
        if (isEmptyList(accountList)) return;
        // The dialog is created once and reused; initData refreshes its list and current choice
        // before each show.
        if (selectDialog == null) {
            selectDialog = new XiaohaoCouponSelectDialog(mActivity);
        }
        selectDialog.initData(accountList, selectedAccount);
        selectDialog.setOnSelectListener(account -> {
            // A null pick is ignored, so the current account stays selected.
            if (account != null) {
                setSelectedAccount(account);
            }
        });
        selectDialog.show();
    }

    public void setSelectedAccount(JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean account) {
        selectedAccount = account;
        binding.tvXiaoHao.setText(account.getNickname());
        // The numeric account id is passed to the tabs as a string.
        setXiaohaoId(String.valueOf(account.getId()));
    }

    public void setXiaohaoId(String xiaohaoId) {
        // Only the voucher and gift tabs receive the id; the rebate tab is never given one.
        if (voucherFragment != null) {
            voucherFragment.setmXiaohaoId(xiaohaoId);
        }
        if (giftFragment != null) {
            giftFragment.setmXiaohaoId(xiaohaoId);
        }
    }
}
