/*
 * Sends an XML body by HTTP POST and returns the text of the first IntegrateMethodResult element
 * in the reply. The constructor opens and configures one HttpURLConnection. A subclass fills
 * requestBody, and then send() writes it and reads the reply through readResponse, which unwraps
 * gzip when the first two bytes match. close() then releases the connection and the writer.
 * Because close() nulls the connection, each instance serves a single send() call.
 */
package com.iflytek.aimovie.net;

import com.iflytek.aimovie.util.Logger;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import org.xmlpull.v1.XmlPullParser;

public abstract class XmlRequest {
	private String endpoint;
	private URL url;
	protected HttpURLConnection connection;
	protected OutputStreamWriter writer;
	protected String requestBody;
	
	/**
	 * If the URL is malformed or the connection cannot be opened, the error is only printed and
	 * connection stays null. openConnection does not contact the server, so nothing goes over the
	 * network here.
	 */
	public XmlRequest(String endpoint) {
		this.endpoint = endpoint;
		try {
			url = new URL(this.endpoint);
			connection = (HttpURLConnection) url.openConnection();
			connection.setDoOutput(true);
			connection.setDoInput(true);
			//允许输入流，即允许下载
			connection.setConnectTimeout(40000);
			//设定连接的超时值。如果不设置，将一直等待
			connection.setReadTimeout(60000);
			//设定从主机读取数据超时
			connection.setRequestProperty("Pragma", "no-cache");
			//设定请求不使用缓存
			connection.setRequestProperty("Cache-Control", "no-cache");

			// Accept-Encoding lets the server gzip the reply, which readResponse detects by its
			// header. Connection: close asks the server to drop the socket after this one
			// exchange.
			connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
			connection.setRequestProperty("Accept-Encoding", "gzip,deflate");
			connection.setRequestProperty("Connection", "close");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the whole body decoded as UTF-8, or an empty string if any step throws; result is
	 * set only after the loop ends.
	 */
	private static String readResponse(InputStream is) {
		String result = "";
		try {
			BufferedInputStream in = new BufferedInputStream(is);

			// peek at the first two bytes to detect the gzip magic number
			in.mark(2); 
			byte[] header = new byte[2]; 
			int bytesRead = in.read(header); 
			// Rewinding to the mark leaves the peeked bytes unconsumed, so both branches below
			// read the body from its first byte.
			in.reset();  
			// Example: the bytes 0x1f and 0x8b give (0x1f << 8) | 0x8b = 0x1f8b, the gzip magic
			// number. The mask stops the sign bit of 0x8b from spreading into the high bits.
			int headerData = (header[0] << 8) | header[1] & 0xff; 

			FilterInputStream inputStream = null; 
			// A bytesRead of -1 means the body is empty; it takes the plain branch and yields an
			// empty string.
			if (bytesRead != -1 && headerData == 0x1f8b) { 
				Logger.logInfo("interface", " use GZIPInputStream  ");
				inputStream = new GZIPInputStream(in); 
			} else { 
				Logger.logInfo("interface", " not use GZIPInputStream");
				inputStream = in; 
			}
			InputStreamReader isr = new InputStreamReader(inputStream, "utf-8");
			int i = 0;
			char buffer[] = new char[100];
			StringBuffer sb=new StringBuffer();
			// Reads in 100-char chunks until read returns -1 at the end of the stream.
			while ((i = isr.read(buffer)) > 0) {
				sb.append(buffer, 0, i);
			}
			result = sb.toString();
			in.close();
			isr.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Runs from send's finally block, so it runs whether or not the exchange succeeded.
	 */
	private void close() {
		this.url = null;
		if (connection != null) {
			connection.disconnect();
			connection = null;
		}
		if (writer != null) {
			try {
				writer.close();
				writer = null;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Returns the text of the first IntegrateMethodResult start tag, matched case-insensitively.
	 * It returns an empty string when the request fails, the reply does not parse, or no such tag
	 * appears.
	 */
	public final String send() {
		String soapText = "";
		try {
			writer = new OutputStreamWriter(connection.getOutputStream());
			writer.write(new String(requestBody.getBytes("UTF-8")));
			writer.flush();
			InputStream responseStream = connection.getInputStream();

			soapText = readResponse(responseStream);
		} catch (IOException e) {
			e.printStackTrace();
			
		} finally {
			close();
		}
		// Trimming removes any whitespace before the XML declaration, which must start the
		// document for the pull parser to accept it.
		soapText = soapText.trim();
		ByteArrayInputStream stream = new ByteArrayInputStream(soapText.getBytes());
		XmlPullParser xmlParser  = android.util.Xml.newPullParser();
        String xmlText = "";
        
        try
        {
        	xmlParser.setInput(stream, "UTF-8"); 
            for ( int eventType = xmlParser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xmlParser.next() )
            {
                switch(eventType)
                {
                case XmlPullParser.START_TAG:
                	String elementName = xmlParser.getName();
                	if (elementName.equalsIgnoreCase("IntegrateMethodResult")) {
                		// nextText reads the element's text content, and the method returns at
                		// once without parsing the rest.
                		return xmlParser.nextText();
                	}
                    break;
                }
            } 
        }
        catch (Exception e)
        {
        }
        
        return xmlText;
	}
	
}
