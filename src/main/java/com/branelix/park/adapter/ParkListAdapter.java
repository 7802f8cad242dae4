/*
 * Lists the user's parking spaces, each with a sharing toggle and a lock toggle. Status, apply and
 * edit controls are shown according to whether the space has an intelligent lock and a device.
 * Toggle changes go to an OnToggleChangedListener with the space id and the toggle itself. Taps on
 * the edit, park edit, apply and status views go through the base adapter's child click listener.
 */
package com.branelix.park.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;
import com.branelix.park.entity.ParkEntity;
import com.branelix.park.utils.LockUtils;
import com.branelix.park.utils.toast.ToastUtils;
import com.branelix.park.widget.button.ToggleButton;

public class ParkListAdapter extends BaseQuickAdapter<ParkEntity, BaseViewHolder> {

    private OnToggleChangedListener listener;

    public void setListener(OnToggleChangedListener listener) {
        this.listener = listener;
    }

    public ParkListAdapter() {
        super(R.layout.item_park_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ParkEntity item) {
        helper.setText(R.id.order_text, item.getVillageName())
                .setText(R.id.order_date_time,"车位："+ item.getParkingLot());
        helper.addOnClickListener(R.id.order_status);
        // Both toggles are looked up on every bind, and their listeners are replaced each time, so
        // callbacks always refer to the item bound last.
        final ToggleButton vShare = (ToggleButton) helper.itemView.findViewById(R.id.vShareParking);
        final ToggleButton vBlock = (ToggleButton) helper.itemView.findViewById(R.id.vBlock);
        // Only a value of 1 turns the toggle on; any other value turns it off.
        if(item.getIsSharedParking() == 1){
            vShare.setToggleOn();
        } else {
            vShare.setToggleOff();
        }

        if(item.getControlParkingLock() == 1){
            vBlock.setToggleOn();
        } else {
            vBlock.setToggleOff();
        }
        if(item.getIsIntelligentLock() == 0){
            helper.setVisible(R.id.order_get_city,false);
        } else {
            helper.setVisible(R.id.order_get_city,true);
        }

        // flag is true when the space has no intelligent lock: the apply button is shown and the
        // status image hidden. Otherwise the status image is shown, with park_stop when state is 1
        // and no image for any other state.
        boolean flag = item.getIsIntelligentLock() == 0 ;//判断是否有智能锁
        if(!flag){
            helper.setVisible(R.id.vApplyLock,false);
            helper.setVisible(R.id.vParkStatus,true);
            if(item.getState() == 1){
                helper.setImageResource(R.id.vParkStatus,R.mipmap.park_stop);
            } else {
                helper.setImageResource(R.id.vParkStatus,0);
            }
        }else {
            helper.setVisible(R.id.vApplyLock,flag);
            helper.setVisible(R.id.vParkStatus,false);
        }
        // Only the value 1 selects the time-edit text; 0 or any other value selects the
        // complete-info text.
        if (item.getIsIntelligentLock() == 1) {
            helper.setText(R.id.edit, "修改共享车位时间");
        } else {
            helper.setText(R.id.edit, "完善车位信息");
        }
        vShare.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean isChecked) {
                if (listener != null)
                listener.onShareToggleChanged(vShare.isToggleOn(),isChecked, item.getParkingSpaceId(),vShare);
            }
        });

        vBlock.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean isChecked) {
                if (listener != null) {
                    // Without a device, the lock toggle only shows a toast and the listener is not
                    // called.
                    if (item.getYoyoParkingDevice() == null) {
                        ToastUtils.showShortToast("该车位锁不存在");
                    } else {
                        Log.e("==车位锁操作==", vBlock.isToggleOn() + " " + isChecked + " " +  item.getParkingSpaceId() + " "
                                + LockUtils.lockNameToLockAddress(item.getYoyoParkingDevice().getPinNum()) + " " + item.getYoyoParkingDevice().getPinNum()+" ");
                        // LockUtils derives the lock address from the device pin number, and the
                        // raw pin number is sent as well.
                        listener.onLockToggleChanged(vBlock.isToggleOn(), isChecked, item.getParkingSpaceId(), LockUtils.lockNameToLockAddress(item.getYoyoParkingDevice().getPinNum()), item.getYoyoParkingDevice().getPinNum(),vBlock);
                    }
                }
            }
        });

        helper.addOnClickListener(R.id.edit).addOnClickListener(R.id.vParkEdit).addOnClickListener(R.id.vApplyLock);

        // This runs last, so the device value alone decides vApplyLock visibility, overriding the
        // lock branch above: 1 hides it, anything else shows it.
        if (item.getDevice()  == 1) {
            helper.setVisible(R.id.vApplyLock, false);
        } else {
            helper.setVisible(R.id.vApplyLock, true);
        }
    }

    @Override
    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        super.setOnItemChildClickListener(listener);
    }

    /**
     * on carries the toggle's current state and off the callback's value; the toggle is passed so
     * the receiver can act on that row's control.
     */
    public interface OnToggleChangedListener{
        void onShareToggleChanged(boolean on , boolean off, int parkingId, ToggleButton vToggle);
        void onLockToggleChanged(boolean on , boolean off , int parkingId , String lockAddress , String pinNum, ToggleButton vToggle);
    }
}
