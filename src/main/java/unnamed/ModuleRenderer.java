/*
 * Rebuilds the layout on each render: all old views are removed, then one TextView per module is
 * added in list order, with a listener that launches that module.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;

/**
 * Shows a module page's native content: one row per module, which opens it when chosen.
 */
public final class ModuleRenderer {
	private LinearLayout layout;

	public ModuleRenderer(LinearLayout layout) {
		this.layout = layout;
	}

	public void render(ModulePage page, BaseActivity activity) {
		layout.removeAllViews();
		for (ActionItem module : page.modules) {
			TextView row = new TextView(activity);
			row.setText(module.title);
			row.setTextSize(18);
			// The text size is in sp and the padding is in pixels, so the padding does not scale
			// with screen density.
			row.setPadding(24, 24, 24, 24);
			row.setOnClickListener(new ActionLaunchClickListener(activity, module));
			layout.addView(row);
		}
	}
}
