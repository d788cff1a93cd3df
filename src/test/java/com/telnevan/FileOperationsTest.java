/*
 * Checks that read adds ".txt" to its path and turns CRLF into LF, ending every line, including
 * the last, with a newline.
 */
package com.telnevan;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileOperationsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readAddsTxtAndEndsEachLineWithNewline() throws Exception {
		FileWriter writer = new FileWriter(new File(folder.getRoot(), "cmd.txt"));
		// A CRLF line and an unterminated last line are both inputs read must normalise.
		writer.write("a\r\nb");
		writer.close();
		assertEquals("a\nb\n", new FileOperations().read(folder.getRoot() + "/cmd"));
	}
}
