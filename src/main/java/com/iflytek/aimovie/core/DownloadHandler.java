/*
 * Runs on the looper of the thread that created it and turns DownloadThread's messages into UI
 * steps: 1 updates progress, 2 closes the progress dialog and installs the package, and 3 closes
 * it and calls the callback's dismiss.
 */
package com.iflytek.aimovie.core;

import android.os.Handler;
import android.os.Message;

final class DownloadHandler extends Handler 
{
	UpdateDialog owner = null;
	
    public DownloadHandler(UpdateDialog dialog) 
    {
    	owner = dialog;
    }

    public void handleMessage(Message msg) 
    {
        int what = msg.what;
        
        switch(what)
        {
        	case 1:
        		// Percent done from the shared counters; for example, 512000 of 2048000 bytes
        		// gives 25.0, which is shown as 25.
        		double downloaded = (double) (owner.downloadedBytes*100) / owner.totalSize;
        		owner.progressDialog.setProgress((int)downloaded);
        		break;
        		
        	case 2:
        		owner.progressDialog.dismiss();
        		UpdateDialog.installApk(owner);
        		break;

        	case 3:
        		// the download failed: the same notice as a failed update check
        		owner.progressDialog.dismiss();
        		owner.callback.dismiss();
        		break;
        }
    }
}
