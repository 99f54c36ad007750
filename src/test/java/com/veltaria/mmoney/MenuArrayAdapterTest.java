/*
 * Calls getView on MenuArrayAdapter, MenuArrayAdapterRecharge and MenuArrayAdapterSub with the
 * same labels, icons and gate string, then inspects each row. With an empty gate, a row must show
 * the icon and label for its position. With any other gate, the icon is hidden and the label is
 * set to 18sp. The font check expects the R.string.current_font family on the first two adapters
 * only.
 */
package com.veltaria.mmoney;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rows of the three menu grid adapters. */
@RunWith(RobolectricTestRunner.class)
public class MenuArrayAdapterTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Parallel to icons: index 0 is Mobile with the call icon, and index 1 is DTH with the add
	 * icon.
	 */
	private final String[] labels = { "Mobile", "DTH" };
	private final Integer[] icons = { android.R.drawable.ic_menu_call, android.R.drawable.ic_menu_add };

	/**
	 * Order matters: labelsUseCurrentFontExceptInSubAdapter treats index 2 as the Sub adapter.
	 */
	private ArrayAdapter<?>[] adapters(String gate) {
		return new ArrayAdapter<?>[] { new MenuArrayAdapter(context, labels, icons, gate),
				new MenuArrayAdapterRecharge(context, labels, icons, gate),
				new MenuArrayAdapterSub(context, labels, icons, gate) };
	}

	@Test
	public void emptyGateShowsIconAndLabel() {
		for (ArrayAdapter<?> adapter : adapters("")) {
			// Position 1 takes the second entry of both arrays, so an index mix-up shows up as the
			// wrong icon or label.
			View row = adapter.getView(1, null, new LinearLayout(context));
			ImageView icon = row.findViewById(R.id.imageViewrecharge);
			assertEquals(View.VISIBLE, icon.getVisibility());
			assertEquals(android.R.drawable.ic_menu_add, shadowOf(icon.getDrawable()).getCreatedFromResId());
			assertEquals("DTH", ((TextView) row.findViewById(R.id.textViewgrid)).getText().toString());
		}
	}

	@Test
	public void otherGateHidesIconAndShowsLabelAt18sp() {
		// getTextSize returns pixels, so 18sp is converted with the test display metrics and
		// compared with a 0.01 tolerance.
		float sp18 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
				context.getResources().getDisplayMetrics());
		for (ArrayAdapter<?> adapter : adapters("sub")) {
			View row = adapter.getView(0, null, new LinearLayout(context));
			TextView label = row.findViewById(R.id.textViewgrid);
			assertEquals(View.GONE, row.findViewById(R.id.imageViewrecharge).getVisibility());
			assertEquals("Mobile", label.getText().toString());
			assertEquals(sp18, label.getTextSize(), 0.01f);
		}
	}

	@Test
	public void labelsUseCurrentFontExceptInSubAdapter() {
		String font = context.getString(R.string.current_font);
		ArrayAdapter<?>[] adapters = adapters("");
		for (int i = 0; i < adapters.length; i++) {
			Typeface typeface = ((TextView) adapters[i].getView(0, null, new LinearLayout(context))
					.findViewById(R.id.textViewgrid)).getTypeface();
			// i < 2 holds for MenuArrayAdapter and MenuArrayAdapterRecharge, so only the Sub
			// adapter must use a family other than current_font.
			assertEquals(i < 2, font.equals(shadowOf(typeface).getFontDescription().getFamilyName()));
		}
	}
}
