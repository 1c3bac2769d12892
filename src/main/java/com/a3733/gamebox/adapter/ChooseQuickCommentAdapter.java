/*
 * Lists quick-comment texts in a RecyclerView and lets the user pick one. The selection is kept as
 * the chosen text in selectedText, not as a position. onBindViewHolder marks a row selected and
 * bold when its text equals that value. A click reports the text to the listener and then calls
 * setSelectedTxt, which stores the text and redraws every row. Rows with equal text are
 * highlighted together.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanFastComment;

import java.util.List;

public class ChooseQuickCommentAdapter extends RecyclerView.Adapter<ChooseQuickCommentAdapter.ViewHolder> {

    public Activity activity;
    public List<JBeanFastComment.FastComment> fastComments;
    public ItemSelectedListener itemSelectedListener;
    public String selectedText;    // 设置选中文本
    public PackageManager packageManager;

    public ChooseQuickCommentAdapter(Activity activity, List<JBeanFastComment.FastComment> fastComments) {
        this.activity = activity;
        this.fastComments = fastComments;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows until fastComments is set.
        return fastComments == null ? 0 : fastComments.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String text = fastComments.get(position).getText();
        holder.tvContent.setText(text);

        // 判断当前是否选中设置背景
        if (selectedText != null && selectedText.equals(text)) {
            holder.tvContent.setSelected(true);
            holder.tvContent.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.tvContent.setSelected(false);
            holder.tvContent.setTypeface(Typeface.DEFAULT);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the selection still updates when none is set.
                if ( itemSelectedListener!=null ) {
                    itemSelectedListener.onItemSelected(text);
                }
                setSelectedTxt(text);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_quick_comment,parent,false);
        return new ViewHolder(view);
    }

    /**
     * 设置选中的文本并更新 UI
     *
     * @param selectedText 选中的文本
     */
    public void setSelectedTxt(String selectedText) {
        this.selectedText = selectedText;
        // A full refresh is needed because the newly chosen row and the previously chosen one must
        // both be redrawn, and their positions are not tracked.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvContent)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemSelectedListener {
        void onItemSelected(String selectedText);
    }

    public void setOnItemSelectedListener(ItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }
}
