/*
 * Highlights the selected grid entry and returns the previously selected one to the normal color.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3198490.view.CListGridView;

public final class ItemSelectionListener implements AdapterView.OnItemSelectedListener {
  private CListGridView view;
  /**
   * Color to restore on the previously selected view; it is 0 until the first selection, then the
   * normal color resource.
   */
  private int normalColor;
  private View selectedView;

  public ItemSelectionListener(CListGridView view) {
    this.view = view;
    this.normalColor = 0;
    this.selectedView = null;
  }

  public void onItemSelected(AdapterView adapterView, View view, int position, long id) {
    try {
      if (this.selectedView != null) {
        this.selectedView.setBackgroundColor(this.normalColor);
      }
      // The resource is reread on every selection before the new view is highlighted; any
      // exception, such as a null view, is swallowed.
      this.normalColor = this.view.getResources().getColor(2131230813);
      this.selectedView = view;
      view.setBackgroundColor(view.getResources().getColor(2131230815));
    } catch (Exception e) {
    }
  }
  public void onNothingSelected(AdapterView adapterView) {
    // The remembered view keeps its reference after being restored.
    if (this.selectedView != null)
      this.selectedView.setBackgroundColor(normalColor);
  }
}
