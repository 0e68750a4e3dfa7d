/*
 * Shows a paged grid of numbered levels, twenty per page, and colours each cell green when its
 * zero-based index is at most the unlocked count from Utilities and below
 * Constant.doorclose.length, orange otherwise. onCreate builds the widgets and banner ad through
 * the inner Initalize helper. initializeLevels then fills levels_number for the current pageNo and
 * binds a new LevelsAdapter to the grid. The next and back buttons move pageNo between 0 and 2 and
 * rebuild the page, and a tap on an open cell starts Level1Screen with the level index. onResume
 * reloads the unlocked count and redraws the cells, so colours follow progress made in other
 * screens.
 */
package com.soldabex.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldabex.android.utilities.Utilities;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class LevelGridLayout extends Activity implements AdapterView.OnItemClickListener,
		View.OnClickListener, Utilities.OnDoubleOptionAlertClickListner {

	/**
	 * One-based level numbers shown on the current page; replaced by a new list on each page
	 * change.
	 */
	private List<Integer> levels_number;
	/**
	 * Unlocked count; a zero-based level index is open when it is not above this value. It is
	 * refreshed only in onResume.
	 */
	private int mColorpos;
	private GridView grid;
	public static TextView totalCoins;
	private LevelsAdapter adapter;
	/**
	 * One field shared by every getView call; it holds the holder of the cell currently being
	 * bound.
	 */
	private viewHolder viHolder;
	private ImageView mImageView, mImageNext, mImageBack, cross_btn;
	/**
	 * Zero-based page index; it starts at 0 and the next and back handlers keep it within 0 to 2.
	 */
	int pageNo;
	private LinearLayout mAddmob;
	private AdView adView;
	private Handler handler = new Handler();
	private Initalize init;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.levelgrid);

		Utilities.storePreferences(this);
		init = new Initalize();
		init.initWidgets();
		initializeLevels();
	}

	/**
	 * Initialises the list and adapter first, fills the page, then binds. For example, pageNo 1
	 * gives from 20 and to 40, so the list holds 21 to 40.
	 */
	private void initializeLevels() {
		init.initVariable();

		// 20 levels per page
		int from = (pageNo * 20);
		int to = ((pageNo + 1) * 20);

		for (int count = from + 1; count <= to; count++) {
			levels_number.add(count);
		}

		init.setListener();
	}

	@Override
	protected void onResume() {
		mColorpos = Utilities.getLevelsUnlocked();
		adapter.notifyDataSetChanged();
		// Only some layouts have the close button; this shows the bar again even if the 30 second
		// timer from a cross tap has not yet run.
		if (findViewById(R.id.cross) != null) {
			cross_btn.setVisibility(View.VISIBLE);
			totalCoins.setVisibility(View.VISIBLE);
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// initWidgets creates adView during onCreate, so it is set by the time this runs.
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// Converts the cell position to a zero-based level index. For example, page 1 and cell 3
		// give 23, which opens only if mColorpos is at least 23 and 23 is below
		// Constant.doorclose.length.
		int itemPosition = pageNo * 20 + position;
		if (mColorpos >= itemPosition && itemPosition < Constant.doorclose.length) {
			// REORDER_TO_FRONT brings an existing Level1Screen forward instead of stacking a new
			// one.
			Intent intent = new Intent(LevelGridLayout.this,
					Level1Screen.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			
			Utilities.log("LevelGrid" , "position = " + itemPosition);
			intent.putExtra("position", itemPosition);
			startActivity(intent);
		}

	}

	private class LevelsAdapter extends BaseAdapter {
		Activity context;

		public LevelsAdapter(Activity cxt) {
			this.context = cxt;
		}

		@Override
		public int getCount() {

			return levels_number.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Recycled cells keep their holder in the view tag, so each layout is inflated only
			// once.
			if (convertView == null) {
				viHolder = new viewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.levelgrid_items, null);
				viHolder.levels_name = (TextView) convertView
						.findViewById(R.id.grid_numbers);
				convertView.setTag(viHolder);
			} else {
				viHolder = (viewHolder) convertView.getTag();
			}
			int itemPosition = pageNo * 20 + position;

			// Uses the same test as onItemClick, so a green cell is exactly one that a tap will
			// open.
			if (mColorpos >= itemPosition && itemPosition < Constant.doorclose.length) {
				viHolder.levels_name
						.setBackgroundColor(getResources().getColor(R.color.green));

			} else {
				viHolder.levels_name
						.setBackgroundColor(getResources().getColor(R.color.orange));

			}

			// The label comes from levels_number, so on page 2 cell 0 shows 41.
			viHolder.levels_name.setText(levels_number.get(position)
					.toString());
			return convertView;
		}
	}

	private class viewHolder {
		TextView levels_name;
	}

	private class Initalize extends IntializationClass {

		@Override
		void initWidgets() {

			Log.v("l&&&&&&&&&&&&&&&&&&&&&&&&", "pageNo===========" + pageNo);

			grid = (GridView) findViewById(R.id.levelgrid_gridView);
			mImageView = (ImageView) findViewById(R.id.levelgrid_imageView);
			mImageNext = (ImageView) findViewById(R.id.levelgrid_next);
			totalCoins = (TextView) findViewById(R.id.levels_coins_bar);
			String coins = "" + Utilities.getAvailableCoins();
			totalCoins.setText(coins);
			mImageBack = (ImageView) findViewById(R.id.levelgrid_back);

			// The cross case in onClick relies on cross_btn being set here.
			if (findViewById(R.id.cross) != null) {
				cross_btn = (ImageView) findViewById(R.id.cross);
				cross_btn.setOnClickListener(LevelGridLayout.this);
			}

			mAddmob = (LinearLayout) findViewById(R.id.levelgrid_admob);
			adView = new AdView(LevelGridLayout.this, AdSize.SMART_BANNER,
					LevelGridLayout.this.getResources().getString(
							R.string.addmobid));
			mAddmob.addView(adView);
			adView.loadAd(Constant.adRequest);

			boolean isTablet = Utilities.isTabletForLevels(LevelGridLayout.this);

			if (isTablet) {
				grid.setVerticalScrollBarEnabled(false);
			}

		}

		@Override
		void initVariable() {
			levels_number = new ArrayList<Integer>();
			adapter = new LevelsAdapter(LevelGridLayout.this);
			// INVISIBLE rather than GONE keeps the arrow's space, so the layout does not shift
			// between pages.
			if(mImageBack!=null){
				if (pageNo > 0) {
					mImageBack.setVisibility(View.VISIBLE);
				} else {
					mImageBack.setVisibility(View.INVISIBLE);
				}
			}

		}

		@Override
		void setListener() {
			mImageView.setOnClickListener(LevelGridLayout.this);
			mImageNext.setOnClickListener(LevelGridLayout.this);

			// The back listener is attached only once a later page is shown; it then stays
			// attached, and onClick's pageNo check stops the index going below 0.
			if (pageNo > 0) {
				mImageBack.setOnClickListener(LevelGridLayout.this);
			}

			grid.setOnItemClickListener(LevelGridLayout.this);
			grid.setAdapter(adapter);
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.levelgrid_imageView:
			Log.v("DEVIN", "call initial");
			finish();
			break;
		case R.id.levelgrid_next: {
			// Only pages 0, 1 and 2 exist, so at most 60 levels are shown; on the last page an
			// alert appears instead, and this activity receives its button callbacks.
			if(pageNo < 2){
				pageNo = pageNo + 1;
				initializeLevels();
			}
			else{
			Utilities
							.doubleOptionAlert(
									this,
									"We will be giving you frequent updates with new levels. Follow us on Facebook to hear about updates.",
									"Facebook", "Can't Wait!",
									"More levels coming soon!", 0, 0, this);
			}
		}
			break;
		case R.id.levelgrid_back: {
			if(pageNo > 0){
				pageNo = pageNo - 1;
				initializeLevels();			}
		}
			break;

		case R.id.cross: {

			// hide the coin bar and close button for 30 seconds
			totalCoins.setVisibility(View.INVISIBLE);
			cross_btn.setVisibility(View.INVISIBLE);
			// Restores both views after 30,000 ms through the activity's handler on the main
			// thread.
			handler.postDelayed(new Runnable() {
				public void run() {
					cross_btn.setVisibility(View.VISIBLE);
					totalCoins.setVisibility(View.VISIBLE);
				}
			}, 30 * 1000);
		}
			break;

		}

	}

	@Override
	public void okButton(int id) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse("http://fanpage.example/puzzlegame")));

	}

	@Override
	public void cancelButton(int id) {

	}

}
