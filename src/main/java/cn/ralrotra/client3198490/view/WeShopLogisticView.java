/*
 * Shows parcel tabs and the chosen parcel's details, with LogisticItemClickListener doing the
 * fetching. bind creates one listener for the opening action and fires it at once, and updateItems
 * gives each drawn tab its own listener over the same item list. Results come back through
 * updateItems, which redraws the tabs, and through showInfo, which fills the carrier, waybill and
 * step rows. The progress dialog shown in bind, the Handler and the activity are handed out
 * through the static getters so the listeners can use them.
 */
package cn.ralrotra.client3198490.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import unnamed.ActionItem;
import unnamed.LogisticInfo;
import unnamed.LogisticItemClickListener;

/**
 * An order's logistics (action type 200022; its ActionParam names the order): a tab per parcel
 * (the action's own), and the carrier, waybill and steps of the chosen parcel, fetched when its
 * tab is chosen.
 */
public class WeShopLogisticView extends LinearLayout {
	private BaseActivity activity;
	private Handler handler = new Handler();
	private ProgressDialog progressDialog;
	private int selectedIndex;
	private LinearLayout tabsView;
	private TextView companyView;
	private TextView numberView;
	private LinearLayout stepsView;

	public WeShopLogisticView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.weshop_logistic, this);
		tabsView = (LinearLayout) findViewById(R.id.logistic_tabs);
		companyView = (TextView) findViewById(R.id.logistic_company);
		numberView = (TextView) findViewById(R.id.logistic_number);
		stepsView = (LinearLayout) findViewById(R.id.logistic_steps);
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.Loading));
		// The dialog is shown before the first fetch starts, and nothing in this class dismisses
		// it, so that is left to whoever takes it through getProgressDialog.
		progressDialog.show();
		// The first fetch starts from a one-item list holding just the opening action, and this
		// view itself is passed as the clicked View.
		ArrayList items = new ArrayList();
		items.add(action);
		new LogisticItemClickListener(this, items, action).onClick(this);
	}

	/** Draws a tab per item, the selected one marked; selectedIndex was the one chosen before. */
	public void updateItems(List items, int selectedIndex) {
		// The passed index stands only when no item is marked selected; otherwise the loop
		// replaces it with the last selected item's position. For example, items marked [false,
		// true, false] give 1.
		this.selectedIndex = selectedIndex;
		tabsView.removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			ActionItem item = (ActionItem) items.get(i);
			TextView tab = new TextView(activity);
			tab.setText(item.title);
			tab.setPadding(24, 16, 24, 16);
			tab.setSelected(item.selected);
			// One fixed ARGB color is used for the selected tab and another for all the rest.
			tab.setTextColor(item.selected ? 0xffe53935 : 0xff757575);
			tab.setOnClickListener(new LogisticItemClickListener(this, items, item));
			tabsView.addView(tab);
			if (item.selected) {
				this.selectedIndex = i;
			}
		}
	}

	/** Shows the chosen parcel's logistics. */
	public static void showInfo(WeShopLogisticView view, LogisticInfo info) {
		view.companyView.setText(info.company);
		// Every "#" in the string resource is replaced by the waybill number, not only the first.
		view.numberView.setText(view.activity.getString(R.string.logistic_number).replace("#", info.number));
		view.stepsView.removeAllViews();
		for (LogisticInfo.Step step : info.steps) {
			TextView row = new TextView(view.activity);
			row.setText(step.time + "\n" + step.text);
			row.setPadding(0, 12, 0, 12);
			view.stepsView.addView(row);
		}
	}

	public static BaseActivity getActivity(WeShopLogisticView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopLogisticView view) {
		return view.handler;
	}

	public static ProgressDialog getProgressDialog(WeShopLogisticView view) {
		return view.progressDialog;
	}

	public static int getSelectedIndex(WeShopLogisticView view) {
		return view.selectedIndex;
	}
}
