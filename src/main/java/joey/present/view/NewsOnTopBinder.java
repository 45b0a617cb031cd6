/*
 * A Binder that carries the NewsOnTopService it was created for.
 */
package joey.present.view;

import android.os.Binder;

public final class NewsOnTopBinder extends Binder {
	public NewsOnTopBinder(NewsOnTopService service) {
		this.service = service;
	}

	final NewsOnTopService service;
}
