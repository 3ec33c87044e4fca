package unnamed;

/**
 * Posted by ContentLoadTask after a successful load: shows the page just loaded.
 */
final class ContentLoadedRunnable implements Runnable {
	private ContentLoadTask task;

	ContentLoadedRunnable(ContentLoadTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		this.task.contentView.showPage();
	}
}
