import org.json.JSONObject;

import section.model.Page;
import section.model.Section;
import section.model.SectionType;

/** Builds a section of two pages, prints its JSON, reads it back and prints whether it is equal. */
public class Example {
    public static void main(String[] args) {
        Section section = new Section();
        section.setSectionType(SectionType.TEXT);
        // The edit time is part of the JSON text, so it goes through the round trip too.
        section.setLastEdit(System.currentTimeMillis());
        for (String title : new String[] {"Intro", "Notes"}) {
            Page page = new Page();
            page.setTitle(title);
            page.setContent("Text of " + title);
            section.addPage(page);
        }
        String text = section.json().toString();
        System.out.println(text);
        // Prints true only if the section read back from the printed text equals the one built
        // above.
        System.out.println(Section.fromJson(new JSONObject(text)).equals(section));
    }
}
