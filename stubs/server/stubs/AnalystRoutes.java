package stubs;

/**
 * The analyst registration's answers.
 */
final class AnalystRoutes {

	static void register() {
	}
}
