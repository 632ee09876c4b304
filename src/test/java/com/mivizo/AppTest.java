/*
 * Robolectric tests that drive the app from its launcher activity through the earn, cash-out and
 * register screens. The balance is read from the txt_indicator text and from the "pts_sh"
 * preferences under "key". Helpers build each activity from the intent that started it, and next()
 * follows the intent an activity started last. Tests seed balances and names by writing
 * preferences before launching or clicking. unlock runs the earn screen's pending timer task by
 * reflection, so a test need not wait in real time.
 */
package com.mivizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	private static ActivityController<? extends Activity> controller(Intent intent) throws Exception {
		// The intent must name an explicit component, and asSubclass throws when that class is not
		// an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() takes the activity through create, start, resume and visible, so its views and
		// listeners are ready before the helper returns.
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** Starts the app as its launcher does. */
	private static ActivityController<? extends Activity> launch() throws Exception {
		// The package manager resolves the intent from the manifest's launcher entry, just as a
		// device launcher would.
		return controller(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.mivizo"));
	}

	private static Activity home() throws Exception {
		return launch().get();
	}

	/** Starts the activity that the given one started last. */
	private static Activity next(Activity from) throws Exception {
		// getNextStartedActivity removes the intent from the shadow's queue, so a later call
		// returns the following intent, or null when nothing else was started.
		return controller(shadowOf(from).getNextStartedActivity()).get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	private static String toast(int id) {
		// This expects the latest toast to carry a custom view that holds a TextView with the
		// given id.
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(id)).getText().toString();
	}

	private static Activity watch() throws Exception {
		Activity home = home();
		// Tapping linear10 on the home screen starts the earn screen, which next() then builds.
		click(home, R.id.linear10);
		return next(home);
	}

	/** Runs the pending unlock task of the earn screen now instead of 15 s later. */
	private static void unlock(Activity watch) throws Exception {
		// The helper reads the private field "timer" first and falls back to "timertemp" when it
		// holds null. The chosen field must hold a TimerTask, or the cast fails, and run()
		// executes that task on the test thread.
		Field timer = WatchActivity.class.getDeclaredField("timer");
		timer.setAccessible(true);
		if (timer.get(watch) == null) {
			timer = WatchActivity.class.getDeclaredField("timertemp");
			timer.setAccessible(true);
		}
		((TimerTask) timer.get(watch)).run();
	}

	private static long balance(Activity activity) {
		// Parsing throws NumberFormatException if the indicator shows anything other than digits.
		return Long.parseLong(text(activity, R.id.txt_indicator));
	}

	@Test
	public void homeSeedsZeroGreetsTheStoredNameAndRereadsTheBalanceOnStart() throws Exception {
		ActivityController<? extends Activity> first = launch();
		assertTrue(first.get() instanceof MainActivity);
		assertEquals("0", text(first.get(), R.id.txt_indicator));
		// On first launch the home screen writes "0" as the stored balance.
		assertEquals("0", prefs("pts_sh").getString("key", ""));

		prefs("pts_sh").edit().putString("key", "1234").commit();
		// Going through stop, restart and start makes the home screen read the preference again,
		// so the seeded 1234 appears without a relaunch.
		first.pause().stop().restart().start().resume();
		assertEquals("1234", text(first.get(), R.id.txt_indicator));

		prefs("sh_reg").edit().putString("nome", "Ana").commit();
		// A fresh launch greets the stored name in the form "Olá <name>!".
		assertEquals("Olá Ana!", text(home(), R.id.textview_nome));
	}

	@Test
	public void earnButtonAndHomeBackKeyOpenTheEarnScreen() throws Exception {
		Activity home = home();
		click(home, R.id.linear10);
		assertEquals(WatchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		// On the home screen the back key also opens the earn screen instead of closing the app.
		home.onBackPressed();
		assertEquals(WatchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void earnWaitsFifteenSecondsThenAddsTheRewardAndLocksAgain() throws Exception {
		Activity watch = watch();
		assertEquals("0", text(watch, R.id.txt_indicator));

		// Before 15 s have passed, a tap only shows "Aguarde", and both the balance and the
		// counter of 50 stay the same.
		click(watch, R.id.ganhar1);
		assertEquals("Aguarde", toast(R.id.title));
		assertEquals(0, balance(watch));
		assertEquals("50", text(watch, R.id.textview65));

		// The wait runs on a real timer thread, so the test really sleeps; idling the main looper
		// then runs whatever that task posted.
		Thread.sleep(15500);
		shadowOf(Looper.getMainLooper()).idle();
		click(watch, R.id.ganhar1);
		long reward = balance(watch);
		// Level 1 pays between 5 and 15 points, and the new balance is also written to the
		// preferences.
		assertTrue(reward >= 5 && reward <= 15);
		assertEquals(String.valueOf(reward), prefs("pts_sh").getString("key", ""));
		assertEquals("Parabens!", toast(R.id.title));
		assertEquals("Você recebeu " + reward + " pontos!", toast(R.id.content));
		assertEquals("49", text(watch, R.id.textview65));

		// After paying, the button locks again, so an immediate tap pays nothing and leaves the
		// counter at 49.
		click(watch, R.id.ganhar1);
		assertEquals("Aguarde", toast(R.id.title));
		assertEquals(reward, balance(watch));
		assertEquals("49", text(watch, R.id.textview65));
	}

	@Test
	public void fiftyTapsOnEachLevelOpenTheNextAndEveryLevelPaysInItsRange() throws Exception {
		int[] buttons = { R.id.ganhar1, R.id.g, R.id.g1, R.id.g2, R.id.g3, R.id.g4, R.id.g5, R.id.g6, R.id.g7, R.id.g8 };
		// This array runs parallel to buttons; level 1 has no label to reveal, so its slot holds
		// 0.
		int[] labels = { 0, R.id.nive2, R.id.nivel3, R.id.nivel4, R.id.nivel5, R.id.nivel6, R.id.nivel7, R.id.nivel8, R.id.nivel9, R.id.nivel10 };
		// This holds the largest reward each level may pay, for example 20 for level 2.
		int[] highest = { 15, 20, 18, 27, 30, 38, 38, 48, 48, 50 };
		Activity watch = watch();
		for (int level = 0; level < buttons.length; level++) {
			for (int later = level + 1; later < buttons.length; later++) {
				assertEquals(View.GONE, watch.findViewById(buttons[later]).getVisibility());
				assertEquals(View.GONE, watch.findViewById(labels[later]).getVisibility());
			}
			// The last level has no next level to open, so a single tap is enough to check its
			// pay.
			int taps = level == buttons.length - 1 ? 1 : 50;
			for (int tap = 1; tap <= taps; tap++) {
				long before = balance(watch);
				// Running the unlock task before each tap skips the 15 s wait.
				unlock(watch);
				click(watch, buttons[level]);
				long reward = balance(watch) - before;
				assertTrue("level " + (level + 1) + " paid " + reward, reward >= 5 && reward <= highest[level]);
				if (level < buttons.length - 1) {
					// The counter falls by one on each tap, for example reading 0 after the 50th
					// tap of a level.
					assertEquals(String.valueOf(50 - tap), text(watch, R.id.textview65));
				}
			}
			if (level < buttons.length - 1) {
				// Fifty paid taps on a level show the next level's button and label.
				assertEquals(View.VISIBLE, watch.findViewById(buttons[level + 1]).getVisibility());
				assertEquals(View.VISIBLE, watch.findViewById(labels[level + 1]).getVisibility());
			}
		}
		long before = balance(watch);
		unlock(watch);
		// After the last level, the first button still pays and the counter reads 49.
		click(watch, R.id.ganhar1);
		assertTrue(balance(watch) > before);
		assertEquals("49", text(watch, R.id.textview65));
	}

	@Test
	public void infoIconWarnsThatLeavingResetsTheLevel() throws Exception {
		Activity watch = watch();
		click(watch, R.id.imageview28);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("SE VOCÊ SAIR DESSA TELA SEU NÍVEL VOLTA AO NÍVEL 1", shadowOf(dialog).getMessage().toString());
		assertEquals("ENTENDI", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString().trim());
	}

	@Test
	public void exitIconLeadsHomeWithTheNewBalanceAndBackKeyStaysOnTheEarnScreen() throws Exception {
		Activity first = home();
		click(first, R.id.linear10);
		// The controller is kept so this earn screen can be destroyed later in the test.
		ActivityController<? extends Activity> earn = controller(shadowOf(first).getNextStartedActivity());
		Activity watch = earn.get();
		watch.onBackPressed();
		// The back key on the earn screen starts nothing and does not finish it.
		assertNull(shadowOf(watch).getNextStartedActivity());
		assertFalse(watch.isFinishing());

		unlock(watch);
		click(watch, R.id.ganhar1);
		long earned = balance(watch);
		// The exit icon starts the home screen, which shows the earned balance, and finishes the
		// earn screen.
		click(watch, R.id.imageview27);
		Activity home = next(watch);
		assertTrue(home instanceof MainActivity);
		assertEquals(earned, balance(home));
		assertTrue(watch.isFinishing());
		earn.pause().stop().destroy();

		click(home, R.id.linear10);
		Activity again = next(home);
		unlock(again);
		click(again, R.id.ganhar1);
		// A new earn screen starts from the stored balance, so its reward adds to what was earned
		// before.
		assertTrue(balance(again) > earned);
		// The destroyed earn screen's indicator is not updated and still shows its old balance.
		assertEquals(earned, balance(watch));
	}

	@Test
	public void eachTierTakesExactlyItsCostAndRefusesOnePointLess() throws Exception {
		int[] tiers = { R.id.linear_pix_1, R.id.linear_pix_2, R.id.linear_pix_3, R.id.linear_paypal_1, R.id.linear_paypal_2, R.id.linear_paypal_3 };
		// Each cost matches the tier at the same index, so seeding the cost plus 7 leaves exactly
		// 7 after a paid cash-out.
		long[] costs = { 35000, 750000, 110000, 35000, 70000, 110000 };
		Activity home = home();
		for (int tier = 0; tier < tiers.length; tier++) {
			prefs("pts_sh").edit().putString("key", String.valueOf(costs[tier] + 7)).commit();
			click(home, tiers[tier]);
			assertEquals("7", text(home, R.id.txt_indicator));
			assertEquals("7", prefs("pts_sh").getString("key", ""));
			// A successful cash-out opens the register screen.
			assertEquals(RegisterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

			String tooFew = String.valueOf(costs[tier] - 1);
			prefs("pts_sh").edit().putString("key", tooFew).commit();
			click(home, tiers[tier]);
			assertEquals("Saque não realizado!", toast(R.id.title));
			// Holding one point less is refused: a toast appears, the stored balance stays the
			// same, and no screen starts. The indicator still shows 7 from the earlier paid click.
			assertEquals(tooFew, prefs("pts_sh").getString("key", ""));
			assertEquals("7", text(home, R.id.txt_indicator));
			assertNull(shadowOf(home).getNextStartedActivity());
		}
	}

	@Test
	public void registeredNameIsTheOneHomeGreets() throws Exception {
		// Seeding exactly the cost of the first PayPal tier lets that click succeed and open the
		// register screen.
		prefs("pts_sh").edit().putString("key", "35000").commit();
		Activity home = home();
		click(home, R.id.linear_paypal_1);
		Activity register = next(home);
		((EditText) register.findViewById(R.id.edittext_nome)).setText("Bia");
		click(register, R.id.button_registrar);
		assertEquals("Bia", prefs("sh_reg").getString("nome", ""));
		assertTrue(register.isFinishing());
		// The home screen that register starts greets the name just saved.
		assertEquals("Olá Bia!", text(next(register), R.id.textview_nome));
	}
}
