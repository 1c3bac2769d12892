/*
 * Backs the data-binding attributes imageUrl and radius. Both go to ImageLoader with the
 * shape_place_holder placeholder. Since requireAll is false, a missing radius arrives as 0.
 */
package bindingadapter;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.a3733.gamebox.R;

import image.ImageLoader;

public class ImageBindingAdapter {

    @BindingAdapter(value = {"imageUrl", "radius"}, requireAll = false)
    public static void loadImage(ImageView imageView, String url, float radius) {
        ImageLoader.load(imageView.getContext(), url, imageView, radius, R.drawable.shape_place_holder);
    }
}
