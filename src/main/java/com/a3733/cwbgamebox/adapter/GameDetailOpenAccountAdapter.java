/*
 * Shows open-account offers as rows, with an optional HTML rule text placed as a header above
 * them. setRuleDocument builds or clears that header and never touches the item list, so it can be
 * called before or after the list is filled. Each row is bound in onBind from one
 * OpenAccountInfo.DataBean.
 */
package com.a3733.cwbgamebox.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.cwbgamebox.bean.OpenAccountClassicInfo;
import com.a3733.cwbgamebox.bean.OpenAccountInfo;
import com.a3733.gamebox.R;

import util.DensityUtil;

/**
 * The open-account offers of a game: name, server, what it holds and its price. The rule text,
 * once known, heads the list.
 */
public class GameDetailOpenAccountAdapter extends HMBaseAdapter<OpenAccountInfo.DataBean> {

    public GameDetailOpenAccountAdapter(Activity activity) {
        super(activity);
    }

    public void setRuleDocument(OpenAccountClassicInfo.Data.Rule_documentBean ruleDocument) {
        // When the document is null or its description is empty, null goes to setHeaderView and no
        // text view is built.
        if (ruleDocument == null || TextUtils.isEmpty(ruleDocument.getRule_description())) {
            setHeaderView(null);
            return;
        }
        TextView tvRule = new TextView(mActivity);
        // The header spans the full width, and its height follows the wrapped text.
        tvRule.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The value is 12 dp converted to pixels for the screen density, and it is applied to all
        // four sides.
        int padding = DensityUtil.dp2px(12.0f);
        tvRule.setPadding(padding, padding, padding, padding);
        // The description is parsed as HTML, so markup in it renders as formatting rather than
        // showing as literal tags.
        tvRule.setText(Html.fromHtml(ruleDocument.getRule_description()));
        setHeaderView(tvRule);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_detail_open_account));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final TextView tvTitle;
        private final TextView tvServer;
        private final TextView tvDesc;
        private final TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvServer = itemView.findViewById(R.id.tvServer);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            tvPrice = itemView.findViewById(R.id.tvPrice);
        }

        @Override
        public void onBind(int position) {
            OpenAccountInfo.DataBean item = getItem(position);
            tvTitle.setText(item.getTitle());
            tvServer.setText(item.getServer_name());
            // The server and description views are set to GONE when their text is empty, so a row
            // without them shrinks and leaves no blank line.
            tvServer.setVisibility(TextUtils.isEmpty(item.getServer_name()) ? View.GONE : View.VISIBLE);
            tvDesc.setText(item.getDesc());
            tvDesc.setVisibility(TextUtils.isEmpty(item.getDesc()) ? View.GONE : View.VISIBLE);
            // The price is joined to the ¥ sign with no formatting. For example, a price of 30
            // shows as "¥30".
            tvPrice.setText("¥" + item.getPrice());
        }
    }
}
