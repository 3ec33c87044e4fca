package unnamed;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeiboDetailPageView;

/**
 * Fills the detail page from one DetailData. It touches views throughout, so it has to run on the
 * UI thread.
 */
public final class DetailPageBinder implements Runnable
{
  final BaseActivity activity;
  final DetailData data;
  final WeiboDetailPageView pageView;
  public DetailPageBinder(WeiboDetailPageView paramWeiboDetailPageView, DetailData paramDetailData, BaseActivity paramBaseActivity)
  {
    pageView = paramWeiboDetailPageView;
    data = paramDetailData;
    activity = paramBaseActivity;
  }

  public final void run()
  {
    // A null result leaves the page as it was. The reply, forward and share buttons get no
    // listeners in that case.
    if (this.data == null)
      return;
    if (this.data.item != null)
    {
      DetailItem localDetailItem1 = this.data.item;
      if (localDetailItem1.author != null)
      {
        // The same 48 dp pixel size goes both to the image URL builder and to the loader, as width
        // and height.
        if (!localDetailItem1.author.avatarThumbnailUrl.equals(""))
        {
          int m = AppUtils.dpToPx(this.activity, 48.0F);
          WeiboDetailPageView.getActivity(this.pageView).imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, localDetailItem1.author.avatarThumbnailUrl, m, m), WeiboDetailPageView.getAvatarView(this.pageView), WeiboDetailPageView.getActivity(this.pageView).defaultImage, m, m, null, 0);
          WeiboDetailPageView.getAvatarView(this.pageView).setOnClickListener(new ProfileClickListener(this, localDetailItem1));
        }
        if (!localDetailItem1.author.name.equals(""))
        {
          WeiboDetailPageView.getNameView(this.pageView).setText(localDetailItem1.author.name);
          WeiboDetailPageView.getNameView(this.pageView).setOnClickListener(new NameClickListener(this, localDetailItem1));
        }
        // This check sits inside the author check, so an item without an author never renders its
        // body segments into the tab 1 container.
        if ((localDetailItem1.segments != null) && (localDetailItem1.segments.size() != 0))
          WeiboDetailPageView.populateItems(this.pageView, localDetailItem1.segments, WeiboDetailPageView.getTab1Container(this.pageView));
      }
      // Three exclusive layouts. If the item has its own image, the big image is shown. If it has
      // no image and no reply, both areas are hidden. Otherwise the placeholder area shows the
      // quoted reply.
      if ((localDetailItem1.image != null) && (!localDetailItem1.image.url.equals("")))
      {
        WeiboDetailPageView.getBigImageView(this.pageView).setVisibility(0);
        WeiboDetailPageView.getBigImagePlaceholder(this.pageView).setVisibility(8);
        int i = AppUtils.dpToPx(this.activity, 150.0F);
        WeiboDetailPageView.getActivity(this.pageView).imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, localDetailItem1.image.url, i, i), WeiboDetailPageView.getBigImageView(this.pageView), WeiboDetailPageView.getActivity(this.pageView).defaultImage, i, i, null, 0);
        WeiboDetailPageView.getBigImageView(this.pageView).setOnClickListener(new ImageSourceClickListener(this, localDetailItem1));
      }
      else if (localDetailItem1.reply == null)
      {
        WeiboDetailPageView.getBigImagePlaceholder(this.pageView).setVisibility(8);
        WeiboDetailPageView.getBigImageView(this.pageView).setVisibility(8);
      }
      else
      {
        WeiboDetailPageView.getBigImagePlaceholder(this.pageView).setVisibility(0);
        WeiboDetailPageView.getBigImageView(this.pageView).setVisibility(8);
        if (localDetailItem1.reply != null)
        {
          DetailItem localDetailItem2 = localDetailItem1.reply;
          // Each reply field sets its visibility in both branches, so the result does not depend
          // on what the views showed before.
          if (!localDetailItem2.author.name.equals(""))
          {
            WeiboDetailPageView.getReplyNameView(this.pageView).setVisibility(0);
            WeiboDetailPageView.getReplyNameView(this.pageView).setText(localDetailItem2.author.name);
            WeiboDetailPageView.getReplyNameView(this.pageView).setOnClickListener(new ReplyNameClickListener(this, localDetailItem2));
          }
          else
            WeiboDetailPageView.getReplyNameView(this.pageView).setVisibility(8);
          if ((localDetailItem2.segments != null) && (localDetailItem2.segments.size() != 0))
          {
            WeiboDetailPageView.getTab2Container(this.pageView).setVisibility(0);
            WeiboDetailPageView.populateItems(this.pageView, localDetailItem2.segments, WeiboDetailPageView.getTab2Container(this.pageView));
          }
          else
            WeiboDetailPageView.getTab2Container(this.pageView).setVisibility(8);
          if ((localDetailItem2.image != null) && (!localDetailItem2.image.url.equals("")))
          {
            WeiboDetailPageView.getReplyImageView(this.pageView).setVisibility(0);
            int m = AppUtils.dpToPx(this.activity, 150.0F);
            WeiboDetailPageView.getActivity(this.pageView).imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, localDetailItem2.image.url, m, m), WeiboDetailPageView.getReplyImageView(this.pageView), WeiboDetailPageView.getActivity(this.pageView).defaultImage, m, m, null, 0);
            WeiboDetailPageView.getReplyImageView(this.pageView).setOnClickListener(new ThumbnailClickListener(this, localDetailItem2));
          }
          else
            WeiboDetailPageView.getReplyImageView(this.pageView).setVisibility(8);
          // The counts follow the label string directly, with no separator. The tab labels below
          // put ":" between them.
          WeiboDetailPageView.getReplyCountView(this.pageView).setText(WeiboDetailPageView.getActivity(this.pageView).getString(2131165219) + localDetailItem2.replyCount);
          WeiboDetailPageView.getLikeCountView(this.pageView).setText(WeiboDetailPageView.getActivity(this.pageView).getString(2131165218) + localDetailItem2.likeCount);
        }
      }
      if (!localDetailItem1.description.equals(""))
        WeiboDetailPageView.getDescriptionView(this.pageView).setText(localDetailItem1.description);
      // The listener on the first label builds and shows the tab 1 list. The listener on the
      // second label does the same for tab 2.
      WeiboDetailPageView.getTab1Label(this.pageView).setText(WeiboDetailPageView.getActivity(this.pageView).getString(2131165218) + ":" + localDetailItem1.likeCount);
      WeiboDetailPageView.getTab1Label(this.pageView).setOnClickListener(new TabOneClickListener(this));
      // The second label starts in the colour that the switch tasks give the inactive label.
      WeiboDetailPageView.getTab2Label(this.pageView).setTextColor(this.pageView.getResources().getColor(2131230816));
      WeiboDetailPageView.getTab2Label(this.pageView).setText(WeiboDetailPageView.getActivity(this.pageView).getString(2131165219) + ":" + localDetailItem1.replyCount);
      WeiboDetailPageView.getTab2Label(this.pageView).setOnClickListener(new LoadingTabClickListener(this));
    }
    // Only the list of the tab already current is built here. The other list is built by its
    // switch task the first time that tab is selected.
    switch (WeiboDetailPageView.getCurrentTab(this.pageView))
    {
    case 1:
      if ((this.data.tab1 != null) && (this.data.tab1.entries.size() > 0))
      {
        WeiboDetailPageView.setTab1Adapter(this.pageView, new DetailListAdapter(this.pageView, this.activity, this.data.tab1.entries));
        // The adapter keeps the entries list it was given, so this adds the header row to
        // data.tab1.entries itself. Running again on the same data would add a second row.
        if (this.data.tab1.footer != null)
          WeiboDetailPageView.getTab1Adapter(this.pageView).items.add(new SectionHeaderItem(WeiboDetailPageView.getActivity(this.pageView).getString(2131165326)));
        WeiboDetailPageView.getListView(this.pageView).setAdapter(WeiboDetailPageView.getTab1Adapter(this.pageView));
        // Must follow setAdapter, so the height is taken from the new adapter's rows.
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
          WeiboDetailPageView.setTabFooter(this.pageView, this.data.tab2.footer);
        }
        WeiboDetailPageView.getListView(this.pageView).setAdapter(WeiboDetailPageView.getTab2Adapter(this.pageView));
        this.pageView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.pageView));
      }
      break;
    default:
      break;
    }
    // Reply and forward get listeners only when their info exists; otherwise they keep any
    // listener they already had. Share is always wired.
    if (this.data.replyInfo != null)
      WeiboDetailPageView.getReplyButton(this.pageView).setOnClickListener(new DetailActionClickListener(this, this.data.replyInfo));
    if (this.data.forwardInfo != null)
      WeiboDetailPageView.getForwardButton(this.pageView).setOnClickListener(new DetailActionClickListener(this, this.data.forwardInfo));
    WeiboDetailPageView.getShareButton(this.pageView).setOnClickListener(new ShareClickListener3(this));
  }
}
