/*
 * Fills the extra detail blocks once GameDetailFragment has filled the common ones. initView hides
 * the same-developer block, lets the parent build its views, then feeds each block from the game
 * and its extra info. Three helpers share one rule: a block is shown only when its data is
 * non-empty and is set to GONE otherwise. onRecommendLoaded is the only place that can show the
 * same-developer block again.
 */
package com.a3733.gamebox.ui.game;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.DensityUtil;

import butterknife.BindView;

import cn.luhaoming.libraries.widget.TagGroup;

import com.a3733.cwbgamebox.adapter.GameDetailOnlyWelfareAdapter;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.CommonDetailRecdData;
import com.a3733.gamebox.bean.DetailTypeBean;
import com.a3733.gamebox.bean.JBeanGameDetail;

import java.util.List;

/**
 * The detail tab of GameDetailFragment with the extra blocks of the newer detail page: notices,
 * characteristic, built-in plugins, category tags, update notes, the UP owner and games of the
 * same developer.
 */
public class CwbGameDetailFragment extends GameDetailFragment {

    @BindView(R.id.rvAnnouncement)
    RecyclerView rvAnnouncement;
    @BindView(R.id.llCharacteristic)
    LinearLayout llCharacteristic;
    @BindView(R.id.tvCharacteristic)
    TextView tvCharacteristic;
    @BindView(R.id.llPlugs)
    LinearLayout llPlugs;
    @BindView(R.id.rvPlugs)
    RecyclerView rvPlugs;
    @BindView(R.id.tvRecommend)
    TextView tvRecommend;
    @BindView(R.id.tagGroup)
    TagGroup tagGroup;
    @BindView(R.id.rvRecommendGame)
    RecyclerView rvRecommendGame;
    @BindView(R.id.tvUpdate)
    TextView tvUpdate;
    @BindView(R.id.llOtherGamesLayout)
    LinearLayout llOtherGamesLayout;
    @BindView(R.id.tvUpInfoDesc)
    TextView tvUpInfoDesc;

    /**
     * Puts the game in the arguments under "game". The game field used below is inherited from
     * GameDetailFragment.
     */
    public static CwbGameDetailFragment newInstance(BeanGame game) {
        CwbGameDetailFragment fragment = new CwbGameDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("game", game);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cwb_game_detail;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        // Hidden before super.initView, so the block stays hidden unless onRecommendLoaded later
        // finds same-developer games.
        llOtherGamesLayout.setVisibility(View.GONE);
        super.initView(view, container, savedInstanceState);
        // Without a game the extra blocks keep the visibility they have in the layout.
        if (game == null) {
            return;
        }
        JBeanGameDetail.ExtraInfo extraInfo = game.getExtraInfo();
        // The announcement list is its own block, so the same view is passed as both the block to
        // toggle and the list to fill.
        showLines(rvAnnouncement, rvAnnouncement, extraInfo == null ? null : extraInfo.getFuliNotice());
        showLines(llPlugs, rvPlugs, extraInfo == null ? null : extraInfo.getBuiltInPlugins());
        showHtml(llCharacteristic, tvCharacteristic, game.getCharacteristic());
        showHtml(tvUpdate, tvUpdate, game.getUpdateContent());
        JBeanGameDetail.UpBean upInfo = game.getUpInfo();
        // A null UP info gives null text, which hides the block.
        showHtml(tvUpInfoDesc, tvUpInfoDesc, upInfo == null ? null : upInfo.getNickname());
        showTags(extraInfo == null ? null : extraInfo.getCateInfo());
    }

    /**
     * block is the view shown or hidden, and rv is the list inside it. They differ when the list
     * sits in a titled container. Each call makes a new adapter tied to the game id with no
     * footer. Nested scrolling is off so the list scrolls with the page. addItems with true
     * replaces any old lines.
     */
    public void showLines(View block, RecyclerView rv, List<String> lines) {
        if (isEmptyList(lines)) {
            block.setVisibility(View.GONE);
            return;
        }
        block.setVisibility(View.VISIBLE);
        GameDetailOnlyWelfareAdapter adapter = new GameDetailOnlyWelfareAdapter(mActivity);
        adapter.setGameId(game.getId());
        adapter.setEnableFooter(false);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(adapter);
        adapter.addItems(lines, true);
    }

    public void showHtml(View block, TextView tv, String html) {
        // isTextEmpty comes from the parent. Non-empty text is parsed as HTML, so tags such as
        // line breaks render instead of showing as text.
        if (isTextEmpty(html)) {
            block.setVisibility(View.GONE);
        } else {
            block.setVisibility(View.VISIBLE);
            tv.setText(Html.fromHtml(html));
        }
    }

    /**
     * tags is final because the anonymous adapter reads it later for count and titles.
     */
    public void showTags(final List<DetailTypeBean> tags) {
        if (isEmptyList(tags)) {
            tagGroup.setVisibility(View.GONE);
            return;
        }
        tagGroup.setVisibility(View.VISIBLE);
        tagGroup.setTagAdapter(new TagGroup.TagAdapter() {
            @Override
            public int getCount() {
                return tags.size();
            }

            @Override
            public View getView(String hint, int position) {
                // 5 dp converted to pixels for the current screen density, then used on all four
                // sides of each tag.
                int padding = DensityUtil.dp2px(5.0f);
                TextView tv = new TextView(mActivity);
                tv.setTextSize(10.0f);
                tv.setTextColor(getResources().getColor(R.color.color_93999f));
                tv.setBackgroundResource(R.drawable.shape_f7f7f8_r4);
                tv.setPadding(padding, padding, padding, padding);
                tv.setText(tags.get(position).getTitle());
                return tv;
            }
        });
    }

    @Override
    public void onRecommendLoaded(CommonDetailRecdData.DataBean data) {
        super.onRecommendLoaded(data);
        // data must be non-null here, and the parent's handling runs first.
        CommonDetailRecdData.DataBean.SameCpGameBean sameCp = data.getSameCpGame();
        // A missing or empty same-developer list leaves the block hidden as initView set it.
        if (sameCp != null && !isEmptyList(sameCp.getList())) {
            llOtherGamesLayout.setVisibility(View.VISIBLE);
            showGames(tvRecommend, sameCp.getTitle(), rvRecommendGame, sameCp.getList());
        }
    }
}
