/*
 * Fills a detail page view from one DetailData result. It binds the main item's author, body,
 * image or quoted reply, description and two tab labels, then the list for whichever tab is
 * current, then the reply, forward and share buttons. The click listeners it creates keep a
 * reference to this binder and read its activity, data and page view later. The tab labels are
 * wired to TabOneClickListener and TabTwoClickListener, which build their own tab's list on
 * demand.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeiboDetailPageView;

public final class DetailPageBinder implements Runnable
{
  /**
   * These three fields are package-private so the listeners created below can reach them through
   * the binder.
   */
  final BaseActivity activity;
  final DetailData data;
  final WeiboDetailPageView pageView;
  public DetailPageBinder(WeiboDetailPageView pageView, DetailData data, BaseActivity activity)
  {
    this.pageView = pageView;
    this.data = data;
    this.activity = activity;
  }

  public final void run()
  {
    // With no data nothing is bound, not even the share button.
    if (this.data == null)
      return;
    if (this.data.item != null)
    {
      DetailItem item = this.data.item;
      if (item.author != null)
      {
        // With an empty thumbnail URL the avatar view is left untouched and gets no click
        // listener. The same holds for an empty name below.
        if (!item.author.avatarThumbnailUrl.equals(""))
        {
          // The same 48 dp size is used for the URL request and for the loaded image's dimensions.
          int size = AppUtils.dpToPx(this.activity, 48.0F);
          WeiboDetailPageView.getActivity(this.pageView).imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, item.author.avatarThumbnailUrl, size, size), WeiboDetailPageView.getAvatarView(this.pageView), WeiboDetailPageView.getActivity(this.pageView).defaultImage, size, size, null, 0);
          WeiboDetailPageView.getAvatarView(this.pageView).setOnClickListener(new ProfileClickListener(this, item));
        }
        if (!item.author.name.equals(""))
        {
          WeiboDetailPageView.getNameView(this.pageView).setText(item.author.name);
          WeiboDetailPageView.getNameView(this.pageView).setOnClickListener(new NameClickListener(this, item));
        }
        // This check sits inside the author check, so an item without an author never renders its
        // body segments into the text view.
        if ((item.segments != null) && (item.segments.size() != 0))
          WeiboDetailPageView.populateItems(this.pageView, item.segments, WeiboDetailPageView.getTextView(this.pageView));
      }
      // Three exclusive layouts. If the item has its own image, the big image is shown. If it has
      // no image and no reply, both areas are hidden. Otherwise the reply area shows the
      // quoted reply.
      if ((item.image != null) && (!item.image.url.equals("")))
      {
        WeiboDetailPageView.getBigImageView(this.pageView).setVisibility(View.VISIBLE);
        WeiboDetailPageView.getReplyLayout(this.pageView).setVisibility(View.GONE);
        // The big image uses 150 dp for both the request and the display size.
        int size = AppUtils.dpToPx(this.activity, 150.0F);
        WeiboDetailPageView.getActivity(this.pageView).imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, item.image.url, size, size), WeiboDetailPageView.getBigImageView(this.pageView), WeiboDetailPageView.getActivity(this.pageView).defaultImage, size, size, null, 0);
        WeiboDetailPageView.getBigImageView(this.pageView).setOnClickListener(new ImageSourceClickListener(this, item));
      }
      else if (item.reply == null)
      {
        WeiboDetailPageView.getReplyLayout(this.pageView).setVisibility(View.GONE);
        WeiboDetailPageView.getBigImageView(this.pageView).setVisibility(View.GONE);
      }
      else
      {
        WeiboDetailPageView.getReplyLayout(this.pageView).setVisibility(View.VISIBLE);
        WeiboDetailPageView.getBigImageView(this.pageView).setVisibility(View.GONE);
        if (item.reply != null)
        {
          DetailItem reply = item.reply;
          // Unlike the main item, the reply's author is used without a null check, so a reply must
          // carry an author.
          if (!reply.author.name.equals(""))
          {
            WeiboDetailPageView.getReplyNameView(this.pageView).setVisibility(View.VISIBLE);
            WeiboDetailPageView.getReplyNameView(this.pageView).setText(reply.author.name);
            WeiboDetailPageView.getReplyNameView(this.pageView).setOnClickListener(new ReplyNameClickListener(this, reply));
          }
          else
            WeiboDetailPageView.getReplyNameView(this.pageView).setVisibility(View.GONE);
          if ((reply.segments != null) && (reply.segments.size() != 0))
          {
            WeiboDetailPageView.getReplyTextView(this.pageView).setVisibility(View.VISIBLE);
            WeiboDetailPageView.populateItems(this.pageView, reply.segments, WeiboDetailPageView.getReplyTextView(this.pageView));
          }
          else
            WeiboDetailPageView.getReplyTextView(this.pageView).setVisibility(View.GONE);
          // Same rule as for the main item: a null image or an empty URL hides the reply image.
          if ((reply.image != null) && (!reply.image.url.equals("")))
          {
            WeiboDetailPageView.getReplyImageView(this.pageView).setVisibility(View.VISIBLE);
            int size = AppUtils.dpToPx(this.activity, 150.0F);
            WeiboDetailPageView.getActivity(this.pageView).imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, reply.image.url, size, size), WeiboDetailPageView.getReplyImageView(this.pageView), WeiboDetailPageView.getActivity(this.pageView).defaultImage, size, size, null, 0);
            WeiboDetailPageView.getReplyImageView(this.pageView).setOnClickListener(new ThumbnailClickListener(this, reply));
          }
          else
            WeiboDetailPageView.getReplyImageView(this.pageView).setVisibility(View.GONE);
          // The count text is the resource string followed directly by the number. With a string S
          // and 7 replies it reads S7, while the tab labels below insert a colon, as in S:7.
          WeiboDetailPageView.getReplyCountView(this.pageView).setText(WeiboDetailPageView.getActivity(this.pageView).getString(2131165219) + reply.replyCount);
          WeiboDetailPageView.getLikeCountView(this.pageView).setText(WeiboDetailPageView.getActivity(this.pageView).getString(2131165218) + reply.likeCount);
        }
      }
      // An empty description leaves the view's existing text as it is.
      if (!item.description.equals(""))
        WeiboDetailPageView.getDescriptionView(this.pageView).setText(item.description);
      // The listener on the first label builds and shows the tab 1 list. The listener on the
      // second label does the same for tab 2.
      WeiboDetailPageView.getTab1Label(this.pageView).setText(WeiboDetailPageView.getActivity(this.pageView).getString(2131165218) + ":" + item.likeCount);
      WeiboDetailPageView.getTab1Label(this.pageView).setOnClickListener(new TabOneClickListener(this));
      // Only the tab 2 label's color is set here; the tab 1 label keeps its current color.
      WeiboDetailPageView.getTab2Label(this.pageView).setTextColor(this.pageView.getResources().getColor(2131230816));
      WeiboDetailPageView.getTab2Label(this.pageView).setText(WeiboDetailPageView.getActivity(this.pageView).getString(2131165219) + ":" + item.replyCount);
      WeiboDetailPageView.getTab2Label(this.pageView).setOnClickListener(new TabTwoClickListener(this));
    }
    // Each run builds a fresh adapter for the tab that is already current, unlike the delayed tab
    // tasks, which reuse an existing one. Any other tab value leaves the list alone.
    switch (WeiboDetailPageView.getCurrentTab(this.pageView))
    {
    case 1:
      if ((this.data.tab1 != null) && (this.data.tab1.entries.size() > 0))
      {
        WeiboDetailPageView.setTab1Adapter(this.pageView, new DetailListAdapter(this.pageView, this.activity, this.data.tab1.entries));
        // Because the adapter holds data.tab1.entries itself, the header row is appended to that
        // list.
        if (this.data.tab1.footer != null)
          WeiboDetailPageView.getTab1Adapter(this.pageView).items.add(new SectionHeaderItem(WeiboDetailPageView.getActivity(this.pageView).getString(2131165326)));
        WeiboDetailPageView.getListView(this.pageView).setAdapter(WeiboDetailPageView.getTab1Adapter(this.pageView));
        // This is called after setAdapter so the height is measured from the new rows.
        this.pageView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.pageView));
      }
      break;
    case 2:
      if ((this.data.tab2 != null) && (this.data.tab2.entries.size() > 0))
      {
        WeiboDetailPageView.setTab2Adapter(this.pageView, new DetailListAdapter(this.pageView, this.activity, this.data.tab2.entries));
        if (this.data.tab2.footer != null)
        {
          WeiboDetailPageView.getTab2Adapter(this.pageView).items.add(new SectionHeaderItem(WeiboDetailPageView.getActivity(this.pageView).getString(2131165326)));
          // The footer is recorded on the page view, as the delayed tab tasks also do.
          WeiboDetailPageView.setTabFooter(this.pageView, this.data.tab2.footer);
        }
        WeiboDetailPageView.getListView(this.pageView).setAdapter(WeiboDetailPageView.getTab2Adapter(this.pageView));
        this.pageView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.pageView));
      }
      break;
    default:
      break;
    }
    // The reply and forward buttons each get a DetailActionClickListener only when their info is
    // present; otherwise the button keeps any earlier listener.
    if (this.data.replyInfo != null)
      WeiboDetailPageView.getReplyButton(this.pageView).setOnClickListener(new DetailActionClickListener(this, this.data.replyInfo));
    if (this.data.forwardInfo != null)
      WeiboDetailPageView.getForwardButton(this.pageView).setOnClickListener(new DetailActionClickListener(this, this.data.forwardInfo));
    // The share button is wired even when data.item is null.
    WeiboDetailPageView.getShareButton(this.pageView).setOnClickListener(new WeiboShareClickListener(this));
  }
}
