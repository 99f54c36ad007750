/*
 * Builds gridview_row rows from a label array and a parallel array of image resource ids, keeping
 * the layout's default font. When gate is empty, each row shows the image at its position. When
 * gate has any other value, the image is removed from the layout and the text is set to size 18.
 */
package com.veltaria.mmoney;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MenuArrayAdapterSub extends ArrayAdapter<String> {

	private final Context context;
	private final String[] values;
	private final Integer[] valuesimages;
	
	private final String gate;

	public MenuArrayAdapterSub(Context context, String[] values, Integer[] valuesimages,String gate) {
		super(context, R.layout.gridview_row, values);
		this.context = context;
		this.values = values;
		this.valuesimages = valuesimages;
		this.gate=gate;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		
		View rowView = inflater.inflate(R.layout.gridview_row, parent, false);
		TextView textView = rowView
				.findViewById(R.id.textViewgrid);

		ImageView imageview = rowView
				.findViewById(R.id.imageViewrecharge);
		textView.setText(values[position]);
		
		// A null gate fails here. An empty gate needs valuesimages to be at least as long as
		// values.
		if(gate.equalsIgnoreCase("")){
			imageview.setImageResource(valuesimages[position]);
		}else{
			imageview.setVisibility(View.GONE);
			textView.setTextSize(18);
		}

		return rowView;
	}
}
