package stubs;

/**
 * The trading strategy's answers: the categories and each one's list.
 */
final class StrategyRoutes {

	static void register() {
	}
}
