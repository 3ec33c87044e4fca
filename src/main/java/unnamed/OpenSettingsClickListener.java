/*
 * Opens LocalSettingsActivity, with no extras, when the view is clicked, starting it from the
 * activity held by the option list adapter.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3198490.LocalSettingsActivity;

final class OpenSettingsClickListener
  implements View.OnClickListener
{
  private OptionListAdapter adapter;

  OpenSettingsClickListener(OptionListAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View view)
  {
    Intent intent = new Intent(adapter.activity, LocalSettingsActivity.class);
    adapter.activity.startActivity(intent);
  }
}
