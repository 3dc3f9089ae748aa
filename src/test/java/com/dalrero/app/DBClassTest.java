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

    private final DBClass db = new DBClass(RuntimeEnvironment.getApplication());

    @Test
    public void insertGivesRowIdAndRefusesSavedId() {
        assertTrue(db.InsertData("a1", "Title", "http://img/a1.jpg", "Desc") > 0);
        assertEquals(-1, db.InsertData("a1", "Other", "http://img/other.jpg", "Other"));
        assertEquals("Title", db.SelectData("a1")[1]);
    }

    @Test
    public void selectGivesSavedFieldsOrNullForUnknownId() {
        db.InsertData("a1", "Title", "http://img/a1.jpg", "Desc");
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
        for (int i = 0; i < 2; i++) {
            VideoItem v = videos.get(i);
            String k = i == 0 ? "A" : "B";
            assertArrayEquals(new String[]{i == 0 ? "a1" : "b2", "Title " + k, "http://img/" + v.getId() + ".jpg", "Desc " + k},
                    new String[]{v.getId(), v.getTitle(), v.getThumbnailURL(), v.getDescription()});
        }
    }

    @Test
    public void deleteGivesRowsRemovedAndZeroForUnknownId() {
        db.InsertData("a1", "Title", "http://img/a1.jpg", "Desc");
        assertEquals(1, db.DeleteData("a1"));
        assertNull(db.SelectData("a1"));
        assertEquals(0, db.DeleteData("a1"));
    }

    @Test
    public void olderVersionIsDroppedAndRecreated() {
        db.InsertData("a1", "Title", "http://img/a1.jpg", "Desc");
        SQLiteDatabase raw = db.getWritableDatabase();
        raw.setVersion(2);
        raw.close();

        DBClass reopened = new DBClass(RuntimeEnvironment.getApplication());
        assertTrue(reopened.SelectAllData().isEmpty());
        assertTrue(reopened.InsertData("a1", "Title", "http://img/a1.jpg", "Desc") > 0);
    }
}
