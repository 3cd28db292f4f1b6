/*
 * Tests the process-safe preference store. PreferenceManagerImpl hands out named
 * ProcessSafePreferences pages kept in the app's files, LockFile guards files with exclusive and
 * shared locks, and the nano message classes must survive a Parcel round trip. Writes go through
 * one manager and reads through a new manager over the same files, as after a restart or from
 * another process. Tests idle the main looper so that changes reach the first manager. A second
 * JVM probes the locks, because file locks in one JVM cannot show how another process is shut out.
 */
package com.zenralix.mpsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Parcel;

import com.zenralix.attribute.nano.AttributeProto$AttributeResponse;
import com.zenralix.mpsp.impl.LockFile;
import com.zenralix.mpsp.impl.PreferenceManagerImpl;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceItem;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceStorage;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class PreferencesJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesReadBackAfterApplyAndAfterRestart() {
        // Writes a second page in the same manager, so the restart check shows that pages kept
        // side by side both survive.
        PreferenceManagerImpl manager = new PreferenceManagerImpl(context);
        manager.getPreferences("matrix").edit().putString("lbe_unique_id", "u1").apply();
        ProcessSafePreferences prefs = manager.getPreferences("attribute_helper");
        prefs.edit().putString("media_source", "ads").putLong("previous_update_time", 42L)
                .putBoolean("flag", true).apply();
        // Reads back on the same instance right after apply(), without idling.
        assertEquals("ads", prefs.getString("media_source", ""));
        assertEquals(42L, prefs.getLong("previous_update_time", 0));

        // A new manager over the same files, as after a restart: both pages are kept.
        PreferenceManagerImpl restarted = new PreferenceManagerImpl(context);
        ProcessSafePreferences again = restarted.getPreferences("attribute_helper");
        assertEquals("ads", again.getString("media_source", ""));
        assertEquals(42L, again.getLong("previous_update_time", 0));
        assertTrue(again.getBoolean("flag", false));
        assertEquals("u1", restarted.getPreferences("matrix").getString("lbe_unique_id", null));
    }

    @Test
    public void changesByAnotherManagerReachTheFirst() {
        ProcessSafePreferences first = new PreferenceManagerImpl(context).getPreferences("p");
        first.edit().putBoolean("b", false).putLong("l", 1L).putString("s", "a").apply();
        // Idled so the first write has landed before the other manager opens the page.
        idle();
        ProcessSafePreferences other = new PreferenceManagerImpl(context).getPreferences("p");

        // Only a boolean and a long change, so the page differs in nothing else.
        other.edit().putBoolean("b", true).putLong("l", 2L).apply();
        // The other manager's change reaches the first only after the main looper runs.
        idle();
        assertTrue(first.getBoolean("b", false));
        assertEquals(2L, first.getLong("l", 0));

        // A later change to the string alone must also reach the first manager.
        other.edit().putString("s", "z").apply();
        idle();
        assertEquals("z", first.getString("s", null));
    }

    @Test
    public void writersShutOutOtherProcessesAndReadersShare() throws Exception {
        File file = new File(context.getFilesDir(), "base_lock");
        LockFile lockFile = new LockFile(file);
        // While the exclusive lock is held, the other JVM's shared tryLock returns null and it
        // prints "busy".
        LockFile.LockHandle writer = lockFile.exclusiveLock();
        assertEquals("busy", sharedLockInOtherProcess(file));
        writer.release();
        // A shared lock here lets the other process take a shared lock too, so it prints "shared".
        LockFile.LockHandle reader = lockFile.sharedLock();
        assertEquals("shared", sharedLockInOtherProcess(file));
        reader.release();
    }

    /** Another JVM asks for a shared lock on the file, as a reading process does. */
    private static String sharedLockInOtherProcess(File file) throws Exception {
        // Writes a one-class source file and runs it with the java launcher of the running JDK;
        // the child opens the file read-write and tries a shared lock over bytes 0 to
        // Integer.MAX_VALUE without blocking.
        File source = File.createTempFile("Reader", ".java");
        Files.write(source.toPath(), ("class Reader { public static void main(String[] a) throws Exception {"
                + " System.out.print(new java.io.RandomAccessFile(a[0], \"rw\").getChannel()"
                + ".tryLock(0, Integer.MAX_VALUE, true) == null ? \"busy\" : \"shared\"); } }").getBytes());
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", source.getPath(), file.getPath())
                .redirectErrorStream(true).start();
        // Reads all output before waitFor(), so a full pipe cannot stall the child.
        String output = new String(process.getInputStream().readAllBytes());
        process.waitFor();
        return output;
    }

    @Test
    public void emptyPageReadsThroughDelegate() {
        // commit() writes synchronously, so the legacy value is in place before the page opens.
        context.getSharedPreferences("attribute_helper", Context.MODE_PRIVATE).edit()
                .putString("media_source", "legacy").commit();
        ProcessSafePreferences prefs = new PreferenceManagerImpl(context).getPreferences("attribute_helper");
        // The new page holds none of the SharedPreferences keys, even though they share the name
        // "attribute_helper".
        assertFalse(prefs.contains("media_source"));
        prefs.setDelegate(context.getSharedPreferences("attribute_helper", Context.MODE_PRIVATE));
        // Once a delegate is set, a key missing from the page is read from the delegate.
        assertEquals("legacy", prefs.getString("media_source", ""));
    }

    @Test
    public void messagesRoundTripThroughParcel() {
        PreferenceProto$PreferenceStorage storage = new PreferenceProto$PreferenceStorage();
        storage.version = 7L;
        PreferenceProto$PreferenceItem item = new PreferenceProto$PreferenceItem();
        item.key = "k";
        item.pageName = "matrix";
        item.type = 13;
        item.enabled = false;
        item.setLongValue(99L);
        storage.items = new PreferenceProto$PreferenceItem[]{item};
        // The version and every item field, including enabled = false and the long value, must
        // come back unchanged.
        PreferenceProto$PreferenceStorage storageBack = roundTrip(storage, PreferenceProto$PreferenceStorage.CREATOR);
        assertEquals(7L, storageBack.version);
        assertEquals(1, storageBack.items.length);
        PreferenceProto$PreferenceItem itemBack = storageBack.items[0];
        assertEquals("k", itemBack.key);
        assertEquals("matrix", itemBack.pageName);
        assertEquals(13, itemBack.type);
        assertFalse(itemBack.enabled);
        assertEquals(99L, itemBack.getLongValue());

        AttributeProto$AttributeResponse response = new AttributeProto$AttributeResponse();
        response.mediaSource = "0";
        response.clickTime = "t";
        AttributeProto$AttributeResponse.ExtraEntry extra = new AttributeProto$AttributeResponse.ExtraEntry();
        extra.key = "media_source";
        extra.value = "ads";
        // The second extra is left unset, and it returns with key "", just as the unset
        // installTime returns "", so unset strings read back as empty rather than null.
        response.extras = new AttributeProto$AttributeResponse.ExtraEntry[]{extra, new AttributeProto$AttributeResponse.ExtraEntry()};
        AttributeProto$AttributeResponse responseBack = roundTrip(response, AttributeProto$AttributeResponse.CREATOR);
        assertEquals("0", responseBack.mediaSource);
        assertEquals("t", responseBack.clickTime);
        assertEquals("", responseBack.installTime);
        assertEquals(2, responseBack.extras.length);
        assertEquals("media_source", responseBack.extras[0].key);
        assertEquals("ads", responseBack.extras[0].value);
        assertEquals("", responseBack.extras[1].key);
    }

    private static <T extends android.os.Parcelable> T roundTrip(T message, android.os.Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        message.writeToParcel(parcel, 0);
        // Rewinds to the start; without it, reading would begin after the written data.
        parcel.setDataPosition(0);
        T back = creator.createFromParcel(parcel);
        // The Parcel goes back to the pool only after the copy is built.
        parcel.recycle();
        return back;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
