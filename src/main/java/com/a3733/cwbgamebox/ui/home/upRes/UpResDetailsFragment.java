/*
 * Shows a game's intro and two links for the host. The detail data travels in the arguments as a
 * serializable and is read in readArguments. onInitView renders the intro as HTML, wires the
 * comment link to the tab-jump callback with 1, and wires the download link to the download
 * callback. The host sets both callbacks through setters.
 */
package com.a3733.cwbgamebox.ui.home.upRes;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.ui.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class UpResDetailsFragment extends BaseFragment {

    public static final Companion Companion = new Companion();

    public JBeanGameDetail.DataBean gameDetail;
    /**
     * The listeners live only in fields, not in the arguments, so they hold just what the host set
     * on this instance. While one is null, its click does nothing.
     */
    public Function1<Integer, Unit> tabJumpListener;
    public Function0<Unit> downGameListener;

    public static UpResDetailsFragment newInstance(JBeanGameDetail.DataBean gameDetail) {
        UpResDetailsFragment fragment = new UpResDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("game_detail", gameDetail);
        fragment.setArguments(args);
        return fragment;
    }

    public void setTabJumpListener(Function1<Integer, Unit> listener) {
        this.tabJumpListener = listener;
    }

    public void setDownGameListener(Function0<Unit> listener) {
        this.downGameListener = listener;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            gameDetail = (JBeanGameDetail.DataBean) args.getSerializable("game_detail");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_up_res_details;
    }

    @Override
    public void onInitView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onInitView(view, container, savedInstanceState);
        TextView tvIntro = view.findViewById(R.id.tvIntro);
        // No arguments or no detail leaves the game null, and an empty newstext leaves tvIntro as
        // laid out.
        BeanGame game = gameDetail == null ? null : gameDetail.getDetail();
        if (game != null && !TextUtils.isEmpty(game.getNewstext())) {
            // newstext is parsed as HTML, so tags such as <br> become formatting rather than
            // visible text.
            tvIntro.setText(Html.fromHtml(game.getNewstext()));
        }
        view.findViewById(R.id.tvComment).setOnClickListener(v -> {
            if (tabJumpListener != null) {
                // Asks the host to switch to tab index 1.
                tabJumpListener.invoke(1);
            }
        });
        view.findViewById(R.id.tvDownload).setOnClickListener(v -> {
            if (downGameListener != null) {
                downGameListener.invoke();
            }
        });
    }

    public static final class Companion {

        /**
         * Instance form of newInstance for callers that use the Companion field.
         */
        public UpResDetailsFragment newInstance(JBeanGameDetail.DataBean gameDetail) {
            return UpResDetailsFragment.newInstance(gameDetail);
        }
    }
}
