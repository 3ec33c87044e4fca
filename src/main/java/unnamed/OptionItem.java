/*
 * Pairs a display text with a type number. OptionListAdapter uses the type both as the row id and
 * to choose the row's click handler.
 */
package unnamed;

import cn.ralrotra.client3198490.OptionListActivity;

public final class OptionItem {
	int type = 0;
	String text = "";

    public OptionItem(OptionListActivity activity, String text, int type) {
		this.text = text;
		this.type = type;
	}
	
}
