/*
 * Answers requests tagged with "core:" strings through Query, QueryBytes and QueryString, each
 * testing tags in turn and returning an int, a byte array or a string. The tags lead to file,
 * asset, image, battery, transfer and backup helpers. Local backup and restore open the system
 * folder picker and block in Wait until onActivityResult calls FinishWaiting. They then copy the
 * app's files directory to or from a "<app>.backup" folder through document nodes while advancing
 * a progress bar. Downloads and uploads run as async tasks held in slot lists whose indices act as
 * handles. SetActivity must run first, since most paths use mActivity or mAssets.
 */
package SelviTo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Keep;

import documents.DocumentNode;
import documents.SafDocumentNode;
import R.ContentQueryHelper;
import util.PathUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

@Keep
public class RaptCoreServices {

    /**
     * Set by SetActivity; supplies the content resolver, app directories, package info and UI
     * thread used throughout.
     */
    public Activity mActivity;

		AssetManager mAssets;

		/**
		 * Volatile so the polling loop in Wait sees the false that FinishWaiting writes from
		 * another thread.
		 */
		volatile boolean mWaiting = false;
		/**
		 * Read back by core:getresult. StartWaiting resets it to 0, onActivityResult sets 1 for an
		 * accepted pick, and a failed file copy during backup or restore sets it back to 0.
		 */
		int mWaitingResult = 0;

		public String mCommandLine = "";
		public String mVersion = "";
		/**
		 * Set to 10 just before each progress bar is shown, then replaced by the real file count
		 * once counting finishes.
		 */
		int mProgressMax = 0;

		public void FinishWaiting() { mWaiting = false; }

		/**
		 * The result is stored before mWaiting is cleared; because mWaiting is volatile, a thread
		 * that leaves Wait after seeing false also sees this result.
		 */
		public void FinishWaiting(int result) { mWaitingResult = result; mWaiting = false; }

		/**
		 * Counts regular files under directory at any depth, skipping the directories themselves;
		 * a plain file argument gives 0.
		 */
		public int CountFiles(File directory)
		{
				int ret = 0;
				if (directory.isDirectory())
				{
						// listFiles returns null on an I/O error, so such a directory simply
						// counts as empty.
						File[] files = directory.listFiles();
						if (files != null)
						{
								for (File f : files)
								{
										if (f.isFile()) ret ++;
										else if (f.isDirectory()) ret += CountFiles(f);
								}
						}
				}
				return ret;
		}

		/**
		 * Counts files in a document tree, using each child's MIME type to tell folders from
		 * files.
		 */
		public int CountFiles(DocumentNode directory)
		{
				int ret = 0;
				for (DocumentNode f : directory.listChildren())
				{
						// Every child is cast to SafDocumentNode, so a tree holding another
						// DocumentNode type throws here.
						SafDocumentNode s = (SafDocumentNode) f;

						String type = ContentQueryHelper.queryString(s.context, s.uri, DocumentsContract.Document.COLUMN_MIME_TYPE);

						// A directory MIME type or an empty or null type is treated as a possible
						// folder; it is entered only if isDirectory agrees, and otherwise it
						// counts as nothing.
						if (DocumentsContract.Document.MIME_TYPE_DIR.equals(type) || TextUtils.isEmpty(type))
						{
								if (f.isDirectory()) ret += CountFiles(f);
						}
						else
						{
								ret ++;
						}
				}
				return ret;
		}

		/**
		 * Mirrors a local directory into a document folder: subfolders become document folders and
		 * files become octet-stream documents of the same name, copied in 1 KB chunks. Each file
		 * advances the progress bar by one.
		 */
		public void BackupDirectory(File directory, DocumentNode target)
		{
				if (directory.isDirectory())
				{
						String[] childList = directory.list();
						File[] files = directory.listFiles();
						for (int i=0; i<files.length; i++)
						{
								Out("Backup: " + childList[i]);
								// Files are written straight into target; only subfolders get a
								// new document folder to recurse into.
								DocumentNode place = target;
								if (new File(directory, childList[i]).isDirectory())
								{
	 	    					SafDocumentNode s = (SafDocumentNode) target;
				        	Uri newDir = null;
				        	try { newDir = DocumentsContract.createDocument(s.context.getContentResolver(), s.uri, DocumentsContract.Document.MIME_TYPE_DIR, childList[i]); } catch (Exception documentException) { }
	        				// If the folder could not be created, place is null and the recursion
	        				// below receives no target.
	        				place = (newDir != null) ? new SafDocumentNode(s.context, newDir) : null;
								}

								BackupDirectory(new File(directory, childList[i]), place);
						}
				}
				else
				{
						String name = directory.getName();
     	    	SafDocumentNode where = (SafDocumentNode) target;
  	      Uri newFile = null;
					  // A creation failure is swallowed; place stays null and the copy below then
					  // fails into the catch.
					  try { newFile = DocumentsContract.createDocument(where.context.getContentResolver(), where.uri, "application/octet-stream", name); } catch (Exception documentException) { }
				    SafDocumentNode place = null;
				    if (newFile != null) place = new SafDocumentNode(where.context, newFile);

        	try (InputStream in = new FileInputStream(directory.getAbsolutePath());
     				    OutputStream out = mActivity.getContentResolver().openOutputStream(place.uri)) {
				        int read = -1;
				        byte[] buffer = new byte[1024];
				        while ((read = in.read(buffer)) > 0) out.write(buffer, 0, read);
				        out.flush();
        	}
        	catch (Exception fileException)
        	{
        		// A file left out of the backup makes core:getresult report 0.
        		Out("Backup FAIL " + name + "  --> " + fileException);
        		mWaitingResult = 0;
        	}

					// Placed after the catch, so a file that failed to copy still advances the bar
					// and the count still reaches mProgressMax.
					mProgressBar.incrementProgressBy(1);
				}
		}

		/**
		 * Deletes a document tree depth first: children, including nested folders, go before the
		 * node itself. Every delete failure is ignored.
		 */
		public void DeleteBackup(DocumentNode directory)
		{
						for (DocumentNode f : directory.listChildren())
						{
							if(f.isDirectory()) DeleteBackup(f);
							else
							{
    	    			SafDocumentNode s = (SafDocumentNode) f;
		           	try { DocumentsContract.deleteDocument(s.context.getContentResolver(), s.uri); } catch (Exception documentException) { }
							}
						}

		      	SafDocumentNode s = (SafDocumentNode) directory;
		        try { DocumentsContract.deleteDocument(s.context.getContentResolver(), s.uri); } catch (Exception documentException) { }
		}

    /**
     * Removes the path and everything under it, including the top directory itself.
     */
    public void DeleteDirectory(String path)
    {
        File f = new File(path);

				_DeleteDirectory(f);
    }

    public void DeleteFile(String path)
    {
        File f = new File(path);
        if (!f.exists()) return;

        f.delete();
    }

    /**
     * Runs a full backup on the calling thread, which blocks until the folder picker returns. The
     * bar is shown before the cancel check, so it is dismissed on both paths.
     */
    public void DoLocalBackup()
    {
				StartWaiting();
					// Request code 2000 tells onActivityResult to accept any chosen folder as
					// mFilePickerResult.
					OpenFilePicker((new Uri.Builder()).build(), 2000);
				Wait();
				
				mProgressMax = 10;
				ShowProgressBar("Backing up files...");

				String savefolder = QueryString("core:getsandboxfolder", "core:getsandboxfolder");
				File sourceFolder = new File(savefolder);
				// The bar's maximum is the number of regular files in the sandbox, so one
				// increment per file fills it exactly.
				mProgressMax = CountFiles(sourceFolder);
				mProgressBar.setMax(mProgressMax);

				// A null result means the picker was cancelled or failed; the bar already on
				// screen is torn down before returning.
				if (mFilePickerResult == null)
				{
							mActivity.runOnUiThread(new ProgressBarRunnable(mProgressBarView, 2));
							mProgressBar = null;
							mProgressBarView = null;

					return;
				}

    	  //Now find the "BACKUP" folder.

				String appName = getApplicationName();
				String savename = appName + ".backup";

		    // Looks only among direct children of the chosen folder for one whose display name is
		    // "<app>.backup". An existing one is deleted so the new backup does not merge with old
		    // files.
		    DocumentNode[] files = mFilePickerResult.listChildren();
		    DocumentNode backupDirectory = null;
		    for (DocumentNode f : files)
		    {
						SafDocumentNode s = (SafDocumentNode) f;
    	    final String found = ContentQueryHelper.queryString(s.context, s.uri, DocumentsContract.Document.COLUMN_DISPLAY_NAME);
		        if (savename.equals(found)) { backupDirectory = f; break; }
		    }

				//Delete the backup folder, if it already exists...

				if (backupDirectory != null) DeleteBackup(backupDirectory);

				// A fresh "<app>.backup" folder is created. The sandbox's contents go directly
				// inside it, without an extra level named after the sandbox.
				SafDocumentNode s = (SafDocumentNode) mFilePickerResult;
        Uri newDir = null;
        try { newDir = DocumentsContract.createDocument(s.context.getContentResolver(), s.uri, DocumentsContract.Document.MIME_TYPE_DIR, appName + ".backup"); } catch (Exception documentException) { }

        backupDirectory = (newDir != null) ? new SafDocumentNode(s.context, newDir) : null;
        BackupDirectory(sourceFolder, backupDirectory);

				// Leaves mWaitingResult unchanged: 1 from the accepted pick, or 0 if any file copy
				// failed.
				FinishWaiting();
				
				mActivity.runOnUiThread(new ProgressBarRunnable(mProgressBarView, 2));
				mProgressBar = null;
				mProgressBarView = null;
    }

    /**
     * Replaces the sandbox with the contents of a chosen backup. onActivityResult only accepts a
     * pick that contains an "<app>.backup" folder, and that folder becomes mFilePickerResult.
     */
    public void DoLocalRestore()
    {
				StartWaiting();
				OpenFilePicker((new Uri.Builder()).build(), 2001);
				Wait();

				// Returning here on cancel comes before the progress bar is shown, so there is
				// nothing to tear down.
				if (mFilePickerResult == null) return;

				String savefolder = QueryString("core:getsandboxfolder", "core:getsandboxfolder");

				DocumentNode filesDirectory = null;
				DocumentNode[] files = mFilePickerResult.listChildren();

				mProgressMax = 10;
				ShowProgressBar("Restoring files...");
				// Counted over the whole backup folder before the switch to a files subfolder
				// below, so the maximum can exceed the number of files actually restored.
				mProgressMax = CountFiles(mFilePickerResult);
				mProgressBar.setMax(mProgressMax);

		    for (DocumentNode f : files)
		    {
		        if (f.isDirectory())
		        {
								SafDocumentNode s = (SafDocumentNode) f;
    	          final String name = ContentQueryHelper.queryString(s.context, s.uri, DocumentsContract.Document.COLUMN_DISPLAY_NAME);
    	          if (name.contentEquals("files")) { filesDirectory = f; break; }
		        }
	      }

        // A child directory named files, when present, becomes the restore root, so its contents
        // land directly in the sandbox.
        if (filesDirectory != null) mFilePickerResult = filesDirectory;

				// The sandbox folder is emptied and removed first, so files absent from the backup
				// do not survive the restore.
				DeleteDirectory(savefolder);
        // The same node is passed as root and starting directory; root stays fixed through the
        // recursion to derive relative paths.
        RestoreDirectory(mFilePickerResult, mFilePickerResult, savefolder);
				
				FinishWaiting();
				
				mActivity.runOnUiThread(new ProgressBarRunnable(mProgressBarView, 2));
				mProgressBar = null;
				mProgressBarView = null;
    }

		/**
		 * Returns the first direct child folder whose display name equals "<app>.backup", or null
		 * if there is none.
		 */
		public DocumentNode DoesBackupExist(DocumentNode root)
		{
				String appName = getApplicationName();
				String backupName = appName + ".backup";

				for (DocumentNode f : root.listChildren())
				{
						if (!f.isDirectory()) continue;

    	    	SafDocumentNode s = (SafDocumentNode) f;
        		final String name = ContentQueryHelper.queryString(s.context, s.uri, DocumentsContract.Document.COLUMN_DISPLAY_NAME);
        		if (name.equals(backupName)) return f;
				}

				return null;
		}

    public boolean DoesFileExist(String path)
    {
        File f = new File(path);
        if (f.exists()) return true;
        return false;
    }

    /**
     * Hands over the task's response bytes once, without checking progress first, and frees the
     * slot. A second call with the same index then returns null.
     */
    public byte[] GetDownload(int index)
    {
        if (index < 0 || index >= mDownloadList.size()) return null;

        FileDownloadTask td = mDownloadList.get(index);
        if (td == null) return null;

        byte[] temp = td.responseBuffer.toByteArray();
        mDownloadList.set(index, null);
        return temp;
    }

    public int GetDownloadProgress(int index)
    {
        // Unknown or already collected slots report mProgressGranularity, i.e. complete.
        if (index < 0 || index >= mDownloadList.size()) return mProgressGranularity;

        FileDownloadTask td = mDownloadList.get(index);
        if (td == null) return mProgressGranularity;

        // A live task reports its own progress value, on the scale where mProgressGranularity
        // means done.
        return td.progress;
    }

    /**
     * Same one-time hand-over as GetDownload, applied to the upload slot list.
     */
    public byte[] GetUpload(int index)
    {
        if (index < 0 || index >= mUploadList.size()) return null;

        FileUploadTask ul = mUploadList.get(index);
        if (ul == null) return null;

        byte[] temp = ul.responseBuffer.toByteArray();
        mUploadList.set(index, null);
        return temp;
    }

    public int GetUploadProgress(int index)
    {
        if (index < 0 || index >= mUploadList.size()) return mProgressGranularity;

        FileUploadTask ul = mUploadList.get(index);
        if (ul == null) return mProgressGranularity;

        return ul.progress;
    }

    public boolean IsDirectory(String path)
    {
        File f = new File(path);
        return f.isDirectory();
    }

    public void MakeDirectory(String path)
    {
        File f = new File(path);
        f.mkdirs();
    }

    /**
     * startDir is not used. The picker's outcome comes back through onActivityResult with
     * requestID, where only 2000 and 2001 are handled.
     */
    public void OpenFilePicker(Uri startDir, int requestID)
    {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
        intent.putExtra("android.content.extra.FANCY", true);
        mActivity.startActivityForResult(intent, requestID);
    }

		public void Out(String message)
		{
		    Log.v("::GAMECORE", "CORE>" + message);
		}

    public void Pause()
    {
    }

    /**
     * Tags are tested in order and the first match wins; an unmatched tag is logged and yields 0.
     */
    public int Query(String tag, String command)
    {
				if (tag.equals("core:lastimagewidth")) return mLastBitmapWidth;
				if (tag.equals("core:lastimageheight")) return mLastBitmapHeight;
				if (tag.equals("core:sdk")) return Build.VERSION.SDK_INT;

        if (tag.startsWith("core:download:"))
        {
            // The offset is applied to command, not tag, so command must repeat the prefix. For
            // example, "core:download:" is 14 characters, so only what follows it is passed on,
            // and the returned int is the slot index.
            command = command.substring(14);
            return StartDownload(command);
        }

        if (tag.startsWith("core:downloadprogress:"))
        {
            command = command.substring(22);
            return GetDownloadProgress(Integer.parseInt(command));
        }

        if (tag.startsWith("core:uploadprogress:"))
        {
            command = command.substring(20);
            return GetUploadProgress(Integer.parseInt(command));
        }

        if (tag.startsWith("core:assetexists:"))
        {
            // Only the third colon-separated field is taken as the asset name, so a name
            // containing a colon is cut at that colon.
            String[] args = command.split(":");
            try
            {
                mAssets.open(args[2]).close();
                return 1;
            }
            catch (IOException e)
            {
                return 0;
            }
        }

        if (tag.startsWith("core:assetlen:"))
        {
            String[] args = command.split(":");
            try
            {
                InputStream in = mAssets.open(args[2]);
                // The length is whatever available() reports on the opened asset stream; an asset
                // that cannot be opened yields 0.
                int ret = in.available();
                in.close();
                return ret;
            }
            catch (IOException e)
            {
                return 0;
            }
        }

        if (tag.equals("core:outofbattery"))
        {
            boolean ret = false;

            BatteryManager battMgr = (BatteryManager) mActivity.getApplicationContext().getSystemService(Context.BATTERY_SERVICE);
            int percentage = battMgr.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            // Only a reported capacity below 1 percent counts as out of battery and returns 1.
            if (percentage < 1) ret = true;

						if (ret == false) return 0;
						return 1;
        }

        // This blocks the calling thread through the picker and the whole copy before returning 1;
        // the outcome is read separately through core:getresult.
        if (tag.equals("core:localbackup"))
        {
						DoLocalBackup();
						return 1;
        }

        if (tag.equals("core:localrestore"))
        {
						DoLocalRestore();
						return 1;
        }

        // Reports 1 only between StartWaiting and the FinishWaiting issued from onActivityResult.
        if (tag.equals("core:iswaiting"))
        {
          if (mWaiting) return 1;
          
          return 0;
        }

        if (tag.equals("core:getresult"))
        {
          return mWaitingResult;
        }
        
        //Legacy
        if (tag.startsWith("core:legacystorage"))
        {
        	// Returns 2 if the moved marker exists and the tag is not exactly
        	// core:legacystorage:force. Returns 1 once a copy of a legacy sandbox holding
        	// settings.txt has been attempted, and 0 when external storage or that file is absent.
        	String dataStorageLocation = mActivity.getFilesDir().getAbsolutePath();
          String legacyStorageLocation = null;
  		    try {
      		    if ("mounted".equals(Environment.getExternalStorageState())) legacyStorageLocation = mActivity.getExternalFilesDir(null).getAbsolutePath();
   			    } catch (Exception e) {		
  		    		  Out("No permission to access external storage, missing android.permission.WRITE_EXTERNAL_STORAGE");
  		    		}
        	
  		    if (legacyStorageLocation != null)
  		    {
  		    	// The force tag skips the marker check, so the copy is repeated even after an
  		    	// earlier move.
  		    	if (!tag.equals("core:legacystorage:force") && DoesFileExist(legacyStorageLocation + "/legacy_system/moved.txt")) 
  		    	{
  		    		//data has already been moved!
  		    		Out("LEGACY FILES EXIST, BUT WERE ALREADY MOVED");
  		    		return 2;
  		    	}
  		    	else
  		    	{
    		    	if (DoesFileExist(legacyStorageLocation + "/sandbox/settings.txt"))
    		    	{
    		    		File legacyDir = new File(legacyStorageLocation + "/");
        		    	File dataDir = new File(PathUtil.join(dataStorageLocation, "/"));
        		    	try
        		    	{
	        		    	// The whole external files directory is copied over the internal files
	        		    	// directory, and the marker file is written only if the copy throws
	        		    	// nothing.
	        		    	copyDirectory(legacyDir,dataDir);
		        		    WriteFile(legacyStorageLocation + "/legacy_system/moved.txt",new byte[]{64,65,66,67});
	        		    	Out("Copied legacy data storage to new data storage...");
        		    	}	
        		    	catch (IOException e)
        		    	{
        		    		e.printStackTrace();
        		    	}
        		    	// Returned whether or not the copy completed; a failed copy only leaves
        		    	// the marker unwritten, so a later call tries again.
        		    	return 1;
    		    	}  		    		
  		    	}
  		    }	        	
        	
        	return 0;
        }

				Out("Unhandled CORE query: " + tag);
        return 0;
    }

    /**
     * Loads images or raw assets and collects finished transfers. Unmatched tags and most failures
     * give null.
     */
    public byte[] QueryBytes(String tag, String command)
    {
        if (tag.startsWith("core:loadimage:"))
        {
						// The path is the third colon-separated field of command.
						String[] args = command.split(":");

		        try
		        {
		            File file = new File(args[2]);
		            FileInputStream in = new FileInputStream(file);

								BitmapFactory.Options options = new BitmapFactory.Options();

		            // Pixels are kept unpremultiplied in ARGB_8888, so the returned bytes carry
		            // straight alpha.
		            options.inPremultiplied = false;
								options.inPreferredConfig = Bitmap.Config.ARGB_8888;

		            Bitmap img = BitmapFactory.decodeStream(in, null, options);
		            in.close();

								if (img != null)
								{
						            {
					            		//If the row bytes is ever smaller than the image width * 4, force it to an acceptable ARGB_8888
					            		if (img.getRowBytes() < img.getWidth() * 4)
					            		{
					            		    Out("Warning!  Making ARGB_8888 copy of " + args[2]);
					            				img = img.copy(Bitmap.Config.ARGB_8888, true);
					            		}
							            // If the decoder returns a format with fewer than 4 bytes
							            // per pixel, the ARGB_8888 copy above makes sure this size
							            // covers 4 bytes per pixel.
							            int pixel_size = img.getRowBytes() * img.getHeight();

							            // Layout: raw pixel rows, then width and height as
							            // little-endian ints. A 2x3 image with 8 row bytes gives
							            // 24 pixel bytes, so the array is 32 long, with width at
							            // bytes 24 to 27 and height at 28 to 31.
							            ByteBuffer buf = ByteBuffer.allocate(pixel_size + 8);
												  img.copyPixelsToBuffer(buf);
												  // copyPixelsToBuffer advances the position; setting
												  // it explicitly makes the two ints start exactly at
												  // pixel_size.
												  buf.position(pixel_size);
												  buf.order(ByteOrder.LITTLE_ENDIAN);
												  buf.putInt(img.getWidth());
												  buf.putInt(img.getHeight());

												  mLastBitmapWidth = img.getWidth();
												  mLastBitmapHeight = img.getHeight();

							            return buf.array();
						            }
								}
								else
								{
										// With no bitmap this path falls through the remaining tag
										// checks and ends by logging the tag as unhandled and
										// returning null.
										Out("Bitmap returned NULL for " + tag);
								}
		        }
		        catch (IOException e)
		        {
		            Out("Open Image(file) Exception: "+ e);
		        }
        }

        if (tag.startsWith("core:loadasset:"))
        {
						String[] args = command.split(":");

        		// The extension is checked on tag rather than on the asset name taken from
        		// command; other extensions are returned as raw bytes.
        		if (tag.endsWith(".png") || tag.endsWith(".jpg") || tag.endsWith(".gif"))
        		{
		        try
		        {
		            InputStream in = mAssets.open(args[2]);

								BitmapFactory.Options options = new BitmapFactory.Options();

				        try {
									// Looking the field up by reflection first means a runtime
									// without inPremultiplied skips the assignment and decodes
									// with its defaults.
									options.getClass().getField("inPremultiplied");
									options.inPremultiplied = false;
            		} catch (Exception e) {
            				Out("BitmapLoad: inPremultiplied is not available...");
            		}

							  options.inPreferredConfig = Bitmap.Config.ARGB_8888;

		            Bitmap img = BitmapFactory.decodeStream(in, null, options);
		            in.close();

								if (img != null)
								{
						            {
					            		//If the row bytes is ever smaller than the image width * 4, force it to an acceptable ARGB_8888
					            		if (img.getRowBytes() < img.getWidth() * 4)
					            		{
					            		    Out("Warning!  Making ARGB_8888 copy of " + args[2]);
					            				img = img.copy(Bitmap.Config.ARGB_8888, true);
					            		}
							            int pixel_size = img.getRowBytes() * img.getHeight();

							            ByteBuffer buf = ByteBuffer.allocate(pixel_size + 8);
												  img.copyPixelsToBuffer(buf);
												  buf.position(pixel_size);
												  buf.order(ByteOrder.LITTLE_ENDIAN);
												  buf.putInt(img.getWidth());
												  buf.putInt(img.getHeight());

												  mLastBitmapWidth = img.getWidth();
												  mLastBitmapHeight = img.getHeight();

							            return buf.array();
						            }
								}
								else
								{
										Out("Bitmap returned null for " + tag);
										return null;
								}
		        }
		        catch (IOException e)
		        {
		            Out("Open Image Exception: " + e);
		            return null;
		        }
		        }
		        else
		        {
		        		try
		        		{
					        InputStream in = mAssets.open(args[2]);

					        // The buffer is sized from available(); an asset reporting 0 returns
					        // null rather than an empty array.
					        int length = in.available();
						  	  if (length == 0) { in.close(); return null; }

					        byte[] data = new byte[length];
					        in.read(data);
					        in.close();

					        return data;
		        		}
				        catch (IOException e)
				        {
				            Out("Open Asset Exception: " + e);
				            return null;
				        }
		        }
        }
        
        // "core:getdownload:" is 17 characters, so command must repeat the prefix followed by the
        // slot index.
        if (tag.startsWith("core:getdownload:"))
        {
        		command = command.substring(17);
            return GetDownload(Integer.parseInt(command));
        }

        if (tag.startsWith("core:getupload:"))
        {
        		command = command.substring(15);
            return GetUpload(Integer.parseInt(command));
        }

        Out("Unhandled CORE QueryBytes = " + tag);

        return null;
    }

    /**
     * Tags are tested in order; an unmatched tag is logged and yields an empty string.
     */
    public String QueryString(String tag, String command)
    {
        if (tag.startsWith("core:enumassets:"))
        {
            String[] args = command.split(":");

            try
            {
              String dir = args[2];
              // One trailing slash is dropped, so "data/" lists the same folder as "data".
              if (dir.substring(dir.length() - 1).equals("/")) dir = args[2].substring(0, args[2].length()-1);
              String[] list = mAssets.list(dir);

              String ret = "";
              for (int i=0;i<list.length;i++)
              {
                  // Names are joined with "!", so a listing of a.txt and b.txt returns
                  // "a.txt!b.txt". Any exception, including a missing third field, yields "".
                  if (i > 0) ret += "!";
                  ret += list[i];
              }

              return ret;
            }
            catch (Exception e)
            {
              return "";
            }
        }

        if (tag.startsWith("core:commandline"))
        {
            return mCommandLine;
        }

        if (tag.startsWith("core:getcachefolder"))
        {
            return mActivity.getCacheDir().getAbsolutePath();
        }

        if (tag.startsWith("core:getsandboxfolder"))
        {
            return mActivity.getFilesDir().getAbsolutePath();
        }

        if (tag.startsWith("core:getlegacysandbox"))
        {
        	String ret = null;
            try {
                if ("mounted".equals(Environment.getExternalStorageState())) ret = mActivity.getExternalFilesDir(null).getAbsolutePath();
            } catch (Exception e) {
				Out("No permission to access external storage, missing android.permission.WRITE_EXTERNAL_STORAGE");
            }
            // An empty string stands in for unmounted or inaccessible external storage.
            if (ret == null) return "";
            return ret;
        }

        if (tag.startsWith("core:getnobackupfolder"))
        {
            return mActivity.getNoBackupFilesDir().getAbsolutePath();
        }

        if (tag.startsWith("core:version"))
        {
            return mVersion;
        }

				Out("Unhandled CORE QueryString = " + tag);

        return "";
    }

    /**
     * Returns null for a missing or zero-length file. If reading throws, the zero-filled buffer of
     * full length is still returned.
     */
    public byte[] ReadFile(String path)
    {
        File f = new File(path);
        if (!f.exists()) return null;

        int len = (int) f.length();
        if (len == 0) return null;

        byte[] buffer = new byte[len];

        try
        {
          BufferedInputStream fin = new BufferedInputStream(new FileInputStream(f));
          fin.read(buffer, 0, len);

          fin.close();

        } catch (java.io.IOException e) {}

        return buffer;
    }

    /**
     * Reads at most desiredLength bytes from the start; a 100-byte file with desiredLength 16
     * yields a 16-byte array.
     */
    public byte[] ReadPartialFile(String path, int desiredLength)
    {
        File f = new File(path);
        if (!f.exists()) return null;

        int len = (int) f.length();
        if (len == 0) return null;

        len = Math.min(desiredLength, len);
        byte[] buffer = new byte[len];

        try
        {
          BufferedInputStream fin = new BufferedInputStream(new FileInputStream(f));

          fin.read(buffer, 0, len);

          fin.close();

        } catch (java.io.IOException e) {}

        return buffer;
    }

    public void RenameFile(String oldPath, String newPath)
    {
        File f = new File(oldPath);
        if (!f.exists()) return;

        File nf = new File(newPath);
        f.renameTo(nf);
    }

		/**
		 * Copies every file under directory into savefolder, keeping each file's path relative to
		 * root, and advances the progress bar once per successful file.
		 */
		public void RestoreDirectory(DocumentNode root, DocumentNode directory, String savefolder)
		{
				String p = "";

				for (DocumentNode f : directory.listChildren())
				{
						if (f.isDirectory()) RestoreDirectory(root, f, savefolder);
						else
						{
		        			SafDocumentNode rootNode = (SafDocumentNode) root;
		        			SafDocumentNode childNode = (SafDocumentNode) f;

		        			p = childNode.uri.getPath();
								// The root's URI path is stripped from the child's; with root
								// "/a/b" and child "/a/b/save/x.dat" this leaves "/save/x.dat",
								// which is then joined to savefolder.
								p = p.substring(rootNode.uri.getPath().length());

						        if (p != null)
						        {
						            p = PathUtil.join(savefolder, p);
						            File restoredFile = new File(p);
        							// Parent folders are created first because the sandbox was
        							// deleted before the restore began.
        							restoredFile.getParentFile().mkdirs();

        							Out("mkdir: " + restoredFile.getParentFile().toString());

        							try (OutputStream out = new FileOutputStream(restoredFile.getAbsolutePath());
        							     InputStream in = mActivity.getContentResolver().openInputStream(childNode.uri)) {
									int read = -1;
							        int BUFFER_SIZE = 1024;
									byte[] buffer = new byte[BUFFER_SIZE];
									while ((read = in.read(buffer)) > 0) out.write(buffer, 0, read);

									out.flush();

									Out("Restored " + p);

  									mProgressBar.incrementProgressBy(1);

        							} catch (Exception e) { Out("FAIL " + p + "  --> " + e); mWaitingResult = 0; }
						        }
						}
				}
		}

    public void Resume()
    {
    }

    /**
     * Must run before any other call: it sets mActivity and mAssets. mVersion stays "" if the
     * package cannot be found.
     */
    public void SetActivity(Activity a)
    {
        mActivity = a;
        mAssets = mActivity.getAssets();

        try {
			mVersion = mActivity.getBaseContext().getPackageManager().getPackageInfo(mActivity.getBaseContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            	e.printStackTrace();
        }
    }

		/**
		 * Progress scale: a transfer at this value is complete, and unknown slots report it too.
		 */
		final static int mProgressGranularity = 10000;

		String mProgressBarText;

		ProgressBar mProgressBar = null;
		LinearLayout mProgressBarView = null;

		DocumentNode mFilePickerResult = null;

		int mLastBitmapWidth = 0;
		int mLastBitmapHeight = 0;

		/**
		 * Shows a bar by posting a runnable with this object to the UI thread, then polls every
		 * 100 ms until mProgressBarView is set.
		 */
		public void ShowProgressBar(String progressBarText)
		{
			  // Both fields are cleared first so a view left from an earlier bar cannot end the
			  // wait early.
			  mProgressBar = null;
				mProgressBarView = null;

				mProgressBarText = progressBarText;

					mActivity.runOnUiThread(new ProgressBarRunnable(this, 1));

				while (mProgressBarView == null) Sleep();
		}

    public void Shutdown()
    {

    }

    public void Sleep()
    {
        try
        {
            Thread.sleep(100);
        }
        catch (Exception e) {}
    }

    /**
     * Starts a download and returns its slot index, reusing the lowest freed slot before growing
     * the list. With slots [task, null, task], the new task takes index 1.
     */
    public int StartDownload(String command)
    {
        int idx = -1;

        AsyncTask<String, Integer, byte[]> task = new FileDownloadTask(this);

        for (int i=0;i<mDownloadList.size();i++)
        {
            if (mDownloadList.get(i) == null)
            {
                idx = i;
                mDownloadList.set(i, (FileDownloadTask)task);
                break;
            }
        }

        if (idx == -1)
        {
            mDownloadList.add((FileDownloadTask)task);
            idx = mDownloadList.size() - 1;
        }

        task.execute(command);

        return idx;
    }

    /**
     * Same slot reuse as StartDownload, for uploads.
     */
    public int StartUpload(String url, byte[] payload)
    {
        int idx = -1;

        FileUploadTask task = new FileUploadTask(this);

        for (int i=0;i<mUploadList.size();i++)
        {
            if (mUploadList.get(i) == null)
            {
                idx = i;
                mUploadList.set(i, task);
                break;
            }
        }

        if (idx == -1)
        {
            mUploadList.add(task);
            idx = mUploadList.size() - 1;
        }

        // The payload is attached before execute so the task has it when it starts.
        task.payload = payload;
        task.execute(new String[] {url});

        return idx;
    }
    
    /**
     * Must be called before the picker is opened; otherwise a quick result could clear mWaiting
     * before it is set and Wait would never return.
     */
    public void StartWaiting()
    {
    		mWaiting = true;
    		mWaitingResult = 0;
    }

    /**
     * Polls every 100 ms until FinishWaiting runs, so it must be called on a thread other than the
     * one that will call FinishWaiting.
     */
    public void Wait()
    {
        while (mWaiting) { try { Thread.sleep(100); } catch (Exception e) {} }
    }

		public void WriteFile(String path, byte[] data)
		{
		        // Creates the parent folders from the text before the last "/", then overwrites
		        // the file. A path with no "/" throws there, and the error is only logged.
		        try
		        {
		            (new File(path.substring(0, path.lastIndexOf("/")))).mkdirs();

		            File outputFile = new File(path);

		            if (!outputFile.exists()) outputFile.createNewFile();

		            FileOutputStream out = new FileOutputStream(outputFile);
		            out.write(data);
		            out.close();
		        }
		        catch (Exception e)
		        {
		            Out(e.getMessage());

		        }
		}


    /**
     * Deletes children recursively before the node itself, since a non-empty directory cannot be
     * deleted.
     */
    public void _DeleteDirectory(File path) {
        if(path.isDirectory()) {
            for (File child : path.listFiles()) _DeleteDirectory(child);
        }

        path.delete();
    }

    /**
     * Recursively copies a tree, creating missing target folders. The first file failure
     * propagates and ends the whole copy.
     */
    public void copyDirectory(File sourceLocation , File targetLocation)
    throws IOException {

        if (sourceLocation.isDirectory()) {
            if (!targetLocation.exists()) {
                targetLocation.mkdirs();
            }

            String[] children = sourceLocation.list();
            for (int i=0; i<children.length; i++) {
                copyDirectory(new File(sourceLocation, children[i]),
                        new File(targetLocation, children[i]));
            }
        } else {
            copyFile(sourceLocation, targetLocation);
        }
    }

		/**
		 * Copies in 1 KB chunks; any existing destination file is overwritten.
		 */
		public void copyFile(File src, File dst) throws IOException
		{
				try (InputStream in = new FileInputStream(src);
				     OutputStream out = new FileOutputStream(dst))
				{
			    // Transfer bytes from in to out
			    int read = -1;
			    byte[] buffer = new byte[1024];
				  while ((read = in.read(buffer)) > 0) out.write(buffer, 0, read);
				}
		    catch (Exception e)
		    {
					Out("CopyFile [" + src.toString() + "] to [" + dst.toString() + "] --> " + e);
					// Passed on, so a failed legacy move writes no moved marker.
					throw e;
		    }
		}

		/**
		 * Takes the package name's last dot-separated segment, so "a.b.game" gives "game"; a name
		 * with no dot is used whole.
		 */
		public String getApplicationName()
		{
						return mActivity.getPackageName().substring(mActivity.getPackageName().lastIndexOf('.') + 1).trim();
		}

		/**
		 * Called with the picker's result; whatever the request code, it ends by calling
		 * FinishWaiting, which releases the blocked backup or restore thread.
		 */
		public void onActivityResult(final int requestCode, final int resultCode, final Intent resultData)
		{
		    int returnValue = 0;

		    // Cleared first so a cancelled, refused or unrelated result leaves null, which both
		    // backup and restore treat as cancel.
		    mFilePickerResult = null;

		    if (requestCode == 2000 && resultCode == Activity.RESULT_OK)
		    {
						returnValue = 1;

		        Context context = mActivity.getApplicationContext();
		        Uri uri = resultData.getData();
		        // Turns the tree URI into a document URI for the tree's root so its children can
		        // be listed.
		        Uri newUri = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
		        mFilePickerResult = new SafDocumentNode(context, newUri);
		    }

		    if (requestCode == 2001 && resultCode == Activity.RESULT_OK)
		    {
						Context context = mActivity.getApplicationContext();
		        Uri uri = resultData.getData();
		        Uri newUri = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));

		        DocumentNode root = new SafDocumentNode(context, newUri);

		        //Make sure the selection has a "BACKUP" folder.

						String savefolder = QueryString("core:getsandboxfolder", "core:getsandboxfolder");
						// A restore pick is accepted only if "<app>.backup" sits directly in the
						// chosen folder; that folder, not the chosen one, becomes the result.
						DocumentNode bfolder = DoesBackupExist(root);

						if (bfolder != null)
						{
					        mFilePickerResult = bfolder;
					        returnValue = 1;
						}
						else
						{
								// On refusal the dialog is shown while the result stays null and
								// 0, so DoLocalRestore returns without touching the sandbox.
								AlertDialog alertDialog = new AlertDialog.Builder(mActivity).create();
								alertDialog.setTitle("No Backup!");
								alertDialog.setMessage("Could not find \"" + getApplicationName() + ".backup\" at this location!");
						    alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL,"OK", new DismissClickListener());
								alertDialog.show();
						}
		    }

		    FinishWaiting(returnValue);
		}

    /**
     * Slots are set to null when their bytes are collected and reused by the next start, so an
     * index stays valid only until its result is taken.
     */
    ArrayList<FileDownloadTask> mDownloadList = new ArrayList<FileDownloadTask>();
    ArrayList<FileUploadTask> mUploadList = new ArrayList<FileUploadTask>();
}
