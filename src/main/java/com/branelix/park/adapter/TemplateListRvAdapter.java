/*
 * Binds a list of strings to RecyclerView rows, one text per row, and reports row taps by position
 * to a single optional callback. onCreateViewHolder inflates the row and caches its views in
 * MyHolder. onBindViewHolder then passes each position to initView, which sets the text and
 * reattaches the tap listener.
 */
package com.branelix.park.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.branelix.park.R;

import java.util.ArrayList;
import java.util.List;

public class TemplateListRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    private List<String> data = new ArrayList<>();


    /**
     * Stores the caller's list reference in place of the empty default; a null list gives zero
     * rows through getItemCount.
     */
    public TemplateListRvAdapter(Context context, List<String> data) {
        mContext = context;
        this.data = data;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent view, so the row's root is not attached here; RecyclerView
        // attaches it when the holder is laid out.
        View view = View.inflate(mContext, R.layout.item_template_list_rv, null);
        RecyclerView.ViewHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        initView(viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    private void initView(RecyclerView.ViewHolder holder, final int position) {
        MyHolder H = (MyHolder) holder;
        H.itemView.setTag(position);
        String iv = "";
        String tv = data.get(position);
        // Null or empty entries show as blank text rather than the word null.
        if (TextUtils.isEmpty(tv)) {
            tv = "";
        }

        H.tv.setText(tv);
        if (!TextUtils.isEmpty(iv)) {
            Glide.with(mContext)
                    .load(iv)
                    .apply(new RequestOptions().override(200, 200))
                    .into(H.iv);
        }
        // The listener is replaced on every bind with one holding this bind's position, so a
        // recycled row reports its current position; without a registered callback a tap does
        // nothing.
        H.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener == null) return;
                onItemClickListener.onItemClick(position);
            }
        });

    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        private final TextView tv;
        private final View ll_all;
        private final ImageView iv;

        public MyHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            tv = itemView.findViewById(R.id.tv);
            ll_all = itemView.findViewById(R.id.ll_all);
        }
    }

}
