/*
 * Shows a points balance kept in shared preferences and lets the user spend it through six tiles,
 * linear_pix_1..3 and linear_paypal_1..3. onCreate inflates the layout, initialize binds views and
 * registers click handlers, and initializeLogic styles the tiles, greets the saved name and seeds
 * the balance to "0" when none is stored. Each tile handler reads the balance string under "key",
 * and if it covers the tile's cost, deducts it, writes it back, refreshes txt_indicator and opens
 * RegisterActivity; otherwise it shows a styled error toast. onStart re-reads the balance whenever
 * the screen becomes visible, and the single Intent field i is reused by the tile handlers and the
 * back button.
 */
package com.mivizo;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends AppCompatActivity {

	/**
	 * Asset path of the font to apply, built by _changeActivityFont and read by overrideFonts; it
	 * must be set before overrideFonts runs, or the font lookup fails.
	 */
	private String fontName = "";
	private String typeace = "";
	
	private LinearLayout linear5;
	private ScrollView vscroll1;
	private TextView textview_nome;
	private LinearLayout linear6;
	private LinearLayout linear10;
	private ImageView imageview20;
	private LinearLayout linear28;
	private TextView txt_indicator;
	private LinearLayout linear19;
	private LinearLayout linear11;
	private LinearLayout linear27;
	private TextView textview5;
	private LinearLayout linear26;
	private TextView textview6;
	private LinearLayout linear13;
	private TextView textview30;
	private LinearLayout linear14;
	private TextView textview43;
	private LinearLayout linear_pix_1;
	private LinearLayout linear_pix_2;
	private LinearLayout linear_pix_3;
	private LinearLayout linear22;
	private ImageView imageview4;
	private TextView textview9;
	private ImageView imageview24;
	private TextView textview39;
	private LinearLayout linear21;
	private ImageView imageview14;
	private TextView textview27;
	private ImageView imageview23;
	private TextView textview38;
	private LinearLayout linear20;
	private ImageView imageview15;
	private TextView textview29;
	private ImageView imageview22;
	private TextView textview28;
	private LinearLayout linear_paypal_1;
	private LinearLayout linear_paypal_2;
	private LinearLayout linear_paypal_3;
	private LinearLayout linear23;
	private ImageView imageview16;
	private TextView textview31;
	private ImageView imageview25;
	private TextView textview40;
	private LinearLayout linear24;
	private ImageView imageview18;
	private TextView textview35;
	private ImageView imageview26;
	private TextView textview41;
	private LinearLayout linear25;
	private ImageView imageview19;
	private TextView textview37;
	private ImageView imageview27;
	private TextView textview42;
	
	/**
	 * Opens the same "pts_sh" file as points_sh below, so both fields see the same balance stored
	 * under "key".
	 */
	private SharedPreferences pontos;
	private SharedPreferences saldo_sh;
	private SharedPreferences sh_nome;
	private SharedPreferences sh_pendente;
	private SharedPreferences points_sh;
	
	private Intent intent_register = new Intent();
	private Intent intent_watch = new Intent();
	/**
	 * One Intent object shared by every tile handler and onBackPressed; each caller resets its
	 * action and target class before starting it, so whichever caller ran last does not change
	 * where the next one goes.
	 */
	private Intent i = new Intent();
	
	/**
	 * The order matters: setContentView must run before initialize so findViewById can find the
	 * views, and initialize must run before initializeLogic because the logic uses the bound
	 * fields and preferences.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		
		// Binds every view from R.layout.main; a cast fails at runtime if a view with this id has
		// a different type in the layout.
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		textview_nome = (TextView) findViewById(R.id.textview_nome);
		linear6 = (LinearLayout) findViewById(R.id.linear6);
		linear10 = (LinearLayout) findViewById(R.id.linear10);
		imageview20 = (ImageView) findViewById(R.id.imageview20);
		linear28 = (LinearLayout) findViewById(R.id.linear28);
		txt_indicator = (TextView) findViewById(R.id.txt_indicator);
		linear19 = (LinearLayout) findViewById(R.id.linear19);
		linear11 = (LinearLayout) findViewById(R.id.linear11);
		linear27 = (LinearLayout) findViewById(R.id.linear27);
		textview5 = (TextView) findViewById(R.id.textview5);
		linear26 = (LinearLayout) findViewById(R.id.linear26);
		textview6 = (TextView) findViewById(R.id.textview6);
		linear13 = (LinearLayout) findViewById(R.id.linear13);
		textview30 = (TextView) findViewById(R.id.textview30);
		linear14 = (LinearLayout) findViewById(R.id.linear14);
		textview43 = (TextView) findViewById(R.id.textview43);
		linear_pix_1 = (LinearLayout) findViewById(R.id.linear_pix_1);
		linear_pix_2 = (LinearLayout) findViewById(R.id.linear_pix_2);
		linear_pix_3 = (LinearLayout) findViewById(R.id.linear_pix_3);
		linear22 = (LinearLayout) findViewById(R.id.linear22);
		imageview4 = (ImageView) findViewById(R.id.imageview4);
		textview9 = (TextView) findViewById(R.id.textview9);
		imageview24 = (ImageView) findViewById(R.id.imageview24);
		textview39 = (TextView) findViewById(R.id.textview39);
		linear21 = (LinearLayout) findViewById(R.id.linear21);
		imageview14 = (ImageView) findViewById(R.id.imageview14);
		textview27 = (TextView) findViewById(R.id.textview27);
		imageview23 = (ImageView) findViewById(R.id.imageview23);
		textview38 = (TextView) findViewById(R.id.textview38);
		linear20 = (LinearLayout) findViewById(R.id.linear20);
		imageview15 = (ImageView) findViewById(R.id.imageview15);
		textview29 = (TextView) findViewById(R.id.textview29);
		imageview22 = (ImageView) findViewById(R.id.imageview22);
		textview28 = (TextView) findViewById(R.id.textview28);
		linear_paypal_1 = (LinearLayout) findViewById(R.id.linear_paypal_1);
		linear_paypal_2 = (LinearLayout) findViewById(R.id.linear_paypal_2);
		linear_paypal_3 = (LinearLayout) findViewById(R.id.linear_paypal_3);
		linear23 = (LinearLayout) findViewById(R.id.linear23);
		imageview16 = (ImageView) findViewById(R.id.imageview16);
		textview31 = (TextView) findViewById(R.id.textview31);
		imageview25 = (ImageView) findViewById(R.id.imageview25);
		textview40 = (TextView) findViewById(R.id.textview40);
		linear24 = (LinearLayout) findViewById(R.id.linear24);
		imageview18 = (ImageView) findViewById(R.id.imageview18);
		textview35 = (TextView) findViewById(R.id.textview35);
		imageview26 = (ImageView) findViewById(R.id.imageview26);
		textview41 = (TextView) findViewById(R.id.textview41);
		linear25 = (LinearLayout) findViewById(R.id.linear25);
		imageview19 = (ImageView) findViewById(R.id.imageview19);
		textview37 = (TextView) findViewById(R.id.textview37);
		imageview27 = (ImageView) findViewById(R.id.imageview27);
		textview42 = (TextView) findViewById(R.id.textview42);
		// Each preferences file is private to the app; the balance itself is kept as a string
		// under the key "key", not as a number.
		pontos = getSharedPreferences("pts_sh", Activity.MODE_PRIVATE);
		saldo_sh = getSharedPreferences("saldo_sh", Activity.MODE_PRIVATE);
		sh_nome = getSharedPreferences("sh_reg", Activity.MODE_PRIVATE);
		sh_pendente = getSharedPreferences("sh_pen", Activity.MODE_PRIVATE);
		points_sh = getSharedPreferences("pts_sh", Activity.MODE_PRIVATE);
		
		// Tapping this container opens WatchActivity through its own Intent, separate from the
		// shared field i.
		linear10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent_watch.setClass(getApplicationContext(), WatchActivity.class);
				startActivity(intent_watch);
			}
		});
		
		textview5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		// Costs 35000 points. The check treats "== or >" as "at least", so a balance of exactly
		// 35000 is enough and leaves "0".
		linear_pix_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (Double.parseDouble(points_sh.getString("key", "")) == 35000 || Double.parseDouble(points_sh.getString("key", "")) > 35000) {
					// The new balance is cast to long before it is turned into a string, which
					// drops the ".0" that String.valueOf(double) would add: 40000.0 - 35000
					// becomes 5000 and is stored as "5000". commit() writes synchronously, so the
					// read on the next line and the next screen see the new value.
					points_sh.edit().putString("key", String.valueOf((long)(Double.parseDouble(points_sh.getString("key", "")) - 35000))).commit();
					// Updates the on-screen balance straight away, because onStart will only
					// refresh it again once this screen becomes visible after RegisterActivity.
					txt_indicator.setText(points_sh.getString("key", ""));
					i.setAction(Intent.ACTION_VIEW);
					i.setClass(getApplicationContext(), RegisterActivity.class);
					startActivity(i);
				}
				else {
					// Not enough points: inflates the design_3 layout with no parent so it can
					// become a custom toast view, then fills in the error icon, red title, message
					// and rounded backgrounds.
					View v = getLayoutInflater().inflate(R.layout.design_3, null);
					
					// get the needed layout
					LinearLayout border = (LinearLayout) v.findViewById(R.id.border);
					LinearLayout line = (LinearLayout) v.findViewById(R.id.line);
					TextView title_lay = (TextView) v.findViewById(R.id.title);
					TextView content_lay = (TextView) v.findViewById(R.id.content);
					ImageView image_logo = (ImageView) v.findViewById(R.id.image_logo);
					
					// The toast is created with empty text and its view is then replaced by the
					// inflated layout. The styling below is applied to that same view object after
					// show().
					Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
					toast.setView(v);
					toast.show();
					
					image_logo.setImageResource(R.drawable.error);
					border.setElevation(2);
					title_lay.setTextColor(Color.parseColor("#F44236"));
					// Gives the card a white fill with 8 px corners. The border width is 0 and its
					// colour is fully transparent, so no outline is drawn.
					_RoundAndBorder(border, "#ffffff", 0, "#00000000", 8);
					// A radius of 360 px is far larger than a thin bar, so the red line gets fully
					// rounded ends.
					_RoundAndBorder(line, "#F44236", 0, "#00000000", 360);
					title_lay.setText("Saque não realizado!");
					content_lay.setText("Você não tem pontos suficientes para adquirir esse saque.");
				}
			}
		});
		
		// Same flow as the first tile, with a cost of 750000 points: a balance of 800000 would
		// become "50000".
		linear_pix_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (Double.parseDouble(points_sh.getString("key", "")) == 750000 || Double.parseDouble(points_sh.getString("key", "")) > 750000) {
					points_sh.edit().putString("key", String.valueOf((long)(Double.parseDouble(points_sh.getString("key", "")) - 750000))).commit();
					txt_indicator.setText(points_sh.getString("key", ""));
					i.setAction(Intent.ACTION_VIEW);
					i.setClass(getApplicationContext(), RegisterActivity.class);
					startActivity(i);
				}
				else {
					View v = getLayoutInflater().inflate(R.layout.design_3, null);
					
					// get the needed layout
					LinearLayout border = (LinearLayout) v.findViewById(R.id.border);
					LinearLayout line = (LinearLayout) v.findViewById(R.id.line);
					TextView title_lay = (TextView) v.findViewById(R.id.title);
					TextView content_lay = (TextView) v.findViewById(R.id.content);
					ImageView image_logo = (ImageView) v.findViewById(R.id.image_logo);
					
					Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
					toast.setView(v);
					toast.show();
					
					image_logo.setImageResource(R.drawable.error);
					border.setElevation(2);
					title_lay.setTextColor(Color.parseColor("#F44236"));
					_RoundAndBorder(border, "#ffffff", 0, "#00000000", 8);
					_RoundAndBorder(line, "#F44236", 0, "#00000000", 360);
					title_lay.setText("Saque não realizado!");
					content_lay.setText("Você não tem pontos suficientes para adquirir esse saque.");
				}
			}
		});
		
		// Same flow with a cost of 110000 points.
		linear_pix_3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (Double.parseDouble(points_sh.getString("key", "")) == 110000 || Double.parseDouble(points_sh.getString("key", "")) > 110000) {
					points_sh.edit().putString("key", String.valueOf((long)(Double.parseDouble(points_sh.getString("key", "")) - 110000))).commit();
					txt_indicator.setText(points_sh.getString("key", ""));
					i.setAction(Intent.ACTION_VIEW);
					i.setClass(getApplicationContext(), RegisterActivity.class);
					startActivity(i);
				}
				else {
					View v = getLayoutInflater().inflate(R.layout.design_3, null);
					
					// get the needed layout
					LinearLayout border = (LinearLayout) v.findViewById(R.id.border);
					LinearLayout line = (LinearLayout) v.findViewById(R.id.line);
					TextView title_lay = (TextView) v.findViewById(R.id.title);
					TextView content_lay = (TextView) v.findViewById(R.id.content);
					ImageView image_logo = (ImageView) v.findViewById(R.id.image_logo);
					
					Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
					toast.setView(v);
					toast.show();
					
					image_logo.setImageResource(R.drawable.error);
					border.setElevation(2);
					title_lay.setTextColor(Color.parseColor("#F44236"));
					_RoundAndBorder(border, "#ffffff", 0, "#00000000", 8);
					_RoundAndBorder(line, "#F44236", 0, "#00000000", 360);
					title_lay.setText("Saque não realizado!");
					content_lay.setText("Você não tem pontos suficientes para adquirir esse saque.");
				}
			}
		});
		
		textview39.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		// Same flow and cost (35000) as linear_pix_1, so both tiles subtract from the same stored
		// balance.
		linear_paypal_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (Double.parseDouble(points_sh.getString("key", "")) == 35000 || Double.parseDouble(points_sh.getString("key", "")) > 35000) {
					points_sh.edit().putString("key", String.valueOf((long)(Double.parseDouble(points_sh.getString("key", "")) - 35000))).commit();
					txt_indicator.setText(points_sh.getString("key", ""));
					i.setAction(Intent.ACTION_VIEW);
					i.setClass(getApplicationContext(), RegisterActivity.class);
					startActivity(i);
				}
				else {
					View v = getLayoutInflater().inflate(R.layout.design_3, null);
					
					// get the needed layout
					LinearLayout border = (LinearLayout) v.findViewById(R.id.border);
					LinearLayout line = (LinearLayout) v.findViewById(R.id.line);
					TextView title_lay = (TextView) v.findViewById(R.id.title);
					TextView content_lay = (TextView) v.findViewById(R.id.content);
					ImageView image_logo = (ImageView) v.findViewById(R.id.image_logo);
					
					Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
					toast.setView(v);
					toast.show();
					
					image_logo.setImageResource(R.drawable.error);
					border.setElevation(2);
					title_lay.setTextColor(Color.parseColor("#F44236"));
					_RoundAndBorder(border, "#ffffff", 0, "#00000000", 8);
					_RoundAndBorder(line, "#F44236", 0, "#00000000", 360);
					title_lay.setText("Saque não realizado!");
					content_lay.setText("Você não tem pontos suficientes para adquirir esse saque.");
				}
			}
		});
		
		// Same flow with a cost of 70000 points: a balance of 70000 meets the "== or >" check and
		// becomes "0".
		linear_paypal_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (Double.parseDouble(points_sh.getString("key", "")) == 70000 || Double.parseDouble(points_sh.getString("key", "")) > 70000) {
					points_sh.edit().putString("key", String.valueOf((long)(Double.parseDouble(points_sh.getString("key", "")) - 70000))).commit();
					txt_indicator.setText(points_sh.getString("key", ""));
					i.setAction(Intent.ACTION_VIEW);
					i.setClass(getApplicationContext(), RegisterActivity.class);
					startActivity(i);
				}
				else {
					View v = getLayoutInflater().inflate(R.layout.design_3, null);
					
					// get the needed layout
					LinearLayout border = (LinearLayout) v.findViewById(R.id.border);
					LinearLayout line = (LinearLayout) v.findViewById(R.id.line);
					TextView title_lay = (TextView) v.findViewById(R.id.title);
					TextView content_lay = (TextView) v.findViewById(R.id.content);
					ImageView image_logo = (ImageView) v.findViewById(R.id.image_logo);
					
					Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
					toast.setView(v);
					toast.show();
					
					image_logo.setImageResource(R.drawable.error);
					border.setElevation(2);
					title_lay.setTextColor(Color.parseColor("#F44236"));
					_RoundAndBorder(border, "#ffffff", 0, "#00000000", 8);
					_RoundAndBorder(line, "#F44236", 0, "#00000000", 360);
					title_lay.setText("Saque não realizado!");
					content_lay.setText("Você não tem pontos suficientes para adquirir esse saque.");
				}
			}
		});
		
		// Same flow with a cost of 110000 points, matching linear_pix_3.
		linear_paypal_3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (Double.parseDouble(points_sh.getString("key", "")) == 110000 || Double.parseDouble(points_sh.getString("key", "")) > 110000) {
					points_sh.edit().putString("key", String.valueOf((long)(Double.parseDouble(points_sh.getString("key", "")) - 110000))).commit();
					txt_indicator.setText(points_sh.getString("key", ""));
					i.setAction(Intent.ACTION_VIEW);
					i.setClass(getApplicationContext(), RegisterActivity.class);
					startActivity(i);
				}
				else {
					View v = getLayoutInflater().inflate(R.layout.design_3, null);
					
					// get the needed layout
					LinearLayout border = (LinearLayout) v.findViewById(R.id.border);
					LinearLayout line = (LinearLayout) v.findViewById(R.id.line);
					TextView title_lay = (TextView) v.findViewById(R.id.title);
					TextView content_lay = (TextView) v.findViewById(R.id.content);
					ImageView image_logo = (ImageView) v.findViewById(R.id.image_logo);
					
					Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
					toast.setView(v);
					toast.show();
					
					image_logo.setImageResource(R.drawable.error);
					border.setElevation(2);
					title_lay.setTextColor(Color.parseColor("#F44236"));
					_RoundAndBorder(border, "#ffffff", 0, "#00000000", 8);
					_RoundAndBorder(line, "#F44236", 0, "#00000000", 360);
					title_lay.setText("Saque não realizado!");
					content_lay.setText("Você não tem pontos suficientes para adquirir esse saque.");
				}
			}
		});
	}
	
	private void initializeLogic() {
		// Each tile gets its own GradientDrawable from an anonymous subclass whose getIns sets a
		// 40 px corner radius and an opaque light grey fill, then returns itself so it can be
		// built inline.
		linear_pix_1.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(40, 0xffeeeeee));
		linear_pix_2.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(40, 0xffeeeeee));
		linear_pix_3.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(40, 0xffeeeeee));
		linear_paypal_1.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
				}
			  }.getIns(40, 0xffeeeeee));
		linear_paypal_2.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(40, 0xffeeeeee));
		linear_paypal_3.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(40, 0xffeeeeee));
		// The greeting is only replaced when a name has been saved in "sh_reg"; a stored name
		// "Ana" shows "Olá Ana!". An empty name keeps the text from the layout.
		if (!sh_nome.getString("nome", "").equals("")) {
			textview_nome.setText("Olá ".concat(sh_nome.getString("nome", "").concat("!")));
		}
		// The first run stores "0" under "key", so later reads that parse the balance as a number
		// start from a numeric string.
		if (points_sh.getString("key", "").equals("")) {
			points_sh.edit().putString("key", "0").commit();
			txt_indicator.setText(points_sh.getString("key", ""));
		}
		else {
			txt_indicator.setText(points_sh.getString("key", ""));
		}
		textview5.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(40, 0xffeeeeee));
	}
	
	/**
	 * Only hands the result to the superclass; this screen does not use any returned result.
	 */
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	/**
	 * Does not call super, so back never finishes this activity; it opens WatchActivity through
	 * the shared Intent instead.
	 */
	@Override
	public void onBackPressed() {
		i.setAction(Intent.ACTION_VIEW);
		i.setClass(getApplicationContext(), WatchActivity.class);
		startActivity(i);
	}
	/**
	 * Runs each time the activity becomes visible, including on return from RegisterActivity or
	 * WatchActivity, so the label shows whatever balance is currently stored.
	 */
	@Override
	public void onStart() {
		super.onStart();
		txt_indicator.setText(points_sh.getString("key", ""));
	}
	
	
	/**
	 * Removes every run of non-digits: "abc12d3" gives "123", and "R$ 1.250,00" gives "125000",
	 * which also drops the decimal separators.
	 */
	public String _getNumberFromString (final String _text) {
		return _text.replaceAll("\\D+","");
	}
	
	
	/**
	 * The eight-entry radii array holds one x and one y radius per corner, in the order top-left,
	 * top-right, bottom-right, bottom-left. Each radius and the stroke width are truncated to int
	 * first, so 4.7 becomes 4. Elevation is always set to 8. Both colours go through
	 * Color.parseColor, which throws on a malformed colour string.
	 */
	public void _SX_CornerRadius_4 (final View _view, final String _color, final String _strokeColor, final double _strokeSize, final double _topLeftCornerRadius, final double _topRightCornerRadius, final double _bottomRightCornerRadius, final double _bottomLeftCornerRadius) {
		GradientDrawable gd = new GradientDrawable();gd.setColor(Color.parseColor(_color));gd.setStroke((int)_strokeSize,Color.parseColor(_strokeColor));float []radius = new float[] {(int)_topLeftCornerRadius, (int)_topLeftCornerRadius, (int)_topRightCornerRadius, (int)_topRightCornerRadius, (int)_bottomRightCornerRadius, (int)_bottomRightCornerRadius, (int)_bottomLeftCornerRadius, (int)_bottomLeftCornerRadius};gd.setCornerRadii(radius);_view.setBackground(gd);_view.setElevation(8); 
	}
	
	
	/**
	 * With only one float value, the animator reads the property's current value as its start and
	 * animates to _valueDouble. _properties must name a float property of the target view, such as
	 * "alpha" or "translationY", and _duration is in milliseconds.
	 */
	public void _AnimationLogo (final View _target, final String _properties, final double _valueDouble, final double _duration) {
		ObjectAnimator anim = new ObjectAnimator();
		anim.setTarget(_target);
		anim.setPropertyName(_properties);
		anim.setFloatValues((float)_valueDouble);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());
		anim.setDuration((long)_duration);
		anim.start();
	}
	
	
	/**
	 * Both branches build the same rounded solid shape. The clickable branch wraps it as the
	 * content of a RippleDrawable whose colour list has one empty state set, which matches every
	 * state, so the ripple is always light grey. It also marks the view clickable so touches show
	 * the ripple.
	 */
	public void _setBackground (final View _view, final double _cornerRadius, final double _elevation, final String _color, final boolean _clickable) {
		if (_clickable) {
			 		GradientDrawable gg = new GradientDrawable();
			  gg.setColor(Color.parseColor(_color));
			  gg.setCornerRadius((int)_cornerRadius);
			  _view.setElevation((int)_elevation);
			  ColorStateList cl = new ColorStateList(new int[][] { new int[] {} }, new int[] { 0xFFE0E0E0 });
			  RippleDrawable rd = new RippleDrawable(cl, gg, null);
			  _view.setClickable(true);
			  _view.setBackground(rd);
		} else {
			  		GradientDrawable gg2 = new GradientDrawable();
			  gg2.setColor(Color.parseColor(_color));
			  gg2.setCornerRadius((int)_cornerRadius);
			  _view.setBackground(gg2);
			  _view.setElevation((int)_elevation);
		}
	}
	
	
	/**
	 * Turns a bare name into an assets path, so "roboto" becomes "fonts/roboto.ttf", then walks
	 * the whole window from its decor view.
	 */
	public void _changeActivityFont(final String _fontname) {
		fontName = "fonts/".concat(_fontname.concat(".ttf"));
		overrideFonts(this, getWindow().getDecorView());
	}
	/**
	 * Walks the view tree depth first, recursing into every ViewGroup and setting the font on leaf
	 * TextView, EditText and Button views. The typeface is loaded again on every call, including
	 * each recursive one. If the asset cannot be loaded, the exception is caught at the root call
	 * before any recursion, so one error message is shown and no view changes.
	 */
	private void overrideFonts(final Context _context, final View _v) {
		try {
			final Typeface _typefaceCurrent = Typeface.createFromAsset(getAssets(), fontName);if(_v instanceof ViewGroup)
			{
			ViewGroup vg = (ViewGroup) _v;
			for(int index = 0; index < vg.getChildCount(); index++)
			{
			overrideFonts(_context, vg.getChildAt(index));
			}
			} 
			else
			{
			if (_v instanceof TextView ) {
			((TextView) _v).setTypeface(_typefaceCurrent);
			} else if (_v instanceof EditText ) {
			((EditText) _v).setTypeface(_typefaceCurrent);
			} else if (_v instanceof Button) {
			((Button) _v).setTypeface(_typefaceCurrent);
			}
			}
		} catch (Exception e) {
			SketchwareUtil.showMessage(getApplicationContext(), "Error Loading Font");
		}
	}
	
	
	/**
	 * Applies a fill colour, a corner radius truncated to int pixels and a stroke of the given
	 * width and colour. A width of 0 draws no outline.
	 */
	public void _RoundAndBorder (final View _view, final String _color, final double _borderSize, final String _borderColor, final double _radius) {
		android.graphics.drawable.GradientDrawable background = new android.graphics.drawable.GradientDrawable();
		background.setColor(Color.parseColor(_color));
		background.setCornerRadius((int)_radius);
		background.setStroke((int)_borderSize, Color.parseColor(_borderColor)); _view.setBackground(background);
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	/**
	 * The range is inclusive at both ends: min 5 and max 10 call nextInt(6), which gives 0..5 and
	 * so 5..10. If max is below min, the bound is not positive and nextInt throws
	 * IllegalArgumentException. A new Random is created on each call.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * The sparse array can also hold positions that were unchecked, so only entries whose value is
	 * true are kept. Positions come back in key order, as doubles.
	 */
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	/**
	 * Converts dp to pixels using the current display density: 16 dp on a density of 2.0 gives
	 * 32.0.
	 */
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
