/*
 * DetailItem subclass whose constructor only sets the inherited title field.
 */
package unnamed;

/**
 * A header row of a detail page's list, showing only its title (the "More" row that loads the
 * next page).
 */
public class SectionHeaderItem extends DetailItem {
	public SectionHeaderItem(String title) {
		this.title = title;
	}
}
