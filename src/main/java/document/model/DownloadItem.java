/*
 * Holds a download entry's id, uri, tag and download uri, and toString prints all four on one
 * line.
 */
package document.model;

import app.io.StringUtils;

public final class DownloadItem
{
	/**
	 * Plain public fields with no checks, so any of the three strings may be null and prints as
	 * such.
	 */
	public int itemId;
	public String uri;
	public String tag;
	public String downloadUri;

	@Override
	public final String toString() {
		return StringUtils.format("Id:{0}, Uri:{1}, Tag:{2}, DownloadUri:{3}",
				this.itemId, this.uri, this.tag, this.downloadUri);
	}
}
