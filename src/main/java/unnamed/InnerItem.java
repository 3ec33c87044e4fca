/*
 * Java serialization of this object also writes group and selected, so both types must be
 * serializable for an intent to carry it.
 */
package unnamed;

import java.io.Serializable;

/**
 * Handed along with an action that was opened from an action group: BaseActivity then shows the
 * group's sub list (showSub) with the opened action selected. Intents carry it as "InnerItem".
 */
public class InnerItem implements Serializable {
	public boolean showSub;
	public ActionGroup group;
	public ActionItem selected;

	public InnerItem(boolean showSub, ActionGroup group, ActionItem selected) {
		this.showSub = showSub;
		this.group = group;
		this.selected = selected;
	}
}
