/*
 * Drives the logo fade: in phase 0 it waits 500 ms and calls advanceLogo, in any other phase it
 * waits 50 ms, and it calls updateAlpha on every pass until phase reaches 2.
 */
package joey.present.view;

final class LogoAnimationRunnable implements Runnable {
	LogoAnimationRunnable(LogoView lv) {
		this.logoView = lv;
	}

	final LogoView logoView;

	@Override
	public final void run() {
		while (logoView.phase < 2)
			try {
				if (logoView.phase == 0) {
					Thread.sleep(500L);
					logoView.advanceLogo();
				} else {
					Thread.sleep(50);
				}
				logoView.updateAlpha();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
	}
}
