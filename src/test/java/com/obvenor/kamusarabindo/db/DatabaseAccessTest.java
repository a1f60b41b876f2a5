/*
 * Robolectric tests for the DatabaseAccess singleton. Before each test the cached instance is
 * cleared and a new one is opened, and after each test it is closed. Each test runs Arabic,
 * Indonesian or lisanularob searches and checks the order of the rows against expected lists,
 * using helpers shared with DatabaseAccess2Test.
 */
package com.obvenor.kamusarabindo.db;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

import static com.obvenor.kamusarabindo.db.DatabaseAccess2Test.arab;
import static com.obvenor.kamusarabindo.db.DatabaseAccess2Test.assertNotFound;
import static com.obvenor.kamusarabindo.db.DatabaseAccess2Test.indo;
import static org.junit.Assert.assertEquals;

/** The older access layer, over kamusarabindo10.db. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseAccessTest {
    private DatabaseAccess db;

    @Before
    public void open() {
        // Clearing the static field makes getInstance build a new instance for this test's
        // application, rather than returning one kept from an earlier test.
        ReflectionHelpers.setStaticField(DatabaseAccess.class, "instance", null);
        db = DatabaseAccess.getInstance(RuntimeEnvironment.getApplication());
        db.open();
    }

    @After
    public void close() {
        // Paired with open() in the @Before method, so that no test leaves the database open for
        // the next one.
        db.close();
    }

    @Test
    public void arabicSearchGivesExactMatchesBeforeWiderOnesAndFallsBackToTheSecondTable() {
        assertEquals(Arrays.asList("كِتَابٌ", "كَاتِبٌ - كُتَّابٌ", "اَلْكِتَابُ الْمُقَدَّسُ"), indo(db.getWordsArab("كتاب")));
        assertEquals(Arrays.asList("pena, pulpen"), arab(db.getWordsArab("قلم")));
        // A query of two words returns the matches of each word in the order the words were typed.
        assertEquals(Arrays.asList("buku", "pena, pulpen"), arab(db.getWordsArab("كتاب قلم")));
        // A word of two letters matches only the whole entry.
        assertEquals(Arrays.asList("dari"), arab(db.getWordsArab("من")));
        // A word with no entry still returns rows, so the first row's fields are passed to
        // assertNotFound.
        ArrayList<QueryData> rows = db.getWordsArab("سيارة");
        assertNotFound(rows.get(0).getArab(), rows.get(0).getIndo(), rows);
    }

    @Test
    public void indonesianSearchMatchesTheBaseWordBeforeWiderOnes() {
        assertEquals(Arrays.asList("كَاتِبٌ - كُتَّابٌ", "دَفْتَرٌ"), arab(db.getWordsIndo("tulis")));
        assertEquals(Arrays.asList("قَلَمٌ - أَقْلَامٌ"), arab(db.getWordsIndo("pena")));
        // Of three words, only two produce a row here.
        assertEquals(Arrays.asList("كِتَابٌ", "أَبٌ - آبَاءٌ"), arab(db.getWordsIndo("buku pena ayah")));
        ArrayList<QueryData> rows = db.getWordsIndo("mobil");
        assertNotFound(rows.get(0).getIndo(), rows.get(0).getArab(), rows);
    }

    @Test
    public void lisanularobMatchesWordPrefixRootAndAlifSpellings() {
        assertEquals(Arrays.asList("كَتَبَ", "كِتَابٌ", "مَكْتَبَةٌ"), arab(db.getWordsArab_lisanularob("كتب")));
        // The query is spelled with a bare alif, yet it finds the entry written with a hamza.
        assertEquals(Arrays.asList("أَمَرَ"), arab(db.getWordsArab_lisanularob("امر")));
        ArrayList<QueryData> rows = db.getWordsArab_lisanularob("سيارة");
        assertNotFound(rows.get(0).getIndo(), rows.get(0).getArab(), rows);
    }
}
