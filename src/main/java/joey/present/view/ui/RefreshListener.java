/*
 * Callback that RefreshListView makes once when a pull past its threshold is released.
 */
package joey.present.view.ui;

/**
 * Told when the user pulls the list down to reload it.
 */
public interface RefreshListener {
	void onReload();
}
