/*
 * Binds FriendDynamic objects to two row layouts, chosen per item by getItemViewType.
 * getViewTypeCount reports two types, so the ListView only recycles a row into a position of the
 * same type. That is what lets getView cast convertView's tag to the matching holder. A new row
 * caches its child views in a holder stored as the view tag. Every bind then resets the shown
 * texts, so content from a recycled row does not carry over. Avatars are requested through the
 * activity's image loader at one fixed square size.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.component.LayoutImageView;
import cn.ralrotra.client3198490.component.RoundImageView;
import cn.ralrotra.client3198490.view.WeShopFriendDynamicView;

import java.util.ArrayList;

/**
 * Friends' dynamics: a dynamic with pictures gets an image row, the others a text row with the
 * text they quote.
 */
public final class FriendDynamicAdapter extends BaseAdapter {
	private WeShopFriendDynamicView view;
	private BaseActivity activity;
	private ArrayList items;
	/**
	 * The value AppUtils.dpToPx gives for 40, computed once. It is used as both the width and the
	 * height of every avatar request.
	 */
	private int avatarSize;

	public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, ArrayList items) {
		this.view = view;
		this.activity = activity;
		this.items = items;
		avatarSize = AppUtils.dpToPx(activity, 40);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final int getViewTypeCount() {
		// getItemViewType must only return values below this count, here 0 and 1.
		return 2;
	}

	@Override
	public final int getItemViewType(int position) {
		// For example, a dynamic with three pictures is type 1, the image row, and one with no
		// pictures is type 0, the text row.
		return ((FriendDynamic) items.get(position)).images.size() > 0 ? 1 : 0;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		FriendDynamic dynamic = (FriendDynamic) items.get(position);
		if (getItemViewType(position) == 1) {
			FriendDynamicImageViewHolder holder;
			if (convertView == null) {
				// Inflated with a null parent, so the layout root's own layout parameters are not
				// applied and the ListView supplies its own.
				convertView = LayoutInflater.from(activity).inflate(R.layout.weshop_friend_dynamic_image_item, null);
				holder = new FriendDynamicImageViewHolder(view);
				holder.avatarView = (RoundImageView) convertView.findViewById(R.id.dynamic_avatar);
				holder.nameView = (TextView) convertView.findViewById(R.id.dynamic_name);
				holder.timeView = (TextView) convertView.findViewById(R.id.dynamic_time);
				holder.contentView = (TextView) convertView.findViewById(R.id.dynamic_content);
				holder.imagesLayout = (LinearLayout) convertView.findViewById(R.id.dynamic_images);
				holder.pictureView = (LayoutImageView) convertView.findViewById(R.id.dynamic_pictures);
				holder.footerLayout = (LinearLayout) convertView.findViewById(R.id.dynamic_footer);
				holder.iconView = (ImageView) convertView.findViewById(R.id.dynamic_icon);
				holder.likeCountView = (TextView) convertView.findViewById(R.id.dynamic_count);
				convertView.setTag(holder);
			} else {
				// The cast holds because the ListView only recycles a row into a position of the
				// same view type, and type 1 rows always carry a FriendDynamicImageViewHolder.
				holder = (FriendDynamicImageViewHolder) convertView.getTag();
			}
			loadAvatar(dynamic, holder.avatarView);
			holder.nameView.setText(dynamic.userName);
			holder.timeView.setText(dynamic.time);
			holder.contentView.setText(dynamic.content);
			holder.pictureView.setImageResource(activity, dynamic.images);
			holder.likeCountView.setText(String.valueOf(dynamic.likeCount));
		} else {
			FriendDynamicTextViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(R.layout.weshop_friend_dynamic_text_item, null);
				holder = new FriendDynamicTextViewHolder(view);
				holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.dynamic_left);
				holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.dynamic_right);
				holder.avatarView = (RoundImageView) convertView.findViewById(R.id.dynamic_avatar);
				holder.nameView = (TextView) convertView.findViewById(R.id.dynamic_name);
				holder.timeView = (TextView) convertView.findViewById(R.id.dynamic_time);
				holder.contentView = (TextView) convertView.findViewById(R.id.dynamic_content);
				holder.textView = (TextView) convertView.findViewById(R.id.dynamic_text);
				holder.iconView = (ImageView) convertView.findViewById(R.id.dynamic_icon);
				holder.countView = (TextView) convertView.findViewById(R.id.dynamic_count);
				convertView.setTag(holder);
			} else {
				holder = (FriendDynamicTextViewHolder) convertView.getTag();
			}
			loadAvatar(dynamic, holder.avatarView);
			holder.nameView.setText(dynamic.userName);
			holder.timeView.setText(dynamic.time);
			holder.contentView.setText(dynamic.content);
			holder.textView.setText(dynamic.text);
			// Hides the quoted text when it is empty. The VISIBLE branch matters too: without it,
			// a recycled row that had hidden its text would stay hidden for a dynamic that has
			// text.
			holder.textView.setVisibility(dynamic.text.equals("") ? View.GONE : View.VISIBLE);
			holder.countView.setText(String.valueOf(dynamic.likeCount));
		}
		return convertView;
	}

	/**
	 * Builds a sized avatar address with buildImageUrl and passes it to the activity's shared
	 * image loader, together with activity.defaultImage and the same size for width and height.
	 */
	private void loadAvatar(FriendDynamic dynamic, ImageView avatar) {
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, dynamic.avatarUrl, avatarSize, avatarSize),
				avatar, activity.defaultImage, avatarSize, avatarSize, null, 0);
	}
}
