package stubs;

/**
 * The news servers' answers: the top-news feed, each tab's list, banner images and detail pages.
 */
final class NewsRoutes {

	static void register() {
	}
}
