/*
 * Checks that events passed to AdSdk.onEvent end up stored by umeng itself, by reading umeng's own
 * SQLite file rather than a mock. Pausing the activity makes umeng write, and the test then polls
 * the file until the last event appears or time runs out.
 */
package com.game.ad;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.game.app.Launch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Analytics events reach umeng. umeng keeps what its first init was handed for the whole
 * JVM, so this test has a class of its own (surefire forks a JVM for each class).
 */
@RunWith(RobolectricTestRunner.class)
public class UmengEventTest {
    @After
    public void tearDown() {
        AdSdk.getInstance().onDestroy();
    }

    @Test
    public void eventsReachUmeng() throws Exception {
        ActivityController<? extends Activity> app = Launch.launcher();
        AdSdk sdk = AdSdk.getInstance();
        sdk.onEvent("level_start", "3");
        sdk.onEvent("level_end");
        // umeng writes its events on pause, on a thread of its own.
        app.pause();
        File db = app.get().getDatabasePath("ua.db");
        List<String> events = new ArrayList<>();
        // Up to 100 rounds of 100 ms, about ten seconds. Polling stops as soon as level_end, the
        // last event sent, is seen.
        for (int i = 0; i < 100 && !events.contains("level_end"); i++) {
            Thread.sleep(100);
            // Each round rereads the whole table, so the list is emptied first to keep the
            // previous round's rows from counting.
            events.clear();
            // A missing file only means umeng has not written yet, so the round is skipped rather
            // than failed.
            if (!db.exists()) {
                continue;
            }
            try (SQLiteDatabase ua = SQLiteDatabase.openDatabase(db.getPath(), null,
                    SQLiteDatabase.OPEN_READONLY);
                 Cursor rows = ua.rawQuery("select __e from __et", null)) {
                while (rows.moveToNext()) {
                    events.add(rows.getString(0));
                }
            }
        }
        assertTrue(events.contains("level_start"));
        assertTrue(events.contains("level_end"));
    }
}
