package unnamed;

/**
 * The "loading more" row at the end of a list of content items.
 */
public class ListItemA extends ContentItem {
}
