/*
 * Fetches the whole tool list once from toolBoxFzkj into tools and filters it in memory. Every
 * edit of the search box and every successful load calls showTools, which rebuilds the shown list
 * from tools and replaces the adapter's items. The clear button only empties the box; the text
 * watcher then hides the button and shows every tool again. The reply is parsed into
 * GameDetailToolBoxFragment's response class.
 */
package com.a3733.cwbgamebox.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiCallback;
import app.api.ApiEndpoints2;
import app.api.ApiManager;

import util.ActivityNavigator;
import util.ToastUtils;

import com.a3733.cwbgamebox.adapter.GameDetailToolBoxAdapter;
import com.a3733.cwbgamebox.bean.ToolBoxBean;
import com.a3733.cwbgamebox.ui.base.BaseVBActivity;
import com.a3733.cwbgamebox.ui.gamedetail.GameDetailToolBoxFragment;
import com.a3733.gamebox.R;
import com.a3733.gamebox.databinding.ActivityToolboxBinding;

/** The box's tools, searchable by name: the search box narrows the list, its clear button restores it. */
public class ToolBoxActivity extends BaseVBActivity<ActivityToolboxBinding> {

    public static final Companion Companion = new Companion();

    public String title;
    public GameDetailToolBoxAdapter adapter;
    /**
     * Starts empty so showTools works before the request answers. A successful reply replaces the
     * list instead of adding to it.
     */
    public List<ToolBoxBean> tools = new ArrayList<>();

    public static void start(Context context, String title) {
        Intent intent = new Intent(context, ToolBoxActivity.class);
        intent.putExtra("title", title);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_toolbox;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new GameDetailToolBoxAdapter(this);
        // The whole list comes in one reply, so the adapter shows no footer.
        adapter.setEnableFooter(false);
        binding.rvClass.setLayoutManager(new LinearLayoutManager(this));
        binding.rvClass.setAdapter(adapter);
        binding.edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while there is text; for example, typing "a"
                // shows it and deleting the "a" hides it.
                binding.btnDeleteSearch.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                showTools();
            }
        });
        // Setting empty text fires afterTextChanged, which hides the button and brings back the
        // full list.
        binding.btnDeleteSearch.setOnClickListener(v -> binding.edSearch.setText(""));
        ApiManager.getInstance().post(ApiEndpoints2.toolBoxFzkj, this, new ApiCallback<GameDetailToolBoxFragment.ToolBoxList>() {
            @Override
            public void onOk(GameDetailToolBoxFragment.ToolBoxList bean) {
                // A reply without data becomes an empty list, so the loop in showTools never meets
                // null.
                tools = bean.data == null ? new ArrayList<>() : bean.data;
                // Applies any search text typed before the reply arrived.
                showTools();
            }

            @Override
            public void onNg(int code, String msg) {
                // A failure only shows the message, and tools keeps its earlier contents.
                ToastUtils.show(mActivity, msg);
            }
        });
    }

    /** The tools whose name holds the search text, all of them with no text. */
    public void showTools() {
        // trim makes text of only spaces count as empty, which shows every tool.
        String key = binding.edSearch.getText().toString().trim();
        List<ToolBoxBean> shown = new ArrayList<>();
        for (ToolBoxBean tool : tools) {
            // contains matches a case-sensitive substring: key "map" matches "Minimap" but not
            // "Map". A tool without a title is shown only when the key is empty.
            if (TextUtils.isEmpty(key) || (tool.getTitle() != null && tool.getTitle().contains(key))) {
                shown.add(tool);
            }
        }
        // true replaces the last results, so each filter starts from an empty list.
        adapter.addItems(shown, true);
    }

    public static final class Companion {

        public void start(Context context, String title) {
            ToolBoxActivity.start(context, title);
        }
    }
}
