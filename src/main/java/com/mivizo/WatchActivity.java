/*
 * Runs a reward screen: the user taps level buttons to watch Unity ads and earns random points,
 * kept as a string under "key" in the "pts_sh" preferences. onCreate calls initialize to bind
 * views and attach click handlers, then initializeLogic to start the ad SDK, schedule the first 15
 * s unlock and hide every level past the first. An unlocked click draws a reward into value, asks
 * for an ad and takes one from the shared contagem counter; at 0 the next level's button and label
 * appear and the counter returns to 50. Only the listener's completed-ad callback adds value to
 * the displayed total, saves it and locks the buttons for another 15 s.
 */
package com.mivizo;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class WatchActivity extends AppCompatActivity {
	
	/**
	 * One Timer thread runs both kinds of unlock task. onDestroy cancels it, and a cancelled
	 * java.util.Timer throws IllegalStateException on any later schedule call, so no task can be
	 * queued after that.
	 */
	private Timer _timer = new Timer();
	
	private String COINS_VALUE = "";
	private String UnityID = "";
	/**
	 * Reward for the ad being shown. Each unlocked click overwrites it, and onUnityAdsFinish
	 * credits whatever it holds at that moment. For example, a ganhar1 click that draws 9 adds 9
	 * once the ad completes.
	 */
	private double value = 0;
	private String fontName = "";
	private String typeace = "";
	private boolean temp = false;
	/**
	 * Gate compared with equals("true") in every reward handler. It starts as the empty string, so
	 * every click is refused until the first timer task sets it. The finish callback sets it back
	 * to "false".
	 */
	private String unlocked = "";
	/**
	 * Placement that _showUnityAd tries first. The interstitial placement is used only when this
	 * one is not ready.
	 */
	private String placementRewardedVideo = "Rewarded_Android";
	private String var = "";
	/**
	 * One counter shared by every level button, not one per button. It starts at 50, drops by one
	 * on each unlocked click on ganhar1 through g7, and is set back to 50 when it reaches exactly
	 * 0.
	 */
	private double contagem = 0;
	private double contagem1 = 0;
	private double contagem2 = 0;
	private double contagem3 = 0;
	private double contagem4 = 0;
	private double contagem5 = 0;
	private double contagem6 = 0;
	private double contagem7 = 0;
	private double contagem8 = 0;
	private double contagem9 = 0;
	
	private ScrollView vscroll2;
	private LinearLayout linear3;
	private LinearLayout linear1;
	private LinearLayout linear49;
	private LinearLayout linear27;
	private LinearLayout linear41;
	private LinearLayout ganhar1;
	private LinearLayout linear40;
	private LinearLayout g;
	private LinearLayout linear39;
	private LinearLayout g1;
	private LinearLayout linear30;
	private LinearLayout g2;
	private LinearLayout linear31;
	private LinearLayout g3;
	private LinearLayout linear34;
	private LinearLayout g4;
	private LinearLayout linear37;
	private LinearLayout g5;
	private TextView nivel8;
	private LinearLayout g6;
	private LinearLayout linear46;
	private LinearLayout g7;
	private LinearLayout linear47;
	private LinearLayout g8;
	private ImageView imageview27;
	private LinearLayout linear50;
	private LinearLayout linear10;
	private ImageView imageview20;
	private TextView txt_indicator;
	private LinearLayout linear38;
	private ImageView imageview28;
	private TextView textview54;
	private TextView textview65;
	private TextView textview64;
	private LinearLayout linear5;
	private TextView textview35;
	private ImageView imageview2;
	private TextView textview3;
	private TextView nive2;
	private LinearLayout linear15;
	private TextView textview46;
	private ImageView imageview21;
	private TextView textview36;
	private TextView nivel3;
	private LinearLayout linear18;
	private TextView textview47;
	private ImageView imageview22;
	private TextView textview39;
	private TextView nivel4;
	private LinearLayout linear21;
	private TextView textview48;
	private ImageView imageview23;
	private TextView textview42;
	private TextView nivel5;
	private LinearLayout linear24;
	private TextView textview49;
	private ImageView imageview24;
	private TextView textview45;
	private TextView nivel6;
	private LinearLayout linear33;
	private TextView textview50;
	private ImageView imageview25;
	private TextView textview51;
	private TextView nivel7;
	private LinearLayout linear36;
	private TextView textview52;
	private ImageView imageview26;
	private TextView textview53;
	private LinearLayout linear42;
	private TextView textview62;
	private ImageView imageview29;
	private TextView textview63;
	private TextView nivel9;
	private LinearLayout linear43;
	private TextView textview66;
	private ImageView imageview30;
	private TextView textview67;
	private TextView nivel10;
	private LinearLayout znnzns;
	private ImageView imageview31;
	private TextView textview69;
	
	/**
	 * Store for the points total, written as a string under "key". onStart and onResume seed it
	 * with "0" when it is empty, and the finish callback commits each new total.
	 */
	private SharedPreferences points_sh;
	/**
	 * A single builder is reused on every tap of imageview28. setMessage and setPositiveButton
	 * replace the earlier settings, so repeated taps show the same dialog.
	 */
	private AlertDialog.Builder dialog;
	private SharedPreferences tes;
	private TimerTask t;
	/**
	 * Unlock task rebuilt after each completed ad. A TimerTask can be scheduled only once, which
	 * is why a new instance is needed every time.
	 */
	private TimerTask timer;
	/**
	 * First unlock task. initializeLogic schedules it once with a 15000 ms delay.
	 */
	private TimerTask timertemp;
	/**
	 * Created with the activity and registered in initializeLogic. Its onUnityAdsFinish is the one
	 * place where points are credited.
	 */
	private UnityAdsListener unityAdsListener = new UnityAdsListener();
	
	/**
	 * Reused by the imageview27 handler to return to MainActivity.
	 */
	private Intent intent_exit = new Intent();
	private Intent Intent_trocar_pontos = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.watch);
		// initialize must run first, because initializeLogic styles and hides views that are only
		// looked up inside initialize. In the other order those fields would still be null.
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	/**
	 * Looks up every view from R.layout.watch, opens both preference files and attaches the click
	 * handlers. It only wires behaviour; the starting visibility and styling come afterwards in
	 * initializeLogic.
	 */
	private void initialize(Bundle _savedInstanceState) {
		vscroll2 = (ScrollView) findViewById(R.id.vscroll2);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear49 = (LinearLayout) findViewById(R.id.linear49);
		linear27 = (LinearLayout) findViewById(R.id.linear27);
		linear41 = (LinearLayout) findViewById(R.id.linear41);
		ganhar1 = (LinearLayout) findViewById(R.id.ganhar1);
		linear40 = (LinearLayout) findViewById(R.id.linear40);
		g = (LinearLayout) findViewById(R.id.g);
		linear39 = (LinearLayout) findViewById(R.id.linear39);
		g1 = (LinearLayout) findViewById(R.id.g1);
		linear30 = (LinearLayout) findViewById(R.id.linear30);
		g2 = (LinearLayout) findViewById(R.id.g2);
		linear31 = (LinearLayout) findViewById(R.id.linear31);
		g3 = (LinearLayout) findViewById(R.id.g3);
		linear34 = (LinearLayout) findViewById(R.id.linear34);
		g4 = (LinearLayout) findViewById(R.id.g4);
		linear37 = (LinearLayout) findViewById(R.id.linear37);
		g5 = (LinearLayout) findViewById(R.id.g5);
		nivel8 = (TextView) findViewById(R.id.nivel8);
		g6 = (LinearLayout) findViewById(R.id.g6);
		linear46 = (LinearLayout) findViewById(R.id.linear46);
		g7 = (LinearLayout) findViewById(R.id.g7);
		linear47 = (LinearLayout) findViewById(R.id.linear47);
		g8 = (LinearLayout) findViewById(R.id.g8);
		imageview27 = (ImageView) findViewById(R.id.imageview27);
		linear50 = (LinearLayout) findViewById(R.id.linear50);
		linear10 = (LinearLayout) findViewById(R.id.linear10);
		imageview20 = (ImageView) findViewById(R.id.imageview20);
		txt_indicator = (TextView) findViewById(R.id.txt_indicator);
		linear38 = (LinearLayout) findViewById(R.id.linear38);
		imageview28 = (ImageView) findViewById(R.id.imageview28);
		textview54 = (TextView) findViewById(R.id.textview54);
		textview65 = (TextView) findViewById(R.id.textview65);
		textview64 = (TextView) findViewById(R.id.textview64);
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		textview35 = (TextView) findViewById(R.id.textview35);
		imageview2 = (ImageView) findViewById(R.id.imageview2);
		textview3 = (TextView) findViewById(R.id.textview3);
		nive2 = (TextView) findViewById(R.id.nive2);
		linear15 = (LinearLayout) findViewById(R.id.linear15);
		textview46 = (TextView) findViewById(R.id.textview46);
		imageview21 = (ImageView) findViewById(R.id.imageview21);
		textview36 = (TextView) findViewById(R.id.textview36);
		nivel3 = (TextView) findViewById(R.id.nivel3);
		linear18 = (LinearLayout) findViewById(R.id.linear18);
		textview47 = (TextView) findViewById(R.id.textview47);
		imageview22 = (ImageView) findViewById(R.id.imageview22);
		textview39 = (TextView) findViewById(R.id.textview39);
		nivel4 = (TextView) findViewById(R.id.nivel4);
		linear21 = (LinearLayout) findViewById(R.id.linear21);
		textview48 = (TextView) findViewById(R.id.textview48);
		imageview23 = (ImageView) findViewById(R.id.imageview23);
		textview42 = (TextView) findViewById(R.id.textview42);
		nivel5 = (TextView) findViewById(R.id.nivel5);
		linear24 = (LinearLayout) findViewById(R.id.linear24);
		textview49 = (TextView) findViewById(R.id.textview49);
		imageview24 = (ImageView) findViewById(R.id.imageview24);
		textview45 = (TextView) findViewById(R.id.textview45);
		nivel6 = (TextView) findViewById(R.id.nivel6);
		linear33 = (LinearLayout) findViewById(R.id.linear33);
		textview50 = (TextView) findViewById(R.id.textview50);
		imageview25 = (ImageView) findViewById(R.id.imageview25);
		textview51 = (TextView) findViewById(R.id.textview51);
		nivel7 = (TextView) findViewById(R.id.nivel7);
		linear36 = (LinearLayout) findViewById(R.id.linear36);
		textview52 = (TextView) findViewById(R.id.textview52);
		imageview26 = (ImageView) findViewById(R.id.imageview26);
		textview53 = (TextView) findViewById(R.id.textview53);
		linear42 = (LinearLayout) findViewById(R.id.linear42);
		textview62 = (TextView) findViewById(R.id.textview62);
		imageview29 = (ImageView) findViewById(R.id.imageview29);
		textview63 = (TextView) findViewById(R.id.textview63);
		nivel9 = (TextView) findViewById(R.id.nivel9);
		linear43 = (LinearLayout) findViewById(R.id.linear43);
		textview66 = (TextView) findViewById(R.id.textview66);
		imageview30 = (ImageView) findViewById(R.id.imageview30);
		textview67 = (TextView) findViewById(R.id.textview67);
		nivel10 = (TextView) findViewById(R.id.nivel10);
		znnzns = (LinearLayout) findViewById(R.id.znnzns);
		imageview31 = (ImageView) findViewById(R.id.imageview31);
		textview69 = (TextView) findViewById(R.id.textview69);
		// The "pts_sh" file is the one read and written for the points total. The "tes" file
		// opened below is only held in the field tes.
		points_sh = getSharedPreferences("pts_sh", Activity.MODE_PRIVATE);
		dialog = new AlertDialog.Builder(this);
		tes = getSharedPreferences("tes", Activity.MODE_PRIVATE);
		
		// Level 1 button, the only reward button visible at start. An unlocked click draws a
		// reward with bounds 5 and 15, asks for an ad, then takes one from contagem. The counter
		// drops even when _showUnityAd finds no ad ready and shows nothing; in that case no points
		// are added, since only onUnityAdsFinish credits them.
		ganhar1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Clicks only count once unlocked is "true". That happens 15 s after the screen opens
				// and 15 s after each completed ad. Any other click only shows the "wait" toast.
				if (unlocked.equals("true")) {
					value = SketchwareUtil.getRandom(5, 15);
					// _showUnityAd returns at once and the reward arrives later through the
					// listener, which reads value at that time. So value has to be drawn before
					// this call.
					_showUnityAd();
					contagem = contagem - 1;
					// textview65 shows the count cast to long, so 50.0 minus 1 appears as "49".
					textview65.setText(String.valueOf((long)(contagem)));
					// Reaching exactly 0 opens level 2 and refills the counter to 50. The button
					// that makes the final click decides which level opens. If ganhar1 takes the
					// shared count to 0 after higher levels are already showing, it only shows
					// nive2 and g again.
					if (contagem == 0) {
						contagem = 50;
						nive2.setVisibility(View.VISIBLE);
						g.setVisibility(View.VISIBLE);
					}
				}
				else {
					// Locked path: design_3 is inflated as a custom toast view, given the error
					// icon and a red title, then filled with the wait message. The same block is
					// repeated in each reward handler and gets its colours from _RoundAndBorder.
					View layout = getLayoutInflater().inflate(R.layout.design_3, null);
					LinearLayout border = (LinearLayout) layout.findViewById(R.id.border);
					LinearLayout line = (LinearLayout) layout.findViewById(R.id.line);
					TextView title = (TextView) layout.findViewById(R.id.title);
					TextView content = (TextView) layout.findViewById(R.id.content);
					ImageView logo = (ImageView) layout.findViewById(R.id.image_logo);
					Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
					toast.setView(layout);
					toast.show();
					logo.setImageResource(R.drawable.error);
					{
						border.setElevation(2);
						title.setTextColor(Color.parseColor("#F44236"));
						// The border colour passed here is fully transparent, so only the fills
						// show: a white card with radius 8 and a red line view with radius 360.
						_RoundAndBorder(border, "#ffffff", 0, "#00000000", 8);
						_RoundAndBorder(line, "#F44236", 0, "#00000000", 360);
					}
					title.setText("Aguarde");
					content.setText("Você precisa esperar mais alguns segundos...");
				}
			}
		});
		
		// Level 2 button, shown when level 1's count runs out. The flow matches ganhar1, with
		// reward bounds 5 and 20. Reaching 0 reveals nivel3 and g1.
		g.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (unlocked.equals("true")) {
					value = SketchwareUtil.getRandom(5, 20);
					_showUnityAd();
					contagem = contagem - 1;
					textview65.setText(String.valueOf((long)(contagem)));
					if (contagem == 0) {
						contagem = 50;
						nivel3.setVisibility(View.VISIBLE);
						g1.setVisibility(View.VISIBLE);
					}
				}
				else {
					View layout = getLayoutInflater().inflate(R.layout.design_3, null);
					LinearLayout border = (LinearLayout) layout.findViewById(R.id.border);
					LinearLayout line = (LinearLayout) layout.findViewById(R.id.line);
					TextView title = (TextView) layout.findViewById(R.id.title);
					TextView content = (TextView) layout.findViewById(R.id.content);
					ImageView logo = (ImageView) layout.findViewById(R.id.image_logo);
					Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
					toast.setView(layout);
					toast.show();
					logo.setImageResource(R.drawable.error);
					{
						border.setElevation(2);
						title.setTextColor(Color.parseColor("#F44236"));
						_RoundAndBorder(border, "#ffffff", 0, "#00000000", 8);
						_RoundAndBorder(line, "#F44236", 0, "#00000000", 360);
					}
					title.setText("Aguarde");
					content.setText("Você precisa esperar mais alguns segundos...");
				}
			}
		});
		
		// Level 3 button: reward bounds 5 and 18. Reaching 0 reveals nivel4 and g2.
		g1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (unlocked.equals("true")) {
					value = SketchwareUtil.getRandom(5, 18);
					_showUnityAd();
					contagem = contagem - 1;
					textview65.setText(String.valueOf((long)(contagem)));
					if (contagem == 0) {
						contagem = 50;
						nivel4.setVisibility(View.VISIBLE);
						g2.setVisibility(View.VISIBLE);
					}
				}
				else {
					View layout = getLayoutInflater().inflate(R.layout.design_3, null);
					LinearLayout border = (LinearLayout) layout.findViewById(R.id.border);
					LinearLayout line = (LinearLayout) layout.findViewById(R.id.line);
					TextView title = (TextView) layout.findViewById(R.id.title);
					TextView content = (TextView) layout.findViewById(R.id.content);
					ImageView logo = (ImageView) layout.findViewById(R.id.image_logo);
					Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
					toast.setView(layout);
					toast.show();
					logo.setImageResource(R.drawable.error);
					{
						border.setElevation(2);
						title.setTextColor(Color.parseColor("#F44236"));
						_RoundAndBorder(border, "#ffffff", 0, "#00000000", 8);
						_RoundAndBorder(line, "#F44236", 0, "#00000000", 360);
					}
					title.setText("Aguarde");
					content.setText("Você precisa esperar mais alguns segundos...");
				}
			}
		});
		
		// Level 4 button: reward bounds 5 and 27. Reaching 0 reveals g3 and nivel5.
		g2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (unlocked.equals("true")) {
					value = SketchwareUtil.getRandom(5, 27);
					_showUnityAd();
					contagem = contagem - 1;
					textview65.setText(String.valueOf((long)(contagem)));
					if (contagem == 0) {
						contagem = 50;
						g3.setVisibility(View.VISIBLE);
						nivel5.setVisibility(View.VISIBLE);
					}
				}
				else {
					View layout = getLayoutInflater().inflate(R.layout.design_3, null);
					LinearLayout border = (LinearLayout) layout.findViewById(R.id.border);
					LinearLayout line = (LinearLayout) layout.findViewById(R.id.line);
					TextView title = (TextView) layout.findViewById(R.id.title);
					TextView content = (TextView) layout.findViewById(R.id.content);
					ImageView logo = (ImageView) layout.findViewById(R.id.image_logo);
					Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
					toast.setView(layout);
					toast.show();
					logo.setImageResource(R.drawable.error);
					{
						border.setElevation(2);
						title.setTextColor(Color.parseColor("#F44236"));
						_RoundAndBorder(border, "#ffffff", 0, "#00000000", 8);
						_RoundAndBorder(line, "#F44236", 0, "#00000000", 360);
					}
					title.setText("Aguarde");
					content.setText("Você precisa esperar mais alguns segundos...");
				}
			}
		});
		
		// Level 5 button: reward bounds 5 and 30. Reaching 0 reveals nivel6 and g4.
		g3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (unlocked.equals("true")) {
					value = SketchwareUtil.getRandom(5, 30);
					_showUnityAd();
					contagem = contagem - 1;
					textview65.setText(String.valueOf((long)(contagem)));
					if (contagem == 0) {
						contagem = 50;
						nivel6.setVisibility(View.VISIBLE);
						g4.setVisibility(View.VISIBLE);
					}
				}
				else {
					View layout = getLayoutInflater().inflate(R.layout.design_3, null);
					LinearLayout border = (LinearLayout) layout.findViewById(R.id.border);
					LinearLayout line = (LinearLayout) layout.findViewById(R.id.line);
					TextView title = (TextView) layout.findViewById(R.id.title);
					TextView content = (TextView) layout.findViewById(R.id.content);
					ImageView logo = (ImageView) layout.findViewById(R.id.image_logo);
					Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
					toast.setView(layout);
					toast.show();
					logo.setImageResource(R.drawable.error);
					{
						border.setElevation(2);
						title.setTextColor(Color.parseColor("#F44236"));
						_RoundAndBorder(border, "#ffffff", 0, "#00000000", 8);
						_RoundAndBorder(line, "#F44236", 0, "#00000000", 360);
					}
					title.setText("Aguarde");
					content.setText("Você precisa esperar mais alguns segundos...");
				}
			}
		});
		
		// Level 6 button: reward bounds 5 and 38. Reaching 0 reveals nivel7 and g5.
		g4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (unlocked.equals("true")) {
					value = SketchwareUtil.getRandom(5, 38);
					_showUnityAd();
					contagem = contagem - 1;
					textview65.setText(String.valueOf((long)(contagem)));
					if (contagem == 0) {
						contagem = 50;
						nivel7.setVisibility(View.VISIBLE);
						g5.setVisibility(View.VISIBLE);
					}
				}
				else {
					View layout = getLayoutInflater().inflate(R.layout.design_3, null);
					LinearLayout border = (LinearLayout) layout.findViewById(R.id.border);
					LinearLayout line = (LinearLayout) layout.findViewById(R.id.line);
					TextView title = (TextView) layout.findViewById(R.id.title);
					TextView content = (TextView) layout.findViewById(R.id.content);
					ImageView logo = (ImageView) layout.findViewById(R.id.image_logo);
					Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
					toast.setView(layout);
					toast.show();
					logo.setImageResource(R.drawable.error);
					{
						border.setElevation(2);
						title.setTextColor(Color.parseColor("#F44236"));
						_RoundAndBorder(border, "#ffffff", 0, "#00000000", 8);
						_RoundAndBorder(line, "#F44236", 0, "#00000000", 360);
					}
					title.setText("Aguarde");
					content.setText("Você precisa esperar mais alguns segundos...");
				}
			}
		});
		
		// Level 7 button: same bounds as g4, 5 and 38. Reaching 0 reveals nivel8 and g6.
		g5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (unlocked.equals("true")) {
					value = SketchwareUtil.getRandom(5, 38);
					_showUnityAd();
					contagem = contagem - 1;
					textview65.setText(String.valueOf((long)(contagem)));
					if (contagem == 0) {
						contagem = 50;
						nivel8.setVisibility(View.VISIBLE);
						g6.setVisibility(View.VISIBLE);
					}
				}
				else {
					View layout = getLayoutInflater().inflate(R.layout.design_3, null);
					LinearLayout border = (LinearLayout) layout.findViewById(R.id.border);
					LinearLayout line = (LinearLayout) layout.findViewById(R.id.line);
					TextView title = (TextView) layout.findViewById(R.id.title);
					TextView content = (TextView) layout.findViewById(R.id.content);
					ImageView logo = (ImageView) layout.findViewById(R.id.image_logo);
					Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
					toast.setView(layout);
					toast.show();
					logo.setImageResource(R.drawable.error);
					{
						border.setElevation(2);
						title.setTextColor(Color.parseColor("#F44236"));
						_RoundAndBorder(border, "#ffffff", 0, "#00000000", 8);
						_RoundAndBorder(line, "#F44236", 0, "#00000000", 360);
					}
					title.setText("Aguarde");
					content.setText("Você precisa esperar mais alguns segundos...");
				}
			}
		});
		
		// Level 8 button: reward bounds 5 and 48. Reaching 0 reveals g7 and nivel9.
		g6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (unlocked.equals("true")) {
					value = SketchwareUtil.getRandom(5, 48);
					_showUnityAd();
					contagem = contagem - 1;
					textview65.setText(String.valueOf((long)(contagem)));
					if (contagem == 0) {
						contagem = 50;
						g7.setVisibility(View.VISIBLE);
						nivel9.setVisibility(View.VISIBLE);
					}
				}
				else {
					View layout = getLayoutInflater().inflate(R.layout.design_3, null);
					LinearLayout border = (LinearLayout) layout.findViewById(R.id.border);
					LinearLayout line = (LinearLayout) layout.findViewById(R.id.line);
					TextView title = (TextView) layout.findViewById(R.id.title);
					TextView content = (TextView) layout.findViewById(R.id.content);
					ImageView logo = (ImageView) layout.findViewById(R.id.image_logo);
					Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
					toast.setView(layout);
					toast.show();
					logo.setImageResource(R.drawable.error);
					{
						border.setElevation(2);
						title.setTextColor(Color.parseColor("#F44236"));
						_RoundAndBorder(border, "#ffffff", 0, "#00000000", 8);
						_RoundAndBorder(line, "#F44236", 0, "#00000000", 360);
					}
					title.setText("Aguarde");
					content.setText("Você precisa esperar mais alguns segundos...");
				}
			}
		});
		
		// Level 9 button: reward bounds 5 and 48. Reaching 0 reveals nivel10 and g8.
		g7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (unlocked.equals("true")) {
					value = SketchwareUtil.getRandom(5, 48);
					_showUnityAd();
					contagem = contagem - 1;
					textview65.setText(String.valueOf((long)(contagem)));
					if (contagem == 0) {
						contagem = 50;
						nivel10.setVisibility(View.VISIBLE);
						g8.setVisibility(View.VISIBLE);
					}
				}
				else {
					View layout = getLayoutInflater().inflate(R.layout.design_3, null);
					LinearLayout border = (LinearLayout) layout.findViewById(R.id.border);
					LinearLayout line = (LinearLayout) layout.findViewById(R.id.line);
					TextView title = (TextView) layout.findViewById(R.id.title);
					TextView content = (TextView) layout.findViewById(R.id.content);
					ImageView logo = (ImageView) layout.findViewById(R.id.image_logo);
					Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
					toast.setView(layout);
					toast.show();
					logo.setImageResource(R.drawable.error);
					{
						border.setElevation(2);
						title.setTextColor(Color.parseColor("#F44236"));
						_RoundAndBorder(border, "#ffffff", 0, "#00000000", 8);
						_RoundAndBorder(line, "#F44236", 0, "#00000000", 360);
					}
					title.setText("Aguarde");
					content.setText("Você precisa esperar mais alguns segundos...");
				}
			}
		});
		
		// Last level button. An unlocked click draws a reward with bounds 5 and 50 and shows an
		// ad, but leaves contagem and textview65 as they are, so no further level is opened from
		// here.
		g8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (unlocked.equals("true")) {
					value = SketchwareUtil.getRandom(5, 50);
					_showUnityAd();
				}
				else {
					View layout = getLayoutInflater().inflate(R.layout.design_3, null);
					LinearLayout border = (LinearLayout) layout.findViewById(R.id.border);
					LinearLayout line = (LinearLayout) layout.findViewById(R.id.line);
					TextView title = (TextView) layout.findViewById(R.id.title);
					TextView content = (TextView) layout.findViewById(R.id.content);
					ImageView logo = (ImageView) layout.findViewById(R.id.image_logo);
					Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
					toast.setView(layout);
					toast.show();
					logo.setImageResource(R.drawable.error);
					{
						border.setElevation(2);
						title.setTextColor(Color.parseColor("#F44236"));
						_RoundAndBorder(border, "#ffffff", 0, "#00000000", 8);
						_RoundAndBorder(line, "#F44236", 0, "#00000000", 360);
					}
					title.setText("Aguarde");
					content.setText("Você precisa esperar mais alguns segundos...");
				}
			}
		});
		
		// With onBackPressed empty, this tap is the exit path handled on this screen. It starts
		// MainActivity and finishes this activity, and onDestroy then removes the ad listener and
		// cancels the timer.
		imageview27.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// setClass makes the intent explicit, so the action does not change which activity
				// is started.
				intent_exit.setAction(Intent.ACTION_VIEW);
				intent_exit.setClass(getApplicationContext(), MainActivity.class);
				startActivity(intent_exit);
				finish();
			}
		});
		
		// Shows a warning whose single button only dismisses the dialog. The level lives only in
		// view visibility and contagem and is never saved, so a new instance of this screen starts
		// again at level 1 with 50 clicks.
		imageview28.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				dialog.setMessage("SE VOCÊ SAIR DESSA TELA SEU NÍVEL VOLTA AO NÍVEL 1");
				dialog.setPositiveButton("ENTENDI ", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
					}
				});
				dialog.create().show();
			}
		});
	}
	
	/**
	 * Builds the starting state. It sets the counter, starts ads and queues the first unlock, then
	 * gives rounded backgrounds to the buttons and hides every level after the first.
	 */
	private void initializeLogic() {
		// textview65 is written only by the click handlers, so it shows the layout's own text
		// until the first unlocked click.
		contagem = 50;
		// Starts the Unity Ads SDK with the given game id string and two false flags, then
		// registers the listener so that completed ads reach onUnityAdsFinish.
		UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false, false);
		UnityAds.addListener(unityAdsListener);
		// Sets the enter transition to the platform's slide-in-from-left and slide-out-to-right
		// animations.
		overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		// This is the first unlock. unlocked starts empty, so every click is rejected until this task
		// fires.
		timertemp = new TimerTask() {
			@Override
			public void run() {
				// Timer tasks run on the timer's own thread. runOnUiThread moves the write to
				// unlocked onto the main thread, where the click handlers read it.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						unlocked = "true";
						timertemp.cancel();
					}
				});
			}
		};
		// One run only, 15000 ms after the screen is set up; nothing repeats it.
		_timer.schedule(timertemp, 15000);
		// Each anonymous GradientDrawable subclass exists only so that radius 40 and colour
		// 0xffeeeeee can be set in one expression. getIns returns the same drawable it configured.
		ganhar1.setBackground(new GradientDrawable() {
					public GradientDrawable getIns(int a, int b) {
						this.setCornerRadius(a);
						this.setColor(b);
						return this;
					}
				}.getIns(40, 0xffeeeeee));
		g.setBackground(new GradientDrawable() {
					public GradientDrawable getIns(int a, int b) {
						this.setCornerRadius(a);
						this.setColor(b);
						return this;
					}
				}.getIns(40, 0xffeeeeee));
		g1.setBackground(new GradientDrawable() {
					public GradientDrawable getIns(int a, int b) {
						this.setCornerRadius(a);
						this.setColor(b);
						return this;
					}
				}.getIns(40, 0xffeeeeee));
		g2.setBackground(new GradientDrawable() {
					public GradientDrawable getIns(int a, int b) {
						this.setCornerRadius(a);
						this.setColor(b);
						return this;
					}
				}.getIns(40, 0xffeeeeee));
		g3.setBackground(new GradientDrawable() {
					public GradientDrawable getIns(int a, int b) {
						this.setCornerRadius(a);
						this.setColor(b);
						return this;
					}
				}.getIns(40, 0xffeeeeee));
		linear1.setBackground(new GradientDrawable() {
					public GradientDrawable getIns(int a, int b) {
						this.setCornerRadius(a);
						this.setColor(b);
						return this;
					}
				}.getIns(40, 0xffeeeeee));
		g4.setBackground(new GradientDrawable() {
					public GradientDrawable getIns(int a, int b) {
						this.setCornerRadius(a);
						this.setColor(b);
						return this;
					}
				}.getIns(40, 0xffeeeeee));
		linear38.setBackground(new GradientDrawable() {
					public GradientDrawable getIns(int a, int b) {
						this.setCornerRadius(a);
						this.setColor(b);
						return this;
					}
				}.getIns(40, 0xffeeeeee));
		g5.setBackground(new GradientDrawable() {
					public GradientDrawable getIns(int a, int b) {
						this.setCornerRadius(a);
						this.setColor(b);
						return this;
					}
				}.getIns(40, 0xffeeeeee));
		g6.setBackground(new GradientDrawable() {
					public GradientDrawable getIns(int a, int b) {
						this.setCornerRadius(a);
						this.setColor(b);
						return this;
					}
				}.getIns(40, 0xffeeeeee));
		g7.setBackground(new GradientDrawable() {
					public GradientDrawable getIns(int a, int b) {
						this.setCornerRadius(a);
						this.setColor(b);
						return this;
					}
				}.getIns(40, 0xffeeeeee));
		// Start state: ganhar1 is shown, and every later button and its level label are hidden.
		// The click handlers reveal them one pair at a time as each count reaches 0.
		ganhar1.setVisibility(View.VISIBLE);
		g.setVisibility(View.GONE);
		g1.setVisibility(View.GONE);
		g2.setVisibility(View.GONE);
		g3.setVisibility(View.GONE);
		g4.setVisibility(View.GONE);
		g5.setVisibility(View.GONE);
		g6.setVisibility(View.GONE);
		g7.setVisibility(View.GONE);
		g8.setVisibility(View.GONE);
		nive2.setVisibility(View.GONE);
		nivel3.setVisibility(View.GONE);
		nivel4.setVisibility(View.GONE);
		nivel5.setVisibility(View.GONE);
		nivel6.setVisibility(View.GONE);
		nivel7.setVisibility(View.GONE);
		nivel8.setVisibility(View.GONE);
		nivel9.setVisibility(View.GONE);
		nivel10.setVisibility(View.GONE);
		// g8 gets its own look: a white fill with radius 50 on all eight corner values (x and y
		// for four corners), a 6 px red stroke, and a ripple colour applied to every state through
		// a single empty state set.
		GradientDrawable grad =  new  GradientDrawable();
		grad.setColor(Color.parseColor("#FFFFFFFF"));
		grad.setCornerRadii(new float[]{50.0f,50.0f,50.0f,50.0f,50.0f,50.0f,50.0f,50.0f});
		grad.setStroke(6,Color.parseColor("#FFD50000"));
		RippleDrawable grad2 =  new  RippleDrawable(new ColorStateList(new int[][]{new int[]{}},new int[]{Color.parseColor("#FF1A237E")}), grad, null);
		g8.setBackground(grad2);
		// View.setElevation exists only from API 21, and this check keeps older devices from
		// calling it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			g8.setElevation(37);
		}
	}
	/**
	 * Only passes the result to the superclass; this screen handles no results itself.
	 */
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	/**
	 * Seeds "key" with "0" on first use, so that the Double.parseDouble of txt_indicator in
	 * onUnityAdsFinish always meets a number. Both branches end by showing the stored string.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (points_sh.getString("key", "").equals("")) {
			points_sh.edit().putString("key", "0").commit();
			txt_indicator.setText(points_sh.getString("key", ""));
		}
		else {
			txt_indicator.setText(points_sh.getString("key", ""));
		}
	}
	
	/**
	 * Same seeding and display as onResume. Both run each time the screen comes to the front, so
	 * the total is refreshed from storage before any ad can finish.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (points_sh.getString("key", "").equals("")) {
			points_sh.edit().putString("key", "0").commit();
			txt_indicator.setText(points_sh.getString("key", ""));
		}
		else {
			txt_indicator.setText(points_sh.getString("key", ""));
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Left registered, the listener would keep this screen alive and write its old total over the
		// stored points; the timer thread would keep running too.
		UnityAds.removeListener(unityAdsListener);
		// After cancel, any unlock task still waiting never runs.
		_timer.cancel();
	}
	
	/**
	 * An empty override with no super call, so the back key does nothing on this screen.
	 */
	@Override
	public void onBackPressed() {
	}
	/**
	 * Tries the rewarded placement first, then the interstitial one. When neither is ready nothing
	 * is shown and no finish callback follows, so that click earns no points.
	 */
	public void _showUnityAd() {
		if (UnityAds.isReady(placementRewardedVideo)) {
			UnityAds.show(WatchActivity.this, placementRewardedVideo);
		}
		else {
			if (UnityAds.isReady("Interstitial_Android")) {
				UnityAds.show(WatchActivity.this, "Interstitial_Android");
			}
		}
	}
	/**
	 * Of its callbacks, only onUnityAdsFinish acts. As an inner class it reads and writes the
	 * activity's fields and views directly.
	 */
	private class UnityAdsListener implements IUnityAdsListener
	{
		@Override
		public void onUnityAdsReady(String zoneId) {
		}
		
		@Override
		public void onUnityAdsStart(String zoneId) {
		}
		
		/**
		 * zoneId is not checked, so a completed interstitial shown by the fallback in _showUnityAd
		 * credits value just as a rewarded video does.
		 */
		@Override
		public void onUnityAdsFinish(String zoneId, UnityAds.FinishState finishState) {
			// User completed watching video.
			if (finishState.equals(UnityAds.FinishState.COMPLETED)) {
				// The displayed text is the running total. Example: "120" parses to 120.0, plus a
				// value of 9 gives 129.0, and the long cast shows "129", which the next line
				// commits to "key".
				txt_indicator.setText(String.valueOf((long)(Double.parseDouble(txt_indicator.getText().toString()) + value)));
				points_sh.edit().putString("key", txt_indicator.getText().toString()).commit();
				// Success toast: design_3 with the success icon and a green title and line. It is
				// built the same way as the wait toast in the click handlers.
				View layout = getLayoutInflater().inflate(R.layout.design_3, null);
				LinearLayout border = (LinearLayout) layout.findViewById(R.id.border);
				LinearLayout line = (LinearLayout) layout.findViewById(R.id.line);
				TextView title = (TextView) layout.findViewById(R.id.title);
				TextView content = (TextView) layout.findViewById(R.id.content);
				ImageView logo = (ImageView) layout.findViewById(R.id.image_logo);
				Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
				toast.setView(layout);
				toast.show();
				logo.setImageResource(R.drawable.success);
				{
					border.setElevation(2);
					
					title.setTextColor(Color.parseColor("#47D765"));
					_RoundAndBorder(border, "#ffffff", 0, "#00000000", 8);
					_RoundAndBorder(line, "#47D765", 0, "#00000000", 360);
				}
				title.setText("Parabens!");
				// value is cast to long for the message, so 9.0 gives "Você recebeu 9 pontos!".
				content.setText("Você recebeu ".concat(String.valueOf((long)(value)).concat(" pontos!")));
				// This locks every reward button again after each completed ad. They stay locked
				// until the timer below sets unlocked back to "true".
				unlocked = "false";
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								unlocked = "true";
								timer.cancel();
							}
						});
					}
				};
				// The 15000 ms wait applies after each completed ad, the same as the first wait in
				// initializeLogic. A skipped or failed ad leaves unlocked unchanged, so the buttons
				// stay open.
				_timer.schedule(timer, 15000);
			}
			// User skipped the video.
			else if (finishState.equals(UnityAds.FinishState.SKIPPED)) {
			}
			// An error occurred while showing the video.
			else if (finishState.equals(UnityAds.FinishState.ERROR)) {
			}
		}
		
		/**
		 * Errors are ignored, and unlocked keeps whatever value it had.
		 */
		@Override
		public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
		}
	}
	
	
	/**
	 * Scales the view from 90% to full size over 300 ms around a pivot at its horizontal centre
	 * and 70% of its height. setFillAfter keeps the final frame.
	 */
	public void _clickAnimation(final View _view) {
		ScaleAnimation zoom = new ScaleAnimation(0.9f, 1, 0.9f, 1,  Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.7f);
		zoom.setDuration(300);
		zoom.setFillAfter(true);
		_view.startAnimation(zoom);
	}
	
	
	/**
	 * With _ripple, wraps a rounded fill in a grey (#E0E0E0) ripple and marks the view clickable
	 * so it can take the pressed state. Otherwise it sets only the rounded fill. Radius and
	 * elevation are cast to int, so 12.7 becomes 12.
	 */
	public void _setBackground(final View _view, final double _radius, final double _elev, final String _color, final boolean _ripple) {
		if (_ripple) {
			GradientDrawable GG = new GradientDrawable();
			GG.setColor(Color.parseColor(_color));            GG.setCornerRadius((int)_radius);
			_view.setElevation((int)_elev);
			ColorStateList CLL = new ColorStateList( new int[][]{new int[]{}}, new int[]{Color.parseColor("#E0E0E0")});
			RippleDrawable RA = new RippleDrawable(CLL, GG, null);
			_view.setClickable(true);
			_view.setBackground(RA);
		}
		else {
			GradientDrawable GD = new GradientDrawable();
			GD.setColor(Color.parseColor(_color));            GD.setCornerRadius((int)_radius);
			_view.setBackground(GD);
			_view.setElevation((int)_elev);
		}
	}
	
	
	/**
	 * Only an end value is given, so the property animates from its current value. _properties must name
	 * a float property of the view.
	 */
	public void _AnimationLogo(final View _view, final String _properties, final double _valueDouble, final double _duration) {
		ObjectAnimator anim = new ObjectAnimator();
		anim.setTarget(_view);
		anim.setPropertyName(_properties);
		anim.setFloatValues((float)_valueDouble);
		// The duration is cast to long milliseconds, so 250.9 runs for 250 ms.
		anim.setDuration((long)_duration);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());
		anim.start();
	}
	
	
	/**
	 * Builds the asset path from the name and stores it in fontName, which overrideFonts reads,
	 * then walks the whole window from the decor view. For example, "title" gives
	 * "fonts/title.ttf".
	 */
	public void _changeActivityFont(final String _fontname) {
		fontName = "fonts/".concat(_fontname.concat(".ttf"));
		overrideFonts(this,getWindow().getDecorView());
	}
	/**
	 * Recurses through each ViewGroup child and sets the typeface on each leaf TextView, which
	 * includes EditText and Button as TextView subclasses. A missing asset throws at the first
	 * createFromAsset, before any recursion, so the message shows once and no view changes.
	 */
	private void overrideFonts(final Context context, final View v) {
		try {
				Typeface typeface = Typeface.createFromAsset(getAssets(), fontName);
				if ((v instanceof ViewGroup)) {
						ViewGroup vg = (ViewGroup) v;
						for (int i = 0; i < vg.getChildCount(); i++) {
								overrideFonts(context, vg.getChildAt(i));
						}
				} else {
						if ((v instanceof TextView)) {
								((TextView) v).setTypeface(typeface);
						} else {
								if ((v instanceof EditText )) {
										((EditText) v).setTypeface(typeface);
								} else {
										if ((v instanceof Button)) {
												((Button) v).setTypeface(typeface);
										}
								}
						}
				}
		} catch (Exception e) {
				SketchwareUtil.showMessage(getApplicationContext(), "Error Loading Font");
		}
	}
	
	
	/**
	 * Fills the view with _color, adds a stroke of _border_weight in _border_color and rounds the
	 * corners. Both colours go through Color.parseColor, which throws IllegalArgumentException for
	 * a string it cannot parse. Weight and radius are cast to int.
	 */
	public void _RoundAndBorder(final View _view, final String _color, final double _border_weight, final String _border_color, final double _radius) {
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor(_color));        gd.setCornerRadius((int)_radius);        gd.setStroke((int)_border_weight, Color.parseColor(_border_color));
		_view.setBackground(gd);
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		// Short toast bound to the application context, so it does not depend on this activity
		// staying alive.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// Fills x and y relative to the window, not the screen; index 0 is x.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		// Same window-relative lookup as getLocationX; index 1 is y.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both bounds are included: nextInt(_max - _min + 1) gives 0 to _max - _min, then _min is
		// added. For 5 and 15, nextInt(11) gives 0 to 10, so the result is 5 to 15. If _max is
		// below _min the bound is not positive and nextInt throws IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The sparse array can hold positions whose flag is false, so only entries with a true
		// value are copied, as doubles, in the array's key order.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels with the display density. For example, 16 dp at density 2.0 gives
		// 32.0 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Width in pixels from the resources' current display metrics.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		// Height in pixels from the same display metrics as the width.
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
