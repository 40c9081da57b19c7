/*
 * Downloads the update package on a background thread into the file at the dialog's apkPath,
 * deleting any earlier file first. Each chunk read, up to 4096 bytes, is added to downloadedBytes
 * and posts message 1; the end of the stream posts 2. Any exception closes whatever streams were
 * opened and posts 3. downloadedBytes is written here and read by DownloadHandler on the handler's
 * thread.
 */
package com.iflytek.aimovie.core;

import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class DownloadThread extends Thread 
{
	private final String url;
	final UpdateDialog outer;
	
	DownloadThread(UpdateDialog updateDialog, String url) 
	{
		outer = updateDialog;
		this.url = url;
	}

	public final void run()
	{
		InputStream input = null;
		OutputStream output = null;
		try 
		{
	    	input = outer.openStream(url);
	    	File apkFile = new File(outer.apkPath);
	    	if (apkFile.exists())
	    		apkFile.delete();
	    	apkFile.createNewFile();
	    	output = new FileOutputStream(apkFile);
	    	
	    	byte buffer[] = new byte[4096];
			int uniteBytes = 0;
			
			while ((uniteBytes = input.read(buffer))!=-1) 
			{
				output.write(buffer, 0, uniteBytes);
				outer.downloadedBytes += uniteBytes;
	    		Message message = new Message();
	    		message.what = 1;
	    		outer.handler.sendMessage(message);
			}
			
    		Message message = new Message();
    		message.what = 2;
    		outer.handler.sendMessage(message);
			output.flush();
			output.close();
			input.close();
		} 
		catch (Exception exception) 
		{
			try
			{
				if (output != null)
					output.close();
				if (input != null)
					input.close();
			}
			catch (IOException e)
			{
			}
			// A failure while closing is ignored, so message 3 is still sent.
			outer.handler.sendEmptyMessage(3);
		}
    }
}
