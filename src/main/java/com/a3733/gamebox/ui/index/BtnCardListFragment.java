/*
 * Lists cards for a category id, one page at a time, with a header attached to the recycler view
 * that holds a banner of hot items. The first page's response builds the banner: its height comes
 * from the first hot item's scale, it turns every 5000 ms, a tap opens that card's detail, and
 * selecting a page updates the title. The header stays hidden until a response carries data. A
 * null data block is reported as a failure. A user refresh event on the bus only sets needRefresh.
 * The view fields are filled and cleared by BtnCardListFragment_ViewBinding.
 */
package com.a3733.gamebox.ui.index;

import bus.RxBus;

import image.ImageLoader;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.api.ApiCallback;
import app.api.ApiManager;

import banner.BannerHolder;
import banner.HolderCreator;
import banner.OnBannerItemClickListener;

import manager.UserManager;

import butterknife.BindColor;
import butterknife.BindView;

import cn.luhaoming.libraries.viewpager.transforms.ZoomOutSlideTransformer;
import cn.luhaoming.libraries.widget.RecyclerViewHeader;
import cn.luhaoming.libraries.widget.convenientbanner.ConvenientBanner;
import cn.luhaoming.libraries.widget.roundimage.RoundImageView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameGiftAdapter;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.JBeanCardList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.game.GameGiftDetailActivity;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 卡券列表
 */
public class BtnCardListFragment extends BaseRecyclerFragment {

    /**
     * These fields are assigned by the binding class and set to null on unbind, which is why the
     * response callbacks check them for null before use.
     */
    @BindView(R.id.convenientBanner)
    ConvenientBanner<BeanCard> convenientBanner;
    @BindView(R.id.header)
    RecyclerViewHeader header;
    @BindView(R.id.tvHotGiftTitle)
    TextView tvHotGiftTitle;
    @BindView(R.id.layoutHotGift)
    View layoutHotGift;

    @BindColor(R.color.colorPrimaryDark)
    int colorPrimaryDark;
    @BindColor(R.color.colorControlActivated)
    int colorControlActivated;

    public String categoryId;

    public GameGiftAdapter adapter;
    public Disposable busSubscription;
    /**
     * The hot list most recently given to the banner, compared by reference in the page-selected
     * listener.
     */
    private List<BeanCard> hotGiftList;

    public static BtnCardListFragment newInstance(String categoryId) {
        BtnCardListFragment fragment = new BtnCardListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_gift;
    }

    @Override
    public void initArguments() {
        categoryId = getArguments().getString("id");
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        adapter = new GameGiftAdapter(activity);
        recyclerView.setAdapter(adapter);

        convenientBanner.setPageTransformer(new ZoomOutSlideTransformer(0.9f, 0.9f, 2))
                .setOffscreenPageLimit(2)
                .setPageMargin(15.0F);
        // Both the header and the hot section start hidden. The header is shown by the first
        // response that has data.
        header.attachTo(recyclerView);
        header.setVisibility(View.GONE);
        layoutHotGift.setVisibility(View.GONE);

        busSubscription = RxBus.getInstance().toObservable(UserManager.RefreshEvent.class)
                .subscribe(new Consumer<UserManager.RefreshEvent>() {
                    @Override
                    public void accept(@NonNull UserManager.RefreshEvent refreshEvent) throws Exception {
                        // Nothing is reloaded here; the event only sets needRefresh.
                        needRefresh = true;
                    }
                });

    }

    @Override
    public void onDestroyView() {
        RxBus.dispose(busSubscription);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Page 1 is passed directly after resetting the field, and the field advances after a
        // successful load.
        page = 1;
        loadGifts(1);
    }

    @Override
    public void onLoadMore() {
        loadGifts(page);
    }

    @Override
    public void onShownChanged(boolean shownBefore, boolean isShownFirst) {
        super.onShownChanged(shownBefore, isShownFirst);
        // Passes the fragment's visibility on to the banner.
        if (convenientBanner != null) {
            convenientBanner.onShownChanged(shownBefore);
        }
    }

    /**
     * The page parameter shadows the field. The callback tests the parameter and advances the
     * field through BtnCardListFragment.this.
     */
    public final void loadGifts(int page) {
        ApiManager.getInstance().getCardList(null, categoryId, page, activity, new ApiCallback<JBeanCardList>() {
            @Override
            public void onOk(JBeanCardList bean) {
                JBeanCardList.DataBean data = bean.getData();
                if (data == null) {
                    // Reported as a failure using the response's own code and message, and the
                    // page is not advanced.
                    recyclerView.onNg(bean.getCode(), bean.getMsg());
                    return;
                }

                if (header != null) {
                    header.setVisibility(View.VISIBLE);
                }

                // The hot section is handled only on page 1; later pages leave the banner as it
                // is.
                if (page == 1) {
                    final List<BeanCard> hotDataList = data.getHotData();
                    if (hotDataList == null || hotDataList.isEmpty()) {
                        if (layoutHotGift != null)
                            layoutHotGift.setVisibility(View.GONE);
                    } else { // 刷新推荐礼包
                        hotGiftList = hotDataList;
                        if (convenientBanner != null) {
                            // The emptiness check above ensures get(0) exists, and the banner's
                            // height follows that first item's scale.
                            convenientBanner.setHeight(activity, hotDataList.get(0).getScale())
                                    .setPages(new HolderCreator<BeanCard>() {
                                        @Override
                                        public HotGiftHolder createHolder() {
                                            return new HotGiftHolder();
                                        }
                                    }, hotDataList)
                                    .startTurning(5000L)
                                    .setOnItemClickListener(new OnBannerItemClickListener<BeanCard>() {
                                        @Override
                                        public void onItemClick(int position, BeanCard item) {
                                            // Opens the detail screen for the tapped card's id.
                                            GameGiftDetailActivity.start(activity, item.getId());
                                        }
                                    })
                                    .addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                        @Override
                                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                        }

                                        @Override
                                        public void onPageSelected(int position) {
                                            // This is a reference comparison, so a listener built
                                            // for an earlier load does nothing once a newer list
                                            // has been stored.
                                            if (tvHotGiftTitle != null && hotDataList == hotGiftList) {
                                                // Index into the list captured for this load, only
                                                // while it is the latest, keeping the title in step
                                                // with the pages set here.
                                                tvHotGiftTitle.setText(hotDataList.get(position).getTitle());
                                            }
                                        }

                                        @Override
                                        public void onPageScrollStateChanged(int state) {
                                        }
                                    });
                        }
                    }
                }

                List<BeanCard> list = data.getList();
                // The second argument is true only for page 1, which marks the first page apart
                // from pages added later.
                adapter.addItems(list, page == 1);
                BtnCardListFragment.this.page++;
                // A page with no items reports no data, and the response message is passed along.
                recyclerView.onOk(list.size() > 0, bean.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    /**
     * The banner creates one holder per page. createView builds a rounded image that fills the
     * page, and updateView loads the card's title picture into it through the fragment's activity.
     */
    public class HotGiftHolder implements BannerHolder<BeanCard> {
        public RoundImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new RoundImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setRadius(6);
            return imageView;
        }

        @Override
        public void updateView(Context context, int position, BeanCard item) {
            // A null item leaves the image unchanged.
            if (item == null) {
                return;
            }
            ImageLoader.load(activity, item.getTitlepic(), imageView);
        }
    }

}
