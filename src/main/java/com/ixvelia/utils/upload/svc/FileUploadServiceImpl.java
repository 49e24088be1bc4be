/*
 * Stores uploaded multipart files on disk and returns a feedback record per file. saveFiles walks
 * every file of every form field, skips null or empty ones, and passes each file's bytes to
 * writeFile, which delegates to a new UploadFileWriter. A file whose bytes cannot be read still
 * yields feedback naming it and the destination.
 */
package com.ixvelia.utils.upload.svc;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.MultiValueMap;
import org.springframework.web.multipart.MultipartFile;

@Service("FileUploadService")
public class FileUploadServiceImpl implements FileUploadService {
	private final Log log = LogFactory.getLog(getClass());
	
	@Override
	public Set<UploadFeedback> saveFiles(MultiValueMap<String, MultipartFile> files, String path, boolean overWrite) {
		Set<UploadFeedback> setFeedback = new HashSet<UploadFeedback>();
		for ( Map.Entry<String, List<MultipartFile>> entry : files.entrySet() ) {
		    for( MultipartFile file : entry.getValue() ) {
				if(file != null && !file.isEmpty()){					
					String fileName = file.getOriginalFilename();
					try {
						if(log.isInfoEnabled()) {
							log.info("Orig filename " + file.getOriginalFilename());
							log.info("Name          " + file.getName());						
						}
						// For example C:\docs\a.txt or ../x/a.txt reduces to a.txt, and a name
						// with no separator stays whole because -1 plus one is zero.
						if(fileName != null) {
							// keep only the last path segment so the upload cannot leave the target directory
							fileName = fileName.substring(Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\')) + 1);
						}
						setFeedback.add( writeFile(path, fileName, file.getBytes(), overWrite) );
						
					} catch (IOException e) {
						e.printStackTrace();
						UploadFeedback failed = new UploadFeedback();
						failed.setFilename(fileName);
						failed.setDestination(path);
						setFeedback.add(failed);
					}
				}		    	
		    }
		}
		
		return setFeedback;
	}
	
	/**
	 * Path and name are joined by plain concatenation, so path must end with a separator: /srv/up/
	 * plus a.txt gives /srv/up/a.txt.
	 */
	protected UploadFeedback writeFile(String path, String fileName, byte[] bytes, boolean overWrite) {
		UploadFeedback feedback = new UploadFeedback();
		UploadFileWriter writer = new UploadFileWriter();
		
		if(bytes != null && bytes.length > 0) {
			feedback.setSuccess(writer.writeFile(path + fileName, bytes, overWrite ? UploadFileWriter.OVERWRITE_EXISTING: UploadFileWriter.BACKUP_EXISTING ));
			feedback.setFilename(fileName);
			feedback.setDestination(path);
		}
		
		return feedback;
	}

}
