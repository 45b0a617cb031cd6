/*
 * Launches the app as the launcher would, with both servers running, and prints what each step
 * shows instead of asserting. The splash is built from a MAIN/LAUNCHER intent and the main looper
 * is pumped until the splash hands off. The intent it started then builds the home screen, whose
 * first content child is walked to print each button's resource name and image.
 */
package joey.present.view;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: Robolectric plays the host. Starts the stand-ins, launches LogoView
 * as the launcher does, lets the splash finish and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppExample {

	@Test
	public void start() throws Exception {
		StandIn.start();
		stubs.PushServer.start(PriceViewTTJ.PUSH_PORT);
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		// setup runs the lifecycle through resume, which starts the fade.
		LogoView logo = Robolectric.buildActivity(LogoView.class, launch).setup().get();
		System.out.println("LogoView: splash shown, logo fading in");
		// peek keeps the start record so the next line can take it.
		StandIn.waitFor(() -> shadowOf(logo).peekNextStartedActivity() != null);
		Intent next = shadowOf(logo).getNextStartedActivity();
		StartView home = Robolectric.buildActivity(StartView.class, next).setup().get();
		System.out.println("Home screen (" + next.getComponent().getShortClassName() + ") shows:");
		// Takes the buttons to be direct children of the layout root.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < buttons.getChildCount(); i++) {
			View button = buttons.getChildAt(i);
			// An ImageButton with a drawable reports that drawable's resource. Any other child, or
			// an ImageButton without a drawable, reports its background's resource.
			int image = button instanceof ImageButton && ((ImageButton) button).getDrawable() != null
					? shadowOf(((ImageButton) button).getDrawable()).getCreatedFromResId()
					: shadowOf(button.getBackground()).getCreatedFromResId();
			// getResourceEntryName turns both ids into their resource names for the printout.
			System.out.println("  button " + home.getResources().getResourceEntryName(button.getId())
					+ " showing image " + home.getResources().getResourceEntryName(image));
		}
	}
}
