/*
 * Binds a label array and a parallel array of image ids to gridview_row rows, and sets each label
 * in the asset font named by current_font. An empty gate puts the image for each position beside
 * its label. Any other gate hides the image and raises the text size to 18, so in that case the
 * image array is never read.
 */
package com.veltaria.mmoney;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MenuArrayAdapterRecharge extends ArrayAdapter<String> {

	private final String gate;
	private final Context context;
	private final String[] values;
	private final Integer[] valuesimages;
	
	public MenuArrayAdapterRecharge(Context context, String[] values,
			Integer[] valuesimages,String gate) {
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
		String fontName = context.getResources().getString(
				R.string.current_font);
		Typeface tf = Typeface.createFromAsset(context.getAssets(), fontName);
		
		// A new row is inflated on each call, because the recycled convertView is never reused.
		View rowView = inflater.inflate(R.layout.gridview_row, parent, false);
		TextView textView = rowView
				.findViewById(R.id.textViewgrid);
		
		ImageView imageview = rowView
				.findViewById(R.id.imageViewrecharge);
		
		textView.setTypeface(tf);
		textView.setText(values[position]);
		// gate must be non-null. When gate is empty, valuesimages[position] has to exist for every
		// label position.
		if(gate.equalsIgnoreCase("")){
			imageview.setImageResource(valuesimages[position]);
		}else{
			imageview.setVisibility(View.GONE);
			textView.setTextSize(18);
		}
		
		return rowView;
	}
}
