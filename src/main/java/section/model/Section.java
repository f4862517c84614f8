/*
 * Holds a section's type, last-edit time, optional related app id and ordered pages, and converts
 * it to and from org.json objects. json builds the object field by field and delegates each page
 * to Page.json, while fromJson reverses this through Page.fromJson. equals and hashCode both use
 * all four fields.
 */
package section.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Section {
    private SectionType sectionType;
    private long lastEdit;
    private List<Page> pages = new ArrayList<>();
    private String relatedAppId;

    public SectionType getSectionType() {
        return sectionType;
    }

    public void setSectionType(SectionType sectionType) {
        this.sectionType = sectionType;
    }

    public long getLastEdit() {
        return lastEdit;
    }

    public void setLastEdit(long lastEdit) {
        this.lastEdit = lastEdit;
    }

    public List<Page> getPages() {
        return pages;
    }

    public void setPages(List<Page> pages) {
        this.pages = pages;
    }

    /**
     * Appends to the list currently held, which may be one passed to setPages; returns false and
     * drops the page when pages was set to null.
     */
    public boolean addPage(Page page) {
        if (this.pages != null) {
            this.pages.add(page);
            return true;
        }
        return false;
    }

    public String getRelatedAppId() {
        return relatedAppId;
    }

    public void setRelatedAppId(String relatedAppId) {
        this.relatedAppId = relatedAppId;
    }

    public JSONObject json() {
        JSONObject jsonSection = new JSONObject();
        // sectionType must be set before calling json, because name() is called without a null
        // check.
        jsonSection.put("sectionType", this.getSectionType().name());
        jsonSection.put("lastEdit", this.getLastEdit());
        if (this.getRelatedAppId() != null) {
            jsonSection.put("relatedAppId", this.getRelatedAppId());
        }
        // Pages set to null are written as an empty array, which fromJson reads back.
        JSONArray jsonPages = new JSONArray();
        if (this.getPages() != null) {
            for (Page page : this.getPages()) {
                jsonPages.put(page.json());
            }
        }
        jsonSection.put("pages", jsonPages);
        return jsonSection;
    }

    public static Section fromJson(JSONObject json) {
        Section section = new Section();
        // valueOf throws IllegalArgumentException for a string matching no SectionType constant;
        // getString, getLong and getJSONArray throw JSONException when their key is missing.
        section.setSectionType(SectionType.valueOf(json.getString("sectionType")));
        section.setLastEdit(json.getLong("lastEdit"));
        // The null default keeps relatedAppId null when the key is absent, mirroring json, which
        // omits the key for a null id.
        section.setRelatedAppId(json.optString("relatedAppId", null));
        List<Page> pages = new ArrayList<>();
        for (Object jsonPage : json.getJSONArray("pages")) {
            pages.add(Page.fromJson((JSONObject) jsonPage));
        }
        section.setPages(pages);
        return section;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Section section = (Section) o;

        if (lastEdit != section.lastEdit) return false;
        if (sectionType != section.sectionType) return false;
        if (pages != null ? !pages.equals(section.pages) : section.pages != null) return false;
        return relatedAppId != null ? relatedAppId.equals(section.relatedAppId) : section.relatedAppId == null;

    }

    @Override
    public int hashCode() {
        int result = sectionType != null ? sectionType.hashCode() : 0;
        // Folds the 64-bit lastEdit into an int by XORing its high and low halves, so 2^32 + 5
        // gives 1 ^ 5 = 4.
        result = 31 * result + (int) (lastEdit ^ (lastEdit >>> 32));
        result = 31 * result + (pages != null ? pages.hashCode() : 0);
        result = 31 * result + (relatedAppId != null ? relatedAppId.hashCode() : 0);
        return result;
    }
}
