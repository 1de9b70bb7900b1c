/*
 * Supplies rows for the police list: the ListView asks getCount for the row total and getView for
 * each visible row. getView inflates list_adapter only for a new row and reuses recycled rows
 * through a ViewHolder kept in the view's tag. The list given to the constructor is stored as is,
 * so the caller's list is what the rows show.
 */
package com.example.mitra1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each ClassVO as a row of name, email and phone, keyed by list
 * position.
 */
public class Police_Adapter extends BaseAdapter {
	Context c;
	List<ClassVO> entries;
	private LayoutInflater mInflater;

	public Police_Adapter(Context context, List<ClassVO> list) {
		c = context;
		entries = list;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		 
		return entries.size();
	}

	@Override
	public Object getItem(int position) {
		 
		return entries.get(position);
	}

	@Override
	public long getItemId(int position) {
		 
		// The id is just the position, so ids shift if the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 
		 final ViewHolder holder;//holds references to the views of each row
		 View v = convertView; 
		 if (convertView == null) {
             v = mInflater.inflate(R.layout.list_adapter, parent, false);
             holder = new ViewHolder();
             v.setTag(holder);
         }else {
             holder = (ViewHolder) v.getTag();
         }

         if(holder != null){
        	 // The three views are looked up again on every call, including for a recycled row
        	 // whose holder already has them.
        	 holder.txtName = (TextView) v.findViewById(R.id.txtName);	
        	 holder.txtEmail=(TextView) v.findViewById(R.id.txtAddr);
        	 holder.txtPh=(TextView) v.findViewById(R.id.txtNum);
         }
         
       // getName, getEmail and getPhone must return non-null values, since toString is called on
       // each.
       holder.txtName.setText(entries.get(position).getName().toString());
       holder.txtEmail.setText(entries.get(position).getEmail().toString());
       holder.txtPh.setText(entries.get(position).getPhone().toString());
       
       return v;
		
	}
	
	public static class ViewHolder {
		public TextView txtName;
		public TextView txtEmail;
		public TextView txtPh;
    }

}
