/*
 * Builds each row of a spinner, for both the closed view and its dropdown, from the spinner_style
 * layout, setting its text and, when an image list is given, an icon from the same index. The
 * constructor chosen decides the layout gravity, whether icons appear, and whether rows without
 * icons are centred.
 */
package com.ixnetra.jutepricecalculator;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvemex.jutepricecalculator.R;

import java.util.ArrayList;
import java.util.List;

public class CustomAdapter extends ArrayAdapter<String> implements Filterable{
	List<String> textList=new ArrayList<String>();
	/**
	 * Read at the same index as textList; left empty, every row hides its icon.
	 */
	List<Integer> imageList=new ArrayList<Integer>();
	Context context;
	LayoutInflater inflater;
	boolean isCenter=false;
	/**
	 * Gravity 0 applies no gravity flags unless the gravity constructor sets one.
	 */
	int gravity=0;
	
	public CustomAdapter(Context context, int resource,
			List<String> textList) {
		super(context,resource, textList);
		this.context=context;
		this.textList=textList;
	}
	public CustomAdapter(Context context, int resource,
			List<String> textList,List<Integer> imageList) {
		super(context,resource, textList);
		this.context=context;
		this.textList=textList;
		this.imageList=imageList;
	}
	public CustomAdapter(Context context, int resource,
			List<String> textList,List<Integer> imageList,int gravity) {
		super(context,resource, textList);
		this.context=context;
		this.textList=textList;
		this.imageList=imageList;
		this.gravity=gravity;
	}
	public CustomAdapter(Context context, int resource,
			List<String> textList,boolean isCenter) {
		super(context,resource, textList);
		this.context=context;
		this.textList=textList;
		this.isCenter=isCenter;
	}
	
	
	@Override
	public View getDropDownView(int position, View convertView,ViewGroup parent) {
		return getCustomView(position, convertView, parent);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getCustomView(position, convertView, parent);
	}
	
	// The last item is kept out of the list and shown only as a hint.
	@Override
	public int getCount() {
		return super.getCount() -1;
	}
	
	/**
	 * Inflates a new row on every call and never reuses convertView.
	 */
	public View getCustomView(int position, View convertView, ViewGroup parent) {
		View row=LayoutInflater.from(context).inflate(R.layout.spinner_style, null);

		TextView tv = row.findViewById(R.id.spinner_style_text);
		tv.setText(textList.get(position));

		RelativeLayout l=row.findViewById(R.id.spinner_layout);
		l.setGravity(gravity);


		ImageView imageView = row.findViewById(R.id.spinner_style_image);
		// A non-empty image list needs an entry for every position asked for.
		if(imageList.size()>0){
			imageView.setImageResource(imageList.get(position));
		}else{
			imageView.setVisibility(View.GONE);
			// Centring only happens without icons, and it overrides the gravity set above.
			if(isCenter){
			l.setGravity(Gravity.CENTER);
			l.setPadding(0, 0, 0, 0);
			}
		}
		// With four strings, getCount() is 3, so position 3 shows an empty text with the fourth
		// string as its hint.
		if(position==getCount()){
			tv.setText("");
			tv.setHint(getItem(getCount()));
		}
			
		return row;
	}
}
