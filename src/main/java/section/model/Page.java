package section.model;

import org.json.JSONObject;

/**
 * Mutable model of a page of a section, convertible to and from JSON with the same keys.
 */
public class Page {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public JSONObject json() {
        JSONObject jsonPage = new JSONObject();
        // put leaves a null value out; fromJson's optString default turns it back into null.
        jsonPage.put("title", this.getTitle());
        jsonPage.put("content", this.getContent());
        return jsonPage;
    }

    public static Page fromJson(JSONObject json) {
        Page page = new Page();
        // A missing key falls back to the null default rather than an empty string, so a null
        // title stays null after a round trip.
        page.setTitle(json.optString("title", null));
        page.setContent(json.optString("content", null));
        return page;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means an instance of a subclass never equals a plain Page.
        if (o == null || getClass() != o.getClass()) return false;

        Page page = (Page) o;

        // Two null titles count as equal here.
        if (title != null ? !title.equals(page.title) : page.title != null) return false;
        return content != null ? content.equals(page.content) : page.content == null;

    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        // Null fields hash as 0, so "a" with null content gives 31 * 97 + 0 = 3007.
        result = 31 * result + (content != null ? content.hashCode() : 0);
        return result;
    }
}
