/*
 * ListView adapter for the user's parking spots, with one row per UserSpotEntity showing the
 * village name, the lot and a lock toggle. Rows are recycled through a ViewHolder kept as the view
 * tag and bound by ButterKnife. Toggle changes are forwarded with the row position to the listener
 * given to setListener.
 */
package com.branelix.park.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.park.R;
import com.branelix.park.presenter.impl.UserSpotEntity;
import com.branelix.park.widget.button.ToggleButton;

import java.util.List;

public class IndexParkAdapter extends BaseAdapter {

    private List<UserSpotEntity> list;

    /**
     * The raw List is stored without a type check, so every element must be a UserSpotEntity or
     * getItem and getView fail with a ClassCastException. The call also redraws the list.
     */
    public void setList(List list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested before setList is called.
        return list == null ? 0 : list.size();
    }

    @Override
    public UserSpotEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    ViewHolder holder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final UserSpotEntity entity = list.get(position);
        if (convertView == null) {
            // Inflating with a null parent means the layout params on the root of item_index_park
            // are not applied against the list.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_park, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.parkName.setText(entity.getVillageName());
        holder.parkPos.setText("车位:" + entity.getParkingLot());

        // A lock value of 1 shows the toggle off, and any other value shows it on.
        boolean isLock = entity.getControlParkingLock() == 1;
        if (isLock) {
            holder.toggle.setToggleOff();
        } else {
            holder.toggle.setToggleOn();
        }
        // keep this row's toggle; the shared holder field points at the last bound row
        final ToggleButton rowToggle = holder.toggle;
        // Each bind replaces the recycled toggle's listener, so a callback carries this row's
        // position, not one from an earlier binding.
        holder.toggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (listener != null) {
                    listener.onToggle(position, on, rowToggle);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.park_name)
        TextView parkName;
        @BindView(R.id.park_pos)
        TextView parkPos;
        @BindView(R.id.toggle)
        ToggleButton toggle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stays null until setListener is called; until then toggles still flip but report nothing.
     */
    private OnToggleChanged listener;

    public void setListener(OnToggleChanged listener) {
        this.listener = listener;
    }

    public interface OnToggleChanged {
        void onToggle(int position, boolean isChecked, ToggleButton toggle);
    }
}
