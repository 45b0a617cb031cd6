package joey.present.view;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemViewTest {
	@Test
	public void showsItsLayout() {
		SystemView view = Robolectric.buildActivity(SystemView.class).setup().get();
		assertNotNull(view.findViewById(android.R.id.content));
	}
}
