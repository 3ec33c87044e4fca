/*
 * Plain mutable holder with public fields and no behavior. Every field starts at zero or null.
 */
package unnamed;

/**
 * One pushed message: the content it announces and the item that "View" opens.
 */
public final class PushMessage {
	public int scid;
	public int softId;
	public long newLastId;
	public String newContent;
	public int zhuiType;
	public int zhuiId;
}
