/*
 * Shows parking-space rent/sell entries as RecyclerView rows, each labelled with its space number
 * and a rent or sale marker. onCreateViewHolder inflates the row and caches its views in MyHolder,
 * and onBindViewHolder hands each position to initView, which builds the label and attaches the
 * click handlers. A tap on the whole row and a tap on the second text view go to two separately
 * registered callbacks, each receiving the bound position. While a callback is unset, its taps do
 * nothing.
 */
package com.branelix.park.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelix.park.R;
import com.branelix.park.bean.ParkpointDetailsRentsellListBean;

import java.util.ArrayList;
import java.util.List;

public class ParkpointDetailsRentsellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    private List<ParkpointDetailsRentsellListBean.DataBean> data = new ArrayList<>();


    /**
     * Keeps the caller's list reference in place of the empty default, so later changes to that
     * list show after a notify call.
     */
    public ParkpointDetailsRentsellAdapter(Context context, List<ParkpointDetailsRentsellListBean.DataBean> data) {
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

    private OnItemDetailsClickListener onItemDetailsClickListener;

    public interface OnItemDetailsClickListener {
        void onItemDetailsClick(int position);
    }

    public void setItemDetailsClickListener(OnItemDetailsClickListener onItemDetailsClickListener) {
        this.onItemDetailsClickListener = onItemDetailsClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_parkpoint_details_rentsell, viewGroup, false);
        RecyclerView.ViewHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        initView(viewHolder, i);
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows, so initView is not asked for an index.
        return data == null ? 0 : data.size();
    }

    private void initView(RecyclerView.ViewHolder holder, final int position) {
        MyHolder H = (MyHolder) holder;
        H.itemView.setTag(position);
        String tv = "";
        String state = data.get(position).getState();
        String parkingLot = "";
        String tv2 = "";
        if (data.get(position).getYoyoParkingspace() != null) {
            parkingLot = data.get(position).getYoyoParkingspace().getParkingLot();
        }
        if (TextUtils.isEmpty(parkingLot)) {
            parkingLot = "";
        }

        // An empty or null state becomes an empty string so equals below never runs on null; any
        // value other than 1 or 2 adds no marker.
        if (TextUtils.isEmpty(state)) {
            state = "";
        }
        if (state.equals("1")) {
            tv2 = "出租";
        } else if (state.equals("2")) {
            tv2 = "出售";
        }
        // Example: lot A12 with state 2 gives the space-number prefix, then A12, then the sale
        // marker; a missing parking space leaves the lot part empty.
        tv = "车位号" + parkingLot + tv2;

        H.tv.setText(tv);

        // Listeners are reset on every bind and capture this bind's position, so a recycled holder
        // reports its current row rather than a previous one.
        H.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener == null) return;
                onItemClickListener.onItemClick(position);
            }
        });
        H.tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDetailsClickListener == null) return;
                onItemDetailsClickListener.onItemDetailsClick(position);
            }
        });

    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        private final TextView tv;
        private final View ll_all;
        private final TextView tv2;

        public MyHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
            tv2 = itemView.findViewById(R.id.tv2);
            ll_all = itemView.findViewById(R.id.ll_all);


        }
    }

}
