package com.dallarix.utils.url;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Each call opens a new connection, reads the whole response line by line and returns the lines in
 * order.
 */
public class URLReader {
	/**
	 * Returns all the lines in an html file 
	 * @param url The url
	 * @return A list of Strings, each string representing a line of the html
	 * @throws UncheckedIOException When the url is malformed or cannot be opened or read
	 */
	public List<String> getHTMLLines(String url) {
		List<String> htmlLines = new ArrayList<String>();
		try {
			URL websiteUrl = new URL(url);
			try (BufferedReader in = new BufferedReader(new InputStreamReader(websiteUrl.openStream()))) {
				String inputLine;
				while ((inputLine = in.readLine()) != null)
					htmlLines.add(inputLine);
			}

		} catch (IOException e) {
			// A failed open or read reaches the caller, rather than an empty or partial page.
			throw new UncheckedIOException(e);
		}
		return htmlLines;


	}
	
	
	/**
	 * Get the html from the given url 
	 * @param url The url
	 * @return The html
	 */
	public String getHTMLAsString(String url) {
		StringBuilder strBuilder = new StringBuilder();
		List<String> htmlLines = getHTMLLines(url);
		htmlLines.forEach(line -> {
			// readLine drops line terminators, so lines are joined with no separator: "a" and "b"
			// become "ab".
			strBuilder.append(line);
		});
		return strBuilder.toString();
	}

}
