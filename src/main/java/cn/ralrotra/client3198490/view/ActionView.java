/*
 * Drives a request-and-render loop. init and performAction each show the progress dialog and start
 * the same ActionRunner on a new thread for currentAction. On success, handleSuccess moves the
 * answer into data and posts showForm to the UI thread. showForm rebuilds the whole form from data
 * each time, and its submit buttons get ActionClickListeners that carry the form's submit item.
 * The helper classes reach the fields through static accessors.
 */
package cn.ralrotra.client3198490.view;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.net.URLEncoder;
import java.util.ArrayList;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import unnamed.ActionChoiceListener;
import unnamed.ActionClickListener;
import unnamed.ActionForm;
import unnamed.ActionFormRunnable;
import unnamed.ActionImagePickListener;
import unnamed.ActionImageResultListener;
import unnamed.ActionItem;
import unnamed.ActionLaunchClickListener;
import unnamed.ActionRunner;
import unnamed.CheckBoxItemView;
import unnamed.CommentInputView;
import unnamed.ImageViewClickListener;
import unnamed.LabelPair;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.SourceInfo;
import unnamed.TextLengthWatcher;
import unnamed.TopicItemView;

/**
 * An action run on the server (ActionRunner) and the form it answers with: its title and message,
 * its topics (picture and button), options to tick, a comment of at most 140 characters with a
 * picture picked from the device, and the button that submits it with the ticked options, the
 * comment and the picture. A failed status offers its actions, a retry and close; an error offers
 * retry and exit.
 */
public class ActionView extends ScrollView {
	/**
	 * Created with the view, so it belongs to the thread that builds it; handleSuccess posts
	 * through it from the worker thread.
	 */
	public Handler handler = new Handler();
	private BaseActivity activity;
	private ActionItem currentAction;
	private ActionForm response;
	private ActionForm data;
	private boolean finished;
	private LoadingDialog progressDialog;
	private Runnable actionRunnable;
	private LinearLayout form;
	/**
	 * The ticked-option rows of the form on screen, rebuilt by every showForm.
	 */
	private ArrayList<CheckBoxItemView> options = new ArrayList<CheckBoxItemView>();
	private CommentInputView commentInput;
	private Uri imageUri;

	public ActionView(Context context) {
		super(context);
	}

	/** Runs the action and shows the form it answers with. */
	public void init(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		currentAction = action;
		progressDialog = LoadingDialog.create(activity);
		actionRunnable = new ActionRunner(this);
		form = new LinearLayout(activity);
		form.setOrientation(LinearLayout.VERTICAL);
		// The padding is 16 raw pixels, not dp.
		form.setPadding(16, 16, 16, 16);
		addView(form);
		BaseActivity.setActivityResultListener(activity, new ActionImageResultListener(this));
		progressDialog.show();
		new Thread(actionRunnable).start();
	}

	/** Submits the form through the item's action, with the form's values and the extra data. */
	public static void performAction(ActionView view, BaseActivity activity, ActionItem item, String extra) {
		// Ticked option values are joined by commas in row order: ticking the first and third of
		// the values a, b and c gives 'a,c'.
		StringBuilder values = new StringBuilder();
		for (CheckBoxItemView option : view.options) {
			if (option.checkBox.isChecked()) {
				values.append(values.length() == 0 ? "" : ",").append(((LabelPair) option.checkBox.getTag()).value);
			}
		}
		// Without a comment box, the comment is sent empty.
		String comment = view.commentInput == null ? "" : view.commentInput.input.getText().toString();
		// Each part is URL-encoded and always present: with nothing ticked, no comment and no
		// picture, only the extra has content, as '&Options=&Comment=&Image=&Extra=' followed by
		// it.
		item.extraParams = "&Options=" + URLEncoder.encode(values.toString()) + "&Comment=" + URLEncoder.encode(comment)
				+ "&Image=" + URLEncoder.encode(view.imageUri == null ? "" : view.imageUri.toString())
				+ "&Extra=" + URLEncoder.encode(extra);
		// The item replaces the current action before the same runnable is started again.
		view.currentAction = item;
		view.progressDialog.show();
		new Thread(view.actionRunnable).start();
	}

	/** The action succeeded (on its thread): its answer becomes the form shown. */
	public static void handleSuccess(ActionView view) {
		// data keeps this answer for showForm even if response is set again before the post runs.
		view.data = view.response;
		view.handler.post(new ActionFormRunnable(view));
	}

	public void showForm() {
		// Everything from the previous form is dropped, including a picked picture, so a new form
		// never submits old values.
		form.removeAllViews();
		options.clear();
		commentInput = null;
		imageUri = null;
		activity.setHeaderTitle(data.title, null);
		TextView message = new TextView(activity);
		message.setText(data.message);
		message.setTextSize(16);
		form.addView(message);
		for (SourceInfo topic : data.topics) {
			TopicItemView item = new TopicItemView(this, activity);
			TextView title = new TextView(activity);
			title.setText(topic.title);
			item.topLayout.addView(title);
			// Each topic shows the app icon, and the topic's click listener receives the topic.
			item.image.setImageResource(R.drawable.icon);
			item.image.setOnClickListener(new ImageViewClickListener(this, topic));
			if (topic.action != null) {
				item.button.setText(topic.action.title);
				item.button.setOnClickListener(new ActionLaunchClickListener(activity, topic.action));
			} else {
				// A topic without an action gets no button.
				item.button.setVisibility(GONE);
			}
			form.addView(item);
		}
		for (String[] option : data.options) {
			CheckBoxItemView item = new CheckBoxItemView(this, activity);
			item.checkBox.setText(option[0]);
			item.checkBox.setTag(new LabelPair(this, option[0], option[1]));
			options.add(item);
			form.addView(item);
		}
		// A comment box appears only with a submit item; a form that has a comment but no submit
		// gets neither box nor button.
		if (data.comment && data.submit != null) {
			commentInput = new CommentInputView(this, activity);
			commentInput.input.addTextChangedListener(new TextLengthWatcher(this, commentInput));
			// The counter text starts as 0 followed by the str_1e string.
			commentInput.counter.setText(0 + getResources().getString(R.string.str_1e));
			commentInput.icon.setImageResource(R.drawable.icon);
			commentInput.icon.setOnClickListener(new ActionImagePickListener(this));
			commentInput.button.setText(data.submit.title);
			commentInput.button.setOnClickListener(new ActionClickListener(this, data.submit));
			form.addView(commentInput);
		} else if (data.submit != null) {
			Button submit = new Button(activity);
			submit.setText(data.submit.title);
			submit.setOnClickListener(new ActionClickListener(this, data.submit));
			form.addView(submit);
		}
	}

	/** A failed status: its actions, a retry unless it forbids it, and close. */
	public void showResult(LoadResult result) {
		// One slot per action, one for retry unless it is disabled, and one for close: 2 actions
		// give [a0, a1, retry, close], or [a0, a1, close] without retry.
		CharSequence[] labels = new CharSequence[result.actions.size() + (result.retryDisabled ? 1 : 2)];
		for (int i = 0; i < result.actions.size(); i++) {
			labels[i] = result.actions.get(i).title;
		}
		if (!result.retryDisabled) {
			labels[result.actions.size()] = activity.getString(R.string.btn_retry);
		}
		labels[labels.length - 1] = activity.getString(R.string.btn_close);
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(labels, new ActionChoiceListener(this, result, labels)).show();
	}

	public static BaseActivity getActivity(ActionView view) {
		return view.activity;
	}

	public static ActionItem getCurrentAction(ActionView view) {
		return view.currentAction;
	}

	public static ActionForm getResponse(ActionView view) {
		return view.response;
	}

	public static ActionForm setResponse(ActionView view, ActionForm response) {
		return view.response = response;
	}

	public static ActionForm getData(ActionView view) {
		return view.data;
	}

	public static CommentInputView getCommentInput(ActionView view) {
		return view.commentInput;
	}

	public static Uri setImageUri(ActionView view, Uri imageUri) {
		return view.imageUri = imageUri;
	}

	public static boolean setFinished(ActionView view, boolean finished) {
		return view.finished = finished;
	}

	public static LoadingDialog getProgressDialog(ActionView view) {
		return view.progressDialog;
	}

	public static Runnable getActionRunnable(ActionView view) {
		return view.actionRunnable;
	}
}
