package com.a3733.cwbgamebox.adapter;

import android.app.Activity;

import com.a3733.gamebox.bean.BeanCard;

/**
 * The gift packs of one category on the gift tab of a game. On the "to take" tab (type 1) a pack
 * leaves the list once its code has arrived, and the listener hears of each change so an emptied
 * category can go.
 */
public class UpGiftBagNewAdapter extends UpGiftBagAdapter {

    public static final int TYPE_NOT_TAKEN = 1;

    private int type;
    private OnItemUpdate onItemUpdate;

    public UpGiftBagNewAdapter(Activity activity) {
        super(activity);
    }

    public interface OnItemUpdate {
        void onUpdate();
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOnItemUpdate(OnItemUpdate onItemUpdate) {
        this.onItemUpdate = onItemUpdate;
    }

    /**
     * This is the size of the data list only.
     */
    public int getItemRealityCount() {
        return getItems().size();
    }

    @Override
    public void onCodeReceived(int position, BeanCard card) {
        // On the to-take tab the pack leaves the list, and the whole list is redrawn because later
        // positions shift. Other tabs redraw just that row.
        if (type == TYPE_NOT_TAKEN) {
            removeItem(card);
            notifyDataSetChanged();
        } else {
            notifyItemChanged(position);
        }
        // This runs after the list has changed, so getItemRealityCount already leaves out a
        // removed pack. 0 means the category is empty.
        if (onItemUpdate != null) {
            onItemUpdate.onUpdate();
        }
    }
}
