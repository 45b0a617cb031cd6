package stubs;

/**
 * The economic calendar's answers: each date's events.
 */
final class CalendarRoutes {

	static void register() {
	}
}
