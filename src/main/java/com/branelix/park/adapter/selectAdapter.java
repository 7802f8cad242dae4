/*
 * Backs a ListView of string options that works in one of two modes. When isMultipleChoices is
 * "1", a tap on a row flips that row's flag in checkList and recolors its text. checkList is a
 * list of "1"/"0" strings parallel to dataList. In any other mode, a tap hands the row's string to
 * the registered OnClickListener. The caller reads the selections from the same checkList it
 * passed in.
 */
package com.branelix.park.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branelix.park.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：选择器的适配器
 */
public class selectAdapter extends BaseAdapter
{

    /**
     * 循环的数组
     */
    private ArrayList<String> dataList;
    /**
     * 上下文
     */
    private Context context;
    /**
     * 创建视图的对象
     */
    private LayoutInflater layoutInflater;
    /**
     * 选中的数组
     */
    private List<String> checkList;
    //是否为多选的标识
    private String isMultipleChoices;

    private OnClickListener onClickListener;

    public OnClickListener getOnClickListener()
    {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener)
    {
        this.onClickListener = onClickListener;
    }

    /**
     * The lists are stored by reference, so checkList updates made by taps are seen by the caller.
     * In multiple mode, checkList must have an entry for every dataList index.
     */
    public selectAdapter(ArrayList<String> dataList, Context context, List<String> checkList, String isMultipleChoices)
    {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.checkList = checkList;
        this.isMultipleChoices = isMultipleChoices;
    }

    @Override
    public int getCount()
    {
        return dataList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // Views are reused: a new row is inflated and given a holder tag only when convertView is
        // null, and the tag is read back in both cases.
        ViewHolder holder = null;

        if (convertView == null) {
            // Inflating with a null parent means the item root's layout parameters are not taken
            // from the list.
            convertView = layoutInflater.inflate(R.layout.select_page_lv_item, null);
            holder = new ViewHolder();
            holder.m_title = (TextView) convertView.findViewById(R.id.m_title);
            convertView.setTag(holder);
        }
        holder = (ViewHolder) convertView.getTag();
        final ViewHolder finalHolder = holder;

        final String oneData = dataList.get(position);
        holder.m_title.setText(oneData);
        // Text color is set only in multiple mode; in single mode the row keeps the layout's
        // default color.
        if (isMultipleChoices.equals("1")) {
            holder.m_title.setTextColor(context.getResources().getColor(checkList.get(position).equals("1")
                    ? R.color.SelectActivity_list_check_textColor : R.color.SelectActivity_list_checkNot_textColor));
        }

        // A fresh listener is attached on every getView call. It captures this row's position and
        // text, so a reused view acts on the current item.
        finalHolder.m_title.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                //是否为多选标识
                if (isMultipleChoices.equals("1")) {
                    // Toggle example: with checkList ["0", "1"], tapping row 0 gives ["1", "1"]
                    // and paints that row in the checked color.
                    if (checkList.get(position).equals("1")) {
                        checkList.set(position, "0");
                        finalHolder.m_title.setTextColor(context.getResources().getColor(R.color.SelectActivity_list_checkNot_textColor));
                    } else {
                        checkList.set(position, "1");
                        finalHolder.m_title.setTextColor(context.getResources().getColor(R.color.SelectActivity_list_check_textColor));
                    }
                } else {
                    // Single mode needs setOnClickListener to be called before any tap; the chosen
                    // string is passed on unchanged.
                    onClickListener.onClickListener(oneData);
                }
            }
        });

        return convertView;
    }

    private class ViewHolder
    {
        TextView m_title;
    }

    public interface OnClickListener
    {
        public void onClickListener(String data);
    }

}
