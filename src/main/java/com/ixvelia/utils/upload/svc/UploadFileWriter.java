/*
 * Writes a byte array to a path, creating missing parent directories, and handles an existing file
 * by a one-letter mode. In backup mode that file is renamed with a timestamp suffix, otherwise it
 * is deleted, before the bytes are written. The result is true only when the write and close
 * succeed.
 */
package com.ixvelia.utils.upload.svc;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UploadFileWriter {
	private final Log log = LogFactory.getLog(getClass());
	public static final String BACKUP_EXISTING = "B";
	public static final String OVERWRITE_EXISTING = "O";
	
	public Boolean writeFile(String fileName, byte[] bytes, String strExisting) {
		if(bytes != null && bytes.length != 0) {

			// An empty mode counts as overwrite, and any mode other than B, compared ignoring
			// case, deletes an existing file.
			if(strExisting.isEmpty()) {
				strExisting = OVERWRITE_EXISTING;
			}
			
			
			FileOutputStream fos;
			File fileNew = new File(fileName);			
			fileNew.getParentFile().mkdirs();
			
			try {
				log.info("Canonical : " + fileNew.getCanonicalPath()) ;
				log.info("Absolute  : " + fileNew.getAbsolutePath());
				
				if(fileNew.exists()) {
					if(strExisting.equalsIgnoreCase(BACKUP_EXISTING)) {
						// Only a dot in the last path segment counts, so a dot in a directory name
						// is never taken for the extension's.
						int dotIndex = fileName.lastIndexOf(".") > Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\')) ? fileName.lastIndexOf(".") : -1;
						// E.g. /data/Report.PDF is moved to /data/Report-<yyyy-MM-dd-HH-mm-ss>.pdf
						// with the extension lowercased, while dir.v1/readme only gets the stamp
						// appended.
						String pathWithoutExtension = dotIndex >= 0 ? fileName.substring(0, dotIndex) : fileName;
						String extension = dotIndex >= 0 ? "." + this.extractFileExtension(fileName) : "";
						String newFileName = pathWithoutExtension + "-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date()) + extension; 
						if(fileNew.renameTo(new File(newFileName))) {
							if(log.isInfoEnabled()) {
								log.info(fileNew.getName() + " renamed to " + newFileName);
							}
						}else {
							// A failed rename is only logged, and the write below still proceeds
							// on the original path.
							if(log.isErrorEnabled()) {
								log.error("Unable to rename file " + fileNew.getName() + " to " + newFileName);
							}
						}
						
					}else {
						
						fileNew.delete();
					}
				}
				
				fos = new FileOutputStream(fileNew);
				try {
					fos.write(bytes);
				} finally {
					fos.close();
				}
				return true;
				
			} catch (FileNotFoundException e) {
				log.error(e.getMessage());
			} catch (IOException e) {
				log.error(e.getMessage());
			}
			
		}	
		return false;
	}
	
	/**
	 * Takes the lowercased text after the last dot, or the whole name when none exists.
	 */
	private String extractFileExtension(String fileName) {
		String strExt = "";
		if(fileName != null && fileName.trim().length() > 0) {			
			strExt = fileName.substring(fileName.lastIndexOf(".")+1, fileName.length());
			strExt = strExt.toLowerCase().trim();
		}
		
		return strExt;
	}
}
