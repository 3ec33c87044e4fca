/*
 * Lists the device's image albums: showAlbums inflates the album-cover layout into this view and
 * gives its list an AlbumAdapter over the albums WeShopAlbumView.loadAlbums reads. The picks
 * passed in stay on the view, and getSelectedPics hands them on.
 */
package cn.ralrotra.client3198490.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import unnamed.AlbumAdapter;

/**
 * The phone's albums with their covers and photo counts; opening one shows its photos to pick
 * from, keeping the photos picked so far.
 */
public class WeShopAlbumCoverView extends LinearLayout {
	private ArrayList selectedPics;

	public WeShopAlbumCoverView(Context context) {
		super(context);
	}

	public void showAlbums(BaseActivity activity, ArrayList selectedPics) {
		this.selectedPics = selectedPics;
		// Inflating with this view as root attaches the layout's children here, which the
		// findViewById on the next line depends on.
		LayoutInflater.from(activity).inflate(R.layout.weshop_album_cover, this);
		((ListView) findViewById(R.id.album_cover_list)).setAdapter(new AlbumAdapter(this, WeShopAlbumView.loadAlbums(activity), activity));
	}

	public static ArrayList getSelectedPics(WeShopAlbumCoverView view) {
		return view.selectedPics;
	}
}
