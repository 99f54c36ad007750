/*
 * Turns parallel arrays of labels and image resource ids into grid rows built from gridview_row.
 * Each label is set in the font named by current_font and loaded from the assets. The gate string
 * picks the row style: when it is empty, the row shows the image at the same position; for any
 * other value the image is hidden and the text is set to size 18.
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

public class MenuArrayAdapter extends ArrayAdapter<String> {

	private final String gate;
	private final Context context;
	private final String[] values;
	private final Integer[] valuesimages;

	public MenuArrayAdapter(Context context, String[] values,
			Integer[] valuesimages, String gate) {
		super(context, R.layout.gridview_row, values);
		this.context = context;
		this.values = values;
		this.valuesimages = valuesimages;
		this.gate = gate;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call inflates a fresh row and loads the Typeface from
		// the assets again.
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		String fontName = context.getResources().getString(
				R.string.current_font);
		Typeface tf = Typeface.createFromAsset(context.getAssets(), fontName);

		View rowView = inflater.inflate(R.layout.gridview_row, parent, false);
		TextView textView = rowView.findViewById(R.id.textViewgrid);

		ImageView imageview = rowView
				.findViewById(R.id.imageViewrecharge);

		textView.setTypeface(tf);
		textView.setText(values[position]);
		// Only an empty gate matches here. A null gate throws NullPointerException, and with an
		// empty gate valuesimages must be at least as long as values.
		if (gate.equalsIgnoreCase("")) {
			imageview.setImageResource(valuesimages[position]);
		} else {
			imageview.setVisibility(View.GONE);
			textView.setTextSize(18);
		}

		return rowView;
	}
}
