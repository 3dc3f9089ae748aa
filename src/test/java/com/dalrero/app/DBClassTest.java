/*
 * Checks DBClass's video storage under Robolectric: inserting, reading one row or every row,
 * deleting, and rebuilding the table when the stored schema version is older. The empty-table
 * checks rely on each test starting with no saved rows.
 */
package com.dalrero.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBClassTest {

    /**
     * JUnit makes a new test instance for each test method, so every test opens its own DBClass on
     * the test application.
     */
    private final DBClass db = new DBClass(RuntimeEnvironment.getApplication());

    @Test
    public void insertGivesRowIdAndRefusesSavedId() {
        assertTrue(db.InsertData("a1", "Title", "http://img/a1.jpg", "Desc") > 0);
        // A second insert with an id that is already saved returns -1 and leaves the first row's
        // title unchanged.
        assertEquals(-1, db.InsertData("a1", "Other", "http://img/other.jpg", "Other"));
        assertEquals("Title", db.SelectData("a1")[1]);
    }

    @Test
    public void selectGivesSavedFieldsOrNullForUnknownId() {
        db.InsertData("a1", "Title", "http://img/a1.jpg", "Desc");
        // SelectData returns the columns in the order id, title, thumbnail URL, description.
        assertArrayEquals(new String[]{"a1", "Title", "http://img/a1.jpg", "Desc"}, db.SelectData("a1"));
        assertNull(db.SelectData("zz"));
    }

    @Test
    public void selectAllListsEveryVideoAndEmptyTableGivesEmptyList() {
        assertTrue(db.SelectAllData().isEmpty());
        db.InsertData("a1", "Title A", "http://img/a1.jpg", "Desc A");
        db.InsertData("b2", "Title B", "http://img/b2.jpg", "Desc B");
        List<VideoItem> videos = db.SelectAllData();
        assertEquals(2, videos.size());
        // The test expects rows back in insert order.
        VideoItem a = videos.get(0), b = videos.get(1);
        assertArrayEquals(new String[]{"a1", "Title A", "http://img/a1.jpg", "Desc A"},
                new String[]{a.getId(), a.getTitle(), a.getThumbnailURL(), a.getDescription()});
        assertArrayEquals(new String[]{"b2", "Title B", "http://img/b2.jpg", "Desc B"},
                new String[]{b.getId(), b.getTitle(), b.getThumbnailURL(), b.getDescription()});
    }

    @Test
    public void deleteGivesRowsRemovedAndZeroForUnknownId() {
        db.InsertData("a1", "Title", "http://img/a1.jpg", "Desc");
        assertEquals(1, db.DeleteData("a1"));
        assertNull(db.SelectData("a1"));
        // Deleting an id that is already gone returns 0 instead of failing.
        assertEquals(0, db.DeleteData("a1"));
    }

    @Test
    public void olderVersionIsDroppedAndRecreated() {
        db.InsertData("a1", "Title", "http://img/a1.jpg", "Desc");
        SQLiteDatabase raw = db.getWritableDatabase();
        // Marking the file as version 2 and closing it makes the next open see an older version,
        // which the test expects to empty the table.
        raw.setVersion(2);
        raw.close();

        DBClass reopened = new DBClass(RuntimeEnvironment.getApplication());
        assertTrue(reopened.SelectAllData().isEmpty());
        // The same id inserts again, so no old row survived.
        assertTrue(reopened.InsertData("a1", "Title", "http://img/a1.jpg", "Desc") > 0);
    }
}
