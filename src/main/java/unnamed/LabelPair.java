/*
 * Holder pairing a label string with its value; both public fields are set by the constructor.
 */
package unnamed;

import cn.ralrotra.client3198490.view.ActionView;

public final class LabelPair {     
	public String label;
	public String value;
	
	public LabelPair(ActionView actionView, String label, String value) {
		this.label = label;
		this.value = value;
	}
}
