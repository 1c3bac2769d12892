/*
 * Lets the user assemble a game collection from a cover image picked in the gallery, games chosen
 * on AddCollectionSelectActivity, and title, subtitle and introduction text. Each tap target goes
 * through an RxView click stream that drops repeat taps within 500 ms. The chosen games come back
 * in onActivityResult, which hands them to handleSelectedGames. That method adopts the returned
 * list as selectedGames and fills the tag group with one removable view per game through
 * buildGameView. submit needs at least five games and a non-empty title and subtitle before it
 * shows its message dialog.
 */
package com.a3733.gamebox.ui.collect;

import image.ImageLoader;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import util.DialogUtils;
import util.ToastUtils;
import util.ViewUtils;

import app.api.ApiEndpoints2;

import collection.ListUtils;

import butterknife.BindView;

import cn.luhaoming.libraries.widget.TagGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.jakewharton.rxbinding2.view.RxView;

import util.DensityUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AddCollectionActivity extends BaseActivity {

    @BindView(R.id.llImage)
    View llImage;
    @BindView(R.id.ivThumb)
    ImageView ivThumb;
    @BindView(R.id.llSelectGame)
    View llSelectGame;
    @BindView(R.id.tagGame)
    TagGroup tagGame;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etSubtitle)
    EditText etSubtitle;
    @BindView(R.id.etIntroduction)
    EditText etIntroduction;
    @BindView(R.id.tvNorm)
    TextView tvNorm;

    /**
     * Null until the first result arrives from the selection screen; submit treats null like too
     * few games. After handleSelectedGames it is the same list object that the tag adapter counts.
     */
    public List<BeanGame> selectedGames;

    public static void start(Context context) {
        Intent intent = new Intent(context, AddCollectionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_collection;
    }

    @Override
    public void initData() {

    }

    @Override
    public void init() {
        setTitleText(getString(R.string.add_collection));
        initToolbar();
        setToolbarLineViewVisibility(View.GONE);
        initRightTitle();
        initListener();
    }

    public final void initListener() {
        RxView.clicks(llImage).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                openGallerySingle();
            }
        });
        RxView.clicks(llSelectGame).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Passes the current selection, possibly null, so games picked earlier show as
                // ticked there; the result comes back under request code 1000.
                AddCollectionSelectActivity.start(basicActivity, selectedGames);
            }
        });

        RxView.clicks(tvNorm).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String url = ApiEndpoints2.H5PageUrls.hjgfUrl();
                WebViewActivity.start(basicActivity, url);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, not resultCode; the selection screen's finish always
        // attaches the list, so leaving it with back also applies whatever was ticked.
        if (requestCode == 1000 && data != null) {
            @SuppressWarnings("unchecked")
            List<BeanGame> array = (List<BeanGame>) data.getSerializableExtra("array");
            handleSelectedGames(array);
        }
    }

    public void openGallerySingle() {
        GalleryMagic.openSingle(basicActivity, new GalleryMagic.GalleryCallback() {
            @Override
            public void onError(String message) {
                // On error the toast is the only effect, and the placeholder background stays as
                // it was.
                ToastUtils.show(basicActivity, message);
            }

            @Override
            public void success(String path) {
                llImage.setBackgroundResource(R.drawable.shape_black_50_co10);
                ImageLoader.loadImage(AddCollectionActivity.this, new File(path), ivThumb, 10, 0);
            }
        });
    }

    /**
     * Tapping a tag removes that game from selectedGames with List.remove, so BeanGame equality
     * decides the match, and detaches the view; the group hides once the list is empty. Because
     * selectedGames is the adapter's own list, its count shrinks with each removal.
     */
    public final View buildGameView(BeanGame game) {
        View rlView = View.inflate(this, R.layout.item_add_collection_select_game, null);
        TextView tvTitle = rlView.findViewById(R.id.tvTitle);
        if (tvTitle != null)
            tvTitle.setText(game.getTitle());

        RxView.clicks(rlView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                selectedGames.remove(game);
                tagGame.removeView(rlView);
                tagGame.setVisibility(selectedGames.size() == 0 ? View.GONE : View.VISIBLE);
            }
        });
        return rlView;
    }

    public final void initRightTitle() {
        titleBar.getTv_right_title().setText(getString(R.string.submit));
        titleBar.getTv_right_title().setVisibility(View.VISIBLE);
        titleBar.getTv_right_title().setTextColor(getResources().getColor(R.color.white));
        titleBar.getTv_right_title().setBackgroundResource(R.drawable.layer_list_download_normal);
        ViewUtils.setCornerRadius(titleBar.getTv_right_title(), DensityUtil.dp2px(21));

        RxView.clicks(titleBar.getTv_right_title()).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                submit();
            }
        });
    }

    public final void submit() {
        // Checks run in order and stop at the first failure: fewer than five games, then an empty
        // title, then an empty subtitle; the introduction is not checked. Example: four games and
        // a title give the insufficient-games toast.
        if (selectedGames == null || selectedGames.size() < 5) {
            ToastUtils.show(this, getString(R.string.toast_game_insufficient));
            return;
        }
        if (isEmpty(etTitle.getText().toString())) {
            ToastUtils.show(this, getString(R.string.toast_title_empty));
            return;
        }
        if (isEmpty(etSubtitle.getText().toString())) {
            ToastUtils.show(this, getString(R.string.toast_subtitle_empty));
            return;
        }
        DialogUtils.showMessage(this, getString(R.string.tips), getString(R.string.toast_submit_success));
    }

    public final void handleSelectedGames(final List<BeanGame> games) {
        // Null or empty input hides the group, resets selectedGames to a new empty list so later
        // removals and submit see a real list, and clears old tags; otherwise the incoming list is
        // adopted as is, not copied.
        tagGame.setVisibility(ListUtils.isEmpty(games) ? View.GONE : View.VISIBLE);
        selectedGames = ListUtils.isEmpty(games) ? new ArrayList<BeanGame>() : games;
        if (ListUtils.isEmpty(games)) {
            tagGame.removeAllViews();
            return;
        }
        tagGame.setTagAdapter(new TagGroup.TagAdapter() {
            @Override
            public int getCount() {
                return games.size();
            }

            @Override
            public View getView(String hint, int position) {
                return buildGameView(games.get(position));
            }
        });
    }
}
