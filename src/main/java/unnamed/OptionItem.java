package unnamed;

import cn.ralrotra.client3198490.OptionListActivity;

public final class OptionItem {
	int type = 0;
	String text = "";

    public OptionItem(OptionListActivity activity, String str, int type) {
		this.text = str;
		this.type = type;
	}
	
}
