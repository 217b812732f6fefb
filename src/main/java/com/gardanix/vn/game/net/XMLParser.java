/*
 * Covers the network and DOM steps for reading XML: getXmlFromUrl downloads the text,
 * getDomElement parses it and getValue pulls single values out of the parsed elements. They run in
 * that order, and the first one blocks on the network, so it must not run on the UI thread.
 */
package com.gardanix.vn.game.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Fetches an XML document over HTTP and reads values out of its elements.
 */
public class XMLParser {

	/**
	 * Returns the body of an HTTP GET of url, read as UTF-8.
	 */
	public String getXmlFromUrl(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		// Connecting and reading are each limited to 5 seconds; exceeding either throws an
		// IOException to the caller.
		conn.setConnectTimeout(5 * 1000);
		conn.setReadTimeout(5 * 1000);
		try {
			// An HTTP error status makes getInputStream throw, so an error page is never returned
			// as text.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			in.close();
			// The bytes are always decoded as UTF-8, whatever the server or the XML declaration
			// says.
			return out.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}

	/**
	 * Parses xml into a DOM document.
	 */
	public Document getDomElement(String xml) throws ParserConfigurationException, SAXException,
			IOException {
		DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		// Malformed text throws SAXException.
		return builder.parse(new InputSource(new StringReader(xml)));
	}

	/**
	 * Returns the text of the first element named tag inside item, or "" when there is none.
	 */
	public String getValue(Element item, String tag) {
		// getElementsByTagName searches all descendants, not only direct children, and the first
		// match in document order wins.
		NodeList nl = item.getElementsByTagName(tag);
		if (nl.getLength() == 0) {
			return "";
		}
		// getTextContent joins the text of the element and of all its descendants, for example "3"
		// for an element holding only 3.
		return nl.item(0).getTextContent();
	}
}
