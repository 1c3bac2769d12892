/*
 * Dialog in the bottom style showing a game's vouchers, gifts and rebates in tabs held by a
 * fragment found through the host activity. initView hands the game and the three availability
 * flags to that fragment and picks the starting tab from the show mode. When the dialog is
 * dismissed the fragment is removed from the activity's fragment manager.
 */
package com.a3733.gamebox.ui.game.gift;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;

import com.a3733.cwbgamebox.widget.dialog.BaseVBDialog;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.databinding.DialogGameDetailGiftBinding;

import display.DisplayUtil;

public class GameDetailGiftDialog extends BaseVBDialog<DialogGameDetailGiftBinding> {

    public Activity activity;
    public BeanGame game;
    public boolean hasGift, hasVoucher, hasRebate;
    public ShowMode showMode;
    public HMFragmentPagerAdapter pagerAdapter;

    public enum ShowMode {
        SHOW_VOUCHER, SHOW_GIFT, SHOW_REBATES;

        public static ShowMode[] all() {
            return new ShowMode[]{SHOW_VOUCHER, SHOW_GIFT, SHOW_REBATES};
        }
    }

    public GameDetailGiftDialog(@NonNull Activity activity, BeanGame game, boolean hasGift, boolean hasVoucher, boolean hasRebate, ShowMode showMode) {
        super(activity, R.style.DialogStyleBottom);
        this.activity = activity;
        this.game = game;
        this.hasGift = hasGift;
        this.hasVoucher = hasVoucher;
        this.hasRebate = hasRebate;
        this.showMode = showMode;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_game_detail_gift;
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getHeight() {
        // Seventy percent of the screen height, e.g. 1400 px on a 2000 px screen.
        return (int) (DisplayUtil.getScreenHeight() * 0.7f);
    }

    @Override
    public void initView() {
        // The host activity must be an AppCompatActivity whose fragment manager holds a
        // GameDetailGiftDialogFragment under R.id.fragment.
        GameDetailGiftDialogFragment gameGiftFragment = (GameDetailGiftDialogFragment) ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment);
        gameGiftFragment.setGameData(game, hasGift, hasVoucher, hasRebate);
        // The index treats the voucher tab as first: SHOW_GIFT gives 1 with gifts or 0 without;
        // SHOW_REBATES gives 2 with gifts and rebates, 1 when one of them is missing, and 0 with
        // neither.
        int curItem = 0;
        if (showMode != ShowMode.SHOW_VOUCHER) {
            if (showMode == ShowMode.SHOW_GIFT) {
                curItem = hasGift ? 1 : 0;
            } else if (showMode == ShowMode.SHOW_REBATES) {
                curItem = hasGift ? 2 : 1;
                curItem = hasRebate ? curItem : curItem - 1;
            }
        }
        gameGiftFragment.setCurrentItem(curItem);
        setOnDismissListener(dialog -> removeFragment(gameGiftFragment, dialog));
    }

    @Override
    public void initListener() {

    }

    private void removeFragment(GameDetailGiftDialogFragment fragment, DialogInterface dialog) {
        ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction().remove(fragment).commit();
    }

}
