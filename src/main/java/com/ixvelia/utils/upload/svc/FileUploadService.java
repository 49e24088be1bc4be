/*
 * Contract for storing multipart uploads under a target path, reporting each file's outcome as
 * feedback.
 */
package com.ixvelia.utils.upload.svc;

import java.util.Set;

import org.springframework.util.MultiValueMap;
import org.springframework.web.multipart.MultipartFile;

public interface FileUploadService {
	public Set<UploadFeedback> saveFiles(MultiValueMap<String,MultipartFile> files, String path, boolean overWrite);	
}
