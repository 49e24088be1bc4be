/*
 * Exercises FileUploadServiceImpl.saveFiles on multipart parts collected into a MultiValueMap.
 * Files are written into a JUnit temporary folder that is recreated for each test. The first test
 * checks which parts are written and what feedback comes back; the second checks overwrite against
 * backup when a file of the same name exists.
 */
package com.ixvelia.utils.upload.svc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.multipart.MultipartFile;

public class FileUploadServiceTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final FileUploadService service = new FileUploadServiceImpl();

	/**
	 * Parts with the same form name share a key, so the two docs parts arrive as one list entry.
	 */
	private Set<UploadFeedback> save(String path, boolean overWrite, MockMultipartFile... parts) {
		MultiValueMap<String, MultipartFile> files = new LinkedMultiValueMap<String, MultipartFile>();
		for(MockMultipartFile part : parts) {
			files.add(part.getName(), part);
		}
		return service.saveFiles(files, path, overWrite);
	}

	private String read(File dir, String name) throws Exception {
		return new String(Files.readAllBytes(new File(dir, name).toPath()));
	}

	@Test
	public void savesEachNonEmptyPart() throws Exception {
		// Each feedback destination is checked against this exact string, trailing slash included.
		String path = tmp.getRoot().getPath() + "/";
		Set<UploadFeedback> feedback = save(path, false,
				new MockMultipartFile("docs", "a.txt", "text/plain", "first".getBytes()),
				new MockMultipartFile("docs", "b.txt", "text/plain", "second".getBytes()),
				new MockMultipartFile("empty", "c.txt", "text/plain", new byte[0]),
				new MockMultipartFile("other", "../x/evil.txt", "text/plain", "evil".getBytes()));

		// Three of the four parts produce feedback because the zero-byte part is skipped.
		assertEquals(3, feedback.size());
		Set<String> names = new HashSet<String>();
		for(UploadFeedback each : feedback) {
			assertTrue(each.getSuccess());
			assertEquals(path, each.getDestination());
			names.add(each.getFilename());
		}
		// The ../x/ prefix is stripped, so evil.txt is written inside the folder rather than
		// outside it.
		assertEquals(new HashSet<String>(Arrays.asList("a.txt", "b.txt", "evil.txt")), names);
		assertEquals("first", read(tmp.getRoot(), "a.txt"));
		assertEquals("second", read(tmp.getRoot(), "b.txt"));
		assertEquals("evil", read(tmp.getRoot(), "evil.txt"));
		assertArrayEquals(new String[] { "a.txt", "b.txt", "evil.txt" }, sorted(tmp.getRoot()));
	}

	private static String[] sorted(File dir) {
		String[] names = dir.list();
		Arrays.sort(names);
		return names;
	}

	@Test
	public void existingFileIsReplacedOrKeptAsBackup() throws Exception {
		String path = tmp.getRoot().getPath() + "/";
		// With overWrite true, the second save replaces a.TXT in place and leaves a single file.
		save(path, true, new MockMultipartFile("f", "a.TXT", "text/plain", "old".getBytes()));
		save(path, true, new MockMultipartFile("f", "a.TXT", "text/plain", "new".getBytes()));
		assertArrayEquals(new String[] { "a.TXT" }, sorted(tmp.getRoot()));
		assertEquals("new", read(tmp.getRoot(), "a.TXT"));

		// With overWrite false, the existing file is kept under a name with a stamp of six
		// dash-separated numeric fields before a lower-cased extension, and the new content takes
		// the original name.
		save(path, false, new MockMultipartFile("f", "a.TXT", "text/plain", "newer".getBytes()));
		String[] names = sorted(tmp.getRoot());
		// The backup sorts first because '-' comes before '.'.
		assertEquals("a.TXT", names[1]);
		assertTrue(names[0], names[0].matches("a-\\d{4}-\\d\\d-\\d\\d-\\d\\d-\\d\\d-\\d\\d\\.txt"));
		assertEquals("newer", read(tmp.getRoot(), "a.TXT"));
		assertEquals("new", read(tmp.getRoot(), names[0]));

		// A dot in the folder name must not be taken as the file's extension: README has none, so
		// its backup gets the stamp with no suffix.
		File dotted = tmp.newFolder("my.files");
		save(dotted.getPath() + "/", false, new MockMultipartFile("f", "README", "text/plain", "one".getBytes()));
		save(dotted.getPath() + "/", false, new MockMultipartFile("f", "README", "text/plain", "two".getBytes()));
		names = sorted(dotted);
		assertEquals(2, names.length);
		assertEquals("two", read(dotted, "README"));
		// Here the backup sorts after README, since it shares that prefix and is longer.
		assertTrue(names[1], names[1].matches("README-\\d{4}-\\d\\d-\\d\\d-\\d\\d-\\d\\d-\\d\\d"));
		assertEquals("one", read(dotted, names[1]));
	}
}
