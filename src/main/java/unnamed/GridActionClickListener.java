/*
 * One listener is created per action row and bound to that row's ActionItem. A tap stores it as
 * the grid view's selected action first, because onActionSelected takes only the grid view and so
 * has to find the action there.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.CListGridView;

 /**
  * Handles a tap on an action row by storing that action on the grid view, then calling
  * onActionSelected.
  */
 final class GridActionClickListener implements View.OnClickListener {
	  private ActionItem action;
	  private ActionListAdapter adapter;

	  GridActionClickListener(ActionListAdapter adapter, ActionItem action)
	  {
	    this.adapter = adapter;
	    this.action = action;
	  }

	  @Override
	  public final void onClick(View view)
	  {
		CListGridView.setSelectedAction(this.adapter.gridView, this.action);
		CListGridView.onActionSelected(this.adapter.gridView);
	  }
	}
