/*
 * Lists published parking-space rent/sell entries, each showing space number with a rent or sale
 * marker, location, phone and price, and lets each entry be withdrawn. initView fills a MyHolder
 * row and wires a row-tap callback plus a delete tap. The delete tap calls delItemNet, which sends
 * a GET with the entry's id and, on a 200 result, removes that entry from the shared list and
 * redraws. Each outcome of the request is reported by a short toast.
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
import com.branelix.park.base.BaseContent;
import com.branelix.park.bean.ParkpointDetailsRentsellListBean;
import com.branelix.park.utils.toast.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class ParkpointDetailsRentsellFabuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    private List<ParkpointDetailsRentsellListBean.DataBean> data = new ArrayList<>();


    /**
     * Holds the caller's list reference, so the removal after a successful delete also changes the
     * caller's list.
     */
    public ParkpointDetailsRentsellFabuAdapter(Context context, List<ParkpointDetailsRentsellListBean.DataBean> data) {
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_parkpointdetails_rentsellfabu, viewGroup, false);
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
        String tv = "";
        String state = data.get(position).getState();
        String parkingLot = "";
        String tv2 = "";

        int priceInt=0;
        // id starts at -1, the value the delete handler treats as unusable; it is still -1 after
        // assignment only if the entry itself reports -1.
        int id=-1;

        String location = "";
        String currentAddress = "";

        String phone = data.get(position).getPhone();
         priceInt = data.get(position).getPrice();
         id = data.get(position).getId();

        // Parking lot, home name and current address come only from the nested parking space;
        // without one, all three print as empty.
        if (data.get(position).getYoyoParkingspace() != null) {
            parkingLot = data.get(position).getYoyoParkingspace().getParkingLot();
            location = data.get(position).getYoyoParkingspace().getHomeName();
            currentAddress = data.get(position).getYoyoParkingspace().getCurrentAddress();
        }
        if (TextUtils.isEmpty(parkingLot)) {
            parkingLot = "";
        }

        if (TextUtils.isEmpty(state)) {
            state = "";
        }
        if (TextUtils.isEmpty(location)) {
            location = "";
        }
        if (TextUtils.isEmpty(currentAddress)) {
            currentAddress = "";
        }
        if (TextUtils.isEmpty(phone)) {
            phone = "";
        }
        if (state.equals("1")) {
            tv2 = "(出租)";
        } else if (state.equals("2")) {
            tv2 = "(出售)";
        }
        // Example: lot A12, state 1, home name Block 3, address Gate 2, phone 555 and price 300
        // give the label A12 followed by the rent marker, location Block 3Gate 2 with no
        // separator, and a price text of 300 followed by the yuan unit.
        tv = "车位号：" + parkingLot + tv2;
        H.tv.setText(tv);
        H.tv_location.setText("位置：" +location+ currentAddress );
        H.tv_tel.setText("联系电话：" +phone);
        H.tv_price.setText("价位：" +priceInt+ "元" );

        H.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener == null) return;
                onItemClickListener.onItemClick(position);
            }
        });

        // Copied into a local that is never reassigned so the anonymous listener can capture it;
        // the listener also captures this bind's position.
        int finalId = id;
        H.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( finalId ==-1){
                    ToastUtils.showShortToast("该租售信息相关信息异常无法删除");
                    return;
                }
                delItemNet(finalId+"",position);
            }
        });

    }

    /**
     * carId is sent as the id query parameter; position picks the entry to remove if the server
     * accepts the delete.
     */
    private void delItemNet(String carId,final int position) {

        HashMap<String, String> map = new HashMap<>();
        map.put("id", carId);
        // The entry object is captured before the asynchronous call so the later removal targets
        // that object even if rows shift by position before the response arrives.
        final ParkpointDetailsRentsellListBean.DataBean item = data.get(position);

        GetBuilder builder = OkHttpUtils.get().url(BaseContent.mBaseUrl + "api-car/yytcRentSell/endRentSell").tag(this);
        builder.params(map).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure leaves the list unchanged.
                        ToastUtils.showShortToast("删除失败,请检查您的网络情况");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A missing ret key or a body that is not JSON throws and lands in the
                            // catch below, also leaving the list unchanged; any ret other than 200
                            // is treated as a failure.
                            int ret = jsonObject.getInt("ret");
                            if (ret == 200) {
                                ToastUtils.showShortToast("删除成功");
                                // On success the row this request was sent for is removed and the
                                // whole list redrawn.
                                data.remove(item);
                                notifyDataSetChanged();
                            } else {
                                ToastUtils.showShortToast("删除异常");
                            }

                        } catch (Exception e) {
                            ToastUtils.showShortToast("删除异常,数据解析异常");
                        }

                    }
                });
    }

    /**
     * Caches the six row views, looked up once per inflated row, so binding does no further
     * lookups.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        private final TextView tv;
        private final View ll_all;
        private final TextView tv_location;
        private final TextView tv_tel;
        private final TextView tv_price;
        private final TextView tv_del;

        public MyHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
            tv_location = itemView.findViewById(R.id.tv_location);
            tv_tel = itemView.findViewById(R.id.tv_tel);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_del = itemView.findViewById(R.id.tv_del);
            ll_all = itemView.findViewById(R.id.ll_all);
        }
    }

}
