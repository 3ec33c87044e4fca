/*
 * Binder subclass that keeps a final reference to the service it was made with, readable from the
 * same package.
 */
package unnamed;

import android.os.Binder;

import cn.ralrotra.client3198490.CheckNewService;

/**
 * What CheckNewService hands to the clients that bind to it: the service itself.
 */
public final class ServiceBinder extends Binder {
	final CheckNewService service;

	public ServiceBinder(CheckNewService service) {
		this.service = service;
	}
}
