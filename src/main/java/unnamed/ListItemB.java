package unnamed;

/**
 * The "loading more" cell at the end of a list of image items.
 */
public class ListItemB extends ImageItem {
}
