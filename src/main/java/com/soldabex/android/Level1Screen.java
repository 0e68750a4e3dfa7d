/*
 * Runs one door level of a code-guessing game. It shows the closed door for the index passed in
 * the launching Intent, lets the player type digits on a keypad dialog, and opens the door when
 * the typed digits equal that index's code. The inner Initalize object builds the views, wires
 * listeners, reads the starting index, and owns the code check and sound playback, while onClick
 * routes every tap from the screen and the keypad. The shared fields position (zero-based door
 * index) and pos (one-based level number) must stay in step, and a Constant flag switches every
 * lookup between the normal and bonus tables.
 */
package com.soldabex.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldabex.android.utilities.Utilities;
import com.google.ads.AdSize;
import com.google.ads.AdView;

/**
 * Implements the double-option alert listener so the completion dialog's buttons come back to
 * okButton and cancelButton with the id the dialog was given.
 */
public class Level1Screen extends Activity implements View.OnClickListener, Utilities.OnDoubleOptionAlertClickListner {

    private String TAG = "Level1Screen";
    private ImageView homeButton, hintButton, unlockButton;
    private ImageView mDailBtn, mdoorcloseImageView, mdooropenImageView, cross_btn;
    private TextView mTextView;
    private Initalize init;
    private View mView;
    /**
     * A single Dialog reused for every keypad opening; showAlert swaps in a newly inflated view
     * each time.
     */
    private Dialog alertBuilder;
    /**
     * Zero-based index into the door, code and image tables in Constant. It is read from the
     * Intent and incremented by matchResult as soon as a door is solved, so after a solve it
     * already names the next door.
     */
    private int position;
    /**
     * Public and static, so it is reachable without an instance of this activity; initWidgets
     * fills it from the stored coin count.
     */
    public static TextView totalCoins;
    /**
     * Digits typed for the current attempt; cleared when the dial button reopens the keypad and
     * replaced wholesale by a purchased unlock.
     */
    private StringBuffer list;
    /**
     * Holds only the most recently created player from playSound; earlier players still sounding
     * are released by their own completion listener.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * One-based level number shown in the title. While a door is closed pos equals position + 1;
     * after a solve it equals position until the open door is tapped. giveTheHint and the
     * purchased-hint store use it as their key.
     */
    private int pos;
    boolean isXlargeTablet, isLargeTablet;
    String hintCode = "";
    private LinearLayout mAddmob;
    private AdView adView;
    /**
     * Raw resource ids passed to playSound for a right code, a wrong code and each key press.
     */
    private int rigthCodeTune = R.raw.elevator_door_open_sound;
    private int wrongcodeTune = R.raw.wrong_answer_sound_effect;
    private int button_click_sound = R.raw.button_click_sound;
    /**
     * Created along with the activity on the main thread, so the delayed runnable in onClick runs
     * there and may touch views.
     */
    private Handler handler = new Handler();

    /**
     * Called when the activity is first created.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level1screen);

        // Records the screen size class by masking the size bits of screenLayout; normal and small
        // screens leave both flags false.
        if (((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)) {
            isXlargeTablet = true;
        } else if (((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)) {
            isLargeTablet = true;
        } else if (((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL)) {
        }

        // The calls must stay in this order: setListener and initVariable use views that
        // initWidgets looks up, and initVariable writes into mTextView and the closed-door image.
        init = new Initalize();
        init.initWidgets();
        init.setListener();
        init.initVariable();
    }

    protected void onPause() {
        // Stops and frees the latest sound player; any exception, such as one from a player in an
        // unusable state, is printed and super.onPause still runs.
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    protected void onDestroy() {
        // adView is created by initWidgets during onCreate and is released here.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Routes taps from the main screen and from the keypad dialog, whose keys getInstance
        // registers with this same listener.
        switch (v.getId()) {
            case R.id.cross:
                // hide the coin bar for 30 seconds
                totalCoins.setVisibility(View.INVISIBLE);
                cross_btn.setVisibility(View.INVISIBLE);
                // After 30 * 1000 = 30000 ms the runnable shows the close button and the coin bar
                // again; each tap in the meantime posts another runnable.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cross_btn.setVisibility(View.VISIBLE);
                        totalCoins.setVisibility(View.VISIBLE);
                    }
                }, 30 * 1000);
                break;
            // Home closes this screen and returns to the activity that launched it.
            case R.id.levelscreen_home:
                finish();
                break;
            // Each digit key appends its digit, clicks, and runs the comparison, so a code is
            // accepted the moment the whole entry equals it.
            case R.id.keypaddialog_num1:
                list.append(1);
                init.playSound(button_click_sound);
                init.matchResult();
                break;
            case R.id.keypaddialog_num2:
                list.append(2);
                init.playSound(button_click_sound);
                init.matchResult();
                break;
            case R.id.keypaddialog_num3:
                list.append(3);
                init.playSound(button_click_sound);
                init.matchResult();
                break;
            case R.id.keypaddialog_num4:
                list.append(4);
                init.playSound(button_click_sound);
                init.matchResult();
                break;
            case R.id.keypaddialog_num5:
                list.append(5);
                init.playSound(button_click_sound);
                init.matchResult();
                break;
            case R.id.keypaddialog_num6:
                list.append(6);
                init.playSound(button_click_sound);
                init.matchResult();
                break;
            case R.id.keypaddialog_num7:
                list.append(7);
                init.playSound(button_click_sound);
                init.matchResult();
                break;
            case R.id.keypaddialog_num8:
                list.append(8);
                init.playSound(button_click_sound);
                init.matchResult();
                break;
            case R.id.keypaddialog_num9:
                list.append(9);
                init.playSound(button_click_sound);
                init.matchResult();
                break;
            case R.id.keypaddialog_num0:
                list.append(0);
                init.playSound(button_click_sound);
                init.matchResult();
                break;

            // Closing the keypad keeps the typed digits; they are discarded only when the dial
            // button reopens it.
            case R.id.keypaddialog_back:
                alertBuilder.dismiss();
                break;

            case R.id.levelscreen_hint:
                giveTheHint(true);
                break;

            case R.id.levelscreen_unlock:
                giveTheHint(false);
                break;

            // Reached by tapping the open door after a solve. Because matchResult already
            // incremented position, position is the next door's index and pos still holds its old
            // value, which equals that index. With ten doors, solving index 8 leaves position 9
            // and pos 9, so 9 < 10 loads doorclose[9] and pos becomes 10.
            case R.id.level1screen_imageView_open:

                if (!Constant.isBonusGroup) {
                    if (pos < Constant.doorclose.length) {
                        mDailBtn.setVisibility(View.VISIBLE);
                        mdooropenImageView.setVisibility(View.INVISIBLE);
                        mdoorcloseImageView
                                .setBackgroundResource(Constant.doorclose[position]);
                        pos = position + 1;
                        // Arriving at level 10 raises a rating prompt through
                        // Utilities.showMessage.
                        if (pos == 10) {
                            Utilities.showMessage(this, "100 Door Codes", "Would you like to rate us?");
                        }
                        mTextView.setText("Level " + pos);
                        cross_btn.setVisibility(View.VISIBLE);
                        totalCoins.setVisibility(View.VISIBLE);
                    } else {
                        // Past the end of the table the completion dialog is shown with id 0,
                        // which okButton and cancelButton handle.
                        Utilities.doubleOptionAlert(this,
                                Utilities.getResources(R.string.level1screen_complete, this),
                                Utilities.getResources(R.string.level1screen_complete_ok, this),
                                Utilities
                                        .getResources(R.string.level1screen_complete_cancel, this),
                                Utilities.getResources(R.string.app_name, this), 0, 0, this);
                    }
                } else {
                    if (pos < Constant.bonusdoorclose.length) {
                        // A bonus door opens without payment only if Utilities has it recorded as
                        // unlocked for this index.
                        boolean check = Utilities.getBonusLevelUnlocked(position);
                        if (check) {

                            mDailBtn.setVisibility(View.VISIBLE);
                            mdooropenImageView.setVisibility(View.INVISIBLE);
                            mdoorcloseImageView
                                    .setBackgroundResource(Constant.bonusdoorclose[position]);
                            pos = position + 1;
                            mTextView.setText("Bonus " + pos);
                            cross_btn.setVisibility(View.VISIBLE);
                            totalCoins.setVisibility(View.VISIBLE);

                        } else {


                            // Otherwise the player is offered the door for coins; with cancelable
                            // set to false, only the dialog's own buttons close it.
                            AlertDialog.Builder Alert = new AlertDialog.Builder(
                                    Level1Screen.this);
                            Alert.setTitle("Would you like to unlock next level for 500 coins?");
                            Alert.setCancelable(false);
                            Alert.setNegativeButton("No",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    });

                            Alert.setPositiveButton("Yes",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            // With 500 or more coins the charge is taken, the
                                            // unlock is stored for this index, and the door is
                                            // shown exactly as in the unlocked branch above; with
                                            // fewer the in-app store opens and nothing changes
                                            // here.
                                            int inAppPoints = Utilities
                                                    .getAvailableCoins();

                                            if (inAppPoints >= 500) {
                                                // setAvailableCoins is given a signed change: -500
                                                // here, -1000 for a full unlock and 100 as a level
                                                // reward.
                                                Utilities.setAvailableCoins(-500);
                                                Utilities
                                                        .setBonusLevelUnLocked(
                                                                position,
                                                                true);
                                                mDailBtn.setVisibility(View.VISIBLE);
                                                mdooropenImageView
                                                        .setVisibility(View.INVISIBLE);
                                                mdoorcloseImageView
                                                        .setBackgroundResource(Constant.bonusdoorclose[position]);
                                                pos = position + 1;
                                                mTextView.setText("Bonus " + pos);
                                                cross_btn.setVisibility(View.VISIBLE);
                                                totalCoins.setVisibility(View.VISIBLE);

                                            } else {

                                                Intent storeActivity = new Intent(
                                                        Level1Screen.this,
                                                        InAppStore.class);
                                                startActivity(storeActivity);
                                            }
                                        }
                                    });
                            Alert.create().show();
                        }
                    }
                }
                break;
            // Dial button: the previous attempt is cleared before the keypad is shown, so each
            // opening starts from an empty entry.
            case R.id.level1screen_imagebutton:
                list.delete(0, list.length());
                init.showAlert();
                break;
        }
    }

    /**
     * isHint true offers one digit and false offers the whole code; both dialogs show the digits
     * bought so far in their title.
     */
    private void giveTheHint(boolean isHint) {
        // An open door is solved already, and position points at the next door.
        if (mdooropenImageView.getVisibility() == View.VISIBLE)
            return;
        // pos - 1 equals position while the door is closed, so this is the current door's code.
        String code;
        if (!Constant.isBonusGroup)
            code = Constant.code[pos - 1];
        else
            code = Constant.bonuscode[pos - 1];
        Log.v("@@@@@@@@@@@", "Alexalexalexalex" + code);
        String title = "Door code =";
        int totalHints = code.length();

        Log.v("@@@@@@@@@@@", "AlexalexalexalextotalHints" + totalHints);
        // Builds the title from the stored hint for each digit of the code; an unbought digit
        // reads as "_", which is what the purchase code below tests for.
        for (int i = 0; i < totalHints; i++) {
            title += Utilities.getPurchsedHint(pos, i);
        }
        if (isHint)
            showMessage(title, R.string.level1screen_hint, code, isHint);
        else
            showMessage(title, R.string.level1screen_unlock, code, isHint);
    }

    /**
     * messageId is a string resource id used as the message. isHint picks between buying
     * one digit for 500 and the whole code for 1000.
     */
    void showMessage(String title, int messageId, String code, boolean isHint) {
        AlertDialog.Builder Alert = new AlertDialog.Builder(Level1Screen.this);
        Alert.setMessage(messageId);
        Alert.setTitle(title);
        Alert.setCancelable(false);
        Alert.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        // Yes decides by the coin balance and isHint; No only closes the dialog.
        Alert.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        int inAppPoints = Utilities.getAvailableCoins();

                        // A hint needs 500 coins. With fewer, or when an unlock lacks 1000,
                        // control falls to the final else and the store opens.
                        if (inAppPoints >= 500 && isHint) {

                            int totalHints = code.length();
                            // Buys only the first unbought digit and stops. If every digit is
                            // already bought, the loop reaches the last index through the else
                            // branch and shows the whole code without a charge. For code "1234"
                            // with digits 0 and 1 bought, i = 2 reads "_", so "3" is stored and
                            // shown and 500 coins are taken.
                            for (int i = 0; i < totalHints; i++) {
                                if (Utilities.getPurchsedHint(pos, i)
                                        .equalsIgnoreCase("_")) {
                                    Utilities.setPurchsedHint(pos, i,
                                            code.substring(i, i + 1));
                                    Utilities.showlongToast(
                                            Level1Screen.this,
                                            "Hint is : "
                                                    + code.substring(i,
                                                    i + 1));
                                    Utilities.setAvailableCoins(-500);
                                    break;
                                } else if (i == totalHints - 1) {

                                    Utilities.showlongToast(
                                            Level1Screen.this,
                                            "Enter "
                                                    + code
                                                    + " To Open This Door");
                                }
                            }
                            Log.v("@@@@@@@@@@@", "AlexalexalexalextotalHints"
                                    + hintCode);

                        } else if (inAppPoints >= 1000 && !isHint) {

                            // Every unbought digit is stored, so the hint title afterwards shows
                            // the complete code.
                            int totalHints = code.length();
                            for (int i = 0; i < totalHints; i++) {
                                if (Utilities.getPurchsedHint(pos, i)
                                        .equalsIgnoreCase("_")) {
                                    Utilities.setPurchsedHint(pos, i,
                                            code.substring(i, i + 1));
                                }

                                // The 1000 charge and the automatic entry of the code happen
                                // once, at the last digit, even when every digit was bought.
                                if (i == totalHints - 1) {
                                    Utilities.setAvailableCoins(-1000);
                                    // Putting the code into the entry and calling matchResult
                                    // opens the door through the same path as typing it, with the
                                    // same progress, reward and sound.
                                    list.delete(0, list.length());
                                    list.append(code);
                                    init.matchResult();

                                }

                            }
                            // The toast points the player to the open door, whose tap advances to
                            // the next level.
                            Utilities.showlongToast(Level1Screen.this,
                                    "Tap To Move  To Next Level");

                        } else {

                            Intent storeActivity = new Intent(
                                    Level1Screen.this, InAppStore.class);
                            startActivity(storeActivity);
                        }
                    }
                });
        Alert.create().show();
    }

    /**
     * Inner class, so its methods read and write the activity's fields directly.
     */
    public class Initalize extends IntializationClass {

        void initWidgets() {
            mTextView = (TextView) findViewById(R.id.levelscreen_levelname);
            homeButton = (ImageView) findViewById(R.id.levelscreen_home);
            hintButton = (ImageView) findViewById(R.id.levelscreen_hint);
            unlockButton = (ImageView) findViewById(R.id.levelscreen_unlock);
            totalCoins = (TextView) findViewById(R.id.game_coins_bar);
            String coins = Utilities.getAvailableCoins() + "";
            totalCoins.setText(coins);
            mdoorcloseImageView = (ImageView) findViewById(R.id.level1screen_imageView_close);
            mdooropenImageView = (ImageView) findViewById(R.id.level1screen_imageView_open);
            mDailBtn = (ImageView) findViewById(R.id.level1screen_imagebutton);
            // The keypad Dialog is built once here with a custom style and reused by every
            // showAlert.
            alertBuilder = new Dialog(Level1Screen.this, R.style.dialog_custom);
            mAddmob = (LinearLayout) findViewById(R.id.levelscreen_addmob);
            // The banner is created in code, added to the placeholder layout, and loads the shared
            // request held in Constant.
            adView = new AdView(Level1Screen.this, AdSize.SMART_BANNER,
                    getResources().getString(R.string.addmobid));
            mAddmob.addView(adView);
            adView.loadAd(Constant.adRequest);
            // Only layouts that contain the cross view get a close button and its listener; in
            // other layouts cross_btn stays null.
            if (findViewById(R.id.cross) != null) {
                cross_btn = (ImageView) findViewById(R.id.cross);
                cross_btn.setOnClickListener(Level1Screen.this);
            }
        }


        /**
         * The keypad keys are not wired here because their views exist only after showAlert
         * inflates them.
         */
        void setListener() {
            homeButton.setOnClickListener(Level1Screen.this);
            hintButton.setOnClickListener(Level1Screen.this);
            unlockButton.setOnClickListener(Level1Screen.this);
            mdoorcloseImageView.setOnClickListener(Level1Screen.this);
            mdooropenImageView.setOnClickListener(Level1Screen.this);
            mDailBtn.setOnClickListener(Level1Screen.this);
        }

        /**
         * Looks the id up in the keypad view, so mView must already be inflated; it registers the
         * activity as listener and returns the view, which the callers ignore.
         */
        private TextView getInstance(int id) {
            TextView button = (TextView) mView.findViewById(id);
            button.setOnClickListener(Level1Screen.this);
            return button;
        }

        /**
         * Reads the starting door index from the Intent extra "position", defaulting to 0, and
         * sets pos one higher, so index 0 reads "Level 1" or "Bonus 1".
         */
        void initVariable() {
            list = new StringBuffer(100);

            Intent intent = getIntent();
            position = intent.getIntExtra("position", 0);

            pos = position + 1;
            if (!Constant.isBonusGroup)
                mTextView.setText("Level " + pos);
            else
                mTextView.setText("Bonus " + pos);

            // position must be a valid index into the chosen table, since it is used here without
            // a check.
            if (!Constant.isBonusGroup) {
                mdoorcloseImageView
                        .setBackgroundResource(Constant.doorclose[position]);
            } else {
                mdoorcloseImageView
                        .setBackgroundResource(Constant.bonusdoorclose[position]);
            }

        }

        public void showAlert() {

            // A fresh keypad view is inflated on every opening and each key is registered again
            // before the view becomes the dialog's content.
            mView = LayoutInflater.from(Level1Screen.this).inflate(
                    R.layout.keypad_dialog, null);
            getInstance(R.id.keypaddialog_num0);
            getInstance(R.id.keypaddialog_num1);
            getInstance(R.id.keypaddialog_num2);
            getInstance(R.id.keypaddialog_num3);
            getInstance(R.id.keypaddialog_num4);
            getInstance(R.id.keypaddialog_num5);
            getInstance(R.id.keypaddialog_num6);
            getInstance(R.id.keypaddialog_num7);
            getInstance(R.id.keypaddialog_num8);
            getInstance(R.id.keypaddialog_num9);
            getInstance(R.id.keypaddialog_back);
            alertBuilder.setContentView(mView);
            alertBuilder.show();
        }

        public void matchResult() {

            if (!Constant.isBonusGroup) {

                // Exact string equality, so an entry that merely starts with the code never
                // matches.
                if (Constant.code[position].equals(list.toString())) {
                    Log.i(TAG,
                            "match = " + pos + "\nConstant.doorclose.length = "
                                    + Constant.doorclose.length);

                    // On a match the keypad closes, the dial button hides and the open-door image
                    // takes its place as the tap target for advancing.
                    alertBuilder.dismiss();
                    mDailBtn.setVisibility(View.INVISIBLE);
                    mdooropenImageView.setVisibility(View.VISIBLE);

                    mdooropenImageView.setBackgroundResource(Constant.dooropen[position]);

                    // From here position names the next door while pos still holds the solved
                    // level's number; the open-door branch of onClick relies on this.
                    position++;

                    Log.i(TAG, "mPref.getsharedint = " + Utilities.getLevelsUnlocked());
                    // The 100-coin reward is paid only when the stored progress grows, so
                    // replaying an earlier door pays nothing. With a stored 3: solving index 2
                    // makes position 3, 3 < 3 fails, no coins, 3 is stored; solving index 3 makes
                    // position 4, 100 coins are added and 4 is stored.
                    if (position >= Utilities.getLevelsUnlocked()) {
                        if (Utilities.getLevelsUnlocked() < position)
                            Utilities.setAvailableCoins(100);
                        Utilities.setLevelsUnLocked(position);
                        Log.v("ALEX", "added 100 coins");
                    }
                    playSound(rigthCodeTune);
                    // After the last door is solved the open image is made unclickable, so a tap
                    // cannot advance past the table, and the completion dialog with id 0 is shown.
                    if (pos == Constant.doorclose.length) {
                        mdooropenImageView.setClickable(false);
                        Utilities.doubleOptionAlert(Level1Screen.this, Utilities
                                        .getResources(R.string.level1screen_complete, Level1Screen.this),
                                Utilities.getResources(
                                        R.string.level1screen_complete_ok,
                                        Level1Screen.this), Utilities
                                        .getResources(
                                                R.string.level1screen_complete_cancel,
                                                Level1Screen.this), Utilities
                                        .getResources(R.string.app_name,
                                                Level1Screen.this), 0,
                                0, Level1Screen.this);


                    }
                    hintCode = "";

                } else if (list.length()
                        >= Constant.code[position].length()) {
                    // A wrong entry sounds only once it is at least as long as the code; shorter
                    // entries wait for more digits. The entry is left as it is, so a retry starts
                    // by reopening the keypad.
                    Log.i(TAG, "not match" + list.length());
                    playSound(wrongcodeTune);
                } else {

                    Log.i(TAG, "do nothing");
                }
            } else {

                // The bonus branch opens the door with the bonus images and advances position in
                // the same way.
                if (Constant.bonuscode[position].equals(list
                        .toString())) {

                    Log.i(TAG,
                            "match = " + pos + "\nConstant.doorclose.length = "
                                    + Constant.doorclose.length);

                    alertBuilder.dismiss();
                    mDailBtn.setVisibility(View.INVISIBLE);
                    mdooropenImageView.setVisibility(View.VISIBLE);

                    mdooropenImageView
                            .setBackgroundResource(Constant.bonusdooropen[position]);

                    if (position >= Utilities.getLevelsUnlocked()) {
                        Utilities.getLevelsUnlocked();
                        Log.v("ALEX", "added 100 coins");
                    }
                    playSound(rigthCodeTune);
                    position++;

                    hintCode = "";

                } else if (list.length() >= Constant.bonuscode[position]
                        .length()) {
                    Log.i(TAG, "not match" + list.length());
                    playSound(wrongcodeTune);
                }

            }
        }


        /**
         * Creates a new player on every call, so quick key taps can overlap; each player releases
         * itself when it finishes. MediaPlayer.create returns null when the resource cannot be
         * prepared, and the resulting exception is caught and printed.
         */
        private synchronized void playSound(int songPath) {
            try {
                mMediaPlayer = MediaPlayer.create(getApplicationContext(),
                        songPath);
                mMediaPlayer.start();
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {

                        Log.i(TAG, "onCompletion");
                        mp.stop();
                        mp.release();
                        // Clearing the field stops onPause from stopping a player that has already
                        // been released. A newer player in the field is left for onPause.
                        if (mMediaPlayer == mp)
                            mMediaPlayer = null;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Ok button of the completion dialog: for id 0 it opens this app's store listing through the
     * market scheme and, when no app handles that scheme, falls back to the web address of the
     * same listing; other ids do nothing.
     */
    @Override
    public void okButton(int id) {

        switch (id) {
            case 0:

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id="
                                    + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    + getPackageName())));
                }

                break;
            default:
                break;
        }

    }

    /**
     * Cancel button of the completion dialog: for id 0 it opens a fixed web page in whichever app
     * handles http links; other ids do nothing.
     */
    @Override
    public void cancelButton(int id) {
        switch (id) {
            case 0:
                startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("http://www.facebook.com/ExampleGamePage")));

                break;
            default:
                break;
        }

    }
}
