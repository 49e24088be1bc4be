package com.ixvelia.utils.upload.svc;

/**
 * What saveFiles reports for one part: its file name, the directory it was written to and whether
 * the write succeeded.
 */
public class UploadFeedback {
	private String filename;
	private String destination;
	/**
	 * Starts as false, so feedback whose write never completed reports failure. The setter still
	 * accepts null.
	 */
	private Boolean success = false;
	
	public String getFilename() { return filename; }
	public void setFilename(String filename) { this.filename = filename; }
	
	public String getDestination() { return destination; }
	public void setDestination(String destination) { this.destination = destination; }
	
	public Boolean getSuccess() { return success; }
	public void setSuccess(Boolean success) { this.success = success; }
}
