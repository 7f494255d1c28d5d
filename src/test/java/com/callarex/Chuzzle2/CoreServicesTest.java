/*
 * Drives the activity's core services the way the engine does: through reflection on its Query,
 * QueryString and QueryBytes methods, and through its public RaptCoreServices_* calls. Everything
 * runs inside a Robolectric activity whose files folder serves as the sandbox. setUp builds a
 * fresh activity for each test. HTTP tests start a loopback HttpServer through port(), and
 * tearDown stops it. Asynchronous jobs are polled: awaitProgress waits for the 10000 value that
 * marks a finished transfer, and pick runs a folder-picker query on a second thread, answers the
 * picker, then pumps the main looper until that thread returns.
 */
package com.callarex.Chuzzle2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.callarex.devicestorage.DeviceStorageProvider;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Core services jobs, reached as the engine reaches them: the activity's RaptCoreServices_* and query methods. */
@RunWith(RobolectricTestRunner.class)
public class CoreServicesTest {
    /**
     * Gives each test a new folder outside the sandbox, which the backup and restore tests use as
     * the picked folder.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    Chuzzle2Activity activity;
    File sandbox;
    /**
     * Only port() sets this, so it stays null in tests without HTTP, and tearDown checks for that.
     */
    HttpServer server;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the files folder exists
        // before any test writes to it.
        activity = Robolectric.buildActivity(Chuzzle2Activity.class).setup().get();
        sandbox = activity.getFilesDir();
    }

    @After
    public void tearDown() {
        // Stops at once with no grace delay, so a finished test never waits on open exchanges.
        if (server != null) server.stop(0);
    }

    /**
     * Looks up a method with one String parameter by name and makes it accessible, so query
     * methods are reached even if they are not public. Any reflective failure, including an
     * exception thrown inside the query itself (wrapped as InvocationTargetException), becomes an
     * AssertionError that fails the test.
     */
    Object call(String name, String query) {
        try {
            Method m = Chuzzle2Activity.class.getDeclaredMethod(name, String.class);
            m.setAccessible(true);
            return m.invoke(activity, query);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Query's int comes back boxed from invoke; a null result would fail here on unboxing.
     */
    int q(String query) { return (Integer) call("Query", query); }
    String qs(String query) { return (String) call("QueryString", query); }
    byte[] qb(String query) { return (byte[]) call("QueryBytes", query); }

    static byte[] bytes(String s) { return s.getBytes(StandardCharsets.UTF_8); }
    static String text(File f) throws Exception { return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8); }

    @Test
    public void filesWriteReadRenameAndDelete() {
        // Neither save nor slot1 exists yet, so the read that follows only passes if WriteFile
        // creates the missing parent folders.
        String dir = sandbox + "/save/slot1";
        activity.RaptCoreServices_WriteFile(dir + "/game.dat", bytes("level=7"));
        assertArrayEquals(bytes("level=7"), activity.RaptCoreServices_ReadFile(dir + "/game.dat"));
        // With a length of 3, the partial read of "level=7" gives its first three bytes, "lev".
        assertArrayEquals(bytes("lev"), activity.RaptCoreServices_ReadPartialFile(dir + "/game.dat", 3));
        activity.RaptCoreServices_RenameFile(dir + "/game.dat", dir + "/old.dat");
        assertFalse(activity.RaptCoreServices_DoesFileExist(dir + "/game.dat"));
        assertTrue(activity.RaptCoreServices_DoesFileExist(dir + "/old.dat"));
        activity.RaptCoreServices_DeleteFile(dir + "/old.dat");
        assertFalse(activity.RaptCoreServices_DoesFileExist(dir + "/old.dat"));
        // A missing file and an empty file both read as null.
        assertNull(activity.RaptCoreServices_ReadFile(dir + "/old.dat"));
        activity.RaptCoreServices_WriteFile(dir + "/empty.dat", new byte[0]);
        assertNull(activity.RaptCoreServices_ReadPartialFile(dir + "/empty.dat", 10));

        activity.RaptCoreServices_MakeDirectory(sandbox + "/a/b");
        assertTrue(activity.RaptCoreServices_IsDirectory(sandbox + "/a/b"));
        assertFalse(activity.RaptCoreServices_IsDirectory(dir + "/empty.dat"));
        // save holds slot1 and its empty.dat, so this passing shows the delete removes a non-empty
        // tree.
        activity.RaptCoreServices_DeleteDirectory(sandbox + "/save");
        assertFalse(activity.RaptCoreServices_DoesFileExist(sandbox + "/save"));
    }

    @Test
    public void folderAndInfoQueries() {
        // The activity is rebuilt with a VIEW intent, so core:commandline has a data URI to
        // report; it comes back as the whole URI string.
        activity = Robolectric.buildActivity(Chuzzle2Activity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("chuzzle2://open?Level=3"))).setup().get();
        // External storage is marked mounted before the external files folder is compared with
        // core:getlegacysandbox.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals(activity.getFilesDir().getAbsolutePath(), qs("core:getsandboxfolder"));
        assertEquals(activity.getCacheDir().getAbsolutePath(), qs("core:getcachefolder"));
        assertEquals(activity.getNoBackupFilesDir().getAbsolutePath(), qs("core:getnobackupfolder"));
        assertEquals(activity.getExternalFilesDir(null).getAbsolutePath(), qs("core:getlegacysandbox"));
        assertEquals("2.4.2", qs("core:version"));
        assertEquals("chuzzle2://open?Level=3", qs("core:commandline"));
        assertEquals(35, q("core:sdk"));
    }

    @Test
    public void assetsExistLengthListAndLoad() {
        // assetexists answers 1 for an asset that opens and 0 for one that does not.
        assertEquals(1, q("core:assetexists:testdata/a.txt"));
        assertEquals(0, q("core:assetexists:testdata/none.txt"));
        // 12 is the byte length of "hello asset\n": five letters, a space, five letters and the
        // newline.
        assertEquals(12, q("core:assetlen:testdata/a.txt"));
        // The trailing slash names a folder; its entries come back joined with '!'.
        assertEquals("a.txt!b.png", qs("core:enumassets:testdata/"));
        assertArrayEquals(bytes("hello asset\n"), qb("core:loadasset:testdata/a.txt"));

        byte[] img = qb("core:loadasset:testdata/b.png");
        // A 3 by 2 image gives 6 pixels of 4 bytes each, which is 24 bytes, followed by an 8-byte
        // trailer.
        assertEquals(3 * 2 * 4 + 8, img.length);
        // The trailer starts at offset 24, right after the pixels, and holds width and then height
        // as little-endian ints.
        ByteBuffer trailer = ByteBuffer.wrap(img, 24, 8).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(3, trailer.getInt());
        assertEquals(2, trailer.getInt());
        // The last pixel is red at half alpha, kept unpremultiplied (channel order is the host's).
        assertEquals(128, img[23] & 0xff);
        assertEquals(255, (img[20] & 0xff) + (img[21] & 0xff) + (img[22] & 0xff));
        // The width and height of the last decoded image stay queryable after the load.
        assertEquals(3, q("core:lastimagewidth"));
        assertEquals(2, q("core:lastimageheight"));
    }

    @Test
    public void loadImageFromFile() throws Exception {
        // Copies the PNG asset into the sandbox, so loadimage reads it from a real file path.
        File file = new File(sandbox, "b.png");
        try (InputStream in = activity.getAssets().open("testdata/b.png")) {
            Files.write(file.toPath(), in.readAllBytes());
        }
        byte[] img = qb("core:loadimage:" + file.getAbsolutePath());
        assertEquals(3, q("core:lastimagewidth"));
        assertEquals(2, q("core:lastimageheight"));
        // The same layout as an image asset: unpremultiplied pixels, then width and height.
        assertArrayEquals(qb("core:loadasset:testdata/b.png"), img);
    }

    int port() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        // Binding to loopback keeps the server local.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.start();
        return server.getAddress().getPort();
    }

    int awaitProgress(String query) throws InterruptedException {
        int p = 0;
        // The loop condition both fetches the progress and stops once it is 10000. After about
        // 3000 rounds of 10 ms it gives up and returns the last value, so a stuck job shows up as
        // a failed assertEquals.
        for (int i = 0; i < 3000 && (p = q(query)) != 10000; i++) Thread.sleep(10);
        return p;
    }

    @Test
    public void downloadGivesProgressAndBodyOnce() throws Exception {
        // The fixed seed makes the random body the same on every run.
        byte[] body = new byte[20000];
        new Random(1).nextBytes(body);
        String base = "http://127.0.0.1:" + port();
        server.createContext("/Data.bin", ex -> {
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.createContext("/missing", ex -> {
            // A length of -1 sends the 404 with no response body.
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        // The download query returns a job index; the same index is used for the progress and
        // getdownload queries.
        int i = q("core:download:" + base + "/Data.bin");
        assertEquals(10000, awaitProgress("core:downloadprogress:" + i));
        assertArrayEquals(body, qb("core:getdownload:" + i));
        // The body is handed out only once: a second fetch for the same index gives null.
        assertNull(qb("core:getdownload:" + i));

        int missing = q("core:download:" + base + "/missing");
        // Opening and then closing a ServerSocket on port 0 yields a loopback port with no
        // listener, so this download fails to connect.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        int unreachable = q("core:download:http://127.0.0.1:" + closed.getLocalPort() + "/x");
        assertEquals(10000, awaitProgress("core:downloadprogress:" + missing));
        assertEquals(10000, awaitProgress("core:downloadprogress:" + unreachable));
        // A failed download still finishes at 10000 and gives an empty array, not null as a
        // consumed or unknown index does.
        assertEquals(0, qb("core:getdownload:" + missing).length);
        assertEquals(0, qb("core:getdownload:" + unreachable).length);
        // A bad index is harmless: finished, no body.
        assertEquals(10000, q("core:downloadprogress:9"));
        assertNull(qb("core:getdownload:9"));
    }

    @Test
    public void uploadPostsMultipartAndGivesResponse() throws Exception {
        byte[] payload = new byte[3000];
        new Random(2).nextBytes(payload);
        // A one-element array lets the handler lambda, which runs on the server's thread, hand the
        // request body back; a lambda can only capture effectively final locals.
        byte[][] received = new byte[1][];
        String url = "http://127.0.0.1:" + port() + "/up";
        server.createContext("/up", ex -> {
            received[0] = ex.getRequestBody().readAllBytes();
            byte[] out = bytes("stored " + received[0].length);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        // StartUpload is called directly and returns an index that works like a download index.
        int i = activity.RaptCoreServices_StartUpload(url, payload);
        assertEquals(10000, awaitProgress("core:uploadprogress:" + i));
        assertArrayEquals(bytes("stored " + received[0].length), qb("core:getupload:" + i));
        // ISO-8859-1 maps each byte to exactly one char, so the random payload can be found as a
        // substring of the request.
        String sent = new String(received[0], StandardCharsets.ISO_8859_1);
        assertTrue(sent.contains("name=\"upload_file\"; filename=\"file.dat\""));
        assertTrue(sent.contains(new String(payload, StandardCharsets.ISO_8859_1)));
        // The multipart body must end with the closing boundary and a CRLF.
        assertTrue(sent.endsWith("\r\n-----------------------------boundary--\r\n"));
    }

    @Test
    public void outOfBatteryFollowsReportedLevel() {
        BatteryManager battery = activity.getApplicationContext().getSystemService(BatteryManager.class);
        // A reported capacity of 0 makes outofbattery answer 1, and 40 makes it answer 0.
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 0);
        assertEquals(1, q("core:outofbattery"));
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 40);
        assertEquals(0, q("core:outofbattery"));
    }

    @Test
    public void legacyStorageMovesOnce() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File legacy = activity.getExternalFilesDir(null);
        // With nothing in the legacy folder yet, the query answers 0.
        assertEquals(0, q("core:legacystorage"));
        activity.RaptCoreServices_WriteFile(legacy + "/sandbox/settings.txt", bytes("music=1"));
        // A file that can't be copied (a folder has its name here) leaves the move to be done again.
        activity.RaptCoreServices_WriteFile(legacy + "/sandbox/save", bytes("old"));
        activity.RaptCoreServices_MakeDirectory(sandbox + "/sandbox/save");
        // The move answers 1 but writes no legacy_system/moved.txt marker while one file fails to
        // copy.
        assertEquals(1, q("core:legacystorage"));
        assertFalse(new File(legacy, "legacy_system/moved.txt").exists());
        // Removing the blocking folder lets the next call copy everything, answer 1 again and
        // write the marker.
        activity.RaptCoreServices_DeleteDirectory(sandbox + "/sandbox/save");
        assertEquals(1, q("core:legacystorage"));
        assertEquals("music=1", text(new File(sandbox, "sandbox/settings.txt")));
        assertTrue(new File(legacy, "legacy_system/moved.txt").exists());
        // With the marker in place the plain query answers 2, while the force form still answers
        // 1.
        assertEquals(2, q("core:legacystorage"));
        assertEquals(1, q("core:legacystorage:force"));
    }

    /** Runs a picker query from the engine's thread and answers the picker with the folder (null: cancelled). */
    int pick(String query, int requestCode, File folder) throws Exception {
        // Registers DeviceStorageProvider under its authority, so the tree URI handed back to the
        // activity resolves in Robolectric.
        ProviderInfo info = new ProviderInfo();
        info.authority = DeviceStorageProvider.AUTHORITY;
        Robolectric.buildContentProvider(DeviceStorageProvider.class).create(info);
        int[] result = {-1};
        // The query blocks until the picker is answered, so it runs on its own thread; result
        // keeps -1 until it returns.
        Thread engine = new Thread(() -> result[0] = q(query));
        engine.start();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = null;
        // Waits up to about 30 s for the query to start the picker activity for a result.
        for (int i = 0; i < 3000 && (request = shadow.getNextStartedActivityForResult()) == null; i++) Thread.sleep(10);
        assertEquals(requestCode, request.requestCode);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.intent.getAction());
        // iswaiting reads 1 while the engine thread is blocked on the picker.
        assertEquals(1, q("core:iswaiting"));
        // A null folder answers RESULT_CANCELED with no data; otherwise the answer is RESULT_OK
        // carrying the folder's tree URI.
        shadow.receiveResult(request.intent, folder == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                folder == null ? null : new Intent().setData(DeviceStorageProvider.treeUri(folder)));
        // Idling the main looper between short joins lets work the result handling posts there run
        // while the engine thread waits; the loop gives up after about 3000 rounds.
        for (int i = 0; i < 3000 && engine.isAlive(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            engine.join(10);
        }
        assertFalse(engine.isAlive());
        assertEquals(0, q("core:iswaiting"));
        return result[0];
    }

    /**
     * Takes the last child of the content view as the progress panel, expects it hidden once the
     * job is done, and returns its second child as the bar. This depends on the activity's view
     * layout.
     */
    ProgressBar progressBar() {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup panel = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.INVISIBLE, panel.getVisibility());
        return (ProgressBar) panel.getChildAt(1);
    }

    @Test
    public void localBackupCopiesSandboxIntoPickedFolder() throws Exception {
        activity.RaptCoreServices_WriteFile(sandbox + "/save/1.dat", bytes("one"));
        activity.RaptCoreServices_WriteFile(sandbox + "/settings.txt", bytes("two"));
        File picked = tmp.newFolder("Download");
        File backup = new File(picked, "Chuzzle2.backup");

        // A cancelled pick still answers 1, but getresult is 0 and no backup folder appears.
        assertEquals(1, pick("core:localbackup", 2000, null));
        assertEquals(0, q("core:getresult"));
        assertFalse(backup.exists());

        // A stale file placed in the backup beforehand must be gone afterwards, so a backup
        // replaces the old contents rather than merging with them.
        activity.RaptCoreServices_WriteFile(backup + "/stale.dat", bytes("old"));
        assertEquals(1, pick("core:localbackup", 2000, picked));
        assertEquals(1, q("core:getresult"));
        assertEquals("one", text(new File(backup, "save/1.dat")));
        assertEquals("two", text(new File(backup, "settings.txt")));
        assertFalse(new File(backup, "stale.dat").exists());
        ProgressBar bar = progressBar();
        // The bar ends full, and its maximum covers at least the two files written.
        assertEquals(bar.getMax(), bar.getProgress());
        assertTrue(bar.getMax() >= 2);
    }

    @Test
    public void localRestoreReplacesSandboxFromBackup() throws Exception {
        activity.RaptCoreServices_WriteFile(sandbox + "/settings.txt", bytes("current"));
        File picked = tmp.newFolder("Download");

        // The picked folder has no backup in it, so the restore shows the "No Backup!" dialog,
        // getresult is 0 and the sandbox is left as it was.
        assertEquals(1, pick("core:localrestore", 2001, picked));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Backup!", shadowOf(alert).getTitle().toString());
        assertEquals(0, q("core:getresult"));
        assertEquals("current", text(new File(sandbox, "settings.txt")));

        // The restore reads from Chuzzle2.backup/files, whose tree mirrors the sandbox.
        File files = new File(picked, "Chuzzle2.backup/files");
        activity.RaptCoreServices_WriteFile(files + "/save/1.dat", bytes("saved"));
        activity.RaptCoreServices_WriteFile(files + "/settings.txt", bytes("backed up"));
        assertEquals(1, pick("core:localrestore", 2001, picked));
        assertEquals(1, q("core:getresult"));
        assertEquals("saved", text(new File(sandbox, "save/1.dat")));
        assertEquals("backed up", text(new File(sandbox, "settings.txt")));
        ProgressBar bar = progressBar();
        // A maximum of 2 matches the two files restored.
        assertEquals(2, bar.getMax());
        assertEquals(2, bar.getProgress());
    }
}
