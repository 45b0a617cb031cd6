/*
 * Holds one news entry as plain strings. UserStore.parse fills every field from the child elements
 * of an <item>. NewsView turns titles and times into list rows, and the first three titles and
 * image addresses into banner pages.
 */
package joey.present.model;

/**
 * One entry of a news feed: ids, headline, time and date, detail link, content and banner image.
 */
public class NewsItem {
	/**
	 * Every field starts as "", so an item that no setter touched reads empty text instead of
	 * null.
	 */
	private String id = "";
	private String newsId = "";
	private String link = "";
	private String title = "";
	private String time = "";
	private String date = "";
	private String content = "";
	private String img = "";

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getNewsId() { return newsId; }
	public void setNewsId(String newsId) { this.newsId = newsId; }
	public String getLink() { return link; }
	public void setLink(String link) { this.link = link; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getTime() { return time; }
	public void setTime(String time) { this.time = time; }
	/** The publication date in a form that new Date(String) reads, such as "2026/12/16 08:30:00". */
	public String getDate() { return date; }
	public void setDate(String date) { this.date = date; }
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
	/** The banner image's URL. */
	public String getImg() { return img; }
	public void setImg(String img) { this.img = img; }

	@Override
	public String toString() {
		// Only the headline, so converting an item to a string shows its title.
		return title;
	}
}
