/*
 * Builds an ActionItem from the push message's fields and launches it with ActionLauncher, then
 * finishes the alert activity, which receives the launch as its context.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.AlarmAlert;

/**
 * The pushed content's View: the pushed item opens (ZhuiType is its action type, ZhuiID its id
 * and, as a list action carries it, its ChannelId, SCID its zone) and the alert closes.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
	private AlarmAlert activity;
	private PushMessage pushMessage;

	public ConfirmClickListener(AlarmAlert activity, PushMessage pushMessage) {
		this.activity = activity;
		this.pushMessage = pushMessage;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ActionItem action = new ActionItem();
		action.type = this.pushMessage.zhuiType;
		action.actionId = this.pushMessage.zhuiId;
		action.sourceId = String.valueOf(this.pushMessage.zhuiId);
		// One zhuiId fills actionId, sourceId as text and the ChannelId parameter; for id 42
		// sourceId is "42" and actionParam is "&ChannelId=42".
		action.actionParam = "&ChannelId=" + this.pushMessage.zhuiId;
		action.zid = this.pushMessage.scid;
		action.title = this.pushMessage.newContent;
		ActionLauncher.launch(this.activity, action, null);
		this.activity.finish();
	}
}
