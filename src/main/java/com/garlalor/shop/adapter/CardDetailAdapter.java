/*
 * Turns a list of MyCardDetails.History_list entries into rows of listview_carddetails_item and
 * fills three TextViews per row. Recycled rows are reused through a ViewHolder kept in the view's
 * tag.
 */
package com.garlalor.shop.adapter;

import java.util.List;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garlalor.shop.R;
import com.garlalor.shop.bean.MyCardDetails;

/**
 * Rows of a card's history: time, description and amount.
 */
public class CardDetailAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Read directly on every call and never copied here, so it must be non-null, and changes show
	 * after notifyDataSetChanged.
	 */
	private List<MyCardDetails.History_list> list;

	public CardDetailAdapter(Context context, List<MyCardDetails.History_list> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means there is no recycled row, so one is inflated, its three views
		// are looked up once and stored in the tag. A recycled row gives back its holder and skips
		// findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_carddetails_item, parent, false);
			holder = new ViewHolder();
			holder.tv_sj = (TextView) convertView.findViewById(R.id.tv_sj);
			holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
			holder.tv_qian = (TextView) convertView.findViewById(R.id.tv_qian);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MyCardDetails.History_list item = list.get(position);
		holder.tv_sj.setText(item.getTranTime());
		holder.tv_content.setText(item.getTranDesc());
		holder.tv_qian.setText(item.getAmtTans());
		return convertView;
	}

	static class ViewHolder {
		TextView tv_sj, tv_content, tv_qian;
	}
}
