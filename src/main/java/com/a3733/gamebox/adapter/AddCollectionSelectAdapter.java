/*
 * Lists games that can be added to a collection. Each row shows a rounded thumbnail, the title
 * with keyword characters highlighted in red, the game's non-blank types joined by " | ", and an
 * add/delete toggle button. Tapping the button flips the game's selected flag, redraws that row
 * and passes the game to the listener. Tapping anywhere else on the row opens the game's detail
 * screen. The keyword is read on every bind, so a new value from setKeyword only shows on rows
 * that bind again afterwards.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import image.ImageLoader;

import common.TextHighlighter;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AddCollectionSelectAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * Null or empty means no characters are highlighted.
     */
    public String keyword;
    public GameSelectListener listener;

    public AddCollectionSelectAdapter(Activity activity, GameSelectListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new GameHolder(inflateView(parent, R.layout.item_add_collection_select));
    }

    // Splits the keyword into single characters for highlighting
    public final List<String> splitKeyword() {
        // A new list is built on every call, which is once per bound row. A keyword of "ab" gives
        // ["a", "b"], and a null or empty keyword gives an empty list.
        List<String> list = new ArrayList<>();
        if (!isEmpty(keyword)) {
            for (int i = 0; i < keyword.length(); i++) {
                list.add(keyword.charAt(i) + "");
            }
        }
        return list;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public class GameHolder extends HMBaseViewHolder {
        @BindView(R.id.ivGameThumb)
        ImageView ivGameThumb;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.btn)
        TextView btn;

        public GameHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanGame beanGame = getItem(position);

            ImageLoader.loadRoundImage(activity, beanGame.getTitlepic(), ivGameThumb, 14.0F, 0);
            tvName.setText(TextHighlighter.highlight(beanGame.getTitle(), splitKeyword(), activity.getResources().getColor(R.color.color_red)));

            List<String> types = beanGame.getType();
            StringBuilder stringBuilder = new StringBuilder();
            if (types != null && !types.isEmpty()) {
                // The separator goes before every entry except the first non-blank one, so blank
                // entries are skipped. For example, ["RPG", "", "Card"] becomes "RPG | Card", and
                // a null or empty list leaves the text empty.
                boolean isFirst = true;
                for (String s : types) {
                    if (!isEmpty(s)) {
                        if (!isFirst) {
                            stringBuilder.append(" | ");
                        }
                        stringBuilder.append(s);
                        isFirst = false;
                    }
                }
            }
            tvType.setText(stringBuilder.toString());
            // The selected state and the label both come from isSelect: a selected game shows the
            // delete label, and an unselected one shows the add label.
            btn.setSelected(beanGame.isSelect());
            btn.setText(activity.getString(beanGame.isSelect() ? R.string.delete : R.string.add_collection_game));
            // throttleFirst lets only the first click in each 500 ms window through, so a double
            // tap cannot toggle the game twice.
            RxView.clicks(btn)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The flag is flipped before the row is redrawn, so the rebind shows
                            // the new label. The listener also receives the game with its already
                            // updated isSelect value.
                            beanGame.setSelect(!beanGame.isSelect());
                            notifyItemChanged(position);
                            if (listener != null) {
                                listener.onSelect(beanGame);
                            }
                        }
                    });

            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The thumbnail view is passed along with the game so the detail
                            // screen can use it.
                            GameDetailActivity.start(activity, beanGame, ivGameThumb);
                        }
                    });
        }
    }

    /**
     * Called after the game's selected flag has been toggled, so isSelect gives the new state.
     */
    public interface GameSelectListener {
        void onSelect(BeanGame game);
    }
}
