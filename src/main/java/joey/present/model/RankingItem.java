/*
 * Holds one ranking row as three strings, which UserStore.getRanking fills from the area, name and
 * yield children of each <item>.
 */
package joey.present.model;

/**
 * One row of the yield ranking: the player's area, nickname and yield.
 */
public class RankingItem {
	/**
	 * Fields start as "", so absent elements read as empty text; yield stays text and is not
	 * parsed as a number.
	 */
	private String area = "";
	private String name = "";
	private String yield = "";

	public String getArea() { return area; }
	public void setArea(String area) { this.area = area; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getYield() { return yield; }
	public void setYield(String yield) { this.yield = yield; }
}
