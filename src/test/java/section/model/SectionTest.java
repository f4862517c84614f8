/*
 * Checks that Section converts to and from JSON and manages its page list, using JUnit 4 tests
 * built on shared helpers: page and section build fixtures, roundTrip turns a section into text
 * and parses it back, and each test checks equality, omitted keys, addPage results or thrown
 * exceptions.
 */
package section.model;

import static org.junit.Assert.*;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class SectionTest {
    private static Page page(String title, String content) {
        Page page = new Page();
        page.setTitle(title);
        page.setContent(content);
        return page;
    }

    /**
     * Every fixture has the same fixed lastEdit and two pages, the second with null content, so
     * equality and null handling are both tested.
     */
    private static Section section(SectionType type, String relatedAppId) {
        Section section = new Section();
        section.setSectionType(type);
        section.setLastEdit(1700000000000L);
        section.setRelatedAppId(relatedAppId);
        section.addPage(page("Intro", "Hello"));
        section.addPage(page("Notes", null));
        return section;
    }

    private static Section roundTrip(Section section) {
        // Going through toString and a new JSONObject makes the copy depend only on the text, not
        // on the objects held by the first JSONObject.
        return Section.fromJson(new JSONObject(section.json().toString()));
    }

    @Test
    public void roundTripGivesEqualSection() {
        for (SectionType type : SectionType.values()) {
            Section original = section(type, "app-1");
            Section copy = roundTrip(original);
            assertEquals(original, copy);
            assertEquals(original.hashCode(), copy.hashCode());
        }
        Section noApp = section(SectionType.TEXT, null);
        assertFalse(noApp.json().has("relatedAppId"));
        assertNull(roundTrip(noApp).getRelatedAppId());
        Section otherPage = section(SectionType.TEXT, null);
        // Changes only the second page's content, so the sections can differ only through page
        // comparison.
        otherPage.getPages().set(1, page("Notes", "changed"));
        assertNotEquals(noApp, otherPage);
    }

    @Test
    public void addPageFailsOnlyWhenPagesIsNull() {
        Section section = new Section();
        assertTrue(section.addPage(page("Intro", "Hello")));
        assertEquals(1, section.getPages().size());
        section.setPages(null);
        assertFalse(section.addPage(page("Intro", "Hello")));
        section.setSectionType(SectionType.TEXT);
        // Expects json to write an empty pages array even when the page list is null.
        assertEquals(0, section.json().getJSONArray("pages").length());
    }

    @Test
    public void fromJsonRejectsMissingPagesAndUnknownType() {
        JSONObject json = section(SectionType.TEXT, null).json();
        json.remove("pages");
        assertThrows(JSONException.class, () -> Section.fromJson(json));
        JSONObject unknown = section(SectionType.TEXT, null).json().put("sectionType", "NONE");
        assertThrows(IllegalArgumentException.class, () -> Section.fromJson(unknown));
    }
}
