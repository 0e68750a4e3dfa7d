/*
 * Shows a paged grid of bonus levels, twenty cells per page, where an unlocked level opens the
 * game screen and a locked one offers a 500-coin unlock. onCreate stores preferences, then the
 * inner Initalize binds the widgets and the banner ad, and initializeLevels builds the page list
 * and adapter before attaching listeners. pageNo is the shared state: back and next change it and
 * rebuild the page, while getView and onItemClick both turn a cell into the absolute index pageNo
 * * 20 + position. The cross button hides the coin bar for thirty seconds, and onResume redraws
 * the grid and shows the bar again.
 */
package com.soldabex.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import android.widget.Toast;

import com.soldabex.android.utilities.Utilities;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class BonusLevelScene extends Activity implements
		AdapterView.OnItemClickListener, View.OnClickListener, Utilities.OnDoubleOptionAlertClickListner {

	private LevelsAdapter adapter;
	private Initalize init;
	/**
	 * Only its size is read, through getCount, so it fixes the number of cells; the text in each
	 * cell is computed from pageNo, not taken from this list.
	 */
	private List<Integer> levels_number;
	private GridView grid;
	private ImageView mImageView;
	/**
	 * A single holder shared by every getView call, reassigned on each call before it is used.
	 */
	private viewHolder viHolder;
	/**
	 * Static, so it holds the coin view of whichever instance last ran initWidgets.
	 */
	public static TextView totalCoins;
	private ImageView cross_btn;
	/**
	 * Starts at 0, and onClick keeps it at 0 or 1, so there are two pages.
	 */
	int pageNo;
	private AdView adView;
	private LinearLayout mAddmob;
	private Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bonuslevelgrid);
		// Runs before init.initWidgets(), which reads the coin count through Utilities.
		Utilities.storePreferences(this);
		init = new Initalize();
		init.initWidgets();
		initializeLevels();

	}

	/**
	 * Rebuilds the list and a new adapter for the current page; for pageNo 1 the list holds 21 to
	 * 40, twenty entries. setListener then hands the new adapter to the grid, which is how a page
	 * change reaches the screen.
	 */
	private void initializeLevels() {
		init.initVariable();
		int from = pageNo * 20;
		int to = (pageNo + 1) * 20;
		for (int count = from + 1; count <= to; count++) {
			levels_number.add(count);
		}
		init.setListener();

	}

	protected void onResume() {
		// Redraws the cells so unlock changes made while away show up, and shows the coin bar
		// again even if a cross tap hid it.
		adapter.notifyDataSetChanged();
		if (findViewById(R.id.cross) != null) {
			cross_btn.setVisibility(View.VISIBLE);
			totalCoins.setVisibility(View.VISIBLE);
		}
		
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	private class Initalize extends IntializationClass {

		@Override
		void initWidgets() {
			Log.v("l&&&&&&&&&&&&&&&&&&&&&&&&", "pageNo==========="+pageNo);
			grid = (GridView) findViewById(R.id.levelgrid_gridView);
			mImageView = (ImageView) findViewById(R.id.levelgrid_imageView);
			totalCoins = (TextView) findViewById(R.id.levels_coins_bar);
			String coins = "" + Utilities.getAvailableCoins();
			totalCoins.setText(coins);
			if (findViewById(R.id.cross) != null) {
				cross_btn = (ImageView) findViewById(R.id.cross);
				cross_btn.setOnClickListener(BonusLevelScene.this);
			}
			mAddmob = (LinearLayout) findViewById(R.id.levelgrid_admob);
			// The banner is built in code, added to the layout container and loaded with the
			// shared request from Constant; onDestroy releases it.
			adView = new AdView(BonusLevelScene.this, AdSize.SMART_BANNER, getResources().getString(R.string.addmobid));
			mAddmob.addView(adView);
			adView.loadAd(Constant.adRequest);
			boolean isTablet = Utilities.isTabletForLevels(BonusLevelScene.this);
			if(isTablet)
				grid.setVerticalScrollBarEnabled(false);
		}

		@Override
		void initVariable() {
			levels_number = new ArrayList<Integer>();
			adapter = new LevelsAdapter(BonusLevelScene.this);
		}

		@Override
		void setListener() {
			mImageView.setOnClickListener(BonusLevelScene.this);
			findViewById(R.id.levelgrid_next).setOnClickListener(BonusLevelScene.this);
			findViewById(R.id.levelgrid_back).setOnClickListener(BonusLevelScene.this);
			grid.setOnItemClickListener(BonusLevelScene.this);
			grid.setAdapter(adapter);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// Absolute bonus index, for example page 1, cell 3 gives 23; getView uses the same
		// formula, so the drawn state matches the click.
		final int itemPosition = pageNo * 20 + position;
		// Only indexes that have a bonus door in Constant can be played.
		if (itemPosition < Constant.bonusdoorclose.length) {
			if (Utilities.getBonusLevelUnlocked(itemPosition)) {
				// REORDER_TO_FRONT brings an existing Level1Screen forward instead of stacking a
				// new one, and the "position" extra tells it which index to play.
				Intent intent = new Intent(BonusLevelScene.this, Level1Screen.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				Utilities.log("LevelGrid", "position = " + itemPosition);
				intent.putExtra("position", itemPosition);
				startActivity(intent);
			} else {
				AlertDialog.Builder Alert = new AlertDialog.Builder(this);
				Alert.setTitle("Would you like to unlock this level for 500 coins?");
				Alert.setCancelable(false);
				Alert.setNegativeButton("No", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface Alert, int which) {
						Alert.dismiss();
					}
				});
				Alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface Alert, int which) {
						// The balance is checked when Yes is tapped, not when the dialog opens; if
						// it is below 500 the store opens and the level stays locked.
						if (Utilities.getAvailableCoins() >= 500) {
							Utilities.setAvailableCoins(-500);
							Utilities.setBonusLevelUnLocked(itemPosition, true);
							Intent intent = new Intent(BonusLevelScene.this,
									Level1Screen.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
							Utilities.log("LevelGrid", "position = " + itemPosition);
							intent.putExtra("position", itemPosition);
							startActivity(intent);
						} else {
							Intent storeActivity = new Intent(BonusLevelScene.this, InAppStore.class);
							startActivity(storeActivity);
						}
					}
				});
				Alert.create().show();
			}
		} else {
			Toast.makeText(this, "Coming Soon...", Toast.LENGTH_SHORT).show();
		}
	}

	private class viewHolder {
		TextView levels_name;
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
			// Inflates and tags a new cell only when no recycled view is given; a recycled cell
			// gets its holder back from the tag.
			if (convertView == null) {
				viHolder = new viewHolder();
				LayoutInflater inflater = LayoutInflater.from(context);
				convertView = inflater.inflate(R.layout.levelgrid_items, null);
				viHolder.levels_name = (TextView) convertView.findViewById(R.id.grid_numbers);
				convertView.setTag(viHolder);

			} else {
				viHolder = (viewHolder) convertView.getTag();
			}
			int itemPosition = pageNo * 20 + position;
			if (Utilities.getBonusLevelUnlocked(itemPosition)) {
				viHolder.levels_name.setBackgroundDrawable(getResources().getDrawable(R.drawable.bonus_opned));
			} else {
				viHolder.levels_name.setBackgroundDrawable(getResources().getDrawable(R.drawable.bonus_closed));
			}
			
			// Only existing bonus levels show a number
			String s1 ="";
			// Index 9 shows "10", while index 10 and above, including all of page 1, stay blank
			// but still get the open or closed background above.
			if (itemPosition < Constant.bonusdoorclose.length)
				s1 = ""+(itemPosition+ 1);
			
			viHolder.levels_name.setText(s1);
			return convertView;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.levelgrid_back:
			// Back does nothing on page 0.
			if (pageNo > 0) {
				pageNo -= 1;
				initializeLevels();
			}
			break;
		case R.id.levelgrid_next:
			// Next goes forward only from page 0; on page 1 it shows a two-button alert with this
			// activity as listener, so its choice comes back through okButton or cancelButton.
			if (pageNo < 1) {
				pageNo += 1;
				initializeLevels();
			} else {
				Utilities.doubleOptionAlert(this, "We will be giving you frequent updates with new levels. Follow us on Facebook to hear about updates.",
						"Facebook", "Can't Wait!", "More levels coming soon!", 0, 0, this);
			}
			break;
		case R.id.levelgrid_imageView:
			Log.v("JORVAN", "call initial");
			finish();
			break;
		case R.id.cross:
			// Hide the coin bar and close button for 30 seconds
			totalCoins.setVisibility(View.INVISIBLE);
			cross_btn.setVisibility(View.INVISIBLE);
			// Brings both views back after 30000 ms; each tap posts its own Runnable.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					cross_btn.setVisibility(View.VISIBLE);
					totalCoins.setVisibility(View.VISIBLE);
					
				}
			}, 30000);
			
			break;

		default:
			break;
		}

	}

	@Override
	public void okButton(int id) {
		// Ignores id and opens a web page through ACTION_VIEW.
		startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.facebook.com/examplegamestudio")));
	}

	@Override
	public void cancelButton(int id) {
		
	}
	
	

}
