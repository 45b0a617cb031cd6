package stubs;

/**
 * The quote server's answers: each market's price list and each instrument's candle series.
 */
final class QuoteRoutes {

	static void register() {
	}
}
