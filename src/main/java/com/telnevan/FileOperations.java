/*
 * Reads a text file, named by the given name plus .txt, into one string with a newline after each
 * line; an open or read error prints a stack trace and returns null.
 */
package com.telnevan;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class FileOperations {
	
	public String read(String fname){
		BufferedReader br = null;
		String response = null;
		try {
			StringBuffer output = new StringBuffer();
			String fpath = fname + ".txt";
			String sCurrentLine;
			br = new BufferedReader(new FileReader(fpath));
			while ((sCurrentLine = br.readLine()) != null) {
				output.append(sCurrentLine + "\n");
			}
			response = output.toString();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (br != null) br.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return response;
  }

}
