/*
 * Lists the two kinds a section can take: TEXT or GALLERY.
 */
package section.model;

public enum SectionType {
    TEXT,
    GALLERY
}
