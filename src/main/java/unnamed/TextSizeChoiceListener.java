/*
 * Applies a choice from the text size dialog: it saves the style, closes the dialog and reloads
 * the content.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The text size chosen in TextSizeMenuListener's dialog (small, medium, large in that order): it
 * is stored as the matching text appearance style and the content is shown in it.
 */
final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
	private TextSizeMenuListener listener;

	TextSizeChoiceListener(TextSizeMenuListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The dialog index maps straight into this array. For example, which 1 stores
		// TextAppearance_Medium, and an index above 2 throws.
		int[] styles = { android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium,
				android.R.style.TextAppearance_Large };
		// commit writes the preference synchronously, so the reload below already reads the new
		// size.
		listener.contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit().putInt("txtSize", styles[which]).commit();
		listener.contentView.dialog.dismiss();
		// run() is called directly, so the reload happens on this click's thread and not on a new
		// one.
		new ContentLoadHtmlTask(listener.contentView).run();
	}
}
