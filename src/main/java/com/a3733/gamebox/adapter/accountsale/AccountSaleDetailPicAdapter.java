/*
 * Shows the pictures of a sale listing as rounded images in a RecyclerView and reports taps to an
 * optional listener. Each bind posts a task that runs once the image view has been laid out. That
 * task sets the view's height to 0.6 of its width, then loads the URL with rounded corners and a
 * placeholder. Taps are throttled to one per 500 ms and passed on with the holder's current
 * adapter position.
 */
package com.a3733.gamebox.adapter.accountsale;

import image.ImageLoader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AccountSaleDetailPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    /**
     * Kept as given, not copied; a null list counts as empty in getItemCount.
     */
    public List<String> pictures;

    /**
     * item点击监听事件
     **/
    public OnItemClickListener onItemClickListener;

    public AccountSaleDetailPicAdapter(Activity activity, List<String> pictures) {
        this.pictures = pictures;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {

        return pictures == null ? 0 : pictures.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Only reached for positions below getItemCount, so pictures is non-null here.
        final String url = pictures.get(position);

        final ImageView pic = ((ImageViewHolder) holder).pic;
        // Posting runs the work after pending layout, so getWidth gives the laid-out width; a
        // width of 500 px gives a height of 300.
        pic.post(new Runnable() {
            @Override
            public void run() {
                // The cast requires ivPic to sit in a RelativeLayout in item_pic; any other parent
                // throws ClassCastException.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pic.getLayoutParams();
                layoutParams.height = (int) (pic.getWidth() * 0.6);
                pic.setLayoutParams(layoutParams);
                // The image is loaded only after resizing, so it is drawn at the final height with
                // a 5.0F corner radius.
                ImageLoader.loadRounded(activity, url, pic, 5.0F, R.drawable.shape_place_holder,95);
            }
        });

        RxView.clicks(holder.itemView).
                throttleFirst(500, TimeUnit.MILLISECONDS).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (onItemClickListener != null) {
                            // The position is read at click time, so a row that moved since
                            // binding reports where it is now; it is NO_POSITION (-1) while the
                            // row is being removed.
                            onItemClickListener.onItemClick(holder.itemView, holder.getBindingAdapterPosition());
                        }
                    }
                });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root's layout_ attributes from the XML are not
        // applied.
        View contentView = View.inflate(activity, R.layout.item_pic, null);
        return new ImageViewHolder(contentView);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView pic;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.pic = itemView.findViewById(R.id.ivPic);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    /**
     * Replaces any earlier listener. Passing null stops click reports, because the click handler
     * checks for null.
     */
    public void setOnItemClickedListener(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;

    }

}
