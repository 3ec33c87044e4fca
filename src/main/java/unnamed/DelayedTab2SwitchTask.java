/*
 * Runs after the delay that TabTwoClickListener sets, and switches the detail page to tab 2. It
 * swaps the two label colors and builds the tab 2 adapter from the binder's data if none exists
 * yet. It then attaches that adapter to the list view, dismisses the progress dialog the listener
 * showed, and marks tab 2 as current.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeiboDetailPageView;

final class DelayedTab2SwitchTask
  implements Runnable
{
  private TabTwoClickListener listener;

  DelayedTab2SwitchTask(TabTwoClickListener listener)
  {
    this.listener = listener;
  }

  public final void run()
  {
    WeiboDetailPageView.getTab1Label(this.listener.binder.pageView).setTextColor(this.listener.binder.pageView.getResources().getColor(2131230816));
    WeiboDetailPageView.getTab2Label(this.listener.binder.pageView).setTextColor(this.listener.binder.pageView.getResources().getColor(2131230817));
    // The tab 2 adapter is built once and then reused. With no tab 2 data or no entries, no
    // adapter is built and the list is left empty.
    if (WeiboDetailPageView.getTab2Adapter(this.listener.binder.pageView) == null)
    {
      if (this.listener.binder.data.tab2 != null)
      {
        if (this.listener.binder.data.tab2.entries.size() > 0)
        {
          WeiboDetailPageView.setTab2Adapter(this.listener.binder.pageView, new DetailListAdapter(this.listener.binder.pageView, this.listener.binder.activity, this.listener.binder.data.tab2.entries));
          if (this.listener.binder.data.tab2.footer != null)
          {
            // The adapter holds the entries list itself, so this header row is appended to
            // data.tab2.entries. The footer is then recorded on the page view.
            WeiboDetailPageView.getTab2Adapter(this.listener.binder.pageView).items.add(new SectionHeaderItem(WeiboDetailPageView.getActivity(this.listener.binder.pageView).getString(2131165326)));
            WeiboDetailPageView.setTabFooter(this.listener.binder.pageView, this.listener.binder.data.tab2.footer);
          }
        }
      }
    }
    WeiboDetailPageView.getListView(this.listener.binder.pageView).setAdapter(WeiboDetailPageView.getTab2Adapter(this.listener.binder.pageView));
    WeiboDetailPageView.getProgressDialog(this.listener.binder.pageView).dismiss();
    // Once this is set, the tab 2 listener's current-tab check sees tab 2 as active.
    WeiboDetailPageView.setCurrentTab(this.listener.binder.pageView, (byte)2);
  }
}
