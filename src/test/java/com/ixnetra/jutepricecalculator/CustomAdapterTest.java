/*
 * Robolectric tests check how CustomAdapter renders spinner rows: labels, the trailing hint entry,
 * per-position images, centring and gravity. Each test builds an adapter from the shared lists and
 * passes it to rows(), which attaches it to the spinner, selects a position and returns both the
 * selected view and a drop-down view, so every assertion covers both row kinds. setUp runs before
 * each test, so every test gets a fresh activity and spinner.
 */
package com.ixnetra.jutepricecalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.alvemex.jutepricecalculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomAdapterTest {
	/**
	 * The last entry is the hint: the tests expect getCount to leave it out and show it only as
	 * hint text.
	 */
	List<String> textList=Arrays.asList("Tossa", "White", "Select grade");
	/**
	 * Images pair with texts by position, one per entry.
	 */
	List<Integer> imageList=Arrays.asList(android.R.drawable.star_on, android.R.drawable.star_off, android.R.drawable.star_on);
	Activity activity;
	Spinner spinner;

	@Before
	public void setUp() {
		activity=Robolectric.buildActivity(Activity.class).setup().get();
		spinner=new Spinner(activity);
		activity.setContentView(spinner);
	}

	private View[] rows(CustomAdapter adapter, int position) {
		spinner.setAdapter(adapter);
		spinner.setSelection(position);
		// Runs the work the spinner posted to the main looper, so the selected view reflects the
		// new selection before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		// A null convertView makes the adapter inflate a fresh drop-down row rather than reuse
		// one.
		return new View[]{spinner.getSelectedView(), adapter.getDropDownView(position, null, spinner)};
	}

	@Test
	public void textRowsShowEachEntryWithoutImage() {
		CustomAdapter adapter=new CustomAdapter(activity, android.R.layout.simple_spinner_item, textList);
		for(int position=0; position<adapter.getCount(); position++){
			for(View row : rows(adapter, position)){
				assertEquals(textList.get(position), ((TextView)row.findViewById(R.id.spinner_style_text)).getText().toString());
				assertEquals(View.GONE, row.findViewById(R.id.spinner_style_image).getVisibility());
			}
		}
	}

	@Test
	public void lastEntryIsOnlyTheHint() {
		CustomAdapter adapter=new CustomAdapter(activity, android.R.layout.simple_spinner_item, textList);
		// Three entries give a count of 2.
		assertEquals(textList.size()-1, adapter.getCount());
		// Selecting position getCount (2 here) reaches the hint entry; only the selected view is
		// checked.
		TextView tv=rows(adapter, adapter.getCount())[0].findViewById(R.id.spinner_style_text);
		assertEquals("", tv.getText().toString());
		assertEquals("Select grade", tv.getHint().toString());
	}

	@Test
	public void imageRowsShowTheImageAtTheirPosition() {
		CustomAdapter adapter=new CustomAdapter(activity, android.R.layout.simple_spinner_item, textList, imageList);
		for(int position=0; position<adapter.getCount(); position++){
			for(View row : rows(adapter, position)){
				ImageView imageView=row.findViewById(R.id.spinner_style_image);
				assertEquals(View.VISIBLE, imageView.getVisibility());
				// Compares the resource id the drawable was created from, not the drawable object.
				assertEquals((int)imageList.get(position), shadowOf(imageView.getDrawable()).getCreatedFromResId());
			}
		}
		// With an empty image list, the image view stays hidden.
		adapter=new CustomAdapter(activity, android.R.layout.simple_spinner_item, textList, new ArrayList<Integer>());
		assertEquals(View.GONE, rows(adapter, 1)[0].findViewById(R.id.spinner_style_image).getVisibility());
	}

	@Test
	public void centredRowsAreCentredWithoutPadding() {
		CustomAdapter adapter=new CustomAdapter(activity, android.R.layout.simple_spinner_item, textList, true);
		for(View row : rows(adapter, 0)){
			RelativeLayout l=row.findViewById(R.id.spinner_layout);
			assertEquals(Gravity.CENTER, l.getGravity());
			// A zero sum over all four paddings checks every side in one assertion.
			assertEquals(0, l.getPaddingLeft()+l.getPaddingTop()+l.getPaddingRight()+l.getPaddingBottom());
		}
	}

	@Test
	public void givenGravityReachesTheRows() {
		// Combined gravity flags must reach the row layout unchanged.
		int gravity=Gravity.RIGHT|Gravity.CENTER_VERTICAL;
		CustomAdapter adapter=new CustomAdapter(activity, android.R.layout.simple_spinner_item, textList, imageList, gravity);
		for(View row : rows(adapter, 0)){
			assertEquals(gravity, ((RelativeLayout)row.findViewById(R.id.spinner_layout)).getGravity());
		}
	}
}
