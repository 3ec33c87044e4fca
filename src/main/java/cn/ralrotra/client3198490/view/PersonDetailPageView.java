/*
 * Shows one person's page: a title, a contact button and a pull-to-refresh list of items drawn by
 * PersonDetailAdapter. init builds the views once and shows the page it is given at once. reload
 * shows the progress dialog and runs the shared loader Runnable on a new thread. showDetailPage
 * posts show back onto the handler's thread after setDetail has stored the new page. showResult
 * closes the loading state and offers a status's actions as a dialog list. The static accessors
 * let the loader and listeners share the private fields.
 */
package cn.ralrotra.client3198490.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.component.PullListView;
import unnamed.ActionItem;
import unnamed.ContactButtonClickListener;
import unnamed.ContactMenuClickListener;
import unnamed.HtmlPage;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.PersonDetailAdapter;
import unnamed.PersonDetailCallback;
import unnamed.PersonDetailListener;
import unnamed.PersonDetailLoader;
import unnamed.PersonDetailShowRunnable;

/**
 * A person's page: the title, a contact button offering the page's contact actions (call,
 * message) when it has any, and the person's posts (PersonDetailAdapter). Pulling the list down
 * loads the page again (PersonDetailLoader); a failed load offers the status's actions and a
 * retry, an error offers retry and exit.
 */
public class PersonDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem item;
	private HtmlPage detail;
	private boolean loading;
	/**
	 * Bound to the thread that creates the view; showDetailPage posts to it so that show, which
	 * touches views, runs there.
	 */
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	private Runnable loader;
	private TextView titleView;
	private Button contactButton;
	private PullListView listView;
	/**
	 * The adapter is built over this very list, so show refills it in place rather than replacing
	 * it; a new list here would leave the adapter showing the old one.
	 */
	private ArrayList items = new ArrayList();
	private PersonDetailAdapter adapter;

	public PersonDetailPageView(Context context) {
		super(context);
	}

	/**
	 * Must run before reload or showResult, which use progressDialog and loader created here.
	 */
	public void init(BaseActivity activity, ActionItem action, HtmlPage page) {
		this.activity = activity;
		this.item = action;
		this.detail = page;
		setOrientation(VERTICAL);
		progressDialog = LoadingDialog.create(activity);
		loader = new PersonDetailLoader(this);
		titleView = new TextView(activity);
		titleView.setTextSize(20);
		titleView.setPadding(16, 16, 16, 16);
		addView(titleView);
		contactButton = new Button(activity);
		contactButton.setText(R.string.person_contact);
		contactButton.setOnClickListener(new ContactButtonClickListener(this));
		addView(contactButton);
		listView = new PullListView(activity);
		listView.setOnRefreshListener(new PersonDetailListener(this));
		adapter = new PersonDetailAdapter(this, activity, items);
		listView.setAdapter(adapter);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Called directly, not posted, so the first page is drawn before init returns.
		show(page.title);
	}

	/** Shows the page in detail: its title, its contact button and its posts. */
	public void show(String title) {
		titleView.setText(title);
		// Reads the stored detail, so setDetail must have stored the new page before show runs; a
		// page whose status has no actions hides the button entirely.
		contactButton.setVisibility(detail.status.actions.size() > 0 ? VISIBLE : GONE);
		items.clear();
		items.addAll(detail.items);
		// Needed after refilling the shared list, or the list view keeps drawing the old rows.
		adapter.notifyDataSetChanged();
		// Runs after every show, once the rows are refreshed.
		new PersonDetailCallback(this).onCallback();
	}

	/** The page is loaded (on the loading thread): shows it. */
	public static void showDetailPage(PersonDetailPageView view, BaseActivity activity, String title) {
		// The title is carried to the UI thread with the Runnable; the page content itself comes
		// from the detail field at the time the Runnable runs.
		view.handler.post(new PersonDetailShowRunnable(view, title));
	}

	/** Loads the page again. */
	public static void reload(PersonDetailPageView view, BaseActivity activity) {
		view.progressDialog.show();
		// The one loader instance is started on a new thread for every reload.
		new Thread(view.loader).start();
	}

	/**
	 * Offers a status's actions (the contact actions, or those of a failed load), a retry unless
	 * the status forbids it, and cancel.
	 */
	public void showResult(BaseActivity activity, LoadResult result) {
		loading = false;
		progressDialog.dismiss();
		// Same layout as a failed-load menu: with 1 contact action and retry allowed the labels
		// are [action0, retry, cancel]; with retry disabled they are [action0, cancel].
		CharSequence[] labels = new CharSequence[result.actions.size() + (result.retryDisabled ? 1 : 2)];
		for (int i = 0; i < result.actions.size(); i++) {
			labels[i] = result.actions.get(i).title;
		}
		if (!result.retryDisabled) {
			labels[result.actions.size()] = activity.getString(R.string.btn_retry);
		}
		// Cancel always fills the last slot, whatever precedes it.
		labels[labels.length - 1] = activity.getString(R.string.cn_cancel);
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(labels, new ContactMenuClickListener(this, result, activity, labels)).show();
	}

	public static BaseActivity getActivity(PersonDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getItem(PersonDetailPageView view) {
		return view.item;
	}

	public static HtmlPage getDetail(PersonDetailPageView view) {
		return view.detail;
	}

	public static HtmlPage setDetail(PersonDetailPageView view, HtmlPage detail) {
		return view.detail = detail;
	}

	public static boolean isLoading(PersonDetailPageView view) {
		return view.loading;
	}

	public static boolean setLoading(PersonDetailPageView view, boolean loading) {
		return view.loading = loading;
	}

	public static Handler getHandler(PersonDetailPageView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(PersonDetailPageView view) {
		return view.progressDialog;
	}

	public static Runnable getLoader(PersonDetailPageView view) {
		return view.loader;
	}
}
