/*
 * Builds the evaluation form for one action and holds its state for the listener and handler
 * classes, which reach it through the static accessors. bind inflates the layout and wires the
 * character counter, the picture and submit listeners and the activity-result handler. It also
 * seeds the picked list with its album entry and reads the phone's albums. Submission relies on
 * two methods here: isReadyToSubmit decides whether there is anything to send, and getQueryParams
 * builds the parameters with the score.
 */
package cn.ralrotra.client3198490.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import unnamed.ActionItem;
import unnamed.AlbumItem;
import unnamed.WeShopEvaluationActivityResultHandler;
import unnamed.WeShopEvaluationCharCounter;
import unnamed.WeShopEvaluationDismissListener;
import unnamed.WeShopEvaluationPicClickListener;
import unnamed.WeShopEvaluationSubmitClickListener;
import unnamed.WeShopPicPreviewAdapter;

/**
 * Evaluating an order's item, or confirming an order's receipt with a word (action type 200023;
 * its ActionParam names the order and the item, UseNativeApi tells an evaluation): the text (140
 * characters counted down), the score, photos picked from the phone's albums (action type
 * 200007; each is uploaded once picked) and the submit button.
 */
public class WeShopEvaluationView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem action;
	private View contentView;
	private EditText editText;
	private TextView charCounter;
	private RatingBar scoreBar;
	private View emptyView;
	private GridView picGridView;
	private View picsRowView;
	private InputMethodManager inputManager;
	/**
	 * Null until setPicAdapter is called; bind does not create it.
	 */
	private WeShopPicPreviewAdapter picAdapter;
	/** The picked photos, ending with the entry that opens the albums. */
	private ArrayList selectedPics = new ArrayList();
	/** The uploaded photos, one group each. */
	private ArrayList picGroups = new ArrayList();
	/** The phone's albums, the one with the newest photo first. */
	private ArrayList coverInfos;

	public WeShopEvaluationView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.action = action;
		LayoutInflater.from(activity).inflate(R.layout.weshop_evaluation, this);
		contentView = findViewById(R.id.evaluation_root);
		editText = (EditText) findViewById(R.id.evaluation_text);
		charCounter = (TextView) findViewById(R.id.evaluation_counter);
		scoreBar = (RatingBar) findViewById(R.id.evaluation_score);
		emptyView = findViewById(R.id.evaluation_pics_empty);
		picGridView = (GridView) findViewById(R.id.rl_pics);
		picsRowView = findViewById(R.id.evaluation_pics_row);
		inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		editText.addTextChangedListener(new WeShopEvaluationCharCounter(this));
		// The "#" in the counter string is replaced by 140, the full allowance shown before
		// anything is typed.
		charCounter.setText(activity.getString(R.string.str_1ae).replace("#", "140"));
		// bind seeds the list with this entry, so calling bind twice would add a second one.
		selectedPics.add(new AlbumItem());
		// The albums are read once, when the form is bound, on the calling thread.
		coverInfos = WeShopAlbumView.loadAlbums(activity);
		emptyView.setOnClickListener(new WeShopEvaluationPicClickListener(this));
		// The submit listener receives the action directly as well as the view.
		findViewById(R.id.evaluation_submit).setOnClickListener(new WeShopEvaluationSubmitClickListener(this, action));
		// Activity results for the host activity are passed to
		// WeShopEvaluationActivityResultHandler together with this view.
		BaseActivity.setActivityResultListener(activity, new WeShopEvaluationActivityResultHandler(this));
	}

	/** A receipt needs no words; an evaluation needs its text or a photo. */
	public static boolean isReadyToSubmit(WeShopEvaluationView view) {
		// Only uploaded photo groups count, not picked photos: an evaluation with empty text and
		// photos picked but no group yet is not ready. When useNativeApi is false, the check
		// passes at once.
		return !view.action.useNativeApi || view.editText.getText().length() > 0 || view.picGroups.size() > 0;
	}

	/** The parameters naming what is evaluated, with the score given. */
	public static String getQueryParams(WeShopEvaluationView view) {
		// The rating is cut down to an int, so 3.5 stars sends "&Score=3"; actionParam is used
		// exactly as given.
		return view.action.actionParam + "&Score=" + (int) view.scoreBar.getRating();
	}

	/** Shows a message with an OK button; call it on the UI thread. */
	public static void showError(WeShopEvaluationView view, Context context, String message) {
		// The dialog carries the app name as its title, and OK goes through
		// WeShopEvaluationDismissListener.
		new AlertDialog.Builder(context).setTitle(R.string.app_name).setMessage(message)
				.setPositiveButton(R.string.cn_ok, new WeShopEvaluationDismissListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopEvaluationView view) {
		return view.activity;
	}

	public static View getContentView(WeShopEvaluationView view) {
		return view.contentView;
	}

	public static EditText getEditText(WeShopEvaluationView view) {
		return view.editText;
	}

	public static TextView getCharCounter(WeShopEvaluationView view) {
		return view.charCounter;
	}

	public static InputMethodManager getInputManager(WeShopEvaluationView view) {
		return view.inputManager;
	}

	public static View getEmptyView(WeShopEvaluationView view) {
		return view.emptyView;
	}

	public static GridView getPicGridView(WeShopEvaluationView view) {
		return view.picGridView;
	}

	public static View getPicsRowView(WeShopEvaluationView view) {
		return view.picsRowView;
	}

	public static WeShopPicPreviewAdapter getPicAdapter(WeShopEvaluationView view) {
		return view.picAdapter;
	}

	public static WeShopPicPreviewAdapter setPicAdapter(WeShopEvaluationView view, WeShopPicPreviewAdapter adapter) {
		view.picAdapter = adapter;
		return adapter;
	}

	public static ArrayList getSelectedPics(WeShopEvaluationView view) {
		return view.selectedPics;
	}

	public static ArrayList setSelectedPics(WeShopEvaluationView view, ArrayList pics) {
		// Replaces the list reference itself; anything still holding the old list keeps the old
		// one.
		view.selectedPics = pics;
		return pics;
	}

	public static ArrayList getPicGroups(WeShopEvaluationView view) {
		return view.picGroups;
	}

	public static ArrayList getCoverInfos(WeShopEvaluationView view) {
		return view.coverInfos;
	}
}
