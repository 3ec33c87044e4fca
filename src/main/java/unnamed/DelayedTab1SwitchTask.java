/*
 * Runs after the delay that TabOneClickListener sets, and switches the detail page to tab 1. It
 * swaps the two label colors and builds the tab 1 adapter from the binder's data if none exists
 * yet. It then attaches that adapter to the list view, dismisses the progress dialog the listener
 * showed, and marks tab 1 as current.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeiboDetailPageView;

final class DelayedTab1SwitchTask
  implements Runnable
{
  private TabOneClickListener listener;

  DelayedTab1SwitchTask(TabOneClickListener listener)
  {
    this.listener = listener;
  }

  public final void run()
  {
    WeiboDetailPageView.getTab2Label(this.listener.binder.pageView).setTextColor(this.listener.binder.pageView.getResources().getColor(2131230816));
    WeiboDetailPageView.getTab1Label(this.listener.binder.pageView).setTextColor(this.listener.binder.pageView.getResources().getColor(2131230817));
    // The tab 1 adapter is built once and then reused. With no tab 1 data or no entries, no
    // adapter is built and the list is left empty.
    if (WeiboDetailPageView.getTab1Adapter(this.listener.binder.pageView) == null)
    {
      if (this.listener.binder.data.tab1 != null)
      {
        if (this.listener.binder.data.tab1.entries.size() > 0)
        {
          WeiboDetailPageView.setTab1Adapter(this.listener.binder.pageView, new DetailListAdapter(this.listener.binder.pageView, this.listener.binder.activity, this.listener.binder.data.tab1.entries));
          if (this.listener.binder.data.tab1.footer != null)
          {
            // The adapter holds the entries list itself, so this header row is appended to
            // data.tab1.entries. The footer is then recorded on the page view.
            WeiboDetailPageView.getTab1Adapter(this.listener.binder.pageView).items.add(new SectionHeaderItem(WeiboDetailPageView.getActivity(this.listener.binder.pageView).getString(2131165326)));
            WeiboDetailPageView.setTabFooter(this.listener.binder.pageView, this.listener.binder.data.tab1.footer);
          }
        }
      }
    }
    WeiboDetailPageView.getListView(this.listener.binder.pageView).setAdapter(WeiboDetailPageView.getTab1Adapter(this.listener.binder.pageView));
    WeiboDetailPageView.getProgressDialog(this.listener.binder.pageView).dismiss();
    // Once this is set, TabOneClickListener ignores further taps on the tab 1 label.
    WeiboDetailPageView.setCurrentTab(this.listener.binder.pageView, (byte)1);
  }
}
