/*
 * Plain RecyclerView holder whose onBind(position) is an empty hook that subclasses override to
 * fill the row.
 */
package cn.luhaoming.libraries.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HMBaseViewHolder extends RecyclerView.ViewHolder {

    public HMBaseViewHolder(View itemView) {
        super(itemView);
    }

    public void onBind(int position) {
    }
}
